/*
 * Keeps per-session user data in one singleton that is created at class load. The values are keyed
 * by SessionCacheEnum and kept in the synchronized map of BasicRepertoryCache. Each getter seeds a
 * value when its key is absent, reads it, and stores and returns a default when the value is null
 * or not of the expected type. The list and model getters return the cached object itself, so
 * callers fill it in place and the changes stay in the session. The selectTravelModel field is
 * outside the map, so clear() does not touch it.
 */
package ctrip.business.cache;

import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.UnReadInfoViewModel;
import ctrip.business.viewmodel.UserInfoViewModel;

import java.util.ArrayList;

public class SessionCache extends BasicRepertoryCache<SessionCache.SessionCacheEnum>
{
	/**
	 * The getters use this field, and it is the only instance because the constructor is private.
	 */
	private static SessionCache instance = new SessionCache();
	/** 选中的订单 */
	public TravelOrderInformationModel selectTravelModel = new TravelOrderInformationModel();
	
	private SessionCache()
	{
	}
	
	public static SessionCache getInstance()
	{
		return instance;
	}
	
    /**
     * 方法名: getAddressList
     * 参数列表:
     *   @return
     * 返回值: ArrayList<CustomerAddressItemModel>
     * 说明:
     */
    public ArrayList<CustomerAddressItemModel> getAddressList()
    {
        // Returns the shared cached list, so adding addresses to it updates the session.
        if (instance.contains(SessionCache.SessionCacheEnum.addressList) == false)
        	instance.put(SessionCache.SessionCacheEnum.addressList, new ArrayList<CustomerAddressItemModel>());
		Object model = instance.get(SessionCache.SessionCacheEnum.addressList);
		ArrayList<CustomerAddressItemModel> addressList = new ArrayList<CustomerAddressItemModel>();
		// The check covers only the ArrayList type, not its elements, so the cast below is
		// unchecked.
		if(model!=null && model instanceof ArrayList)
		{
			addressList = (ArrayList<CustomerAddressItemModel>)model;
		}
		else {
			instance.put(SessionCache.SessionCacheEnum.addressList, addressList);
		}
		return addressList;
    }
    
    /**
     * 方法名: getIsUseridRegisted
     * 参数列表:
     *   @return
     * 返回值: boolean
     * 说明: 得到是否注册过会员的标记缓存
     */
    public boolean getIsUseridRegisted()
    {
        // Only a stored Boolean is read back. Anything else, including the value seeded when the
        // key is absent, is replaced by false, and false is returned.
        if (instance.contains(SessionCache.SessionCacheEnum.isUseridRegisted) == false)
        	instance.put(SessionCache.SessionCacheEnum.isUseridRegisted, new ArrayList<Object>());
		Object model = instance.get(SessionCache.SessionCacheEnum.isUseridRegisted);
		boolean isUseridRegisted = false;
		if(model!=null && model instanceof Boolean)
		{
			isUseridRegisted = (Boolean)model;
		}
		else {
			instance.put(SessionCache.SessionCacheEnum.isUseridRegisted, isUseridRegisted);
		}
		return isUseridRegisted;
    }
    
    /**
     * 方法名: getLastUserActionSendTime
     * 参数列表:
     *   @return
     * 返回值: long
     * 说明: 获取上次数据上传的给服务端（以公历，从1970年Long）
     */
    public long getLastUserActionSendTime()
    {
        // The seed 0 is an Integer, not a Long, so it fails the check below and is replaced with
        // 0L. Writers must put a Long, for example 1000L, for it to be read back.
        if (instance.contains(SessionCache.SessionCacheEnum.lastUserActionListSendTime) == false)
        	instance.put(SessionCache.SessionCacheEnum.lastUserActionListSendTime, 0);
		Object model = instance.get(SessionCache.SessionCacheEnum.lastUserActionListSendTime);
		long sendTime = 0L;
		if(model!=null && model instanceof Long)
		{
			sendTime = (Long)model;
		}
		else {
			instance.put(SessionCache.SessionCacheEnum.lastUserActionListSendTime, sendTime);
		}
		return sendTime;
    }
    
