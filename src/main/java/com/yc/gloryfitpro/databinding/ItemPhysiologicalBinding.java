/*
 * Binds the item_physiological layout, whose RelativeLayout root serves both as the binding root
 * and as backLayout. bind casts the root first, then looks up jin_layout, jin_text, xian_ff and
 * xiao_yuan in that order, stopping with a NullPointerException on the first that is absent.
 * inflate loads the layout and passes its root to bind.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ItemPhysiologicalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView and getRoot(); no lookup by ID backs it.
   */
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout jinLayout;

  @NonNull
  public final TextView jinText;

  @NonNull
  public final ImageView xianFf;

  @NonNull
  public final ImageView xiaoYuan;

  /**
   * Only bind calls this, so backLayout and rootView always arrive as the same reference.
   */
  private ItemPhysiologicalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout jinLayout,
      @NonNull TextView jinText, @NonNull ImageView xianFf, @NonNull ImageView xiaoYuan) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.jinLayout = jinLayout;
    this.jinText = jinText;
    this.xianFf = xianFf;
    this.xiaoYuan = xiaoYuan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhysiologicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhysiologicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is the separate step below.
    View root = inflater.inflate(R.layout.item_physiological, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhysiologicalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    missingId: {
      // This cast runs before id is assigned; a root of another type throws ClassCastException
      // here. Java's definite-assignment rule still holds because the error lines after the block
      // are reached only by a break that follows an assignment.
      RelativeLayout backLayout = (RelativeLayout) rootView;

      id = R.id.jin_layout;
      RelativeLayout jinLayout = ViewBindings.findChildViewById(rootView, id);
      if (jinLayout == null) {
        break missingId;
      }

      id = R.id.jin_text;
      TextView jinText = ViewBindings.findChildViewById(rootView, id);
      if (jinText == null) {
        break missingId;
      }

      id = R.id.xian_ff;
      ImageView xianFf = ViewBindings.findChildViewById(rootView, id);
      if (xianFf == null) {
        break missingId;
      }

      id = R.id.xiao_yuan;
      ImageView xiaoYuan = ViewBindings.findChildViewById(rootView, id);
      if (xiaoYuan == null) {
        break missingId;
      }

      // The first two arguments are the same RelativeLayout, once as rootView and once as
      // backLayout.
      return new ItemPhysiologicalBinding((RelativeLayout) rootView, backLayout, jinLayout, jinText,
          xianFf, xiaoYuan);
    }
    // If jin_layout is missing, this names jin_layout and the three later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
