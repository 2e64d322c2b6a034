/*
 * Main screen shown after login, where a RadioGroup of bottom tabs switches between cached
 * fragments in one container. initData sets the status bar colour, registers the tab listener and
 * shows the home tab. It then fetches user info, uploads the push registration id and, for
 * non-parent accounts, starts a timer that reports the stored location. Lifecycle callbacks toggle
 * the location helper's background flag and release the helper and the timer on destroy. Back
 * needs two presses within two seconds to end the process.
 */
package com.cynovel.ljl_schoolbus.ui.activity.main;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.rallera.cplibrary.util.LogUtil;
import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.SystemBarUtils;
import cn.rallera.cplibrary.util.dialog.CpComDialog;
import cn.rallera.cplibrary.util.timer.ScheduledHandler;
import cn.rallera.cplibrary.util.timer.ScheduledTimer;

import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.base.BaseFragment;
import com.cynovel.ljl_schoolbus.constant.Config;
import com.cynovel.ljl_schoolbus.model.InfoBean;
import com.cynovel.ljl_schoolbus.net.base.BaseResponse;
import com.cynovel.ljl_schoolbus.net.base.BaseSubscriber;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;
import com.cynovel.ljl_schoolbus.ui.fragment.HomeFragment;
import com.cynovel.ljl_schoolbus.ui.fragment.PChildFragment;
import com.cynovel.ljl_schoolbus.ui.fragment.PersonFragment1;
import com.cynovel.ljl_schoolbus.ui.fragment.TChildFragment;
import com.cynovel.ljl_schoolbus.util.gaodemaputil.GaoDeLBSUtil;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
    @Bind(R.id.group)
    RadioGroup group;
    private Map<Integer,BaseFragment> fragmentMap=new HashMap<>();
    private FragmentManager fragmentManager;
    /**
     * The fragment currently visible; it is null until the first tab is shown, so the first
     * handleChecked hides nothing.
     */
    private BaseFragment curFragment;
    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public String getPagerTitle() {
        return null;
    }

    @Override
    public String getPagerRight() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        SystemBarUtils.setSystemBarColor(getSelfActivity(),R.color.main_color);
        fragmentManager=getSupportFragmentManager();
        group.setOnCheckedChangeListener(this);
        // Calling the listener directly shows the home fragment at start-up without waiting for a
        // change event from the group; it needs fragmentManager and the listener set above.
        onCheckedChanged(group, R.id.foot_home);
        getUserInfo();
        //极光推送
        update_regisId();
        //定位上传
        reportGps();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Fragments are made lazily and cached per tab id; one the system restored after a
        // recreation is found by its tag and reused. An id matching no branch leaves the map
        // entry null, and handleChecked then fails on it.
        if(ObjectUtils.isNull(fragmentMap.get(checkedId))){
            BaseFragment restored = (BaseFragment) fragmentManager.findFragmentByTag(String.valueOf(checkedId));
            if(restored != null){
                fragmentMap.put(checkedId, restored);
            }else if(checkedId==R.id.foot_home){
                fragmentMap.put(checkedId,new HomeFragment());
            }else if(checkedId==R.id.foot_child){
                // Parent and non-parent accounts get different fragment classes under the same
                // tab, chosen once when the tab is first opened and then kept in the map.
                if(baseApplication.isParent()){
                    fragmentMap.put(checkedId,new PChildFragment());
                }else{
                    fragmentMap.put(checkedId,new TChildFragment());
                }
            }else if(checkedId==R.id.foot_person){
                fragmentMap.put(checkedId,new PersonFragment1());
            }
        }
        handleChecked(checkedId);
    }

    private void handleChecked(int checkedId) {
        // The status bar colour follows the tab: main_color on home, light_orange on every other
        // tab.
        if(checkedId==R.id.foot_home){
            SystemBarUtils.setSystemBarColor(getSelfActivity(),R.color.main_color);
        }else{
            SystemBarUtils.setSystemBarColor(getSelfActivity(),R.color.light_orange);
        }
        FragmentTransaction tran = fragmentManager.beginTransaction();
        if(curFragment != null && !curFragment.isHidden()) {
            tran.hide(curFragment);
        }
        curFragment = fragmentMap.get(checkedId);
        if(curFragment.isAdded()){
            tran.show(curFragment);
        }else{
            // The tag is the tab id as a string, which is what onCheckedChanged's
            // findFragmentByTag looks for after the activity is recreated.
            tran.add(R.id.fragment_container, curFragment, String.valueOf(checkedId));
        }
        // commitAllowingStateLoss avoids an exception when a switch happens after state is saved,
        // and executePendingTransactions applies the hide, show or add at once rather than on a
        // later main-thread pass.
        tran.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    private long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the toast. For example, a
            // press 1 000 ms after the toast gives a difference not above 2 000, so the app exits;
            // a press 3 500 ms after it shows the toast again and resets exitTime.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // setBgLocation gets false when the screen resumes and true in onStop, each before the
        // superclass call.
        GaoDeLBSUtil.getInstance(getSelfActivity(),baseApplication).setBgLocation(false);
        super.onResume();
    }

    @Override
    protected void onStop() {
        GaoDeLBSUtil.getInstance(getSelfActivity(),baseApplication).setBgLocation(true);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        GaoDeLBSUtil.getInstance(getSelfActivity(),baseApplication).destroyLocation();
        // The timer exists only if reportGps created it for a non-parent account, hence the null
        // check.
        if(scheduledTimer!=null) {
            scheduledTimer.cancel();
        }
        super.onDestroy();
    }

    public void getUserInfo(){
        // The InfoBean is passed to saveUserData, the same call LoginActivity uses for the login
        // response.
        CpComDialog.showProgressDialog(getSelfActivity(),"");
        UserApi.info(baseApplication.getToken()).subscribe(new BaseSubscriber<InfoBean>(getSelfActivity()) {
            @Override
            protected void onSuccess(InfoBean response) {
                //更新。。
                baseApplication.saveUserData(response);
            }
        });
    }
    private ScheduledTimer scheduledTimer;
    private void reportGps(){
       if(!baseApplication.isParent()){
           // Each post reads the location held by baseApplication at that moment, not a value
           // captured when the timer started.
           scheduledTimer = new ScheduledTimer(new ScheduledHandler() {
               @Override
               public void post(int times) {
                   pushTravel(baseApplication.getLocationBean().getLatitude(),baseApplication.getLocationBean().getLongitude());
               }

               @Override
               public void end() {

               }

           }, 10 * 1000, Config.delayTime, 0);
           scheduledTimer.start();
       }
    }

    public void pushTravel(double lat,double lng){
        // With no travel id stored nothing is sent, and the skip is only logged.
        if (ObjectUtils.isEmpty(baseApplication.getTravelId())) {
            LogUtil.e("","","TravelId为null");
            return;
        }

        // The API takes longitude before latitude, the reverse of this method's parameters. None
        // of the three overrides calls super, so BaseSubscriber's own success and failure handling
        // does not run for these reports.
        UserApi.pushTravel(baseApplication.getToken(),baseApplication.getTravelId(),lng,lat).subscribe(new BaseSubscriber<BaseResponse>(getSelfActivity()) {
            @Override
            protected void onSuccess(BaseResponse response) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void fail(BaseResponse response) {

            }
        });
    }

    public void update_regisId(){

        // The registration id is read from the push SDK at this moment; an empty id is only
        // logged, and nothing here retries.
        String rid= JPushInterface.getRegistrationID(getApplicationContext());
        LogUtil.i("JIGUANG",this,"rid="+rid);
        if(!rid.isEmpty()){
            UserApi.update_regisId(baseApplication.getToken(),rid).subscribe(new BaseSubscriber<BaseResponse>(getSelfActivity()) {
                @Override
                protected void onSuccess(BaseResponse response) {
                    LogUtil.i("",this,"上传成功rid="+rid);
                }
            });
        }else{
            LogUtil.i("",this,"极光推送初始化失败，rid为空");
        }
    }
}
