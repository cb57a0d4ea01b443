/*
 * Gives typed access to the three views of activity_search_device: a back image, a RecyclerView
 * and a state text. bind requires all three under the root and casts the root to LinearLayout, and
 * the inflate overloads build the tree and then bind it.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds direct references to the views of activity_search_device: the watches a scan found.
 */
public final class ActivitySearchDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Bound as found; this class sets no adapter or layout manager on it, so those come from the
   * caller.
   */
  @NonNull
  public final RecyclerView rvSearchDevice;

  @NonNull
  public final TextView tvSearchState;

  private ActivitySearchDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RecyclerView rvSearchDevice, @NonNull TextView tvSearchState) {
    this.rootView = rootView;
    this.back = back;
    this.rvSearchDevice = rvSearchDevice;
    this.tvSearchState = tvSearchState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout's root. parent only supplies layout
    // params here, and attaching is done by addView.
    View root = inflater.inflate(R.layout.activity_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back, rv_search_device, then tv_search_state; with the last two both absent, the
    // error names rv_search_device only.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rv_search_device;
      RecyclerView rvSearchDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchDevice == null) {
        break missingId;
      }

      id = R.id.tv_search_state;
      TextView tvSearchState = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchState == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is another type, even after
      // all three lookups pass.
      return new ActivitySearchDeviceBinding((LinearLayout) rootView, back, rvSearchDevice, tvSearchState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
