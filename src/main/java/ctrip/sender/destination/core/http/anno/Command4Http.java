/*
 * Runtime annotation for methods that describes an HTTP request: a required url, a method
 * defaulting to GET, and an isProcessUrl flag defaulting to true.
 */
package ctrip.sender.destination.core.http.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Command4Http {
    /**
     * 请求的方式
     * 
     * @return
     */
    HttpMethod method() default HttpMethod.GET;

    /**
     * 请求url
     * 
     * @return
     */
    String url();
    
    /**
     * 是否采用默认的url连接 默认为true
     * 
     * @return
     */
    boolean isProcessUrl() default true;
}
