/*
 * Extends the agent request with an Android Context and a cookie map, and reuses the inherited
 * responseData slot to hold TrainRequestParams.
 */
package ctrip.business.train6.model;

import android.content.Context;

import java.util.HashMap;

/**
 * 一次脚本调用的请求：参数、交换信息、上一步HTTP请求的结果及其cookie
 */
public class Train6RequestModel extends AgentRequestModel {
    private Context context;
    private HashMap<String, String> requestCookies;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setRequestParams(TrainRequestParams requestParams) {
        setResponseData(requestParams);
    }

    public TrainRequestParams getRequestParams() {
        // The cast throws ClassCastException if responseData was set to a RouteConfig that is not
        // a TrainRequestParams. An empty slot returns null.
        return (TrainRequestParams) getResponseData();
    }

    public HashMap<String, String> getRequestCookies() {
        return requestCookies;
    }

    public void setRequestCookies(HashMap<String, String> requestCookies) {
        this.requestCookies = requestCookies;
    }
}
