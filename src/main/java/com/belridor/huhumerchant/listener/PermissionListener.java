/*
 * A pair of callbacks for a permission request's outcome, where the denied permissions are passed
 * as strings.
 */
package com.belridor.huhumerchant.listener;

import java.util.List;

/**
 * Describe: 权限申请监听接口
 */
public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermission);
}
