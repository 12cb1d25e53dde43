/*
 * Maps sort directions to integer message codes, with NULL(-1) for unset.
 */
package ctrip.business.enumclass;

/*BasicDirectionType（报文中以整数值传输，NULL为未设置）
 */
public enum BasicDirectionTypeEnum implements IEnum {
    NULL(-1),
    DESC(1), // 降序
    ASC(2); // 升序

    private int value;

    private BasicDirectionTypeEnum(int value) {
        // The constructor goes through setValue, so the private field is written only by that one
        // method.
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
        return this.value + name();
    }
}
