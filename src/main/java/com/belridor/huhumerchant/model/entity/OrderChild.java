/*
 * Holds one public text string, which the only constructor sets.
 */
package com.belridor.huhumerchant.model.entity;

public class OrderChild {

    public String text;

    public OrderChild(String text) {
        this.text = text;
    }
}
