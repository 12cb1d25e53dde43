/*
 * Holds what a user enters for a ticket-grabbing request (stations, date, chosen passengers,
 * train, seat and mobile number) and turns it into request data. checkRobTicketData checks the
 * required fields and returns a message for the first one missing, or an empty string when all are
 * set. getTicketUserIdentity then builds an array of identity objects for the selected passengers,
 * using PubFun for the passenger type and for the adult lookup.
 */
package ctrip.viewcache.train.viewmodels;

import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.train.help.PubFun;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainRobTicketRequestModel implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public String fromStation;

    public String toStation;

    public String date;

    public String fromStationCode;

    public String toStationCode;

    public ArrayList<PersonModel> selectPassengerList = new ArrayList<PersonModel>();

    public String trainType;

    public String checi;

    public String startTime;

    public String endTime;

    public String validateCode;

    public String seatName;

    public String mobileNo;

    public boolean isCancel = false;

    public TrainRobTicketRequestModel() {
    }

    /**
     * 抢票数据校验
     */
    public String checkRobTicketData() {
        // An empty result means every check passed. The checks form an else-if chain over
        // fromStation, toStation, date and passengers, so only the first missing item is reported.
        String errorInfo = "";
        if (StringUtil.emptyOrNull(fromStation)) {
            errorInfo = "请选择出发时间";
        } else if (StringUtil.emptyOrNull(toStation)) {
            errorInfo = "请选择到达城市";
        } else if (StringUtil.emptyOrNull(date)) {
            errorInfo = "请选择出发日期";
        } else if (selectPassengerList == null || selectPassengerList.size() == 0) {
            errorInfo = "请选择乘客";
        }
        return errorInfo;
    }

    /**
     * 获得乘车人信息
     */
    public JSONArray getTicketUserIdentity() {
        JSONArray ticketUserInfoList = new JSONArray();

        // Next array slot. It only advances after a passenger object has been stored, so the array
        // has no gaps.
        int addTime = 0;
        if (selectPassengerList != null && selectPassengerList.size() > 0) {
            for (PersonModel person : selectPassengerList) {
                JSONObject js = new JSONObject();
                try {
                    PubFun.getPassportInfo(person);
                    js.put("passengerType", PubFun.getPassengerType(person));
                    String name = person.nameCN;
                    String passportId = person.idCardChildModel.iDCardNo;
                    String passportType = person.idCardChildModel.idCardName;
                    // For a flightTicketType of 1, the name and document come from the first adult
                    // PubFun finds in the same list. With no such adult, the person's own details
                    // are kept.
                    if (person.flightTicketType == 1) {
                        PersonModel tempPerson = PubFun.getFirstAdultPerson(selectPassengerList);
                        if (tempPerson != null) {
                            name = tempPerson.nameCN;
                            passportType = tempPerson.idCardChildModel.idCardName;
                            passportId = tempPerson.idCardChildModel.iDCardNo;
                        }
                    }
                    js.put("passengerName", name);
                    js.put("passportCode", passportId);
                    js.put("passportType", passportType);
                    ticketUserInfoList.put(addTime, js);
                    addTime++;

                } catch (JSONException e) {
                    // A JSONException skips just this passenger, and the loop moves on to the next
                    // one.
                    e.printStackTrace();
                }

            }
        }
        return ticketUserInfoList;
    }
}
