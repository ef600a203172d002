/*
 * Exposes one permission-name string through a nested permission class, so code can refer to it as
 * Manifest.permission.YourPackageName.
 */
package com.belridor.huhumerchant;

/**
 * 百度云推送  permission.WRITE_PUSHINFOPROVIDER.权限应用包名
 * baidu.push.permission.WRITE_PUSHINFOPROVIDER.YourPackageName
 */
public final class Manifest {
    public static final class permission {
        public static final String YourPackageName="baidu.push.permission.WRITE_PUSHINFOPROVIDER.YourPackageName";

    }
}
