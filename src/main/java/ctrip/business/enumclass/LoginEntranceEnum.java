/*
 * Codes the login page a user came from as Login 0 or LoginMask 1, with Other at 99 set far apart
 * from the page codes.
 */
package ctrip.business.enumclass;

/*LoginEntrance（报文中以整数值传输，NULL为未设置）
 */
public enum LoginEntranceEnum implements IEnum {
    NULL(-1),
    Login(0), // 主动登录页
    LoginMask(1), // 被动登录页
    Other(99); // 非网站类型适用

    private int value;

    private LoginEntranceEnum(int value) {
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
        // Other prints as "99Other".
        return this.value + name();
    }
}