    /**
     * 方法名: getOrderNumForTravleList
     * 参数列表:
     *   @return
     * 返回值: int
     * 说明: 从当前订单列表中 查找新点评的数目
     */
    public int getOrderNumForTravleList()
    {
    	// The count defaults to 0 when the key is absent or holds a non-Integer value.
    	if (instance.contains(SessionCache.SessionCacheEnum.newOrderNumForTravleList) == false) {
			instance.put(SessionCache.SessionCacheEnum.newOrderNumForTravleList, 0);
		}
		
		Object model = instance.get(SessionCache.SessionCacheEnum.newOrderNumForTravleList);
		int newOrderNumForTravleList = 0;
		if(model!=null && model instanceof Integer)
		{
			newOrderNumForTravleList = (Integer)model;
		}
		else {
			instance.put(SessionCache.SessionCacheEnum.newOrderNumForTravleList, 0);
		}
		return newOrderNumForTravleList;
    }
    
    /**
     * 方法名: getPersonList
     * 参数列表:
     *   @return
     * 返回值: ArrayList<PersonModel>
     * 说明:
     */
    public ArrayList<PersonModel> getPersonList()
    {
        // Same shared-list behaviour as getAddressList: callers change the cached person list
        // directly.
        if (instance.contains(SessionCache.SessionCacheEnum.personList) == false)
        	instance.put(SessionCache.SessionCacheEnum.personList, new ArrayList<PersonModel>());
		Object model = instance.get(SessionCache.SessionCacheEnum.personList);
		ArrayList<PersonModel> personModelList = new ArrayList<PersonModel>();
		if(model!=null && model instanceof ArrayList)
		{
			personModelList = (ArrayList<PersonModel>)model;
		}
		else {
			instance.put(SessionCache.SessionCacheEnum.personList, personModelList);
		}
		return personModelList;
    }
    
    /**
     * 方法名: getUnReadInfoViewModel
     * 参数列表:
     *   @return
     * 返回值: UnReadInfoViewModel
     * 说明: 获取会员未读信息缓存对象
     */
    public UnReadInfoViewModel getUnReadInfoViewModel()
    {
        // Returns the cached unread-info model and replaces a null or wrong-typed value with a new
        // one.
        if (instance.contains(SessionCache.SessionCacheEnum.userUnReadInfoModel) == false)
        	instance.put(SessionCache.SessionCacheEnum.userUnReadInfoModel, new UnReadInfoViewModel());
		Object model = instance.get(SessionCache.SessionCacheEnum.userUnReadInfoModel);
		UnReadInfoViewModel userUnReadInfoViewModel = new UnReadInfoViewModel();
		if(model!=null && model instanceof UnReadInfoViewModel)
		{
			userUnReadInfoViewModel = (UnReadInfoViewModel)model;
		}
		else {
			instance.put(SessionCache.SessionCacheEnum.userUnReadInfoModel, userUnReadInfoViewModel);
		}
		return userUnReadInfoViewModel;
    }
    
    /**
     * 方法名: getUserInfoViewModel
     * 参数列表:
     *   @return
     * 返回值: UserInfoViewModel
     * 说明: 获取用户信息缓存对象
     */
    public UserInfoViewModel getUserInfoViewModel()
    {
        // Returns the cached user info model. A fresh instance is stored on first access or after
        // a wrong-typed put.
        if (instance.contains(SessionCache.SessionCacheEnum.userInfoModel) == false)
        	instance.put(SessionCache.SessionCacheEnum.userInfoModel, new UserInfoViewModel());
		Object model = instance.get(SessionCache.SessionCacheEnum.userInfoModel);
		UserInfoViewModel userInfoViewModel = new UserInfoViewModel();
		if(model!=null && model instanceof UserInfoViewModel)
		{
			userInfoViewModel = (UserInfoViewModel)model;
		}
		else {
			instance.put(SessionCache.SessionCacheEnum.userInfoModel, userInfoViewModel);
		}
		return userInfoViewModel;
    }

	/**
	 * These are the keys of the session map. Only the first seven have a typed getter in this
	 * class.
	 */
	public enum SessionCacheEnum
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
		 * This annotation applies to user_id, the constant that follows the doc comment.
		 */
		@Deprecated
		/** UserId */
		user_id,
		/** 第三方登录的缓存对象 */
		thirdPartMemberModel,
		/** 启动时取客户端标识与服务器时间的响应 */
		getClientIDServerTimeResponseEntityKey,
		/** 取服务器时间的响应 */
		getServerTimeResponseEntityKey,
		/** 主线程Handler */
		mainThreadHandler,
		/** 全局广告列表的响应 */
		globalADListSearchResponse,
		/** 登录成功的响应 */
		userLoginInfoResponse,

	}

	/**
	 * 枚举 显示登录或注册页面的基本逻辑
	 *
	 */
	public enum LoginWidgetTypeEnum
	{
		/** 普通模式 */
		NormalType,
		/* 第三方模式 */
		ThirdPartType
	}
}
