/*
 * Maps a BasicItemSettingModel to and from JSON under the keys itemType and itemValue. newObject
 * builds a new model from an object, and putData writes a model's two fields into a given object.
 * Both use the same key constants, so what putData writes can be read back by newObject.
 */
package ctrip.viewcache.system;

import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.sender.system.help.json.SimpleConverter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Title:BasicItemSettingModelConverter.java
 * </p>
 *
 * <p>
 * Description: 一些基本属性键值对
 * </p>
 *
 *
 */
public class BasicItemSettingModelConverter extends
        SimpleConverter<BasicItemSettingModel> {

    private static final String ITEM_TYPE = "itemType";
    private static final String ITEM_VALUE = "itemValue";

    @Override
    public BasicItemSettingModel newObject(JSONObject jsonObject)
            throws JSONException {
        BasicItemSettingModel basicItemSettingModel = new BasicItemSettingModel();
        // getInt throws JSONException if itemType is missing or not numeric, and the exception
        // reaches the caller with no model returned.
        basicItemSettingModel.itemType = jsonObject.getInt(ITEM_TYPE);
        basicItemSettingModel.itemValue = jsonObject.getString(ITEM_VALUE);
        return basicItemSettingModel;
    }

    @Override
    public void putData(JSONObject jsonObject,
            BasicItemSettingModel basicItemSettingModel) throws JSONException {
        jsonObject.put(ITEM_TYPE, basicItemSettingModel.itemType);
        jsonObject.put(ITEM_VALUE, basicItemSettingModel.itemValue);
    }

}
