/*
 * Maps promotion categories to integer message codes. Only Normal(1) is defined besides NULL(-1),
 * the unset marker.
 */
package ctrip.business.enumclass;

/*BasicPromotionCategory（报文中以整数值传输，NULL为未设置）
 */
public enum BasicPromotionCategoryEnum implements IEnum {
    NULL(-1),
    Normal(1); // 一般活动

    private int value;

    private BasicPromotionCategoryEnum(int value) {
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
        // Normal prints as 1Normal.
        return this.value + name();
    }
}
