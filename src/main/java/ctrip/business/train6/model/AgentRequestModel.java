/*
 * Bundles three slots for an agent call: a parameter map, a RouteConfig held as responseData, and
 * a swap-info map. All three are null until set. The getters return the stored maps themselves,
 * not copies, so callers edit shared state.
 */
package ctrip.business.train6.model;

import java.util.HashMap;

/**
 * 代理请求：参数、上一步的返回数据及交换信息，由AgentRequestModelConverter写成JSON
 */
public class AgentRequestModel {
    private HashMap<String, Object> params;
    private RouteConfig responseData;
    private HashMap<String, Object> swapInfo;

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public RouteConfig getResponseData() {
        return responseData;
    }

    public void setResponseData(RouteConfig responseData) {
        this.responseData = responseData;
    }

    public HashMap<String, Object> getSwapInfo() {
        return swapInfo;
    }

    public void setSwapInfo(HashMap<String, Object> swapInfo) {
        this.swapInfo = swapInfo;
    }
}
