/*
 * Runtime method annotation that carries a required cache tag and a URL-processing flag, which
 * defaults to true.
 */
package ctrip.sender.destination.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Command {
	boolean isProcessUrl() default true;
 	String cacheFromTag();
}
