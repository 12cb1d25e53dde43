/*
 * Contract for producing the value to store in one field of an object.
 */
package ctrip.business.districtEx.mock;

import java.lang.reflect.Field;

public interface GenStrategy {
    public Object create(Field field, Object obj);
}
