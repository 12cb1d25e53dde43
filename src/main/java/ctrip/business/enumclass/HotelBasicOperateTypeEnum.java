/*
 * Codes a hotel record operation as a single bit, Add 1, Delete 2 and Modify 4, matching the first
 * three codes of OperateTypeEnum.
 */
package ctrip.business.enumclass;

/*HotelBasicOperateType（报文中以整数值传输，NULL为未设置）
 */
public enum HotelBasicOperateTypeEnum implements IEnum {
    NULL(-1),
    Add(1), // 新增
    Delete(2), // 删除
    Modify(4); // 更新

    private int value;

    private HotelBasicOperateTypeEnum(int value) {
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
        // Modify prints as "4Modify".
        return this.value + name();
    }
}
