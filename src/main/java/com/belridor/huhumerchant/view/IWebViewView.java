/*
 * Extends raw IView with one callback delivering a ServiceAgreements object.
 */
package com.belridor.huhumerchant.view;

import com.belridor.huhumerchant.model.entity.ServiceAgreements;

public interface IWebViewView<T> extends IView {
    void onSuccessURL(ServiceAgreements serviceAgreements);
}
