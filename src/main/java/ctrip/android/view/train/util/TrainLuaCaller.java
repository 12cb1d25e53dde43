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
    public static boolean cancelled = false;
    protected String requestCmd = "";
    protected String requestBody = "";
    protected String requestName = "";

    /**
     * 合并公共参数并生成请求报文
     */
    final void buildRequestParams(Train6RequestModel paramTrain6RequestModel, LuaCallParams paramLuaCallParams) {
        // 处理sharedParams
        HashMap localObject = paramTrain6RequestModel.getSwapInfo();
        if (localObject == null) {
            localObject = new HashMap();
        }
        for (String str : TrainSharedParams.sharedParams.keySet()) {
            if (!localObject.containsKey(str))
                localObject.put(str, TrainSharedParams.sharedParams.get(str));
        }
        localObject.put("server_time", DateUtil.getCurrentTime());
        paramTrain6RequestModel.setSwapInfo(localObject);
        paramLuaCallParams.requestJson = JsonUtil.toJsonString(paramTrain6RequestModel);
        try {
            JSONObject localTmpJSONObject = new JSONObject();
            for (String str : (Set<String>) localObject.keySet()) {
                localTmpJSONObject.put(str, localObject.get(str));
            }
            String requestJson = JsonUtil.toJsonString(paramTrain6RequestModel);
            JSONObject requestObject = new JSONObject(requestJson);
            if (requestObject.has("swapInfo"))
                requestObject.remove("swapInfo");
            requestObject.put("swapInfo", localTmpJSONObject);
            paramLuaCallParams.requestJson = requestObject.toString();
            if (paramTrain6RequestModel.getSwapInfo().containsKey("server_cmd"))
                paramLuaCallParams.serverCmd = paramTrain6RequestModel.getSwapInfo().get("server_cmd").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储公共请求参数
     */
    private void saveSharedParams(HashMap<String, Object> paramHashMap) {
        if (paramHashMap != null && paramHashMap.size() != 0) {
            for (String str : paramHashMap.keySet()) {
                if (str.startsWith("__")) {
                    if (TrainSharedParams.sharedParams.containsKey(str))
                        TrainSharedParams.sharedParams.remove(str);
                    TrainSharedParams.sharedParams.put(str, paramHashMap.get(str));
                }
            }
        }
    }

    /**
     * 解析回报
     */
    public TrainResponse parseResponse(JSONObject paramJSONObject) {
        TrainResponse localRequestParams = new TrainResponse();
        localRequestParams.setCode(paramJSONObject.optInt("code"));
        localRequestParams.setMessage(paramJSONObject.optString("message"));
        localRequestParams.setDataInfo(paramJSONObject.opt("dataInfo"));
        HashMap sharedParams = PubFun.jsonObjectToHashMapObj(paramJSONObject.optJSONObject("swapInfo"));
        localRequestParams.setSwapInfo(sharedParams);
        saveSharedParams(localRequestParams.getSwapInfo());
        JSONObject headsInfo = paramJSONObject.optJSONObject("headsInfo");
        if (headsInfo != null) {
            TrainRequestHeads trainRequestHeads = new TrainRequestHeads();
            trainRequestHeads.setRequestUrl(headsInfo.optString("request_url"));
            trainRequestHeads.setRequestMethod(headsInfo.optString("request_method"));
            trainRequestHeads.setParams(PubFun.jsonObjectToHashMap(headsInfo.optJSONObject("params")));
            trainRequestHeads.setParamsData(headsInfo.optString("params_data"));
            trainRequestHeads.setRequestInfo(PubFun.jsonObjectToHashMap(headsInfo.optJSONObject("request_info")));
            localRequestParams.setRequestHeads(trainRequestHeads);
        }

        return localRequestParams;
    }

    /**
     * 根据上次请求的结果构造传给lua的参数
     */
    protected TrainRequestParams buildLuaParams(Train6RequestSender paramRequestSender) {
        TrainRequestParams trainRequestParams = new TrainRequestParams();
        if (paramRequestSender.isFailed())
            trainRequestParams.setFailedResult(paramRequestSender.getResult());
        else if (paramRequestSender.hasCookies()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("requestCookies", paramRequestSender.getRequestCookies());
            trainRequestParams.setExtras(map);
            trainRequestParams.setResult(paramRequestSender.getResult());
        } else
            trainRequestParams.setResult(paramRequestSender.getResult());
        trainRequestParams.setHeaders(paramRequestSender.getHeaders());
        trainRequestParams.setStatusCode("" + paramRequestSender.getStatusCode());
        return trainRequestParams;
    }

    protected String getErrorText(TrainResponse paramResponse) {
        if (paramResponse == null) return "系统异常";
        return paramResponse.getMessage();
    }

    /**
     * 执行一个function，透传参数
     */
    protected void executeAsync(final Train6RequestModel paramRequestModel, final String paramString, final TrainLuaCallback paramTrain6ServerCallback) {
        new Thread() {
            public void run() {
                TrainLuaCaller.cancelled = false;
                paramTrain6ServerCallback.onStart(paramRequestModel);
                TrainResponse curResponse = new TrainResponse();
                LuaCallParams curCallParams = new LuaCallParams(TrainLuaCaller.this);
                curCallParams.scriptName = paramString;
                LuaState lua = null;
                try {
                    String script = TrainLuaScriptLoader.getInstance().getScript("common");
                    String script2 = TrainLuaScriptLoader.getInstance().getScript(curCallParams.scriptName);
                    lua = LuaStateFactory.newLuaState();
                    lua.openLibs();
                    lua.LdoString(script);
                    lua.LdoString(script2);
                    Train6RequestSender localTrain6RequestSender = new Train6RequestSender();
                    HashMap<String, Object> localHashMap = new HashMap<>();
                    int count = 0;

                    while ((count <= 30) && (!TrainLuaCaller.cancelled)) {
                        TrainRequestParams localRequestParams = buildLuaParams(localTrain6RequestSender);
                        paramRequestModel.setRequestParams(localRequestParams);
                        paramRequestModel.setSwapInfo(localHashMap);
                        buildRequestParams(paramRequestModel, curCallParams);
                        lua.getField(lua.LUA_GLOBALSINDEX, "doParser");
                        lua.pushString("Android_ctrip");
                        lua.pushString(curCallParams.scriptName);
                        lua.pushString(curCallParams.requestJson);
                        lua.pcall(3, 1, 0);
                        lua.setField(lua.LUA_GLOBALSINDEX, "result");
                        String str = lua.getLuaObject("result").getString();
                        JSONObject localTmpObject = new JSONObject(str);
                        curResponse = parseResponse(localTmpObject);
                        localTrain6RequestSender = new Train6RequestSender();
                        paramTrain6ServerCallback.onProgress(getErrorText(curResponse));
                        localTrain6RequestSender.setRequestCookies(paramRequestModel.getRequestCookies());
                        boolean bool = curResponse.isSuccess();
                        if (bool) {
                            if (curResponse.getRequestHeads() != null) {
                                int traincount = 0;
                                int maxcount = 3;
                                do {
                                    localTrain6RequestSender = Train6HttpClientUtil.doAction(localTrain6RequestSender, curResponse);
                                    traincount += 1;
                                }
                                while ((localTrain6RequestSender.needRetry()) && (traincount <= maxcount));
                            }
                            localHashMap = curResponse.getSwapInfo();
                            count += 1;
                            bool = curResponse.needContinue();
                            if (bool) {
                                continue;
                            }
                        }
                        break;
                    }

                } catch (Exception e) {
                    // 出错时仍返回当前的结果
                } finally {
                    if (lua != null) lua.close();
                }
                paramTrain6ServerCallback.onResponse(curResponse);
            }
        }
        .start();
    }
}
