/*
 * Registers pupils getting on or off the bus, with the trip's stops in the left list and the
 * pupils at the chosen stop in the right list. initView reads the mode and any remembered stop
 * from the intent and builds both adapters. initData then hooks the item clicks and starts the
 * stop request, whose success picks a stop and chains the pupil request. Tapping a stop reloads
 * the pupils, tapping a pupil opens TBabyInfoActivity, and a RefreshGetOffEvent of the same mode
 * reloads the pupils for the stored stop.
 */
package com.cynovel.ljl_schoolbus.ui.activity.teacher;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.rallera.cplibrary.util.LogUtil;
import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.SystemBarUtils;
import cn.rallera.cplibrary.util.dialog.CpComDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.base.SwipeBackActivity;
import com.cynovel.ljl_schoolbus.event.RefreshGetOffEvent;
import com.cynovel.ljl_schoolbus.model.GetTravelPointUserBean;
import com.cynovel.ljl_schoolbus.model.TravelPointArrivedBean;
import com.cynovel.ljl_schoolbus.net.base.BaseSubscriber;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;
import com.cynovel.ljl_schoolbus.ui.adapter.LeftAdapter;
import com.cynovel.ljl_schoolbus.ui.adapter.RightAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上车/下车登记
 */
public class TGetOnActivity extends SwipeBackActivity {

    @Bind(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_station_cur)
    TextView tvStationCur;

    //adapter对象
    private LeftAdapter adapterLeft;
    private RightAdapter adapterRight;
    /**
     * Set once in initView from the "isGetOn" extra, which defaults to true. It fixes the title,
     * the mode both adapters are built with, and whether the pupil list is filtered.
     */
    private boolean isGetOn = true;//是否上车登记
    /**
     * These lists are handed to the adapters when they are built, and click positions reported by
     * the adapters are used as indexes into them.
     */
    private List<TravelPointArrivedBean.DataBean.PointsBean> listLeft = new ArrayList<>();
    private List<GetTravelPointUserBean.DataBean> listRight = new ArrayList<>();

