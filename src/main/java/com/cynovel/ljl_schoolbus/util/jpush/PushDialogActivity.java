/*
 * Hosts the dialog started by MyJPushReceiver: in onCreate it shows a single-button 温馨提示 dialog
 * whose content is the pushed title, or a default prompt when the title is empty. It finishes
 * itself when the button is pressed. The BaseActivity hooks are overridden with empty bodies or
 * null values, and the layout id returned is -1; the dialog is the only thing this activity shows.
 */
package com.cynovel.ljl_schoolbus.util.jpush;

import android.content.Intent;
import android.os.Bundle;

import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.dialog.CpComDialog;

import com.cynovel.ljl_schoolbus.base.BaseActivity;

public class PushDialogActivity extends BaseActivity {

    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return -1;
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

    }

    @Override
    protected void dealCommon() {
    }

    @Override
    protected void setActivityPortrait() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        intent.getStringExtra("type");
        String title = intent.getStringExtra("title");
        // A push without alert text still shows a readable prompt instead of an empty dialog.
        title = ObjectUtils.isEmpty(title) ? "您收到一条推送，请及时查看！" : title;

        CpComDialog.Builder.builder(getSelfActivity()).setTitle("温馨提示").setCancel(false).setContent(title).build()
                .show1BtnDialog(new CpComDialog.Dialog1BtnCallBack() {
                    @Override
                    public void sure() {
                        // The activity only hosts this dialog, so it closes together with the
                        // dialog.
                        PushDialogActivity.this.finish();
                    }
                });

    }

}
