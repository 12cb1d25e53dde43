/*
 * Codes the site or app a login comes through as 0 to 12 in sequence, with Other last at 12, so
 * after NULL each constant's value is one less than its ordinal.
 */
package ctrip.business.enumclass;

/*LoginWay（报文中以整数值传输，NULL为未设置）
 */
public enum LoginWayEnum implements IEnum {
    NULL(-1),
    CtripCN(0), // 远航主站
    CtripEN(1), // 外文站
    Html5(2), // Html5
    CorpTravel(3), // 商旅
    HHTravel(4), // 星辰高端游
    WingonTravel(5), // 香港站
    App(6), // 手机APP
    YouthApp(7), // 手机APP青春版
    PMSApp(8), // 客栈通APP
    GolfApp(9), // 高尔夫APP
    CorpApp(10), // 商旅APP
    EnglishApp(11), // 英文APP
    Other(12); // 其他

    private int value;

    private LoginWayEnum(int value) {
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
        // App prints as "6App"; getValue returns 6, while ordinal() is 7.
        return this.value + name();
    }
}
