/*
 * Builds a Train6TrainModel from one train entry of a schedule result by copying its scalar fields
 * and the nested seat list parsed by Train6SeatModelConverter. The method also decides whether a
 * train is kept at all: an entry without a seats array produces null instead of a model, so
 * callers receive null for such entries. Writing back to JSON does nothing.
 */
package ctrip.sender.train.help.json.impl;

import ctrip.business.train6.model.Train6SeatModel;
import ctrip.business.train6.model.Train6TrainModel;
import ctrip.sender.train.help.json.SimpleConverter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Train6TrainModelConverter extends SimpleConverter<Train6TrainModel> {
    private  String   TRAIN_NO = "train_no";
    private  String   STATION_TRAIN_CODE = "station_train_code";
    private  String   START_STATION_NAME = "start_station_name";
    private  String   START_STATION_TELECODE = "start_station_telecode";
    private  String   END_STATION_NAME = "end_station_name";
    private  String   END_STATION_TELECODE = "end_station_telecode";
    private  String   START_TRAIN_DATE = "start_train_date";
    private  String   FROM_STATION_NAME = "from_station_name";
    private  String   FROM_STATION_TELECODE = "from_station_telecode";
    private  String   FROM_STATION_TARG = "from_station_targ";
    private  String   TO_STATION_NAME = "to_station_name";
    private  String   TO_STATION_TELECODE = "to_station_telecode";
    private  String   TO_STATION_TARG = "to_station_targ";
    private  String   START_TIME = "start_time";
    private  String   START_DATE = "start_date";
    private  String   ARRIVE_TIME = "arrive_time";
    private  String   ARRIVE_DATE = "arrive_date";
    private  String   LISHI = "lishi";
    private  String   LISHIVALUE = "lishiValue";
    private  String   LISHIDESC = "lishiDesc";
    private  String   TICKETSDESC = "ticketsDesc";
    private  String   SEATS = "seats";
    private  String   ARRIVALYMD = "arrivalYmd";
    private  String   BOOKABLE = "bookable";
    private  String   SHOWSTYLE= "showstyle";
    @Override
    public Train6TrainModel newObject(JSONObject jsonObject) throws JSONException {
        Train6TrainModel tModel = new Train6TrainModel();
        // Strings fall back to empty, and lishiValue and bookable fall back to 0, when a key is
        // absent. A missing bookable therefore reads the same as a reported 0.
        tModel.setTrainNo(jsonObject.optString(TRAIN_NO));
        tModel.setStationTrainCode(jsonObject.optString(STATION_TRAIN_CODE));
        tModel.setStartTrainDate(jsonObject.optString(START_TRAIN_DATE));
        tModel.setFromStationName(jsonObject.optString(FROM_STATION_NAME));
        tModel.setFromStationTelecode(jsonObject.optString(FROM_STATION_TELECODE));
        tModel.setFromStationTarg(jsonObject.optString(FROM_STATION_TARG));
        tModel.setToStationTarg(jsonObject.optString(TO_STATION_TARG));
        tModel.setToStationName(jsonObject.optString(TO_STATION_NAME));
        tModel.setToStationTelecode(jsonObject.optString(TO_STATION_TELECODE));
        tModel.setLishi(jsonObject.optString(LISHI));
        tModel.setLishiDesc(jsonObject.optString(LISHIDESC));
        tModel.setLishiValue(jsonObject.optInt(LISHIVALUE));
        tModel.setStartDate(jsonObject.optString(START_DATE));
        tModel.setStartTime(jsonObject.optString(START_TIME));
        tModel.setArriveDate(jsonObject.optString(ARRIVE_DATE));
        tModel.setArriveTime(jsonObject.optString(ARRIVE_TIME));
        tModel.setStartStationTelecode(jsonObject.optString(START_STATION_TELECODE));
        tModel.setStartStationName(jsonObject.optString(START_STATION_NAME));
        tModel.setEndStationName(jsonObject.optString(END_STATION_NAME));
        tModel.setEndStationTelecode(jsonObject.optString(END_STATION_TELECODE));
        tModel.setBookable(jsonObject.optInt(BOOKABLE));
        tModel.setShowStyle(jsonObject.optString(SHOWSTYLE));
        // All scalar fields are filled before this check decides the result. A present but empty
        // array still keeps the train: {"train_no":"x","seats":[]} gives a model with zero seats,
        // while {"train_no":"x"} gives null.
        JSONArray seatsArray = jsonObject.optJSONArray(SEATS);
        if( seatsArray != null) {
            ArrayList<Train6SeatModel> seats = new ArrayList<>();
            Train6SeatModelConverter seatModelConverter = new Train6SeatModelConverter();
            for( int i =0; i < seatsArray.length();i++){
                // A non-object element makes getJSONObject throw, which propagates out and fails
                // the whole train rather than one seat.
                seats.add(seatModelConverter.toObject(seatsArray.getJSONObject(i)));
            }
            tModel.setSeats(seats);
        }
        else
            // a train without seat data yields no model
            tModel = null;
        // Callers get either a model whose seat list was set or null, never a model with an unset
        // seat list.
        return tModel;
    }

    @Override
    public void putData(JSONObject jsonObject, Train6TrainModel train6TrainModel) {

    }
}
