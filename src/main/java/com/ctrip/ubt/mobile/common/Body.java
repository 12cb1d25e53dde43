/*
 * Holds the ordered payload items of one record and a numeric id; the id is transient, so Java
 * serialization drops it and a deserialized body reports 0.
 */
package com.ctrip.ubt.mobile.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Body implements Serializable {
    
    private static final long serialVersionUID = 6944711895802841485L;

    private List<Object> data = new ArrayList<Object>();

    private transient int id;

    public Body() {
        super();
    }

    public void addData(Object object) {
        data.add(object);
    }

    public List<Object> getData() {
        return data;
    }

    public int getID() {
        return id;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setID(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Every '=' in the list's text becomes ':', so a map item printed as {k=v} comes out as
        // {k:v}; any '=' inside a value is replaced too.
        return data.toString().replace("=", ":");
    }

}
