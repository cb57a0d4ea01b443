/*
 * Uploads locally stored step, sleep, heart-rate, oxygen, mood/pressure/fatigue and workout
 * records to the server. startUploadData posts a message to a private HandlerThread, which runs
 * the six category uploads in a fixed order and then schedules a download ten seconds later. For
 * each category, a cutoff date comes from SPDao or, when none is saved, from a blocking server
 * query. History rows after that cutoff are grouped into per-day beans, and the network call is
 * skipped when the payload equals the copy saved after the last successful upload. Steps, sleep,
 * oxygen and mood are posted directly through UploadModelImpl. Heart rate and workouts are first
 * written as one JSON file per day, put to OSS with STS credentials decoded by parseStsKey, and
 * posted as object paths only after every put of the batch succeeds. That batch state lives in
 * fields that OSS callbacks update while holding the presenter's lock.
 */
package com.yc.gloryfitpro.presenter.upload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.upload.UploadModelImpl;
import com.yc.gloryfitpro.net.entity.request.GetStsKeyRequest;
import com.yc.gloryfitpro.net.entity.request.upload.HeartRateOssData;
import com.yc.gloryfitpro.net.entity.request.upload.SportOssData;
import com.yc.gloryfitpro.net.entity.request.upload.SportUploadOssRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadHeartRateRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadMoodRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadOssRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadOxygenRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadSleepRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadSportRequest;
import com.yc.gloryfitpro.net.entity.request.upload.UploadStepsRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetStsKeyResult;
import com.yc.gloryfitpro.net.entity.result.upload.BaseSportDataUploadResult;
import com.yc.gloryfitpro.net.exceptions.ApiException;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.CountDownLatchUtil;
import com.yc.gloryfitpro.utils.LoginUtil;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.utesdk.ble.open.DeviceMode;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps per-category cutoff dates and OSS batch state across runs, so callers go through
 * getInstance and share one worker thread and one set of saved lists.
 */
public class UploadSportDataPresenter {
    private static final String TAG = "UploadSportDataPresenter--";
    /**
     * Created lazily by getInstance on the first call.
     */
    private static UploadSportDataPresenter instance = null;
    /**
     * Every model request below is registered here; this class never disposes or clears it.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Bound to the worker looper in initHandler. Upload and download messages both run on that
     * single thread, so two upload runs are handled one after the other rather than at the same
     * time.
     */
    private Handler childHandler;
    /**
     * Step cutoff passed to filterDate. Each run overwrites it with the SPDao date or the server's
     * date. It starts at CalendarUtil.getCalendar(-365) and is never reset, so a run whose server
     * lookup returns no date keeps the value left by the previous run.
     */
    private String lastStepDate = CalendarUtil.getCalendar(-365);//最后一天的日期
    /**
     * The following fields play the same cutoff role for sleep, heart rate, oxygen,
     * mood/pressure/fatigue and workouts, with the same carry-over between runs.
     */
    private String lastSleepDate = CalendarUtil.getCalendar(-365);//最后一天的日期
    private String lastHeartRateDate = CalendarUtil.getCalendar(-365);//最后一天的日期
    private String lastOxygenDate = CalendarUtil.getCalendar(-365);//最后一天的日期
    private String lastMoodDate = CalendarUtil.getCalendar(-365);//最后一天的日期
    private String lastSportDate = CalendarUtil.getCalendar(-365);//最后一天的日期
    /**
     * Every OSS put targets this bucket, and it also prefixes the object paths that
     * realUploadHeartRateData and realUploadSportData send to the server.
     */
    private String bucketName = "ram-ute-app";// Bucket 命名

    /**
     * Message codes handled by childHandler: UPLOAD_MSG runs all six uploads and DOWNLOAD_MSG
     * starts the download presenter.
     */
    public final int UPLOAD_MSG = 2;
    public final int DOWNLOAD_MSG = 3;

    /**
     * Number of heart-rate files whose OSS put has succeeded in the current batch.
     * startUploadHeartRateData resets it, and it is compared with uploadOssRequestList.size()
     * while holding the presenter's lock.
     */
    private int uploadHeartRateCount = 0;
    /**
     * One entry per day file written by saveJsonFile. The key-building loop and
     * realUploadHeartRateData both walk it in insertion order.
     */
    private List<UploadOssRequest> uploadOssRequestList = new ArrayList<>();
    /**
     * Per-day heart-rate payloads of the current run. Its Gson JSON is compared for the duplicate
     * check and is saved to SPDao after a successful post.
     */
    private List<HeartRateOssData> heartRateOssDataList = new ArrayList<>();
    /**
     * Success counter for the workout batch, used the same way as uploadHeartRateCount.
     */
    private int uploadSportCount = 0;
    /**
     * Per-day workout payloads, with the same duplicate-check role as heartRateOssDataList.
     */
    private List<SportOssData> sportOssDataList = new ArrayList<>();
    /**
     * One entry per workout day file, carrying that day's step, distance and calorie totals for
     * realUploadSportData.
     */
    private List<SportUploadOssRequest> sportUploadOssRequestList = new ArrayList<>();

    /**
     * Source of local history rows and of every server call made here.
     */
    private UploadModelImpl uploadModel = null;

    /**
     * Builds the model and starts a new HandlerThread, so each construction owns its own worker
     * thread.
     */
    public UploadSportDataPresenter() {
        uploadModel = new UploadModelImpl();
        initHandler();
    }

    /**
     * Returns the shared presenter, constructing it on the first call.
     */
    public static UploadSportDataPresenter getInstance() {
        if (instance == null) {
            instance = new UploadSportDataPresenter();
        }
        return instance;
    }

