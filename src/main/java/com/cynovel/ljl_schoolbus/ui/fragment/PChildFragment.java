/*
 * Shows the child's page: name, avatar, an avatar picker, and shortcuts to the child's info,
 * riding records, leave requests and leave records. Tapping the header opens PhotoUtil's chooser,
 * and onActivityResult turns the result into a file and uploads it. On success the returned URL is
 * saved in the application object and displayed. onResume reloads the avatar from that saved URL
 * each time the page comes back, so the application object holds the image shared between these
 * steps.
 */
package com.cynovel.ljl_schoolbus.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.dialog.CpComDialog;
import cn.rallera.cplibrary.util.takephotos.PhotoUtil;

import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseFragment;
import com.cynovel.ljl_schoolbus.constant.UserType;
import com.cynovel.ljl_schoolbus.model.UploadImgBean;
import com.cynovel.ljl_schoolbus.net.base.BaseSubscriber;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;
import com.cynovel.ljl_schoolbus.ui.activity.parent.PAskForLeaveActivity;
import com.cynovel.ljl_schoolbus.ui.activity.parent.PBabyInfoActivity;
import com.cynovel.ljl_schoolbus.ui.activity.parent.PRidingRecordActivity;
import com.cynovel.ljl_schoolbus.ui.activity.teacher.TAskForLeaveCheckActivity;
import com.cynovel.ljl_schoolbus.util.BitmapUtils;

import java.io.File;

public class PChildFragment extends BaseFragment {
    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.tv_child_name)
    TextView tvChildName;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_child;
    }

    @Override
    protected void initView() {
        // The child name field shows the logged-in user's name from the application object.
        tvChildName.setText(baseApplication.getUserName());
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

    @Override
    public void onResume() {
        super.onResume();
        // Skips loading when no image URL has been stored yet.
        if(!ObjectUtils.isEmpty(baseApplication.getChildImg())) {
            BitmapUtils.displayImageFromUrl(activity, baseApplication.getChildImg(), ivHeader, R.drawable.login_logo);
        }
    }

    @OnClick({R.id.iv_header, R.id.tv_child_info, R.id.tv_get_on_record, R.id.tv_leave_approve, R.id.tv_leave_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                // Passes this fragment as host so the pick result can arrive in onActivityResult
                // below.
                PhotoUtil.showPicChooseDialog(activity, getSelfFragment());
                break;
            case R.id.tv_child_info:
                jumpActivity(PBabyInfoActivity.class);
                break;
            case R.id.tv_get_on_record:
                jumpActivity(PRidingRecordActivity.class);
                break;
            case R.id.tv_leave_approve:
                jumpActivity(PAskForLeaveActivity.class);
                break;
            case R.id.tv_leave_record:
                Intent intent=new Intent();
                // Leave records reuse the teacher's leave-check screen, which the userType extra
                // tells that a parent is viewing.
                intent.putExtra("userType",UserType.PARENT);
                jumpActivity(intent,TAskForLeaveCheckActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = PhotoUtil.getImageFile(activity, requestCode, resultCode, data);
        // Without a file nothing is uploaded and no progress dialog is shown.
        if (null != file) {
            CpComDialog.showProgressDialog(activity, "头像上传中");
            UserApi.uploadImg(baseApplication.getToken(), "", file).subscribe(new BaseSubscriber<UploadImgBean>(activity) {
                @Override
                protected void onSuccess(UploadImgBean response) {
                    // Saving the URL before displaying it lets later onResume calls show the new
                    // avatar too.
                    baseApplication.setChildImg(response.getData());
                    BitmapUtils.displayImageFromUrl(activity, baseApplication.getChildImg(), ivHeader, R.drawable.login_logo);
                }
            });
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // PhotoUtil is initialised with the saved state before the superclass method runs.
        PhotoUtil.init(activity, savedInstanceState);
        super.onActivityCreated(savedInstanceState);
    }
}
