/*
 * Maps page types to integer message codes, with NULL(-1) for unset. Home through Complete take 1
 * to 7, which matches their ordinal() because NULL sits at ordinal 0.
 */
package ctrip.business.enumclass;

/*BasicPageType（报文中以整数值传输，NULL为未设置）
 */
public enum BasicPageTypeEnum implements IEnum {
    NULL(-1),
    Home(1), // 主页
    Search(2), // 查询首页
    List(3), // 列表页
    Detail(4), // 详情页
    Booking(5), // 订单填写页
    Payment(6), // 支付页面
    Complete(7); // 支付完成页

    private int value;

    private BasicPageTypeEnum(int value) {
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
        // Payment prints as 6Payment.
        return this.value + name();
    }
}
