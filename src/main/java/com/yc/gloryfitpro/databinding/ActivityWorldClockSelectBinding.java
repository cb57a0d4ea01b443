/*
 * Gives a selection screen typed access to its back button and a ListView, the only two children
 * bind requires. inflate builds the tree and calls bind, which returns a binding only when both
 * IDs resolve under the root. Otherwise it throws NullPointerException naming the first absent
 * one; back is checked before lv_city.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds the views of activity_world_clock_select, rooted at a LinearLayout. Both views are
 * required.
 */
public final class ActivityWorldClockSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A plain ListView, so its rows come from whatever adapter the holder of the binding sets on it.
   */
  @NonNull
  public final ListView lvCity;

  private ActivityWorldClockSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ListView lvCity) {
    this.rootView = rootView;
    this.back = back;
    this.lvCity = lvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldClockSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and false, so nothing is attached and the parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldClockSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_world_clock_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorldClockSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.lv_city;
      ListView lvCity = ViewBindings.findChildViewById(rootView, id);
      if (lvCity == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to LinearLayout, which fails with
      // ClassCastException for any other root type.
      return new ActivityWorldClockSelectBinding((LinearLayout) rootView, back, lvCity);
    }
    // id here is either R.id.back or R.id.lv_city, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
