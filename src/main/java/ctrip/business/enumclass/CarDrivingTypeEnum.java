/*
 * Gives each car-driving mode an integer code through IEnum; apart from NULL's -1, the codes are
 * distinct powers of two from 1 to 32, so each sets a single bit.
 */
package ctrip.business.enumclass;

/*CarDrivingType（报文中以整数值传输，NULL为未设置）
 */
public enum CarDrivingTypeEnum implements IEnum {
    NULL(-1),
    Short(1), // 日租时租
    Joint(2), // 接机火车
    Send(4), // 送机火车
    InterCity(8), // 热门线路
    TaxiRealTime(16), // 打车随叫随到
    TaxiSend(32); // 打车送机

    private int value;

    private CarDrivingTypeEnum(int value) {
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
        // TaxiSend prints as "32TaxiSend".
        return this.value + name();
    }
}
