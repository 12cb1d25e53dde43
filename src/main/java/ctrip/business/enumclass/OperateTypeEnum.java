/*
 * Codes generic operations as single bits from Add 1 to Search 16; the codes are distinct powers
 * of two, so no two share a bit.
 */
package ctrip.business.enumclass;

/*OperateType（报文中以整数值传输，NULL为未设置）
 */
public enum OperateTypeEnum implements IEnum {
    NULL(-1),
    Add(1), // 添加
    Delete(2), // 删除
    Modify(4), // 修改
    Check(8), // 检查
    Search(16); // 查询

    private int value;

    private OperateTypeEnum(int value) {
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
        // Search prints as "16Search".
        return this.value + name();
    }
}
