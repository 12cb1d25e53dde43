/*
 * Codes cabin class as integers; Y is 0 and F is 3, and CF takes 9, so the codes are not
 * contiguous.
 */
package ctrip.business.enumclass;

/*FlightClassGrade（报文中以整数值传输，NULL为未设置）
 */
public enum FlightClassGradeEnum implements IEnum {
    NULL(-1),
    Y(0), // 经济舱
    S(1), // 超级经济舱
    C(2), // 公务舱
    F(3), // 头等舱
    CF(9); // 公务舱+头等舱

    private int value;

    private FlightClassGradeEnum(int value) {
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
        // CF prints as "9CF".
        return this.value + name();
    }
}
