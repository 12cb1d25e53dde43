/*
 * Codes hotel payment mode as PP 0 or FG 1, so a zero code is a real choice and only NULL's -1
 * means unset.
 */
package ctrip.business.enumclass;

/*HotelPayType（报文中以整数值传输，NULL为未设置）
 */
public enum HotelPayTypeEnum implements IEnum {
    NULL(-1),
    PP(0), // 网上预付
    FG(1); // 前台现付

    private int value;

    private HotelPayTypeEnum(int value) {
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
        // PP prints as "0PP".
        return this.value + name();
    }
}
