/*
 * One token/service pair that CtripDataServerUtil.isSetBaffleConfig matches by exact string
 * equality on both fields.
 */
package ctrip.business.baffle;

/**
 * @Description: 本地镜像model
 */
public class TokenAndServiceModel {
	private String serviceCode;
	//去掉末尾13位后的token
	private String token;

	public String getServiceCode() {
		return serviceCode;
	}

	public String getToken() {
		return token;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
