/*
 * Gives typed access to the views of activity_sport_record: a back image, four TextViews named as
 * buttons, two distance texts and a title. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the eight ids in order and builds the binding only when all are
 * present. The root must be a LinearLayout, which the cast after the last lookup checks.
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

/**
 * Binding for R.layout.activity_sport_record: a workout recorded by the phone's GPS, with its distance so far.
 */
public final class ActivitySportRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * btContinue, btPause, btSave and btStart are TextViews, not Buttons, so they are found and
   * stored with the TextView type.
   */
  @NonNull
  public final TextView btContinue;

  @NonNull
  public final TextView btPause;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final TextView btStart;

  /**
   * The number and its unit are separate views, and bind requires both.
   */
  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvTitle;

  private ActivitySportRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView btContinue, @NonNull TextView btPause, @NonNull TextView btSave, @NonNull TextView btStart, @NonNull TextView tvDistance, @NonNull TextView tvDistanceUnit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btContinue = btContinue;
    this.btPause = btPause;
    this.btSave = btSave;
    this.btStart = btStart;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root. The addView below attaches it
    // when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sport_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportRecordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here and skips the constructor, with id left at the failed id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btContinue;
      TextView btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.btPause;
      TextView btPause = ViewBindings.findChildViewById(rootView, id);
      if (btPause == null) {
        break missingId;
      }

      id = R.id.btSave;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.btStart;
      TextView btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views are non-null at this point, so the constructor never receives a null
      // field.
      return new ActivitySportRecordBinding((LinearLayout) rootView, back, btContinue, btPause, btSave, btStart, tvDistance, tvDistanceUnit, tvTitle);
    }
    // With btSave and tvTitle both absent, the block is left at btSave, since it is checked first,
    // and the message names only btSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
