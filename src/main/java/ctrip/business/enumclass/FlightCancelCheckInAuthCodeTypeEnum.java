/*
 * Chooses which verification code a check-in cancellation uses, coded 1 to 3 through IEnum, with
 * NULL at -1 standing for no choice made.
 */
package ctrip.business.enumclass;

/*FlightCancelCheckInAuthCodeType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightCancelCheckInAuthCodeTypeEnum implements IEnum {
    NULL(-1),
    NewAuthCode(1), // 获取新验证码
    OldAuthCode(2), // 值机时的验证码
    NoAuthCode(3); // 不需要验证码（包括需要值机手机号验证）

    private int value;

    private FlightCancelCheckInAuthCodeTypeEnum(int value) {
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
        // NoAuthCode prints as "3NoAuthCode".
        return this.value + name();
    }
}
