/*
 * Places phone calls once the CALL_PHONE permission is granted. callPhone stores the number and
 * asks PermissionUtil for the permission under request code 1. The activity's permission result is
 * forwarded to PermissionUtil, which reports back through the PermissionProxy methods. granted
 * then dials the stored number.
 */
package com.cynovel.ljl_schoolbus.base;

import android.support.annotation.NonNull;

import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.permissionutil.PermissionProxy;
import cn.rallera.cplibrary.util.permissionutil.PermissionUtil;

import com.cynovel.ljl_schoolbus.util.MySystemUtil;

import java.util.List;

/**
 * A swipe-back screen that can place phone calls: callPhone asks for CALL_PHONE and granted()
 * dials the number stored by the latest callPhone.
 */
public abstract class BasePhoneCallActivity extends SwipeBackActivity implements PermissionProxy {

    private String phoneNo;
    private PermissionUtil permissionUtil = new PermissionUtil(this);

    public void callPhone(String phoneNo) {
        // When ObjectUtils.isEmpty holds, a toast is shown and no permission is requested; any
        // number stored earlier is kept.
        if (ObjectUtils.isEmpty(phoneNo)) {
            toast("您拨打的是空号");
            return;
        }
        // Stored before the request because granted runs later and reads it; a second call before
        // the result replaces it.
        this.phoneNo = phoneNo;
        permissionUtil.requestPermissions(this, 1, android.Manifest.permission.CALL_PHONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtil gets the result first, then the superclass handles it as usual.
        permissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Always false, so no rationale is asked for before requesting.
        return false;
    }

    @Override
    public void granted(Object source, int requestCode) {
        MySystemUtil.callPhone(this, phoneNo);
    }

    @Override
    public void denied(Object source, int requestCode, List deniedPermissions) {

    }

    @Override
    public void rationale(Object source, int requestCode) {

    }
}
