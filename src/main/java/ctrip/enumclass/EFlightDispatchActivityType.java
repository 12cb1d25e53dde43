/*
 * Lists the activity types an order can get: none (0), points deduction (1), gift card (2) and
 * diamond VIP (3), with NULL at -1. The values are plain sequential numbers, not bits, so they are
 * not meant to be combined.
 */
package ctrip.enumclass;

import ctrip.business.enumclass.IEnum;

/**
 * 表示机票下单获取的活动类型的枚举类型
 *
 */
public enum EFlightDispatchActivityType implements IEnum{
    NULL("NULL", "NULL", -1),
    NONE_ACTIVITY("NONE_ACTIVITY", "无活动", 0),
    GRADE_ACTIVITY("GRADE_ACTIVITY", "积分抵扣", 1),
    GIFTCARD_ACTIVITY("GIFTCARD_ACTIVITY", "礼品卡", 2),
    DIAMOND_ACTIVITY("DIAMOND_ACTIVITY", "钻石贵宾专享", 3),;
    private String name;
    private String dis;
    private int value;

    EFlightDispatchActivityType(String name, String dis, int value) {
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

    /**
     * Changes the value on the single shared constant, so every user of it sees the new number.
     */
    @Override
    public void setValue(int value) {
        this.value = value;
    }
    /**
     * Example: GIFTCARD_ACTIVITY prints as "2_GIFTCARD_ACTIVITY_礼品卡".
     */
    @Override
    public String toString(){
        return value + "_" + name + "_" + dis;
    }
}
