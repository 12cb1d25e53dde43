/*
 * Maps a single stop on a train's route between JSON and Train6WayStationModel, using the same
 * seven keys in both directions.
 */
package ctrip.sender.train.help.json.impl;

import ctrip.business.train6.model.Train6WayStationModel;
import ctrip.sender.train.help.json.SimpleConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class Train6WayStationModelConverter extends SimpleConverter<Train6WayStationModel> {
    private final String STATION_NAME = "station_name";
    private final String STATION_NO = "station_no";
    private final String STOPOVER_TIME = "stopover_time";
    private final String ARRIVE_TIME = "arrive_time";
    private final String START_TIME = "start_time";
    private final String STOPOVER_VALUE = "stopover_value";
    private final String TOTAL_TIME = "total_time";

    @Override
    public Train6WayStationModel newObject(JSONObject jsonObject) {
        // Only station_no is numeric and falls back to 0 when missing. Every other field falls
        // back to an empty string, so reading never throws.
        Train6WayStationModel way = new Train6WayStationModel();
        way.setStation_name(jsonObject.optString(STATION_NAME));
        way.setStation_no(jsonObject.optInt(STATION_NO));
        way.setStopover_time(jsonObject.optString(STOPOVER_TIME));
        way.setArrive_time(jsonObject.optString(ARRIVE_TIME));
        way.setStart_time(jsonObject.optString(START_TIME));
        way.setStopover_value(jsonObject.optString(STOPOVER_VALUE));
        way.setTotal_time(jsonObject.optString(TOTAL_TIME));
        return way;
    }

    @Override
    public void putData(JSONObject jsonObject, Train6WayStationModel way) throws JSONException {
        // Fields are written exactly as the getters return them. In org.json a null value removes
        // the key instead of storing JSON null, so a later read turns that field into an empty
        // string.
        jsonObject.put(STATION_NAME, way.getStation_name());
        jsonObject.put(STATION_NO, way.getStation_no());
        jsonObject.put(STOPOVER_TIME,way.getStopover_time());
        jsonObject.put(ARRIVE_TIME, way.getArrive_time());
        jsonObject.put(START_TIME, way.getStart_time());
        jsonObject.put(STOPOVER_VALUE, way.getStopover_value());
        jsonObject.put(TOTAL_TIME, way.getTotal_time());
    }
}
