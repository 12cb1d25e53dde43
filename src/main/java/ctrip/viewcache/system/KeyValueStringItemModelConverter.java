/*
 * Converts KeyValueStringItemModel to and from JSON, with its key and value fields stored under
 * JSON keys named key and value. newObject and putData share the constants, so output from one
 * reads back through the other.
 */
package ctrip.viewcache.system;

import ctrip.business.other.model.KeyValueStringItemModel;
import ctrip.sender.destination.help.json.SimpleConverter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Title:KeyValueStringItemModelConverter.java
 * </p>
 *
 * <p>
 * Description: 一些基本属性键值对
 * </p>
 *
 */
public class KeyValueStringItemModelConverter extends
        SimpleConverter<KeyValueStringItemModel> {

    /**
     * Despite the ITEM_TYPE name, this constant maps the model's key field.
     */
    private static final String ITEM_TYPE = "key";
    private static final String ITEM_VALUE ="value";

    @Override
    public KeyValueStringItemModel newObject(JSONObject jsonObject)
            throws JSONException {
        KeyValueStringItemModel itemModel = new KeyValueStringItemModel();
        // getString throws JSONException if either key is missing, and the exception reaches the
        // caller.
        itemModel.key = jsonObject.getString(ITEM_TYPE);
        itemModel.value = jsonObject.getString(ITEM_VALUE);
        return itemModel;
    }

    @Override
    public void putData(JSONObject jsonObject,
            KeyValueStringItemModel itemModel) throws JSONException {

        jsonObject.put(ITEM_TYPE, itemModel.key);
        jsonObject.put(ITEM_VALUE, itemModel.value);
    }

}
