/*
 * Binds the fragment_sport_history_chart layout, a NestedScrollView root holding six included
 * chart layouts: altitude, frequency, heart rate, pace, speed and swim frequency. Both inflate
 * overloads end in bind. bind finds each included view, wraps it in its own binding right away,
 * and passes all six bindings and the root to the private constructor. The root fills two fields,
 * rootView and netScrollView, because the scroll view is the layout's root and not a child.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class FragmentSportHistoryChartBinding implements ViewBinding {
  /**
   * Same object as netScrollView; both come from the view passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each include field is a binding over one included layout's root, giving typed access to that
   * chart section's views.
   */
  @NonNull
  public final LayoutSportHistoryChartAltitudeBinding includeAltitude;

  @NonNull
  public final LayoutSportHistoryChartFrequencyBinding includeFrequency;

  @NonNull
  public final LayoutSportHistoryChartHeartRateBinding includeHr;

  @NonNull
  public final LayoutSportHistoryChartPaceBinding includePace;

  @NonNull
  public final LayoutSportHistoryChartSpeedBinding includeSpeed;

  @NonNull
  public final LayoutSportHistoryChartSwimFrequencyBinding includeSwimFrequency;

  /**
   * Assigned from the root by bind, not found among the children.
   */
  @NonNull
  public final NestedScrollView netScrollView;

  private FragmentSportHistoryChartBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutSportHistoryChartAltitudeBinding includeAltitude,
      @NonNull LayoutSportHistoryChartFrequencyBinding includeFrequency,
      @NonNull LayoutSportHistoryChartHeartRateBinding includeHr,
      @NonNull LayoutSportHistoryChartPaceBinding includePace,
      @NonNull LayoutSportHistoryChartSpeedBinding includeSpeed,
      @NonNull LayoutSportHistoryChartSwimFrequencyBinding includeSwimFrequency,
      @NonNull NestedScrollView netScrollView) {
    this.rootView = rootView;
    this.includeAltitude = includeAltitude;
    this.includeFrequency = includeFrequency;
    this.includeHr = includeHr;
    this.includePace = includePace;
    this.includeSpeed = includeSpeed;
    this.includeSwimFrequency = includeSwimFrequency;
    this.netScrollView = netScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportHistoryChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportHistoryChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root fitting layout params, while
    // inflate still returns the layout's root for bind.
    View root = inflater.inflate(R.layout.fragment_sport_history_chart, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportHistoryChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing include. The
    // includes are checked in the order altitude, frequency, heart rate, pace, speed, swim
    // frequency.
    missingId: {
      id = R.id.includeAltitude;
      View includeAltitude = ViewBindings.findChildViewById(rootView, id);
      if (includeAltitude == null) {
        break missingId;
      }
      // Binding happens right after the lookup, so any exception from the nested bind is thrown
      // before later includes are checked.
      LayoutSportHistoryChartAltitudeBinding binding_includeAltitude = LayoutSportHistoryChartAltitudeBinding.bind(includeAltitude);

      id = R.id.includeFrequency;
      View includeFrequency = ViewBindings.findChildViewById(rootView, id);
      if (includeFrequency == null) {
        break missingId;
      }
      LayoutSportHistoryChartFrequencyBinding binding_includeFrequency = LayoutSportHistoryChartFrequencyBinding.bind(includeFrequency);

      id = R.id.includeHr;
      View includeHr = ViewBindings.findChildViewById(rootView, id);
      if (includeHr == null) {
        break missingId;
      }
      LayoutSportHistoryChartHeartRateBinding binding_includeHr = LayoutSportHistoryChartHeartRateBinding.bind(includeHr);

      id = R.id.includePace;
      View includePace = ViewBindings.findChildViewById(rootView, id);
      if (includePace == null) {
        break missingId;
      }
      LayoutSportHistoryChartPaceBinding binding_includePace = LayoutSportHistoryChartPaceBinding.bind(includePace);

      id = R.id.includeSpeed;
      View includeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (includeSpeed == null) {
        break missingId;
      }
      LayoutSportHistoryChartSpeedBinding binding_includeSpeed = LayoutSportHistoryChartSpeedBinding.bind(includeSpeed);

      id = R.id.includeSwimFrequency;
      View includeSwimFrequency = ViewBindings.findChildViewById(rootView, id);
      if (includeSwimFrequency == null) {
        break missingId;
      }
      LayoutSportHistoryChartSwimFrequencyBinding binding_includeSwimFrequency = LayoutSportHistoryChartSwimFrequencyBinding.bind(includeSwimFrequency);

      // findChildViewById never matches the root itself, so the root's own id is covered by this
      // cast. A root of another type fails with ClassCastException.
      NestedScrollView netScrollView = (NestedScrollView) rootView;

      // Reached only when all six includes were found and bound.
      return new FragmentSportHistoryChartBinding((NestedScrollView) rootView,
          binding_includeAltitude, binding_includeFrequency, binding_includeHr, binding_includePace,
          binding_includeSpeed, binding_includeSwimFrequency, netScrollView);
    }
    // For example, a layout without includePace yields a message ending in id/includePace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
