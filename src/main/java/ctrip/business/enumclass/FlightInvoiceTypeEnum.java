/*
 * Selects the invoice form for a flight booking, Package 1 or Balance 2, stored as an int and
 * returned by getValue.
 */
package ctrip.business.enumclass;

/*FlightInvoiceType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightInvoiceTypeEnum implements IEnum {
    NULL(-1),
    Package(1), // 套餐发票
    Balance(2); // 行程单+差额发票

    private int value;

    private FlightInvoiceTypeEnum(int value) {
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
        // Balance prints as "2Balance".
        return this.value + name();
    }
}
