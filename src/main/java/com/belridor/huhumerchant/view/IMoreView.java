package com.belridor.huhumerchant.view;

import com.belridor.huhumerchant.model.entity.ServiceAgreements;
import com.belridor.huhumerchant.model.response.AppVersionResponse;

/**
 * Extends raw IView; onReceivesms passes the int isReceivesms back to the view.
 */
public interface IMoreView extends IView {
    void onVersion(AppVersionResponse appVersionResponse);
    void onServiceAgreements(ServiceAgreements serviceAgreements);
    void onReceivesms(int isReceivesms);
}
