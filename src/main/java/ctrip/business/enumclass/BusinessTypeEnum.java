/*
 * Binds each business line to a fixed integer code held in a per-constant field, which getValue
 * returns for IEnum callers; NULL carries -1, outside the positive codes the other constants use.
 */
package ctrip.business.enumclass;

/*BusinessType（报文中以整数值传输，NULL为未设置）
 */
public enum BusinessTypeEnum implements IEnum {
    NULL(-1),
    InlandHotel(1), // 国内酒店
    InlandFlight(3), // 国内机票
    OutlandFlight(4), // 国际机票
    DiscountHotel(5), // 惠选酒店
    GroupHotel(6), // 团购酒店
    Vacation(7), // 旅游
    Train(8), // 高铁
    OutlandHotel(9), // 国际酒店
    CarRental(10); // 租车

    private int value;

    private BusinessTypeEnum(int value) {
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
        // Joins value and name with no separator, so InlandHotel prints "1InlandHotel".
        return this.value + name();
    }
}
