/*
 * Login screen that validates the typed account and password, sends them to the login API, stores
 * the returned user data and opens MainActivity. A button click runs check, which either shows a
 * toast and stops or calls request. The back key ends the whole process instead of returning to
 * another screen.
 */
package com.cynovel.ljl_schoolbus.ui.activity.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.dialog.CpComDialog;
import cn.rallera.cplibrary.widget.edittext.ClearEditText;

import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.model.LoginBean;
import com.cynovel.ljl_schoolbus.net.base.BaseSubscriber;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_login_account)
    ClearEditText etLoginAccount;
    @Bind(R.id.et_pass)
    ClearEditText etPass;
    @Bind(R.id.btn_login)
    Button btnLogin;

    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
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
        // The account the application stored from an earlier login is shown again, so only the
        // password has to be typed; with nothing stored the field stays blank.
        if(!ObjectUtils.isEmpty(baseApplication.getAccount())){
            etLoginAccount.setText(baseApplication.getAccount());
        }

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_login)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                check();
                break;
            default:
                break;
        }
    }

    private void check(){
        //检查
        String account=etLoginAccount.getText().toString().trim();
        String password=etPass.getText().toString().trim();
        // Both values are trimmed first, so a password of only spaces counts as empty: "  "
        // becomes "" and hasEmpty stops here with a toast.
        if(ObjectUtils.hasEmpty(account,password)){
            toast("账号或密码不能为空");
                return;
        }
        request(account,password);

    }

    private void request(String account, String password) {
        CpComDialog.showProgressDialog(getSelfActivity(),"登录中...");
        UserApi.login(account,password).subscribe(new BaseSubscriber<LoginBean>(getSelfActivity()) {
            @Override
            protected void onSuccess(LoginBean response) {
                //保存信息
                baseApplication.saveUserData(response);
                //主页
                jumpActivity(MainActivity.class);
                // Finishing the login screen after starting MainActivity keeps it off the back
                // stack, so pressing back on the main screen does not return here.
                finishCurrentActivity();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            // System.exit after finish ends the whole process, not just this activity.
            System.exit(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
