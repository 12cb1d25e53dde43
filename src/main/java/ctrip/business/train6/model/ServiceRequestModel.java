/*
 * Pairs a request type string with a parameter map for one service call. Both start null, and the
 * getter hands back the caller's own map rather than a copy.
 */
package ctrip.business.train6.model;

import java.util.HashMap;

/**
 * 一次服务调用的请求：HTTP请求类型及参数（ServiceCallResult 从参数的 request_message 取请求报文）
 */
public class ServiceRequestModel {
    private String requestType;
    private HashMap<String, Object> params;

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }
}
