/*
 * Builds a shareable summary of one recorded workout: a header with sport name, time and main
 * value, a two-column detail grid, line charts, a heart-rate zone pie chart and, when GPS points
 * exist, a route map. init reads the sport type and date from the arguments, hides the charts that
 * do not apply and asks ShareDataFragmentPresenter for the history. The presenter answers through
 * the ShareDataFragmentView callbacks, which fill views, draw charts and, on a GPS result, inflate
 * either an AMap or a Google map depending on the user's region. The share button screenshots the
 * map when there is one, then hands it with the data layout to the presenter to compose one bitmap
 * for the share sheet.
 */
package com.yc.gloryfitpro.ui.fragment.sport;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.databinding.FragmentSportShareDataBinding;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.ShareDataFragmentPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.adapter.main.sport.HistoryDetailItemAdapter;
import com.yc.gloryfitpro.ui.customview.sport.ChartPaceYValueFormatter;
import com.yc.gloryfitpro.ui.customview.sport.ChartXValueFormatter;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.sport.ShareDataFragmentView;
import com.yc.gloryfitpro.utils.BitmapUtil;
import com.yc.gloryfitpro.utils.DensityUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.sport.GradientHelper;
import com.yc.gloryfitpro.utils.sport.MapScreenShotUtil;
import com.yc.gloryfitpro.utils.sport.PathSmoothTool;
import com.yc.gloryfitpro.utils.sport.ShareHelper;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own presenter view, Google map ready callback and click handler, so all results
 * arrive on this instance.
 */
public class ShareDataFragment extends BaseFragment<FragmentSportShareDataBinding, ShareDataFragmentPresenter> implements OnMapReadyCallback, ShareDataFragmentView,View.OnClickListener{

    private static final String TAG = "ShareDataFragment--";
    /**
     * AMap view; assigned only on the in-China branch of onQueryGpsDataResult and otherwise left
     * null.
     */
    private TextureMapView mMapView;
    /**
     * Sport type code from the arguments; it chooses which chart sections setChartHide leaves
     * visible.
     */
    private int sportType = 0;

    /**
     * Camera move for the Google route, centred on the last GPS point.
     */
    private com.google.android.gms.maps.CameraUpdate googleCameraUpdate;

    /**
     * AMap controller, taken from mMapView on first use in initMap; shotMap screenshots it when
     * inChina is true.
     */
    private AMap aMap;
    private CameraUpdate cameraUpdate;
    /**
     * Chart index most recently passed to showChartView; initCharView reads it to decide whether
     * the pace Y-axis formatter applies.
     */
    private int dataType;
    private String sportDate;
    /**
     * Set true only after a successful GPS query; onClick uses it to choose between map screenshot
     * and plain share.
     */
    private boolean hasGpsData = false;
    /**
     * Pixel height kept free at the top for the map; 0 when there is no GPS data, which tells the
     * presenter there is no map image to place.
     */
    private int mapHeight = 0;
    //是否在大陆
    private boolean inChina = true;
    //Google 地图
    private GoogleMap mGoogleMap;
    /**
     * GPS points and workout record held until the Google map is ready, because onMapReady arrives
     * asynchronously after onQueryGpsDataResult has returned.
     */
    private List<GPSDataDao> gpsDatas;
    private SportDataDao mSportDataDao;
    /**
     * Created in init; shotMap registers a listener on it before each screenshot.
     */
    public MapScreenShotUtil mMapScreenShotUtil;


    /**
     * The sport type and date travel in the arguments, and init reads them back.
     */
    public static ShareDataFragment newInstance(int sportType ,String sportDate){
        // Keys must match the ones init reads; a fragment built without this factory has no
        // arguments and init would fail on getArguments().
        Bundle bundle = new Bundle();
        bundle.putInt("key_sport_type", sportType);
        bundle.putString("key_sport_date", sportDate);
        ShareDataFragment shareDataFragment = new ShareDataFragment();
        shareDataFragment.setArguments(bundle);
        return shareDataFragment;
    }

