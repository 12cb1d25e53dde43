/*
 * Plain holder of four string properties for an order's comment notice, read and written only
 * through getters and setters. It has no base class or annotations, unlike the serialized models,
 * and its fields start as null rather than as empty strings.
 */
package ctrip.business.hotel.model;

public class HotelOrderCommentNoticeModel {

    private String isReady, lastLevel, orderId, submit;

    public String getIsReady() {
        return isReady;
    }

    public String getLastLevel() {
        return lastLevel;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSubmit() {
        return submit;
    }

    public void setIsReady(String isReady) {
        this.isReady = isReady;
    }

    public void setLastLevel(String lastLevel) {
        this.lastLevel = lastLevel;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSubmit(String submit) {
        this.submit = submit;
    }

}
