/*
 * Shows the personal page. The avatar and account name come from baseApplication when the view is
 * set up, and the version label comes from the app's version name. Taps on the menu rows open the
 * person info, password change, feedback and help screens, or a logout sheet. Views reach the code
 * through the @Bind fields that the companion view binder fills. Logging out goes through a bottom
 * dialog whose first item sends the user to LoginActivity and clears the stored user data.
 */
package com.cynovel.ljl_schoolbus.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.rallera.cplibrary.util.AppUtils;
import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.dialog.bottom.BaseDialogBean;
import cn.rallera.cplibrary.util.dialog.bottom.BottomDialogAdapter;
import cn.rallera.cplibrary.util.dialog.bottom.CpBottomDialog;
import cn.rallera.cplibrary.widget.imageview.CircleImageView;

import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseFragment;
import com.cynovel.ljl_schoolbus.ui.activity.main.LoginActivity;
import com.cynovel.ljl_schoolbus.ui.activity.person.FeedbackActivity;
import com.cynovel.ljl_schoolbus.ui.activity.person.HelpActivity;
import com.cynovel.ljl_schoolbus.ui.activity.person.PasswordChangeActivity;
import com.cynovel.ljl_schoolbus.ui.activity.person.PersonInfoActivity;
import com.cynovel.ljl_schoolbus.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonFragment1 extends BaseFragment {

    @Bind(R.id.iv_header)
    CircleImageView ivHeader;
    @Bind(R.id.tv_account)
    TextView        tvAccount;
    @Bind(R.id.tv_version)
    TextView        tvVersion;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_person1;
    }

    @Override
    protected void receiveData(Bundle arguments) {

    }

    @Override
    protected BaseFragment getSelfFragment() {
        return this;
    }

    @Override
    protected void initView() {
        // The avatar prefers the user's own image. If that is empty and the user is a parent, the
        // child's image is loaded instead; otherwise ivHeader keeps what the layout gave it.
        // login_logo is passed as the fallback image for either load.
        if (!ObjectUtils.isEmpty(baseApplication.getUserImg())) {
            BitmapUtils.displayImageFromUrl(activity, baseApplication.getUserImg(), ivHeader, R.drawable.login_logo);
        } else {
            if (baseApplication.isParent()) {
                BitmapUtils.displayImageFromUrl(activity, baseApplication.getChildImg(), ivHeader,
                                R.drawable.login_logo);
            }
        }
        if (!ObjectUtils.isEmpty(baseApplication.getUserName())) {
            tvAccount.setVisibility(View.VISIBLE);
            if (baseApplication.isParent()) {
                // Parents see the father's name when one is stored and the user name otherwise.
                // For example, a parent with an empty father name sees the login user name.
                tvAccount.setText(ObjectUtils.isEmpty(baseApplication.getFatherName()) ? baseApplication.getUserName() : baseApplication.getFatherName());
            } else {
                tvAccount.setText(baseApplication.getUserName());
            }
        } else {
            // With no user name, the account label is removed from the layout rather than shown
            // blank.
            tvAccount.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        // The prefix means "Version number" and is followed by the version name AppUtils reads for
        // the running app.
        tvVersion.setText("版本号 " + AppUtils.getVersionName(activity));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only the user's own image on every resume, so an updated value in
        // baseApplication is picked up. The child-image fallback from initView is not repeated
        // here.
        if (!ObjectUtils.isEmpty(baseApplication.getUserImg())) {
            BitmapUtils.displayImageFromUrl(activity, baseApplication.getUserImg(), ivHeader, R.drawable.login_logo);
        }
    }

    private void exit() {
        // Item order matters: index 0 is "log out" and index 1 is "cancel", and the position check
        // in sure relies on this.
        List<BaseDialogBean> list = new ArrayList<>();
        list.add(new BaseDialogBean("退出登录"));
        list.add(new BaseDialogBean("取消"));
        CpBottomDialog.Builder.builder(activity, list)
                .setItemHeight(50)
                .setShowCancel(true)
                .setShowCancel(false)
                .build()
                .showDialog(new CpBottomDialog.DialogCertificateCallBack() {
                    @Override
                    public void sure(BottomDialogAdapter adapter, View rootView, int position) {
                        // Any position other than 1 (the cancel item) logs out. LoginActivity is
                        // started first, then the stored user data is cleared.
                        if (position != 1) {
                            jumpActivity(LoginActivity.class);
                            baseApplication.clearUserData(activity);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @OnClick({
                    R.id.iv_header, R.id.tv_person_info, R.id.tv_pass_change, R.id.tv_feedback, R.id.tv_exit,
                    R.id.tv_guide
    })
    public void onViewClicked(View view) {
        // All bound rows share this handler and are told apart by view id. iv_header is also
        // routed here but matches no case, so tapping the avatar does nothing.
        switch (view.getId()) {
            case R.id.tv_person_info:
                jumpActivity(PersonInfoActivity.class);
                break;
            case R.id.tv_pass_change:
                jumpActivity(PasswordChangeActivity.class);
                break;
            case R.id.tv_feedback:
                jumpActivity(FeedbackActivity.class);
                break;
            case R.id.tv_exit:
                exit();
                break;
            case R.id.tv_guide:
                jumpActivity(HelpActivity.class);
                break;
        }
    }
}
