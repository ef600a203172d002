/*
 * Selectable top-up option built entirely by its constructor. Only the checked flag can change
 * afterwards, which lets a list toggle the selected option.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * desc   : 充值金额选项（界面上手工创建）
 */
public class ChargeMoney {

    private int id;
    private String name;
    private boolean check;

    public ChargeMoney(int id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
