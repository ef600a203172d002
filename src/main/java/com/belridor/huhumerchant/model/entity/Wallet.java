/*
 * Merchant wallet: income, rebate, withdrawn and balance amounts, a withdraw rate for income and
 * for rebate, and an account id for each. It also holds pay-password and real-name flags and the
 * bound cards.
 */
package com.belridor.huhumerchant.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 商家钱包
 */
public class Wallet extends BaseEntity {

    /**
     * Amounts are floats, so they carry float rounding; the withdraw rates are Strings.
     */
    private float income;
    private float rebate;
    private float withdrawAmount;
    private float balance;
    private String incomeWithdrawRate;
    private String rebateWithdrawRate;
    private int incomeAccountId;
    private int rebateAccountId;
    /**
     * An int flag with a setter, so it can be updated in place once a pay password is set.
     */
    private int hasPayPasswd;
    private int realnameFlag;
    /**
     * Starts empty, so a wallet with no bound cards gives an empty list rather than null.
     */
    private List<BankCard> bankcardList = new ArrayList<>();

    public float getIncome() {
        return income;
    }

    public float getRebate() {
        return rebate;
    }

    public float getWithdrawAmount() {
        return withdrawAmount;
    }

    public float getBalance() {
        return balance;
    }

    public String getIncomeWithdrawRate() {
        return incomeWithdrawRate;
    }

    public String getRebateWithdrawRate() {
        return rebateWithdrawRate;
    }

    public int getIncomeAccountId() {
        return incomeAccountId;
    }

    public int getRebateAccountId() {
        return rebateAccountId;
    }

    public int getHasPayPasswd() {
        return hasPayPasswd;
    }

    public void setHasPayPasswd(int hasPayPasswd) {
        this.hasPayPasswd = hasPayPasswd;
    }

    public int getRealnameFlag() {
        return realnameFlag;
    }

    public void setRealnameFlag(int realnameFlag) {
        this.realnameFlag = realnameFlag;
    }

    public List<BankCard> getBankcardList() {
        return bankcardList;
    }
}
