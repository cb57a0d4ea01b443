/*
 * Fills the home screen's list of health cards. It is a RecyclerView adapter whose view type is
 * each HomeItemInfo id, and ids 0 to 10 each map to one card layout and holder. Binding a card
 * reads that card's records from GreenDaoHelper for the day given by CalendarUtil.getCalendar(0),
 * or the stored cycle lists from SPDao for the cycle card, writes the headline value and time,
 * switches the card's no-data views through its set...NoData helper, and feeds its chart. Callers
 * swap the card list with notifyData and refresh single cards by id, while live heart rates go
 * straight into the last bound rate holder. The heart rate and temperature line charts keep a
 * per-holder cache so a rebind with the same first and last sample times skips the rebuild and its
 * animation.
 */
package com.yc.gloryfitpro.ui.adapter.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.PhysioloBean;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;
import com.yc.gloryfitpro.entity.home.OxygenInfo;
import com.yc.gloryfitpro.entity.home.RateDataInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.customview.home.BeatOxygenChartView;
import com.yc.gloryfitpro.ui.customview.home.CustomRateXValueFormatter;
import com.yc.gloryfitpro.ui.customview.home.DayMainBpPanelBar;
import com.yc.gloryfitpro.ui.customview.home.DayMainFatiguePanelBarView;
import com.yc.gloryfitpro.ui.customview.home.DayMainMoodPanelBarView;
import com.yc.gloryfitpro.ui.customview.home.DayMainPressurePanelBarView;
import com.yc.gloryfitpro.ui.customview.home.DaySleepPanelBarMainCywee;
import com.yc.gloryfitpro.ui.customview.home.ECGViewHome;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.TempratureUtils;
import com.yc.gloryfitpro.utils.heartrate.HeartRateUtils;
import com.yc.utesdk.bean.HeartRateInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Works on the plain RecyclerView.ViewHolder type because every card has its own holder class, and
 * onBindViewHolder picks the update routine with instanceof checks.
 */
public class FragmentHomeItemAdapter extends BaseHomeAdapter<RecyclerView.ViewHolder> {

    private final String TAG = "FragmentHomeItemAdapter";
    /**
     * Used for chart colours, the fill drawable and the nested cycle-grid adapter, so it must stay
     * valid for as long as cards are bound.
     */
    private Context mContext;
    /**
     * Holds the cards shown, in display order. Each element's getId() is used both as the view
     * type and as the key that notifyItemViewByType searches for.
     */
    List<HomeItemInfo> itemList;

