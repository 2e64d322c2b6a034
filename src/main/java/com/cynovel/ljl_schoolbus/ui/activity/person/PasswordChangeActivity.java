/*
 * Lets a signed-in user change their password: three text fields collect the account, old password
 * and new password, and eye icons toggle whether each password field is masked. onViewClicked
 * routes taps by view id. The submit branch calls check, which copies the trimmed texts into the
 * mobile, passOld and pass fields, and then UserApi.infoSavePwd sends them with the stored token.
 * On success the user is sent to LoginActivity, this screen finishes and the saved user data is
 * cleared.
 */
package com.cynovel.ljl_schoolbus.ui.activity.person;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.ViewUtil;
import cn.rallera.cplibrary.util.dialog.CpComDialog;
import cn.rallera.cplibrary.widget.edittext.ClearEditText;

import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.base.SwipeBackActivity;
import com.cynovel.ljl_schoolbus.net.base.BaseResponse;
import com.cynovel.ljl_schoolbus.net.base.BaseSubscriber;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;
import com.cynovel.ljl_schoolbus.ui.activity.main.LoginActivity;

/**
 * 密码修改
 */
public class PasswordChangeActivity extends SwipeBackActivity {
    @Bind(R.id.et_pass_old)
    ClearEditText etPassOld;
    @Bind(R.id.et_pass)
    ClearEditText etPass;
    @Bind(R.id.iv_pass)
    ImageView ivPass;
    @Bind(R.id.iv_pass_old)
    ImageView ivPassOld;
    @Bind(R.id.iv_pass_again)
    ImageView ivPassAgain;
    @Bind(R.id.et_mobile)
    ClearEditText etMobile;
    /**
     * check fills these on each submit and the request reads them right after, so check must run
     * before infoSavePwd.
     */
    private String mobile, passOld, pass;

    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_password_change;
    }

    @Override
    public String getPagerTitle() {
        return "修改密码";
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
    }

    @OnClick({R.id.iv_pass_old, R.id.iv_pass, R.id.btn_submit, R.id.iv_pass_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pass_old:
                // The flag is flipped before setET, so the first tap changes it from the default
                // false to true and shows the old password in plain text.
                passOldShow = !passOldShow;
                setET(passOldShow, etPassOld, ivPassOld);
                break;
            case R.id.iv_pass:
                passShow = !passShow;
                setET(passShow, etPass, ivPass);
                break;
            case R.id.btn_submit:
                if (check()) {
                    CpComDialog.showProgressDialog(getSelfActivity(), "密码修改中");
                    UserApi.infoSavePwd(baseApplication.getToken(), mobile, passOld, pass).subscribe(new BaseSubscriber<BaseResponse>(getSelfActivity()) {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            // The server's message is shown first, then the login screen opens and
                            // this one closes; clearUserData runs last, after the jump has been
                            // started.
                            toast(response.getMsg());
                            jumpActivity(LoginActivity.class);
                            finishCurrentActivity();
                            baseApplication.clearUserData(getSelfActivity());
                        }
                    });
                }
                break;
        }
    }

    /**
     * Both flags start false, and setET treats false as masked; each one holds the current
     * visibility of one password field.
     */
    boolean passOldShow;
    boolean passShow;

    /**
     * Returns true only when all three fields are non-empty after trimming. Otherwise it toasts
     * for the first empty field in the order account, old, new, so with a blank account and a
     * blank old password only the account prompt appears.
     */
    private boolean check() {
        boolean filled = false;
        mobile = etMobile.getText().toString().trim();
        passOld = etPassOld.getText().toString().trim();
        pass = etPass.getText().toString().trim();
        if (ObjectUtils.isEmpty(mobile)) {
            toast("请输入账号");
        } else if (ObjectUtils.isEmpty(passOld)) {
            toast("请输入旧密码");
        } else if (ObjectUtils.isEmpty(pass)) {
            toast("请输入新密码");
        } else {
            filled = true;
        }
        return filled;
    }

    /**
     * With show true, the text is shown in plain form with the open-eye icon; with false, it is
     * masked with the closed-eye icon. In both cases the cursor goes back to the end, because
     * changing the transformation moves it.
     */
    private void setET(boolean show, ClearEditText et, ImageView iv) {
        if (show) {
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv.setImageResource(R.drawable.list_icon_imp);
            ViewUtil.setEditTextCursorLast(et);
        } else {
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv.setImageResource(R.drawable.list_icon_close);
            ViewUtil.setEditTextCursorLast(et);
        }
    }
}
