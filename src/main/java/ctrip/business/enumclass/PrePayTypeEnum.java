/*
 * Codes prepayment methods as single bits from CASH 1 to TMPay 8, with UnKnown at 0 and NULL at -1
 * set apart from them.
 */
package ctrip.business.enumclass;

/*PrePayType（报文中以整数值传输，NULL为未设置）
 */
public enum PrePayTypeEnum implements IEnum {
    NULL(-1),
    UnKnown(0), // 未知
    CASH(1), // 现金
    CCARD(2), // 信用卡
    ThirdPay(4), // 第三方支付
    TMPay(8); // 礼品卡支付

    private int value;

    private PrePayTypeEnum(int value) {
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
        // ThirdPay prints as "4ThirdPay".
        return this.value + name();
    }
}
