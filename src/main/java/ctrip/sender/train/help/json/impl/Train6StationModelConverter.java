/*
 * Converts a train's route between JSON and Train6StationModel in both directions. Each stop in
 * the stations list is converted by Train6WayStationModelConverter, so this class handles only the
 * top-level fields and the array wrapping around the stops.
 */
package ctrip.sender.train.help.json.impl;

import ctrip.business.train6.model.Train6StationModel;
import ctrip.business.train6.model.Train6WayStationModel;
import ctrip.sender.train.help.json.SimpleConverter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Train6StationModelConverter extends SimpleConverter<Train6StationModel> {
    private final String SERVICE_TYPE = "service_type";
    private final String STATIONS = "stations";
    private final String STATION_TRAIN_CODE = "station_train_code";
    private final String TRAIN_CLASS_NAME = "train_class_name";

    @Override
    public Train6StationModel newObject(JSONObject jsonObject) throws JSONException {
        Train6StationModel train6StationModel = new Train6StationModel();
        train6StationModel.setService_type(jsonObject.optInt(SERVICE_TYPE));
        train6StationModel.setStation_train_code(jsonObject.optString(STATION_TRAIN_CODE));
        train6StationModel.setTrain_class_name(jsonObject.optString(TRAIN_CLASS_NAME));
        // optJSONArray returns null when stations is absent or not an array, and then the model's
        // station list is never set. An empty array still yields an empty list.
        JSONArray stationsArray = jsonObject.optJSONArray(STATIONS);
        if (stationsArray != null) {
            ArrayList<Train6WayStationModel> way = new ArrayList<>();
            Train6WayStationModelConverter wayStationModelConverter = new Train6WayStationModelConverter();
            for (int i = 0; i < stationsArray.length(); i++) {
                // getJSONObject throws JSONException if an element is not an object, which aborts
                // the whole conversion rather than skipping that stop.
                way.add(wayStationModelConverter.toObject(stationsArray.getJSONObject(i)));
            }
            train6StationModel.setStations(way);
        }
        return train6StationModel;
    }

    @Override
    public void putData(JSONObject jsonObject, Train6StationModel train6StationModel) throws JSONException {
        jsonObject.put(SERVICE_TYPE, train6StationModel.getService_type());
        Train6WayStationModelConverter wayStationModelConverter = new Train6WayStationModelConverter();
        JSONArray _stations = new JSONArray();
        // Stops are written in list order, so their order matches the one newObject reads back.
        for (Train6WayStationModel way :
                train6StationModel.getStations()) {
            _stations.put(wayStationModelConverter.toJson(way));
        }
        jsonObject.put(STATIONS, _stations);
        jsonObject.put(STATION_TRAIN_CODE, train6StationModel.getStation_train_code());
        jsonObject.put(TRAIN_CLASS_NAME, train6StationModel.getTrain_class_name());
    }
}
