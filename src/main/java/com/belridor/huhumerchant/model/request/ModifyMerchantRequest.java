/*
 * Declares no fields, so an instance carries no data of its own.
 */
package com.belridor.huhumerchant.model.request;

public class ModifyMerchantRequest {
}
