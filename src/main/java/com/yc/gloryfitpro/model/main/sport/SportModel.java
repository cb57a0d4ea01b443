/*
 * Declares sport-record storage and device workout settings for the sport screens. The queries by
 * sport type and sport ID return stored sport, record-detail and GPS rows directly, and one GPS
 * query is also offered through an observer. The save and update methods write lists and a summary
 * report. The device-setting methods report through a Boolean or Response observer registered in
 * the caller's CompositeDisposable.
 */
package com.yc.gloryfitpro.model.main.sport;

import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public interface SportModel {

    public String getSportData(int typeId);
    public SportDataDao getSportHistoryData(int typeId, String sportID);
    public List<SportDataDao> getSportHistoryData(int typeId);
    public List<RecordDetailDataDao> getSportHistoryRecordDetailData(String sportID);
    public List<GPSDataDao> getSportHistoryGpsData(String sportID);
    /**
     * Observer-based variant of the GPS query above, keyed by a training ID instead of a sport ID.
     */
    public void getSportHistoryGpsData(CompositeDisposable compositeDisposable, String trainingId, DisposableObserver<Response<List<GPSDataDao>>> observer);
    boolean queryIfIsExistGpsData(String trainingId);

    public void saveSportData(List<SportDataDao> listSportDao);
    public void saveGpsData(List<GPSDataDao> listGpsDao);
    public void saveRecordDetail(List<RecordDetailDataDao> listRecordDetailDao);
    public void updateSportData(RecordSummaryReport bean);
    public void setDeviceOperator(DeviceOperatorConfig config,CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
    public void getDeviceOperatorState(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> observer);
    public void setHeartRateZone(HeartRateZonConfig heartRateZonConfig,CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
    public void setWorkOutManageInfo(WorkOutManageInfo workOutManageInfo,CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);
    public void setWorkoutRealTimeData(WorkoutRealTimeData workoutRealTimeData,CompositeDisposable compositeDisposable, DisposableObserver<Boolean> observer);

}
