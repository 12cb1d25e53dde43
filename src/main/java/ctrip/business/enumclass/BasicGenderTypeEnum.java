/*
 * Maps genders to integer message codes. NULL(-1) means unset, while Female uses 0, so 0 is a real
 * value here and not an absent one.
 */
package ctrip.business.enumclass;

/*BasicGenderType（报文中以整数值传输，NULL为未设置）
 */
public enum BasicGenderTypeEnum implements IEnum {
    NULL(-1),
    Female(0), // 女
    Male(1), // 男
    UnKnown(2); // 未知

    private int value;

    private BasicGenderTypeEnum(int value) {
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
        // Male prints as 1Male.
        return this.value + name();
    }
}
