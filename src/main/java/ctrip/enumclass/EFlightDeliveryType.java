/*
 * Lists itinerary delivery methods as single-bit int values, so several can be combined into one
 * mask, with NULL at -1; toString joins the value, name and label.
 */
package ctrip.enumclass;

import ctrip.business.enumclass.IEnum;

/**
 * 行程单配送方式
 *
 */
public enum EFlightDeliveryType implements IEnum{
    NULL("NULL", "NULL", -1),
    /**
     * Values run from bit 0 to bit 5 with no gaps. Example: mail plus express is 0x2 | 0x20 = 2 +
     * 32 = 34.
     */
    eNotNeedExpenseAccount("eNotNeedExpenseAccount", "不需要行程单的配送方式", 0x1),
    eDelivery("eDelivery", "邮寄行程单", 0x1 << 1),
    eCitySend("eCitySend", "市内配送", 0x1 << 2),
    eCityGet("eCityGet", "市内自取", 0x1 << 3),
    eAirportGet("eAirportGet", "机场自取", 0x1 << 4),
    eExpress("eExpress", "快递", 0x1 << 5),;
    private String name;
    private String dis;
    private int value;

    EFlightDeliveryType(String name, String dis, int value) {
        this.name = name;
        this.dis = dis;
        this.value = value;
    }

    public String getDis() {
        return dis;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getValue() {
        return value;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }
    /**
     * Example: eCityGet prints as "8_eCityGet_市内自取".
     */
    @Override
    public String toString(){
        return value + "_" + name + "_" + dis;
    }
}
