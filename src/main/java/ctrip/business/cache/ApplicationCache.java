/*
 * Holds app-wide settings in one singleton that is created at class load. The values are keyed by
 * ApplicationCacheEnum and kept in the synchronized map of BasicRepertoryCache. Most getters
 * follow one pattern: they seed a default if the key is absent, read the value, and store and
 * return a default when the value is null or of the wrong type. The extSource methods link the
 * cache to DatabaseAccess: the init methods load stored values into the cache, and the update
 * methods write to both. updateExtSourceID reads the current time length, so loading that length
 * first gives new IDs the stored length instead of the default 30.
 */
package ctrip.business.cache;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SystemParamUtil;
import ctrip.business.viewmodel.BootServiceDataModel;
import ctrip.business.viewmodel.ExtSourceDataModel;
import ctrip.business.viewmodel.VoipInfoViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;

public class ApplicationCache extends BasicRepertoryCache<ApplicationCache.ApplicationCacheEnum>
{
	/**
	 * The methods below use this field rather than this, but it is the same object because the
	 * constructor is private.
	 */
	private static ApplicationCache instance = new ApplicationCache();
	
	private ApplicationCache()
	{
		// These defaults match the fallbacks in the getters, so a fresh cache reads train book
		// days 20, logged out, time length 30 and source type 0.
		put(ApplicationCache.ApplicationCacheEnum.trainBookdays, 20);
		put(ApplicationCache.ApplicationCacheEnum.loginStatusEnum, ApplicationCache.LoginStatusEnum.LogOUT);
		put(ApplicationCache.ApplicationCacheEnum.extSourceIdCacheTimeLength, 30);
		put(ApplicationCache.ApplicationCacheEnum.sourceType, 0);
		put(ApplicationCache.ApplicationCacheEnum.openId, "");
	}
	
	public static ApplicationCache getInstance()
	{
		return instance;
	}
	
    /**
     * 方法名: getBootServiceDataModel
     * 参数列表: 
     *   @return
     * 返回值: BootServiceDataModel
     * 说明: 获取启动服务数据缓存
     */
    public BootServiceDataModel getBootServiceDataModel()
    {
        // A missing key first gets a new model stored, so the later read returns that shared
        // instance and any change a caller makes to it stays in the cache. A null or wrong-typed
        // value is replaced by a fresh model.
        if (instance.contains(ApplicationCache.ApplicationCacheEnum.bootserviceInfoModel) == false)
        	instance.put(ApplicationCache.ApplicationCacheEnum.bootserviceInfoModel, new BootServiceDataModel());
		Object model = instance.get(ApplicationCache.ApplicationCacheEnum.bootserviceInfoModel);
		BootServiceDataModel bootServiceDataModel = new BootServiceDataModel();
		if(model!=null && model instanceof BootServiceDataModel)
		{
			bootServiceDataModel = (BootServiceDataModel)model;
		}
		else{
		    instance.put(ApplicationCache.ApplicationCacheEnum.bootserviceInfoModel, bootServiceDataModel);
		}
		return bootServiceDataModel;
    }
    
    public int getExtSourceIdCacheTimeLength()
    {
    	// The literal 30 autoboxes to Integer, so it passes the instanceof check below. Any
    	// non-Integer value that is stored gets reset to 30, and 30 is returned.
    	if (instance.contains(ApplicationCache.ApplicationCacheEnum.extSourceIdCacheTimeLength) == false) {
			instance.put(ApplicationCache.ApplicationCacheEnum.extSourceIdCacheTimeLength, 30);
		}
		Object model = instance.get(ApplicationCache.ApplicationCacheEnum.extSourceIdCacheTimeLength);
		int timeLength = 30;
		if (model!=null && model instanceof Integer)
		{
			timeLength = (Integer)model;
		}
		else {
			instance.put(ApplicationCache.ApplicationCacheEnum.extSourceIdCacheTimeLength, 30);
		}
	  return timeLength;
    }
    
