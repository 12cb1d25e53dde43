/*
 * Response holding a list of TokenAndServiceModel entries, the same element type that
 * CtripDataServerUtil.serviceList holds.
 */
package ctrip.business.baffle;

import java.util.ArrayList;

/**
 * @Description:获取挡板配置的response
 */
public class GetBaffleConfigResponse extends ClientBaseResponse {

	/**
	 * Null until setTokenAndServiceList is called.
	 */
	private ArrayList<TokenAndServiceModel> tokenAndServiceList;
	
	
	public ArrayList<TokenAndServiceModel> getTokenAndServiceList() {
		return tokenAndServiceList;
	}

	public void setTokenAndServiceList(ArrayList<TokenAndServiceModel> tokenAndServiceList) {
		this.tokenAndServiceList = tokenAndServiceList;
	}
}
