/*
 * Identifies a batch of records by type, version and a list of shared common values, and defines
 * equals and hashCode so that it can serve as a map key for grouping.
 */
package com.ctrip.ubt.mobile.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Header implements Serializable {
    
    private static final long serialVersionUID = 3951824078127639173L;
    
    private String type;
    private String version;
    private List<Object> common;

    /**
     * Leaves common null, so addCommon, equals and hashCode throw NullPointerException until
     * setCommon is called.
     */
    public Header() {
        super();
    }

    public Header(String type, String version) {
        this.type = type;
        this.version = version;
        this.common = new ArrayList<Object>();
    }
    
    public void addCommon(Object object) {
        this.common.add(object);
    }
    
    public List<Object> getCommon() {
        return common;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        
        if (object != null && object instanceof Header) {
            Header h = (Header)object;
            
            if (this.type != null && this.type.equals(h.type)
                    && this.version != null && this.version.equals(h.version)
                    && this.common.equals(h.common)) {
                result = true;
            }
        }
        
        return result;
    }
  
    @Override
    public int hashCode() {
        StringBuffer str = new StringBuffer();
        str.append(type).append(version).append(common.toString());

        return str.toString().hashCode();
    }


    /**
     * Changing common, or type and version, after the header is a map key changes its hash and can
     * strand its cache entry.
     */
    public void setCommon(List<Object> common) {
        this.common = common;
    }
}
