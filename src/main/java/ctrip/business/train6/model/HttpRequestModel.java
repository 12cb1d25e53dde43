/*
 * Holds one HTTP exchange: the request settings (URL, a type string, query and form parameter
 * maps, raw body, extra headers, Android context) and the response (status code, headers, body).
 * Callers fill the request side through setters, and read the response side after it is set. The
 * type predicates compare the stored type string without regard to case. getNameValuePairs turns
 * an ampersand-joined request body into form pairs.
 */
package ctrip.business.train6.model;

import android.content.Context;

import ctrip.foundation.util.StringUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressWarnings({"unchecked", "rawtypes"})
public class HttpRequestModel {
   private String url;
   private String requestType;
   private HashMap<String, String> queryParams;
   private HashMap<String, String> formParams;
   private String requestBody;
   private int statusCode;
   private HashMap<String, String> responseHeaders;
   private String responseBody;
   private Context context;
   private HashMap<String, String> extraHeaders;

   public HashMap<String, String> getExtraHeaders() {
      return this.extraHeaders;
   }

   public void setStatusCode(int statusCode) {
      this.statusCode = statusCode;
   }

   public void setContext(Context context) {
      this.context = context;
   }

   public void setExtraHeaders(HashMap<String, String> extraHeaders) {
      this.extraHeaders = extraHeaders;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public Context getContext() {
      return this.context;
   }

   public void setQueryParams(HashMap<String, String> queryParams) {
      this.queryParams = queryParams;
   }

   public void setRequestType(String requestType) {
      this.requestType = requestType;
   }

   public String getUrl() {
      return this.url;
   }

   public void setFormParams(HashMap<String, String> formParams) {
      this.formParams = formParams;
   }

   public void setResponseBody(String responseBody) {
      this.responseBody = responseBody;
   }

   // Created on first access and kept, so callers can put entries straight into the returned map
   // without a null check.
   public HashMap<String, String> getQueryParams() {
      if(this.queryParams == null) {
         this.queryParams = new HashMap();
      }

      return this.queryParams;
   }

   public void setResponseHeaders(HashMap<String, String> responseHeaders) {
      this.responseHeaders = responseHeaders;
   }

   public void setRequestBody(String requestBody) {
      this.requestBody = requestBody;
   }

   // Same lazy creation as getQueryParams; later calls return the same map instance.
   public HashMap<String, String> getFormParams() {
      if(this.formParams == null) {
         this.formParams = new HashMap();
      }

      return this.formParams;
   }

   public HashMap<String, String> getResponseHeaders() {
      return this.responseHeaders;
   }

   // Replaces a null body with an empty string and stores it, so callers can call string methods
   // on the result without checking.
   public String getResponseBody() {
      if(StringUtil.emptyOrNull(this.responseBody)) {
         this.responseBody = "";
      }

      return this.responseBody;
   }

   // Each type predicate returns false while the type is null, and ignores case, so "Post" also
   // matches.
   public boolean isPost() {
      return this.requestType != null && this.requestType.equalsIgnoreCase("post");
   }

   public boolean isGetData() {
      return this.requestType != null && this.requestType.equalsIgnoreCase("get_data");
   }

   public boolean isPostMd5() {
      return this.requestType != null && this.requestType.equalsIgnoreCase("POST_MD5");
   }

   public boolean isPostCookie() {
      return this.requestType != null && this.requestType.equalsIgnoreCase("POST_COOKIE");
   }

   public boolean isGetCheckCode() {
      return this.requestType != null && this.requestType.equalsIgnoreCase("GET_CHECKCODE");
   }

   public int getStatusCode() {
      return this.statusCode;
   }

   public String getRequestBody() {
      return this.requestBody;
   }

   // Splits the body on '&', then each item on '='; values are URL-decoded with the platform
   // default charset. Example: "a=1&b=x%20y&c" gives (a,"1"), (b,"x y"), (c,""). A null or empty
   // body gives an empty list.
   public List<NameValuePair> getNameValuePairs() {
      ArrayList nameValuePairs = new ArrayList();
      if(!StringUtil.emptyOrNull(this.requestBody)) {
         String[] split = this.requestBody.split("&");
         String[] items = split;
         int length = split.length;

         for(int index = 0; index < length; ++index) {
            String item = items[index];
            String[] itemArr = item.split("=");
            // Only an item that splits into exactly two parts keeps its value; a bare key, or an
            // item with more than one '=', gets an empty value.
            if(itemArr.length == 2) {
               nameValuePairs.add(new BasicNameValuePair(itemArr[0], URLDecoder.decode(itemArr[1])));
            } else {
               nameValuePairs.add(new BasicNameValuePair(itemArr[0], ""));
            }
         }
      }

      return nameValuePairs;
   }

   // Any status other than exactly 200 counts as not OK, including 0 when no status was ever set.
   public boolean isNotOk() {
      return this.statusCode != 200;
   }
}