    @Override
    public ShareDataFragmentPresenter getPresenter() {
        // Each call builds a fresh presenter with its own SportModelImpl; the base class is
        // expected to keep the result in mPresenter.
        return  new ShareDataFragmentPresenter(new SportModelImpl(),this);
    }

    @Override
    public void init() {
        addClickListener(new int[]{R.id.bt_share});

        // Missing keys fall back to 0 and null, so a type of 0 matches no chart branch in
        // setChartHide.
        sportType = getArguments().getInt("key_sport_type");
        sportDate = getArguments().getString("key_sport_date");

        UteLog.i(TAG,"sportType="+sportType+",sportDate="+sportDate);
        // Sections are hidden before the query starts so the presenter's later hideItemView calls
        // only narrow an already filtered set.
        setChartHide();
        // Results come back through showDataTime, showDataValue, showDataList, the chart callbacks
        // and onQueryGpsDataResult.
        mPresenter.getSportHistoryData(sportType,sportDate);
        setAvatarAndName();

        mMapScreenShotUtil = new MapScreenShotUtil();
    }

    /**
     * Fills the header from stored profile data: the localised sport name, the nickname and the
     * head portrait loaded by BitmapUtil.
     */
    private void setAvatarAndName() {
        binding.includeTopData.tvSportType.setText(SportUtil.getInstance().getSportTypeName(sportType));

        String name = SPDao.getInstance().getPersonageNicks();
        binding.includeTopData.tvName.setText(name);

        String headPortrait = SPDao.getInstance().getPersonageHeadPortrait();
        BitmapUtil.loadUserHeadPortrait(mContext,binding.includeTopData.personageHeadPortrait,headPortrait);
    }

    /**
     * Hides pace, speed, frequency, swim frequency and altitude, then shows back only those for
     * the first matching branch; the heart-rate section is not touched here and stays visible
     * unless hideItemView(0) is called. Types 1, 35, 8 and 36 get pace, frequency and altitude;
     * riding, snowboarding and cross-country skiing get speed and altitude; pool swimming gets
     * pace with the swim pace unit and swim frequency. The km or mile unit text follows
     * SPDao.isKmType.
     */
    private void setChartHide() {
        binding.includePace.layoutPace.setVisibility(View.GONE);
        binding.includeSpeed.layoutSpeed.setVisibility(View.GONE);
        binding.includeFrequency.layoutFrequency.setVisibility(View.GONE);
        binding.includeSwimFrequency.layoutSwimFrequency.setVisibility(View.GONE);
        binding.includeAltitude.layoutAltitude.setVisibility(View.GONE);
        // Branch order matters: a type that matched more than one test would only get the first
        // branch's sections.
        if (sportType == 1 || sportType == 35 || sportType == 8 || sportType == 36){
            binding.includePace.layoutPace.setVisibility(View.VISIBLE);
            binding.includeFrequency.layoutFrequency.setVisibility(View.VISIBLE);
            binding.includeAltitude.layoutAltitude.setVisibility(View.VISIBLE);
            if (SPDao.getInstance().isKmType()) {
                binding.includePace.tvPaceUnit.setText(StringUtil.getInstance().getStringResources(R.string.pace_unit));
            } else {
                binding.includePace.tvPaceUnit.setText(StringUtil.getInstance().getStringResources(R.string.pace_unit_mile));
            }
        }else if (sportType == 21 || sportType == 27 || sportType == 26 || sportType == 104){
            binding.includeFrequency.layoutFrequency.setVisibility(View.VISIBLE);
            if (SPDao.getInstance().isKmType()) {
                binding.includePace.tvPaceUnit.setText(StringUtil.getInstance().getStringResources(R.string.pace_unit));
            } else {
                binding.includePace.tvPaceUnit.setText(StringUtil.getInstance().getStringResources(R.string.pace_unit_mile));
            }
        }else if (SportUtil.isRidingSport(sportType) || SportUtil.isSnowBoardingSport(sportType) || SportUtil.isCrossCountrySkiingSport(sportType)){
            binding.includeSpeed.layoutSpeed.setVisibility(View.VISIBLE);
            binding.includeAltitude.layoutAltitude.setVisibility(View.VISIBLE);
            if (SPDao.getInstance().isKmType()) {
                binding.includeSpeed.tvSpeedUnit.setText(StringUtil.getInstance().getStringResources(R.string.speed_unit));
            } else {
                binding.includeSpeed.tvSpeedUnit.setText(StringUtil.getInstance().getStringResources(R.string.speed_unit_mile));
            }
        }else if (SportUtil.isEllipticalTrainerSport(sportType)){
            binding.includeFrequency.layoutFrequency.setVisibility(View.VISIBLE);
        }else if (SportUtil.isPoolSwimSport(sportType)){
            binding.includePace.layoutPace.setVisibility(View.VISIBLE);
            binding.includeSwimFrequency.layoutSwimFrequency.setVisibility(View.VISIBLE);
            binding.includePace.tvPaceUnit.setText(StringUtil.getInstance().getStringResources(R.string.swim_pace_unit));
        }else if (SportUtil.isOpenWaterSwimSport(sportType)){
            binding.includeSwimFrequency.layoutSwimFrequency.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_share) {
            // Without GPS the share goes straight ahead with a null map bitmap; with GPS it waits
            // for the asynchronous map screenshot.
            if (hasGpsData){
                shotMap();
            }else{
                share(null);
            }
        }
    }

