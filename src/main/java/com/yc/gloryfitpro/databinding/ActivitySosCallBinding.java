/*
 * Gives typed access to the views of activity_sos_call: a LinearLayout list container, a text view
 * and the toolbar as a nested binding. bind finds the three under the root and casts the root to
 * LinearLayout, throwing for the first missing id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds the views of activity_sos_call: the empty note and the list the contact rows go into.
 */
public final class ActivitySosCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a LinearLayout; this class adds no children to it.
   */
  @NonNull
  public final LinearLayout llSosList;

  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final TextView tvSosEmpty;

  private ActivitySosCallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSosList, @NonNull AppToolbarBinding toolbar, @NonNull TextView tvSosEmpty) {
    this.rootView = rootView;
    this.llSosList = llSosList;
    this.toolbar = toolbar;
    this.tvSosEmpty = tvSosEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the layout's root; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sos_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySosCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_sos_list;
      LinearLayout llSosList = ViewBindings.findChildViewById(rootView, id);
      if (llSosList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view is wrapped by AppToolbarBinding.bind, and that nested binding, not
      // the raw view, is stored.
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      id = R.id.tv_sos_empty;
      TextView tvSosEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSosEmpty == null) {
        break missingId;
      }

      return new ActivitySosCallBinding((LinearLayout) rootView, llSosList, binding_toolbar, tvSosEmpty);
    }
    // With ll_sos_list present and toolbar absent, id holds R.id.toolbar when the block is left,
    // so the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
