/*
 * A red envelope rule made of a count, an upper amount and a lower amount, all ints with plain
 * accessors.
 */
package com.belridor.huhumerchant.model.entity;

/**
 * Describe:商家红包规则
 */
public class RedenvelopeRule extends BaseEntity {

    /**
     * redenvelopeCount : 3
     * amountUpper : 6
     * amountLower : 1
     */

    private int redenvelopeCount;
    /**
     * The amounts are whole ints, so a fractional amount cannot be represented in this rule.
     */
    private int amountUpper;
    private int amountLower;

    public int getRedenvelopeCount() {
        return redenvelopeCount;
    }

    public void setRedenvelopeCount(int redenvelopeCount) {
        this.redenvelopeCount = redenvelopeCount;
    }

    public int getAmountUpper() {
        return amountUpper;
    }

    public void setAmountUpper(int amountUpper) {
        this.amountUpper = amountUpper;
    }

    public int getAmountLower() {
        return amountLower;
    }

    public void setAmountLower(int amountLower) {
        this.amountLower = amountLower;
    }
}
