/*
 * Codes the credential used for domestic check-in as NI 1, PP 2 and TN 3, stored per constant and
 * read through getValue.
 */
package ctrip.business.enumclass;

/*FlightInlandCheckInCredentialType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightInlandCheckInCredentialTypeEnum implements IEnum {
    NULL(-1),
    NI(1), // 身份证
    PP(2), // 护照
    TN(3); // 票号

    private int value;

    private FlightInlandCheckInCredentialTypeEnum(int value) {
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
        // PP prints as "2PP", not the bare name.
        return this.value + name();
    }
}
