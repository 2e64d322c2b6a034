/*
 * Sends free-text feedback with the user's token and closes the screen once the server accepts it.
 * A click on the confirm button goes to onViewClicked, which checks the text and calls request.
 * The subscriber in request finishes the activity on success.
 */
package com.cynovel.ljl_schoolbus.ui.activity.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.dialog.CpComDialog;

import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.base.SwipeBackActivity;
import com.cynovel.ljl_schoolbus.net.base.BaseResponse;
import com.cynovel.ljl_schoolbus.net.base.BaseSubscriber;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;

public class FeedbackActivity extends SwipeBackActivity {

    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.btn_sure)
    Button btnSure;

    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public String getPagerTitle() {
        return "帮助反馈";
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

    @OnClick(R.id.btn_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // The text is trimmed first, so input made only of spaces counts as empty and
                // shows a toast instead of sending a request.
                if (!ObjectUtils.isEmpty(etFeedback.getText().toString().trim())) {
                    request(etFeedback.getText().toString().trim());
                } else {
                    toast("请先输入内容");
                }
                break;
        }
    }

    private void request(String content) {
        CpComDialog.showProgressDialog(getSelfActivity(), "");
        UserApi.Post(baseApplication.getToken(), content).subscribe(new BaseSubscriber<BaseResponse>(getSelfActivity()) {
            @Override
            protected void onSuccess(BaseResponse response) {
                // Only onSuccess closes the screen, so the typed text remains whenever this method
                // is not reached.
                finishCurrentActivity();
            }
        });
    }
}
