/*
 * Lists hotel room flags as single-bit ints to be combined into one mask, with NULL at -1;
 * toString joins the value, name and label.
 */
package ctrip.enumclass;

import ctrip.business.enumclass.IEnum;

public enum FlagOfHotelRoomModelEnum implements IEnum {
    /**
     * Bit 6 is not used: values jump from Coupon at 0x20 to PrepaidCanDiscount at 0x80. Example: a
     * bookable room that needs a guarantee is 0x1 | 0x800 = 1 + 2048 = 2049.
     */
    NULL("NULL", "NULL", -1), CanBook("CanBook", "可预订", 0x1), Gift("Gift", "礼", 0x1 << 1), Promote("Promote", "促", 0x1 << 2), Cashback("Cashback", "返现金", 0x1 << 3), GiftCard("GiftCard", "返礼品卡", 0x1 << 4), Coupon("Coupon", "返抵用券", 0x1 << 5),
    PrepaidCanDiscount("PrepaidCanDiscount", "预付立减", 0x1 << 7),
    Full("Full", "满房", 0x1 << 8), ReservedRoom("ReservedRoom", "保留房不可超", 0x1 << 9), MembersPrivilege("MembersPrivilege", "会员专享", 0x1 << 10), NeedGuarantee("NeedGuarantee", "需要担保", 0x1 << 11),;

    private String name;
    private String dis;
    private int value;

    FlagOfHotelRoomModelEnum(String name, String dis, int value) {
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
     * Example: Full prints as "256_Full_满房".
     */
    @Override
    public String toString() {
        return value + "_" + name + "_" + dis;
    }
}
