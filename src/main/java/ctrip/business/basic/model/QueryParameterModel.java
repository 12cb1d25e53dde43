/*
 * Carries a query as an int type plus four optional string fields (value, name, id and extension),
 * each tagged for serialization. The constructor sets the inherited service code, and clone
 * returns a copy.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class QueryParameterModel extends CtripBusinessBean implements Cloneable {
    public QueryParameterModel() {
        this.realServiceCode = "30100301";
    }

    @SerializeField(index = 0, type = SerializeType.Int10)
    public int queryType = 0;//int

    @SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String queryValue = "";//string

    @SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String queryName = "";//string

    @SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String queryId = "";//string

    @SerializeField(index = 4, serverType = "String", type = SerializeType.Dynamic, require = false)
    public String extention = ""; //string

    @Override
    public QueryParameterModel clone() {
        // Every field is an int or a String, so the shallow copy from super.clone shares nothing
        // that can change. On failure the exception is logged and null is returned.
        QueryParameterModel t = null;
        try {
            t = (QueryParameterModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return t;
    }
}
