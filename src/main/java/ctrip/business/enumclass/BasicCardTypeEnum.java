/*
 * Maps each card type to the integer code carried in messages, with NULL(-1) marking an unset
 * value. The codes skip numbers, so from JRZ on they no longer match ordinal().
 */
package ctrip.business.enumclass;

/*BasicCardType（报文中以整数值传输，NULL为未设置）
 */
public enum BasicCardTypeEnum implements IEnum {
    NULL(-1),
    IDCard(1), // 身份证
    Passport(2), // 护照
    JRZ(4), // 军人证
    HXZ(7), // 回乡证
    TBZ(8), // 台胞证
    GATXZ(10), // 港澳通行证
    GJHYZ(11), // 国际海员证
    WGRYJJLZ(20), // 外国人永久居留证
    LXZ(21), // 旅行证
    TWTXZ(22), // 台湾通行证
    HKB(25), // 户口簿
    CSZM(27), // 出生证明
    Other(99); // 其他

    private int value;

    private BasicCardTypeEnum(int value) {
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
        // Puts the code before the name with no separator, so TBZ prints as 8TBZ.
        return this.value + name();
    }
}