    /**
     * 方法名: getLoginStatus
     * 参数列表:
     *   @return
     * 返回值: LoginStatusEnum
     * 说明: 获取当前登录状态缓存
     */
    public ApplicationCache.LoginStatusEnum getLoginStatus()
    {
        // An unexpected stored value is replaced by LogOUT, so callers see an unknown status as
        // logged out.
        if (instance.contains(ApplicationCache.ApplicationCacheEnum.loginStatusEnum) == false)
        	instance.put(ApplicationCache.ApplicationCacheEnum.loginStatusEnum, ApplicationCache.LoginStatusEnum.LogOUT);
		Object model = instance.get(ApplicationCache.ApplicationCacheEnum.loginStatusEnum);
		ApplicationCache.LoginStatusEnum loginStatus = ApplicationCache.LoginStatusEnum.LogOUT;
		if(model!=null && model instanceof ApplicationCache.LoginStatusEnum)
		{
			loginStatus = (ApplicationCache.LoginStatusEnum)model;
		}
		else {
			instance.put(ApplicationCache.ApplicationCacheEnum.loginStatusEnum, loginStatus);
		}
		return loginStatus;
    }
    
    public String getLoginTikcet()
    {
    	// Always reads the ticket from the stored user setting and refreshes the cached copy. The
    	// cached ticket is written here but never read by this method.
    	String ticket = DatabaseAccess.getUserSetting(DatabaseAccess.authTicket);
    	instance.put(ApplicationCache.ApplicationCacheEnum.ticket, ticket);
    	return ticket;
    }
    
    /**
     * 方法名: getThirdPartySourceType
     * 参数列表:
     *   @return
     * 返回值: int
     * 说明: 获取当前第三方联盟类型
     */
    public int getThirdPartySourceType()
    {
        if (instance.contains(ApplicationCache.ApplicationCacheEnum.sourceType) == false)
			instance.put(ApplicationCache.ApplicationCacheEnum.sourceType, 0);
		Object model = instance.get(ApplicationCache.ApplicationCacheEnum.sourceType);
		int status = 0;
		if(model!=null && model instanceof Integer)
		{
			status = (Integer)model;
		}
		else {
			instance.put(ApplicationCache.ApplicationCacheEnum.sourceType, status);
		}
		return status;
    }
    
    /**
     * 方法名: getTrainBookdays
     * 参数列表:
     *   @return
     * 返回值: int
     * 说明: 返回火车相关可预定天数，默认为20天
     */
    public int getTrainBookdays()
    {
    	// The default 20 serves both for seeding and for repair. For example, a stored String "30"
    	// is not an Integer, so it is overwritten with 20 and 20 is returned.
    	if (instance.contains(ApplicationCache.ApplicationCacheEnum.trainBookdays) == false)
        	instance.put(ApplicationCache.ApplicationCacheEnum.trainBookdays, 20);
		Object model = instance.get(ApplicationCache.ApplicationCacheEnum.trainBookdays);
		int bookdays = 20;
		if(model!=null && model instanceof Integer)
		{
			bookdays = (Integer)model;
		}
		else {
			instance.put(ApplicationCache.ApplicationCacheEnum.trainBookdays, 20);
		}
		return bookdays;
    }
    
    /**
     * 获取当前有效的sourceId
     * @return
     */
    public String getValidExtSourceStr()
    {
        // Unlike the other getters, this one seeds nothing. Without a cached ExtSourceDataModel it
        // returns an empty string and leaves the cache unchanged.
        ExtSourceDataModel edm = null;
        boolean hasExtSourceModel = false;
        if(instance.contains(ApplicationCache.ApplicationCacheEnum.extSourceIdData)){
        	Object extSourceModelObj = instance.get(ApplicationCache.ApplicationCacheEnum.extSourceIdData);
        	if (extSourceModelObj!=null && extSourceModelObj instanceof ExtSourceDataModel) 
        	{
				edm = (ExtSourceDataModel)extSourceModelObj;
				hasExtSourceModel = true;
			}
        }
        if (hasExtSourceModel)
        	return edm.getValidExtSourceStr();
	  else 
			return "";
    }
    
    /**
     * 方法名: getVoipViewModel
     * 参数列表:
     *   @return
     * 返回值: VoipInfoViewModel
     * 说明: 获取Voip缓存
     */
    public VoipInfoViewModel getVoipViewModel() 
    {
        if (instance.contains(ApplicationCache.ApplicationCacheEnum.voipInfoModel) == false) {
        	instance.put(ApplicationCache.ApplicationCacheEnum.voipInfoModel, new VoipInfoViewModel());
		}
		Object model = instance.get(ApplicationCache.ApplicationCacheEnum.voipInfoModel);
		VoipInfoViewModel voipInfoModel = new VoipInfoViewModel();
		if(model!=null && model instanceof VoipInfoViewModel)
		{
			voipInfoModel = (VoipInfoViewModel)model;
		}
		else {
			instance.put(ApplicationCache.ApplicationCacheEnum.voipInfoModel, voipInfoModel);
		}
		return voipInfoModel;
    }
    
