/*
 * Shows the account page: the app version, a round avatar, and entries for password change, help,
 * about, feedback and logout. Tapping the header opens PhotoUtil's chooser. onActivityResult
 * decodes the returned file and shows it in the header without uploading or storing it. The exit
 * entry opens a bottom dialog whose choices only show toasts.
 */
package com.cynovel.ljl_schoolbus.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.rallera.cplibrary.util.AppUtils;
import cn.rallera.cplibrary.util.LogUtil;
import cn.rallera.cplibrary.util.dialog.bottom.BaseDialogBean;
import cn.rallera.cplibrary.util.dialog.bottom.BottomDialogAdapter;
import cn.rallera.cplibrary.util.dialog.bottom.CpBottomDialog;
import cn.rallera.cplibrary.util.takephotos.PhotoUtil;
import cn.rallera.cplibrary.widget.imageview.CircleImageView;

import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseFragment;
import com.cynovel.ljl_schoolbus.ui.activity.person.FeedbackActivity;
import com.cynovel.ljl_schoolbus.ui.activity.person.HelpActivity;
import com.cynovel.ljl_schoolbus.ui.activity.person.PasswordChangeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonFragment extends BaseFragment {
    @Bind(R.id.iv_header)
    CircleImageView ivHeader;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_person;
    }

    @Override
    protected void initView() {
        // AppUtils supplies the installed version name, shown after the label 版本号.
        tvVersion.setText("版本号 " + AppUtils.getVersionName(activity));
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

    }

    @OnClick({R.id.iv_header, R.id.tv_pass_change, R.id.tv_person_info, R.id.ll_about, R.id.tv_feedback, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                // This fragment is the host, so the pick result comes back to onActivityResult
                // below.
                PhotoUtil.showPicChooseDialog(activity,getSelfFragment());
                break;
            case R.id.tv_person_info:
                jumpActivity(HelpActivity.class);
                break;
            case R.id.tv_pass_change:
                jumpActivity(PasswordChangeActivity.class);
                break;
            case R.id.ll_about:
                toast("调取版本更新的接口");
                break;
            case R.id.tv_feedback:
                jumpActivity(FeedbackActivity.class);
                break;
            case R.id.tv_exit:
                exit();
                break;
        }
    }

    private void exit() {
        // Item order fixes the positions seen in sure: 退出登录 is 0 and 取消 is 1.
        List<BaseDialogBean> dialogBeanList = new ArrayList<>();
        dialogBeanList.add(new BaseDialogBean("退出登录"));
        dialogBeanList.add(new BaseDialogBean("取消"));
        // Rows are built 50 high, and sure receives the tapped row's position in dialogBeanList.
        CpBottomDialog.Builder.builder(activity, dialogBeanList).setItemHeight(50).setShowCancel(true).setShowCancel(false).build().showDialog(new CpBottomDialog.DialogCertificateCallBack() {
            @Override
            public void sure(BottomDialogAdapter dialog, View view, int position) {
                // Position 1 is the 取消 row; every other position, which with two items can only be
                // 0, counts as logout.
                if (position == 1) {
                    toast("取消");
                } else {
                    toast("退出登录");
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = PhotoUtil.getImageFile(activity, requestCode, resultCode, data);
        if (null != file) {
            //显示图片
            Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
            ivHeader.setImageBitmap(bm);
            LogUtil.e("",this,"-------------"+ file.getAbsolutePath());
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike the child page, PhotoUtil is set up here after the superclass call.
        PhotoUtil.init(activity, savedInstanceState);
    }




}
