/*
 * Fetches weather for the phone's last known location. load reads the location, starts the refresh
 * spinner and passes the coordinates to WeatherPresenter, which answers through getWeatherResult
 * or showError. Both answers stop the spinner. A failed result or a missing location is shown as
 * text in the address field, while a null message opens a dialog instead. Forecast days are copied
 * into a list the adapter reads, which is cleared and refilled on each usable result.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityWeatherBinding;
import com.yc.gloryfitpro.model.main.home.WeatherModelImpl;
import com.yc.gloryfitpro.net.entity.result.WeatherResult;
import com.yc.gloryfitpro.presenter.main.home.WeatherPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.home.WeatherView;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather at the phone's place, opened from the Home tab's weather chip: now, today's range,
 * humidity, UV and air quality, and the days ahead, from the app's server; a swipe down asks again.
 */
public class WeatherActivity extends BaseActivity<ActivityWeatherBinding, WeatherPresenter> implements WeatherView {
    /**
     * Read by ForecastAdapter and changed only in getWeatherResult, where notifyDataSetChanged
     * always follows.
     */
    private final List<WeatherResult.Forecast> forecast = new ArrayList<>();
    private final ForecastAdapter adapter = new ForecastAdapter();

    @Override
    public WeatherPresenter getPresenter() {
        return new WeatherPresenter(new WeatherModelImpl(), this);
    }

    @Override
    public void init() {
        binding.rlTitle.tvTitle.setText(R.string.home_weather_title);
        binding.rlTitle.ivBack.setOnClickListener(v -> finish());
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(adapter);
        // A pull to refresh runs the same load as the first open.
        binding.swipeContainer.setOnRefreshListener(this::load);
        load();
    }

    private void load() {
        Location location = lastLocation();
        // Without a location no request is made and the spinner is not started; the message goes
        // into the address field instead.
        if (location == null) {
            showError(getString(R.string.home_weather_no_location));
            return;
        }
        // The spinner is turned on here for the first load too; getWeatherResult or showError
        // turns it off.
        binding.swipeContainer.setRefreshing(true);
        mPresenter.getWeather(location.getLatitude(), location.getLongitude());
    }

    /* the phone's last known place, from the network or the GPS; null without the permission */
    private Location lastLocation() {
        // Either permission is enough; no location is read only when both are missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Tries the network provider first, then GPS; both may lack a cached fix, in which case
        // null is returned.
        Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        return location != null ? location : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void getWeatherResult(WeatherResult result) {
        binding.swipeContainer.setRefreshing(false);
        // Only flag 1 counts as a usable result. Otherwise the earlier values stay on screen and
        // the address field shows a no-weather text.
        if (result.getFlag() != 1) {
            showError(getString(R.string.home_weather_none));
            return;
        }
        binding.weatherAddress.setText(result.getCity());
        binding.temperature.setText(getString(R.string.home_weather_degrees, result.getTemperature()));
        binding.tvWeatherTemperatureHighest.setText(getString(R.string.home_weather_degrees, result.getHigh()));
        binding.tvWeatherTemperatureLowest.setText(getString(R.string.home_weather_degrees, result.getLow()));
        binding.climate.setText(result.getClimate());
        binding.humidity.setText(getString(R.string.home_weather_percent, result.getHumidity()));
        binding.uv.setText(String.valueOf(result.getUv()));
        binding.tvAqi.setText(String.valueOf(result.getAqi()));
        binding.weatherUpdateTime.setText(result.getUpdateTime());
        forecast.clear();
        // A null forecast leaves the list empty instead of failing.
        if (result.getForecast() != null) {
            forecast.addAll(result.getForecast());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        binding.swipeContainer.setRefreshing(false);
        // null selects the dialog. Any other message, even an empty one, replaces the address
        // text.
        if (msg == null) {
            ShowAlphaDialog.show(2, this);
        } else {
            binding.weatherAddress.setText(msg);
        }
    }

    /**
     * Reads the outer forecast list directly and holds no data of its own.
     */
    private class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.DayHolder> {
        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weather_forecast, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            WeatherResult.Forecast day = forecast.get(position);
            holder.date.setText(day.getDate());
            holder.climate.setText(day.getClimate());
            // The range string is filled with the low value first, then the high value.
            holder.range.setText(getString(R.string.home_weather_range, day.getLow(), day.getHigh()));
        }

        @Override
        public int getItemCount() {
            return forecast.size();
        }

        /**
         * Looks up the three text views once per inflated row, so each bind only sets text.
         */
        class DayHolder extends RecyclerView.ViewHolder {
            final TextView date;
            final TextView climate;
            final TextView range;

            DayHolder(View view) {
                super(view);
                date = view.findViewById(R.id.tv_forecast_date);
                climate = view.findViewById(R.id.tv_forecast_climate);
                range = view.findViewById(R.id.tv_forecast_range);
            }
        }
    }
}
