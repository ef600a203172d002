/*
 * An event type with no fields, so the class alone carries the signal.
 */
package com.belridor.huhumerchant.event;

import com.ztyb.framework.base.BaseEvent;

public class ShopCarChangEvnet extends BaseEvent {
}