    /**
     * Starts the worker thread and binds childHandler to its looper. Because handleMessage runs
     * there, the category uploads can block on server date lookups without stalling the main
     * thread.
     */
    private void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        childHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == UPLOAD_MSG) {
                    // isOnMainThread reports false here because this code runs on the worker
                    // looper.
                    UteLog.i(TAG, "开始上传 =" + Thread.currentThread().getId() + "," + UploadSportDataPresenter.this.isOnMainThread());
                    // The uploads run in this fixed order. Each returns once its request is sent
                    // or skipped, but its network and OSS callbacks may still be pending when the
                    // next category starts.
                    uploadStepsData();
                    uploadSleepData();
                    uploadHeartRateData();
                    uploadOxygenData();
                    uploadMoodData();

                    uploadSportData();

                    // Queues the download 10 * 1000 ms, i.e. ten seconds, later on the same worker
                    // thread, whatever the outcome of the uploads.
                    childHandler.sendEmptyMessageDelayed(DOWNLOAD_MSG, 10 * 1000);
                } else if (msg.what == DOWNLOAD_MSG) {
                    // Download work is handed to DownloadSportDataPresenter's shared instance.
                    DownloadSportDataPresenter.getInstance().startDownloadData();
                }
            }
        };
    }

    /**
     * Public entry point. It returns at once unless SPDao reports a logged-in user. Otherwise it
     * only posts UPLOAD_MSG, so it returns at once and the work happens on the worker thread.
     */
    public void startUploadData() {
        //判断是否登录
        if (!SPDao.getInstance().isLogin()) {
            UteLog.e(TAG, "未登录，不上传");
            return;
        }

        childHandler.sendEmptyMessage(UPLOAD_MSG);
    }


    /**
     * 上传计步数据
     */
    private void uploadStepsData() {
        UteLog.e(TAG, "上传数据 计步");
        // Full local step history. Each row carries its day in getCalendar and a 'yyyy-MM-dd
        // HH:mm' time in getCalendarTime.
        List<StepNormalDayDao> stepHistoryData = uploadModel.getStepHistoryData();
        UteLog.i(TAG, "所有计步数据=" + new Gson().toJson(stepHistoryData));

        //封装数据
        List<UploadStepsRequest.DatasBean> datasBeanList = new ArrayList<>();//列表，表示有多天的数据
        List<UploadStepsRequest.DatasBean.StepArrayBean> stepArrayBeanList = new ArrayList<>();//每天的列表，表示一天有多小时的数据
        // With a null or empty history no days are grouped, but the request below is still built
        // with an empty datas list and still goes through the duplicate check and upload.
        if (stepHistoryData != null && stepHistoryData.size() > 0) {
            //判断是否需要上传，看看上次上传到哪里
            String lastDateSp = SPDao.getInstance().getUploadStepCalendar();
            UteLog.i(TAG, "lastDateSp 计步=" + lastDateSp);
            if (TextUtils.isEmpty(lastDateSp)) {
                //如果并未上传过数据，就需要获取服务器的时间，作为上次上传的日期
                uploadModel.getStepLastUpdateCalendar(mCompositeDisposable, new BaseDisposableObserver<BaseSportDataUploadResult>() {
                    @Override
                    public void onNext(BaseSportDataUploadResult baseSportDataUpdloadResult) {
                        UteLog.i(TAG, "上次日期 计步=" + new Gson().toJson(baseSportDataUpdloadResult));
                        // A flag of 1 is the success value checked throughout this class. Any
                        // other flag, or an empty lastdate, leaves lastStepDate unchanged.
                        if (baseSportDataUpdloadResult.getFlag() == 1) {
                            String lastdate = baseSportDataUpdloadResult.getRet().getLastdate();
                            if (!TextUtils.isEmpty(lastdate)) {
                                // conversionDateFormat is also applied before the cutoff is saved
                                // to SPDao, so the server date and the saved date reach filterDate
                                // in the same format.
                                lastStepDate = CalendarUtil.conversionDateFormat(lastdate);
                            }
                        }

                        CountDownLatchUtil.getInstance().myCountDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CountDownLatchUtil.getInstance().myCountDown();
                    }
                });

                // Waits on the shared latch helper until the observer above counts down, so the
                // filter below uses the server's date when one was returned. The count-down is
                // placed in onNext, after the date may have been updated, and in onError.
                CountDownLatchUtil.getInstance().myWait();
            } else {
                // A saved cutoff skips the server lookup and the wait entirely.
                lastStepDate = lastDateSp;
            }

            UteLog.i(TAG, "lastDate = " + lastStepDate);

            // Days are closed by comparing each row's date with the next row's date, so same-day
            // rows must be adjacent. For example, dates D1, D1, D2 give one D1 entry with two
            // hourly items and one D2 entry, while D1, D2, D1 would give two separate D1 entries.
            int size = stepHistoryData.size();
            int totalSteps = 0;
            int totalDistances = 0;
            int totalCalories = 0;
            for (int i = 0; i < size; i++) {
                StepNormalDayDao stepNormalDayDao = stepHistoryData.get(i);
                String calendar = stepNormalDayDao.getCalendar();
                // Only rows whose date passes filterDate against the cutoff are packed. A skipped
                // row adds nothing to the totals and does not close a day.
                if (CalendarUtil.filterDate(calendar, lastStepDate)) {
                    String calendarTime = stepNormalDayDao.getCalendarTime();//包含日期的计步时间（yyyy-MM-dd HH:mm）
                    int step = stepNormalDayDao.getStep();
                    int distances = stepNormalDayDao.getDistance();
                    float calories = stepNormalDayDao.getCalories();

                    String nextCalendar;
                    // The last row has no successor, so it is compared with a value that no
                    // non-empty date equals, which always closes the final day.
                    if (i < size - 1) {
                        nextCalendar = stepHistoryData.get(i + 1).getCalendar();//最后一个没有下一个了
                    } else {
                        nextCalendar = "";
                    }

                    UploadStepsRequest.DatasBean.StepArrayBean stepArrayBean = new UploadStepsRequest.DatasBean.StepArrayBean();
                    // Reformats 'yyyy-MM-dd HH:mm' into 'yyyy-MM-dd-HH-mm', swapping the space and
                    // colon for dashes.
                    stepArrayBean.setTime(CalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd-HH-mm"));//这里很特殊，需要是这样的格式
                    stepArrayBean.setHourSteps(step);
                    stepArrayBean.setHourDistances(distances);
                    // Hourly calories are truncated to int, so 12.9 is sent as 12.
                    stepArrayBean.setHourCalories((int) calories);
                    stepArrayBeanList.add(stepArrayBean);

                    totalSteps += step;
                    totalDistances += distances;
                    // The compound assignment casts back to int after each addition. With hourly
                    // values 2.7 and 3.6 the day total goes 2, then (int)(2 + 3.6) = 5, which
                    // matches the sum of the truncated hourly values.
                    totalCalories += calories;

                    if (!calendar.equals(nextCalendar)) {
                        //日期不一样，说明上一个日期的计步记录结束了，需要封装一个对象了
                        UploadStepsRequest.DatasBean datasBean = new UploadStepsRequest.DatasBean();
                        // The day's date is reformatted with convertDateForm, and the three totals
                        // are sent as decimal strings.
                        datasBean.setDatetime(CalendarUtil.convertDateForm(calendar));
                        datasBean.setStepcount(totalSteps + "");
                        datasBean.setDistances(totalDistances + "");
                        datasBean.setCalories(totalCalories + "");
                        datasBean.setStepArray(stepArrayBeanList);
                        // The goal is read from SPDao for each closed day, so every day in the
                        // batch carries the same current target.
                        int todayStepsTarget = SPDao.getInstance().getTodayStepsTarget();
                        datasBean.setStepexpected(todayStepsTarget);
                        datasBeanList.add(datasBean);
                        UteLog.i(TAG, "一天汇总 计步=" + new Gson().toJson(datasBean));

                        //下一个日期记录的需要清空
                        stepArrayBeanList = new ArrayList<>();
                        totalSteps = 0;
                        totalDistances = 0;
                        totalCalories = 0;
                    }
                }
            }
        }

        UploadStepsRequest uploadStepsRequest = new UploadStepsRequest();
        uploadStepsRequest.setAppid(LoginUtil.getAppID());
        uploadStepsRequest.setOpenid(SPDao.getInstance().getOpenID());
        uploadStepsRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        // Colons are stripped from the last connected MAC, so AA:BB:CC:DD:EE:FF is sent as
        // AABBCCDDEEFF. The same account and device fields are filled in the same way in every
        // request below.
        uploadStepsRequest.setMac(SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
        uploadStepsRequest.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
        uploadStepsRequest.setOs("android");
        uploadStepsRequest.setDatas(datasBeanList);
        UteLog.i(TAG, "要上传的数据 计步=" + new Gson().toJson(uploadStepsRequest));
        //上传步骤一：对比有没有修改过一样的数据，如果有就不用上传了
        String lastUpLoadStepData = SPDao.getInstance().getUploadStepData();
        // The new request's toString() is compared with the text saved after the last flag-1
        // response, and equal text skips the call. That text is written only on success, so after
        // a failed upload the next run rebuilds and resends the same days.
        if (!TextUtils.isEmpty(lastUpLoadStepData) && lastUpLoadStepData.equals(uploadStepsRequest.toString())) {
            UteLog.i(TAG, "数据一致，不上传 计步=" + lastUpLoadStepData);
            return;
        }

        //上传
        uploadModel.uploadStep(uploadStepsRequest, mCompositeDisposable, new BaseDisposableObserver<BaseSportDataUploadResult>() {
            @Override
            public void onNext(BaseSportDataUploadResult baseSportDataUpdloadResult) {
                UteLog.i(TAG, "上传数据结果 计步=" + new Gson().toJson(baseSportDataUpdloadResult));
                // On success, the server's lastdate becomes the next cutoff and this request's
                // text becomes the duplicate reference. Nothing else changes either value.
                if (baseSportDataUpdloadResult.getFlag() == 1) {
                    String lastdate = baseSportDataUpdloadResult.getRet().getLastdate();
                    SPDao.getInstance().setUploadStepCalendar(CalendarUtil.conversionDateFormat(lastdate));
                    SPDao.getInstance().setUploadStepData(uploadStepsRequest.toString());
                }
            }
        });
    }

    /**
     * 上传睡眠数据
     */
    private void uploadSleepData() {
        UteLog.e(TAG, "上传数据 睡眠");
        // Local sleep history. Each row is one sleep segment with start and end timestamps in
        // seconds, a type and a duration.
        List<SleepInfoDao> sleepHistoryData = uploadModel.getSleepHistoryData();
        UteLog.i(TAG, "所有睡眠数据=" + new Gson().toJson(sleepHistoryData));

        //封装数据
        List<UploadSleepRequest.DatasBean> datasBeanList = new ArrayList<>();//列表，表示有多天的数据
        List<UploadSleepRequest.DatasBean.SleepArrayBean> sleepArrayBeanList = new ArrayList<>();//每天的列表，表示一天有多小时的数据
        // Follows the same cutoff, grouping, duplicate-check and upload steps as the step upload,
        // using the sleep-specific SPDao keys.
        if (sleepHistoryData != null && sleepHistoryData.size() > 0) {
            //判断是否需要上传，看看上次上传到哪里
            String lastDateSp = SPDao.getInstance().getUploadSleepCalendar();
            UteLog.i(TAG, "lastDateSp 睡眠=" + lastDateSp);
            if (TextUtils.isEmpty(lastDateSp)) {
                //如果并未上传过数据，就需要获取服务器的时间，作为上次上传的日期
                uploadModel.getSleepLastUpdateCalendar(mCompositeDisposable, new BaseDisposableObserver<BaseSportDataUploadResult>() {
                    @Override
                    public void onNext(BaseSportDataUploadResult baseSportDataUpdloadResult) {
                        UteLog.i(TAG, "上次日期 睡眠=" + new Gson().toJson(baseSportDataUpdloadResult));
                        if (baseSportDataUpdloadResult.getFlag() == 1) {
                            String lastdate = baseSportDataUpdloadResult.getRet().getLastdate();
                            if (!TextUtils.isEmpty(lastdate)) {
                                lastSleepDate = CalendarUtil.conversionDateFormat(lastdate);
                            }
                        }

                        CountDownLatchUtil.getInstance().myCountDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CountDownLatchUtil.getInstance().myCountDown();
                    }
                });

                // Both observer callbacks call myCountDown, and onNext does so after any update to
                // lastSleepDate, so this wait pairs with either outcome of the lookup.
                CountDownLatchUtil.getInstance().myWait();
            } else {
                lastSleepDate = lastDateSp;
            }

            UteLog.i(TAG, "lastSleepDate = " + lastSleepDate);

            // The four sums and the day's first time collect values for the current day and are
            // reset when that day closes.
            int size = sleepHistoryData.size();
            int deepSum = 0;
            int shallowSum = 0;
            int activeTime = 0;
            int REM = 0;
            // -1 means the current day has not yet recorded its first row's time.
            int startTimeData = -1;//需要默认一个-1
            for (int i = 0; i < size; i++) {
                SleepInfoDao sleepInfoDao = sleepHistoryData.get(i);
                String calendar = sleepInfoDao.getCalendar();
                if (CalendarUtil.filterDate(calendar, lastSleepDate)) {
                    String calendarTime = sleepInfoDao.getCalendarTime();
                    int startTime = sleepInfoDao.getStartTime();
                    int endTime = sleepInfoDao.getEndTime();
                    int type = sleepInfoDao.getSleepType();
                    boolean isSnooze = sleepInfoDao.getIsSnooze();
                    int sleepTime = sleepInfoDao.getSleepTime();
                    // The first row's getTime() for the day becomes s_start_time and the last
                    // row's becomes s_end_time.
                    int startTimeDataDao = sleepInfoDao.getTime();

                    String nextCalendar;
                    if (i < size - 1) {
                        nextCalendar = sleepHistoryData.get(i + 1).getCalendar();//最后一个没有下一个了
                    } else {
                        nextCalendar = "";
                    }

                    UploadSleepRequest.DatasBean.SleepArrayBean sleepArrayBean = new UploadSleepRequest.DatasBean.SleepArrayBean();
                    // Multiplying by 1000L forces long arithmetic, so a seconds value around 1.7
                    // billion becomes milliseconds without int overflow. The raw seconds are also
                    // sent unchanged as the timestamps below.
                    sleepArrayBean.setStartTime(CalendarUtil.formatDateTime(startTime * 1000L, 14));//这里很特殊，需要是这样的格式
                    sleepArrayBean.setEndTime(CalendarUtil.formatDateTime(endTime * 1000L, 14));//这里很特殊，需要是这样的格式
                    sleepArrayBean.setStartTimestamp(startTime);
                    sleepArrayBean.setEndTimestamp(endTime);
                    sleepArrayBean.setSnooze(isSnooze);
                    sleepArrayBean.setSleepType(type);
                    sleepArrayBean.setCalendarTime(calendarTime);
                    sleepArrayBeanList.add(sleepArrayBean);

                    // Types 2, 1, 3 and 4 add to deep, light, awake and REM. Any other type is
                    // still listed in sleepArray but counted in no sum.
                    if (type == 2) {
                        deepSum += sleepTime;
                    } else if (type == 1) {
                        shallowSum += sleepTime;
                    } else if (type == 3) {
                        activeTime += sleepTime;
                    } else if (type == 4) {
                        REM += sleepTime;
                    }
                    
                    // Only the first row of the day sets the start time, and later rows leave it
                    // unchanged.
                    if(startTimeData == -1){
                        startTimeData = startTimeDataDao;
                    }

                    if (!calendar.equals(nextCalendar)) {
                        //日期不一样，说明上一个日期的记录结束了，需要封装一个对象了
                        int S_sum;//睡眠总时长
                        //如果平台为REALTEK 平台时，S_sum总时长求和值包含清醒时长
                        if (DevicePlatform.getInstance().isRKPlatform()) {
                            // With deep 120, light 200, REM 60 and awake 20, this branch gives 400
                            // and the other branch gives 380.
                            S_sum = deepSum + shallowSum + REM + activeTime;
                        } else {
                            S_sum = deepSum + shallowSum + REM; //睡眠总时长，sum 为 deep + shallow + REM
                        }

                        int s_algo ;
                        // s_algo is 0 only on the RK platform when isHasFunction_8(32) returns
                        // false. Every non-RK device, and an RK device for which that check
                        // returns true, sends 1.
                        if(DeviceMode.isHasFunction_8(32)|| !DevicePlatform.getInstance().isRKPlatform()){
                            //精准睡眠
                            s_algo = 1;
                        }else {
                            s_algo = 0;
                        }
                        UploadSleepRequest.DatasBean datasBean = new UploadSleepRequest.DatasBean();
                        datasBean.setDatetime(CalendarUtil.convertDateForm(calendar));
                        // s_type is set to 1 for every day built here.
                        datasBean.setS_type(1);
                        datasBean.setS_algo(s_algo);
                        datasBean.setS_sum(S_sum);
                        datasBean.setS_start_time(startTimeData);
                        // The end time is the getTime() of the row that closed the day.
                        datasBean.setS_end_time(startTimeDataDao);
                        datasBean.setS_active_time(activeTime);//清醒
                        datasBean.setS_deep(deepSum);
                        datasBean.setS_light(shallowSum);
                        datasBean.setREM(REM);
                        datasBean.setSleepArray(sleepArrayBeanList);
                        datasBeanList.add(datasBean);
                        UteLog.i(TAG, "睡眠一天汇总=" + new Gson().toJson(datasBean));

                        //下一个日期记录的需要清空
                        sleepArrayBeanList = new ArrayList<>();
                        deepSum = 0;
                        shallowSum = 0;
                        activeTime = 0;
                        REM = 0;
                        startTimeData = -1;
                    }
                }
            }
        }

        UploadSleepRequest uploadSleepRequest = new UploadSleepRequest();
        uploadSleepRequest.setAppid(LoginUtil.getAppID());
        uploadSleepRequest.setOpenid(SPDao.getInstance().getOpenID());
        uploadSleepRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        uploadSleepRequest.setMac(SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
        uploadSleepRequest.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
        uploadSleepRequest.setOs("android");
        uploadSleepRequest.setDatas(datasBeanList);
        UteLog.i(TAG, "要上传的数据 睡眠=" + new Gson().toJson(uploadSleepRequest));

        //上传步骤一：对比有没有修改过一样的数据，如果有就不用上传了
        String lastUploadSleepData = SPDao.getInstance().getUploadSleepData();
        if (!TextUtils.isEmpty(lastUploadSleepData) && lastUploadSleepData.equals(uploadSleepRequest.toString())) {
            UteLog.i(TAG, "数据一致，不上传 睡眠=" + lastUploadSleepData);
            return;
        }

        //上传
        uploadModel.uploadSleep(uploadSleepRequest, mCompositeDisposable, new BaseDisposableObserver<BaseSportDataUploadResult>() {
            @Override
            public void onNext(BaseSportDataUploadResult baseSportDataUpdloadResult) {
                UteLog.i(TAG, "上传数据结果 睡眠=" + new Gson().toJson(baseSportDataUpdloadResult));
                if (baseSportDataUpdloadResult.getFlag() == 1) {
                    String lastdate = baseSportDataUpdloadResult.getRet().getLastdate();
                    SPDao.getInstance().setUploadSleepCalendar(CalendarUtil.conversionDateFormat(lastdate));
                    SPDao.getInstance().setUploadSleepData(uploadSleepRequest.toString());
                }
            }
        });
    }

    /**
     * 上传心率数据
     */
    private void uploadHeartRateData() {
        UteLog.e(TAG, "上传数据 心率");
        List<HeartRateInfoDao> heartRateHistoryData = uploadModel.getHeartRateHistoryData();
        // Both lists are fields because the OSS callbacks and realUploadHeartRateData read them
        // after this method returns. They are replaced with fresh lists at the start of each run.
        uploadOssRequestList = new ArrayList<>();
        heartRateOssDataList = new ArrayList<>();
        UteLog.i(TAG, "所有心率数据=" + new Gson().toJson(heartRateHistoryData));

        // The whole heart-rate path, including the OSS batch, runs only when local history exists.
        // With no rows, nothing is built or sent.
        if (heartRateHistoryData != null && heartRateHistoryData.size() > 0) {
            //判断是否需要上传，看看上次上传到哪里
            String lastDateSp = SPDao.getInstance().getUploadHeartRateCalendar();
            if (TextUtils.isEmpty(lastDateSp)) {
                //如果并未上传过数据，就需要获取服务器的时间，作为上次上传的日期
                uploadModel.getHeartRateLastUpdateCalendar(mCompositeDisposable, new BaseDisposableObserver<BaseSportDataUploadResult>() {
                    @Override
                    public void onNext(BaseSportDataUploadResult baseSportDataUpdloadResult) {
                        UteLog.i(TAG, "上次日期 心率=" + new Gson().toJson(baseSportDataUpdloadResult));
                        if (baseSportDataUpdloadResult.getFlag() == 1) {
                            String lastdate = baseSportDataUpdloadResult.getRet().getLastdate();
                            if (!TextUtils.isEmpty(lastdate)) {
                                lastHeartRateDate = CalendarUtil.conversionDateFormat(lastdate);
                            }
                        }

                        CountDownLatchUtil.getInstance().myCountDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CountDownLatchUtil.getInstance().myCountDown();
                    }
                });

                CountDownLatchUtil.getInstance().myWait();
            } else {
                lastHeartRateDate = lastDateSp;
            }

            UteLog.i(TAG, "lastHeartRateDate =" + lastHeartRateDate);

            // Holds one day's readings; a new instance is started after each day is closed.
            HeartRateOssData heartRateOssData = new HeartRateOssData();
            List<HeartRateOssData.ValueBean> valueBeanList = new ArrayList<>();
            int size = heartRateHistoryData.size();
            for (int i = 0; i < size; i++) {
                HeartRateInfoDao heartRateInfoDao = heartRateHistoryData.get(i);
                String calendar = heartRateInfoDao.getCalendar();
                // Days are grouped by comparing with the next row's date, as in the step upload,
                // so same-day rows must be adjacent.
                if (CalendarUtil.filterDate(calendar, lastHeartRateDate)) {
                    String nextCalendar;
                    if (i < size - 1) {
                        nextCalendar = heartRateHistoryData.get(i + 1).getCalendar();//最后一个没有下一个了
                    } else {
                        nextCalendar = "";
                    }

                    HeartRateOssData.ValueBean valueBean = new HeartRateOssData.ValueBean();
                    int heartCount = heartRateInfoDao.getRate();
                    int time = heartRateInfoDao.getTime();
                    valueBean.setHeartCount(heartCount);
                    // The time of day comes from CalendarUtil.minToTime applied to getTime(), and
                    // the date from convertDateForm, so each reading carries its own day.
                    valueBean.setHeartTime(CalendarUtil.minToTime(time));
                    valueBean.setHeartDate(CalendarUtil.convertDateForm(calendar));
                    valueBean.setDynamicHeartRate(heartRateInfoDao.getDynamicHeartRate());
                    valueBean.setRestingHeartRate(heartRateInfoDao.getRestingHeartRate());
                    valueBean.setHeartRateAvg(heartRateInfoDao.getHeartRateAvg());
                    valueBean.setHeartRateMax(heartRateInfoDao.getHeartRateMax());
                    valueBean.setHeartRateMin(heartRateInfoDao.getHeartRateMin());
                    valueBeanList.add(valueBean);

                    if (!calendar.equals(nextCalendar)) {
                        //日期不一样，说明上一个日期的记录结束了，需要封装一个对象了
                        heartRateOssData.setValue(valueBeanList);
                        // Each closed day is kept for the duplicate check and written to disk by
                        // saveJsonFile, which also queues it for OSS.
                        heartRateOssDataList.add(heartRateOssData);

                        //每天生成一个json文件
                        saveJsonFile(heartRateOssData.toString(), calendar);

                        //下一个日期记录的需要清空
                        valueBeanList = new ArrayList<>();
                        heartRateOssData = new HeartRateOssData();
                    }
                }
            }

            // The reference is the Gson JSON of the day list saved after the last successful post,
            // not the request text used by the other categories.
            String uploadHeartRateData = SPDao.getInstance().getUploadHeartRateData();
            UteLog.i(TAG, "本次数据 心率=" + new Gson().toJson(heartRateOssDataList));
            UteLog.i(TAG, "上次数据 心率=" + uploadHeartRateData);
            // The upload is skipped only when a saved JSON exists, this run built at least one
            // day, and the JSON text of the whole list matches it exactly. A run in which every
            // row was filtered out still reaches startUploadHeartRateData.
            if (!TextUtils.isEmpty(uploadHeartRateData) && heartRateOssDataList.size() > 0) {
                boolean same = new Gson().toJson(heartRateOssDataList).equals(uploadHeartRateData);
                UteLog.i(TAG, "same=" + same);
                if (same) {
                    UteLog.i(TAG, "数据一致，不上传 心率=" + new Gson().toJson(heartRateOssDataList));
                    return;
                }
            }

            // The day files are written before this call, so they exist on disk whether or not the
            // batch later succeeds.
            startUploadHeartRateData();
        }
    }

    /**
     * 保存文件，文件格式是日期，例如：20210110.json
     */
    private void saveJsonFile(String saveString, String calendar) {
        // Files go under the app's external files directory in upload/hr/json and are named after
        // the row's day, so each date maps to one file path.
        String directPath = MyApplication.getContext().getExternalFilesDir("upload/hr/json/") + "/" + calendar + ".json";

        File file = new File(directPath);
        // A file left by an earlier run for the same date is deleted and written again with the
        // current content.
        if (file.exists()) {
            file.delete();
        }

        try {
            file.createNewFile();

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // getBytes() encodes with the platform default charset.
            fileOutputStream.write(saveString.getBytes());
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The request is queued even when writing threw, since the catch only prints the stack
        // trace, so the OSS put then uses whatever is at that path.
        UploadOssRequest uploadOssRequest = new UploadOssRequest();
        uploadOssRequest.setUploadFilePath(directPath);
        uploadOssRequest.setFileCalendar(calendar);
        uploadOssRequestList.add(uploadOssRequest);

    }

    /**
     * 开始上传数据
     */
    private void startUploadHeartRateData() {
        // The counter is reset before the credentials are fetched because every put in this batch
        // needs them, and a count left over from an earlier batch would break the completion
        // check.
        uploadHeartRateCount = 0;
        getStsKey();
    }

    //获取oss的key，也就是阿里云资源权限的账号密码
    private void getStsKey() {
        GetStsKeyRequest getStsKeyRequest = new GetStsKeyRequest();
        getStsKeyRequest.setAppid(LoginUtil.getAppID());
        getStsKeyRequest.setOpenid(SPDao.getInstance().getOpenID());
        getStsKeyRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        getStsKeyRequest.setNature("1");

        uploadModel.getStsKey(getStsKeyRequest, mCompositeDisposable, new BaseDisposableObserver<GetStsKeyResult>() {
            @Override
            public void onNext(GetStsKeyResult baseResult) {
                UteLog.d("getStskey 返回 flag = " + baseResult.getFlag());
                if (baseResult.getFlag() == 1) {
                    // The encrypted ret payload is decoded into the three credential strings
                    // before any file is put, and all days in the batch share them.
                    GetStsKeyResult.RetBean retBean = parseStsKey(baseResult.getRet());
                    uploadHeartRateFileToOss(retBean);
                } else {
                    // A non-1 flag is routed into onError, whose body is empty, so no puts start
                    // and the day list is not posted in this run.
                    onError(new ApiException(baseResult.getFlag(), baseResult.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Builds every day's object key and starts its put. With app name A, open id U, MAC
     * AABBCCDDEEFF and file date D, the key is A/bpm24/U/AABBCCDDEEFFD.json, with no separator
     * between the MAC and the date.
     */
    private void uploadHeartRateFileToOss(GetStsKeyResult.RetBean retBean) {
        // App name, open id and colon-free MAC are read once per batch and used in every key.
        String appName = StringUtil.getInstance().getStringResources(R.string.app_name);
        String openID = SPDao.getInstance().getOpenID();
        String mac = SPDao.getInstance().getLastConnectBleMac().replaceAll(":", "");

        for(int i = 0 ; i < uploadOssRequestList.size() ; i++){
            UploadOssRequest uploadOssRequest = uploadOssRequestList.get(i);
            uploadOssRequest.setObjectKey(appName + "/bpm24/" + openID + "/" + mac + uploadOssRequest.getFileCalendar() +  ".json");
            uploadHeartRateFileToOss(uploadOssRequest , retBean);
        }
    }

    /**
     * Creates an OSS client from the temporary STS credentials and puts one day's file
     * asynchronously; a new client is built for each file.
     */
    private void uploadHeartRateFileToOss(UploadOssRequest uploadOssRequest, GetStsKeyResult.RetBean retBean) {
        UteLog.i(TAG, "request=" + new Gson().toJson(uploadOssRequest));
        String objectKey = uploadOssRequest.getObjectKey();
        String accessKeyId = retBean.getAccessKeyId();
        String accessKeySecret = retBean.getAccessKeySecret();
        String securityToken = retBean.getSecurityToken();

        String endPoint = "https://oss-cn-shanghai.aliyuncs.com";
        // STS 临时授权模式使用 Sts Token 初始化
        OSSStsTokenCredentialProvider stsTokenCredentialProvider =
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        // The client allows up to five concurrent requests and two retries, with 15-second
        // connection and socket timeouts.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The client is built with the application context, so it does not hold an activity.
        OSSClient oss = new OSSClient(MyApplication.getMyApp(), endPoint, stsTokenCredentialProvider, conf);
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadOssRequest.getUploadFilePath());
        //完成回调
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Completion callbacks come from the OSS SDK, so the increment and check happen
                // under the presenter's lock. Only the put that brings the count up to the list
                // size calls realUploadHeartRateData, which therefore runs once per fully
                // successful batch.
                synchronized (UploadSportDataPresenter.this) {
                    uploadHeartRateCount++;
                    if(uploadHeartRateCount == uploadOssRequestList.size()){
                        realUploadHeartRateData();
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                UteLog.i(TAG, "log 提交失败 request = " + request + ",clientException =" + clientException + ",serviceException =" + serviceException);
                UteLog.i(TAG, "oss onFailure = " + new Gson().toJson(uploadOssRequest));
            }
        });
    }

    private void realUploadHeartRateData() {
        // One server entry is sent per uploaded day, in the same order as uploadOssRequestList.
        List<UploadHeartRateRequest.DatasBean> datasBeanList = new ArrayList<>();
        for (int i = 0; i < uploadOssRequestList.size(); i++) {
            UploadOssRequest uploadOssRequest = uploadOssRequestList.get(i);

            UploadHeartRateRequest.DatasBean datasBean = new UploadHeartRateRequest.DatasBean();
            datasBean.setDatetime(CalendarUtil.convertDateForm(uploadOssRequest.getFileCalendar()));
            // The server receives the bucket-qualified path, i.e. bucketName + "/" + the object
            // key built in the loop above.
            datasBean.setBpmArray(bucketName + "/" + uploadOssRequest.getObjectKey());

            datasBeanList.add(datasBean);
        }

        UploadHeartRateRequest uploadHeartRateRequest = new UploadHeartRateRequest();
        uploadHeartRateRequest.setAppid(LoginUtil.getAppID());
        uploadHeartRateRequest.setOpenid(SPDao.getInstance().getOpenID());
        uploadHeartRateRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        uploadHeartRateRequest.setMac(SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
        uploadHeartRateRequest.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
        uploadHeartRateRequest.setOs("android");
        uploadHeartRateRequest.setDatas(datasBeanList);

        UteLog.i(TAG, "要上传的数据 心率=" + new Gson().toJson(uploadHeartRateRequest));
        uploadModel.uploadHeartRate(uploadHeartRateRequest, mCompositeDisposable, new BaseDisposableObserver<BaseSportDataUploadResult>() {
            @Override
            public void onNext(BaseSportDataUploadResult baseSportDataUpdloadResult) {
                UteLog.i(TAG, "上传数据结果 心率=" + new Gson().toJson(baseSportDataUpdloadResult));
                if (baseSportDataUpdloadResult.getFlag() == 1) {
                    String lastdate = baseSportDataUpdloadResult.getRet().getLastdate();
                    SPDao.getInstance().setUploadHeartRateCalendar(CalendarUtil.conversionDateFormat(lastdate));
                    // The saved reference is heartRateOssDataList as it stands when this response
                    // arrives.
                    SPDao.getInstance().setUploadHeartRateData(new Gson().toJson(heartRateOssDataList));
                }
            }
        });
    }

    /**
     * 上传血氧数据
     */
    private void uploadOxygenData() {
        UteLog.e(TAG, "上传数据 血氧");
        // Local oxygen history. Each row has a day, a 'yyyy-MM-dd HH:mm' time and an int value.
        List<OxygenInfoDao> oxygenHistoryData = uploadModel.getOxygenHistoryData();
        UteLog.i(TAG, "所有血氧数据=" + new Gson().toJson(oxygenHistoryData));

        //封装数据
        List<UploadOxygenRequest.DatasBean> datasBeanList = new ArrayList<>();//列表，表示有多天的数据
        List<UploadOxygenRequest.DatasBean.DataArrayBean> dataArrayBeanList = new ArrayList<>();//每天的列表，表示一天有多小时的数据
        // Like steps and sleep, an empty history still leads to a request with an empty datas list
        // going through the duplicate check.
        if (oxygenHistoryData != null && oxygenHistoryData.size() > 0) {
            //判断是否需要上传，看看上次上传到哪里
            String lastDateSp = SPDao.getInstance().getUploadOxygenCalendar();
            UteLog.i(TAG, "lastDateSp 血氧=" + lastDateSp);
            if (TextUtils.isEmpty(lastDateSp)) {
                //如果并未上传过数据，就需要获取服务器的时间，作为上次上传的日期
                uploadModel.getOxygenLastUpdateCalendar(mCompositeDisposable, new BaseDisposableObserver<BaseSportDataUploadResult>() {
                    @Override
                    public void onNext(BaseSportDataUploadResult baseSportDataUpdloadResult) {
                        UteLog.i(TAG, "上次日期 血氧=" + new Gson().toJson(baseSportDataUpdloadResult));
                        if (baseSportDataUpdloadResult.getFlag() == 1) {
                            String lastdate = baseSportDataUpdloadResult.getRet().getLastdate();
                            if (!TextUtils.isEmpty(lastdate)) {
                                lastOxygenDate = CalendarUtil.conversionDateFormat(lastdate);
                            }
                        }

                        CountDownLatchUtil.getInstance().myCountDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CountDownLatchUtil.getInstance().myCountDown();
                    }
                });

                CountDownLatchUtil.getInstance().myWait();
            } else {
                lastOxygenDate = lastDateSp;
            }

            UteLog.i(TAG, "lastOxygenDate = " + lastOxygenDate);

            // Days are formed by next-row date comparison, so same-day rows must be adjacent, as
            // in the other categories.
            int size = oxygenHistoryData.size();
            for (int i = 0; i < size; i++) {
                OxygenInfoDao oxygenInfoDao = oxygenHistoryData.get(i);
                String calendar = oxygenInfoDao.getCalendar();
                if (CalendarUtil.filterDate(calendar, lastOxygenDate)) {
                    String calendarTime = oxygenInfoDao.getCalendarTime();
                    int oxygenValue = oxygenInfoDao.getOxygenValue();

                    // Starts as a value that differs from any non-empty date. Only rows with a
                    // successor overwrite it, so the final row always closes its day.
                    String nextCalendar = "";
                    if (i < size - 1) {
                        nextCalendar = oxygenHistoryData.get(i + 1).getCalendar();
                    }

                    UploadOxygenRequest.DatasBean.DataArrayBean dataArrayBean = new UploadOxygenRequest.DatasBean.DataArrayBean();
                    // Time format conversion matches the step upload, with dashes replacing the
                    // space and colon.
                    dataArrayBean.setTime(CalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd-HH-mm"));
                    dataArrayBean.setValue(oxygenValue);
                    dataArrayBeanList.add(dataArrayBean);

                    if (!calendar.equals(nextCalendar)) {
                        //日期不一样，说明上一个日期的记录结束了，需要封装一个对象了
                        UploadOxygenRequest.DatasBean datasBean = new UploadOxygenRequest.DatasBean();
                        datasBean.setDatetime(CalendarUtil.convertDateForm(calendar));
                        datasBean.setDataArray(dataArrayBeanList);
                        datasBeanList.add(datasBean);
                        UteLog.i(TAG, "一天汇总 血氧 =" + new Gson().toJson(datasBean));

                        //下一个日期记录的需要清空
                        dataArrayBeanList = new ArrayList<>();
                    }
                }
            }
        }

        UploadOxygenRequest uploadOxygenRequest = new UploadOxygenRequest();
        uploadOxygenRequest.setAppid(LoginUtil.getAppID());
        uploadOxygenRequest.setOpenid(SPDao.getInstance().getOpenID());
        uploadOxygenRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        uploadOxygenRequest.setMac(SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
        uploadOxygenRequest.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
        uploadOxygenRequest.setOs("android");
        uploadOxygenRequest.setDatas(datasBeanList);
        UteLog.i(TAG, "要上传的数据 血氧=" + new Gson().toJson(uploadOxygenRequest));

        //上传步骤一：对比有没有修改过一样的数据，如果有就不用上传了
        String lastUploadOxygenData = SPDao.getInstance().getUploadOxygenData();
        // The duplicate check and the success handling follow the same text-comparison rule as
        // steps and sleep, using the oxygen-specific SPDao keys.
        if (!TextUtils.isEmpty(lastUploadOxygenData) && lastUploadOxygenData.equals(uploadOxygenRequest.toString())) {
            UteLog.i(TAG, "数据一致，不上传 血氧=" + new Gson().toJson(lastUploadOxygenData));
            return;
        }

        //上传
        uploadModel.uploadOxygen(uploadOxygenRequest, mCompositeDisposable, new BaseDisposableObserver<BaseSportDataUploadResult>() {
            @Override
            public void onNext(BaseSportDataUploadResult baseSportDataUpdloadResult) {
                UteLog.i(TAG, "上传数据结果 血氧=" + new Gson().toJson(baseSportDataUpdloadResult));
                if (baseSportDataUpdloadResult.getFlag() == 1) {
                    String lastdate = baseSportDataUpdloadResult.getRet().getLastdate();
                    // Only a flag-1 response moves the oxygen cutoff forward and stores the
                    // duplicate reference.
                    SPDao.getInstance().setUploadOxygenCalendar(CalendarUtil.conversionDateFormat(lastdate));
                    SPDao.getInstance().setUploadOxygenData(uploadOxygenRequest.toString());
                }
            }
        });
    }

    /**
     * 上传情绪压力疲劳数据
     */
    private void uploadMoodData() {
        UteLog.e(TAG, "上传数据 情绪压力疲劳");
        // Dates come from the union of the three histories, so a day that has only fatigue
        // readings is still considered.
        List<String> calendarList = getMoodPressureFatigueCalendarList();

        //封装数据
        List<UploadMoodRequest.DatasBean> datasBeanList = new ArrayList<>();//列表，表示有多天的数据
        List<UploadMoodRequest.DatasBean.DataArrayBean> dataArrayBeanList = new ArrayList<>();//每天的列表，表示一天有多小时的数据
        // Unlike steps, sleep and oxygen, nothing is built or sent when no dates exist.
        if (calendarList != null && !calendarList.isEmpty()) {
            //判断是否需要上传，看看上次上传到哪里
            String lastDateSp = SPDao.getInstance().getUploadMoodCalendar();
            UteLog.i(TAG, "lastDateSp 情绪压力=" + lastDateSp);
            if (TextUtils.isEmpty(lastDateSp)) {
                //如果并未上传过数据，就需要获取服务器的时间，作为上次上传的日期
                uploadModel.getMoodPressureFatigueLastUpdateCalendar(mCompositeDisposable, new BaseDisposableObserver<BaseSportDataUploadResult>() {
                    @Override
                    public void onNext(BaseSportDataUploadResult baseSportDataUpdloadResult) {
                        UteLog.i(TAG, "上次日期 情绪压力=" + new Gson().toJson(baseSportDataUpdloadResult));
                        if (baseSportDataUpdloadResult.getFlag() == 1) {
                            String lastdate = baseSportDataUpdloadResult.getRet().getLastdate();
                            if (!TextUtils.isEmpty(lastdate)) {
                                lastMoodDate = CalendarUtil.conversionDateFormat(lastdate);
                            }
                        }

                        CountDownLatchUtil.getInstance().myCountDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CountDownLatchUtil.getInstance().myCountDown();
                    }
                });

                CountDownLatchUtil.getInstance().myWait();
            } else {
                lastMoodDate = lastDateSp;
            }

            UteLog.i(TAG, "lastMoodDate = " + lastMoodDate);

            // Each date is handled independently, so there is no adjacency requirement here,
            // unlike the row-by-row grouping elsewhere.
            for (String calendar : calendarList) {
                if (!CalendarUtil.filterDate(calendar, lastMoodDate)) {
                   //如果上一次上传的日期大于这次的就不上传了。
                    UteLog.i(TAG, "日期不符，不上传 " + calendar+" " + lastMoodDate);
                    continue;
                }

                // Every date that passes the filter re-queries all three histories for that single
                // day.
                List<PressureInfoDao> dailyMoodList = uploadModel.getMoodHistoryData(calendar);
                List<PressureInfoDao> dailyPressureList = uploadModel.getPressureHistoryData(calendar);
                List<PressureInfoDao> dailyFatigueList = uploadModel.getFatigueHistoryData(calendar);
                // All three kinds are stored as PressureInfoDao, so each value is read with
                // getPressureValue and placed in the matching field. Per day, the order is
                // pressure (type 2), then mood (type 1), then fatigue (type 4).
                if (dailyPressureList != null && !dailyPressureList.isEmpty()) {
                    for (PressureInfoDao pressureInfoDao : dailyPressureList) {
                        String calendarTime = pressureInfoDao.getCalendarTime();
                        int pressureValue = pressureInfoDao.getPressureValue();
                        UploadMoodRequest.DatasBean.DataArrayBean dataArrayBean = new UploadMoodRequest.DatasBean.DataArrayBean();
                        dataArrayBean.setTime(CalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd-HH-mm"));

                        dataArrayBean.setPressure(pressureValue);
                        dataArrayBean.setType(2);

                        dataArrayBeanList.add(dataArrayBean);
                    }
                }

                if (dailyMoodList != null && !dailyMoodList.isEmpty()) {
                    for (PressureInfoDao pressureInfoDao : dailyMoodList) {
                        String calendarTime = pressureInfoDao.getCalendarTime();
                        int pressureValue = pressureInfoDao.getPressureValue();
                        UploadMoodRequest.DatasBean.DataArrayBean dataArrayBean = new UploadMoodRequest.DatasBean.DataArrayBean();
                        dataArrayBean.setTime(CalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd-HH-mm"));
                        dataArrayBean.setMood(pressureValue);
                        dataArrayBean.setType(1);

                        dataArrayBeanList.add(dataArrayBean);
                    }
                }

                if (dailyFatigueList != null && !dailyFatigueList.isEmpty()) {
                    for (PressureInfoDao pressureInfoDao : dailyFatigueList) {
                        String calendarTime = pressureInfoDao.getCalendarTime();
                        int pressureValue = pressureInfoDao.getPressureValue();
                        UploadMoodRequest.DatasBean.DataArrayBean dataArrayBean = new UploadMoodRequest.DatasBean.DataArrayBean();
                        dataArrayBean.setTime(CalendarUtil.convertDateFormUniversal(calendarTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd-HH-mm"));
                        dataArrayBean.setFatigue(pressureValue);
                        dataArrayBean.setType(4);

                        dataArrayBeanList.add(dataArrayBean);
                    }
                }

                //封装一天的数据
                UploadMoodRequest.DatasBean datasBean = new UploadMoodRequest.DatasBean();
                // A day entry is added for every date that passes the filter, even if all three
                // per-day lists come back empty.
                datasBean.setDatetime(CalendarUtil.convertDateForm(calendar));
                datasBean.setDataArray(dataArrayBeanList);
                datasBeanList.add(datasBean);
                UteLog.i(TAG, "一天汇总 情绪压力 =" + new Gson().toJson(datasBean));

                //下一个日期记录的需要清空
                dataArrayBeanList = new ArrayList<>();
            }

            UploadMoodRequest uploadMoodRequest = new UploadMoodRequest();
            uploadMoodRequest.setAppid(LoginUtil.getAppID());
            uploadMoodRequest.setOpenid(SPDao.getInstance().getOpenID());
            uploadMoodRequest.setAccess_token(SPDao.getInstance().getAccessToken());
            uploadMoodRequest.setMac(SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
            uploadMoodRequest.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
            uploadMoodRequest.setOs("android");
            uploadMoodRequest.setDatas(datasBeanList);
            UteLog.i(TAG, "要上传的数据 情绪压力=" + new Gson().toJson(uploadMoodRequest));

            //上传步骤一：对比有没有修改过一样的数据，如果有就不用上传了
            String lastUploadMoodData = SPDao.getInstance().getUploadMoodData();
            // The duplicate check compares request text as in steps and sleep. A match returns
            // before the post, leaving the saved cutoff unchanged.
            if (!TextUtils.isEmpty(lastUploadMoodData) && lastUploadMoodData.equals(uploadMoodRequest.toString())) {
                UteLog.i(TAG, "数据一致，不上传 情绪压力=" + new Gson().toJson(lastUploadMoodData));
                return;
            }

            //上传
            uploadModel.uploadMoodPressureFatigue(uploadMoodRequest, mCompositeDisposable, new BaseDisposableObserver<BaseSportDataUploadResult>() {
                @Override
                public void onNext(BaseSportDataUploadResult baseSportDataUpdloadResult) {
                    UteLog.i(TAG, "上传数据结果 情绪压力=" + new Gson().toJson(baseSportDataUpdloadResult));
                    if (baseSportDataUpdloadResult.getFlag() == 1) {
                        String lastdate = baseSportDataUpdloadResult.getRet().getLastdate();
                        // The cutoff and the duplicate text are stored together, only on a flag-1
                        // response.
                        SPDao.getInstance().setUploadMoodCalendar(CalendarUtil.conversionDateFormat(lastdate));
                        SPDao.getInstance().setUploadMoodData(uploadMoodRequest.toString());
                    }
                }
            });
        }
    }

    private List<String> getMoodPressureFatigueCalendarList() {
        // The three full histories are read only to collect dates; their values are fetched again
        // per day by uploadMoodData.
        List<PressureInfoDao> moodHistoryData = uploadModel.getMoodHistoryData();//情绪带日期
        List<PressureInfoDao> pressureHistoryData = uploadModel.getPressureHistoryData();//压力带日期
        List<PressureInfoDao> fatigueHistoryData = uploadModel.getFatigueHistoryData();

        // Dates are kept in order of first appearance across mood, then pressure, then fatigue.
        // Mood dates D1, D2 and pressure dates D2, D3 give D1, D2, D3.
        List<String> calendarList = new ArrayList<>();
        if (moodHistoryData != null && !moodHistoryData.isEmpty()) {
            for (PressureInfoDao pressureInfoDao : moodHistoryData) {
                String calendar = pressureInfoDao.getCalendar();
                // contains() keeps each date once, so a date found in several histories is still
                // handled once.
                if (!calendarList.contains(calendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        if (pressureHistoryData != null && !pressureHistoryData.isEmpty()) {
            for (PressureInfoDao pressureInfoDao : pressureHistoryData) {
                String calendar = pressureInfoDao.getCalendar();
                if (!calendarList.contains(calendar)) {
                    calendarList.add(calendar);
                }
            }
        }
        if (fatigueHistoryData != null && !fatigueHistoryData.isEmpty()) {
            for (PressureInfoDao pressureInfoDao : fatigueHistoryData) {
                String calendar = pressureInfoDao.getCalendar();
                if (!calendarList.contains(calendar)) {
                    calendarList.add(calendar);
                }
            }
        }

        UteLog.i(TAG, "calendarList=" + new Gson().toJson(calendarList));

        return calendarList;
    }


    /**
     * 上传多运动数据
     */
    private void uploadSportData() {
        UteLog.e(TAG, "上传数据 多运动");
        List<SportDataDao> sportHistoryData = uploadModel.getSportHistoryData();
        // Both fields are replaced at the start of each run because the OSS callbacks and
        // realUploadSportData read them after this method returns.
        sportOssDataList = new ArrayList<>();
        sportUploadOssRequestList = new ArrayList<>();
        UteLog.i(TAG, "所有多运动数据=" + new Gson().toJson(sportHistoryData));

        // Unlike heart rate, the duplicate check and startUploadSportData below sit outside this
        // block and run even when there is no local history.
        if (sportHistoryData != null && sportHistoryData.size() > 0) {
            //判断是否需要上传，看看上次上传到哪里
            String lastDateSp = SPDao.getInstance().getUploadMultipleSportsCalendar();
            UteLog.i(TAG, "lastDateSp 多运动=" + lastDateSp);
            if (TextUtils.isEmpty(lastDateSp)) {
                //如果并未上传过数据，就需要获取服务器的时间，作为上次上传的日期
                uploadModel.getSportLastUpdateCalendar(mCompositeDisposable, new BaseDisposableObserver<BaseSportDataUploadResult>() {
                    @Override
                    public void onNext(BaseSportDataUploadResult baseSportDataUpdloadResult) {
                        UteLog.i(TAG, "上次日期 多运动=" + new Gson().toJson(baseSportDataUpdloadResult));
                        if (baseSportDataUpdloadResult.getFlag() == 1) {
                            String lastdate = baseSportDataUpdloadResult.getRet().getLastdate();
                            if (!TextUtils.isEmpty(lastdate)) {
                                lastSportDate = CalendarUtil.conversionDateFormat(lastdate);
                            }
                        }

                        CountDownLatchUtil.getInstance().myCountDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CountDownLatchUtil.getInstance().myCountDown();
                    }
                });

                CountDownLatchUtil.getInstance().myWait();
            } else {
                lastSportDate = lastDateSp;
            }

            UteLog.i(TAG, "lastSportDate = " + lastSportDate);
            int size = sportHistoryData.size();
            // sportOssData collects the workouts of the day being grouped, and a new one is
            // created after each day closes.
            SportOssData sportOssData = new SportOssData();//一天的多运动融合到一个json文件中
            List<SportOssData.ValueBean> valueBeanList = new ArrayList<>();
            UteLog.i(TAG, "所有多运动数据 size=" + size);
            // Day totals: steps as an int, and distance and calories as float sums over that day's
            // workouts.
            int totalSteps = 0;
            float totalDistances = 0;
            float totalCalories = 0;
            for (int i = 0; i < size; i++) {
                SportDataDao sportDataDao = sportHistoryData.get(i);
                String calendar = sportDataDao.getCalendar();
                int mode = sportDataDao.getSportsType();
                int count = sportDataDao.getCount();//次数，有的运动是步数
                int stride = sportDataDao.getFrequency();
                int time = sportDataDao.getDuration();
                int step = sportDataDao.getStep();
                float distance = sportDataDao.getDistance();
                float calories = sportDataDao.getCalories();
                // Field values are read before the date filter, but only rows that pass it are
                // packed. Same-day rows must be adjacent, as in the other categories.
                if (CalendarUtil.filterDate(calendar, lastSportDate)) {
                    String nextCalendar;
                    if (i < size - 1) {
                        SportDataDao nextSportDatDao = sportHistoryData.get(i + 1);
                        nextCalendar = nextSportDatDao.getCalendar();//最后一个没有下一个了
                    } else {
                        nextCalendar = "";
                    }

                    SportOssData.ValueBean valueBean = new SportOssData.ValueBean();
                    // Start and end dates are reformatted with convertDateForm10. The raw
                    // getStartDate() is still what keys the GPS and record-detail lookups below.
                    valueBean.setStartTime(CalendarUtil.convertDateForm10(sportDataDao.getStartDate()));
                    valueBean.setEndTime(CalendarUtil.convertDateForm10(sportDataDao.getEndDate()));
                    valueBean.setSportType(mode);
                    // Both totalTime and sportsTime carry the same getDuration() value.
                    valueBean.setTotalTime(time);
                    valueBean.setSportsTime(time);
                    valueBean.setDistance(distance);
                    valueBean.setCalories(calories);
                    if (SportUtil.isRowingMachineSport(mode)) {//划船机的话，次数就是步数
                        valueBean.setSteps(count);
                    } else {
                        valueBean.setSteps(step);
                    }
                    valueBean.setCount(count);
                    valueBean.setHrmMin(sportDataDao.getMinHeart());
                    valueBean.setHrmMax(sportDataDao.getMaxHeart());
                    valueBean.setHrmAve(sportDataDao.getHeart());
                    // Speed and pace are cast to int, so 7.9 is sent as 7.
                    valueBean.setSpeed((int) sportDataDao.getVerSpeed());
                    valueBean.setAvgStride(sportDataDao.getStride());
                    // getFrequency() is sent as stepFrequency and also as swimPullRate below,
                    // whatever the sport type.
                    valueBean.setStepFrequency(stride);
                    valueBean.setAvgPace((int) sportDataDao.getPace());
                    valueBean.setLongestStreak(sportDataDao.getLongestStreak());
                    valueBean.setTrippedInteger(sportDataDao.getTripped());
                    valueBean.setSwimType(sportDataDao.getSwimType());
                    // getCount() is likewise sent as both count and swimPullTimes for every
                    // workout.
                    valueBean.setSwimPullTimes(count);
                    valueBean.setSwimPullRate(stride);
                    valueBean.setTripTimes(sportDataDao.getTripTimes());
                    valueBean.setSwimPoolLength(sportDataDao.getSwimPoolLength());
                    valueBean.setSwimAverageSwolf(sportDataDao.getSwimAverageSwolf());
                    valueBean.setTotalRiseHeight(sportDataDao.getTotalRiseHeight());
                    valueBean.setTotalDropHeight(sportDataDao.getTotalDropHeight());
                    valueBean.setAltitude(sportDataDao.getAltitude());
                    valueBean.setHighestAltitude(sportDataDao.getHighestAltitude());
                    valueBean.setLowestAltitude(sportDataDao.getLowestAltitude());
                    valueBean.setFloorsUp(sportDataDao.getFloorsUp());
                    valueBean.setFloorsDown(sportDataDao.getFloorsDown());
                    valueBean.setPullTime(sportDataDao.getPullTime());
                    valueBean.setFreeTime(sportDataDao.getFreeTime());
                    // GPS points are fetched for each workout by its raw start date. size() is
                    // called directly, so the model must return a list, not null.
                    List<GPSDataDao> gpsData = uploadModel.getSportHistoryGpsData(sportDataDao.getStartDate());
                    List<GPSDataDao> gpsList = new ArrayList<>();
                    UteLog.i(TAG, "gpsData size=" + gpsData.size());
                    for (int j = 0; j < gpsData.size(); j++) {
                        GPSDataDao gpsDataDao = gpsData.get(j);
                        // The start time is rewritten on each GPSDataDao object returned by the
                        // model before it is attached.
                        gpsDataDao.setStartTime(CalendarUtil.convertDateForm10(gpsDataDao.getStartTime()));//转换日期格式
                        gpsList.add(gpsDataDao);
                    }
                    valueBean.setJsonGpsParams(gpsList);

                    List<RecordDetailDataDao> recordDetailData = uploadModel.getSportHistoryRecordDetailData(sportDataDao.getStartDate());
                    List<RecordDetailDataDao> recordDetailList = new ArrayList<>();
                    // size() is again called without a null check, so this query must also return
                    // a list.
                    for (int j = 0; j < recordDetailData.size(); j++) {
                        RecordDetailDataDao recordDetailDataDao = recordDetailData.get(j);
                        // The same in-place time rewrite is applied to each record-detail row.
                        recordDetailDataDao.setTime(CalendarUtil.convertDateForm10(recordDetailDataDao.getTime()));//转换日期格式
                        recordDetailList.add(recordDetailDataDao);
                    }
                    valueBean.setJsonRecordDetail(recordDetailList);


                    // One ValueBean is added per workout, so a day's file holds every workout of
                    // that day in list order.
                    valueBeanList.add(valueBean);

                    // step is summed even for rowing, where the value sent per workout is count.
                    totalSteps += step;
                    totalDistances += distance;
                    totalCalories += calories;
                    if (!calendar.equals(nextCalendar)) {
                        //日期不一样，说明上一个日期的记录结束了，需要封装一个对象了
                        sportOssData.setValue(valueBeanList);
                        sportOssDataList.add(sportOssData);
                        // The day's JSON is written to disk, and its totals ride along on the
                        // queued request so realUploadSportData can send them.
                        saveSportJsonFile(sportOssData.toString(), calendar, totalSteps, totalDistances, totalCalories);
                        UteLog.i(TAG, "一天汇总 多运动 =" + new Gson().toJson(sportOssDataList));

                        //下一个日期记录的需要清空
                        valueBeanList = new ArrayList<>();
                        // A fresh day object and fresh totals start the next day, so no values
                        // carry over between days.
                        sportOssData = new SportOssData();
                        totalSteps = 0;
                        totalDistances = 0;
                        totalCalories = 0;
                    }
                }
            }
        }

        //对比有没有上传过一样的数据，如果有就不用上传了
        String uploadMultipleSportsData = SPDao.getInstance().getUploadMultipleSportsData();
        UteLog.i(TAG, "上次数据 多运动="+uploadMultipleSportsData);
        UteLog.i(TAG, "本次数据 多运动=" + new Gson().toJson(sportOssDataList));
        // Uses the same rule as heart rate: skip only when a saved JSON exists, at least one day
        // was built, and the Gson JSON of the whole day list matches it exactly.
        if (!TextUtils.isEmpty(uploadMultipleSportsData) && sportOssDataList.size() > 0) {
            boolean same = new Gson().toJson(sportOssDataList).equals(uploadMultipleSportsData);
            UteLog.i(TAG, "多运动 same="+same);
            if (same) {
                UteLog.i(TAG, "数据一致，不上传 多运动=" + new Gson().toJson(sportOssDataList));
                return;
            }
        }

        // Reached whenever the skip above does not return, including when no day was built.
        startUploadSportData();
    }

    /**
     * 保存文件，文件格式是日期，例如：20210110.json
     */
    private void saveSportJsonFile(String saveString, String calendar, int totalSteps, float totalDistances, float totalCalories) {
        // Workout files go under upload/sport/json in the app's external files directory, one per
        // day, named after the row's day.
        String directPath = MyApplication.getContext().getExternalFilesDir("upload/sport/json/") + "/" + calendar + ".json";

        File file = new File(directPath);
        if (file.exists()) {
            file.delete();
        }

        try {
            file.createNewFile();

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(saveString.getBytes());
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Queued even when writing threw, since the catch only prints the stack trace. The totals
        // are stored here, not in the file.
        SportUploadOssRequest uploadOssRequest = new SportUploadOssRequest();
        uploadOssRequest.setUploadFilePath(directPath);
        uploadOssRequest.setFileCalendar(calendar);
        uploadOssRequest.setSteps(totalSteps);
        uploadOssRequest.setDistance(totalDistances);
        uploadOssRequest.setCalories(totalCalories);
        sportUploadOssRequestList.add(uploadOssRequest);
    }

    /**
     * 开始上传数据
     */
    private void startUploadSportData() {
        // Resets the workout success counter before the credentials are fetched and any put
        // starts.
        uploadSportCount = 0;

        getStsKeySport();
    }

    //获取oss的key，也就是阿里云资源权限的账号密码
    private void getStsKeySport() {
        GetStsKeyRequest getStsKeyRequest = new GetStsKeyRequest();
        getStsKeyRequest.setAppid(LoginUtil.getAppID());
        getStsKeyRequest.setOpenid(SPDao.getInstance().getOpenID());
        getStsKeyRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        getStsKeyRequest.setNature("1");

        uploadModel.getStsKey(getStsKeyRequest, mCompositeDisposable, new BaseDisposableObserver<GetStsKeyResult>() {
            @Override
            public void onNext(GetStsKeyResult baseResult) {
                UteLog.d("多运动 getPublicStsKey 返回 flag = " + baseResult.getFlag());
                if (baseResult.getFlag() == 1) {
                    // Decodes the credentials exactly as in the heart-rate path and uses them for
                    // every workout file in the batch.
                    GetStsKeyResult.RetBean retBean = parseStsKey(baseResult.getRet());
                    uploadSportFileToOss(retBean);
                } else {
                    // A non-1 flag reaches the empty onError, so no workout puts start in this
                    // run.
                    onError(new ApiException(baseResult.getFlag(), baseResult.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void uploadSportFileToOss(GetStsKeyResult.RetBean retBean) {
        String appName = StringUtil.getInstance().getStringResources(R.string.app_name);
        String openID = SPDao.getInstance().getOpenID();
        String mac = SPDao.getInstance().getLastConnectBleMac().replaceAll(":", "");

        for(int i = 0 ; i < sportUploadOssRequestList.size() ; i++){
            SportUploadOssRequest uploadOssRequest = sportUploadOssRequestList.get(i);
            // Same key shape as heart rate but under /sport/, again with no separator between the
            // MAC and the file date.
            uploadOssRequest.setObjectKey(appName + "/sport/" + openID + "/" + mac + uploadOssRequest.getFileCalendar() +  ".json");
            uploadSportFileToOss(uploadOssRequest , retBean);
        }
    }

    /**
     * Builds its own OSS client from the STS credentials and puts one workout day file
     * asynchronously.
     */
    private void uploadSportFileToOss(SportUploadOssRequest uploadOssRequest, GetStsKeyResult.RetBean retBean) {
        UteLog.i(TAG, "多运动 request=" + new Gson().toJson(uploadOssRequest));
        String objectKey = uploadOssRequest.getObjectKey();
        String accessKeyId = retBean.getAccessKeyId();
        String accessKeySecret = retBean.getAccessKeySecret();
        String securityToken = retBean.getSecurityToken();

        String endPoint = "https://oss-cn-shanghai.aliyuncs.com";
        // STS 临时授权模式使用 Sts Token 初始化
        OSSStsTokenCredentialProvider stsTokenCredentialProvider =
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // Client settings match the heart-rate path: five concurrent requests, two retries and
        // 15-second timeouts.
        OSSClient oss = new OSSClient(MyApplication.getMyApp(), endPoint, stsTokenCredentialProvider, conf);
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadOssRequest.getUploadFilePath());
        //完成回调
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Same locking rule as the heart-rate batch: only the put that brings the count up
                // to the list size triggers the server post.
                synchronized (UploadSportDataPresenter.this) {
                    uploadSportCount++;
                    if(uploadSportCount == sportUploadOssRequestList.size()){
                        realUploadSportData();
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                UteLog.i(TAG, "多运动 log 提交失败 request = " + request + ",clientException =" + clientException + ",serviceException =" + serviceException);
                // Failures are only logged, so the post waits for a later run in which every file
                // succeeds.
                UteLog.i(TAG, "多运动 oss onFailure = " + new Gson().toJson(uploadOssRequest));
            }
        });
    }

    private void realUploadSportData() {
        List<UploadSportRequest.DatasBean> datasBeanList = new ArrayList<>();
        // One server entry per uploaded workout day, in the order the days were saved.
        for (int i = 0; i < sportUploadOssRequestList.size(); i++) {
            SportUploadOssRequest uploadOssRequest = sportUploadOssRequestList.get(i);

            UploadSportRequest.DatasBean datasBean = new UploadSportRequest.DatasBean();
            datasBean.setDatetime(CalendarUtil.convertDateForm(uploadOssRequest.getFileCalendar()));
            // The path sent is bucketName + "/" + object key, matching where the put stored the
            // file.
            datasBean.setDataFile(bucketName + "/" + uploadOssRequest.getObjectKey());
            datasBean.setDatetime(CalendarUtil.convertDateForm(uploadOssRequest.getFileCalendar()));
            // String.valueOf on the totals gives text such as 4200 for steps and 1200.0 or 3.5 for
            // the float distance and calories.
            datasBean.setSteps(String.valueOf(uploadOssRequest.getSteps()));
            datasBean.setDistances(String.valueOf(uploadOssRequest.getDistance()));
            datasBean.setCalories(String.valueOf(uploadOssRequest.getCalories()));

            datasBeanList.add(datasBean);
        }

        UploadSportRequest uploadSportRequest = new UploadSportRequest();
        uploadSportRequest.setAppid(LoginUtil.getAppID());
        uploadSportRequest.setOpenid(SPDao.getInstance().getOpenID());
        uploadSportRequest.setAccess_token(SPDao.getInstance().getAccessToken());
        uploadSportRequest.setMac(SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
        uploadSportRequest.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
        uploadSportRequest.setOs("android");
        uploadSportRequest.setDatas(datasBeanList);

        UteLog.i(TAG, "要上传的数据 多运动=" + new Gson().toJson(uploadSportRequest));
        uploadModel.uploadSport(uploadSportRequest, mCompositeDisposable, new BaseDisposableObserver<BaseSportDataUploadResult>() {
            @Override
            public void onNext(BaseSportDataUploadResult baseSportDataUpdloadResult) {
                UteLog.i(TAG, "上传数据结果 多运动=" + new Gson().toJson(baseSportDataUpdloadResult));
                if (baseSportDataUpdloadResult.getFlag() == 1) {
                    String lastdate = baseSportDataUpdloadResult.getRet().getLastdate();
                    // On success, the server's lastdate becomes the next workout cutoff and the
                    // day-list JSON becomes the duplicate reference.
                    SPDao.getInstance().setUploadMultipleSportsCalendar(CalendarUtil.conversionDateFormat(lastdate));
                    SPDao.getInstance().setUploadMultipleSportsData(new Gson().toJson(sportOssDataList));
                }
            }
        });
    }

    /**
     * True only when called on the main looper's thread; used in the upload log line to show where
     * the work runs.
     */
    public boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Decodes the server's ret string with RSAUtils.decryptByPublicKeyForSplit and reads
     * accessKeyId, accessKeySecret and securityToken from the resulting JSON. The bean is returned
     * in every case and is then used for the OSS puts.
     */
    private GetStsKeyResult.RetBean parseStsKey(String retString) {
        GetStsKeyResult.RetBean retBean = new GetStsKeyResult.RetBean();
        JSONObject obj = null;
        try {
            String decodeRet = RSAUtils.decryptByPublicKeyForSplit(retString);

            // Only the decoded length is logged, not its content.
            UteLog.i("GetSTSKey--decodeRet length=" + (decodeRet == null ? 0 : decodeRet.length()));
            // A decoded string that is null, empty or five characters or shorter leaves all three
            // fields unset.
            if (!TextUtils.isEmpty(decodeRet) && decodeRet.length() > 5) {

                obj = new JSONObject(decodeRet);
                // getString throws JSONException for a missing key before any setter runs, so the
                // bean ends up either fully filled or left empty.
                String accessKeyId = obj.getString("accessKeyId");
                String accessKeySecret = obj.getString("accessKeySecret");
                String securityToken = obj.getString("securityToken");

                retBean.setAccessKeyId(accessKeyId);
                retBean.setAccessKeySecret(accessKeySecret);
                retBean.setSecurityToken(securityToken);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A bean left empty after a parse problem is still returned, and the callers pass it to
        // the puts without checking its fields.
        return retBean;
    }

}
