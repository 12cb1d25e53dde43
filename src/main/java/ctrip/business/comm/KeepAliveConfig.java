package ctrip.business.comm;

/**
 * Static, mutable network settings shared process-wide; the non-final fields can be changed at run
 * time by any caller.
 */
public class KeepAliveConfig {
	// keep-alive 配置信息
	public static final int poolSize = 2; // 线程池少于等于该数量的连接
	public static String BAFFLE_IP_TEST = "172.16.150.208";
	public static int BAFFLE_PORT_TEST = 8001;

	public static int keepAliveTime = 180; // 连接保持活动的秒数
	public static int keepAliveRequestCount = 100; // 单个连接请求的最大数量
	public static int scanTimeInterval = 60; // 垃圾清理线程的间隔时间（秒）
	public static boolean heartBeatFlag = true; // 心跳包开关
	public static int CONNECT_TIMEOUT =0 ;
	public static final int Http_CONNECT_TIMEOUT = 10 * 1000;
	
	// 正常超时时间
	public static final int READ_TIMEOUT = 15 * 1000;
	
	// 尝试读取超时时间(带连接保持发送数据时)，该时间从正常超时时间中扣除
	public static final int TRY_READ_TIMEOUT = 5 * 1000;
	
/*
*  搜索类接口 11000102
*/
public static int overtimeForSearch = 20 * 1000;


/*
*   自由行 搜索类接口
*/
public static final int overtimeFor22004801 = 60 * 1000;
public static final int overtimeFor30200101 = 2 * 1000;

/*
*   机票 搜索类接口
*/
public static final int overtimeFor10001401 = 40 * 1000;
public static final int overtimeFor10001102 = 40 * 1000;


/*
*   接送机 
*/
public static final int overtimeFor10401001 = 20 * 1000;

	
	public static final int overtimeForSelfTravel = 20 * 1000;
	/*
	 * 用于自由行的接口的超时时间
	 */
	public static final int overtimeFor31000301 = 20 * 1000;
	
	public static final int overtimeFor31000401 = 50 * 1000;

	/**
	 * getReadTimeOut 根据业务号获取超时时间
	 * 
	 * @param businessCode
	 * @param isTryRead
	 *            是否用小的超时时间（比正常超时时间少5秒）
	 */
	public static int getReadTimeOut(String businessCode, boolean isTryRead) {
	    // Each branch is in milliseconds; e.g. 22004801 gives 60000, or 55000 with isTryRead.
	    int readTimeout = 0;

		//搜索类接口超时时间20s
		if(businessCode.equals("11000102")){//租车搜索接口
			readTimeout = overtimeForSearch;
		}		
		else if (businessCode.startsWith("2400")){//门票搜索接口
			readTimeout = 20 * 1000;
		}
		else if(businessCode.equals("22004801")){//自由行的搜索接口
			readTimeout = overtimeFor22004801;
		}
		else if(businessCode.equals("30200101")){//自由行的搜索接口
			// 30200101 gets 2000 ms; with isTryRead it stays 2000, since it is not longer than the
			// try-read deduction.
			readTimeout = overtimeFor30200101;
		}
		else if (businessCode.equals("31000301")) {//自由行“我的行程”接口
			readTimeout = overtimeFor31000301;
		}
		else if (businessCode.equals("31000401")) {//自由行的确认订单页面接口
			readTimeout = overtimeFor31000401;
		}
		else if (businessCode.equals("10001102")) {//机票的搜索接口
			readTimeout = overtimeFor10001102;
		}
		else if (businessCode.equals("10401001")) {//接送机的搜索接口
			readTimeout = overtimeFor10401001;
		}
		else if (businessCode.equals("10001401")) {//机票的搜索接口
			readTimeout = overtimeFor10001401;
		}		
		
		//除上述确定的超时时间外，其余接口请求超时时间统一为15s（15*1000）
		else
		{
			readTimeout = READ_TIMEOUT;
		}
		// 尝试读取时，比原来时间少5秒
		if (isTryRead && readTimeout > TRY_READ_TIMEOUT)
			readTimeout -= TRY_READ_TIMEOUT;
		return readTimeout;
	}
	
	
	public static int getConnectTimeOut(){
		// Returns the 5 s try-read constant, not CONNECT_TIMEOUT or Http_CONNECT_TIMEOUT.
		return  TRY_READ_TIMEOUT;
	}

