/*
 * Binds the sleep home item layout to typed view fields so callers reach its views without
 * repeated lookups. Either inflate overload loads the layout and hands the root to bind, which
 * finds seventeen children by ID in a fixed order and passes them all to the private constructor.
 * A missing child ends the search and raises a NullPointerException naming that ID. The root must
 * be a ConstraintLayout, because bind casts it both for the root field and for llSleepItem. Every
 * field is final and set once, so a binding keeps pointing at the same view tree.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.DaySleepPanelBarMainCywee;

public final class HomeItemSleepBinding implements ViewBinding {
  /**
   * Root handed to bind; getRoot returns it, and it is the same object as llSleepItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoDataRoot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imgSleep;

  @NonNull
  public final RelativeLayout ivDataTimeImage;

  @NonNull
  public final ImageView ivNoDataImage;

  @NonNull
  public final RelativeLayout ivNoTimeImage;

  @NonNull
  public final LinearLayout llSleepDate;

  /**
   * Not found by ID: bind fills this with the root itself, so it and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout llSleepItem;

  @NonNull
  public final LinearLayout llSleepTime;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvSleepHour;

  @NonNull
  public final TextView tvSleepHourStr;

  @NonNull
  public final TextView tvSleepMinute;

  @NonNull
  public final TextView tvSleepMinuteStr;

  @NonNull
  public final TextView tvTimeStr;

  @NonNull
  public final TextView ycSleepEndTv;

  @NonNull
  public final DaySleepPanelBarMainCywee ycSleepPanelBar;

  @NonNull
  public final TextView ycSleepStartTv;

  private HomeItemSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoDataRoot, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView imgSleep, @NonNull RelativeLayout ivDataTimeImage,
      @NonNull ImageView ivNoDataImage, @NonNull RelativeLayout ivNoTimeImage,
      @NonNull LinearLayout llSleepDate, @NonNull ConstraintLayout llSleepItem,
      @NonNull LinearLayout llSleepTime, @NonNull TextView tvSleep, @NonNull TextView tvSleepHour,
      @NonNull TextView tvSleepHourStr, @NonNull TextView tvSleepMinute,
      @NonNull TextView tvSleepMinuteStr, @NonNull TextView tvTimeStr,
      @NonNull TextView ycSleepEndTv, @NonNull DaySleepPanelBarMainCywee ycSleepPanelBar,
      @NonNull TextView ycSleepStartTv) {
    this.rootView = rootView;
    this.clNoDataRoot = clNoDataRoot;
    this.clRoot = clRoot;
    this.imgSleep = imgSleep;
    this.ivDataTimeImage = ivDataTimeImage;
    this.ivNoDataImage = ivNoDataImage;
    this.ivNoTimeImage = ivNoTimeImage;
    this.llSleepDate = llSleepDate;
    this.llSleepItem = llSleepItem;
    this.llSleepTime = llSleepTime;
    this.tvSleep = tvSleep;
    this.tvSleepHour = tvSleepHour;
    this.tvSleepHourStr = tvSleepHourStr;
    this.tvSleepMinute = tvSleepMinute;
    this.tvSleepMinuteStr = tvSleepMinuteStr;
    this.tvTimeStr = tvTimeStr;
    this.ycSleepEndTv = ycSleepEndTv;
    this.ycSleepPanelBar = ycSleepPanelBar;
    this.ycSleepStartTv = ycSleepStartTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the root, but attachToRoot stays
    // false so inflate returns the item root rather than the parent, which bind could not cast.
    View root = inflater.inflate(R.layout.home_item_sleep, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on roots produced by inflate.
   */
  @NonNull
  public static HomeItemSleepBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found; if img_sleep is missing, id is its ID and the fourteen lookups after it never
    // run.
    missingId: {
      id = R.id.cl_no_data_root;
      // A null result means no matching child; a view of another type would instead fail the
      // implicit cast at this assignment with a ClassCastException.
      ConstraintLayout clNoDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (clNoDataRoot == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.img_sleep;
      ImageView imgSleep = ViewBindings.findChildViewById(rootView, id);
      if (imgSleep == null) {
        break missingId;
      }

      id = R.id.iv_data_time_image;
      RelativeLayout ivDataTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDataTimeImage == null) {
        break missingId;
      }

      id = R.id.iv_no_data_image;
      ImageView ivNoDataImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataImage == null) {
        break missingId;
      }

      id = R.id.iv_no_time_image;
      RelativeLayout ivNoTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTimeImage == null) {
        break missingId;
      }

      id = R.id.ll_sleep_date;
      LinearLayout llSleepDate = ViewBindings.findChildViewById(rootView, id);
      if (llSleepDate == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so this step cannot break out; a root that is
      // not a ConstraintLayout throws ClassCastException here, and id keeps the ll_sleep_date
      // value.
      ConstraintLayout llSleepItem = (ConstraintLayout) rootView;

      id = R.id.ll_sleep_time;
      LinearLayout llSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (llSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_hour;
      TextView tvSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_hour_str;
      TextView tvSleepHourStr = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHourStr == null) {
        break missingId;
      }

      id = R.id.tv_sleep_minute;
      TextView tvSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMinute == null) {
        break missingId;
      }

      id = R.id.tv_sleep_minute_str;
      TextView tvSleepMinuteStr = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMinuteStr == null) {
        break missingId;
      }

      id = R.id.tv_time_str;
      TextView tvTimeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStr == null) {
        break missingId;
      }

      id = R.id.yc_sleep_end_tv;
      TextView ycSleepEndTv = ViewBindings.findChildViewById(rootView, id);
      if (ycSleepEndTv == null) {
        break missingId;
      }

      id = R.id.yc_sleep_panel_bar;
      DaySleepPanelBarMainCywee ycSleepPanelBar = ViewBindings.findChildViewById(rootView, id);
      if (ycSleepPanelBar == null) {
        break missingId;
      }

      id = R.id.yc_sleep_start_tv;
      TextView ycSleepStartTv = ViewBindings.findChildViewById(rootView, id);
      if (ycSleepStartTv == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, since runs of neighbouring parameters
      // share a type and a swap would still compile yet bind the wrong view.
      return new HomeItemSleepBinding((ConstraintLayout) rootView, clNoDataRoot, clRoot, imgSleep,
          ivDataTimeImage, ivNoDataImage, ivNoTimeImage, llSleepDate, llSleepItem, llSleepTime,
          tvSleep, tvSleepHour, tvSleepHourStr, tvSleepMinute, tvSleepMinuteStr, tvTimeStr,
          ycSleepEndTv, ycSleepPanelBar, ycSleepStartTv);
    }
    // Reached only through a break; getResourceName turns the integer ID into a name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with img_sleep absent, the message reads Missing required view with ID:
    // <package>:id/img_sleep.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
