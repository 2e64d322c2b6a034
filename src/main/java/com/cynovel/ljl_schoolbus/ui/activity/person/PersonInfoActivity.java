/*
 * Shows the signed-in user's profile and lets them replace the avatar. initView fills the avatar,
 * name, sex and account from baseApplication and keeps the parent id for later. Tapping the header
 * row opens PhotoUtil's picture chooser. The picked image comes back through onActivityResult and
 * is uploaded with the token and that id; on success the returned image address is saved and
 * shown.
 */
package com.cynovel.ljl_schoolbus.ui.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.dialog.CpComDialog;
import cn.rallera.cplibrary.util.takephotos.PhotoUtil;
import cn.rallera.cplibrary.widget.imageview.CircleImageView;

import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.base.SwipeBackActivity;
import com.cynovel.ljl_schoolbus.model.UploadImgBean;
import com.cynovel.ljl_schoolbus.net.base.BaseSubscriber;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;
import com.cynovel.ljl_schoolbus.util.BitmapUtils;

import java.io.File;

/**
 * 个人信息
 */
public class PersonInfoActivity extends SwipeBackActivity {
    @Bind(R.id.iv_header)
    CircleImageView ivHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_no)
    TextView tvNo;

    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_info;
    }

    @Override
    public String getPagerTitle() {
        return "个人信息";
    }

    @Override
    public String getPagerRight() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // PhotoUtil is set up with the saved state ahead of super.onCreate, before the chooser can
        // be used.
        PhotoUtil.init(getSelfActivity(), savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        //显示头像
        if (!ObjectUtils.isEmpty(baseApplication.getUserImg())) {
            BitmapUtils.displayImageFromUrl(getSelfActivity(), baseApplication.getUserImg(), ivHeader, R.drawable.login_logo);
        } else if (!ObjectUtils.isEmpty(baseApplication.getChildImg()) && baseApplication.isParent()) {
            BitmapUtils.displayImageFromUrl(getSelfActivity(), baseApplication.getChildImg(), ivHeader, R.drawable.login_logo);
        }
        //显示名称
        if (!ObjectUtils.isEmpty(baseApplication.getUserName())) {
            tvName.setText(baseApplication.getUserName());
        } else if (baseApplication.isParent()) {
            tvName.setText(ObjectUtils.isEmpty(baseApplication.getFatherName()) ? baseApplication.getUserName() : baseApplication.getFatherName());
        }
        //显示性别
        tvSex.setText(baseApplication.getUserSex());
        //显示账号
        tvNo.setText(baseApplication.getMobile());
        //用户id
        onuserId = baseApplication.getParentId();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header:
                PhotoUtil.showPicChooseDialog(getSelfActivity(), null);
                break;
        }
    }

    /**
     * Holds the parent id read in initView; onActivityResult sends it as the owner of the uploaded
     * image.
     */
    String onuserId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null file from PhotoUtil leads to an upload; a null file leaves the avatar as
        // it is.
        File file = PhotoUtil.getImageFile(getSelfActivity(), requestCode, resultCode, data);
        if (file != null) {
            CpComDialog.showProgressDialog(getSelfActivity(), "头像上传中");
            UserApi.uploadImg(baseApplication.getToken(), onuserId, file).subscribe(new BaseSubscriber<UploadImgBean>(getSelfActivity()) {
                @Override
                protected void onSuccess(UploadImgBean response) {
                    // An empty data field leaves the stored and displayed avatar unchanged;
                    // otherwise the new address is stored first and then displayed from
                    // baseApplication.
                    if (!ObjectUtils.isEmpty(response.getData())) {
                        baseApplication.setUserImg(response.getData());
                        BitmapUtils.displayImageFromUrl(getSelfActivity(), baseApplication.getUserImg(), ivHeader, R.drawable.login_logo);
                    }
                }
            });
        }
    }
}
