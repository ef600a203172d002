/*
 * Extends raw IView, so the inherited onSuccess takes Object; adds callbacks delivering a
 * RedenvelopeRule and a ServiceAgreements.
 */
package com.belridor.huhumerchant.view;

import com.belridor.huhumerchant.model.entity.RedenvelopeRule;
import com.belridor.huhumerchant.model.entity.ServiceAgreements;

public interface ICreateRedView<T> extends IView {
    void onSuccessRule(RedenvelopeRule rule);
    void onSuccessURL(ServiceAgreements serviceAgreements);

}
