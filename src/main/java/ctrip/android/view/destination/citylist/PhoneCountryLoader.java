/*
 * Builds the phone country list from a raw JSON resource. readRawResource returns the file as
 * text, and loadPhoneCountries turns each array element into a list row. It inserts a header row
 * each time the initial letter changes and records where each header sits. The finished pair is
 * kept in CacheBean under one token, so later calls return the same lists without parsing again.
 */
package ctrip.android.view.destination.citylist;

import ctrip.android.view.R;
import android.util.Pair;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.common.CacheBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneCountryLoader {

    /**
     * 读取国家/地区区号列表，成功后缓存到CacheBean
     *
     * @return 首字母索引列表与城市列表
     */
    public static Pair<ArrayList<IndexEntry>, ArrayList<CityModelForCityList>> loadPhoneCountries() {

        Pair<ArrayList<IndexEntry>, ArrayList<CityModelForCityList>> pair;
        // Once cached, the stored pair is returned as is, so all callers share the same lists.
        if ( CacheBean.getParam("phonecountry_token", "model") != null) {
            pair = (Pair<ArrayList<IndexEntry>, ArrayList<CityModelForCityList>>) CacheBean.getParam("phonecountry_token", "model");
            return pair;
        }
        ArrayList<IndexEntry> indexList = new ArrayList<IndexEntry>();
        ArrayList<CityModelForCityList> cityForCityLists = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(readRawResource());
            // Starts empty so the first element with a non-empty initial always opens a header;
            // elements with an empty initial join the current group.
            String lastInitial = "";// 上一个首字母

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cityObj = (JSONObject) jsonArray.get(i);
                // Comparison ignores case. Example: initials A, A, B give header A at row 0, the
                // two A rows at 1 and 2, header B at row 3 and its row at 4, so the index holds A
                // at 0 and B at 3.
                if (!StringUtil.isEmpty(cityObj.optString("initial")) && !lastInitial.equalsIgnoreCase(cityObj.optString("initial"))) {
                    lastInitial = cityObj.optString("initial");
                    indexList.add(new IndexEntry(lastInitial, cityForCityLists.size()));
                    CityModelForCityList cityModelForCityList = new CityModelForCityList();

                    CityModel cityModel = new CityModel();
                    cityModel.cityName = lastInitial;
                    // Header rows carry only the letter as name and cityID -1, with no code.
                    cityModel.cityID = -1;
                    cityModelForCityList.cityModel = cityModel;
                    cityForCityLists.add(cityModelForCityList);
                }
                CityModelForCityList cityModelForCityList = new CityModelForCityList();
                CityModel cityModel = new CityModel();
                // The name is shown with the country code appended after " +"; a missing
                // CountryCode gives 0 here but an empty cityCode below.
                cityModel.cityName = cityObj.optString("Name") + " +" + cityObj.optInt("CountryCode");
                cityModel.cityName_Combine = cityObj.optString("Name");
                cityModel.cityCode = cityObj.optString("CountryCode");
                cityModel.districtID = cityObj.optInt("AreaCode");
                cityModel.cityNameEn = cityObj.optString("Pinyin");
                cityModelForCityList.cityModel = cityModel;
                cityForCityLists.add(cityModelForCityList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Rows parsed before the failure are returned but not cached, so the next call parses
            // again.
            return new Pair<>(indexList, cityForCityLists);
        }
        pair = new Pair<>(indexList, cityForCityLists);
        CacheBean.putParam("phonecountry_token", "model", pair);
        return pair;
    }

    public static String readRawResource() {
        InputStream inputStream = CtripBaseApplication
                .getInstance().getResources().openRawResource(R.raw.isd_code);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

        StringBuilder sb = new StringBuilder();
        String typeListStr;
        try {
            // Each line is re-joined with a newline; on an IOException the text read so far is
            // returned.
            while ((typeListStr = reader.readLine()) != null) {
                sb.append(typeListStr + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }
}
