/*
 * Binds the views of the fragment_sport layout to final fields: a top image, a RelativeLayout, a
 * HomeEnTabLayout, a ViewPager and an add image under a ConstraintLayout root. Both inflate
 * overloads end in bind, which finds the five children in a fixed order before building the
 * instance. A constructed binding therefore never holds a null view.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.HomeEnTabLayout;

public final class FragmentSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMineTopBg;

  @NonNull
  public final ViewPager mViewPage;

  @NonNull
  public final RelativeLayout rlSportTopP;

  @NonNull
  public final HomeEnTabLayout tabCode;

  @NonNull
  public final ImageView txtAdd;

  private FragmentSportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMineTopBg,
      @NonNull ViewPager mViewPage, @NonNull RelativeLayout rlSportTopP,
      @NonNull HomeEnTabLayout tabCode, @NonNull ImageView txtAdd) {
    this.rootView = rootView;
    this.ivMineTopBg = ivMineTopBg;
    this.mViewPage = mViewPage;
    this.rlSportTopP = rlSportTopP;
    this.tabCode = tabCode;
    this.txtAdd = txtAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, so bind receives
    // the layout's root rather than the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // A failed lookup breaks out with id still holding that view's id, so only the first missing
    // one of the five is reported.
    missingId: {
      id = R.id.iv_mine_top_bg;
      ImageView ivMineTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineTopBg == null) {
        break missingId;
      }

      id = R.id.mViewPage;
      ViewPager mViewPage = ViewBindings.findChildViewById(rootView, id);
      if (mViewPage == null) {
        break missingId;
      }

      id = R.id.rl_sport_top_p;
      RelativeLayout rlSportTopP = ViewBindings.findChildViewById(rootView, id);
      if (rlSportTopP == null) {
        break missingId;
      }

      id = R.id.tab_code;
      HomeEnTabLayout tabCode = ViewBindings.findChildViewById(rootView, id);
      if (tabCode == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      ImageView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root has another type fails here with
      // ClassCastException.
      return new FragmentSportBinding((ConstraintLayout) rootView, ivMineTopBg, mViewPage,
          rlSportTopP, tabCode, txtAdd);
    }
    // For example, a layout without tab_code produces a message ending in id/tab_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
