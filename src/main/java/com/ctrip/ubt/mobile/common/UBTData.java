/*
 * Pairs a Header, which decides how records are grouped, with a Body that holds the payload items;
 * the add and set helpers pass their work to these two parts.
 */
package com.ctrip.ubt.mobile.common;

import java.io.Serializable;
import java.util.List;

public class UBTData implements Serializable {

    private static final long serialVersionUID = 8684954330030395365L;
    
    private Header header;
    private Body body;
    
    /**
     * Even this form builds a Header and a Body, with null type and version, so the delegating
     * methods can be used at once.
     */
    public UBTData() {
        this(null, null);
    }

    public UBTData(String type, String version) {
        this.header = new Header(type, version);
        this.body = new Body();
    }

    public void addBody(Object object) {
        body.addData(object);
    }
    
    public void addCommon(Object object) {
        header.addCommon(object);
    }

    public Body getBody() {
        return body;
    }

    public Header getHeader() {
        return header;
    }

    /**
     * Installs the caller's own list in the body, so later changes to that list show up in the
     * body.
     */
    public void putBody(List<Object> data) {
        body.setData(data);
    }

    public void setBody(Body body) {
        this.body = body;
    }
    
    public void setHeader(Header header) {
        this.header = header;
    }

    public void setHeader(String type, String version) {
        this.header.setType(type);
        this.header.setVersion(version);
    }
    
    /**
     * The id is stored on the Body, not the Header, so it never affects grouping, and it is lost
     * on serialization because Body.id is transient.
     */
    public void setID(int id) {
        body.setID(id);
    }
}
