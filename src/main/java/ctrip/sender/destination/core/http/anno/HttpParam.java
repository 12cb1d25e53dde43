/*
 * Runtime annotation for method parameters, giving a name (empty by default) and a ParamType
 * (STRING by default).
 */
package ctrip.sender.destination.core.http.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({
    ElementType.PARAMETER
})
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpParam {
    String value() default "";

    ParamType paramType() default ParamType.STRING;
}
