/*
 * Codes the kind of flight order operation, from Create at 0 through Sub_Payment at 3; because
 * Create is 0, only NULL's -1 marks an absent value.
 */
package ctrip.business.enumclass;

/*FlightBasicOperateType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightBasicOperateTypeEnum implements IEnum {
    NULL(-1),
    Create(0), // 创建订单
    Modify_Unsub(1), // 修改未提交订单(订单还未提交时的修改)
    Modify_sub(2), // 修改已提交订单(已提交订单时修改，暂改立)
    Sub_Payment(3); // 修改支付方式提交

    private int value;

    private FlightBasicOperateTypeEnum(int value) {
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
        // Create prints as "0Create".
        return this.value + name();
    }
}
