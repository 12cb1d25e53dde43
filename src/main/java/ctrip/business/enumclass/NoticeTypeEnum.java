/*
 * Codes notice kinds as single bits, Notice 1, Advertisement 2 and UrgentMessage 4, stored per
 * constant and returned by getValue.
 */
package ctrip.business.enumclass;

/*NoticeType（报文中以整数值传输，NULL为未设置）
 */
public enum NoticeTypeEnum implements IEnum {
    NULL(-1),
    Notice(1), // 普通公告
    Advertisement(2), // 广告
    UrgentMessage(4); // 紧急通知

    private int value;

    private NoticeTypeEnum(int value) {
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
        // UrgentMessage prints as "4UrgentMessage".
        return this.value + name();
    }
}
