/*
 * Holds one passenger's name, phone, id type and number, together with flight number, date, route
 * codes and ticket, all as strings defaulting to empty. It serialises them to JSON, and
 * toJsonArray turns a list of them into one JSON array string.
 */
package ctrip.android.view.flight.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PassengerInfoModel2
{
    public String name = "";
    public String phone = "";
    public String idType = "";
    public String id = "";

    public String flightNumber = "";
    public String flightDate = "";
    public String depCode = "";
    public String arrCode = "";
    public String ticket = "";

    public JSONObject toJson()
    {
        // Keys are short lowercase names such as fnumber and depcode, which any reader of this
        // JSON has to use.
        Map<String, String> retMap = new HashMap<String, String>();
        retMap.put("name", name);
        retMap.put("phone", phone);
        retMap.put("idtype", idType);
        retMap.put("id", id);
        retMap.put("fnumber", flightNumber);
        retMap.put("fdate", flightDate);
        retMap.put("depcode", depCode);
        retMap.put("arrcode", arrCode);
        retMap.put("ticket", ticket);
        return new JSONObject(retMap);
    }

    public static String toJsonArray(ArrayList<PassengerInfoModel2> list)
    {
        // Stays null for a null or empty list; a list holding only nulls gives "[]".
        String ret = null;
        if (list != null && list.size() != 0)
        {
            ArrayList<JSONObject> objList = new ArrayList<JSONObject>();
            for (PassengerInfoModel2 p : list)
            {
                if (p != null)
                    objList.add(p.toJson());
            }
            ret = new JSONArray(objList).toString();
        }
        return ret;
    }
}
