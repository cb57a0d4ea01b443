/*
 * Wraps the activity_app_remind layout in a binding whose fields are the add button, the app list
 * container and the included toolbar's own binding. bind checks all three for null before
 * construction. Both inflate overloads funnel into bind, so a root inflated elsewhere can be bound
 * the same way by calling bind on it.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds the views of activity_app_remind: the list the per-app rows go into and the add button.
 */
public final class ActivityAppRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAddOtherApp;

  @NonNull
  public final LinearLayout llAppList;

  @NonNull
  public final AppToolbarBinding toolbar;

  private ActivityAppRemindBinding(@NonNull LinearLayout rootView, @NonNull Button btAddOtherApp, @NonNull LinearLayout llAppList, @NonNull AppToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btAddOtherApp = btAddOtherApp;
    this.llAppList = llAppList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes are not resolved against any
    // parent, so whoever adds getRoot() to a container supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, because otherwise inflate would return
    // the parent instead of the layout's root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_app_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_add_other_app;
      Button btAddOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (btAddOtherApp == null) {
        break missingId;
      }

      id = R.id.ll_app_list;
      LinearLayout llAppList = ViewBindings.findChildViewById(rootView, id);
      if (llAppList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view becomes the root of its own binding. This step comes after
      // bt_add_other_app and ll_app_list have been found.
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      return new ActivityAppRemindBinding((LinearLayout) rootView, btAddOtherApp, llAppList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
