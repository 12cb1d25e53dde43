/*
 * Carries one HTTP result in the inherited RouteConfig slots: status code as name, result text as
 * type, headers as params, request cookies as sections. The extras map is also kept whole.
 */
package ctrip.business.train6.model;

import java.util.HashMap;

/**
 * 上一步HTTP请求的结果，作为 responseData 交给脚本（由 ResponseDataConverter 写出：
 * 状态码为 code，返回内容为 body，请求头为 header，cookie 为 cookie）
 */
public class TrainRequestParams extends RouteConfig {
    private HashMap<String, Object> extras;

    public void setStatusCode(String statusCode) {
        setName(statusCode);
    }

    public void setResult(String result) {
        setType(result);
    }

    /**
     * This shares the type slot with setResult, so whichever of the two runs last is what remains.
     */
    public void setFailedResult(String failedResult) {
        setType(failedResult);
    }

    public void setHeaders(HashMap<String, String> headers) {
        setParams(headers);
    }

    @SuppressWarnings("unchecked")
    public void setExtras(HashMap<String, Object> extras) {
        this.extras = extras;
        // Sections change only when extras hold a HashMap under requestCookies; otherwise any
        // earlier sections are left in place.
        if (extras != null && extras.get("requestCookies") instanceof HashMap) {
            HashMap<String, HashMap<String, String>> sections = new HashMap<String, HashMap<String, String>>();
            sections.put("requestCookies", (HashMap<String, String>) extras.get("requestCookies"));
            setSections(sections);
        }
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }
}
