/*
 * Gives a screen typed access to a back button, a title TextView, a PullToRefreshLayout and a
 * PullableGridView under its LinearLayout root. Inflating and binding are separate steps: inflate
 * only builds the tree and, if asked, adds it to a parent. bind then finds the four children by ID
 * in the order back, refresh_view, tv_title, xx_list_view, and throws for the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.watchface.ui.PullToRefreshLayout;
import com.yc.gloryfitpro.watchface.ui.PullableGridView;

/**
 * Binds R.layout.activity_watch_face_more: back, the class's name, and the pullable grid of its
 * faces.
 */
public final class ActivityWatchFaceMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as the project's PullToRefreshLayout; if refresh_view names another view class in the
   * layout, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PullableGridView xxListView;

  private ActivityWatchFaceMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull PullToRefreshLayout refreshView, @NonNull TextView tvTitle,
      @NonNull PullableGridView xxListView) {
    this.rootView = rootView;
    this.back = back;
    this.refreshView = refreshView;
    this.tvTitle = tvTitle;
    this.xxListView = xxListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchFaceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the tree is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchFaceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_watch_face_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchFaceMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.xx_list_view;
      // xx_list_view is the last lookup; the binding is built only after it succeeds.
      PullableGridView xxListView = ViewBindings.findChildViewById(rootView, id);
      if (xxListView == null) {
        break missingId;
      }
      return new ActivityWatchFaceMoreBinding((LinearLayout) rootView, back, refreshView, tvTitle,
          xxListView);
    }
    // id holds whichever of the four IDs failed, for example R.id.tv_title when only the title
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
