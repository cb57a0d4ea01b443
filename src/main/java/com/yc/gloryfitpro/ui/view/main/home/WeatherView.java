/*
 * The weather screen's single callback, handed the weather result from the network layer.
 */
package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.net.entity.result.WeatherResult;
import com.yc.gloryfitpro.ui.base.BaseView;

public interface WeatherView extends BaseView {
    void getWeatherResult(WeatherResult result);
}
