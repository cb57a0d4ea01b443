/*
 * Holds direct references to every view in a folded header for today's data: three SportsRingView
 * rings, a ConstraintLayout, three images, and text views for steps, calories and distance with
 * their unit and description labels. inflate builds the header layout and then calls bind; bind
 * can also take an existing header view. bind looks up the children one by one in a fixed order
 * and returns a holder whose fields never change. If any child is absent, it throws a
 * NullPointerException that names the first missing id. The root LinearLayout appears twice: as
 * getRoot's value and again as llTodayFold.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.SportsRingView;

public final class TodayFoldHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SportsRingView circleMainCal;

  @NonNull
  public final SportsRingView circleMainDistance;

  @NonNull
  public final SportsRingView circleMainSports;

  @NonNull
  public final ConstraintLayout clHomeTitleP;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * This is the same object as rootView, taken without any lookup, so changes made through either
   * field affect the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llTodayFold;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesDesc;

  @NonNull
  public final TextView tvCaloriesUnit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceDesc;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvSteps;

  /**
   * Takes exactly the views bind has already found and checked, so no argument is ever null. The
   * constructor is private, so the only way to create an instance is through bind.
   */
  private TodayFoldHeadBinding(@NonNull LinearLayout rootView,
      @NonNull SportsRingView circleMainCal, @NonNull SportsRingView circleMainDistance,
      @NonNull SportsRingView circleMainSports, @NonNull ConstraintLayout clHomeTitleP,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout llTodayFold, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView tvCalories, @NonNull TextView tvCaloriesDesc,
      @NonNull TextView tvCaloriesUnit, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceDesc, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvSteps) {
    this.rootView = rootView;
    this.circleMainCal = circleMainCal;
    this.circleMainDistance = circleMainDistance;
    this.circleMainSports = circleMainSports;
    this.clHomeTitleP = clHomeTitleP;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.llTodayFold = llTodayFold;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvCalories = tvCalories;
    this.tvCaloriesDesc = tvCaloriesDesc;
    this.tvCaloriesUnit = tvCaloriesUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceDesc = tvDistanceDesc;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvSteps = tvSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayFoldHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayFoldHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, but the view is not attached during inflation. Only a
    // true attachToParent adds it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.today_fold_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayFoldHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id before it searches, so any break leaves id on the view that
    // failed. The search order sets which view the error names when several are missing: with both
    // tv_calories and tv_steps absent, the message names tv_calories, because it is checked first.
    missingId: {
      id = R.id.circle_main_cal;
      SportsRingView circleMainCal = ViewBindings.findChildViewById(rootView, id);
      if (circleMainCal == null) {
        break missingId;
      }

      id = R.id.circle_main_distance;
      SportsRingView circleMainDistance = ViewBindings.findChildViewById(rootView, id);
      if (circleMainDistance == null) {
        break missingId;
      }

      id = R.id.circle_main_sports;
      SportsRingView circleMainSports = ViewBindings.findChildViewById(rootView, id);
      if (circleMainSports == null) {
        break missingId;
      }

      id = R.id.cl_home_title_p;
      ConstraintLayout clHomeTitleP = ViewBindings.findChildViewById(rootView, id);
      if (clHomeTitleP == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The root itself fills the llTodayFold slot, so no child lookup is done for it. The cast
      // throws ClassCastException if rootView is not a LinearLayout, even when every child id is
      // present.
      LinearLayout llTodayFold = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_calories_desc;
      TextView tvCaloriesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesDesc == null) {
        break missingId;
      }

      id = R.id.tv_calories_unit;
      TextView tvCaloriesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_desc;
      TextView tvDistanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceDesc == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      // This point is reached only if all seventeen lookups succeeded. rootView is passed both as
      // the root and, through llTodayFold, as a field.
      return new TodayFoldHeadBinding((LinearLayout) rootView, circleMainCal, circleMainDistance,
          circleMainSports, clHomeTitleP, imageView, imageView2, imageView3, llTodayFold, textView,
          textView2, tvCalories, tvCaloriesDesc, tvCaloriesUnit, tvDistance, tvDistanceDesc,
          tvDistanceUnit, tvSteps);
    }
    // Only a break reaches this line. getResourceName turns the stored int id into the full
    // resource name, of the form package:id/entry. For example, a missing tv_distance gives a name
    // ending in id/tv_distance, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
