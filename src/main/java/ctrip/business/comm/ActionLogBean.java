/*
 * Holds one network call's log record as public string fields, each starting as "", and toString
 * flattens them into a single pipe-delimited line whose columns are identified only by their
 * position; ActionLogBuilder fills the fields and writes the result.
 */
package ctrip.business.comm;

/**
 * <p>
 * Title:ActionLogBean
 * </p>
 * action log实体对象
 */

public class ActionLogBean {
	/**
	 * 请求ID
	 */
	public String requestId = "";
	/**
	 * 服务名
	 */
	public String serviceName = "";
	/**
	 * 设备号
	 */
	public String deviceId = "";
	/**
	 * 终端网络是否可用
	 */
	public String networkAvailable = "";
	/**
	 * 终端网络网络类型
	 */
	public String netType = "";
	/**
	 * 请求耗时
	 */
	public String costTime = "";
	/**
	 * 协议类型
	 */
	public String protocolType = "";
	/**
	 * 服务端IP
	 */
	public String ip = "";
	/**
	 * 服务端端口
	 */
	public String port = "";
	/**
	 * 终端版本
	 */
	public String clientVersion = "";
	/**
	 * 调用是否成功
	 */
	public String isSuccess = "";
	/**
	 * 是否应该重试
	 */
	public String isRetry = "";
	/**
	 * 错误码
	 */
	public String errorCode = "";
	/**
	 * 错误内容
	 */
	public String exception = "";
	/**
	 * 执行模式
	 */
	public String mode = "";
	/**
	 * 每次执行的错误信息汇总
	 */
	public String failDetails = "";
	/**
	 * clientId
	 */
	public String clientId = "";
	
	/**
	 * clientIdCreateByClient
	 */
	public String clientIdCreateByClient = "";
	
	/**
	 * userId
	 */
	public String userId = "";

	/**
	 * Emits a literal "1|" and then the 19 fields in a fixed order, each followed by "|", giving
	 * 20 segments; an empty field gives "||" and keeps later columns in place, while a field set
	 * to null would print as "null".
	 */
	@Override
	public String toString() {
		// 参数顺序不能打乱
		// 参数为空时需要填写 ""
		StringBuilder bf = new StringBuilder();
		bf.append(1).append("|"); // log 最开始 有个1
		bf.append(requestId).append("|");
		bf.append(serviceName).append("|");
		bf.append(deviceId).append("|");
		bf.append(networkAvailable).append("|");
		bf.append(netType).append("|");
		bf.append(costTime).append("|");
		bf.append(protocolType).append("|");
		bf.append(ip).append("|");
		bf.append(port).append("|");
		bf.append(clientVersion).append("|");
		bf.append(isSuccess).append("|");
		bf.append(isRetry).append("|");
		bf.append(errorCode).append("|");
		bf.append(exception).append("|");
		bf.append(mode).append("|");
		bf.append(failDetails).append("|");
		bf.append(clientId).append("|");
		bf.append(clientIdCreateByClient).append("|");
		// The last field also gets its own "|", so the line always ends with a pipe.
		bf.append(userId).append("|");
		return bf.toString();
	}
}
