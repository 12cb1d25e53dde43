/*
 * Names six ways of entering a departure or return flight list, numbered 1 to 6: from the product
 * list without a package, from the product list with a package, or from the order form.
 */
package ctrip.enumclass;

import ctrip.business.enumclass.IEnum;

public enum ESGTFlightListSearchType implements IEnum {

    /**
     * The name strings say HotelId where the constant names say PackageId, so getName differs from
     * the enum's own name().
     */
    goDepartFlightListWithNotPackageId("goDepartFlightListWithNotHotelId", "列表不带包进入去程航班查询（不带酒店）", 1),
    goReturnFlightListWithNotPackageId("goReturnFlightListWithNotHotelId", "列表不带包进入返程航班查询（不带酒店）", 2),
    goDepartFlightListWithPackageId("goDepartFlightListWithHotelId", "列表带包进入去程航班查询（带酒店", 3),
    goReturnFlightListWithPackageId("goReturnFlightListWithHotelId", "列表带包进入返程航班查询（带酒店）", 4),
    goDepartFlightListWithRoomId("goDepartFlightListWithRoomId", "订单填写页进入去程航班查询（带酒店）", 5),
    /**
     * This entry has the same name string as goReturnFlightListWithPackageId,
     * "goReturnFlightListWithHotelId", so a lookup by getName cannot tell the two apart; getValue
     * (4 versus 6) can.
     */
    goReturnFlightListWithRoomId("goReturnFlightListWithHotelId", "订单填写页进入返程航班查询（带酒店）", 6),
    ;

    private String name;// 数据的唯一编码
    private String dis;// 描述
    private int value;// 枚举对应的值

    ESGTFlightListSearchType(String name, String dis, int value) {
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
}
