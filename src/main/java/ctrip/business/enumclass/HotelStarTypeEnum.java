/*
 * Codes hotel star level as 0 to 5, so each constant's value equals its digit suffix; Level0 is 0
 * and only NULL's -1 means unset.
 */
package ctrip.business.enumclass;

/*HotelStarType（报文中以整数值传输，NULL为未设置）
 */
public enum HotelStarTypeEnum implements IEnum {
    NULL(-1),
    Level0(0), // 无星级
    Level1(1), // 经济型
    Level2(2), // 经济型
    Level3(3), // 舒适型
    Level4(4), // 高档型
    Level5(5); // 豪华型

    private int value;

    private HotelStarTypeEnum(int value) {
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
        // Level5 prints as "5Level5".
        return this.value + name();
    }
}
