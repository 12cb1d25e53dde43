/*
 * Serializes an agent request model into a JSON object with three keys. params and swapInfo pass
 * through the shared map-to-JSON helper, and responseData is handed to a fresh
 * ResponseDataConverter. Only the writing direction builds anything; reading returns null.
 */
package ctrip.sender.train.help.json.impl;

import ctrip.business.train6.model.AgentRequestModel;
import ctrip.sender.train.help.PubFun;
import ctrip.sender.train.help.json.SimpleConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentRequestModelConverter extends SimpleConverter<AgentRequestModel> {
    private final String PARAMS = "params";
    private final String RESPONSEDATA = "responseData";
    private final String SWAPINFO = "swapInfo";

    @Override
    public AgentRequestModel newObject(JSONObject jsonObject) {
        return null;
    }

    @Override
    public void putData(JSONObject jsonObject, AgentRequestModel model) throws JSONException {
        jsonObject.put(PARAMS, PubFun.mapObjectToJsonObject(model.getParams()));
        jsonObject.put(RESPONSEDATA, new ResponseDataConverter().toJson(model.getResponseData()));
        jsonObject.put(SWAPINFO, PubFun.mapObjectToJsonObject(model.getSwapInfo()));
    }
}
