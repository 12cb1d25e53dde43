/*
 * Selects which availability and QTE check runs: code 1 before ordering, code 2 after ordering and
 * code 3 when resuming payment on an unsubmitted order.
 */
package ctrip.business.enumclass;

/*FlightChecktype（报文中以整数值传输，NULL为未设置）
 */
public enum FlightChecktypeEnum implements IEnum {
    NULL(-1),
    PreOrder(1), // 满仓和QTE检测（下单前）
    AfterOrder(2), // PNR和QTE检测（下单后）
    PayKeepUp(3); // 未提交订单继续支付QTE检测

    private int value;

    private FlightChecktypeEnum(int value) {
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
        // PayKeepUp prints as "3PayKeepUp".
        return this.value + name();
    }
}
