/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.belridor.huhumerchant.baidu.contract;

public class IMapView {
}
