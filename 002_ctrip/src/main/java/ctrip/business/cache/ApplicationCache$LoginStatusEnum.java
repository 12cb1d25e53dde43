package ctrip.business.cache;

/**
 * LogOUT is the status ApplicationCache uses when none is stored.
 */
public enum ApplicationCache$LoginStatusEnum
{
	/** 已经登录成功 */
    Logging,
    /** 会员登录 */
    MemberLogin,
    /** 游客登录 */
    NonMemberLogin,
    /** 已经注销成功 */
    LogOUT
}
