package cn.rallera.cplibrary.util.permissionutil;

import java.util.List;

/**
 * 申请权限的一方（Activity 或 Fragment）实现它，接收 PermissionUtil 的结果；source 为该对象本身。
 */
public interface PermissionProxy {

    /**
     * @return 为 true 且系统建议说明时，申请前先回调 rationale 而不直接申请
     */
    boolean needShowRationale(int requestCode);

    /**
     * source is the proxy itself, as PermissionUtil passes it.
     */
    void granted(Object source, int requestCode);

    /**
     * The list may be empty when the request was interrupted.
     */
    void denied(Object source, int requestCode, List deniedPermissions);

    void rationale(Object source, int requestCode);
}
