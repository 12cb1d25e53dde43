/*
 * Turns a UserInfoViewModel into a string and back. Encoding serialises it to JSON, applies
 * EncodeUtil.Encode to the bytes and Base64-encodes the result without line breaks. Decoding
 * reverses each step, reading the bytes as UTF-8.
 */
package ctrip.sender.widget;

import android.util.Base64;

import ctrip.business.util.EncodeUtil;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.system.help.json.JsonUtil;

import java.io.UnsupportedEncodingException;

public class LoginUtil
{

    public static UserInfoViewModel DecodeUserModel(String s)
    {
        UserInfoViewModel model;
        // Null or empty input gives null instead of trying to decode.
        if(StringUtil.isEmpty(s))
        {
            model = null;
        } else
        {
            byte decodedBytes[] = EncodeUtil.Decode(Base64.decode(s, Base64.NO_WRAP));
            try
            {
                String json = new String(decodedBytes, "utf-8");
                model = JsonUtil.toObject(json, UserInfoViewModel.class);
            }
            catch(UnsupportedEncodingException e)
            {
                // If the charset is unsupported, the trace is printed and null is returned, the
                // same result as empty input.
                e.printStackTrace();
                model = null;
            }
        }
        return model;
    }

    public static String EncodeUserModel(UserInfoViewModel userInfoViewModel)
    {
        // A null model gives null, which decodes back to null through the empty-input check.
        if(userInfoViewModel == null)
            return null;
        byte encodedBytes[] = EncodeUtil.Encode(JsonUtil.toJsonString(userInfoViewModel).getBytes());
        return Base64.encodeToString(encodedBytes, Base64.NO_WRAP);
    }
}
