/*
 * Binds the layout_share_data_top_content layout, a ConstraintLayout root with one image view and
 * five text views. inflate creates the tree and calls bind. bind looks each child up below the
 * root in field order, stops at the first missing one and throws a NullPointerException carrying
 * its resource name. A returned binding therefore holds all six views, and its fields never
 * change.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;

/**
 * Binding for R.layout.layout_share_data_top_content: sport, user, start time and the main value of a shared workout.
 */
public final class LayoutShareDataTopContentBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView personageHeadPortrait;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSportType;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView txtMainUnit;

  @NonNull
  public final TextView txtMainValue;

  private LayoutShareDataTopContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView personageHeadPortrait, @NonNull TextView tvName, @NonNull TextView tvSportType, @NonNull TextView tvStartTime, @NonNull TextView txtMainUnit, @NonNull TextView txtMainValue) {
    this.rootView = rootView;
    this.personageHeadPortrait = personageHeadPortrait;
    this.tvName = tvName;
    this.tvSportType = tvSportType;
    this.tvStartTime = tvStartTime;
    this.txtMainUnit = txtMainUnit;
    this.txtMainValue = txtMainValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareDataTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like inflating with a null parent and no attach, so no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDataTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Passing false makes inflate return this layout's own
    // root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.layout_share_data_top_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareDataTopContentBinding bind(@NonNull View rootView) {
    int id;
    // IDs such as tvName are searched only below this root, so a view with the same ID outside it
    // is never picked up.
    missingId: {
      id = R.id.personageHeadPortrait;
      ImageView personageHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (personageHeadPortrait == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSportType;
      TextView tvSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportType == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.txtMainUnit;
      TextView txtMainUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtMainUnit == null) {
        break missingId;
      }

      id = R.id.txtMainValue;
      TextView txtMainValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMainValue == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, after all
      // six lookups have passed.
      return new LayoutShareDataTopContentBinding((ConstraintLayout) rootView, personageHeadPortrait, tvName, tvSportType, tvStartTime, txtMainUnit, txtMainValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
