/*
 * Fills the share page in one synchronous pass. It sets the header time and distance and a
 * four-row grid, then builds the charts by delegating to a HistoryChartFragmentPresenter on the
 * same model and view, and finally shows the route or its absence. screenShotImage is separate: it
 * reads the views' measured sizes, so it only gives a full picture once they have been laid out.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.ShareDataFragmentView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.ArrayList;
import java.util.List;

/* The share page: the workout's header, detail grid, charts and route, and the one image made of them */
public class ShareDataFragmentPresenter extends BasePresenter<SportModelImpl, ShareDataFragmentView> {

    public ShareDataFragmentPresenter(SportModelImpl model, ShareDataFragmentView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void getSportHistoryData(int type, String date) {
        SportDataDao dataDao = mModel.getSportHistoryData(type, date);
        // When the workout is missing, none of the page's parts are filled.
        if (dataDao == null) {
            return;
        }
        mView.showDataTime(SportUtil.formatStartDate(dataDao.getStartDate()));
        mView.showDataValue(SportUtil.formatDistance(dataDao.getDistance()), SportUtil.getDistanceUnit());
        StringUtil s = StringUtil.getInstance();
        List<SportHistoryDetailItemData> items = new ArrayList<>();
        // Rows appear in the order duration, calories, average pace, average heart rate. Duration
        // gets an empty unit string, and pace gets "/" plus the distance unit.
        items.add(new SportHistoryDetailItemData(s.getStringResources(R.string.sport_duration), SportUtil.formatDuration(dataDao.getDuration()), ""));
        items.add(new SportHistoryDetailItemData(s.getStringResources(R.string.sport_calories), String.valueOf(Math.round(dataDao.getCalories())), s.getStringResources(R.string.unit_kcal)));
        items.add(new SportHistoryDetailItemData(s.getStringResources(R.string.sport_avg_pace), SportUtil.formatPace(dataDao.getPace()), "/" + SportUtil.getDistanceUnit()));
        items.add(new SportHistoryDetailItemData(s.getStringResources(R.string.sport_avg_heart_rate), String.valueOf(dataDao.getHeart()), s.getStringResources(R.string.unit_bpm)));
        mView.showDataList(items);
        // the charts are the chart page's, drawn on this page's views
        new HistoryChartFragmentPresenter(mModel, mView).getSportHistoryData(type, date);
        // GPS points are fetched only when the model reports they exist. Otherwise the view
        // receives hasGps false and a null list.
        boolean hasGps = mModel.queryIfIsExistGpsData(dataDao.getStartDate());
        mView.onQueryGpsDataResult(hasGps, dataDao, hasGps ? mModel.getSportHistoryGpsData(dataDao.getStartDate()) : null);
    }

    /* the map picture (mapHeight high, when there is one) above the pictures of the detail, charts and logo views */
    public Bitmap screenShotImage(Bitmap mapBmp, int mapHeight, View detail, View chart, View logo) {
        // Every part takes the detail view's width: the map bitmap is scaled into width by
        // mapHeight, while the other views draw at their own size.
        int width = detail.getWidth();
        // The height is the sum of the parts. For example, map 400 + detail 600 + chart 500 + logo
        // 100 gives 1600 px. The map counts only when a bitmap is given.
        int height = (mapBmp != null ? mapHeight : 0) + detail.getHeight() + chart.getHeight() + logo.getHeight();
        // Math.max(1, …) keeps createBitmap from rejecting a zero size when the views have not
        // been laid out yet.
        Bitmap result = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Filled white first, so transparent parts of the views come out white in the image.
        canvas.drawColor(Color.WHITE);
        int top = 0;
        if (mapBmp != null) {
            canvas.drawBitmap(mapBmp, null, new Rect(0, 0, width, mapHeight), null);
            top = mapHeight;
        }
        for (View view : new View[]{detail, chart, logo}) {
            // Each view draws from its own origin. The canvas is therefore shifted down by the
            // running top and restored after each view, so the shifts do not add up.
            canvas.save();
            canvas.translate(0, top);
            view.draw(canvas);
            canvas.restore();
            top += view.getHeight();
        }
        return result;
    }
}
