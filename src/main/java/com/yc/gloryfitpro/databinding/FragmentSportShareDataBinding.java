/*
 * Binds the fragment_sport_share_data layout to final fields. Under a RelativeLayout root it holds
 * a share TextView, a top data block, six chart sections, a bottom info block, several containers,
 * a RecyclerView and two ViewStub placeholders. Every entry point ends in bind, which finds all
 * seventeen children in a fixed order and wraps the eight included layouts in their own bindings
 * as it goes. Only then does it call the private constructor. Unlike
 * FragmentSportHistoryChartBinding, the NestedScrollView here is a child found by lookup, not the
 * root. Any missing child stops binding with a NullPointerException naming its id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class FragmentSportShareDataBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is never looked up, because findChildViewById only
   * searches descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btShare;

  /**
   * The six chart fields use the same binding types as FragmentSportHistoryChartBinding, but each
   * is bound to a view inside this layout.
   */
  @NonNull
  public final LayoutSportHistoryChartAltitudeBinding includeAltitude;

  @NonNull
  public final LayoutSportHistoryChartFrequencyBinding includeFrequency;

  @NonNull
  public final LayoutSportHistoryChartHeartRateBinding includeHr;

  /**
   * Binding over the included bottom section, built with IncludeShareBottomInfoLayoutBinding.bind.
   */
  @NonNull
  public final IncludeShareBottomInfoLayoutBinding includeLogo;

  @NonNull
  public final LayoutSportHistoryChartPaceBinding includePace;

  @NonNull
  public final LayoutSportHistoryChartSpeedBinding includeSpeed;

  @NonNull
  public final LayoutSportHistoryChartSwimFrequencyBinding includeSwimFrequency;

  @NonNull
  public final LayoutShareDataTopContentBinding includeTopData;

  @NonNull
  public final LinearLayout layoutChart;

  @NonNull
  public final ConstraintLayout layoutDataDetail;

  @NonNull
  public final LinearLayout layoutDetailData;

  @NonNull
  public final RelativeLayout layoutMap;

  /**
   * Found as a descendant, so it is a different view from rootView.
   */
  @NonNull
  public final NestedScrollView layoutScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the stub as found at bind time. Inflating a ViewStub replaces it in its parent with the
   * inflated layout, so this field keeps pointing at the stub, not at the inflated view.
   */
  @NonNull
  public final ViewStub vsAmap;

  /**
   * Both stubs are required lookups, so bind succeeds only on a tree in which neither stub has
   * been inflated yet.
   */
  @NonNull
  public final ViewStub vsGoogleMap;

  /**
   * Private, so instances exist only after bind has found all seventeen children non-null.
   */
  private FragmentSportShareDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btShare,
      @NonNull LayoutSportHistoryChartAltitudeBinding includeAltitude,
      @NonNull LayoutSportHistoryChartFrequencyBinding includeFrequency,
      @NonNull LayoutSportHistoryChartHeartRateBinding includeHr,
      @NonNull IncludeShareBottomInfoLayoutBinding includeLogo,
      @NonNull LayoutSportHistoryChartPaceBinding includePace,
      @NonNull LayoutSportHistoryChartSpeedBinding includeSpeed,
      @NonNull LayoutSportHistoryChartSwimFrequencyBinding includeSwimFrequency,
      @NonNull LayoutShareDataTopContentBinding includeTopData, @NonNull LinearLayout layoutChart,
      @NonNull ConstraintLayout layoutDataDetail, @NonNull LinearLayout layoutDetailData,
      @NonNull RelativeLayout layoutMap, @NonNull NestedScrollView layoutScrollView,
      @NonNull RecyclerView recyclerView, @NonNull ViewStub vsAmap,
      @NonNull ViewStub vsGoogleMap) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.includeAltitude = includeAltitude;
    this.includeFrequency = includeFrequency;
    this.includeHr = includeHr;
    this.includeLogo = includeLogo;
    this.includePace = includePace;
    this.includeSpeed = includeSpeed;
    this.includeSwimFrequency = includeSwimFrequency;
    this.includeTopData = includeTopData;
    this.layoutChart = layoutChart;
    this.layoutDataDetail = layoutDataDetail;
    this.layoutDetailData = layoutDetailData;
    this.layoutMap = layoutMap;
    this.layoutScrollView = layoutScrollView;
    this.recyclerView = recyclerView;
    this.vsAmap = vsAmap;
    this.vsGoogleMap = vsGoogleMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportShareDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportShareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; inflate returns the layout's own root because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_sport_share_data, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportShareDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Each lookup sets id first, so a break carries the first missing view's id to the message
    // below. Later views are not checked.
    missingId: {
      id = R.id.bt_share;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.includeAltitude;
      View includeAltitude = ViewBindings.findChildViewById(rootView, id);
      if (includeAltitude == null) {
        break missingId;
      }
      // Each include is bound right after it is found, so an exception from a nested bind stops
      // this bind before the remaining views are checked.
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

      id = R.id.includeLogo;
      View includeLogo = ViewBindings.findChildViewById(rootView, id);
      if (includeLogo == null) {
        break missingId;
      }
      IncludeShareBottomInfoLayoutBinding binding_includeLogo = IncludeShareBottomInfoLayoutBinding.bind(includeLogo);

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

      id = R.id.includeTopData;
      View includeTopData = ViewBindings.findChildViewById(rootView, id);
      if (includeTopData == null) {
        break missingId;
      }
      // The top data block is bound the same way, with LayoutShareDataTopContentBinding.bind.
      LayoutShareDataTopContentBinding binding_includeTopData = LayoutShareDataTopContentBinding.bind(includeTopData);

      id = R.id.layout_chart;
      LinearLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layout_data_detail;
      ConstraintLayout layoutDataDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataDetail == null) {
        break missingId;
      }

      id = R.id.layoutDetailData;
      LinearLayout layoutDetailData = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailData == null) {
        break missingId;
      }

      id = R.id.layout_map;
      RelativeLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMap == null) {
        break missingId;
      }

      // Looked up like any other child. A tree in which this id is on the root itself would report
      // it as missing.
      id = R.id.layoutScrollView;
      NestedScrollView layoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Succeeds only while the stub is still in the tree, as noted on the field.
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

      // Reached only when all seventeen lookups succeeded. The root is cast to RelativeLayout, and
      // a root of another type throws ClassCastException.
      return new FragmentSportShareDataBinding((RelativeLayout) rootView, btShare,
          binding_includeAltitude, binding_includeFrequency, binding_includeHr, binding_includeLogo,
          binding_includePace, binding_includeSpeed, binding_includeSwimFrequency,
          binding_includeTopData, layoutChart, layoutDataDetail, layoutDetailData, layoutMap,
          layoutScrollView, recyclerView, vsAmap, vsGoogleMap);
    }
    // For example, if vs_google_map had already been inflated and replaced, the message would end
    // with id/vs_google_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
