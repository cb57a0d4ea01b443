/*
 * Binds the fragment_sport_history_track_amap layout: four SportDataItemView fields, two image
 * views, six text views and two view stubs under a RelativeLayout root. The inflate overloads
 * inflate the resource and call bind. bind resolves all fourteen children by ID in field order and
 * throws a NullPointerException naming the first one absent. Every field is final and non-null
 * once bind returns, so callers can use any of them without checks. The stubs still have to be
 * inflated by the caller before their content exists.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.SportDataItemView;

/**
 * Binding for R.layout.fragment_sport_history_track_amap: the route map (one of two stubs) under the user's header and over the workout's summary.
 */
public final class FragmentSportHistoryTrackAmapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SportDataItemView itemAvgPace;

  @NonNull
  public final SportDataItemView itemCalories;

  @NonNull
  public final SportDataItemView itemDuration;

  @NonNull
  public final SportDataItemView itemStep;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivShowLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaceFast;

  @NonNull
  public final TextView tvPaceSlow;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUnit;

  /**
   * Holds the ViewStub object itself. ViewStub.inflate removes the stub from the hierarchy, so the
   * view to keep is the one inflate returns, not this field.
   */
  @NonNull
  public final ViewStub vsAmap;

  /**
   * Follows the same stub rule as vsAmap. Both stubs must be present in the layout for bind to
   * succeed.
   */
  @NonNull
  public final ViewStub vsGoogleMap;

  private FragmentSportHistoryTrackAmapBinding(@NonNull RelativeLayout rootView, @NonNull SportDataItemView itemAvgPace, @NonNull SportDataItemView itemCalories, @NonNull SportDataItemView itemDuration, @NonNull SportDataItemView itemStep, @NonNull ImageView ivHead, @NonNull ImageView ivShowLocation, @NonNull TextView tvName, @NonNull TextView tvPaceFast, @NonNull TextView tvPaceSlow, @NonNull TextView txtDistance, @NonNull TextView txtTime, @NonNull TextView txtUnit, @NonNull ViewStub vsAmap, @NonNull ViewStub vsGoogleMap) {
    this.rootView = rootView;
    this.itemAvgPace = itemAvgPace;
    this.itemCalories = itemCalories;
    this.itemDuration = itemDuration;
    this.itemStep = itemStep;
    this.ivHead = ivHead;
    this.ivShowLocation = ivShowLocation;
    this.tvName = tvName;
    this.tvPaceFast = tvPaceFast;
    this.tvPaceSlow = tvPaceSlow;
    this.txtDistance = txtDistance;
    this.txtTime = txtTime;
    this.txtUnit = txtUnit;
    this.vsAmap = vsAmap;
    this.vsGoogleMap = vsGoogleMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportHistoryTrackAmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportHistoryTrackAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root rather than the parent, which bind
    // needs. A true flag then attaches the root by hand, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sport_history_track_amap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportHistoryTrackAmapBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups follow, each with the same shape: store the ID, search below the root,
    // break on null. Their order fixes which name the error reports when several views are
    // missing.
    missingId: {
      id = R.id.itemAvgPace;
      SportDataItemView itemAvgPace = ViewBindings.findChildViewById(rootView, id);
      if (itemAvgPace == null) {
        break missingId;
      }

      id = R.id.itemCalories;
      SportDataItemView itemCalories = ViewBindings.findChildViewById(rootView, id);
      if (itemCalories == null) {
        break missingId;
      }

      id = R.id.itemDuration;
      SportDataItemView itemDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemDuration == null) {
        break missingId;
      }

      id = R.id.itemStep;
      SportDataItemView itemStep = ViewBindings.findChildViewById(rootView, id);
      if (itemStep == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivShowLocation;
      ImageView ivShowLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivShowLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPaceFast;
      TextView tvPaceFast = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceFast == null) {
        break missingId;
      }

      id = R.id.tvPaceSlow;
      TextView tvPaceSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceSlow == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // The stub has to be found in the tree while it is still uninflated, because
      // ViewStub.inflate takes it out of its parent.
      id = R.id.vs_amap;
      ViewStub vsAmap = ViewBindings.findChildViewById(rootView, id);
      if (vsAmap == null) {
        break missingId;
      }

      id = R.id.vs_google_map;
      ViewStub vsGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (vsGoogleMap == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. Any other root type throws ClassCastException here,
      // after every lookup has succeeded.
      return new FragmentSportHistoryTrackAmapBinding((RelativeLayout) rootView, itemAvgPace, itemCalories, itemDuration, itemStep, ivHead, ivShowLocation, tvName, tvPaceFast, tvPaceSlow, txtDistance, txtTime, txtUnit, vsAmap, vsGoogleMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
