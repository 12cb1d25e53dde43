/*
 * Reads one seat entry of a train listing from JSON into a Train6SeatModel; writing leaves the
 * JSON object untouched.
 */
package ctrip.sender.train.help.json.impl;

import ctrip.business.train6.model.Train6SeatModel;
import ctrip.sender.train.help.json.SimpleConverter;

import org.json.JSONObject;

public class Train6SeatModelConverter extends SimpleConverter<Train6SeatModel> {
    private final String FLAG_SHOW = "flag_show";
    private final String SEAT_NAME = "seat_name";
    private final String YUPIAO = "yupiao";
    private final String YUPIAO_DESC = "yupiao_desc";
    private final String YUPIAO_STYLE = "yupiao_style";
    private final String PRICE = "price";
    private final String CANBOOK = "canBook";
    private final String CANZT = "canZT";
    private final String ACTION = "action";

    @Override
    public Train6SeatModel newObject(JSONObject jsonObject) {
        // Every field uses an opt getter, so a missing key never throws. An absent string becomes
        // empty, an absent int such as canBook or yupiao becomes 0, and an absent price becomes
        // NaN rather than 0. A seat with no yupiao key therefore reads the same as one reporting
        // zero tickets.
        Train6SeatModel seatModel = new Train6SeatModel();
        seatModel.setCanBook(jsonObject.optInt(CANBOOK));
        seatModel.setYupiaoDesc(jsonObject.optString(YUPIAO_DESC));
        seatModel.setSeatName(jsonObject.optString(SEAT_NAME));
        seatModel.setPrice(jsonObject.optDouble(PRICE));
        seatModel.setFlagShow(jsonObject.optInt(FLAG_SHOW));
        seatModel.setYupiaoStyle(jsonObject.optString(YUPIAO_STYLE));
        seatModel.setYupiao(jsonObject.optInt(YUPIAO));
        seatModel.setCanZT(jsonObject.optInt(CANZT));
        seatModel.setAction(jsonObject.optString(ACTION));
        return seatModel;
    }

    @Override
    public void putData(JSONObject jsonObject, Train6SeatModel Train6SeatModel) {

    }
}
