package ctrip.business.comm;

/**
 * 通信日志的一条记录，由CommLog生成并打印
 */
public class LogRecord {

	/**
	 * 生成日志的线程
	 */
	public long threadId = Thread.currentThread().getId();

	/**
	 * 服务token
	 */
	public String token = "";

	/**
	 * 业务号
	 */
	public String businessCode = "";

	/**
	 * 记录时间
	 */
	public String timestamp = "";

	/**
	 * 附加信息，如连接
	 */
	public String extra = "";

	/**
	 * 日志内容
	 */
	public String message = "";

	/**
	 * 调用位置
	 */
	public String caller = "";

	/**
	 * 报文是否加密
	 */
	public boolean encoded = false;
}