    /**
     * 如果当前库里存在初始化有效的extSourceID
     * 初始化缓存
     */
	public void initExtSourceDataModelByDBValue() 
	{
		// Reads the JSON that updateExtSourceID saves under the same user-setting key.
		String extSourceModelJSONStr = DatabaseAccess.getUserSetting(SystemParamUtil.KEY_PARAMDIC_EXTSOURCEDATAMODEL);
		try 
		{
			ExtSourceDataModel extSourceDataModel = new ExtSourceDataModel();
			extSourceDataModel.deserializeByJsonStr(extSourceModelJSONStr);
			
			// Only a model with a non-empty extSourceID replaces the cached entry. Otherwise any
			// existing entry is left as it is.
			if (!StringUtil.isEmpty(extSourceDataModel.extSourceID))
				ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.extSourceIdData, extSourceDataModel);
		} 
		catch (JSONException e) 
		{
			// A JSON parse failure is logged and swallowed, and the cache is left untouched.
			LogUtil.d("Exception", e);
		}
	}

    public void initExtSourceIdCacheTimeLengthByDBValue()
    {
		String timeLengthStr = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_PARAMDIC_EXSOURCETIMEOUT);
		// Goes through updateExtSourceIDTimeLength, so the same checks apply and the value read is
		// written back to the parameter dictionary.
		ApplicationCache.getInstance().updateExtSourceIDTimeLength(timeLengthStr);
    }
    
    public void updateExtSourceID(String extSourceID)
  	{
  		// Empty IDs are ignored, which keeps any earlier model in the cache and in storage.
  		if (!StringUtil.isEmpty(extSourceID))
  		{
  			ExtSourceDataModel extSourceDataModel = new ExtSourceDataModel();
  			extSourceDataModel.extSourceID = extSourceID;
  			// The model gets a copy of the current time length and start time, so a later change
  			// to the cached length does not alter this model.
  			extSourceDataModel.cacheTimeLength = ApplicationCache.getInstance().getExtSourceIdCacheTimeLength();
  			extSourceDataModel.startTimeStamp = DateUtil.getCurrentTime();
				
  			ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.extSourceIdData, extSourceDataModel);
  			// Persisting the JSON lets initExtSourceDataModelByDBValue restore this model later.
  			DatabaseAccess.saveUserSetting(SystemParamUtil.KEY_PARAMDIC_EXTSOURCEDATAMODEL, extSourceDataModel.serializeToJsonStr());
  		}
  	}

    public void updateExtSourceIDTimeLength(String timeLengthStr)
    {
		if (!StringUtil.isEmpty(timeLengthStr))
		{
			int timeLength = StringUtil.toInt(timeLengthStr);
			// The values -1 and 0 are rejected. For example, "45" stores 45 in the cache and saves
			// the string "45", while "0" changes nothing.
			if (timeLength != -1 && timeLength!=0) 
			{
				ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.extSourceIdCacheTimeLength, timeLength);
				DatabaseAccess.saveParamDic(SystemParamUtil.KEY_PARAMDIC_EXSOURCETIMEOUT, timeLengthStr);
			}
		}
	}

	public enum LoginStatusEnum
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

	/**
	 * These are the keys of the cache map. Only the getters above check the type of the value
	 * stored under a key.
	 */
	public enum ApplicationCacheEnum
	{
		loginStatusEnum,
		trainBookdays,
		bootserviceInfoModel, 
		noticeArrayList,
		voipInfoModel,
		extSourceIdData,
		extSourceIdCacheTimeLength,
		sourceType,
		openId,
		ticket,
		httpServiceCodeList,
		@Deprecated
		ip,
		@Deprecated
		client_id,
		@Deprecated
		token,
		@Deprecated
		client_area,
		@Deprecated
		mobile_apn,
		@Deprecated
		display_metrics_density,
		@Deprecated
		uuid,
		@Deprecated
		mac,
		@Deprecated
		netType,
		@Deprecated
		client_id_createByClient,
		@Deprecated
		systemCode,
		@Deprecated
		sourceID,
		@Deprecated
		currentVersion,
		@Deprecated
		threadState,
		@Deprecated
		responseMap
	}
}
