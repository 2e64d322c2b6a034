/*
 * Runs the runtime permission flow for a PermissionProxy. requestPermissions collects the
 * permissions not yet granted. It then reports granted at once, hands off to the proxy's
 * rationale, or asks the system for only the missing permissions. The system's answer must be fed
 * back through onRequestPermissionsResult, which maps it to granted or denied. The proxy itself is
 * passed as the source in every callback.
 */
package cn.rallera.cplibrary.util.permissionutil;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：通过构造时给的对象申请（support Fragment 用 fragment.requestPermissions，否则用 Activity），
 * 所以结果到达该对象的 onRequestPermissionsResult，它再交给 onRequestPermissionsResult 分发到 granted / denied。
 */
public class PermissionUtil {

    private final PermissionProxy proxy;

    public PermissionUtil(PermissionProxy proxy) {
        this.proxy = proxy;
    }

    public void requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        boolean rationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                // The flag turns true if the system suggests a rationale for any one of the
                // missing permissions.
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        String[] ask = missing.toArray(new String[0]);
        // With nothing missing, granted fires without a system dialog. If CAMERA and READ_CONTACTS
        // are asked for and only READ_CONTACTS is held, only CAMERA is requested.
        if (missing.isEmpty()) {
            proxy.granted(proxy, requestCode);
        } else if (rationale && proxy.needShowRationale(requestCode)) {
            proxy.rationale(proxy, requestCode);
        } else if (proxy instanceof Fragment) {
            ((Fragment) proxy).requestPermissions(ask, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, ask, requestCode);
        }
    }

    /**
     * 全部授予回调 granted，否则回调 denied 并给出被拒的权限（申请被打断、结果为空时列表为空）。
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // Index i of grantResults pairs with index i of permissions, which is the order in
                // which the platform delivers them.
                denied.add(permissions[i]);
            }
        }
        if (grantResults.length > 0 && denied.isEmpty()) {
            proxy.granted(proxy, requestCode);
        } else {
            proxy.denied(proxy, requestCode, denied);
        }
    }
}
