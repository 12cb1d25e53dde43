/*
 * Maps use types to integer message codes, with NULL(-1) meaning unset.
 */
package ctrip.business.enumclass;

/*BasicUseType（报文中以整数值传输，NULL为未设置）
 */
public enum BasicUseTypeEnum implements IEnum {
    NULL(-1),
    Pay(1), // 支付
    Guarantee(2); // 担保

    private int value;

    private BasicUseTypeEnum(int value) {
        setValue(value);
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        // Overwrites the shared constant's code with no range check, so any int is accepted.
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value + name();
    }
}
