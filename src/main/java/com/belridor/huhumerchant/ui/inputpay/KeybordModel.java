package com.belridor.huhumerchant.ui.inputpay;

/**
 * One key of the pay-password keypad: the digit and the letters shown under it.
 */
public class KeybordModel {
    private String key;
    private String keyEng;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKeyEng() {
        return keyEng;
    }

    public void setKeyEng(String keyEng) {
        this.keyEng = keyEng;
    }
}
