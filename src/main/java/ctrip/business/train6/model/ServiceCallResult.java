/*
 * Outcome of one service call: status code, message, result data, extra values and the
 * ServiceRequestModel that produced it. Success and session expiry are judged from the status code
 * alone. The request type and request message are looked up through the stored request.
 */
package ctrip.business.train6.model;

import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class ServiceCallResult {
   private int statusCode;
   private String message;
   private ServiceRequestModel request;
   private HashMap<String, Object> extras;
   private Object data;
   private String requestMessage;

   public int getStatusCode() {
      return this.statusCode;
   }

   public void setStatusCode(int statusCode) {
      this.statusCode = statusCode;
   }

   public void setRequest(ServiceRequestModel request) {
      this.request = request;
   }

   public void setData(Object data) {
      this.data = data;
   }

   public void setMessage(String message) {
      this.message = message;
   }

   public void setExtras(HashMap<String, Object> extras) {
      this.extras = extras;
   }

   public String getMessage() {
      return this.message;
   }

   public ServiceRequestModel getRequest() {
      return this.request;
   }

   /**
    * Any positive status counts as success; zero, the default, and every negative value do not.
    */
   public boolean isSuccess() {
      return this.statusCode > 0;
   }

   public HashMap<String, Object> getExtras() {
      return this.extras;
   }

   public ServiceRequestModel getRequestInfo() {
      return this.request;
   }

   /**
    * True only when the request's type string matches one of six listed types, ignoring case;
    * false when there is no request or its type is empty.
    */
   public boolean isGetRequest() {
      boolean result = false;
      if(this.request != null) {
         String httpType = this.request.getRequestType();
         if(!StringUtil.emptyOrNull(httpType)) {
            result = httpType.equalsIgnoreCase("get") || httpType.equalsIgnoreCase("post") || httpType.equalsIgnoreCase("get_data") || httpType.equalsIgnoreCase("GET_CHECKCODE") || httpType.equalsIgnoreCase("POST_MD5") || httpType.equalsIgnoreCase("POST_COOKIE");
         }
      }

      return result;
   }

   public Object getData() {
      return this.data;
   }

   public boolean isSessionExpired() {
      return this.statusCode == -96;
   }

   /**
    * Refreshes the cached value from the request's "request_message" parameter when that key
    * exists; otherwise it returns whatever was cached before, which is null at first.
    */
   public String getRequestMessage() {
      if(this.request != null && this.request.getParams() != null && this.request.getParams().containsKey("request_message")) {
         this.requestMessage = ((String)this.request.getParams().get("request_message")).toString();
      }

      return this.requestMessage;
   }
}