    @Override
    public void showDataTime(String dateString) {
        binding.includeTopData.tvStartTime.setText(dateString);
    }

    @Override
    public void showDataValue(String dataValue,String unit) {
        binding.includeTopData.txtMainValue.setText(dataValue);
        binding.includeTopData.txtMainUnit.setText(unit);
    }

    @Override
    public void showDataList(List<SportHistoryDetailItemData> sportHistoryDetailItemDataList) {
        // A new adapter replaces any earlier one, so a repeat call shows only the latest list,
        // laid out two items per row.
        HistoryDetailItemAdapter mHistoryDetailItemAdapter = new HistoryDetailItemAdapter(sportHistoryDetailItemDataList);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mHistoryDetailItemAdapter);
    }

    /**
     * dataType picks the chart: 0 heart rate, 1 pace, 2 speed, 3 frequency, 4 swim frequency, 5
     * altitude. showMaxAndAvgValue and hideItemView use the same indices. Other values draw
     * nothing.
     */
    @Override
    public void showChartView(int dataType,ArrayList<Entry> yVals, int minX, int maxX, int maxY) {

        UteLog.i(TAG,"showChartView dataType="+dataType+",minX="+minX+",maxX="+maxX+",maxY="+maxY+",yVals="+new Gson().toJson(yVals));
        this.dataType = dataType;
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
        int lineColor = ContextCompat.getColor(mContext, R.color.rate_bg_color);
        switch (dataType) {
            case 0:
                 initCharView(binding.includeHr.mRateLineChar, yVals, minX, maxX, maxY, drawable, lineColor);
                break;
            case 1:
                 drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_pace);
                 lineColor = ContextCompat.getColor(mContext, R.color.sport_pace_bg);
                 initCharView(binding.includePace.mPaceLineChar, yVals, minX, maxX, maxY, drawable, lineColor);
                break;
            case 2:
                 drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_pace);
                 lineColor = ContextCompat.getColor(mContext, R.color.sport_pace_bg);
                 initCharView(binding.includeSpeed.mSpeedLineChar, yVals, minX, maxX, maxY, drawable, lineColor);
                break;
            case 3:
                 drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_frequency);
                 lineColor = ContextCompat.getColor(mContext, R.color.sport_frequency_bg);
                 initCharView(binding.includeFrequency.mFrequencyLineChar, yVals, minX, maxX, maxY, drawable, lineColor);
                break;
            case 4:
                 drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_swim_frequency);
                 lineColor = ContextCompat.getColor(mContext, R.color.sport_swim_frequency_bg);
                 initCharView(binding.includeSwimFrequency.mSwimFrequencyLineChar, yVals, minX, maxX, maxY, drawable, lineColor);
                break;
            case 5:
                 drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_swim_frequency);
                 lineColor = ContextCompat.getColor(mContext, R.color.sport_swim_frequency_bg);
                 initCharView(binding.includeAltitude.mAltitudeLineChar, yVals, minX, maxX, maxY, drawable, lineColor);
                break;
        }
    }

    @Override
    public void showMaxAndAvgValue(int dataType, String maxValue, String avgValue) {
        UteLog.i(TAG,"showMaxAndAvgValue dataType="+dataType+",maxValue="+maxValue+",avgValue="+avgValue);
        switch (dataType) {
            case 0:
                 binding.includeHr.tvMaxHeartRateValue.setText(maxValue);
                 binding.includeHr.tvAvgHeartRateValue.setText(avgValue);
                break;
            case 1:
                 binding.includePace.tvMaxPaceValue.setText(maxValue);
                 binding.includePace.tvAvgPaceValue.setText(avgValue);
                break;
            case 2:
                 binding.includeSpeed.tvMaxSpeedValue.setText(maxValue);
                 binding.includeSpeed.tvAvgSpeedValue.setText(avgValue);
                break;
            case 3:
                 binding.includeFrequency.tvMaxFrequencyValue.setText(maxValue);
                 binding.includeFrequency.tvAvgFrequencyValue.setText(avgValue);
                break;
            case 4:
                 binding.includeSwimFrequency.tvMaxSwimFrequencyValue.setText(maxValue);
                 binding.includeSwimFrequency.tvAvgSwimFrequencyValue.setText(avgValue);
                break;
            case 5:
                 // For altitude the second string argument fills the minimum label rather than an
                 // average.
                 binding.includeAltitude.tvMinAltitude.setText(avgValue);
                 binding.includeAltitude.tvMaxAltitude.setText(maxValue);
                break;
        }
    }

    @Override
    public void showHeartRatePieChart(List<Integer> percentData) {
        // Delegates to showPieChart, which needs at least five percentages.
        showPieChart(binding.includeHr.mPieChart,percentData);
    }

    @Override
    public void hideItemView(int itemIndex) {
        switch (itemIndex) {
            case 0:
                binding.includeHr.layoutHr.setVisibility(View.GONE);
                break;
            case 1:
                binding.includePace.layoutPace.setVisibility(View.GONE);
                break;
            case 2:
                binding.includeSpeed.layoutSpeed.setVisibility(View.GONE);
                break;
            case 3:
                binding.includeFrequency.layoutFrequency.setVisibility(View.GONE);
                break;
            case 4:
                binding.includeSwimFrequency.layoutSwimFrequency.setVisibility(View.GONE);
                break;
            case 5:
                binding.includeAltitude.layoutAltitude.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs the map setup only on success. On failure hasGpsData stays false and mapHeight stays 0,
     * so sharing skips the map screenshot. Each ViewStub can be inflated only once (a second
     * inflate throws IllegalStateException), so this must not succeed twice for the same view.
     */
    @Override
    public void onQueryGpsDataResult(boolean success, SportDataDao sportDataDao, List<GPSDataDao> gpsData) {
        // On success it caches the record and points, reserves 400 dp at the top by pushing
        // layoutDetailData down by mapHeight, and sets hasGpsData before inflating a map stub. In
        // China the AMap view is created and drawn at once; elsewhere the Google map draws only
        // when onMapReady fires.
        if (success) {
            mSportDataDao = sportDataDao;
            gpsDatas = gpsData;
            mapHeight = DensityUtil.dip2px(400);
            hasGpsData = true;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.layoutDetailData.getLayoutParams();
            params.topMargin = mapHeight;
            binding.layoutDetailData.setLayoutParams(params);
            inChina = SPDao.getInstance().getUserInChina();
            if (inChina) {
                binding.vsAmap.inflate();
                mMapView = binding.getRoot().findViewById(R.id.mAmap);
                // The AMap view needs onCreate before getMap is used in initMap;
                // savedInstanceState is passed through as the fragment holds it.
                mMapView.onCreate(savedInstanceState);
                UteLog.i(TAG,"mMapView="+mMapView);
                initMap(sportDataDao, gpsData);
            } else {
                binding.vsGoogleMap.inflate();
                // An existing map fragment, for example one restored by the child fragment
                // manager, is reused instead of being added again.
                SupportMapFragment mapFragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.fragment_google_map);
                if (mapFragment == null) {
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    mapFragment = SupportMapFragment.newInstance();
                    ft.replace(R.id.fragment_google_map, mapFragment).commit();
                }
                // getMapAsync calls onMapReady on this fragment, which then draws the route from
                // the cached fields.
                mapFragment.getMapAsync(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mMapView is only set on the AMap branch with GPS data.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * Points with a latitude or longitude of exactly 0 are skipped; the rest are converted to AMap
     * coordinates, added to the route bounds and given a speed-based colour from GradientHelper.
     * The route is smoothed with PathSmoothTool at intensity 3 and drawn as a gradient polyline at
     * z-index 11, with start and end markers on the first and last smoothed points.
     */
    private void initMap(SportDataDao sportDataDao, List<GPSDataDao> gpsData) {
        // Fetched once and reused, so a second call draws onto the same map.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MyLocationStyle style = new MyLocationStyle();
        // Fully transparent stroke and fill, so no accuracy circle is drawn around a location dot.
        style.strokeColor(Color.argb(00,00, 00, 00));
        style.radiusFillColor(Color.argb(00, 00, 00, 00));
        aMap.setMyLocationStyle(style);
        aMap.setMyLocationEnabled(false);

        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放控制按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false); //隐藏默认的定位按钮

        new GradientHelper(20, 0xFF0FD59B, 0xFFEF735D);
        List<Integer> colorList = new ArrayList<>();

        new PolylineOptions();

        LatLng latLng;
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        double gpsLatitude = 0;//纬度
        double gpsLongitude = 0;//经度
        UteLog.i(TAG, "gpsData size=" + gpsData.size());
        List<LatLng> posList = new ArrayList<>();
        PolylineOptions polylineOptions1 = new PolylineOptions();
        for (GPSDataDao gpsDataDao : gpsData) {
            gpsLatitude = gpsDataDao.getGpsLatitude();
            gpsLongitude = gpsDataDao.getGpsLongitude();
            if (gpsLatitude == 0 || gpsLongitude == 0) {
                continue;
            }
            latLng = new LatLng(gpsLatitude, gpsLongitude);
            latLng = SportUtil.otherCoordToAmapCoord(latLng);
            posList.add(latLng);
            // The bounds take the converted coordinates, so the camera fit below matches the drawn
            // route.
            boundsBuilder.include(posList.get(posList.size() - 1));

            float hbySpeed = GradientHelper.getHbySpeed(gpsDataDao.getSpeed());
            int[] rgb = GradientHelper.hsb2rgb(hbySpeed, 1F, 1F);
            colorList.add(Color.rgb(rgb[0], rgb[1], rgb[2]));
        }
        PathSmoothTool tool = new PathSmoothTool();
        tool.setIntensity(3);
        List<LatLng> lineLatLongList = tool.pathOptimize(posList);
        UteLog.i(TAG, "平滑数据size=" + lineLatLongList.size());
        polylineOptions1.addAll(lineLatLongList);
        polylineOptions1.zIndex(11f);
        polylineOptions1.useGradient(true);
        polylineOptions1.colorValues(colorList);
        // Markers and the camera fit are skipped when smoothing returns no points, so an all-zero
        // GPS list leaves an empty map with nothing to build bounds from.
        if (lineLatLongList.size() > 0) {
            aMap.addMarker(new MarkerOptions().position(lineLatLongList.get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_starting_point)));
        }
        aMap.addPolyline(polylineOptions1);
        if (lineLatLongList.size() > 0) {
            aMap.addMarker(new MarkerOptions().position(lineLatLongList.get(lineLatLongList.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_end_point)));
            // Fits the camera to all converted points with paddings of 200, 200, 200 and 800
            // pixels in AMap's left, right, top and bottom order.
            cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), 200, 200, 200, 800);
            aMap.animateCamera(cameraUpdate);
        }
    }


    /**
     * Same filtering as initMap, but the raw latitude and longitude go into the polyline without
     * conversion or smoothing, drawn 16 wide in one fixed colour. Start and end markers go on the
     * first and last kept points. The camera zooms to level 19 on the last point instead of
     * fitting the whole route.
     */
    private void initGoogleMap(SportDataDao sportDataDao, List<GPSDataDao> gpsData) {
        UteLog.i(TAG, "initGoogleMap =" + new Gson().toJson(sportDataDao));
        mGoogleMap.setMyLocationEnabled(false);
        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放控制按钮
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false); //隐藏默认的定位按钮

        new GradientHelper(20, 0xFF0FD59B, 0xFFEF735D);
        List<Integer> colorList = new ArrayList<>();

        new com.google.android.gms.maps.model.PolylineOptions();

        com.google.android.gms.maps.model.LatLng latLng;
        com.google.android.gms.maps.model.LatLngBounds.Builder boundsBuilder = new com.google.android.gms.maps.model.LatLngBounds.Builder();
        double gpsLatitude = 0;//纬度
        double gpsLongitude = 0;//经度
        List<com.google.android.gms.maps.model.LatLng> posList = new ArrayList<>();
        com.google.android.gms.maps.model.PolylineOptions googlePolylineOptions = new com.google.android.gms.maps.model.PolylineOptions()
                .width(16)
                .color(0xFF0ED06D);
        for (GPSDataDao gpsDataDao : gpsData) {
            gpsLatitude = gpsDataDao.getGpsLatitude();
            gpsLongitude = gpsDataDao.getGpsLongitude();
            if (gpsLatitude == 0 || gpsLongitude == 0){
                continue;
            }
            latLng = new com.google.android.gms.maps.model.LatLng(gpsLatitude, gpsLongitude);
            posList.add(latLng);
            boundsBuilder.include(posList.get(posList.size() - 1));

            float hbySpeed = GradientHelper.getHbySpeed(gpsDataDao.getSpeed());
            int[] rgb = GradientHelper.hsb2rgb(hbySpeed, 1F, 1F);
            colorList.add(Color.rgb(rgb[0], rgb[1], rgb[2]));

            googlePolylineOptions.add(new com.google.android.gms.maps.model.LatLng(gpsLatitude, gpsLongitude));
        }
        googlePolylineOptions.zIndex(11f);

        // An empty point list, for example when every sample has a zero coordinate, gets neither
        // markers nor a camera move.
        if (posList.size() > 0){
            mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(posList.get(0)).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_start_marker)));
        }

        mGoogleMap.addPolyline(googlePolylineOptions);
        if (posList.size() > 0){
            mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(posList.get(posList.size() - 1)).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_end_marker)));
            googleCameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(posList.get(posList.size() - 1), 19f);
            mGoogleMap.animateCamera(googleCameraUpdate);
        }

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        UteLog.i(TAG,"onMapReady mGoogleMap="+mGoogleMap+",googleMap="+googleMap);
        if (mGoogleMap == null) {
            mGoogleMap = googleMap;
            initGoogleMap(mSportDataDao, gpsDatas);
        }
    }

    /**
     * Shared styling for every line chart: touch, drag and zoom are off, the right axis is hidden
     * and the single data set is drawn as a filled horizontal Bezier curve without circles or
     * value labels. The X axis is fixed to minX through maxX and the Y axis to 0 through maxY,
     * each with exactly five evenly spaced labels. Example: minX 0, maxX 3600 and maxY 200 give Y
     * labels at 0, 50, 100, 150 and 200.
     */
    private void initCharView(LineChart lineChart, ArrayList<Entry> yVals, int minX, int maxX, int maxY, Drawable drawable, int lineColor) {

        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(false);

        // disable scaling and dragging
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);

        lineChart.setPinchZoom(false);
        lineChart.getAxisRight().setEnabled(false);

        LineDataSet lineDataSet;
        lineDataSet = new LineDataSet(yVals, "");
        // A 5-length dash with zero gap draws as a continuous line.
        lineDataSet.enableDashedLine(5f, 0f, 0f);
        lineDataSet.enableDashedHighlightLine(5f, 0f, 0f);
        lineDataSet.setColor(lineColor);
        lineDataSet.setCircleColor(lineColor);
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFillColor(ContextCompat.getColor(mContext, R.color.black));
        lineDataSet.setDrawValues(false);
        // Drawable fills are only used from API 18; older devices get a plain black fill.
        if (Utils.getSDKInt() >= 18) {
            lineDataSet.setFillDrawable(drawable);
        } else {
            lineDataSet.setFillColor(Color.BLACK);
        }
        lineDataSet.setDrawCircles(false);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);

        LineData lineData = new LineData(dataSets);

        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6f);
        legend.setTextColor(ContextCompat.getColor(mContext, R.color.red));

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setSpaceMin(100);
        xAxis.setAxisMinimum(minX);
        xAxis.setAxisMaximum(maxX);

        xAxis.setLabelCount(5, true);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12);
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color_b1));
        xAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.color_b1));
        xAxis.setGridColor(ContextCompat.getColor(mContext, R.color.color_b1));
        xAxis.setValueFormatter(new ChartXValueFormatter(true));

        YAxis yl = lineChart.getAxisLeft();
        yl.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yl.setSpaceMin(150);
        yl.setAxisMinimum(0);
        yl.setAxisMaximum(maxY);
        yl.setLabelCount(5, true);
        yl.setEnabled(true);
        yl.setDrawGridLines(true);
        yl.setTextColor(ContextCompat.getColor(mContext, R.color.color_b1));
        yl.setAxisLineColor(ContextCompat.getColor(mContext, R.color.color_b1));
        yl.setGridColor(ContextCompat.getColor(mContext, R.color.color_b1));
        yl.setDrawAxisLine(false);
        yl.removeAllLimitLines();
        yl.enableGridDashedLine(10f, 10f, 0f);
        yl.setDrawLimitLinesBehindData(true);

        // The pace formatter depends on this.dataType having been set by showChartView before this
        // call.
        if (dataType == 1) {
            yl.setValueFormatter(new ChartPaceYValueFormatter(true));
        }
        lineChart.setData(lineData);
        lineChart.animateX(1000);
        // Setting the form to EMPTY after the data hides the legend marker.
        lineChart.getLegend().setForm(Legend.LegendForm.EMPTY);
    }

    /**
     * Expects at least five percentages, indices 0 to 4; fewer throws IndexOutOfBoundsException.
     * The five zone labels are filled from index 4 down to index 0, and the pie slices are added
     * in that same reversed order so that index 4 pairs with heart_rate_status_1 and the first
     * colour. Example: [10, 20, 30, 25, 15] shows 15 % extremity and 10 % decompression, and the
     * slice list starts with 15.
     */
    private void showPieChart(PieChart mPieChart,List<Integer> percentList){
        UteLog.d(TAG,"percentData="+new Gson().toJson(percentList));
        binding.includeHr.tvValueExtremity.setText(String.valueOf(percentList.get(4))+" %");
        binding.includeHr.tvValueAnaerobic.setText(String.valueOf(percentList.get(3))+" %");
        binding.includeHr.tvValueCardiopulmonary.setText(String.valueOf(percentList.get(2))+" %");
        binding.includeHr.tvValueFat.setText(String.valueOf(percentList.get(1))+" %");
        binding.includeHr.tvValueDecompression.setText(String.valueOf(percentList.get(0))+" %");

        List<PieEntry> yVals1 = new ArrayList<>();
        yVals1.add(new PieEntry(percentList.get(4), StringUtil.getInstance().getStringResources(R.string.heart_rate_status_1)));
        yVals1.add(new PieEntry(percentList.get(3), StringUtil.getInstance().getStringResources(R.string.heart_rate_status_2)));
        yVals1.add(new PieEntry(percentList.get(2), StringUtil.getInstance().getStringResources(R.string.heart_rate_status_3)));
        yVals1.add(new PieEntry(percentList.get(1), StringUtil.getInstance().getStringResources(R.string.heart_rate_status_4)));
        yVals1.add(new PieEntry(percentList.get(0), StringUtil.getInstance().getStringResources(R.string.heart_rate_status_5)));

        PieDataSet dataSet = new PieDataSet(yVals1, "Label");

        // Colours are matched by position to the five slices above, so their order must follow the
        // slice order.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(StringUtil.getInstance().getColorRes(R.color.rate_jixian_text_color));
        colors.add(StringUtil.getInstance().getColorRes(R.color.rate_wuyang_text_color));
        colors.add(StringUtil.getInstance().getColorRes(R.color.rate_xinfei_text_color));
        colors.add(StringUtil.getInstance().getColorRes(R.color.rate_ranzhi_text_color));
        colors.add(StringUtil.getInstance().getColorRes(R.color.rate_jianya_text_color));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        Description description = new Description();
        description.setEnabled(false);
        mPieChart.setDescription(description);

        mPieChart.setTransparentCircleRadius(0f);
        mPieChart.setRotationAngle(-15);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLineColor(Color.LTGRAY);

        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        dataSet.setSliceSpace(1);
        dataSet.setHighlightEnabled(true);
        mPieChart.getLegend().setEnabled(false);

        mPieChart.setExtraOffsets(5, 5, 5, 5);
        mPieChart.setRotationEnabled(false);

        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setDrawCenterText(false);
        data.setDrawValues(false);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10);
        data.setValueTextColor(Color.DKGRAY);
        // A hole radius of 75 percent and a transparent circle radius of 0 draw the pie as a thin
        // ring.
        mPieChart.setHoleRadius(75);
        mPieChart.setData(data);
        mPieChart.postInvalidate();
    }

    /**
     * The listener is set before the screenshot starts, so the callback always has somewhere to
     * go; it passes the bitmap on without reading the success flag. The map chosen follows
     * inChina, the same flag that decided which map was inflated.
     */
    private void shotMap() {
        mMapScreenShotUtil.setOnMapScreenShotFinishListener(new MapScreenShotUtil.OnMapScreenShotFinishListener() {
            @Override
            public void onMapScreenShotFinish(boolean success, Bitmap bitmap) {
                share(bitmap);
            }
        });
        if (inChina) {
            mMapScreenShotUtil.screenshot(aMap);
        } else {
            mMapScreenShotUtil.screenshot(mGoogleMap);
        }
    }

    /**
     * The logo row is shown before the capture so it appears in the image, then hidden again
     * afterwards. The 500 ms delay gives the layout time to draw the logo before the presenter
     * composes the map bitmap, the detail layout, the charts and the logo into one image, using
     * mapHeight to place the map part. The progress dialog is closed first so it is gone before
     * the null check can return early.
     */
    private void share(Bitmap bitmap) {
        binding.includeLogo.layoutLogoInfo.setVisibility(View.VISIBLE);
        ShowAlphaDialog.startProgressDialog("", mContext);
        binding.layoutDataDetail.postDelayed(() -> {
            ShowAlphaDialog.dismissProgressDialog();
            // Guards against the view being gone by the time the delayed task runs.
            if (binding.layoutDataDetail == null){
                return;
            }
            Bitmap shareBmp = mPresenter.screenShotImage(bitmap, mapHeight, binding.layoutDataDetail, binding.layoutChart, binding.includeLogo.layoutLogoInfo);

            binding.includeLogo.layoutLogoInfo.setVisibility(View.GONE);
            // Opens the system share flow with the composed bitmap.
            ShareHelper.shareImg(mContext, null, shareBmp);
        }, 500);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String msg) {

    }

}
