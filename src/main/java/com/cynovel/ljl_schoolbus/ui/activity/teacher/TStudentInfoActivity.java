/*
 * Teacher-side screen that pages the student list into a RecyclerView and opens a detail screen
 * for the student the user taps. initRecyclerView builds the adapter over totalList. initData then
 * wraps that same list and the adapter in a BaseRecyclerListCallback and starts the first-page
 * refresh through getRequestDataLists. Paging state lives in the callback, and getCurrentPageNo
 * reads it from there, so the callback must exist before anything asks for a page number.
 */
package com.cynovel.ljl_schoolbus.ui.activity.teacher;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.SystemBarUtils;
import cn.rallera.cplibrary.util.dialog.CpComDialog;
import cn.rallera.cplibrary.widget.statelayout.StateLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.base.BaseRecyclerListActivity;
import com.cynovel.ljl_schoolbus.constant.Config;
import com.cynovel.ljl_schoolbus.model.StudentListBean;
import com.cynovel.ljl_schoolbus.net.base.BaseRecyclerListCallback;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;
import com.cynovel.ljl_schoolbus.util.BitmapUtils;
import com.cynovel.ljl_schoolbus.util.MySystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 学生信息
 */
public class TStudentInfoActivity extends BaseRecyclerListActivity {

    @Bind(R.id.state_layout)
    StateLayout stateLayout;
    private BaseRecyclerListCallback<StudentListBean.DataBean.ListDataBean, TStudentInfoAdapter> callback;
    private TStudentInfoAdapter adapter;
    /**
     * One list is shared by the adapter, the callback and the click handler, so a row position
     * points to the same bean in all three.
     */
    private List<StudentListBean.DataBean.ListDataBean> totalList = new ArrayList<>();

    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_com_list_page;
    }

    @Override
    public String getPagerTitle() {
        return "学生信息";
    }

    @Override
    public String getPagerRight() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        return adapter;
    }

    @Override
    protected int getCurrentPageNo() {
        // Only valid after initData has created the callback.
        return callback.getCurrentPageNo();
    }

    @Override
    protected void getRequestDataLists(int tag, int pageNo) {
        // A progress dialog is shown before the request starts. tag tells the callback whether
        // this is a refresh (Config.REFRESH) or another kind of load, and pageNo selects the page.
        CpComDialog.showProgressDialog(getSelfActivity(), "");
        UserApi.getStudentList(getSelfActivity(), tag, pageNo, baseApplication.getToken(), callback);
    }

    @Override
    protected void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelfActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new TStudentInfoAdapter(getSelfActivity(), totalList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes totalList directly because the adapter was built over that
                // same list. The bean is passed to TBabyInfoActivity under the "listDataBean"
                // extra.
                StudentListBean.DataBean.ListDataBean bean = totalList.get(position);
                Intent intent = new Intent();
                intent.putExtra("listDataBean", bean);
                jumpActivity(intent, TBabyInfoActivity.class);
            }
        });
    }

    @Override
    public void initView() {
        // The status bar color is set before the base class setup runs.
        SystemBarUtils.setSystemBarColor(getSelfActivity(), R.color.main_color);
        super.initView();
    }

    @Override
    protected void initData() {
        // The adapter must already exist here because the callback takes it. Both empty-view hooks
        // are empty, so the empty and no-signal states trigger no extra action.
        callback = new BaseRecyclerListCallback<>(getSelfActivity(), swipeRefreshL, recyclerView, stateLayout,
                totalList, adapter, new BaseRecyclerListCallback.EmptyViewShowCallback() {
            @Override
            public void onEmptyViewShow() {

            }

            @Override
            public void onSignalBadViewShow() {

            }
        });
        // The first load is a refresh of the first page.
        getRequestDataLists(Config.REFRESH, Config.FIRST_PAGE);
    }


    /**
     * Non-static inner class, so convert can call the outer activity's getSelfActivity when
     * filling the sex label.
     */
    public class TStudentInfoAdapter extends BaseQuickAdapter<StudentListBean.DataBean.ListDataBean, BaseViewHolder> {

        private List<StudentListBean.DataBean.ListDataBean> totalList;

        public TStudentInfoAdapter(BaseActivity activity, List<StudentListBean.DataBean.ListDataBean> totalList) {
            super(R.layout.item_t_student_info, totalList);
            this.totalList = totalList;
            mContext = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, StudentListBean.DataBean.ListDataBean bean) {
            ImageView imageView = helper.getView(R.id.iv_header);
            // An empty birthday shows the label "暂未录入" (not entered yet). The creation date is
            // formatted as yyyy-MM-dd, and the avatar loads from its URL with login_logo passed as
            // the default image.
            helper.setText(R.id.tv_name, bean.getUserName())
                    .setText(R.id.tv_birthday, ObjectUtils.isEmpty(bean.getBirthday()) ? "暂未录入" : bean.getBirthday())
                    .setText(R.id.tv_school_time, MySystemUtil.formatTime("yyyy-MM-dd", "", bean.getCreateDate()));
            BitmapUtils.displayImageFromUrl(bean.getUserImg(), imageView, R.drawable.login_logo);
            MySystemUtil.setUserSexStr(getSelfActivity(), bean.getUserSex(), (TextView) helper.getView(R.id.tv_sex));
        }
    }
}
