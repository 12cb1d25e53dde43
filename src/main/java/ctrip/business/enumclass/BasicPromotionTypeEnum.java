/*
 * Maps promotion types to integer message codes, with NULL(-1) meaning unset.
 */
package ctrip.business.enumclass;

/*BasicPromotionType（报文中以整数值传输，NULL为未设置）
 */
public enum BasicPromotionTypeEnum implements IEnum {
    NULL(-1),
    Rebate(1), // 返现
    Promote(2), // 促销
    Gift(3); // 礼品

    private int value;

    private BasicPromotionTypeEnum(int value) {
        setValue(value);
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // The code and the name are joined with no separator, so Gift gives 3Gift.
        return this.value + name();
    }
}
