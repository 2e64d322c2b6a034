/*
 * Shows the home screen: a map with a polled school-bus position, the current trip's stops and the
 * user's avatar. When the view is created the map is set up and two timers start. One timer
 * repeatedly fetches the trip and stores its id in baseApplication. The other, for parents only,
 * reads that id, fetches the bus's pushed position, redraws its single marker and recentres the
 * camera. The fragment forwards its lifecycle callbacks to the MapView, and onDestroyView cancels
 * both timers and destroys the map before unbinding the views.
 */
package com.cynovel.ljl_schoolbus.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rallera.cplibrary.util.LogUtil;
import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.StringUtil;
import cn.rallera.cplibrary.util.timer.ScheduledHandler;
import cn.rallera.cplibrary.util.timer.ScheduledTimer;
import cn.rallera.cplibrary.widget.imageview.CircleImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseFragment;
import com.cynovel.ljl_schoolbus.base.BaseWebviewActivity;
import com.cynovel.ljl_schoolbus.constant.Config;
import com.cynovel.ljl_schoolbus.model.GetPushTravelBean;
import com.cynovel.ljl_schoolbus.model.GetTravelIdBean;
import com.cynovel.ljl_schoolbus.model.MarkerBean;
import com.cynovel.ljl_schoolbus.net.base.BaseServer;
import com.cynovel.ljl_schoolbus.net.base.BaseSubscriber;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;
import com.cynovel.ljl_schoolbus.net.server.UserServer;
import com.cynovel.ljl_schoolbus.ui.adapter.SiteAdapter;
import com.cynovel.ljl_schoolbus.util.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.iv_header)
    CircleImageView ivHeader;
    @Bind(R.id.tv_car_num)
    TextView tvCarNum;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tv_teacher)
    TextView tvTeacher;
    @Bind(R.id.tv_car_class)
    TextView tvCarClass;
    @Bind(R.id.tv_teacher_phone)
    TextView tvTeacherPhone;
    @Bind(R.id.tv_car_start_time)
    TextView tvCarStartTime;
    @Bind(R.id.tv_loc)
    TextView tvLoc;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.iv_bus_loc)
    ImageView ivBusLoc;

    private AMap aMap;
    private UiSettings mUiSettings;

    /**
     * Positions to draw, rebuilt on each bus-position update.
     */
    private List<MarkerBean> markerList = new ArrayList<>();
    /**
     * Markers currently on the map, kept so that the next draw can remove them.
     */
    private List<Marker> markers = new ArrayList<>();
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);


    /**
     * Last pushed bus position; both stay null until the first successful push, which the
     * bus-location button checks.
     */
    private Double latBus, lngBus;

    /**
     * Polls the bus position and is created only for parents; the timer on the next line polls the
     * trip id for every user.
     */
    private ScheduledTimer scheduledTimer;
    private ScheduledTimer scheduledTimerGet;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // onCreate is forwarded to the view before initAMap reads the map from it.
        mapView.onCreate(savedInstanceState);
        initAMap();


        // The trip-id poll is started first because the position poll reads the trip id that it
        // stores, and until that id arrives each position tick only logs and skips.
        getTravelId();
        getPushTravel();


        // Only parents get the bus-location button, matching getPushTravel, which also runs only
        // for parents.
        if (baseApplication.isParent()) {
            ivBusLoc.setVisibility(View.VISIBLE);
        } else {
            ivBusLoc.setVisibility(View.GONE);
        }

    }

    private void initOtherView() {
        tvTeacherPhone.setText(StringUtil.hideMiddleFourNumber("13000000000"));
        tvTeacherPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        tvLoc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
    }

    private void initAMap() {
        // The map and its UiSettings are fetched together once and reused if initAMap runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        }

        // The custom style file is written before the settings below, so the showMapText(false) it
        // calls is then overridden by the later showMapText(true).
        setMapCustomStyleFile(activity);

        aMap.setMapCustomEnable(false);

        mUiSettings.setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_BUTTOM);
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        aMap.showMapText(true);
        aMap.setMyLocationEnabled(true);

        setupLocationStyle();
    }


    /**
     * 设置定位点样式
     */
    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(STROKE_COLOR);
        myLocationStyle.strokeWidth(5);
        myLocationStyle.radiusFillColor(FILL_COLOR);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    //给地图添加Marker
    private void addMarkersToMap(List<MarkerBean> markerList) {
        // The markers of the last draw are taken off first, so each position is drawn once.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        // Each bean becomes a draggable car-icon marker, and an empty list simply leaves the map
        // with no markers.
        for (int i = 0; i < markerList.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_car))
                    .position(markerList.get(i).getLatLng())
                    .draggable(true);
            markers.add(aMap.addMarker(markerOption));
        }
    }

    @Override
    protected void receiveData(Bundle arguments) {
    }

    @Override
    protected BaseFragment getSelfFragment() {
        return this;
    }

    @Override
    public void initData() {

        // Parents see their child's photo in the header, and other users see their own.
        if (baseApplication.isParent()) {
            BitmapUtils.displayImageFromUrl(baseApplication.getChildImg(), ivHeader);
        } else {
            BitmapUtils.displayImageFromUrl(baseApplication.getUserImg(), ivHeader);
        }

    }

    private void setMapCustomStyleFile(Context context) {
        String styleName = "style_json.json";
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            inputStream = context.getAssets().open(styleName);
            // available() is taken as the whole asset size, and the asset is read into the buffer
            // in one call.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filePath = context.getFilesDir().getAbsolutePath();
            File file = new File(filePath + "/" + styleName);
            // An existing copy is deleted and recreated so that the file holds the current asset.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);
        } catch (IOException e) {
            // On failure the error is printed, and the method still goes on to set the style path
            // below.
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The map reads the style from the copied file in the app's files directory, not from the
        // asset.
        aMap.setCustomMapStylePath(filePath + "/" + styleName);
        aMap.showMapText(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // mapView is null after onDestroyView has unbound the views, so the forward is skipped
        // then.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            // After onDestroyView has unbound the views, mapView is null here and this second
            // destroy is skipped.
            mapView.onDestroy();
        }
    }


    @OnClick({R.id.btn_tip, R.id.iv_bus_loc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tip:
                Intent intent = new Intent();
                intent.putExtra("title", "公告");
                // The notice page URL is the server's post base URL with the article-view path
                // appended, opened in the shared web view activity under the given title.
                intent.putExtra("url", BaseServer.getInstance().getPostUrl() + UserServer.ARTICAL_VIEW);
                jumpActivity(intent, BaseWebviewActivity.class);
                break;
            case R.id.iv_bus_loc:
                // Before the first position arrives, the tap only shows a toast.
                if (latBus == null || lngBus == null) {
                    toast("未获取到推送位置");
                    return;
                }

                // Only positive coordinates move the camera; for example, a pushed 0,0 is stored,
                // but the tap then does nothing and shows no toast.
                if (latBus > 0 && lngBus > 0) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latBus, lngBus)));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both timers are cancelled before unbinding so that the polls stop along with the view.
        if (scheduledTimer != null) {
            scheduledTimer.cancel();
        }

        if (scheduledTimerGet != null) {
            scheduledTimerGet.cancel();
        }

        // The map goes with the view: unbind sets mapView to null before onDestroy runs.
        mapView.onDestroy();
        ButterKnife.unbind(this);
    }

    public void getPushTravel() {
        // For non-parents scheduledTimer is never created, so it stays null and onDestroyView
        // skips it.
        if (!baseApplication.isParent()) {
            return;
        }
        // Polls every Config.delayTime after a Config.DELAYMILLIS start delay; the last argument is
        // passed as 0.
        scheduledTimer = new ScheduledTimer(new ScheduledHandler() {
            @Override
            public void post(int times) {
                // The trip id comes from baseApplication, which the getTravelId poll fills, and
                // while it is empty the tick only logs.
                if (ObjectUtils.isEmpty(baseApplication.getTravelId())) {
                    LogUtil.e("", "", "TravelId为null");
                } else {

                    UserApi.getPushTravel(baseApplication.getToken(), baseApplication.getTravelId())
                            .subscribe(new BaseSubscriber<GetPushTravelBean>(activity) {
                                @Override
                                protected void onSuccess(final GetPushTravelBean response) {
                                    try {
                                        // PointY is read as latitude and PointX as longitude. A
                                        // missing data or outPoint throws NullPointerException,
                                        // which is caught, so the tick is dropped and the old
                                        // marker stays.
                                        latBus = Double.valueOf(response.getData().getOutPoint().getPointY());
                                        lngBus = Double.valueOf(response.getData().getOutPoint().getPointX());

                                        MarkerBean markerBean = new MarkerBean();
                                        markerBean.setLatitude(latBus);
                                        markerBean.setLongitude(lngBus);

                                        // Only the latest position is drawn: one bus, one marker.
                                        markerList.clear();
                                        markerList.add(markerBean);

                                        addMarkersToMap(markerList);
                                        // The camera follows the bus on every successful tick and
                                        // keeps the current zoom.
                                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latBus, lngBus)));
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }

            @Override
            public void end() {
            }
        }, Config.DELAYMILLIS, Config.delayTime, 0);
        scheduledTimer.start();
    }

    protected void getTravelId() {
        scheduledTimerGet = new ScheduledTimer(new ScheduledHandler() {
            @Override
            public void post(int times) {
                // Each tick refetches the trip, so the stop list and the stored trip id follow
                // changes on the server.
                UserApi.getTravelId(baseApplication.getToken())
                        .subscribe(new BaseSubscriber<GetTravelIdBean>(activity) {
                            @Override
                            protected void onSuccess(GetTravelIdBean response) {
                                // When a trip exists, the list is shown, its id is stored for the
                                // position poll, and a new horizontal layout manager and
                                // SiteAdapter with the route's points are set on each tick.
                                // Without a trip, the list is hidden and the old id is left in
                                // baseApplication.
                                if (response.getData() != null) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    baseApplication.setTravelId(response.getData().getId());
                                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                                    SiteAdapter siteAdapter = new SiteAdapter(activity, response.getData().getRoute().getPoints());
                                    recyclerView.setAdapter(siteAdapter);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                }


                            }

                            // Network errors and failed responses are ignored, leaving the list
                            // and the stored id as they were.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void fail(GetTravelIdBean o) {
                            }
                        });
            }

            @Override
            public void end() {
            }
        }, Config.DELAYMILLIS, Config.delayTime, 0);
        scheduledTimerGet.start();
    }
}
