/*
 * Names the default request bean class for a proxy method; parameters whose ProtcolParam keeps the
 * base class are written into this bean.
 */
package ctrip.sender.destination.common;

import ctrip.business.CtripBusinessBean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestParam {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	Class<? extends CtripBusinessBean> requestBean();
}
