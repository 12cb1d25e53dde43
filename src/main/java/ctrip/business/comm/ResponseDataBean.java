/*
 * Holds one parsed server response. ProcoltolHandle.buileResponse fills the prefix and header
 * fields, the raw byte slices and, on failure, the error fields. responseCode starts at 1, which
 * buileResponse treats as failure, so a bean whose header was never parsed reads as failed.
 */
package ctrip.business.comm;

/**
 * <p>Title:ResponseDataBean</p>
 * 服务器返回报文体，
 */
public class ResponseDataBean {
	
	/**
	 * 数据长度
	 */
	private int length = 0; 
	
	/**
	 * 前缀部分
	 * 压缩 加密
	 */
	public int dataHandleType = 0;
	/**
	 * 前缀部分
	 */
	private int version = 0; 

	/**
	 * 头部，编码
	 */
	private int encodingCode = 0;
	/**
	 * <p> 1 =有异常错误
	 */
	private int responseCode = 1; 
	
	/**
	 * Filled from the 20-wide token field of the response header.
	 */
	private String token = ""; 

	/**
	 * 接口的请求名称
	 */
	public String serviceCode = "";
	
	/**
	 * clientid
	 */
	public String clientId = "";
	
	/**
	 * 是否最后一个
	 */
	public boolean isLast = false;

	/**
	 * 错误码
	 */
	public int errorCode = 0;
	
	/**
	 * 调试信息
	 */
	public String debugInfor = "";
	
	/**
	 * 错误信息
	 */
	public String errorInfor = "";

	/**
	 * 报文ID
	 */
	public String messageNumber;
	
	/**
	 * 响应内容
	 */
	public byte[] bodyDate = null;
	
	/**
	 * 前缀部分
	 */
	public byte[] headPrefixDate = null;
	
	/**
	 * 头部
	 */
	public byte[] headDate = null;
	
	public byte[] getBodyDate() {
		return bodyDate;
	}

	/**
	 * Only encodingCode 1 selects UTF-8; 0, the default, and every other value fall back to GBK,
	 * and ProcoltolHandle uses this charset to decode the error strings.
	 */
	public String getCharsetName(){
		return encodingCode == 1 ? "UTF-8" : "GBK";
	}
	public String getErrorInfor() {
		return errorInfor;
	}

	public int getLength() {
		return length;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public String getToken() {
		return token;
	}

	public int getVersion() {
		return version;
	}

	public void setBodyDate(byte[] bodyDate) {
		this.bodyDate = bodyDate;
	}

	public void setEncodingCode(int encodingCode) {
		this.encodingCode = encodingCode;
	}

	public void setErrorInfor(String errorInfor) {
		this.errorInfor = errorInfor;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setVersion(int version) {
		this.version = version;
	}

}
