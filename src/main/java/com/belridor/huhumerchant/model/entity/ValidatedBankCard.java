/*
 * Result of a card-number check: whether it passed, the card type and a bank code. A static table
 * maps bank codes to display names.
 */
package com.belridor.huhumerchant.model.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : 支付宝卡 BIN 校验接口的返回（validated / cardType DC、CC / bank 银行代码）
 */
public class ValidatedBankCard {

    /**
     * Filled once when the class loads and shared by every instance; nothing here changes it
     * afterwards.
     */
    private static final Map<String, String> BANKS = new HashMap<>();

    static {
        BANKS.put("ICBC", "中国工商银行");
        BANKS.put("ABC", "中国农业银行");
        BANKS.put("BOC", "中国银行");
        BANKS.put("CCB", "中国建设银行");
        BANKS.put("COMM", "交通银行");
        BANKS.put("PSBC", "中国邮政储蓄银行");
        BANKS.put("CMB", "招商银行");
        BANKS.put("CITIC", "中信银行");
        BANKS.put("CEB", "中国光大银行");
        BANKS.put("HXBANK", "华夏银行");
        BANKS.put("CMBC", "中国民生银行");
        BANKS.put("GDB", "广发银行");
        BANKS.put("SPABANK", "平安银行");
        BANKS.put("CIB", "兴业银行");
        BANKS.put("SPDB", "浦发银行");
        BANKS.put("CZBANK", "浙商银行");
        BANKS.put("BJBANK", "北京银行");
        BANKS.put("SHBANK", "上海银行");
    }

    private boolean validated;
    private String cardType;
    private String bank;

    public boolean isValidated() {
        return validated;
    }

    public String getCardType() {
        return cardType;
    }

    public String getBank() {
        return bank;
    }

    /** 银行代码 → 银行名称，未知代码原样返回 */
    public String getCardStr(String bankCode) {
        // Works on the argument, not on this object's bank field. A null code is not in the table,
        // so null comes back.
        String name = BANKS.get(bankCode);
        return name != null ? name : bankCode;
    }
}