    /**
     * Stores the given list as it is, without applying the status filter. Only notifyData keeps
     * just the entries whose status is 1.
     */
    public FragmentHomeItemAdapter(Context mContext, List<HomeItemInfo> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_sleep, parent, false);
                return new SleepHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_rate, parent, false);
                return new RateHolder(view);
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_body_fat, parent, false);
                return new BodyFatHolder(view);
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_ecg, parent, false);
                return new EcgHolder(view);
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_oxygen, parent, false);
                return new OxygenHolder(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_bp, parent, false);
                return new BPHolder(view);
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_temperature, parent, false);
                return new TemperatureHolder(view);
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_pressure, parent, false);
                return new PressureHolder(view);
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_fatigue, parent, false);
                return new FatigueHolder(view);
            case 9:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_mood, parent, false);
                return new MoodHolder(view);
            case 10:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_physiological, parent, false);
                return new PhysiologicalHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Runs before the data step, so the BaseHomeAdapter listener is attached even for cards
        // whose update returns early.
        setItemListener(holder, position);
        UteLog.i("onBindViewHolder holder=" + holder+",position="+position);
        if (holder instanceof SleepHolder) {
            updateSleepData((SleepHolder) holder);
        } else if (holder instanceof RateHolder) {
            UteLog.i("更新心率");
            // Remembers the most recently bound rate holder, so that notifyHeartRateRealTimeItem
            // can write live values into it without a full rebind.
            mRateHolderTemp = (RateHolder) holder;
            updateRateData((RateHolder) holder);
        } else if (holder instanceof TemperatureHolder) {
            UteLog.i("更新体温");
            updateTemperatureData((TemperatureHolder) holder);
        } else if (holder instanceof BodyFatHolder) {
            // 体脂卡片无需刷新
        } else if (holder instanceof EcgHolder) {
            // 心电卡片无需刷新
        } else if (holder instanceof OxygenHolder) {
            UteLog.i("更新血氧");
            updateOxygenData((OxygenHolder) holder);
        } else if (holder instanceof BPHolder) {
            UteLog.i("更新血压");
            updateBPData((BPHolder) holder);
        } else if (holder instanceof PressureHolder) {
            UteLog.i("更新压力");
            updatePressureData((PressureHolder) holder);
        } else if (holder instanceof FatigueHolder) {
            UteLog.i("更新疲劳");
            updateFatigueData((FatigueHolder) holder);
        } else if (holder instanceof MoodHolder) {
            UteLog.i("更新情绪");
            updateMoodData((MoodHolder) holder);
        } else if (holder instanceof PhysiologicalHolder) {
            UteLog.i("更新生理周期");
            updateMenstrualData((PhysiologicalHolder) holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(itemList.size()>0){
            return itemList.get(position).getId();
        }else{
            return super.getItemViewType(position);
        }

    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * Rebuilds itemList from scratch, keeping only the entries whose getStatus() is 1 and in their
     * given order. It then redraws every card, because positions and view types may all have
     * changed. For example, ids [1 status 1, 2 status 0, 6 status 1] leave cards 1 and 6.
     */
    public void notifyData(List<HomeItemInfo> listFun){
        // A new list is built here, so later changes to the caller's listFun do not affect the
        // cards shown until notifyData is called again.
        itemList = new ArrayList<>();
        for (int i = 0; i < listFun.size(); i++) {
            if (listFun.get(i).getStatus() == 1) {
                itemList.add(listFun.get(i));
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Any other id goes through unchanged. A request for 7, 8 or 9 refreshes the cards in the
     * order 9, 8, 7, and ids that are not in itemList are silently ignored by
     * notifyItemViewByType.
     */
    public void notifyItemView(Integer integer){
        // 压力、疲劳、情绪三张卡片一起刷新
        if (integer == 7 || integer == 8 || integer == 9) {
            notifyItemViewByType(9);
            notifyItemViewByType(8);
            notifyItemViewByType(7);
        } else {
            notifyItemViewByType(integer);
        }
    }

    /**
     * Set only in onBindViewHolder. It stays null until a rate card has been bound, and it points
     * to whichever rate holder was bound last.
     */
    private RateHolder mRateHolderTemp;
    /**
     * Writes a live reading into the bound rate card without querying the database. Nothing
     * happens when no rate card has been bound yet.
     */
    public void notifyHeartRateRealTimeItem(HeartRateInfo heartRateInfo){
        if(mRateHolderTemp != null){
            boolean isNoData = false;
            // When the card shows its no-data image, the live value is dropped, so a reading
            // cannot appear over the empty state. That state is only cleared by a full rebind
            // through updateRateData.
            if (mRateHolderTemp.iv_no_data_image.getVisibility() == View.VISIBLE) {
                isNoData = true;
            }

            // Readings below 10 are ignored. For example, 72 updates the text and time, while 0 or
            // 5 leave the card as it was.
            if (heartRateInfo.getHeartRate() >= 10) {
                if (!isNoData) {
                    mRateHolderTemp.tv_rate_item.setText("" + heartRateInfo.getHeartRate());
                    mRateHolderTemp.rate_time.setText(
                            CalendarUtil.getCalendarMonthDate(heartRateInfo.getTime()));
                }
            }
        }
    }

    /**
     * Finds the first position whose id matches and refreshes only that position, which makes
     * onBindViewHolder query the data again. A null list or an id not present does nothing.
     */
    public void notifyItemViewByType(Integer integer){
        if(itemList != null){
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).getId() == integer) {
                    this.notifyItemChanged(i);
                    // Stops at the first match, so if an id appears twice only the earlier card is
                    // refreshed.
                    break;
                }
            }
        }
    }

    /**
     * Builds the sleep card from the segments of the day given by CalendarUtil.getCalendar(0). It
     * fills parallel arrays for the panel bar, adds up the counted minutes, and shows the first
     * counted start and the last counted end as clock times.
     */
    private void updateSleepData(SleepHolder holder) {
        String currentCal = CalendarUtil.getCalendar(0);
        List<Integer> sleepTypeArrays = new ArrayList<>();
        sleepTypeArrays.add(1);//浅睡
        sleepTypeArrays.add(2);//深睡
        sleepTypeArrays.add(3);//清醒
        sleepTypeArrays.add(4);//快速眼动
        // Asks only for sleep types 1 to 4, so the level mapping below stays in the range 0 to 3
        // for the panel bar.
        List<SleepInfoDao> todaySleepInfoDaoList = GreenDaoHelper.getInstance().queryNormalSleepInfoByInCal(currentCal, sleepTypeArrays, false, 1);
        if (todaySleepInfoDaoList == null || todaySleepInfoDaoList.size() == 0) {
            int[] timeArrays = null;
            int[] levelArrays = null;
            // Clears the panel bar with a zero total and null arrays before the no-data views are
            // switched, so no bars from an earlier bind stay drawn.
            holder.mSleepTodayStaticalPanelBar.update(0, timeArrays, levelArrays, null);
            holder.tv_sleep_hour.setText("0");
            holder.tv_sleep_minute.setText("0");
            holder.tv_time_str.setText(CalendarUtil.getCalendarAndTimeHome());
            // Runs after the "0" texts and replaces them with "-", so the card shows dashes and
            // not zero hours.
            setSleepNoData(holder, true);
            return;
        } else {
            // The date header comes from the first segment's calendar time. It is only set when at
            // least one segment exists.
            holder.tv_time_str.setText(CalendarUtil.convertDateHomeForm4(todaySleepInfoDaoList.get(0).getCalendarTime()));
            setSleepNoData(holder, false);
        }
        // 睡眠数据
        int[] timeArrays = new int[todaySleepInfoDaoList.size()];
        int[] levelArrays = new int[todaySleepInfoDaoList.size()];
        int[] sleepTimeArray = new int[todaySleepInfoDaoList.size()];
        int sum = 0;
        int sleepStart = 0;
        int sleepEnd = 0;
        for (int i = 0; i < todaySleepInfoDaoList.size(); i++) {
            SleepInfoDao todaySleepInfoDao = todaySleepInfoDaoList.get(i);
            timeArrays[i] = todaySleepInfoDao.getSleepTime();//睡眠时间
            // Shifts the 1-based sleep type to a 0-based level for the panel bar, so type 1
            // becomes 0 and type 4 becomes 3.
            levelArrays[i] = todaySleepInfoDao.getSleepType() - 1;//睡眠状态
            sleepTimeArray[i] = todaySleepInfoDao.getTime(); //睡眠时间点

            // On the RK platform every returned segment counts toward the total and the start and
            // end.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                //睡眠深清快
                sum = sum + todaySleepInfoDao.getSleepTime();
                // Start is the first counted segment's start, end the last one's end. They are
                // then split into hours and minutes below.
                sleepStart = sum == todaySleepInfoDao.getSleepTime() ? todaySleepInfoDao.getStartTime() : sleepStart;
                sleepEnd = todaySleepInfoDao.getEndTime();
            } else {
                // On other platforms, type 3 segments are left out of the total and out of the
                // start and end. They still appear in timeArrays and levelArrays, so the bar still
                // draws them.
                if (todaySleepInfoDao.getSleepType() != 3) {
                    sum = sum + todaySleepInfoDao.getSleepTime();
                    sleepStart = sum == todaySleepInfoDao.getSleepTime() ? todaySleepInfoDao.getStartTime() : sleepStart;
                    sleepEnd = todaySleepInfoDao.getEndTime();
                }
            }


        }

        //睡眠统计总时间
        holder.mSleepTodayStaticalPanelBar.update(sum, timeArrays, levelArrays, sleepTimeArray);
        // The total is split into whole hours and the remainder in minutes. For example, sum = 455
        // shows "7" and "35".
        holder.tv_sleep_hour.setText(""+sum/60);
        holder.tv_sleep_minute.setText(""+sum%60);
        // Start and end are read as minutes and turned into H:MM with the minutes zero-padded. For
        // example, sleepStart = 1410 gives "23:30" and sleepEnd = 400 gives "6:40". The hour is
        // not padded.
        String startHour =String.valueOf(sleepStart/60) ;
        String startMin = String.format("%02d", sleepStart%60) ;
        String endHour = String.valueOf(sleepEnd / 60);
        String endMin = String.format("%02d", sleepEnd % 60);
        holder.yc_sleep_start_tv.setText(startHour+":"+startMin);
        holder.yc_sleep_end_tv.setText(endHour+":"+endMin);
    }

    /**
     * The cached list is the same reference that was drawn, so anything added to it later, such as
     * the empty-list placeholder, also becomes part of the cache.
     */
    private List<RateDataInfo> listRateTemp;
    private RateHolder listRateTempHolder; // the holder whose chart listRateTemp was drawn into

    /**
     * Copies each stored heart-rate row into a RateDataInfo and hands the list to
     * update24HourRateMainUI. A null query result becomes an empty list, which still reaches the
     * UI step and shows the no-data state.
     */
    private void updateRateData(RateHolder holder) {

        //24小时心率
        String currentCal = CalendarUtil.getCalendar(0);
        List<RateDataInfo> listRate = new ArrayList<>();
        List<HeartRateInfoDao> listHeartRateInfo = GreenDaoHelper.getInstance().queryRateInfoByCal(currentCal, 1);
        UteLog.e(TAG,"心率数据 = "+new Gson().toJson(listHeartRateInfo));
        if (listHeartRateInfo != null) {
            for (HeartRateInfoDao listRateInfo : listHeartRateInfo) {
                RateDataInfo info = new RateDataInfo();
                info.setCalendarTime(listRateInfo.getCalendarTime());
                info.setCalendar(listRateInfo.getCalendar());
                info.setTime(listRateInfo.getTime());
                info.setRate(listRateInfo.getRate());
                info.setRateMax(listRateInfo.getHeartRateMax());
                info.setRateMin(listRateInfo.getHeartRateMin());
                info.setRateAvg(listRateInfo.getHeartRateAvg());
                listRate.add(info);
            }
        }
        update24HourRateMainUI(listRate, holder);
    }

    /**
     * Uses the last element of the list as the headline reading, then redraws the chart from the
     * filtered list.
     */
    private void update24HourRateMainUI(List<RateDataInfo> listRate, RateHolder holder) {
        //初始化24小时心率图标
        int rate;
        int time;
        int max = 0;
        int min = 0;
        int[] rateArrays;
        int[] timeArrays;

        int size = listRate.size();
        if (size > 0) {
            rateArrays = new int[size];
            timeArrays = new int[size];
            for (int i = 0; i < size; i++) {
                if (min == 0) {
                    min = listRate.get(i).getRate();
                }

                max = Math.max(max, listRate.get(i).getRate());
                min = Math.min(min, listRate.get(i).getRate());
                rateArrays[i] = listRate.get(i).getRate();
                timeArrays[i] = listRate.get(i).getTime();
            }
            // The headline always uses the last sample in list order, whatever its value, and the
            // time shown is that sample's time.
            rate = rateArrays[rateArrays.length - 1];
            time = timeArrays[rateArrays.length - 1];

            // A last rate of 0 counts as no data even when earlier samples are non-zero. In that
            // case the time line shows CalendarUtil.getCalendarAndTimeHome() and not a sample
            // time.
            if (rate == 0) {
                setHeartRateNoData(holder, true);
                holder.rate_time.setText(CalendarUtil.getCalendarAndTimeHome());
            } else {
                setHeartRateNoData(holder, false);
                holder.tv_rate_item.setText(""+rate);
                holder.rate_time.setText(CalendarUtil.getCalendarMonthDate(time));
            }
        } else {
            setHeartRateNoData(holder, true);
            holder.rate_time.setText(CalendarUtil.getCalendarAndTimeHome());
        }
        // The chart gets the list after HeartRateUtils.filterHeartRate, while the headline above
        // used the unfiltered list. This runs on every branch, so an empty day still sets up the
        // chart.
        initRate24CharView(HeartRateUtils.filterHeartRate(listRate), holder);
    }

    /**
     * Draws the heart-rate line on a 0 to 1440 minute x range that is narrowed to the data and
     * widened to at least about two hours. The y range runs from 0 up to the larger of 200 and the
     * highest rate.
     */
    private void initRate24CharView(List<RateDataInfo> listRate, RateHolder holder) {

        // The cache lives on the adapter and counts for the holder it was drawn into. That holder's
        // chart is rebuilt only when the first or last sample time differs from the previous call.
        if (holder == listRateTempHolder && checkRateChart(listRateTemp, listRate)) {
            return;
        }
        // The holder and list are remembered before the empty-list handling below, so a null
        // listRate is cached as null and the next call always redraws.
        listRateTempHolder = holder;
        listRateTemp = listRate;

        holder.mRateLineChar.setDrawGridBackground(false);
        holder.mRateLineChar.getDescription().setEnabled(false);
        holder.mRateLineChar.setTouchEnabled(false);
        holder.mRateLineChar.setDragEnabled(false);
        holder.mRateLineChar.setScaleEnabled(false);
        holder.mRateLineChar.setPinchZoom(false);
        holder.mRateLineChar.getAxisRight().setEnabled(false);

        ArrayList<Entry> entries = new ArrayList<>();
        UteLog.i("listRate =" + listRate);
        // An empty day gets one placeholder entry, so the chart always has a data set. The
        // single-point check below keeps the default full-day range when that one point sits at x
        // 0 and y 0.
        if (listRate == null) {
            listRate = new ArrayList<>();
        }
        if (listRate == null || listRate.size() == 0) {
            listRate.add(new RateDataInfo("","",0,0));
        }

        //端点x
        int minMinute = 0;
        int maxMinute = 24 * 60;
        //端点y
        int max = 200;
        //调整图表左右边界样式
        if (listRate != null) {
            UteLog.i("listRate.size() =" + listRate.size());
            // Each sample becomes an Entry with its time as x and its rate as y. The first sample
            // sets the left bound and the last sample sets the right bound.
            for (int i = 0; i < listRate.size(); i++) {
                int x = listRate.get(i).getTime();
                int y = listRate.get(i).getRate();
                entries.add(new Entry(x, y));
                if (y > max) {
                    max = y;
                }
                if (i == 0) {
                    minMinute = x;
                }
                if (i == listRate.size() - 1) {
                    // Only a single point at (0, 0) keeps maxMinute at 1440. Any other last point,
                    // including a single non-zero one, makes its time the right bound.
                    if (x == 0 && y == 0 && listRate.size() == 1) {
                        //如果只有一个点且等于0，不用变
                    } else {
                        //数量大于一；或者只有一个点，但是值大于0，变更为最后一个点
                        maxMinute = x;
                    }
                }
            }
        }
        UteLog.i("minMinute =" + minMinute + "," + "maxMinute =" + maxMinute);
        //距离
        int differenceValue = maxMinute - minMinute;
        // Windows shorter than 120 minutes are padded evenly. For example, one point at 600 gives
        // a span of 0, padding of 121/2 = 60, and a window of 540 to 660.
        if (differenceValue < 120) {
            minMinute = minMinute - ((121 - differenceValue) / 2);
            maxMinute = maxMinute + ((121 - differenceValue) / 2);
            //超出边界样式
            if (minMinute < 0) {
                // A left edge below 0 is clamped and its overflow moved to the right. For example,
                // a point at 30 gives -30 to 90 first, and then 0 to 120.
                int temp = minMinute;
                minMinute = 0;
                maxMinute = maxMinute - temp;
            } else if (maxMinute > 1440) {
                // A right edge past 1440 is clamped and its overflow moved to the left. For
                // example, a point at 1420 gives 1360 to 1480 first, and then 1320 to 1440.
                int temp = maxMinute;
                minMinute = minMinute - (temp - 1440);
                maxMinute = 1440;
            }
        }
        UteLog.i("22minMinute =" + minMinute + "," + "maxMinute =" + maxMinute);

        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.enableDashedLine(5f, 0f, 0f);
        lineDataSet.enableDashedHighlightLine(5f, 0f, 0f);
        lineDataSet.setColor(mContext.getResources().getColor(R.color.rate_bg_color));
        lineDataSet.setCircleColor(mContext.getResources().getColor(R.color.rate_bg_color));
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFillColor(mContext.getResources().getColor(R.color.black));
        lineDataSet.setDrawValues(false);
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
            lineDataSet.setFillDrawable(drawable);
        } else {
            lineDataSet.setFillColor(Color.BLACK);
        }
        // Circles are drawn only for a single positive sample, since one point alone draws no line
        // segment. The zero placeholder and multi-point days show the line only.
        if (listRate.size() == 1 && listRate.get(0).getRate() > 0) {
            lineDataSet.setDrawCircles(true);
        } else {
            lineDataSet.setDrawCircles(false);
        }
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        LineData lineData = new LineData(dataSets);

        Legend legend = holder.mRateLineChar.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6);
        legend.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        XAxis xAxis = holder.mRateLineChar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The axis bounds come from the padded window above, so a short run of samples fills the
        // card width and is not squeezed into a 24-hour span.
        xAxis.setAxisMinimum(minMinute);
        xAxis.setAxisMaximum(maxMinute);
        xAxis.setLabelCount(5, true);
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        xAxis.setValueFormatter(new CustomRateXValueFormatter(true));

        YAxis leftAxis = holder.mRateLineChar.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);
        UteLog.i("max =" + max);
        // max starts at 200 and only grows, so the y axis tops out at 200 unless a sample is
        // higher. For example, a peak of 185 still gives an axis of 0 to 200.
        if (max < 1) {
            leftAxis.setAxisMaximum(200f);
        } else {
            leftAxis.setAxisMaximum(max);
        }
        leftAxis.setLabelCount(5, true);
        leftAxis.setEnabled(true);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        leftAxis.setDrawAxisLine(false);
        leftAxis.removeAllLimitLines();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawLimitLinesBehindData(true);

        // setData with a one-second animateX runs only when the cache check above lets the call
        // through, so plain rebinds with the same first and last times do not replay the
        // animation.
        holder.mRateLineChar.setData(lineData);
        holder.mRateLineChar.animateX(1000);
        holder.mRateLineChar.getLegend().setForm(Legend.LegendForm.EMPTY);
    }


    /**
     * Cache for the temperature chart. It has the same reference semantics as the heart-rate
     * cache, so a placeholder added to an empty list also ends up here.
     */
    private List<TemperatureInfoDao> listTemperatureTemp;
    private TemperatureHolder listTemperatureTempHolder;

    /**
     * Takes the last stored temperature of the day as the headline. It shows it only when the
     * rounded value lies between 1 and 100 inclusive, and only then draws the chart.
     */
    private void updateTemperatureData(TemperatureHolder holder) {
        //24小时体温
        String currentCal = CalendarUtil.getCalendar(0);

        List<TemperatureInfoDao> listTemperature = GreenDaoHelper.getInstance().queryTemperatureInfoByCal(currentCal, 1);
        UteLog.e(TAG,"体温数据 = "+new Gson().toJson(listTemperature));
        int size = listTemperature.size();
        if (size > 0) {
            float temperatureF = listTemperature.get(size - 1).getBodyTemperature();
            // The value is passed through TempratureUtils.roundingToFloat with 1 before both the
            // range check and the display, so the range test uses the rounded number.
            temperatureF = TempratureUtils.getInstance().roundingToFloat(1,temperatureF);

            int time = listTemperature.get(size - 1).getTime();

            // Values below 1 or above 100 switch on the no-data state. This branch never calls
            // update24HourTemperatureMainUI, so the chart keeps whatever it showed before and
            // stays hidden.
            if(temperatureF < 1 || temperatureF > 100){
                setTempNoData(holder, true);
                holder.temperature_time.setText(CalendarUtil.getCalendarAndTimeHome());
            }else {
                holder.tv_temperature_item.setText(""+temperatureF);
                holder.temperature_time.setText(CalendarUtil.getCalendarMonthDate(time));
                setTempNoData(holder, false);
                // Reached only with a valid last reading. The chart step then checks the last
                // value again, using its int-truncated form.
                update24HourTemperatureMainUI(listTemperature, holder);
            }
        } else {
            setTempNoData(holder, true);
            holder.temperature_time.setText(CalendarUtil.getCalendarAndTimeHome());
        }

    }

    /**
     * Works out the no-data state from the int-truncated last temperature and then hands the
     * untouched float list to the chart builder.
     */
    private void update24HourTemperatureMainUI(List<TemperatureInfoDao> listTemperature, TemperatureHolder holder) {
        //初始化24小时体温图标
        int temperature;
        int time;
        int max = 0;
        int[] temperatureArrays;
        int[] timeArrays;


        int size = listTemperature.size();
        if (size > 0) {
            temperatureArrays = new int[size];
            timeArrays = new int[size];
            for (int i = 0; i < size; i++) {
                max = Math.max(max, (int) listTemperature.get(i).getBodyTemperature());
                // The cast truncates, so for example 36.8 becomes 36. A last value below 1
                // therefore counts as 0 here.
                temperatureArrays[i] = (int) listTemperature.get(i).getBodyTemperature();
                timeArrays[i] = listTemperature.get(i).getTime();
            }
            temperature = temperatureArrays[temperatureArrays.length - 1];
            time = timeArrays[temperatureArrays.length - 1];

            if (temperature == 0) {
                setTempNoData(holder, true);
                holder.temperature_time.setText(CalendarUtil.getCalendarAndTimeHome());
            } else {
                setTempNoData(holder, false);
            }
        } else {
            setTempNoData(holder, true);
            holder.temperature_time.setText(CalendarUtil.getCalendarAndTimeHome());
        }
        // Receives the original rows and not the truncated arrays, and it runs whichever branch
        // was taken above.
        initTemperature24CharView(listTemperature, holder);
    }

    /**
     * Builds the temperature line with the same window, padding and axis rules as the heart-rate
     * chart, using this card's own colour. The y values are truncated to whole numbers.
     */
    private void initTemperature24CharView(List<TemperatureInfoDao> listTemperature, TemperatureHolder holder) {

        // Temperature uses its own cache and the same holder and first-and-last-time rule as the
        // heart rate chart.
        if (holder == listTemperatureTempHolder && checkTemperatureChart(listTemperatureTemp, listTemperature)) {
            return;
        }
        listTemperatureTempHolder = holder;
        listTemperatureTemp = listTemperature;

        holder.mTemperaturePanelChar.setDrawGridBackground(false);
        holder.mTemperaturePanelChar.getDescription().setEnabled(false);
        holder.mTemperaturePanelChar.setTouchEnabled(false);
        holder.mTemperaturePanelChar.setDragEnabled(false);
        holder.mTemperaturePanelChar.setScaleEnabled(false);
        holder.mTemperaturePanelChar.setPinchZoom(false);
        holder.mTemperaturePanelChar.getAxisRight().setEnabled(false);

        ArrayList<Entry> entries = new ArrayList<>();
        UteLog.i("listTemperature =" + listTemperature);
        if (listTemperature == null) {
            listTemperature = new ArrayList<>();
        }
        if (listTemperature == null || listTemperature.size() == 0) {
            // An empty list gets a default TemperatureInfoDao, so the chart always has one data
            // set to draw.
            listTemperature.add(new TemperatureInfoDao());
        }

        //端点x
        int minMinute = 0;
        int maxMinute = 24 * 60;
        //端点y
        int max = 200;
        //调整图表左右边界样式
        if (listTemperature != null) {
            UteLog.i("listTemperature.size() =" + listTemperature.size());
            for (int i = 0; i < listTemperature.size(); i++) {
                int x = listTemperature.get(i).getTime();
                // Plotted values are whole numbers, so 36.2 and 36.9 both plot at 36. Because max
                // starts at 200, typical values sit low on a 0 to 200 axis.
                int y = (int) listTemperature.get(i).getBodyTemperature();
                entries.add(new Entry(x, y));
                if (y > max) {
                    max = y;
                }
                if (i == 0) {
                    minMinute = x;
                }
                if (i == listTemperature.size() - 1) {
                    if (x == 0 && y == 0 && listTemperature.size() == 1) {
                        //如果只有一个点且等于0，不用变
                    } else {
                        //数量大于一；或者只有一个点，但是值大于0，变更为最后一个点
                        maxMinute = x;
                    }
                }
            }
        }
        UteLog.i("minMinute =" + minMinute + "," + "maxMinute =" + maxMinute);
        //距离
        int differenceValue = maxMinute - minMinute;
        // Same widening and clamping as the heart-rate chart. For example, a single reading at 600
        // gets a window of 540 to 660.
        if (differenceValue < 120) {
            minMinute = minMinute - ((121 - differenceValue) / 2);
            maxMinute = maxMinute + ((121 - differenceValue) / 2);
            //超出边界样式
            if (minMinute < 0) {
                int temp = minMinute;
                minMinute = 0;
                maxMinute = maxMinute - temp;
            } else if (maxMinute > 1440) {
                int temp = maxMinute;
                minMinute = minMinute - (temp - 1440);
                maxMinute = 1440;
            }
        }
        UteLog.i("22minMinute =" + minMinute + "," + "maxMinute =" + maxMinute);

        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.enableDashedLine(5f, 0f, 0f);
        lineDataSet.enableDashedHighlightLine(5f, 0f, 0f);
        lineDataSet.setColor(mContext.getResources().getColor(R.color.main_step_cal_color));
        lineDataSet.setCircleColor(mContext.getResources().getColor(R.color.main_step_cal_color));
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFillColor(mContext.getResources().getColor(R.color.black));
        lineDataSet.setDrawValues(false);
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
            lineDataSet.setFillDrawable(drawable);
        } else {
            lineDataSet.setFillColor(Color.BLACK);
        }
        // A single reading is shown as a dot only when its truncated value is above 0, matching
        // the heart-rate rule.
        if (listTemperature.size() == 1 && (int) listTemperature.get(0).getBodyTemperature() > 0) {
            lineDataSet.setDrawCircles(true);
        } else {
            lineDataSet.setDrawCircles(false);
        }
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        LineData lineData = new LineData(dataSets);

        Legend legend = holder.mTemperaturePanelChar.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6);
        legend.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        XAxis xAxis = holder.mTemperaturePanelChar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(minMinute);
        xAxis.setAxisMaximum(maxMinute);
        xAxis.setLabelCount(5, true);
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        xAxis.setValueFormatter(new CustomRateXValueFormatter(true));

        YAxis leftAxis = holder.mTemperaturePanelChar.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);
        UteLog.i("max =" + max);
        if (max < 1) {
            leftAxis.setAxisMaximum(200f);
        } else {
            leftAxis.setAxisMaximum(max);
        }
        leftAxis.setLabelCount(5, true);
        leftAxis.setEnabled(true);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        leftAxis.setDrawAxisLine(false);
        leftAxis.removeAllLimitLines();
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawLimitLinesBehindData(true);

        holder.mTemperaturePanelChar.setData(lineData);
        holder.mTemperaturePanelChar.animateX(1000);
        holder.mTemperaturePanelChar.getLegend().setForm(Legend.LegendForm.EMPTY);
    }

    /**
     * Converts the stored oxygen rows to OxygenInfo and shows the value at index 0. A value of 0
     * or an empty day shows the no-data state.
     */
    private void updateOxygenData(OxygenHolder holder) {

        //血氧
        String currentCal = CalendarUtil.getCalendar(0);
        List<OxygenInfo> list = new ArrayList<>();
        // The second argument is 2 here, as it is for blood pressure, pressure, fatigue and mood,
        // which all read their headline from index 0.
        List<OxygenInfoDao> listInfoDao = GreenDaoHelper.getInstance().queryOxygenInfoByCal(currentCal, 2);
        UteLog.e(TAG,"血氧数据 = "+new Gson().toJson(listInfoDao));
        if (listInfoDao != null && listInfoDao.size() > 0) {
            for (OxygenInfoDao infoDao : listInfoDao) {
                OxygenInfo oxygenInfo = new OxygenInfo();
                oxygenInfo.setCalendar(infoDao.getCalendar());
                oxygenInfo.setTime(infoDao.getTime());
                oxygenInfo.setStartDate(infoDao.getCalendarTime());
                oxygenInfo.setOxygenValue(infoDao.getOxygenValue());
                list.add(oxygenInfo);
            }
        }

        int size = list.size();
        if (size > 0) {
            int oxygenValue;
            int time;

            int[] oxygenValueArrays;
            int[] timeArrays;

            oxygenValueArrays = new int[size];
            timeArrays = new int[size];

            for (int i = 0; i < size; i++) {
                oxygenValueArrays[i] = list.get(i).getOxygenValue();
                timeArrays[i] = list.get(i).getTime();
            }
            // The displayed value is the newest entry (row 0, order 2); 0 shows the no-data state.
            oxygenValue = oxygenValueArrays[0];
            time = timeArrays[0];

            // A zero reading counts as no data. The gauge is then not updated, so it keeps its
            // earlier value while the no-data overlay is shown.
            if (oxygenValue == 0) {
                setOxygenNoData(holder, true);
                holder.oxygen_time.setText(CalendarUtil.getCalendarAndTimeHome());
            } else {
                setOxygenNoData(holder, false);
                holder.tv_oxygen_item.setText("" + oxygenValue);
                holder.oxygen_time.setText(CalendarUtil.getCalendarMonthDate(time));
                // The gauge view gets only the single headline value and not the full day's list.
                holder.mOxygenPanelChar.setCurrentValue(oxygenValue);
            }

        } else {
            setOxygenNoData(holder, true);
            holder.oxygen_time.setText(CalendarUtil.getCalendarAndTimeHome());
        }
    }

    /**
     * Shows the index-0 blood-pressure pair as high over low and hands the same pair to the panel
     * bar. A missing day or a zero in either value shows the no-data state.
     */
    private void updateBPData(BPHolder holder) {

        //血压
        String currentCal = CalendarUtil.getCalendar(0);
        List<BloodPressureInfoDao> listInfoDao = GreenDaoHelper.getInstance().queryBloodPressureInfoByCal(currentCal, 2);
        UteLog.e(TAG,"压力数据 = "+new Gson().toJson(listInfoDao));
        if (listInfoDao != null && listInfoDao.size() > 0) {
            //最大值，最小值
            BloodPressureInfoDao infoDao = listInfoDao.get(0);
            // One zero side is enough to hide the reading. For example, H = 120 with L = 0 shows
            // the no-data state.
            if (infoDao.getBPV_H() == 0 || infoDao.getBPV_L() == 0) {
                setBloodPressureNoData(holder, true);
            } else {
                // The high value comes first, so H = 120 and L = 80 show as "120/80".
                String bp = String.format("%d/%d", infoDao.getBPV_H(), infoDao.getBPV_L());
                holder.tv_blood_item.setText(bp);
                holder.bp_time.setText(CalendarUtil.getCalendarMonthDate(infoDao.getTime()));
                holder.mDayMainBpPanelBar.update(infoDao.getBPV_H(), infoDao.getBPV_L());
                setBloodPressureNoData(holder, false);
            }
        } else {
            // This path never sets bp_time, because setBloodPressureNoData hides it with
            // INVISIBLE.
            setBloodPressureNoData(holder, true);
        }
    }

    /**
     * Shows the index-0 pressure value with a band label and passes the whole day's list to the
     * panel chart.
     */
    private void updatePressureData(PressureHolder holder) {
        //压力
        String currentCal = CalendarUtil.getCalendar(0);
        List<MoodPressureFatigueInfo> list = new ArrayList<>();
        List<PressureInfoDao> listInfoDao = GreenDaoHelper.getInstance().queryPressureInfoByCal(currentCal, 2);
        UteLog.e(TAG,"压力数据 = "+new Gson().toJson(listInfoDao));
        if (listInfoDao != null && listInfoDao.size() > 0) {
            for (PressureInfoDao infoDao : listInfoDao) {
                MoodPressureFatigueInfo info = new MoodPressureFatigueInfo();
                info.setCalendar(infoDao.getCalendar());
                info.setTime(infoDao.getTime());
                info.setStartDate(infoDao.getCalendarTime());
                info.setPressureValue(infoDao.getPressureValue());
                list.add(info);
            }
        }
        if (list.size() > 0) {
            int pressureValue = list.get(0).getPressureValue();
            int time = list.get(0).getTime();

            if(pressureValue == 0){
                setPressureNoData(holder, true);
                holder.pressure_time.setText(CalendarUtil.getCalendarAndTimeHome());
            }else {
                holder.tv_pressure_item.setText(""+pressureValue);

                String textState = "";
                // Bands are half-open. For example, 29 uses state_1, 30 and 45 use state_2, 79
                // uses state_3, 99 uses state_4, and 100 or more leaves the label empty.
                if(pressureValue<30){
                    textState = getString(R.string.pressure_interval_state_1);
                }else if(pressureValue<60){
                    textState = getString(R.string.pressure_interval_state_2);
                }else if(pressureValue<80){
                    textState = getString(R.string.pressure_interval_state_3);
                }else if(pressureValue<100){
                    textState = getString(R.string.pressure_interval_state_4);
                }

                holder.tv_pressure_item_state.setText(textState);

                holder.pressure_time.setText(CalendarUtil.getCalendarMonthDate(time));
                setPressureNoData(holder, false);
            }
            // The panel gets the list even when the headline value is 0, so the day's bars still
            // show behind the no-data headline.
            holder.mPressurePanelChar.update(list);
        } else {
            setPressureNoData(holder, true);
            holder.pressure_time.setText(CalendarUtil.getCalendarAndTimeHome());
        }
    }

    /**
     * Same flow as the pressure card, but reading fatigue rows and writing the fatigue views.
     */
    private void updateFatigueData(FatigueHolder holder) {
        //疲劳
        String currentCal = CalendarUtil.getCalendar(0);
        List<MoodPressureFatigueInfo> list = new ArrayList<>();
        List<FatigueInfoDao> listInfoDao = GreenDaoHelper.getInstance().queryFatigueInfoByCal(currentCal, 2);
        UteLog.e(TAG,"疲劳数据 = "+new Gson().toJson(listInfoDao));
        if (listInfoDao != null && listInfoDao.size() > 0) {
            for (FatigueInfoDao infoDao : listInfoDao) {
                MoodPressureFatigueInfo info = new MoodPressureFatigueInfo();
                info.setCalendar(infoDao.getCalendar());
                info.setTime(infoDao.getTime());
                info.setStartDate(infoDao.getCalendarTime());
                info.setFatigueValue(infoDao.getFatigueValue());
                list.add(info);
            }
        }
        if (list.size() > 0) {
            int fatigueValue = list.get(0).getFatigueValue();
            int time = list.get(0).getTime();

            if(fatigueValue == 0){
                setFatigueNoData(holder, true);
                holder.fatigue_time.setText(CalendarUtil.getCalendarAndTimeHome());
            }else {
                holder.tv_fatigue_item.setText(""+fatigueValue);

                String textState = "";
                // Same bands as pressure, with fatigue's own state strings: below 30, below 60,
                // below 80, below 100, with no text at 100 or more.
                if(fatigueValue<30){
                    textState = getString(R.string.fatigue_interval_state_1);
                }else if(fatigueValue<60){
                    textState = getString(R.string.fatigue_interval_state_2);
                }else if(fatigueValue<80){
                    textState = getString(R.string.fatigue_interval_state_3);
                }else if(fatigueValue<100){
                    textState = getString(R.string.fatigue_interval_state_4);
                }

                holder.tv_fatigue_item_state.setText(textState);
                holder.fatigue_time.setText(CalendarUtil.getCalendarMonthDate(time));
                setFatigueNoData(holder, false);
            }
            // As for pressure, the bars are drawn from the full list whichever branch was taken.
            holder.mFatiguePanelChar.update(list);
        } else {
            setFatigueNoData(holder, true);
            holder.fatigue_time.setText(CalendarUtil.getCalendarAndTimeHome());
        }
    }

    /**
     * Shows the index-0 mood as a status string and passes the day's list to the mood panel.
     */
    private void updateMoodData(MoodHolder holder) {
        //情绪
        String currentCal = CalendarUtil.getCalendar(0);
        List<MoodPressureFatigueInfo> list = new ArrayList<>();
        List<MoodInfoDao> listInfoDao = GreenDaoHelper.getInstance().queryMoodInfoByCal(currentCal, 2);
        UteLog.e(TAG,"情绪数据 = "+new Gson().toJson(listInfoDao));
        if (listInfoDao != null && listInfoDao.size() > 0) {
            for (MoodInfoDao infoDao : listInfoDao) {
                MoodPressureFatigueInfo info = new MoodPressureFatigueInfo();
                info.setCalendar(infoDao.getCalendar());
                info.setTime(infoDao.getTime());
                info.setStartDate(infoDao.getCalendarTime());
                info.setMoodValue(infoDao.getMoodValue());
                list.add(info);
            }
        }
        if (list.size() > 0) {
            int moodValue = list.get(0).getMoodValue();
            int time = list.get(0).getTime();
            // For mood, -1 and not 0 means no data, because 0 is a valid reading mapped below.
            if(moodValue == -1){
                setMoodNoData(holder, true);
                holder.mood_time.setText(CalendarUtil.getCalendarAndTimeHome());
            }else {
                String moodStr = "";
                // 2 maps to mood_status_1, 1 to mood_status_2 and 0 to mood_status_3. Any other
                // value leaves the text empty while still clearing the no-data state.
                if(moodValue == 2){
                    moodStr = getString(R.string.mood_status_1);
                }else if(moodValue == 1){
                    moodStr = getString(R.string.mood_status_2);
                }else if(moodValue == 0){
                    moodStr = getString(R.string.mood_status_3);
                }

                holder.tv_mood_item.setText(moodStr);
                holder.mood_time.setText(CalendarUtil.getCalendarMonthDate(time));
                setMoodNoData(holder, false);
            }
            // Runs for both the -1 case and valid values, so the bars follow the stored list
            // either way.
            holder.mDayMoodPanelBarMain.update(list);
        } else {
            setMoodNoData(holder, true);
            holder.mood_time.setText(CalendarUtil.getCalendarAndTimeHome());
        }
    }

    /**
     * The cycle card counts as empty when SPDao has no menstruation start time or the first-open
     * flag is set. Only otherwise is the month grid built.
     */
    private void updateMenstrualData(PhysiologicalHolder holder) {
        if (!SPDao.getInstance().containsMenstruationStartTime() ||
                SPDao.getInstance().getFirstOpenMenstrual()) {
            UteLog.d("生理周期 没数据");
            setMenstrualNoData(holder,true);
        } else {
            UteLog.d("生理周期 有数据");
            setMenstrualNoData(holder,false);
            updatePhysiologicData(holder);
        }
    }

    /**
     * 月经结构体
     *
     * @param Holder
     */
    private void updatePhysiologicData(PhysiologicalHolder Holder) {
        //本月所有日期
        List<String> physiologyMonthList = CalendarUtil.getAllTheDateOftheMonth(CalendarUtil.getCalendar());
        UteLog.d("Menstruation = 这个月的所有日期   = " + new Gson().toJson(physiologyMonthList));
        // Both day lists are stored as JSON string arrays. Gson returns null for a missing string,
        // and the null check below then skips the marking.
        List<String> menstrualDays = new Gson().fromJson(SPDao.getInstance().getMenstrualList(), new
                TypeToken<List<String>>() {
                }.getType());
        List<String> ovulationDays = new Gson().fromJson(SPDao.getInstance().getOvulationList(), new
                TypeToken<List<String>>() {
                }.getType());
        //1安全期   2月经  3排卵
        List<PhysioloBean> beanList = new ArrayList<>();
        String currenTime = CalendarUtil.getCalendar();
        for (String strTime : physiologyMonthList) {
            // Every date of the current month starts in state 1 with an empty label. State codes
            // are 1 for safe, 2 for menstruation and 3 for ovulation.
            PhysioloBean physioloBean = new PhysioloBean(1, "", strTime);
            beanList.add(physioloBean);
        }
        // The TreeMap orders the cells by their date-string key, and that order decides where each
        // day appears in the 7-column grid. The dates must therefore sort correctly as strings.
        Map<String, PhysioloBean> map = new TreeMap<>();

        for (PhysioloBean bean : beanList) {
            map.put(bean.getDateTime(), bean);
        }
        List<PhysioloBean> beans = new ArrayList<>();
        // If either stored list is missing, beans stays empty, the grid gets no cells and the
        // headline text keeps its earlier value.
        if (menstrualDays == null || ovulationDays == null) {
            //没有数据

        } else {
            // The same PhysioloBean objects are changed in place. A day listed in both lists ends
            // in state 3, because the ovulation loop runs after the menstruation loop.
            for (String keyTime : map.keySet()) {
                for (String time : menstrualDays) {
                    if (keyTime.equals(time)) {
                        if (keyTime.equals(currenTime)) {
                            PhysioloBean oldKey = map.get(keyTime);
                            oldKey.setState(2);
                            oldKey.setDateString("今");
                            oldKey.setDateTime(currenTime);
                            map.put(keyTime, oldKey);
                        } else {
                            PhysioloBean oldKey = map.get(keyTime);
                            oldKey.setState(2);
                            oldKey.setDateString("");
                            oldKey.setDateTime(time);
                            map.put(keyTime, oldKey);
                        }
                    }
                }
                for (String time : ovulationDays) {
                    if (keyTime.equals(time)) {
                        if (keyTime.equals(currenTime)) {
                            PhysioloBean oldKey = map.get(keyTime);
                            oldKey.setState(3);
                            oldKey.setDateString("今");
                            oldKey.setDateTime(currenTime);
                            map.put(keyTime, oldKey);
                        } else {
                            PhysioloBean oldKey = map.get(keyTime);
                            oldKey.setState(3);
                            oldKey.setDateString("");
                            oldKey.setDateTime(time);
                            map.put(keyTime, oldKey);
                        }
                    }

                }
            }
            // A second pass sets the headline from today's final state. Only a state-1 today has
            // its label set to "今" here, since the marking loop already did that for states 2 and
            // 3.
            for (String keyTime : map.keySet()) {
                PhysioloBean beanPhysio = map.get(keyTime);
                if (keyTime.equals(currenTime)){
                    // If today is not in the month list, no case is reached and the headline keeps
                    // its previous text.
                    switch (beanPhysio.getState()) {
                        case 1: {
                            Holder.tv_physiological_item.setText(StringUtil.getInstance().getStringResources(R.string.safe_period));
                            beanPhysio.setState(1);
                            beanPhysio.setDateString("今");
                            beanPhysio.setDateTime(currenTime);
                            map.put(keyTime, beanPhysio);
                            break;
                        }
                        case 2:
                            Holder.tv_physiological_item.setText(StringUtil.getInstance().getStringResources(R.string.menstruation));
                            break;
                        case 3:
                            Holder.tv_physiological_item.setText(StringUtil.getInstance().getStringResources(R.string.ovulation));
                            break;
                    }
                }
                beans.add(map.get(keyTime));
                UteLog.d("map = home 的数据   key = " + keyTime + "  ----  " + new Gson().toJson(map.get(keyTime)));
            }
        }
        //最终更新home的数据 即 (beans)
        UteLog.d("Menstruation = home 的数据    = " + new Gson().toJson(beans));
        // A new PhysiologicalAdapter and GridLayoutManager are created on every bind. Seven
        // columns lay the month's days out one week per row.
        PhysiologicalAdapter adapter = new PhysiologicalAdapter(mContext, beans);
        Holder.physio_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 7));
        Holder.physio_recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * In the no-data state the bar is hidden with INVISIBLE so the card keeps its height. The hour
     * and minute texts become "-" and their unit labels are removed.
     */
    private void setSleepNoData(SleepHolder holder, boolean noData) {
        if (noData) {
            holder.cl_no_data_root.setVisibility(View.GONE);
            //中间hour未定义数据，显示图片
            holder.iv_no_data_image.setVisibility(View.VISIBLE);
            //下方显示时间
            holder.iv_data_time_image.setVisibility(View.VISIBLE);
            //中间柱形图，控件占位隐藏
            holder.iv_no_time_image.setVisibility(View.GONE);
            //中间view隐藏
            holder.mSleepTodayStaticalPanelBar.setVisibility(View.INVISIBLE);
            //中间hour，显示-
            holder.tv_sleep_hour.setText("-");
            holder.tv_sleep_minute.setText("-");
            holder.tv_sleep_hour_str.setVisibility(View.GONE);
            holder.tv_sleep_minute_str.setVisibility(View.GONE);
        } else {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.iv_data_time_image.setVisibility(View.GONE);
            holder.mSleepTodayStaticalPanelBar.setVisibility(View.VISIBLE);
            holder.tv_sleep_hour_str.setVisibility(View.VISIBLE);
            holder.tv_sleep_minute_str.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The no-data state hides the chart but keeps the time line visible, and the value becomes the
     * gang_gang string. The data state swaps the two placeholder images back.
     */
    private void setHeartRateNoData(RateHolder holder, boolean noData) {
        if (noData) {
            holder.cl_no_data_root.setVisibility(View.GONE);
            //中间hour未定义数据，显示图片
            holder.iv_no_data_image.setVisibility(View.VISIBLE);
            //下方显示时间
            holder.iv_data_time_image.setVisibility(View.VISIBLE);
            //中间柱形图，控件占位隐藏
            holder.iv_no_time_image.setVisibility(View.GONE);
            //中间view隐藏
            holder.mRateLineChar.setVisibility(View.INVISIBLE);
            holder.rate_time.setVisibility(View.VISIBLE);
            holder.tv_rate_item.setText(getString(R.string.gang_gang));
        } else {
            holder.cl_no_data_root.setVisibility(View.GONE );
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.iv_data_time_image.setVisibility(View.GONE);
            holder.iv_no_time_image.setVisibility(View.VISIBLE);
            holder.mRateLineChar.setVisibility(View.VISIBLE);
            holder.rate_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The image toggles are the reverse of the rate card's: iv_no_time_image is shown when there
     * is no data and iv_data_time_image is shown when there is data.
     */
    private void setTempNoData(TemperatureHolder holder, boolean noData) {
        if (noData) {
            holder.cl_no_data_root.setVisibility(View.GONE);
            //中间hour未定义数据，显示图片
            holder.iv_no_data_image.setVisibility(View.VISIBLE);
            holder.iv_data_time_image.setVisibility(View.GONE);
            holder.iv_no_time_image.setVisibility(View.VISIBLE);
            //中间view隐藏
            holder.mTemperaturePanelChar.setVisibility(View.INVISIBLE);
            holder.temperature_time.setVisibility(View.VISIBLE);
            holder.tv_temperature_item.setText(getString(R.string.gang_gang));
        } else {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.iv_data_time_image.setVisibility(View.VISIBLE);
            holder.iv_no_time_image.setVisibility(View.GONE);
            holder.mTemperaturePanelChar.setVisibility(View.VISIBLE);
            holder.temperature_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the other cards, the oxygen card shows its cl_no_data_root overlay when there is no
     * data. The gauge stays visible in both states.
     */
    private void setOxygenNoData(OxygenHolder holder, boolean noData) {
        if (noData) {
            holder.cl_no_data_root.setVisibility(View.VISIBLE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mOxygenPanelChar.setVisibility(View.VISIBLE);
            holder.oxygen_time.setVisibility(View.VISIBLE);
            holder.tv_oxygen_item.setText(getString(R.string.gang_gang));
        } else {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mOxygenPanelChar.setVisibility(View.VISIBLE);
            holder.oxygen_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In the no-data state the time is hidden with INVISIBLE and not set to a placeholder date,
     * while the panel bar stays visible.
     */
    private void setBloodPressureNoData(BPHolder holder, boolean noData) {
        if (noData) {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.VISIBLE);
            holder.mDayMainBpPanelBar.setVisibility(View.VISIBLE);
            holder.bp_time.setVisibility(View.INVISIBLE);
            holder.tv_blood_item.setText(getString(R.string.gang_gang));
        } else {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mDayMainBpPanelBar.setVisibility(View.VISIBLE);
            holder.bp_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The no-data state clears the band label as well as the value, so an old band never sits
     * beside the dash text.
     */
    private void setPressureNoData(PressureHolder holder, boolean noData) {
        if (noData) {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mPressurePanelChar.setVisibility(View.VISIBLE);
            holder.pressure_time.setVisibility(View.VISIBLE);
            holder.tv_pressure_item.setText(getString(R.string.gang_gang));
            holder.tv_pressure_item_state.setText("");
        } else {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mPressurePanelChar.setVisibility(View.VISIBLE);
            holder.pressure_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors the pressure helper, clearing the fatigue band label when there is no data.
     */
    private void setFatigueNoData(FatigueHolder holder, boolean noData) {
        if (noData) {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mFatiguePanelChar.setVisibility(View.VISIBLE);
            holder.fatigue_time.setVisibility(View.VISIBLE);
            holder.tv_fatigue_item.setText(getString(R.string.gang_gang));
            holder.tv_fatigue_item_state.setText("");
        } else {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mFatiguePanelChar.setVisibility(View.VISIBLE);
            holder.fatigue_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The mood panel and time stay visible in both states, and only the headline text changes.
     */
    private void setMoodNoData(MoodHolder holder, boolean noData) {
        if (noData) {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mDayMoodPanelBarMain.setVisibility(View.VISIBLE);
            holder.mood_time.setVisibility(View.VISIBLE);
            holder.tv_mood_item.setText(getString(R.string.gang_gang));
        } else {
            holder.cl_no_data_root.setVisibility(View.GONE);
            holder.iv_no_data_image.setVisibility(View.GONE);
            holder.mDayMoodPanelBarMain.setVisibility(View.VISIBLE);
            holder.mood_time.setVisibility(View.VISIBLE);
        }
    }



    /**
     * The data state writes CalendarUtil.getCalendarAndTimeHome() into the time line. The status
     * text is set later by updatePhysiologicData, and the no-data state sets only the dash text.
     */
    private void setMenstrualNoData(PhysiologicalHolder holder, boolean noData) {
        if (noData) {
            holder.physiological_time.setVisibility(View.VISIBLE);
            holder.tv_physiological_item.setText(getString(R.string.gang_gang));
        } else {
            holder.physiological_time.setVisibility(View.VISIBLE);
            String calendarAndTimeHome = CalendarUtil.getCalendarAndTimeHome();
            holder.physiological_time.setText(calendarAndTimeHome);
        }
    }

    /**
     * The returned text always comes from StringUtil.getStringResources.
     */
    private String getString(int resId) {
        if(mContext != null) {
            mContext.getString(resId);
        }
        return StringUtil.getInstance().getStringResources(resId);
    }

    /**
     * The no-data images and placeholders are switched by setSleepNoData. The start and end texts
     * are written only when segments exist.
     */
    class SleepHolder extends RecyclerView.ViewHolder {
        private TextView tv_time_str; //时间区间
        private TextView tv_sleep_hour_str; //h
        private TextView tv_sleep_minute_str; //m
        private TextView tv_sleep_hour; // 小时
        private TextView tv_sleep_minute; //分钟
        private DaySleepPanelBarMainCywee mSleepTodayStaticalPanelBar;
        private ConstraintLayout cl_no_data_root;
        private View iv_no_data_image;
        private RelativeLayout iv_data_time_image,iv_no_time_image;
        private TextView yc_sleep_start_tv;
        private TextView yc_sleep_end_tv;

        public SleepHolder(View rootView) {
            super(rootView);
            tv_time_str = rootView.findViewById(R.id.tv_time_str);
            tv_sleep_hour_str = rootView.findViewById(R.id.tv_sleep_hour_str);
            tv_sleep_minute_str = rootView.findViewById(R.id.tv_sleep_minute_str);
            tv_sleep_hour = rootView.findViewById(R.id.tv_sleep_hour);
            tv_sleep_minute = rootView.findViewById(R.id.tv_sleep_minute);
            mSleepTodayStaticalPanelBar = rootView.findViewById(R.id.yc_sleep_panel_bar);
            cl_no_data_root = rootView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = rootView.findViewById(R.id.iv_no_data_image);
            iv_data_time_image = rootView.findViewById(R.id.iv_data_time_image);
            iv_no_time_image = rootView.findViewById(R.id.iv_no_time_image);
            yc_sleep_start_tv = rootView.findViewById(R.id.yc_sleep_start_tv);
            yc_sleep_end_tv = rootView.findViewById(R.id.yc_sleep_end_tv);
        }
    }

    /**
     * The fields are reached from outside bind through mRateHolderTemp for live heart-rate
     * updates.
     */
    class RateHolder extends RecyclerView.ViewHolder {
        private TextView tv_rate_item; //心率数值
        private TextView rate_time; //测试时间
        private LineChart mRateLineChar;
        private ConstraintLayout cl_no_data_root;
        private View iv_no_data_image;
        private RelativeLayout iv_data_time_image,iv_no_time_image;

        public RateHolder(View rootView) {
            super(rootView);
            tv_rate_item = rootView.findViewById(R.id.tv_rate_item);
            rate_time = rootView.findViewById(R.id.rate_time);
            mRateLineChar = rootView.findViewById(R.id.mRateLineChar);
            cl_no_data_root = rootView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = rootView.findViewById(R.id.iv_no_data_image);
            iv_data_time_image = rootView.findViewById(R.id.iv_data_time_image);
            iv_no_time_image = rootView.findViewById(R.id.iv_no_time_image);
        }
    }

    /**
     * temperature_unit is looked up but never written by this adapter, so the unit text comes from
     * the layout.
     */
    class TemperatureHolder extends RecyclerView.ViewHolder {
        private TextView tv_temperature_item; //体温数值
        private TextView temperature_unit; //体温单位
        private TextView temperature_time; //测试时间
        private LineChart mTemperaturePanelChar;
        private ConstraintLayout cl_no_data_root;
        private ImageView iv_no_data_image;
        private RelativeLayout iv_data_time_image,iv_no_time_image;

        public TemperatureHolder(View rootView) {
            super(rootView);
            tv_temperature_item = rootView.findViewById(R.id.tv_temperature_item);
            temperature_unit = rootView.findViewById(R.id.temperature_unit);
            temperature_time = rootView.findViewById(R.id.temperature_time);
            mTemperaturePanelChar = rootView.findViewById(R.id.mTemperaturePanelChar);
            cl_no_data_root = rootView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = rootView.findViewById(R.id.iv_no_data_image);
            iv_data_time_image = rootView.findViewById(R.id.iv_data_time_image);
            iv_no_time_image = rootView.findViewById(R.id.iv_no_time_image);
        }
    }

    /**
     * No bind step writes to this holder, so the body fat card shows its layout content. Only four
     * of its views are looked up here.
     */
    class BodyFatHolder extends RecyclerView.ViewHolder {
        private TextView tv_body_score_value; //体型得分数值
        private TextView tv_body_fat_time; //测试时间
        private TextView tv_body_fat_level; //体型等级
        private TextView tv_body_fat_value; //体脂率
        private TextView tv_body_water; //体水
        private ImageView iv_body_fat_up_down;
        private ImageView iv_body_water_up_down;
        private ConstraintLayout cl_no_data_root;

        public BodyFatHolder(View rootView) {
            super(rootView);
            tv_body_score_value = rootView.findViewById(R.id.tv_body_score_value);
            tv_body_fat_time = rootView.findViewById(R.id.tv_body_fat_time);
            tv_body_fat_level = rootView.findViewById(R.id.tv_body_fat_level);
            cl_no_data_root = rootView.findViewById(R.id.cl_no_data_root);
        }
    }

    /**
     * Like the body fat card, the ECG card has no update routine, so its views keep their inflated
     * state.
     */
    class EcgHolder extends RecyclerView.ViewHolder {
        private TextView tv_ecg_value; //hrv数值
        private TextView tv_ecg_time; //测试时间
        private ECGViewHome ecg_view; //心电图
        private TextView tv_ecg_value_unit; //hrv单位
        private ConstraintLayout cl_no_data_root;

        public EcgHolder(View rootView) {
            super(rootView);
            tv_ecg_value = rootView.findViewById(R.id.tv_ecg_value);
            tv_ecg_time = rootView.findViewById(R.id.tv_ecg_time);
            ecg_view = rootView.findViewById(R.id.ecg_view);
            tv_ecg_value_unit = rootView.findViewById(R.id.tv_ecg_value_unit);
            cl_no_data_root = rootView.findViewById(R.id.cl_no_data_root);
        }
    }

    /**
     * cl_no_data_root and iv_no_data_image are plain Views, so the lookup works whatever widget
     * types the layout uses for them.
     */
    class OxygenHolder extends RecyclerView.ViewHolder {
        private TextView tv_oxygen_item; //血氧数值
        private TextView oxygen_time; //测试时间
        private BeatOxygenChartView mOxygenPanelChar;
        private View cl_no_data_root;
        private View iv_no_data_image;

        public OxygenHolder(View rootView) {
            super(rootView);
            tv_oxygen_item = rootView.findViewById(R.id.tv_oxygen_item);
            oxygen_time = rootView.findViewById(R.id.oxygen_time);
            mOxygenPanelChar = rootView.findViewById(R.id.mOxygenPanelChar);
            cl_no_data_root = rootView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = rootView.findViewById(R.id.iv_no_data_image);
        }
    }

    /**
     * The panel bar is fed the high and low values directly by updateBPData and not a list.
     */
    class BPHolder extends RecyclerView.ViewHolder {
        private TextView tv_blood_item; //血压数值
        private TextView bp_time; //测试时间
        private DayMainBpPanelBar mDayMainBpPanelBar;
        private ConstraintLayout cl_no_data_root;
        private ImageView iv_no_data_image;

        public BPHolder(View rootView) {
            super(rootView);
            tv_blood_item = rootView.findViewById(R.id.tv_blood_item);
            bp_time = rootView.findViewById(R.id.bp_time);
            mDayMainBpPanelBar = rootView.findViewById(R.id.mDayMainBpPanelBar);
            cl_no_data_root = rootView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = rootView.findViewById(R.id.iv_no_data_image);
        }
    }

    /**
     * tv_pressure_item_state shows the band text and is cleared in the no-data state.
     */
    class PressureHolder extends RecyclerView.ViewHolder {
        private TextView tv_pressure_item; //压力数值
        private TextView pressure_time; //测试时间
        private DayMainPressurePanelBarView mPressurePanelChar;
        private ConstraintLayout cl_no_data_root;
        private View iv_no_data_image;
        private TextView tv_pressure_item_state;

        public PressureHolder(View rootView) {
            super(rootView);
            tv_pressure_item = rootView.findViewById(R.id.tv_pressure_item);
            pressure_time = rootView.findViewById(R.id.pressure_time);
            mPressurePanelChar = rootView.findViewById(R.id.mPressurePanelChar);
            cl_no_data_root = rootView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = rootView.findViewById(R.id.iv_no_data_image);
            tv_pressure_item_state = rootView.findViewById(R.id.tv_pressure_item_state);
        }
    }

    /**
     * tv_fatigue_item_state shows the band text and is cleared in the no-data state.
     */
    class FatigueHolder extends RecyclerView.ViewHolder {
        private TextView tv_fatigue_item; //疲劳数值
        private TextView fatigue_time; //测试时间
        private DayMainFatiguePanelBarView mFatiguePanelChar;
        private ConstraintLayout cl_no_data_root;
        private View iv_no_data_image;
        private TextView tv_fatigue_item_state;

        public FatigueHolder(View rootView) {
            super(rootView);
            tv_fatigue_item = rootView.findViewById(R.id.tv_fatigue_item);
            fatigue_time = rootView.findViewById(R.id.fatigue_time);
            mFatiguePanelChar = rootView.findViewById(R.id.mFatiguePanelChar);
            cl_no_data_root = rootView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = rootView.findViewById(R.id.iv_no_data_image);
            tv_fatigue_item_state = rootView.findViewById(R.id.tv_fatigue_item_state);
        }
    }

    /**
     * tv_mood_item shows a status string and not a number.
     */
    class MoodHolder extends RecyclerView.ViewHolder {
        private TextView tv_mood_item; //情绪状态
        private TextView mood_time; //测试时间
        private DayMainMoodPanelBarView mDayMoodPanelBarMain;
        private ConstraintLayout cl_no_data_root;
        private View iv_no_data_image;

        public MoodHolder(View rootView) {
            super(rootView);
            tv_mood_item = rootView.findViewById(R.id.tv_mood_item);
            mood_time = rootView.findViewById(R.id.mood_time);
            mDayMoodPanelBarMain = rootView.findViewById(R.id.mDayMoodPanelBarMain);
            cl_no_data_root = rootView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = rootView.findViewById(R.id.iv_no_data_image);
        }
    }
    /**
     * physio_recyclerview gets a new grid adapter each time updatePhysiologicData runs.
     */
    class PhysiologicalHolder extends RecyclerView.ViewHolder {
        private TextView tv_physiological_item; //生理周期状态
        private TextView physiological_time; //测试时间
        private RecyclerView physio_recyclerview;
        private ConstraintLayout cl_no_data_root;

        public PhysiologicalHolder(View rootView) {
            super(rootView);
            tv_physiological_item = rootView.findViewById(R.id.tv_physiological_item);
            physiological_time = rootView.findViewById(R.id.physiological_time);
            physio_recyclerview = rootView.findViewById(R.id.physio_recyclerview);
            cl_no_data_root = rootView.findViewById(R.id.cl_no_data_root);
        }
    }

    /**
     * 判断视图是否需要更新
     *
     * @param listRateTemp
     * @param listRate
     * @return true  不需要更新
     */
    private boolean checkRateChart(List<RateDataInfo> listRateTemp, List<RateDataInfo> listRate) {
        //如果两个 list 存在，并且size>0,同时，首个与末尾相同，那么就不更新了（数据不处理）
        if (listRateTemp != null && listRate != null &&
                listRate.size() > 0 && listRateTemp.size() > 0) {
            // Returns true only when both lists are non-empty and their first and last times
            // match. For example, cached times 0 to 600 against new times 0 to 600 count as
            // unchanged even if the rates in between differ, while a new last sample at 610 forces
            // a redraw.
            boolean b1 = listRateTemp.get(0).getTime() == listRate.get(0).getTime();
            boolean b2 = listRateTemp.get(listRateTemp.size() - 1).getTime()
                    == listRate.get(listRate.size() - 1).getTime();
            return b1 && b2;

        }
        return false;
    }
    /**
     * 判断视图是否需要更新
     *
     * @param listTemperatureTemp
     * @param listRate
     * @return true  不需要更新
     */
    private boolean checkTemperatureChart(List<TemperatureInfoDao> listTemperatureTemp, List<TemperatureInfoDao> listRate) {
        //如果两个 list 存在，并且size>0,同时，首个与末尾相同，那么就不更新了（数据不处理）
        if (listTemperatureTemp != null && listRate != null &&
                listRate.size() > 0 && listTemperatureTemp.size() > 0) {
            // Uses the same first-and-last time comparison as checkRateChart. A changed
            // temperature at an unchanged time keeps the earlier chart.
            boolean b1 = listTemperatureTemp.get(0).getTime() == listRate.get(0).getTime();
            boolean b2 = listTemperatureTemp.get(listTemperatureTemp.size() - 1).getTime()
                    == listRate.get(listRate.size() - 1).getTime();
            return b1 && b2;

        }
        return false;
    }
}
