/*
 * Names a callback class, which needs a no-argument constructor, that SenderProxy instantiates to
 * handle responses in place of its built-in callbacks.
 */
package ctrip.sender.destination.common;

import ctrip.business.util.SenderCallBack;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseCallBack {
	Class<? extends SenderCallBack> senderCallBackClazz();
	
}
