/*
 * Money amount held as an int count of hundredths. Its add, subtract and multiply methods change
 * it in place and take either an int or another PriceType.
 */
package ctrip.business.handle;

import ctrip.business.CtripBusinessBean;

import java.math.BigDecimal;

public class PriceType extends CtripBusinessBean {
    private static final long serialVersionUID = 1L;

    public PriceType() {
        priceValue = 0;
    }

    public PriceType(final int priceValue) {
        this.priceValue = priceValue;
    }

    public int priceValue = 0;

    public void add(final int value) {
        priceValue += value;
    }

    public void add(final PriceType price) {
        priceValue += price.priceValue;
    }

    /**
     * Exact BigDecimal division by 100: 1234 gives "12.34", 5 gives "0.05", 100 gives "1".
     */
    public String getPriceValueForDisplay() {
        return new BigDecimal(priceValue).divide(new BigDecimal(100))
                .toString();
    }

    public void multiply(final int value) {
        priceValue *= value;
    }

    public void multiply(final PriceType price) {
        priceValue *= price.priceValue;
    }

    public void subtract(final int value) {
        priceValue -= value;
    }

    public void subtract(final PriceType price) {
        priceValue -= price.priceValue;
    }
}
