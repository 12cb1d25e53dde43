/*
 * Runtime method annotation naming the class on which ThreadProxy finds and calls the same-named
 * method.
 */
package ctrip.sender.destination.core.thread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Delegate {
    Class<?> clazz();
}
