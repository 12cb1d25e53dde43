package ctrip.business.comm;

//枚举错误类型，一次发送最多可能出现12种错误
public enum KeepAliveFailEnum{	
	/**
	 * Order matters: new values go at the end so existing ordinals stay unchanged.
	 */
	NO_FAIL,  //连接成功  
	GET_CONNECTION_FAIL,   //获取socket失败
	GET_IP_FAIL, //获取ip失败
	CONNECTION_FAIL, //连接失败
	//IF YOU WANT TO ADD NEW FAILURE TYPE,PLEASE PUT THEM AT THE END OF THE ENUM,DO NOT MESS THE ORDER!!!
	SEND_DATA_FAIL, //发送数据失败
	
	
	/**
	 * Failures from this point onward happen after the request was sent.
	 */
	RECEIVE_LENGTH_FAIL,//读取response长度失败 
	RECEIVE_BODY_FAIL, //读取response body失败
	BUILD_REQUEST_DATA_FAIL,//生成发送的RequestData内容失败
	BUILD_RESPONSE_DATA_FAIL,//生成ResponseData内容失败
	
	SERIALIZE_REQUEST_FAIL,// 序列化请求数据 失败
	SERIALIZE_RESPONSE_FAIL,// 反序列化响应数据 失败
	
	RESPONSE_REPEAT_FAIL, //响应重复
	
}
