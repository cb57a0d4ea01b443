/*
 * Holds typed references to the views of the weather screen layout, so callers need no id lookups
 * of their own. The static inflate methods build the tree from R.layout.activity_weather and pass
 * it to bind. bind finds each required view beneath the root, casts the root to the swipe-refresh
 * container and wraps the included title in its own binding. Only then does it call the private
 * constructor. If the layout lacks any required id, bind throws instead of returning a partial
 * binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.widget.VpSwipeRefreshLayout;

public final class ActivityWeatherBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree; bind passes the same object here and as swipeContainer.
   */
  @NonNull
  private final VpSwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clValue;

  @NonNull
  public final ConstraintLayout clWeatherMessage;

  @NonNull
  public final TextView climate;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final ImageView iconWeatherAddress;

  @NonNull
  public final TextView ivAqi;

  @NonNull
  public final ImageView ivClimate;

  @NonNull
  public final TextView ivHumidity;

  @NonNull
  public final TextView ivUv;

  @NonNull
  public final ConstraintLayout llWeatherAddress;

  @NonNull
  public final ConstraintLayout llWeatherParameter;

  @NonNull
  public final LinearLayout llWeatherTemperatureRange;

  @NonNull
  public final LinearLayout llWeatherUpdateTime;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * A binding for the included title layout rather than a raw view, so the title's children are
   * reached through rlTitle's own fields.
   */
  @NonNull
  public final WeatherTitleBothSidesBinding rlTitle;

  @NonNull
  public final LinearLayout rlWeatherTemperature;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Same instance as rootView; exposed as a public field while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final VpSwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvWeatherTemperatureHighest;

  @NonNull
  public final TextView tvWeatherTemperatureLowest;

  @NonNull
  public final TextView uv;

  @NonNull
  public final TextView weatherAddress;

  @NonNull
  public final TextView weatherUpdateTime;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references and performs no lookups.
   */
  private ActivityWeatherBinding(@NonNull VpSwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clValue, @NonNull ConstraintLayout clWeatherMessage,
      @NonNull TextView climate, @NonNull TextView humidity, @NonNull ImageView iconWeatherAddress,
      @NonNull TextView ivAqi, @NonNull ImageView ivClimate, @NonNull TextView ivHumidity,
      @NonNull TextView ivUv, @NonNull ConstraintLayout llWeatherAddress,
      @NonNull ConstraintLayout llWeatherParameter,
      @NonNull LinearLayout llWeatherTemperatureRange, @NonNull LinearLayout llWeatherUpdateTime,
      @NonNull RecyclerView mRecyclerView, @NonNull WeatherTitleBothSidesBinding rlTitle,
      @NonNull LinearLayout rlWeatherTemperature, @NonNull NestedScrollView scrollView,
      @NonNull VpSwipeRefreshLayout swipeContainer, @NonNull TextView temperature,
      @NonNull TextView tvAqi, @NonNull TextView tvWeatherTemperatureHighest,
      @NonNull TextView tvWeatherTemperatureLowest, @NonNull TextView uv,
      @NonNull TextView weatherAddress, @NonNull TextView weatherUpdateTime) {
    this.rootView = rootView;
    this.clValue = clValue;
    this.clWeatherMessage = clWeatherMessage;
    this.climate = climate;
    this.humidity = humidity;
    this.iconWeatherAddress = iconWeatherAddress;
    this.ivAqi = ivAqi;
    this.ivClimate = ivClimate;
    this.ivHumidity = ivHumidity;
    this.ivUv = ivUv;
    this.llWeatherAddress = llWeatherAddress;
    this.llWeatherParameter = llWeatherParameter;
    this.llWeatherTemperatureRange = llWeatherTemperatureRange;
    this.llWeatherUpdateTime = llWeatherUpdateTime;
    this.mRecyclerView = mRecyclerView;
    this.rlTitle = rlTitle;
    this.rlWeatherTemperature = rlWeatherTemperature;
    this.scrollView = scrollView;
    this.swipeContainer = swipeContainer;
    this.temperature = temperature;
    this.tvAqi = tvAqi;
    this.tvWeatherTemperatureHighest = tvWeatherTemperatureHighest;
    this.tvWeatherTemperatureLowest = tvWeatherTemperatureLowest;
    this.uv = uv;
    this.weatherAddress = weatherAddress;
    this.weatherUpdateTime = weatherUpdateTime;
  }

  /**
   * Returns the outermost view, the one callers attach to a window or to a parent.
   */
  @Override
  @NonNull
  public VpSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params of the
    // parent's type for the root. Attachment is left to the check below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the activity_weather ids, whether freshly inflated or
   * already on screen; it creates no views.
   */
  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the view that was not found, and the code after the block reports it. Lookups run in
    // field order, so if both climate and uv are absent, only climate is reported.
    missingId: {
      id = R.id.cl_value;
      // findChildViewById searches beneath the root, not the root itself, and returns null when no
      // match exists.
      ConstraintLayout clValue = ViewBindings.findChildViewById(rootView, id);
      if (clValue == null) {
        break missingId;
      }

      id = R.id.cl_weather_message;
      ConstraintLayout clWeatherMessage = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherMessage == null) {
        break missingId;
      }

      id = R.id.climate;
      TextView climate = ViewBindings.findChildViewById(rootView, id);
      if (climate == null) {
        break missingId;
      }

      id = R.id.humidity;
      TextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.icon_weather_address;
      ImageView iconWeatherAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconWeatherAddress == null) {
        break missingId;
      }

      id = R.id.iv_aqi;
      TextView ivAqi = ViewBindings.findChildViewById(rootView, id);
      if (ivAqi == null) {
        break missingId;
      }

      id = R.id.iv_climate;
      ImageView ivClimate = ViewBindings.findChildViewById(rootView, id);
      if (ivClimate == null) {
        break missingId;
      }

      id = R.id.iv_humidity;
      TextView ivHumidity = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidity == null) {
        break missingId;
      }

      id = R.id.iv_uv;
      TextView ivUv = ViewBindings.findChildViewById(rootView, id);
      if (ivUv == null) {
        break missingId;
      }

      id = R.id.ll_weather_address;
      ConstraintLayout llWeatherAddress = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherAddress == null) {
        break missingId;
      }

      id = R.id.ll_weather_parameter;
      ConstraintLayout llWeatherParameter = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherParameter == null) {
        break missingId;
      }

      id = R.id.ll_weather_temperature_range;
      LinearLayout llWeatherTemperatureRange = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherTemperatureRange == null) {
        break missingId;
      }

      id = R.id.ll_weather_update_time;
      LinearLayout llWeatherUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherUpdateTime == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // The included layout is fetched as a plain View; the nested bind below then resolves the
      // title's own children from it.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // Runs only after the include root was found, so the nested bind never receives null.
      WeatherTitleBothSidesBinding binding_rlTitle = WeatherTitleBothSidesBinding.bind(rlTitle);

      id = R.id.rl_weather_temperature;
      LinearLayout rlWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rlWeatherTemperature == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root itself is the swipe container, so it is cast rather than searched for, since the
      // lookups cover only descendants. A root of another type throws ClassCastException here,
      // after the lookups above have already succeeded.
      VpSwipeRefreshLayout swipeContainer = (VpSwipeRefreshLayout) rootView;

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tv_aqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature_highest;
      TextView tvWeatherTemperatureHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperatureHighest == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature_lowest;
      TextView tvWeatherTemperatureLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperatureLowest == null) {
        break missingId;
      }

      id = R.id.uv;
      TextView uv = ViewBindings.findChildViewById(rootView, id);
      if (uv == null) {
        break missingId;
      }

      id = R.id.weather_address;
      TextView weatherAddress = ViewBindings.findChildViewById(rootView, id);
      if (weatherAddress == null) {
        break missingId;
      }

      id = R.id.weather_update_time;
      TextView weatherUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (weatherUpdateTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each @NonNull field really holds a view.
      return new ActivityWeatherBinding((VpSwipeRefreshLayout) rootView, clValue, clWeatherMessage,
          climate, humidity, iconWeatherAddress, ivAqi, ivClimate, ivHumidity, ivUv,
          llWeatherAddress, llWeatherParameter, llWeatherTemperatureRange, llWeatherUpdateTime,
          mRecyclerView, binding_rlTitle, rlWeatherTemperature, scrollView, swipeContainer,
          temperature, tvAqi, tvWeatherTemperatureHighest, tvWeatherTemperatureLowest, uv,
          weatherAddress, weatherUpdateTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
