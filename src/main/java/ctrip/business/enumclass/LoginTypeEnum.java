/*
 * Codes the login method as 0 to 6 in sequence, MemberLogin at 0 through Other at 6; since 0 is a
 * real method, only NULL's -1 means unset.
 */
package ctrip.business.enumclass;

/*LoginType（报文中以整数值传输，NULL为未设置）
 */
public enum LoginTypeEnum implements IEnum {
    NULL(-1),
    MemberLogin(0), // 普通登录
    ThirdPart(1), // 第三方登录
    Union(2), // 联合登录
    Card(3), // 合作卡登录
    TempUser(4), // 临时用户登录
    DynamicPwd(5), // 动态密码登录
    Other(6); // 其他

    private int value;

    private LoginTypeEnum(int value) {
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
        // DynamicPwd prints as "5DynamicPwd".
        return this.value + name();
    }
}