    //公共参数
    private String pointid;//站点id
    /**
     * Together with pointid, holds the route and stop of the latest pupil request; the event
     * handler reloads with them.
     */
    private String routeId;//路线id
    //记录上次参数
    private String lastId;
    private String lastPonitAlias;
    /**
     * Remembered stop passed in by the launcher. When this is non-null, it and lastId and
     * lastPonitAlias replace the first stop as the starting selection.
     */
    private String lasRouteId;

    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tget_on;
    }

    @Override
    public String getPagerTitle() {
        return isGetOn?"上车登记":"下车登记";
    }

    @Override
    public String getPagerRight() {
        return null;
    }

    @Override
    public void initView() {
        SystemBarUtils.setSystemBarColor(getSelfActivity(), R.color.main_color);
        //获取登记标识
        isGetOn = getIntent().getBooleanExtra("isGetOn",true);
        lastId = getIntent().getStringExtra("lastId");
        lastPonitAlias = getIntent().getStringExtra("lastPonitAlias");
        lasRouteId = getIntent().getStringExtra("lasRouteId");
        //初始化recyclerview
        initRecyclerView();
    }

    /**
     * Uses adapterLeft and adapterRight, which initRecyclerView creates in initView, so initView
     * has to have run first.
     */
    @Override
    protected void initData() {
        //设置左边recyclerview的点击事件
        adapterLeft.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped stop's ids and asks for its pupils with true, which shows a
                // fresh loading dialog, unlike the first load, which reuses the dialog already on
                // screen.
                try {
                    //获取站点id
                    pointid = listLeft.get(position).getId();
                    //获取路线id
                    routeId = listLeft.get(position).getRouteId();
                    //调用右边rv的数据请求
                    getRightRequestList(routeId,pointid,true);
                    //选中点击的条目，将其他条目取消选中
                    for (int i=0;i<listLeft.size();i++){
                        listLeft.get(i).setSelect(false);
                    }
                    // The loop above clears every selection flag and this line sets the tapped
                    // one, so exactly one stop is marked when notifyDataSetChanged redraws the
                    // list.
                    listLeft.get(position).setSelect(true);
                    //更新选中条目的变化
                    adapterLeft.notifyDataSetChanged();
                }catch (NullPointerException e){
                    LogUtil.e("",getSelfActivity(),e.getMessage());
                }
            }
        });
        //宝贝条目的点击事件
        adapterRight.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取宝贝对象
                GetTravelPointUserBean.DataBean.UserInfoBean dataBean = listRight.get(position).getUserInfo();
                //跳转到宝贝信息界面，并携带数据
                Intent intent = new Intent();
                // Only the user info part of the row is passed on, under "dataBean", which
                // TBabyInfoActivity uses when no roster entry is given.
                intent.putExtra("dataBean",dataBean);
                jumpActivity(intent,TBabyInfoActivity.class);
            }
        });
        //左边rv数据请求
        getLeftRequestList();
    }

    /**
     * 初始化rv
     */
    protected void initRecyclerView() {
        //实例化左边的rv
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(getSelfActivity(),LinearLayoutManager.VERTICAL,false));
        //设置adapter
        adapterLeft = new LeftAdapter(getSelfActivity(),listLeft,isGetOn);
        recyclerViewLeft.setAdapter(adapterLeft);
        //实例化右边的rv
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelfActivity(),LinearLayoutManager.VERTICAL,false));
        //设置adapter
        adapterRight = new RightAdapter(getSelfActivity(),listRight,isGetOn);
        recyclerView.setAdapter(adapterRight);
    }

    /**
     * 左边rv的数据请求
     */
    public void getLeftRequestList() {
        //显示loading
        CpComDialog.showProgressDialog(getSelfActivity(),"");
        //请求接口
        UserApi.getTravelPointArrived(baseApplication.getToken(), baseApplication.getTravelId())
                .subscribe(new BaseSubscriber<TravelPointArrivedBean>(getSelfActivity()) {

                    // The loading dialog shown before this request stays up after this response,
                    // so the chained pupil request can close it. The catch block below closes it
                    // when no stop can be chosen.
                    @Override
                    protected boolean isCloseProgress() {
                        return false;
                    }

                    @Override
                    protected void onSuccess(TravelPointArrivedBean response) {
                        //获取数据
                        List<TravelPointArrivedBean.DataBean.PointsBean> points = response.getData().getPoints();
                        //刷新adapter数据
                        adapterLeft.refresh(points,true);
                        //确定站点后请求右边数据
                        try {
                            // Only lasRouteId is tested; when it is set, lastId and lastPonitAlias
                            // are used as they are. Otherwise the first stop is taken, and an
                            // empty or missing list throws into the catch. The pupil request then
                            // goes out with false, so no second dialog opens over the one still
                            // showing.
                            if(!ObjectUtils.isNull(lasRouteId)){//上次记录数据存在
                                //获取站点id
                                pointid = lastId;
                                //获取路线id
                                routeId = lasRouteId;
                                //更新当前站点
                                tvStationCur.setText(lastPonitAlias);
                            }else{//上次记录数据不存在
                                //获取站点id
                                pointid = response.getData().getPoints().get(0).getId();
                                //获取路线id
                                routeId = response.getData().getPoints().get(0).getRouteId();
                                //更新当前站点
                                tvStationCur.setText(response.getData().getPoints().get(0).getPonitAlias());
                            }
                            //调用右边rv的数据请求
                            getRightRequestList(routeId,pointid,false);
                        } catch (NullPointerException | IndexOutOfBoundsException e) {
                            // No stop to ask for, so no right-side request closes the dialog.
                            CpComDialog.closeProgressDialog();
                            LogUtil.e("",getSelfActivity(),e.getMessage());
                        }
                    }
                });
    }

    /**
     * 右边rv的数据请求
     */
    public void getRightRequestList(String routeId ,final String pointId,boolean isShowDialog) {
        //显示loading
        if(isShowDialog){
            CpComDialog.showProgressDialog(getSelfActivity(),"");
        }
        //请求接口
        UserApi.getTravelPointUser(baseApplication.getToken(),routeId,pointId)
                .subscribe(new BaseSubscriber<GetTravelPointUserBean>(getSelfActivity()) {
                    @Override
                    protected void onSuccess(GetTravelPointUserBean response) {
                        //刷新rv展示right信息
                        try {
                            // Keeps only entries whose isPosition is "1". For three pupils marked
                            // "1", "0", "1", get-off mode shows two, while get-on mode shows all
                            // three. A null data list leaves the right adapter unchanged.
                            List<GetTravelPointUserBean.DataBean> listGetOff = new ArrayList<>();
                            List<GetTravelPointUserBean.DataBean> data = response.getData();
                            if(data!=null){
                                for (int i=0;i<data.size();i++){
                                    if("1".equals(data.get(i).getIsPosition())){
                                        listGetOff.add(data.get(i));
                                    }
                                }
                                //更新adapter数据
                                if(isGetOn){
                                    adapterRight.refresh(data,pointId,true);
                                }else{
                                    adapterRight.refresh(listGetOff,pointId,true);
                                }
                            }
                        } catch (NullPointerException e) {
                            LogUtil.e("",getSelfActivity(),e.getMessage());
                        }
                    }
                });
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void comEventBus(RefreshGetOffEvent event) {
        //登记类型与本页面一致时刷新右边列表
        if(isGetOn==event.isGetOn()){
            // Only events of the same mode reload, reusing the stored routeId and pointid without
            // a dialog.
            getRightRequestList(routeId,pointid,false);
        }
    }
}
