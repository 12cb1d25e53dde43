/*
 * Fixed set of check-in entry sources, each carrying an int code from 1 to 3 and a label;
 * CheckInNavigator compares against BU_TRAVEL_SCHE to choose seat selection over the inquiry page.
 */
package ctrip.android.view.flight.common.util;

import ctrip.business.enumclass.IEnum;

public enum  CheckInBusinessType implements IEnum {
    BU_TRAVEL_SCHE(1, "旅行日程"),
    BU_FLIGHT_ORDER_DETAIL_INLAND(2, "国内机票订单详情"),
    BU_FLIGHT_ORDER_DETAIL_GLOBAL(3, "国际机票订单详情");

    private int value;
    private String label;

    // 枚举值固定，忽略设置
    @Override
    public void setValue(int value) {
    }

    /**
     * Returns the code given to the constructor, which setValue can never change.
     */
    @Override
    public int getValue() {
        return this.value;
    }

    CheckInBusinessType(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
