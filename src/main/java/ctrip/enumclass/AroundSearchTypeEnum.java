/*
 * Lists point-of-interest search categories, each with a code name, a Chinese label and an int
 * holding a single bit, so categories can be combined into one mask. Four top-level categories
 * (food, shop, entertainment, tourist) use bits 0, 1, 2 and 4, and their subtypes use bits 7 to
 * 20; NULL carries -1.
 */
package ctrip.enumclass;

import ctrip.business.enumclass.IEnum;

public enum AroundSearchTypeEnum implements IEnum {
    /**
     * Example: food plus coffee is 0x1 | 0x1 << 7 = 1 + 128 = 129. NULL's -1 has every bit set, so
     * OR-ing it into a mask sets all categories, and an AND test against it matches any category.
     */
    NULL("NULL", "NULL", -1), POI_TYPE_FOOD("POI_TYPE_FOOD", "餐饮", 0x1), POI_TYPE_FOOD_COFFE("POI_TYPE_FOOD_COFFE", "咖啡", 0x1 << 7), POI_TYPE_FOOD_FAST_FOOD("POI_TYPE_FOOD_FAST_FOOD", "快餐", 0x1 << 8), POI_TYPE_FOOD_FOREIGN_RESTAURANT("POI_TYPE_FOOD_FOREIGN_RESTAURANT", "外国餐厅", 0x1 << 9), POI_TYPE_FOOD_INTERNAL_RESTAURANT("POI_TYPE_FOOD_INTERNAL_RESTAURANT", "中国餐厅", 0x1 << 10), POI_TYPE_ENTERTAINMENT("POI_TYPE_ENTERTAINMENT", "娱乐", 0x1 << 2), POI_TYPE_ENTERTAINMENT_VENUES("POI_TYPE_ENTERTAINMENT_VENUES", "娱乐场所", 0x1 << 15), POI_TYPE_ENTERTAINMENT_NIGHTCLUB("POI_TYPE_ENTERTAINMENT_NIGHTCLUB", "夜总会", 0x1 << 16), POI_TYPE_ENTERTAINMENT_KTV("POI_TYPE_ENTERTAINMENT_KTV", "KTV", 0x1 << 17), POI_TYPE_ENTERTAINMENT_DISCO("POI_TYPE_ENTERTAINMENT_DISCO", "迪厅", 0x1 << 18), POI_TYPE_ENTERTAINMENT_Bar("POI_TYPE_ENTERTAINMENT_Bar", "酒吧", 0x1 << 19), POI_TYPE_SHOP("POI_TYPE_SHOP", "购物", 0x1 << 1), POI_TYPE_SHOP_MARKET("POI_TYPE_SHOP_MARKET", "商场", 0x1 << 11), POI_TYPE_SHOP_SUPER_MARKET("POI_TYPE_SHOP_SUPER_MARKET", "超市", 0x1 << 12), POI_TYPE_SHOP_CONVENIENCE_STORE("POI_TYPE_SHOP_CONVENIENCE_STORE", "便利店", 0x1 << 13), POI_TYPE_TOURIST("POI_TYPE_TOURIST", "景点", 0x1 << 4), POI_TYPE_TOURIST_SCENIC("POI_TYPE_TOURIST_SCENIC", "风景名胜", 0x1 << 20),;

    private String name;
    private String dis;
    private int value;

    AroundSearchTypeEnum(String name, String dis, int value) {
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
     * Changes the value of the single shared constant for every user of it, including toString and
     * any mask built afterwards.
     */
    @Override
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Example: POI_TYPE_FOOD_COFFE prints as "128_POI_TYPE_FOOD_COFFE_咖啡".
     */
    @Override
    public String toString() {
        return value + "_" + name + "_" + dis;
    }
}
