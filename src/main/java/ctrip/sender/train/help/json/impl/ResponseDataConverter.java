/*
 * Writes a RouteConfig into a JSON object. name, type and url go under code, body and datastr; the
 * nested sections map becomes a cookie object of per-section JSON objects; params become header.
 * Reading is not supported and yields null.
 */
package ctrip.sender.train.help.json.impl;

import ctrip.business.train6.model.RouteConfig;
import ctrip.sender.train.help.PubFun;
import ctrip.sender.train.help.json.SimpleConverter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseDataConverter extends SimpleConverter<RouteConfig> {
    private final String CODE = "code";
    private final String BODY = "body";
    private final String DATASTR = "datastr";
    private final String HEADER = "header";
    private final String COOKIE = "cookie";

    @Override
    public RouteConfig newObject(JSONObject jsonObject) {
        return null;
    }

    @Override
    public void putData(JSONObject jsonObject, RouteConfig routeConfig) throws JSONException {
        jsonObject.put(CODE, routeConfig.getName());
        jsonObject.put(BODY, routeConfig.getType());
        jsonObject.put(DATASTR, routeConfig.getUrl());
        // Each section key maps to an inner string map that is converted on its own, so cookie
        // keeps the two-level nesting. Null sections leave cookie out entirely.
        HashMap<String, HashMap<String, String>> cookies = routeConfig.getSections();
        if (cookies != null) {
            JSONObject cookiesObject = new JSONObject();
            for (String key :
                    cookies.keySet()) {
                cookiesObject.put(key, PubFun.mapToJsonObject(cookies.get(key)));
            }
            jsonObject.put(COOKIE, cookiesObject);
        }
        // header is likewise omitted when params is null, so a consumer must handle both keys
        // being absent.
        if (routeConfig.getParams() != null)
            jsonObject.put(HEADER, PubFun.mapToJsonObject(routeConfig.getParams()));
    }
}
