/*
 * Holds one 12306 train's stop list together with its code, class name and an integer service
 * type. The fields use snake_case names, and the getters and setters match them.
 */
package ctrip.business.train6.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 12306车次的经停站列表
 */
public class Train6StationModel implements Serializable {
    private int service_type;
    private String station_train_code = "";
    private String train_class_name = "";
    /**
     * Starts as an empty list, but setStations can store null, so code that iterates it after a
     * set needs a null check.
     */
    private ArrayList<Train6WayStationModel> stations = new ArrayList<Train6WayStationModel>();

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public String getStation_train_code() {
        return station_train_code;
    }

    public void setStation_train_code(String station_train_code) {
        this.station_train_code = station_train_code;
    }

    public String getTrain_class_name() {
        return train_class_name;
    }

    public void setTrain_class_name(String train_class_name) {
        this.train_class_name = train_class_name;
    }

    public ArrayList<Train6WayStationModel> getStations() {
        return stations;
    }

    public void setStations(ArrayList<Train6WayStationModel> stations) {
        this.stations = stations;
    }
}
