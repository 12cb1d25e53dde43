/*
 * Callback that stores one converted cursor value for a FieldInfo.
 */
package ctrip.business.orm;

interface FieldValueSetter {
    void setValue(FieldInfo field, Object value) throws IllegalAccessException;
}
