/*
 * Sends one JSON POST per call and reports the outcome only through the given handler; nothing is
 * returned to the caller.
 */
package ctrip.android.view.train.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import ctrip.business.util.LogUtil;
import ctrip.sender.train.help.PubFun;

import java.util.HashMap;

import org.apache.http.entity.StringEntity;

/**
 * 火车网关请求：把参数写成JSON，POST到 TrainGatewayUrl 给出的接口，结果交给 handler
 */
public class TrainGatewayRequester {

    /**
     * One static client is shared by every send call.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void send(Context context, TrainGatewayUrl.TrainGatewayRequestType type, HashMap<String, Object> params,
            AsyncHttpResponseHandler handler) {
        String url = TrainGatewayUrl.getUrl(type);
        String body = PubFun.mapObjectToJsonObject(params).toString();
        LogUtil.e("TrainGatewayRequester " + url + " " + body);
        try {
            StringEntity entity = new StringEntity(body, "UTF-8");
            client.post(context, url, entity, "application/json", handler);
        } catch (Exception e) {
            handler.onFailure(e, e.getMessage());
            handler.onFinish();
        }
    }
}
