package ctrip.business.comm;

/**
 * <p>Title:RequestDataBean</p>
 * 发送给服务器的报文，[SeriLen][DataHandlerType][Version][Head][Body]
 */
public class RequestDataBean {

	/**
	 * 流水号，也写在报文头中
	 */
	public long serialNumber = 0;

	/**
	 * 报文体编码
	 */
	public String charsetName = "GBK";

	/**
	 * 前缀部分 压缩 加密
	 */
	public int dataHandleType = 0;

	/**
	 * 前缀部分 [SeriLen][DataHandlerType][Version]
	 */
	public byte[] headPrefix = null;

	/**
	 * 头部，未处理
	 */
	public byte[] head = null;

	/**
	 * 报文体，未处理
	 */
	public byte[] body = null;

	/**
	 * 压缩、加密后的头部和报文体
	 */
	public byte[] headAndBody = null;

	/**
	 * 发送的全部字节
	 */
	public byte[] totelData = null;
}
