package ctrip.business.cache;

/**
 * 枚举 显示登录或注册页面的基本逻辑
 *
 */
public enum SessionCache$LoginWidgetTypeEnum
{
	/** 普通模式 */
	NormalType,
	/* 第三方模式 */
	ThirdPartType
}
