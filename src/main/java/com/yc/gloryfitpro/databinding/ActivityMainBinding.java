/*
 * Exposes the activity_main layout as nine typed child views plus its FrameLayout root: the
 * quit_bar FrameLayout, four image views with bottom_img_ IDs and four text views with
 * bottom_text_ IDs. All construction goes through bind, which either finds every child or throws.
 * inflate creates the tree, optionally attaches it, then calls bind.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds direct references to the views of activity_main: the quit bar and the icon and text of
 * each of the four tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout quitBar;

  @NonNull
  public final ImageView bottomImgHomepage;

  /**
   * The ID spelling bottom_img_personancenter differs from bottom_text_personalcenter. Each lookup
   * in bind uses its own spelling, so the layout must carry both exactly as written.
   */
  @NonNull
  public final ImageView bottomImgPersonancenter;

  @NonNull
  public final ImageView bottomImgSmartplay;

  @NonNull
  public final ImageView bottomImgWorkout;

  @NonNull
  public final TextView bottomTextHomepage;

  @NonNull
  public final TextView bottomTextPersonalcenter;

  @NonNull
  public final TextView bottomTextSmartplay;

  @NonNull
  public final TextView bottomTextWorkout;

  /**
   * Private and called only from bind, so every field is non-null once a binding exists.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout quitBar, @NonNull ImageView bottomImgHomepage, @NonNull ImageView bottomImgPersonancenter, @NonNull ImageView bottomImgSmartplay, @NonNull ImageView bottomImgWorkout, @NonNull TextView bottomTextHomepage, @NonNull TextView bottomTextPersonalcenter, @NonNull TextView bottomTextSmartplay, @NonNull TextView bottomTextWorkout) {
    this.rootView = rootView;
    this.quitBar = quitBar;
    this.bottomImgHomepage = bottomImgHomepage;
    this.bottomImgPersonancenter = bottomImgPersonancenter;
    this.bottomImgSmartplay = bottomImgSmartplay;
    this.bottomImgWorkout = bottomImgWorkout;
    this.bottomTextHomepage = bottomTextHomepage;
    this.bottomTextPersonalcenter = bottomTextPersonalcenter;
    this.bottomTextSmartplay = bottomTextSmartplay;
    this.bottomTextWorkout = bottomTextWorkout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, the view to hand to setContentView or add to a container when
    // inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies null and false, so the root is neither attached nor given LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent;
    // the flag is honoured by the addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first miss, id holds the missing view's ID.
    int id;
    missingId: {
      // quit_bar is checked first, so a layout missing it reports that ID even if later IDs are
      // absent too.
      id = R.id.quit_bar;
      FrameLayout quitBar = ViewBindings.findChildViewById(rootView, id);
      if (quitBar == null) {
        break missingId;
      }

      id = R.id.bottom_img_homepage;
      ImageView bottomImgHomepage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgHomepage == null) {
        break missingId;
      }

      id = R.id.bottom_img_personancenter;
      ImageView bottomImgPersonancenter = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgPersonancenter == null) {
        break missingId;
      }

      id = R.id.bottom_img_smartplay;
      ImageView bottomImgSmartplay = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgSmartplay == null) {
        break missingId;
      }

      id = R.id.bottom_img_workout;
      ImageView bottomImgWorkout = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgWorkout == null) {
        break missingId;
      }

      id = R.id.bottom_text_homepage;
      TextView bottomTextHomepage = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextHomepage == null) {
        break missingId;
      }

      id = R.id.bottom_text_personalcenter;
      TextView bottomTextPersonalcenter = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextPersonalcenter == null) {
        break missingId;
      }

      id = R.id.bottom_text_smartplay;
      TextView bottomTextSmartplay = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextSmartplay == null) {
        break missingId;
      }

      id = R.id.bottom_text_workout;
      TextView bottomTextWorkout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextWorkout == null) {
        break missingId;
      }

      // The cast to FrameLayout must match the layout's root element; any other root class throws
      // ClassCastException here.
      return new ActivityMainBinding((FrameLayout) rootView, quitBar, bottomImgHomepage, bottomImgPersonancenter, bottomImgSmartplay, bottomImgWorkout, bottomTextHomepage, bottomTextPersonalcenter, bottomTextSmartplay, bottomTextWorkout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception propagates out of bind and inflate. Its message ends with the
    // resource name, for example one ending in id/bottom_text_workout when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
