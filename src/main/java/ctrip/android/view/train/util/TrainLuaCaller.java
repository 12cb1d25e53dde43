/*
 * Drives a multi-step exchange by running a named Lua script in a loop on a worker thread. Each
 * round serializes the request model with the shared parameters and the previous HTTP result,
 * passes it to the script's doParser, and parses the JSON reply. When the reply describes an HTTP
 * request, the round also performs it. Keys starting with "__" in any reply go to
 * TrainSharedParams and are merged into every later request, across runs. The static cancelled
 * flag stops the loop between rounds.
 */
package ctrip.android.view.train.util;

import ctrip.business.train6.model.Train6RequestModel;
import ctrip.business.train6.model.Train6RequestSender;
import ctrip.business.train6.model.TrainRequestHeads;
import ctrip.business.train6.model.TrainRequestParams;
import ctrip.business.train6.model.TrainResponse;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.train.help.PubFun;
import ctrip.sender.train.help.Train6HttpClientUtil;
import ctrip.sender.train.help.json.JsonUtil;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;
import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public class TrainLuaCaller {
    /**
     * Static, so one flag serves all callers; it is checked before each round and reset to false
     * when a run starts, so a cancel set earlier does not carry over.
     */
    public static boolean cancelled = false;
    protected String requestCmd = "";
    protected String requestBody = "";
    protected String requestName = "";

    /**
     * 合并公共参数并生成请求报文
     */
    final void buildRequestParams(Train6RequestModel requestModel, LuaCallParams callParams) {
        // 处理sharedParams
        HashMap swapInfo = requestModel.getSwapInfo();
        // Mutates the model's swapInfo map and reattaches it; a null map is replaced by an empty
        // one.
        if (swapInfo == null) {
            swapInfo = new HashMap();
        }
        // Shared values fill only missing keys: with sharedParams {__a=1} and swapInfo {__a=2},
        // __a stays 2.
        for (String str : TrainSharedParams.sharedParams.keySet()) {
            if (!swapInfo.containsKey(str))
                swapInfo.put(str, TrainSharedParams.sharedParams.get(str));
        }
        // Overwritten every round, even when the script sent one back.
        swapInfo.put("server_time", DateUtil.getCurrentTime());
        requestModel.setSwapInfo(swapInfo);
        // Kept as the request JSON if the rebuild below throws.
        callParams.requestJson = JsonUtil.toJsonString(requestModel);
        try {
            JSONObject swapInfoJson = new JSONObject();
            for (String str : (Set<String>) swapInfo.keySet()) {
                swapInfoJson.put(str, swapInfo.get(str));
            }
            String requestJson = JsonUtil.toJsonString(requestModel);
            // The model's own swapInfo serialization is replaced by a JSONObject built entry by
            // entry from the map.
            JSONObject requestObject = new JSONObject(requestJson);
            if (requestObject.has("swapInfo"))
                requestObject.remove("swapInfo");
            requestObject.put("swapInfo", swapInfoJson);
            callParams.requestJson = requestObject.toString();
            // serverCmd keeps its previous value when the key is absent.
            if (requestModel.getSwapInfo().containsKey("server_cmd"))
                callParams.serverCmd = requestModel.getSwapInfo().get("server_cmd").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储公共请求参数
     */
    private void saveSharedParams(HashMap<String, Object> swapInfo) {
        // Only keys starting with "__" are stored, and a later value replaces an earlier one; a
        // null or empty map stores nothing.
        if (swapInfo != null && swapInfo.size() != 0) {
            for (String str : swapInfo.keySet()) {
                if (str.startsWith("__")) {
                    if (TrainSharedParams.sharedParams.containsKey(str))
                        TrainSharedParams.sharedParams.remove(str);
                    TrainSharedParams.sharedParams.put(str, swapInfo.get(str));
                }
            }
        }
    }

    /**
     * 解析回报
     */
    public TrainResponse parseResponse(JSONObject json) {
        TrainResponse response = new TrainResponse();
        // Missing fields fall back to optInt's 0 and optString's empty string.
        response.setCode(json.optInt("code"));
        response.setMessage(json.optString("message"));
        response.setDataInfo(json.opt("dataInfo"));
        // Because the swapInfo is saved here, every parse also updates the shared parameters.
        HashMap sharedParams = PubFun.jsonObjectToHashMapObj(json.optJSONObject("swapInfo"));
        response.setSwapInfo(sharedParams);
        saveSharedParams(response.getSwapInfo());
        JSONObject headsInfo = json.optJSONObject("headsInfo");
        // When headsInfo is present, the reply carries an HTTP request for executeAsync to
        // perform.
        if (headsInfo != null) {
            TrainRequestHeads trainRequestHeads = new TrainRequestHeads();
            trainRequestHeads.setRequestUrl(headsInfo.optString("request_url"));
            trainRequestHeads.setRequestMethod(headsInfo.optString("request_method"));
            trainRequestHeads.setParams(PubFun.jsonObjectToHashMap(headsInfo.optJSONObject("params")));
            trainRequestHeads.setParamsData(headsInfo.optString("params_data"));
            trainRequestHeads.setRequestInfo(PubFun.jsonObjectToHashMap(headsInfo.optJSONObject("request_info")));
            response.setRequestHeads(trainRequestHeads);
        }

        return response;
    }

    /**
     * 根据上次请求的结果构造传给lua的参数
     */
    protected TrainRequestParams buildLuaParams(Train6RequestSender sender) {
        TrainRequestParams trainRequestParams = new TrainRequestParams();
        // A failed sender contributes only its failed result; otherwise it contributes its result,
        // plus its cookies under requestCookies when it has any.
        if (sender.isFailed())
            trainRequestParams.setFailedResult(sender.getResult());
        else if (sender.hasCookies()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("requestCookies", sender.getRequestCookies());
            trainRequestParams.setExtras(map);
            trainRequestParams.setResult(sender.getResult());
        } else
            trainRequestParams.setResult(sender.getResult());
        // Headers and the status code, as a string, are copied in every case.
        trainRequestParams.setHeaders(sender.getHeaders());
        trainRequestParams.setStatusCode("" + sender.getStatusCode());
        return trainRequestParams;
    }

    protected String getErrorText(TrainResponse response) {
        // A null response yields the fixed system-error text; otherwise the message is returned,
        // which may be empty.
        if (response == null) return "系统异常";
        return response.getMessage();
    }

    /**
     * 执行一个function，透传参数
     */
    protected void executeAsync(final Train6RequestModel requestModel, final String scriptName, final TrainLuaCallback callback) {
        // All callbacks run on this new thread, not on the caller's thread.
        new Thread() {
            public void run() {
                TrainLuaCaller.cancelled = false;
                callback.onStart(requestModel);
                TrainResponse curResponse = new TrainResponse();
                LuaCallParams curCallParams = new LuaCallParams(TrainLuaCaller.this);
                curCallParams.scriptName = scriptName;
                LuaState lua = null;
                try {
                    // Both scripts run in one Lua state with common first, so the named script's
                    // globals override those from common.
                    String script = TrainLuaScriptLoader.getInstance().getScript("common");
                    String script2 = TrainLuaScriptLoader.getInstance().getScript(curCallParams.scriptName);
                    lua = LuaStateFactory.newLuaState();
                    lua.openLibs();
                    lua.LdoString(script);
                    lua.LdoString(script2);
                    Train6RequestSender sender = new Train6RequestSender();
                    HashMap<String, Object> swapInfo = new HashMap<>();
                    int count = 0;

                    // count rises only on rounds that continue, so there are at most 31 doParser
                    // calls, for count 0 through 30.
                    while ((count <= 30) && (!TrainLuaCaller.cancelled)) {
                        TrainRequestParams luaParams = buildLuaParams(sender);
                        requestModel.setRequestParams(luaParams);
                        requestModel.setSwapInfo(swapInfo);
                        buildRequestParams(requestModel, curCallParams);
                        // Calls the global doParser with three strings (platform tag, script name
                        // and request JSON) and keeps one return value.
                        lua.getField(lua.LUA_GLOBALSINDEX, "doParser");
                        lua.pushString("Android_ctrip");
                        lua.pushString(curCallParams.scriptName);
                        lua.pushString(curCallParams.requestJson);
                        lua.pcall(3, 1, 0);
                        // The return value is stored as the global result so it can be read back
                        // as a string.
                        lua.setField(lua.LUA_GLOBALSINDEX, "result");
                        String resultText = lua.getLuaObject("result").getString();
                        JSONObject resultJson = new JSONObject(resultText);
                        curResponse = parseResponse(resultJson);
                        // A fresh sender is made each round; if no HTTP request runs, the next
                        // round sees a sender holding only the model's cookies.
                        sender = new Train6RequestSender();
                        callback.onProgress(getErrorText(curResponse));
                        sender.setRequestCookies(requestModel.getRequestCookies());
                        boolean bool = curResponse.isSuccess();
                        if (bool) {
                            if (curResponse.getRequestHeads() != null) {
                                int traincount = 0;
                                int maxcount = 3;
                                // Allows up to four attempts: traincount reaches 4 after the
                                // fourth call, and the test traincount <= 3 then fails.
                                do {
                                    sender = Train6HttpClientUtil.doAction(sender, curResponse);
                                    traincount += 1;
                                }
                                while ((sender.needRetry()) && (traincount <= maxcount));
                            }
                            // The reply's swapInfo becomes the next round's swapInfo.
                            swapInfo = curResponse.getSwapInfo();
                            count += 1;
                            bool = curResponse.needContinue();
                            if (bool) {
                                continue;
                            }
                        }
                        // Reached on an unsuccessful reply or when needContinue is false.
                        break;
                    }

                } catch (Exception e) {
                    // 出错时仍返回当前的结果
                } finally {
                    // Closed whether the loop ends normally or by an exception.
                    if (lua != null) lua.close();
                }
                // Reached on every path after close; if no reply was parsed, it receives the empty
                // TrainResponse created above.
                callback.onResponse(curResponse);
            }
        }
        .start();
    }
}
