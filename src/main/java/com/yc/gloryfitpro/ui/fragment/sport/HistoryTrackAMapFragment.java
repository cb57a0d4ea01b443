/*
 * Shows one recorded workout: its summary figures and its GPS track, drawn on an AMap view when
 * the user is marked as in China and on a Google map otherwise. init reads that flag, inflates
 * just one of the two map ViewStubs and asks the presenter for the history record. The presenter
 * answers through OnHistoryData and showBottomData. The AMap track is drawn at once, while the
 * Google track waits until both the data and the async map exist, whichever comes last. Each
 * drawing stores a camera update that the location button replays, and track events from EventBus
 * redraw on the AMap view.
 */
package com.yc.gloryfitpro.ui.fragment.sport;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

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
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusTrack;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.databinding.FragmentSportHistoryTrackAmapBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.HistoryTrackAmapFragmentPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryTrackAmapFragmentView;
import com.yc.gloryfitpro.utils.BitmapUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.sport.GradientHelper;
import com.yc.gloryfitpro.utils.sport.PathSmoothTool;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryTrackAMapFragment extends BaseFragment<FragmentSportHistoryTrackAmapBinding, HistoryTrackAmapFragmentPresenter> implements OnMapReadyCallback, HistoryTrackAmapFragmentView, View.OnClickListener {
    private static final String TAG = "HistoryTrackAMapFragment--";
    /**
     * Read from the arguments in init; compared with SportUtil.CYCLING to hide the step item.
     */
    private int sportType = 0;
    private TextureMapView mMapView;
    private AMap aMap;
    /**
     * Framing of the last AMap track drawn; stays null until a track with at least one kept point
     * is drawn, and the location button does nothing while it is null.
     */
    private CameraUpdate cameraUpdate;
    /**
     * Google counterpart of cameraUpdate, with the same null rule.
     */
    private com.google.android.gms.maps.CameraUpdate googleCameraUpdate;
    private SportDataDao mSportDataDao;
    private List<GPSDataDao> gpsDataDaos;
    private String sportDate;

    /**
     * Chooses the map branch everywhere in this class; read from SPDao in init, so its default
     * only applies before init runs.
     */
    private boolean inChina = true;

    private GoogleMap mGoogleMap;

    /**
     * The bundle keys here must match the ones init reads back.
     */
    public static HistoryTrackAMapFragment newInstance(int sportType, String sportDate) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_sport_type", sportType);
        bundle.putString("key_sport_date", sportDate);
        HistoryTrackAMapFragment fragment = new HistoryTrackAMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public HistoryTrackAmapFragmentPresenter getPresenter() {
        // The fragment is passed as the presenter's view, which is how OnHistoryData and
        // showBottomData get called.
        return new HistoryTrackAmapFragmentPresenter(new SportModelImpl(), this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void init() {
        // Read first because the ViewStub choice, drawing, clicks and event handling all branch on
        // it.
        inChina = SPDao.getInstance().getUserInChina();
        sportType = getArguments().getInt("key_sport_type");
        sportDate = getArguments().getString("key_sport_date");
        UteLog.i(TAG, "sportType=" + sportType + ",sportDate=" + sportDate + ",in=" + inChina);
        addClickListener(R.id.ivShowLocation);

        // Only one ViewStub is inflated, so in the Google branch mMapView and aMap stay null and
        // all AMap code must be skipped.
        if (inChina) {
            binding.vsAmap.inflate();
            mMapView = binding.getRoot().findViewById(R.id.mAmap);
            // The AMap view needs the fragment's lifecycle forwarded to it, starting with onCreate
            // before getMap is used.
            mMapView.onCreate(savedInstanceState);
            UteLog.i(TAG, "mMapView=" + mMapView);
        } else {
            binding.vsGoogleMap.inflate();
            // A SupportMapFragment already held by the container is reused; a new one is only
            // created and committed when none is found.
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_google_map);
            if (mapFragment == null) {
                mapFragment = SupportMapFragment.newInstance();
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.replace(R.id.fragment_google_map, mapFragment).commit();
            }
            // The map arrives later in onMapReady, which may come before or after the history
            // data.
            mapFragment.getMapAsync(this);
        }
        // Requested after the map view is set up, because the AMap branch of OnHistoryData draws
        // on mMapView directly.
        mPresenter.getSportHistoryData(sportType, sportDate);


        upDateHeadPortrait();

        String nickName = SPDao.getInstance().getPersonageNicks();
        binding.tvName.setText(nickName);
    }

    private void upDateHeadPortrait() {
        final String imagePath = SPDao.getInstance().getPersonageHeadPortrait();
        BitmapUtil.loadUserHeadPortrait(mContext, binding.ivHead, imagePath);
    }

    @Override
    public void onClick(View v) {
        // Re-animates the camera to the framing saved when the track was drawn, undoing any
        // panning or zooming by the user.
        switch (v.getId()) {
            case R.id.ivShowLocation:
                if (inChina) {
                    if (cameraUpdate != null) {
                        aMap.animateCamera(cameraUpdate);
                    }
                } else {
                    if (googleCameraUpdate != null) {
                        mGoogleMap.animateCamera(googleCameraUpdate);
                    }
                }
                break;
            default:
        }
    }

    /**
     * 历史运动数据
     */
    @Override
    public void OnHistoryData(SportDataDao sportDataDao, List<GPSDataDao> gpsDataDaos) {
        // The record and points are stored in fields so the Google path, which may still be
        // waiting for onMapReady, can draw them later.
        UteLog.i(TAG, "OnHistoryData=" + new Gson().toJson(sportDataDao));
        mSportDataDao = sportDataDao;
        this.gpsDataDaos = gpsDataDaos;
        binding.itemStep.setValue(String.valueOf(sportDataDao.getStep()));
        if (inChina) {
            initAMap(sportDataDao, gpsDataDaos);
        } else {
            // Draws only if the Google map is already ready; if not, onMapReady will call
            // runInitGoogleMap itself.
            runInitGoogleMap();
        }
    }

    @Override
    public void showBottomData(String time, String distance, String distUnit, String duration, String avgPace, String bestPace, String worstPace, String calories) {
        // All values come in as formatted strings, so nothing is computed here.
        binding.txtTime.setText(time);
        binding.itemDuration.setValue(duration);
        binding.itemCalories.setValue(calories);
        binding.txtDistance.setText(distance);
        binding.txtUnit.setText(distUnit);
        binding.itemAvgPace.setValue(avgPace);

        // For a best pace of 5'30" and unit km this gives the quick label, a space, then 5'30"
        // /km.
        String bestPaceStr = StringUtil.getInstance().getStringResources(R.string.txt_quick) +
                " " + bestPace + " /" + distUnit;
        String worstPaceStr = StringUtil.getInstance().getStringResources(R.string.txt_slow) +
                " " + worstPace + " /" + distUnit;

        binding.tvPaceFast.setText(bestPaceStr);
        binding.tvPaceSlow.setText(worstPaceStr);
    }


    /**
     * aMap is fetched once and reused, since huaGuiJi may also draw on the same map.
     */
    private void initAMap(SportDataDao sportDataDao, List<GPSDataDao> gpsDatas) {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Fully transparent stroke and fill hide the accuracy circle around the location dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置默认定位点的定位矩形背景颜色
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setMyLocationEnabled(false);

        aMap.getUiSettings().setScaleControlsEnabled(false);//不显示比例尺
        aMap.getUiSettings().setZoomControlsEnabled(false);//不显示缩放按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//不显示当前位置按钮

        // Cycling hides the step item.
        if (sportType == SportUtil.CYCLING) {
            binding.itemStep.setVisibility(View.GONE);
        }

        //根据每个轨迹点的速度生成颜色列表，和轨迹点一一对应
        GradientHelper gradientHelper = new GradientHelper(20f, 0xFF0FD59B, 0xFFEF735D);
        // One color per kept point, in the same order as latLngList.
        List<Integer> colorValues = new ArrayList<Integer>();

        PolylineOptions polylineOptions = new PolylineOptions();
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        UteLog.i(TAG, "gpsData size=" + gpsDatas.size());
        List<LatLng> latLngList = new ArrayList<>();

        for (GPSDataDao gpsDataDao : gpsDatas) {
            double lat = gpsDataDao.getGpsLatitude();
            double lng = gpsDataDao.getGpsLongitude();
            // A zero latitude or longitude is treated as a missing fix and skipped; the color is
            // only added for kept points, so colors stay aligned with the points.
            if (lat != 0 && lng != 0) {
                // Points are converted to AMap coordinates before they feed the bounds and the
                // path.
                LatLng latLng1 = SportUtil.otherCoordToAmapCoord(new LatLng(lat, lng));
                latLngList.add(latLng1);
                // The bounds come from the unsmoothed points, while the smoothed list below is
                // what gets drawn and marked.
                boundsBuilder.include(latLngList.get(latLngList.size() - 1));

                // Speed picks the hue, with saturation and brightness at 1, and the result is
                // turned into an RGB color.
                int color[] = gradientHelper.hsb2rgb(GradientHelper.getHbySpeed(gpsDataDao.getSpeed()), 1, 1);
                int result = Color.rgb(color[0], color[1], color[2]);
                colorValues.add(result);
            }
        }

        PathSmoothTool t = new PathSmoothTool();
        t.setIntensity(3);//将轨迹变得平滑
        // Smoothing intensity 3; the start and end markers use the first and last smoothed points.
        List<LatLng> latLngs = t.pathOptimize(latLngList);
        UteLog.i(TAG, "平滑数据size=" + latLngs.size());

        polylineOptions.addAll(latLngs).zIndex(11f).useGradient(true).colorValues(colorValues);

        // With no kept points no markers are added, no camera move is made and cameraUpdate keeps
        // its old value.
        if (latLngs.size() > 0) {
            aMap.addMarker(new MarkerOptions().position(latLngs.get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_starting_point)));
        }
        aMap.addPolyline(polylineOptions);
        if (latLngs.size() > 0) {
            aMap.addMarker(new MarkerOptions().position(latLngs.get(latLngs.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_end_point)));
            // Padding is given as left, right, top and bottom in pixels; the 800 bottom inset
            // pushes the fitted track toward the top of the view.
            cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), 200, 200, 200, 800);
            aMap.animateCamera(cameraUpdate);
        }
    }

    /**
     * Reads the gpsDataDaos field and uses raw coordinates with no conversion, drawing a
     * single-colored 16 px line.
     */
    private void initGoogleMap(SportDataDao sportDataDao) {


        mGoogleMap.setMyLocationEnabled(false);

        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);//不显示缩放按钮
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);//不显示当前位置按钮


        //根据每个轨迹点的速度生成颜色列表，和轨迹点一一对应
        GradientHelper gradientHelper = new GradientHelper(20f, 0xFF0FD59B, 0xFFEF735D);
        List<Integer> colorValues = new ArrayList<Integer>();
        com.google.android.gms.maps.model.PolylineOptions polylineOptions = new com.google.android.gms.maps.model.PolylineOptions();
        Random random = new Random();
        final com.google.android.gms.maps.model.LatLngBounds.Builder boundsBuilder = new com.google.android.gms.maps.model.LatLngBounds.Builder();
        List<com.google.android.gms.maps.model.LatLng> latLngList = new ArrayList<>();

        // This solid green line is the one added to the map.
        com.google.android.gms.maps.model.PolylineOptions polylineOptions2 = new com.google.android.gms.maps.model.PolylineOptions().width(16f).color(0xFF0ED06D);
        for (GPSDataDao gpsDataDao : gpsDataDaos) {
            double lat = gpsDataDao.getGpsLatitude();
            double lng = gpsDataDao.getGpsLongitude();
            // Same zero-coordinate skip rule as the AMap path.
            if (lat != 0 && lng != 0) {

                com.google.android.gms.maps.model.LatLng latLng1 = new com.google.android.gms.maps.model.LatLng(lat, lng);
                latLngList.add(latLng1);
                boundsBuilder.include(latLngList.get(latLngList.size() - 1));

                int color[] = gradientHelper.hsb2rgb(GradientHelper.getHbySpeed(gpsDataDao.getSpeed()), 1, 1);
                int result = Color.rgb(color[0], color[1], color[2]);
                colorValues.add(result);

                polylineOptions2.add(new com.google.android.gms.maps.model.LatLng(lat, lng));
            }
        }

        polylineOptions2.zIndex(11f);

        if (latLngList.size() > 0) {
            mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLngList.get(0)).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_start_marker)));
        }

        mGoogleMap.addPolyline(polylineOptions2);

        if (latLngList.size() > 0) {
            mGoogleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(latLngList.get(latLngList.size() - 1)).icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_end_marker)));

            // Unlike the AMap path, the camera centers on the last point at zoom 19 instead of
            // fitting the whole track.
            googleCameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLngList.get(latLngList.size() - 1), 19);
            mGoogleMap.animateCamera(googleCameraUpdate);
        }
    }

    @Override
    protected boolean registerEventBus() {
        // Needed so onWatchEventBusTrack gets subscribed.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mMapView is only set in the AMap branch, so the Google branch skips this call.
        if (mMapView != null) {
            mMapView.onDestroy();
        }

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        UteLog.i(TAG, "onMapReady mGoogleMap=" + mGoogleMap + ",googleMap=" + googleMap);
        // Only the first map is taken; later callbacks are only logged.
        if (mGoogleMap == null) {
            mGoogleMap = googleMap;
            runInitGoogleMap();
        }
    }

    private void runInitGoogleMap() {
        // Runs when the second of the two inputs, data or map, arrives.
        if (gpsDataDaos != null && mGoogleMap != null) {
            // The flag is checked and set inside the main-thread task, so if both callers post,
            // only the first task draws.
            handlerInitMap.post(() -> {
                if (isInitMap) {
                    return;
                }
                isInitMap = true;
                initGoogleMap(mSportDataDao);
            });
        }
    }

    private final Handler handlerInitMap = new Handler(Looper.getMainLooper());

    /**
     * Set once the Google track is drawn and never reset while this fragment instance lives.
     */
    private boolean isInitMap = false;

    /**
     * 收到轨迹数据事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusTrack(EventBusTrack sportEvent) {
        UteLog.i(TAG, " onWatchEventBusTrack eventType = " + sportEvent.getEventType());
        // The track is drawn on the AMap view, which only the in-China branch has.
        if (!inChina) {
            return;
        }
        // These points are in the source coordinate system; huaGuiJi converts them to AMap
        // coordinates.
        List<LatLng> data = sportEvent.getData();
        huaGuiJi(data);
    }

    /**
     * Draws an event's point list on the AMap view with the same map setup as initAMap, but
     * without smoothing. The map is not cleared first, so the new markers and line are added on
     * top of what is already there.
     */
    private void huaGuiJi(List<LatLng> data) {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置默认定位点的定位矩形背景颜色
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setMyLocationEnabled(false);

        aMap.getUiSettings().setScaleControlsEnabled(false);//不显示比例尺
        aMap.getUiSettings().setZoomControlsEnabled(false);//不显示缩放按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//不显示当前位置按钮

        if (sportType == SportUtil.CYCLING) {
            binding.itemStep.setVisibility(View.GONE);
        }

        GradientHelper gradientHelper = new GradientHelper(20f, 0xFF0FD59B, 0xFFEF735D);
        List<Integer> colorValues = new ArrayList<Integer>();

        PolylineOptions polylineOptions = new PolylineOptions();
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        UteLog.i(TAG, "gpsData size=" + gpsDataDaos.size());
        List<LatLng> latLngList = new ArrayList<>();

        PolylineOptions polylineOptions2 = new PolylineOptions();
        // Counts every point, skipped ones included, so the logged index matches the position in
        // data.
        int i = 0;
        for (LatLng latLng : data) {
            UteLog.i(TAG, "每个GPS数据 " + i + " =" + new Gson().toJson(latLng));
            i++;
            double lat = latLng.latitude;
            double lng = latLng.longitude;
            if (lat != 0 && lng != 0) {
                LatLng les = new LatLng(lat, lng);
                LatLng latLng1 = SportUtil.otherCoordToAmapCoord(les);
                latLngList.add(latLng1);
                boundsBuilder.include(latLngList.get(latLngList.size() - 1));

                polylineOptions2.add(latLng1);
            }
        }

        // No smoothing here, so the markers use the converted points as they are.
        List<LatLng> latLngs = latLngList;

        polylineOptions2.zIndex(11f).useGradient(true).colorValues(colorValues);

        if (latLngs.size() > 0) {
            aMap.addMarker(new MarkerOptions().position(latLngs.get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_starting_point)));
        }
        aMap.addPolyline(polylineOptions2);
        if (latLngs.size() > 0) {
            aMap.addMarker(new MarkerOptions().position(latLngs.get(latLngs.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_sport_end_point)));
            // Replaces the stored framing, so the location button now returns to this track.
            cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(boundsBuilder.build(), 200, 200, 200, 800);
            aMap.animateCamera(cameraUpdate);
        }
    }
}
