/*
 * Names a Validator class that is instantiated on each call to check a proxy method's arguments
 * before sending.
 */
package ctrip.sender.destination.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestValidator {
	Class<? extends Validator> validatorClazz();
}
