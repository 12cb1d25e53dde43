/*
 * Queue entry wrapping one UBTData with its type, version, priority, expiry time, id and offer
 * time. It is a plain mutable bean: nothing is validated and every field defaults to zero or null.
 */
package com.ctrip.ubt.mobile.common;

public class Message {

    private long expireTime;

    /**
     * DispatcherContext.loadData copies this id into the wrapped data's body through setID.
     */
    private int id;

    private short priority;

    private String type;

    private String version;
    
    /**
     * Marked transient, so serializers that honor the modifier skip it.
     */
    private transient long offerTime;

    private UBTData ubtData;

    /**
     * Leaves ubtData null; loadData calls getUbtData().setID, so a message stored without data
     * fails there.
     */
    public Message() {

    }

    public Message(String type, String version) {
        this.type = type;
        this.version = version;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getId() {
        return id;
    }

    public long getOfferTime() {
        return offerTime;
    }

    public short getPriority() {
        return priority;
    }

    public String getType() {
        return type;
    }

    public UBTData getUbtData() {
        return ubtData;
    }

    public String getVersion() {
        return version;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOfferTime(long offerTime) {
        this.offerTime = offerTime;
    }

    public void setPriority(short priority) {
        this.priority = priority;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUbtData(UBTData ubtData) {
        this.ubtData = ubtData;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
