/*
 * Class with no members; it has no state or behaviour.
 */
package com.belridor.huhumerchant.baidu.presenter;

public class MapPresenter {
}
