/*
 * Marks a proxy-method parameter whose value is written into the named public field of a request
 * bean; leaving requestBean at its default targets the method's RequestParam bean instead.
 */
package ctrip.sender.destination.common;

import ctrip.business.CtripBusinessBean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于根据每个传入的参数设置成指定bean的指定字段
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtcolParam {
	@SuppressWarnings({ "rawtypes" })
	Class<? extends CtripBusinessBean> requestBean() default CtripBusinessBean.class;
	String fieldName();
}
