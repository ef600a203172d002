/*
 * Response that holds its version info in its own private field with a getter and setter, not in
 * the inherited data field; because it extends the raw BaseResponse, that inherited data field is
 * typed Object.
 */
package com.belridor.huhumerchant.model.response;

import com.belridor.huhumerchant.model.entity.AppVersion;

public class AppVersionResponse extends BaseResponse {
    private AppVersion versionInfo;

    public AppVersion getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(AppVersion versionInfo) {
        this.versionInfo = versionInfo;
    }
}
