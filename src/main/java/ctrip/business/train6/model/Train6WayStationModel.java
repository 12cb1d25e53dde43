/*
 * Holds one stop along a 12306 train's route, with private snake_case fields and matching
 * accessors. All times are stored as strings; only the station number is an int.
 */
package ctrip.business.train6.model;

import java.io.Serializable;

/**
 * 12306车次经停的一站
 */
public class Train6WayStationModel implements Serializable {
    private String station_name = "";
    /**
     * An int defaulting to 0, so an unset stop cannot be told apart from one numbered 0.
     */
    private int station_no;
    private String stopover_time = "";
    private String arrive_time = "";
    private String start_time = "";
    /**
     * Kept as a separate string beside stopover_time; neither is computed from the other or from
     * the arrive and start times.
     */
    private String stopover_value = "";
    private String total_time = "";

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public int getStation_no() {
        return station_no;
    }

    public void setStation_no(int station_no) {
        this.station_no = station_no;
    }

    public String getStopover_time() {
        return stopover_time;
    }

    public void setStopover_time(String stopover_time) {
        this.stopover_time = stopover_time;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStopover_value() {
        return stopover_value;
    }

    public void setStopover_value(String stopover_value) {
        this.stopover_value = stopover_value;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }
}
