/*
 * Turns a bridge call's JSON text into its argument object and the callback tag under which
 * results go back.
 */
package ctrip.android.view.h5.plugin;

import org.json.JSONObject;

public class H5URLCommand {


    private final String kTagNameKey = "callback_tagname";
    private JSONObject argumentsDict;
    private String callbackTagName;

    /**
     * Null, empty or unparsable input leaves both getters returning null. A parsed object without
     * callback_tagname gives the tag "".
     */
    public H5URLCommand(String json) {
        if (json != null && json.length() > 0) {
            try {
                argumentsDict = new JSONObject(json);
                callbackTagName = argumentsDict.optString(kTagNameKey, "");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public JSONObject getArgumentsDict() {
        return argumentsDict;
    }

    public String getCallbackTagName() {
        return callbackTagName;
    }


}
