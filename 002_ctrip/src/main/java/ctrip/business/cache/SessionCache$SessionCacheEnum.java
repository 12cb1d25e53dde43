package ctrip.business.cache;

public enum SessionCache$SessionCacheEnum
{
	/** 用户地址列表 */
	addressList,
	/** 人员列表 */
	personList,
	/** 会员信息 */
	userInfoModel,
	/** 会员未读信息 */
	userUnReadInfoModel,
	/** 是否注册过会员标记 */
	isUseridRegisted,
	/** 上次数据上传时间(以当前时间的Long) */
	lastUserActionListSendTime,
	/** 从当前订单列表查找点评订单的新的订单数 */
	newOrderNumForTravleList,
	/**
	 * The annotation applies only to user_id. thirdPartMemberModel is not deprecated.
	 */
	@Deprecated
	/** UserId */
	user_id,
	/** 第三方登录的缓存对象 */
	thirdPartMemberModel,

}
