/*
 * Turns one stored sport record and its per-sample details into chart series, summary values and a
 * heart-rate zone breakdown. getSportHistoryData loads the record for a type and date and uses its
 * start date as the key for its detail samples. Only when samples exist does it run
 * updateItemData, then updateAltitudeData from GPS points, then the zone percentages, in that
 * order. Each item is named to the view by a DATA_TYPE constant and gets either showChartView plus
 * showMaxAndAvgValue, or hideItemView when it has no usable samples. Pace and speed are converted
 * from kilometre units when SPDao says km is not in use.
 */
package com.yc.gloryfitpro.presenter.main.sport;

import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryChartFragmentView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryChartFragmentPresenter extends BasePresenter<SportModelImpl, HistoryChartFragmentView> {
    private final static String TAG = "HistoryChartFragmentPresenter--";
    /**
     * Passed as the first argument of every view call below to say which chart item the call
     * targets.
     */
    public static final int DATA_TYPE_HEART_RATE = 0;
    public static final int DATA_TYPE_PACE = 1;
    public static final int DATA_TYPE_SPEED = 2;
    public static final int DATA_TYPE_FREQUENCY = 3;
    public static final int DATA_TYPE_SWIM_FREQUENCY = 4;
    public static final int DATA_TYPE_ALTITUDE = 5;

    public HistoryChartFragmentPresenter(SportModelImpl model, HistoryChartFragmentView view) {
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
        // The record's start date links it to its detail rows here, and to its GPS rows in
        // updateAltitudeData.
        String key = dataDao.getStartDate();
        List<RecordDetailDataDao> detailDataList = mModel.getSportHistoryRecordDetailData(key);
        // With no detail rows, no item is shown or hidden, and the view keeps whatever it
        // displayed before.
        if (detailDataList != null && detailDataList.size() > 0) {
            UteLog.i(TAG, "detailDataList=" + new Gson().toJson(detailDataList));
            updateItemData(dataDao, detailDataList);
            updateAltitudeData(dataDao);
            List<Integer> listData = calculationStatusPercentRate24(detailDataList);
            mView.showHeartRatePieChart(listData);
        }
    }


    /**
     * Walks the samples once and fills five series at the same time. Each sample's x value is its
     * time in seconds minus the first sample's time, and endTime becomes the last sample's offset
     * whichever series it feeds. For example, samples at 1000, 1005 and 1010 s give x values 0, 5
     * and 10 and an axis end of 10. A value of 0 or below is left out of its own series only.
     */
    private void updateItemData(SportDataDao dataDao, List<RecordDetailDataDao> detailDataList) {
        ArrayList<Entry> heartRateList = new ArrayList<>();
        ArrayList<Entry> paceList = new ArrayList<>();
        ArrayList<Entry> stepFrequencyList = new ArrayList<>();
        ArrayList<Entry> trashFrequencyList = new ArrayList<>();
        ArrayList<Entry> speedList = new ArrayList<>();
        // The record's stored max and average heart rate are shown as summaries; the samples
        // replace the max only when the stored one is 0 or below.
        int maxHeartRate = dataDao.getMaxHeart();
        dataDao.getMinHeart();
        int avgHeartRate = dataDao.getHeart();

        int livenessCount = 0;
        int heartRateMax = Integer.MIN_VALUE;
        int heartRateMin = Integer.MAX_VALUE;

        float paceMax = Integer.MIN_VALUE;
        float paceMin = Integer.MAX_VALUE;
        float paceAvg = 0;
        int paceCount = 0;

        int stepFrequencyMax = Integer.MIN_VALUE;
        int stepFrequencyMin = Integer.MAX_VALUE;
        int trashFrequencyMax = Integer.MIN_VALUE;
        int trashFrequencyMin = Integer.MAX_VALUE;
        int stepFrequencyTotal = 0;
        int stepFrequencyCount = 0;
        int trashFrequencyTotal = 0;
        int trashFrequencyCount = 0;

        float speedMax = Integer.MIN_VALUE;
        float speedMin = Integer.MAX_VALUE;
        float speedCount = 0;
        float speedTotal = 0;
        int startTime = 0;
        int endTime = 24 * 60;
        for (int i = 0; i < detailDataList.size(); i++) {
            RecordDetailDataDao realTimeDao = detailDataList.get(i);
            String startDate = realTimeDao.getTime();
            int heartRate = realTimeDao.getHeartRate();
            float pace = realTimeDao.getPace();
            int stepFrequency = realTimeDao.getStepFrequency();
            int trashFrequency = realTimeDao.getTrashFrequency();
            // Speed goes through SportUtil.getKmSpeed first, so the positive check and the
            // optional conversion below work on the km-based value.
            float speed = SportUtil.getKmSpeed(realTimeDao.getSpeed());
            int time = CalendarUtil.getSecond(startDate, "yyyyMMddHHmmss");
            if (i == 0) {
                startTime = time;
            }
            time = time - startTime;
            if (i == (detailDataList.size() - 1)) {
                endTime = time;
            }
            if (heartRate > 0) {
                livenessCount++;
                heartRateMax = Math.max(heartRateMax, heartRate);
                heartRateMin = Math.min(heartRateMin, heartRate);
                heartRateList.add(new Entry(time, heartRate));
            }
            if (pace > 0) {
                // The average pace comes from the record, not from the samples; it is reassigned
                // on each positive sample, always to the same value.
                paceAvg = dataDao.getPace();
                // Pace stays per kilometre when km units are set or the sport is a swim; otherwise
                // both sample and average are converted and then truncated by the int cast.
                if (!(SPDao.getInstance().isKmType() || SportUtil.isSwimSport(dataDao.getSportsType()))) {
                    pace = (int) Utils.kmPace2ylPace(pace);
                    paceAvg = (int) Utils.kmPace2ylPace(dataDao.getPace());
                }
                paceCount++;
                paceMax = Math.max(paceMax, pace);
                paceMin = Math.min(paceMin, pace);
                paceList.add(new Entry(time, pace));
            }
            if (stepFrequency > 0) {
                stepFrequencyCount++;
                stepFrequencyMax = Math.max(stepFrequencyMax, stepFrequency);
                stepFrequencyMin = Math.min(stepFrequencyMin, stepFrequency);
                stepFrequencyTotal = stepFrequencyTotal + stepFrequency;
                stepFrequencyList.add(new Entry(time, stepFrequency));
            }
            if (trashFrequency > 0) {
                trashFrequencyCount++;
                trashFrequencyMax = Math.max(trashFrequencyMax, trashFrequency);
                trashFrequencyMin = Math.min(trashFrequencyMin, trashFrequency);
                trashFrequencyTotal = trashFrequencyTotal + trashFrequency;
                trashFrequencyList.add(new Entry(time, trashFrequency));
            }
            if (speed > 0) {
                // Unlike pace, speed conversion depends only on the km setting, swims included.
                if (!SPDao.getInstance().isKmType()) {
                    speed = Utils.kmSpeed2ylSpeed(speed);
                }
                speedCount++;
                speedMax = Math.max(speedMax, speed);
                speedMin = Math.min(speedMin, speed);
                speedTotal = speedTotal + speed;
                speedList.add(new Entry(time, speed));
            }
        }

        if (livenessCount > 0) {
            if (maxHeartRate <= 0) {
                maxHeartRate = heartRateMax;
            }
            // The y axis tops out at the max heart rate, and the x axis runs from 0 to endTime.
            mView.showChartView(DATA_TYPE_HEART_RATE, heartRateList, 0, endTime, maxHeartRate);
            mView.showMaxAndAvgValue(DATA_TYPE_HEART_RATE, String.valueOf(maxHeartRate), String.valueOf(avgHeartRate));
        } else {
            mView.hideItemView(DATA_TYPE_HEART_RATE);
        }

        if (paceCount > 0) {
            // the fastest pace is the smallest value
            String min = SportUtil.getMinutePace((int) paceMin);
            String avgStr = SportUtil.getMinutePace((int) paceAvg);
            // The chart top is the slowest pace, while the summary shows the fastest pace and the
            // record's average, both formatted by SportUtil.getMinutePace.
            mView.showChartView(DATA_TYPE_PACE, paceList, 0, endTime, (int) paceMax);
            mView.showMaxAndAvgValue(DATA_TYPE_PACE, min, avgStr);
        } else {
            mView.hideItemView(DATA_TYPE_PACE);
        }
        if (stepFrequencyCount > 0) {
            // Integer division truncates, so a total of 350 over 3 samples gives 116; the swim
            // frequency average below works the same way.
            int avg = stepFrequencyTotal / stepFrequencyCount;
            mView.showChartView(DATA_TYPE_FREQUENCY, stepFrequencyList, 0, endTime, stepFrequencyMax);
            mView.showMaxAndAvgValue(DATA_TYPE_FREQUENCY, String.valueOf(stepFrequencyMax), String.valueOf(avg));
        } else {
            mView.hideItemView(DATA_TYPE_FREQUENCY);
        }
        if (trashFrequencyCount > 0) {
            int avg = trashFrequencyTotal / trashFrequencyCount;
            mView.showChartView(DATA_TYPE_SWIM_FREQUENCY, trashFrequencyList, 0, endTime, trashFrequencyMax);
            mView.showMaxAndAvgValue(DATA_TYPE_SWIM_FREQUENCY, String.valueOf(trashFrequencyMax), String.valueOf(avg));
        } else {
            mView.hideItemView(DATA_TYPE_SWIM_FREQUENCY);
        }

        if (speedCount > 0) {
            // The average is rounded to two decimals by Utils.roundingToFloat; the max is shown
            // unrounded and is truncated to an int only for the chart top.
            float avg = Utils.roundingToFloat(2, speedTotal / speedCount);
            mView.showChartView(DATA_TYPE_SPEED, speedList, 0, endTime, (int) speedMax);
            mView.showMaxAndAvgValue(DATA_TYPE_SPEED, String.valueOf(speedMax), String.valueOf(avg));
        } else {
            mView.hideItemView(DATA_TYPE_SPEED);
        }
    }


    /**
     * Builds the altitude series from the record's GPS rows rather than the detail samples, so its
     * time axis starts and ends at different points from the other items.
     */
    private void updateAltitudeData(SportDataDao dataDao) {
        int maxAltitude = Integer.MIN_VALUE;
        int minAltitude = Integer.MAX_VALUE;
        ArrayList<Entry> altitudeList = new ArrayList<>();
        List<GPSDataDao> gpsDaoList = mModel.getSportHistoryGpsData(dataDao.getStartDate());
        int altitudeCount = 0;
        int startTime = 0;
        int endTime = 24 * 60;
        for (int i = 0; i < gpsDaoList.size(); i++) {
            GPSDataDao realTimeDao = gpsDaoList.get(i);
            int altitude = realTimeDao.getAltitude();
            // Points with altitude 0 are skipped entirely; x is seconds since the first charted
            // point, and the axis ends at the last charted one.
            if (altitude != 0) {
                altitudeCount++;
                String startDate = realTimeDao.getStartTime();
                int time = CalendarUtil.getSecond(startDate, "yyyyMMddHHmmss");
                if (altitudeCount == 1) {
                    startTime = time;
                }
                time = time - startTime;
                endTime = time;
                altitudeList.add(new Entry(time, altitude));
                maxAltitude = Math.max(maxAltitude, altitude);
                minAltitude = Math.min(minAltitude, altitude);
            }

        }
        if (altitudeCount > 0) {
            mView.showChartView(DATA_TYPE_ALTITUDE, altitudeList, 0, endTime, maxAltitude);
            // The second summary slot, which holds the average for the other items, receives the
            // minimum altitude here.
            mView.showMaxAndAvgValue(DATA_TYPE_ALTITUDE, String.valueOf(maxAltitude), String.valueOf(minAltitude));
        } else {
            mView.hideItemView(DATA_TYPE_ALTITUDE);
        }
    }

    /**
     * Counts samples per heart-rate zone and turns the five counts into whole percentages via
     * Utils.getPercentList. At age 30 the limit is 190: zone 1 covers rates above 95 up to 114,
     * and zone 5 covers rates above 169.1 up to 190. A rate of 100 therefore counts in zone 1,
     * while a rate of 95 or less, or above 190, counts in no zone.
     */
    private List<Integer> calculationStatusPercentRate24(List<RecordDetailDataDao> list) {
        UteLog.e(TAG,"心率 list ="+new Gson().toJson(list));
        List<Integer> listPercent = new ArrayList<>();

        List<Double> dListPercent = new ArrayList<>();
        List<Integer> rateList = new ArrayList<>();


        // For a null or empty list, rateList stays empty, so the size check below fails and an
        // empty list is returned rather than five zeros.
        if(list!=null && list.size()>0){
            int currentAge = SPDao.getInstance().getPersonageAge();
            // heart-rate zones are fractions of 220 minus age
            int maxHeart = 220 -currentAge;

            int p1 =0;
            int p2 =0;
            int p3 =0;
            int p4 =0;
            int p5 =0;
            for(int i=0;i<list.size();i++){
                int rate = list.get(i).getHeartRate();
                if((float)rate>0.5f*maxHeart && (float)rate <=0.6f*maxHeart){
                    p1++;
                }else if((float)rate>0.6f*maxHeart && (float)rate <=0.7f*maxHeart){
                    p2++;
                }else if((float)rate>0.7f*maxHeart && (float)rate <=0.79f*maxHeart){
                    p3++;
                }else if((float)rate>0.79f*maxHeart && (float)rate <=0.89f*maxHeart){
                    p4++;
                }else if((float)rate>0.89f*maxHeart && rate<=maxHeart){
                    p5++;
                }
            }

            rateList.add(p1);
            rateList.add(p2);
            rateList.add(p3);
            rateList.add(p4);
            rateList.add(p5);

            dListPercent = Utils.getPercentList(rateList,0);
            UteLog.e(TAG,"最大余额法 得到结果 = "+dListPercent);
        }

        // If getPercentList returns fewer values than the five counts, five zeros are returned;
        // otherwise each percentage is truncated to an int.
        if(dListPercent.size()< rateList.size()){
            for(int i=0;i<rateList.size();i++){
                listPercent.add(0);
            }
            return listPercent;
        }else{
            for(double data:dListPercent){
                listPercent.add((int)data);
            }
            return listPercent;
        }



    }

    /**
     * Changes the first largest element by size minus 100, so if size is the current total, the
     * total becomes 100. For example, size 102 with {50, 30, 22} turns 50 into 48, and size 100
     * changes nothing.
     */
    private void calculatePercent(int size, int[] array) {
        if (size == 100) {
            return;
        }
        int max = array[0];
        for (int i = 0; i < array.length; i++) {
            if (array[i] > max) {
                max = array[i];
            }
        }

        int differValue = size - 100;
        for (int i = 0; i < array.length; i++) {
            if (max == array[i]) {
                array[i] = array[i] - differValue;
                return;
            }
        }

    }


}
