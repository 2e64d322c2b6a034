/*
 * Shows read-only details of the child, school, class and class master, all taken from values
 * already held in baseApplication; nothing is fetched, and initData is empty. initView fills each
 * view once, so later changes in baseApplication only show when the screen is opened again.
 */
package com.cynovel.ljl_schoolbus.ui.activity.parent;

import android.widget.TextView;

import butterknife.Bind;

import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.widget.imageview.CircleImageView;

import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.base.SwipeBackActivity;
import com.cynovel.ljl_schoolbus.util.BitmapUtils;

/**
 * 家长宝贝 信息
 */
public class PBabyInfoActivity extends SwipeBackActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_header)
    CircleImageView ivHeader;
    @Bind(R.id.tv_school_name)
    TextView tvSchoolName;
    @Bind(R.id.tv_school_addr)
    TextView tvSchoolAddr;
    @Bind(R.id.tv_class)
    TextView tvClass;
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_baby_info;
    }

    @Override
    public String getPagerTitle() {
        return "宝贝信息";
    }

    @Override
    public String getPagerRight() {
        return null;
    }

    @Override
    public void initView() {
        // The photo is loaded only when a URL is stored, with R.drawable.login_logo passed to the
        // loader; with no URL the image view keeps what the layout gives it.
        if (!ObjectUtils.isEmpty(baseApplication.getChildImg())) {
            BitmapUtils.displayImageFromUrl(getSelfActivity(), baseApplication.getChildImg(),
                    ivHeader, R.drawable.login_logo);
        }
        // The name row shows getUserName, the same value the leave form shows as the name.
        tvName.setText(baseApplication.getUserName());
        tvSchoolName.setText(baseApplication.getSchoolName());
        // The address row is filled from the class master's address, not from a separate school
        // address value.
        tvSchoolAddr.setText(baseApplication.getClassMasterAddress());
        tvClass.setText(baseApplication.getGradesClass());
        tvTeacherName.setText(baseApplication.getClassMaster());
        tvPhone.setText(baseApplication.getClassMasterPhone());
    }

    @Override
    protected void initData() {
    }


}
