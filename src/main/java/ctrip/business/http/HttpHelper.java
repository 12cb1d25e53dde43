/*
 * Sends JSON and multipart POST requests with OkHttp and builds a common JSON header block from
 * app config and cache values. Each post first passes its URL through toServerUrl, then sets a
 * 60-second connect timeout on this helper's client. It then either enqueues the call with a
 * RequestCallback or runs it on the calling thread. Multipart bodies are assembled beforehand with
 * createFormPart and appendFormPart, which quote and escape the Content-Disposition values.
 */
package ctrip.business.http;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.AppConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.foundation.util.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpHelper {
    private static final HttpHelper instance = new HttpHelper();
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");
    private OkHttpClient client;
    /**
     * 服务器设置：非空时（如 http://127.0.0.1:8080）请求发往此地址，保留原路径和参数
     */
    public static String serverUrl = "";

    private HttpHelper()
    {
        this.client = new OkHttpClient();
    }

    /**
     * Wraps value in double quotes, replacing newline, carriage return and quote with %0A, %0D and
     * %22 so the value cannot close the quoted string or break the header line; e.g. a"b becomes
     * "a%22b". Appends to and returns the same builder; a null value throws.
     */
    private static StringBuilder appendEscapedQuoted(StringBuilder builder, String value)
    {
        builder.append('"');
        int j = value.length();
        for (int i = 0; i < j; i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '\n':
                    builder.append("%0A");
                    break;
                case '\r':
                    builder.append("%0D");
                    break;
                case '"':
                    builder.append("%22");
                    break;
                default:
                    builder.append(c);
                    break;
            }
        }
        builder.append('"');
        return builder;
    }

    public static JSONObject buildRequestJson(HashMap<String, Object> extensions)
    {
        if (StringUtil.isEmpty(AppConfig.systemCode)) {
        }
        if (StringUtil.isEmpty(AppConfig.clientVersion)) {
        }
        JSONObject json = new JSONObject();
        try
        {
            json.put("syscode", AppConfig.systemCode);
            json.put("lang", "01");
            json.put("auth", ApplicationCache.getInstance().getLoginTikcet());
            json.put("cid", BusinessController.getAttribute(CacheKeyEnum.client_id));
            json.put("ctok", BusinessController.getAttribute(CacheKeyEnum.token));
            json.put("cver", AppConfig.clientVersion);
            json.put("sid", AppConfig.sid);
            // The extension array is added only for a non-null, non-empty map, and HashMap gives
            // no fixed order; for {"a": 1} the result gains extension [{"name":"a","value":1}].
            if ((extensions != null) && (extensions.keySet().size() > 0))
            {
                Iterator<String> keys = extensions.keySet().iterator();
                JSONArray extensionArray = new JSONArray();
                while (keys.hasNext())
                {
                    String name = keys.next();
                    JSONObject item = new JSONObject();
                    item.put("name", name);
                    item.put("value", extensions.get(name));
                    extensionArray.put(item);
                }
                json.put("extension", extensionArray);
            }
            return json;
        }
        catch (Exception e)
        {
            // On a JSON error part-way through, the partly filled object is still returned below.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds a new helper, and with it a new OkHttpClient, on every call, so a timeout set through
     * one returned helper does not carry over to another.
     */
    public static HttpHelper getInstance()
    {
        return new HttpHelper();
    }

    /**
     * Points url at serverUrl when that setting is present, keeping the path and query.
     */
    public static String toServerUrl(String url)
    {
        if (StringUtil.isEmpty(serverUrl)) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        return serverUrl + (pathStart < 0 ? "/" : url.substring(pathStart));
    }

    public MultipartBuilder appendFormPart(MultipartBuilder builder, String name, String fileName, RequestBody body)
    {
        // name is mandatory; a null fileName just leaves the filename parameter out of the header.
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        StringBuilder disposition = new StringBuilder("form-data; name=");
        appendEscapedQuoted(disposition, name);
        if (fileName != null)
        {
            disposition.append("; filename=");
            appendEscapedQuoted(disposition, fileName);
        }
        return builder.addPart(Headers.of("Content-Disposition", disposition.toString()), body);
    }

    public MultipartBuilder createFormPart(MultipartBuilder builder, String name, String value)
    {
        // Plain-text field: the part gets no filename and a null media type.
        return appendFormPart(builder, name, null, RequestBody.create(null, value));
    }

    public void postJsonAsync(String url, String json, RequestCallback callback)
    {
        url = toServerUrl(url);
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        Request request = new Request.Builder().url(url).post(body).build();
        // 60-second client timeout
        this.client.setConnectTimeout(60L, TimeUnit.SECONDS);
        // enqueue returns at once; OkHttp runs the call on its dispatcher thread and reports to
        // the callback's onFailure or onResponse.
        this.client.newCall(request).enqueue(callback);
    }

    public Response postJsonSync(String url, String json)
    {
        url = toServerUrl(url);
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        Request request = new Request.Builder().url(url).post(body).build();
        // 60-second client timeout
        this.client.setConnectTimeout(60L, TimeUnit.SECONDS);
        try
        {
            // Blocks the calling thread until the response arrives; the caller owns the returned
            // Response, and null means an IOException was printed.
            return this.client.newCall(request).execute();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public void postMultipartAsync(String url, MultipartBuilder builder, RequestCallback callback)
    {
        url = toServerUrl(url);
        // The builder must already hold the parts added through createFormPart or appendFormPart.
        RequestBody body = builder.build();
        Request request = new Request.Builder().url(url).post(body).build();
        // 60-second client timeout
        this.client.setConnectTimeout(60L, TimeUnit.SECONDS);
        this.client.newCall(request).enqueue(callback);
    }
}
