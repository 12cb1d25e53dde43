/*
 * Marks a place as domestic (1), overseas (2) or unknown (3), each with a code name and a Chinese
 * label.
 */
package ctrip.enumclass;

import ctrip.business.enumclass.IEnum;

public enum CountryPropertyEnum implements IEnum {
    /**
     * OVERSEA's name field is "GLOBAL", so for this constant getName and the enum's own name()
     * return different strings.
     */
    Domestic("Domestic", "国内", 1), OVERSEA("GLOBAL", "海外", 2), UNKNOWN("UNKNOWN", "未知", 3),;

    private String name;
    private String dis;
    private int value;

    CountryPropertyEnum(String name, String dis, int value) {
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
