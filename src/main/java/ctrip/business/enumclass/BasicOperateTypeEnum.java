/*
 * Maps operation types to integer message codes, with NULL(-1) meaning unset. Code 3 is unused, so
 * from Update on each code sits one above its ordinal().
 */
package ctrip.business.enumclass;

/*BasicOperateType（报文中以整数值传输，NULL为未设置）
 */
public enum BasicOperateTypeEnum implements IEnum {
    NULL(-1),
    Add(1), // 添加或支付
    Delete(2), // 删除或取消
    Update(4), // 修改
    Check(5), // 检测
    ReAdd(6), // 重新添加
    ReUpdate(7); // 重新更新

    private int value;

    private BasicOperateTypeEnum(int value) {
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
