/*
 * Parses the city list once in init with Gson and builds one two-line row per city, in the same
 * order as the parsed array. Because the order matches, a tapped row's position indexes the
 * matching bean, and that bean is what is returned.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.SimpleAdapter;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.WorldClockInfoBean;
import com.yc.gloryfitpro.databinding.ActivityWorldClockSelectBinding;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 世界时钟城市选择: lists the cities of res/raw/world_clock_cities.json with their standard UTC
 * offsets; a tap returns RESULT_OK with the city as "select_result_region" (WorldClockInfoBean).
 * Back returns nothing. Only the watch's screen talks to the watch, so there is no presenter.
 */
@SuppressLint("NonConstantResourceId")
public class WorldClockSelectActivity extends BaseActivity<ActivityWorldClockSelectBinding, BasePresenter<?, ?>> {
    /**
     * Parsed cities in file order; list row positions index into this array.
     */
    private WorldClockInfoBean[] cities;

    @Override
    public void init() {
        addClickListener(R.id.back);
        cities = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.world_clock_cities),
                StandardCharsets.UTF_8), WorldClockInfoBean[].class);
        List<Map<String, String>> rows = new ArrayList<>();
        for (WorldClockInfoBean city : cities) {
            Map<String, String> row = new HashMap<>();
            row.put("name", city.getRegionName());
            row.put("time", city.getRegionTime());
            rows.add(row);
        }
        // SimpleAdapter copies each row's "name" and "time" values into text1 and text2 of the
        // platform's two-line item.
        binding.lvCity.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
        binding.lvCity.setOnItemClickListener((parent, view, position, id) -> {
            // The bean travels as an Intent extra, so putExtra only accepts it if
            // WorldClockInfoBean is Serializable or Parcelable.
            setResult(RESULT_OK, new Intent().putExtra("select_result_region", cities[position]));
            finish();
        });
    }

    @Override
    public BasePresenter<?, ?> getPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
