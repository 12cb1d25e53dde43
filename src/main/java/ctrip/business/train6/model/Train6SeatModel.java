/*
 * Describes one seat class of a 12306 train through private fields with plain getters and setters.
 * Strings default to empty and numbers to 0.
 */
package ctrip.business.train6.model;

import java.io.Serializable;

/**
 * 12306车次的一个席别：名称、票价、余票及可否预订
 */
public class Train6SeatModel implements Serializable {
    /**
     * Train6TrainModel.getSeat picks the first seat whose flagShow is exactly 1. Any other value,
     * including the default 0, leaves the seat unpicked unless it is first in the list.
     */
    private int flagShow;
    private String seatName = "";
    /**
     * Held as an int beside the yupiaoDesc and yupiaoStyle strings, which are stored independently
     * and are not derived from it.
     */
    private int yupiao;
    private String yupiaoDesc = "";
    private String yupiaoStyle = "";
    /**
     * Stored as a double, so amounts are binary floating point rather than exact decimals.
     */
    private double price;
    private int canBook;
    private int canZT;
    private String action = "";

    public int getFlagShow() {
        return flagShow;
    }

    public void setFlagShow(int flagShow) {
        this.flagShow = flagShow;
    }

    public String getSeatName() {
        return seatName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public int getYupiao() {
        return yupiao;
    }

    public void setYupiao(int yupiao) {
        this.yupiao = yupiao;
    }

    public String getYupiaoDesc() {
        return yupiaoDesc;
    }

    public void setYupiaoDesc(String yupiaoDesc) {
        this.yupiaoDesc = yupiaoDesc;
    }

    public String getYupiaoStyle() {
        return yupiaoStyle;
    }

    public void setYupiaoStyle(String yupiaoStyle) {
        this.yupiaoStyle = yupiaoStyle;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCanBook() {
        return canBook;
    }

    public void setCanBook(int canBook) {
        this.canBook = canBook;
    }

    public int getCanZT() {
        return canZT;
    }

    public void setCanZT(int canZT) {
        this.canZT = canZT;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