	// connection 需要压缩的业务类型
	public static String[] businessCodeArr = { "95000201", // 长途车底价
			"10401001", // 接送机 虽然返回响应数据小于512，但需要压缩
			"11000501", // 租车订单条件接口
			"15100901",		// 租车城市配置查询接口
			"25100601", // 自由行手机充值
			"20101001", // 会员log收集
	};

	// connection 需要压缩的业务类型
	public static boolean isNeedCompress(String serviceCode, int len) {
		// Listed codes are compressed regardless of size; all others only when the body exceeds
		// 512 bytes, so exactly 512 is not compressed.
		for (String tem : businessCodeArr) {
			if (tem.equals(serviceCode))
				return true;
		}

		if (len > 512) {
			return true;
		} else {
			return false;
		}
	}

	// connection 不需要重发的业务类型
	public static String[] NoReSenderBusinessCodeArr = { 
			"10401002",
			"11000502",
			"25100601",
			"25100602",
			"10500201",
			"20101001",
			"23000901",
			"24000901",
			"22004801",
			"30200101",
			"10001401",
			"31000401",
			"17000301",
			"15101701",
			"30300201",
			"30300202",
			"30300302",			
			"25100603",
	};

	/**
	 * 判断是否是不需要重发的业务
	 */
	public static boolean isNoReSenderBusinessCode(String businessCode) {
		// Linear scan; a null businessCode returns false because the comparison is made on the
		// array entry.
		boolean ret = false;
		for (String tem : NoReSenderBusinessCodeArr) {
			if (tem.equals(businessCode)) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	// 需要对query String拼接时的特殊字符进行urlEncode的接口名
	public static String[] utf8EncodeBusinessCodeArr = {
			"17000701",  // 请求进行道路规划
			"15100201", // 通过经度纬度取城市
			"17000101", // 卫星云图
			"15102001", // 获取景点信息
			"15100001", // 获取实时班次
			"15101301", // 获取线路clubID接口
			"15101801", // 根据哭信息查询数据
			"15002701", // 查询车次时查询余票
			"90300101", // 清除cookie
			"90100101",
			"15101401", // 获取每个homeID的线路的起始城市、起始时间、行驶时间、总票数、剩余票数
			"15101301", // 获取线路clubID接口
			"15100102", // 获取特定线路和班次详情
			"15100202", // 获取购票联系人信息
			"30300101",
			"30300201",
			"30300302",
			"30300401",
			"30300402",
			"30300403",
			
			"22004701"  // 优享会城市间明细
	};

	/**
	 * 判断serviceCode是否需要进行utf8Encode编码
	 */
	public static boolean isNeedUtf8Encode(String serviceCode) {
		// Any code starting with 21 or 22 uses UTF-8 without checking the lists; a null code
		// throws here.
		if(serviceCode.startsWith("21") || serviceCode.startsWith("22")){//serviceCode以21或22开头的，走utf8编码
			return true;
		}else{
			for (String tem : utf8EncodeBusinessCodeArr) {
				if (tem.equals(serviceCode))
					return true;
			}
	
			// Also consults the flight list, so a code only in utf8_flightServices still counts as
			// UTF-8.
			for (String tem : utf8_flightServices) {
				if (tem.equals(serviceCode))
					return true;
			}
			return false;
		}
	}
	

	/**
	 * 需要进行报文加密传输的业务类型
	 */
	public static String[] ctripEncArr = { "11000102", // 默认城市
			"11000801", // 上一次城市
			"10400101", // 接送机
			"10400201", // 接送机城市验证
			"15100102", // 获取特定线路和班次详情
			"15100202", // 获取购票联系人信息
			"15002902", // 清除cookie加密
			"17000101", // 卫星云图缩放加密
			"24000101", // 门票产品列表获取
			"24000301", // 游玩人信息模板列表获取
			"24000501", // 门票订单信息（查询条件）获取
			"23000502", // 获取料号
			
			// 自由行
			"30100301", // 进入订单列表
			"31000301", // 确认订单
			"90101102", // 进入支付页面
			"31000701", // 支付时取领券方式
			
			"95007701",	// 手机领券--支付方式
			"95007801", // 手机领券--三星广播领取优惠券
			"95007901", // 手机领券--查询渠道接口
			
			"95009201", // 手机领券--查询订单金额			
			"95008101", // 手机领券--查询客户优惠券接口	
			"95008201", // 手机领券--查询渠道接口	
			"95008301", // 手机领券--手机充值
			"95008401", // 手机领券--手机充值
			"95008501", // 手机领券--绑定客户信息接口	
			
			"95008601", // 手机领券--上送支付流水接口	
			"95008901", // 手机领券--支付订单接口
			"95009101", // 手机领券--手机券核销提交订单接口
			"95009501", // 手机领券--手机订单计算优惠金额
			"95009601", // 手机领券--手机券归还接口
	};

	/**
	 * Listed codes are encrypted whenever useNewGZIPAndAESSwitch is on, and isPaymentServices
	 * checks this list as well.
	 */
	public static String[] wpg_paymentServices = { "31000101", // 获取钱包支付列表接口
			"31000301",		// 提交领券接口
			"31000302",		// 钱包支付钱包账户查询接口
			"31000303",		// 提交领券订单信息到服务器
			"31000401",  // 定时任务_订单支付状态修改
			"31000501",		// 钱包支付绑定银行卡前绑定信息保存接口
			"31000601",		// 获取微信客户端下发信息接口
			"31000701",		// 移动端支付时取领券方式
			"31000901",  //  App绑定银行卡前绑定信息保存接口
			"31001001",  //  用户账务明细查询接口
			"31001002",  //  用户账务明细详情查询接口
			"31001101",		// 获取短信校验码接口
			"31001201",		// 获取信用卡分期类型接口
			"31001301",		// app开通钱包，支付设置支付密码接口
			"90101001",  // 在线支付接口
			"90101101",  // 获取逛券区域接口
			"90101102",  // 获取客户端支付业务适配信息接口
			"90200401",  //  E线通接口地址
			"95004801", // 优惠券续借 提交请求	
			"31001501", //  客户端确认支付更新卡信息	
			"31001601", //  银行卡为空时校验手机号是否存在
			"31001701", //  校验是否支持更换银行卡
			"31001801", //  查询用户对应渠道历史银行卡列表
			"32009507"  //  手机现金券提交订单接口
	};


	/**
	 * 使用新http框架发送的业务
	 */
	public static String[] USE_NEW_HTTP_SERVICE = {"25100101","95007101"};
	
	/**
	 * 清空使用新http框架发送的业务列表
	 */
	public static void clearNewHttpServerList() {
		// Replaces the array with an empty one so both new-HTTP checks return false for every code
		// afterwards.
		USE_NEW_HTTP_SERVICE = new String[0];
	}
	
	public static String getCharsetByBusinessCode(String businessCode) {
		// GBK is the fallback; only codes accepted by isNeedUtf8Encode get UTF-8.
		String charset = "GBK";
		if (isNeedUtf8Encode(businessCode)) {
			charset = "UTF-8";
		}
		return charset;
	}
	
	/** 
	 * @title		是否支持GZIP和CTRIPENC
	 */
	public static boolean useNewGZIPAndAESSwitch = false;

	public static boolean isNeedCtripEnc(String businessCode) {

		boolean ret = false;

		String tem;

		// With the switch off nothing is encrypted, even codes in ctripEncArr or
		// wpg_paymentServices.
		if (useNewGZIPAndAESSwitch) {
			int len = ctripEncArr.length;
			for (int i = 0; i < len; i++) {
				tem = ctripEncArr[i];
				if (tem.equals(businessCode)) {
					ret = true;
					break;
				}
			}
			//支付业务的数据加密传输控制
			len = wpg_paymentServices.length;
			// Runs even when ctripEncArr already matched; it can only set ret to true, never clear
			// it.
			for (int i = 0; i < len; i++) {
				tem = wpg_paymentServices[i];
				if (tem.equals(businessCode)) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}
	
	/**
	 * 判断是否是支付接口
	 */
	public static boolean isPaymentServices(String businessCode) {
		boolean ret = false;
		int len = wpg_paymentServices.length;
		String tem;
		for (int i = 0; i < len; i++) {
			tem = wpg_paymentServices[i];
			if (tem.equals(businessCode)) {
				ret = true;
				break;
			}
		}

		return ret;
	}
	
	/**
	 * 
	 * @title 通过servicecode（业务代码）判断该服务是否用新的http框架
	 * @param servicecode
	 * @return
	 */
	public static boolean isNeedNewHttpServer(String servicecode)
	{
		// Both the global switch and list membership are required; either alone gives false.
		if (IS_USE_NEW_HTTP_SERVER) {

			for (String tem : USE_NEW_HTTP_SERVICE) {
				if (tem.equals(servicecode)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * @title 是否通过第三方http框架发送的开关
	 */
	public static boolean IS_USE_3RD_HTTP_FRAMEWORK_AT_SENDER = false;
	
	
	/**
	 * 
	 * @title 通过servicecode（业务代码）判断该服务是否用http发送
	 * @param servicecode
	 */
	public static boolean isUse3rdHttpFrameworkOnSender(String servicecode)
	{
		// Shares USE_NEW_HTTP_SERVICE with isNeedNewHttpServer but is gated by its own switch.
		if (IS_USE_3RD_HTTP_FRAMEWORK_AT_SENDER) {
			for (String tem : USE_NEW_HTTP_SERVICE) {
				if (tem.equals(servicecode)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * @title HTTP动态IP开关
	 */
	public static boolean IS_USE_NEW_HTTP_SERVER = false;
	
	/**
	 * @title 代码是否去重传输，默认不支持
	 */
	public static boolean useNewPay2Switch=false;
	

//// flight-domestic start
	// connection utf8Encode（如果是含有中文字符串的接口最好用utf8编码
	public static String[] utf8_flightServices = {
		"10001002", // 机票验证行程单都发比较繁闲的时间段内要快
		"10001102", // 机票最低价日历表
		"10001202", // 机票查询接口
		"10001401", // 机票订单
		"10001501", // 航班动态选择城市接口
		"10001601", // 查找航班动态
		"10001701", // 查询航班动态时间点
		"10001801", // 改签查询是否有剩余的次数改签
		"10001901", // 通过航班号查询航班，请求分为1,机票改签前判断是否是当天的  2,通过航班号查询航班
		"10200101", // 提交预订订单：及校验合作用户的卡号
		"10200201", // 机票订票接口
		"10200301", // 被人为发现入口
		"10200401", // 收取被人为发现板块的信息接口
		"10200501", // 给定pnr，取订单号和转入第一页
		"10200601", // 机票订单搜索接口
		"10200602", // 机票订单搜索接口
		"10200701", // 退票选用户接口
		"10200801", // 退票
		"10399701", // 机票通过订单ID获取乘机人
		"10399801", // 机票生成价格单
		"10399901", // 机票通过订单id获取联系人信息
		"10400001", // 接送机查询接口
		"10400101", // 接送机产品选择接口
		"10400201", // 接送机城市类型验证接口
		"10400202", // 接送机订单接口
		"10400501", // 接送机根据 航班号和城市和日期和 航班类型找尝试次数
		"10400702", // 接送机状态跟踪接口
		"10400801", // 接送机我的订单接口
		"10400902", // 接送机取消订单接口
		"10401001", // 接送机品质控制
		"10401002", // 接送机品质控制上报
		"10401101", // 接送机品质控制删除
		"11000102", // 更新用车默认城市
		"11000301", // 租车直充券订单提交接口
		"11000302", // 租车奖金抵扣订单提交接口
		"11000502", // 租车订单条件接口订单日志
		"11000102", // 根据条件更新用车默认城市
		"11000501", // 租车订单条件接口
		"11000601", // 租车直接发机去车接口
		"11000701", // 租车机去车接口
		"11000801", // 根据城市获取租车服务配置
		"11000802", // 根据条件更新用车默认城市
		"11000901", // 租车服务状态查询接口
		"11000902", // 租车服务费计算接口
		"11001001", // 租车url
		"11001101", // 租车我的用车
		"12200101", // 超级我最大，其中带有密码登录验证的receiver
		"13001201", // 根据区域生成 方案map 点击添加 需保存点击 添加时的时间
		"13001301", // 查询报销单位方案
		"13001401", // 搜索->选舱位后,下单前
		"13001502", // 修改路线方案需要实行改签 如果是待支付的 修改方案成功后 需要修改订单
		"13001601", // 之前验证价格的比对 登录需验证 报销需验证
		"13001701", // 可以订的票 点击选定的某一张票
		"10002001", // 此服务可传递筛选条件 请求同搜索服务
		"13001901", // 选定某一票 准备选择报销单位时 请求
		"10002102"  // 确认方案
	};
//// flight-domestic end
}
