/*
 * Read-only holder for a version number and its download URL; there are no setters.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 版本信息（AppVersionResponse.versionInfo）
 */
public class AppVersion extends BaseEntity {

    private String versionNumber;
    private String versionUrl;

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getVersionUrl() {
        return versionUrl;
    }
}
