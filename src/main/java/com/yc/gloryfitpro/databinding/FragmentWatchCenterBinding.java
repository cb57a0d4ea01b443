/*
 * Binds the fragment_watch_center layout, a LinearLayout root holding one PullableGridView.
 * inflate builds the tree and calls bind. bind finds xx_list_view below the root and, if it is
 * absent, throws a NullPointerException naming it; otherwise it casts the root and returns.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.watchface.ui.PullableGridView;

/**
 * Binds R.layout.fragment_watch_center: the grid of catalogue classes.
 */
public final class FragmentWatchCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullableGridView xxListView;

  private FragmentWatchCenterBinding(@NonNull LinearLayout rootView,
      @NonNull PullableGridView xxListView) {
    this.rootView = rootView;
    this.xxListView = xxListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent without attaching gives the root the parent's layout params. Attaching
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_watch_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xx_list_view;
      PullableGridView xxListView = ViewBindings.findChildViewById(rootView, id);
      if (xxListView == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentWatchCenterBinding((LinearLayout) rootView, xxListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
