/*
 * Gives typed access to the two views of activity_sport_manage, a back image and a LinearLayout
 * list container, along with the LinearLayout root. bind requires both ids under the root,
 * checking back first, and throws a NullPointerException naming the first one absent.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;

/**
 * Binding for R.layout.activity_sport_manage: one switch per sport for its page in the Sport tab.
 */
public final class ActivitySportManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The id is llSportList in camel case, unlike the snake_case ids elsewhere in these bindings, so
   * R.id.llSportList is the name to search for.
   */
  @NonNull
  public final LinearLayout llSportList;

  private ActivitySportManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull LinearLayout llSportList) {
    this.rootView = rootView;
    this.back = back;
    this.llSportList = llSportList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root; attaching, if asked, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.llSportList;
      LinearLayout llSportList = ViewBindings.findChildViewById(rootView, id);
      if (llSportList == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top view is a LinearLayout.
      return new ActivitySportManageBinding((LinearLayout) rootView, back, llSportList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
