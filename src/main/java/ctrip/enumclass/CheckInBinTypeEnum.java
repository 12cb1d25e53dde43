/*
 * Names which check-in button to show (none, check in, cancel check-in, or a done text) as the
 * values 0 to 3, with NULL at -1; each constant also carries a code name and a Chinese label.
 */
package ctrip.enumclass;

public enum CheckInBinTypeEnum {
    NULL("NULL", "NULL", -1), CHECKIN_BTN_NONE("CHECKIN_BTN_NONE", "不显示任何", 0), CHECKIN_BTN_CHECK("CHECKIN_BTN_CHECK", "显示值机", 1), CHECKIN_BTN_CANCEL("CHECKIN_BTN_CANCEL", "显示取消值机", 2), CHECKIN_BTN_DONE("CHECKIN_BTN_DONE", "显示值机成功(文字)", 3),;

    private String name;
    private String dis;
    private int value;

    CheckInBinTypeEnum(String name, String dis, int value) {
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
    public void setValue(int value) {
        this.value = value;
    }
}
