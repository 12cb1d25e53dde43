/*
 * Maps payment types to integer message codes. Each code apart from NULL(-1) is a distinct power
 * of two, so a mix such as Credit|Wallet gives 34 and can be split back bit by bit.
 */
package ctrip.business.enumclass;

/*BasicPayType（报文中以整数值传输，NULL为未设置）
 */
public enum BasicPayTypeEnum implements IEnum {
    NULL(-1),
    Traval(1), // 游票
    Credit(2), // 信用卡
    Third(4), // 第三方
    AliPay(8), // 支付宝储蓄卡外列
    Cash(16), // 现金支付
    Wallet(32), // 钱包支付
    Guarantee(64); // 担保方式

    private int value;

    private BasicPayTypeEnum(int value) {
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
