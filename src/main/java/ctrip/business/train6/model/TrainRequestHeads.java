/*
 * Describes one HTTP request to perform: its URL, method, a key-value parameter map, a raw
 * parameter string and a map of request info. The strings default to empty, but both maps are null
 * until set. Nothing here chooses between params and paramsData.
 */
package ctrip.business.train6.model;

import java.util.HashMap;

/**
 * 脚本要求执行的一次HTTP请求：地址、方法、参数及请求头
 */
public class TrainRequestHeads {
    private String requestUrl = "";
    private String requestMethod = "";
    private HashMap<String, String> params;
    /**
     * Held independently of params; setting one neither clears nor updates the other.
     */
    private String paramsData = "";
    private HashMap<String, String> requestInfo;

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public String getParamsData() {
        return paramsData;
    }

    public void setParamsData(String paramsData) {
        this.paramsData = paramsData;
    }

    public HashMap<String, String> getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(HashMap<String, String> requestInfo) {
        this.requestInfo = requestInfo;
    }
}
