/*
 * Maps passenger types to integer message codes. NULL(-1) is unset, while Unknow(0) is a real code
 * distinct from it.
 */
package ctrip.business.enumclass;

/*BasicPassengerType（报文中以整数值传输，NULL为未设置）
 */
public enum BasicPassengerTypeEnum implements IEnum {
    NULL(-1),
    Unknow(0), // 未知
    Adult(1), // 成人
    Child(2), // 儿童
    Baby(3), // 婴儿
    Old(4); // 老人

    private int value;

    private BasicPassengerTypeEnum(int value) {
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
        // Child prints as 2Child and Baby as 3Baby.
        return this.value + name();
    }
}
