/*
 * Names the seat selection states of a booking, not supported (1), already chosen (2) and not
 * chosen (3), each with a code name and Chinese label, plus NULL at -1.
 */
package ctrip.enumclass;

public enum BookSeatStatusEnum {
    NULL("NULL", "NULL", -1), BOOK_UNSUPPORT("BOOK_UNSUPPORT", "不支持选座", 1), BOOK_ALREADY("BOOK_ALREADY", "已选座", 2), BOOK_UNCHOOSE("BOOK_UNCHOOSE", "未选座", 3),;
    private String name;
    private String dis;
    private int value;

    BookSeatStatusEnum(String name, String dis, int value) {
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
