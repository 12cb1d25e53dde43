/*
 * Resolves the app's distribution channel: source ID, support telephone and related IDs. Channel
 * data is a JSON string read first from SharedPreferences, otherwise from the META-INF/channel
 * entry inside the installed APK. The APK text is then saved to SharedPreferences, and the parsed
 * result is cached in a static field for the life of the process. A source ID from the user
 * settings database takes priority over the channel data. When the resolved source ID equals
 * kDefaultSourceId, getChannelInfo returns the default info.
 */
package ctrip.business.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import ctrip.business.controller.AppConfig;
import ctrip.business.database.DatabaseAccess;
import ctrip.foundation.util.StringUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelUtil {

    private static final String kChannelKey = "kChannelKey";
    private static final String kChannelInfoStringKey = "kChannelInfoStringKey";
    private static final String kDefaultSourceId = "8892";
    private static final String kDefaultPhone = "4001234567";

    private static final String FILE_NAME = "META-INF/channel";
    private static final String FILE_NAME_VERSIONCODE = "META-INF/channelEx";
    /**
     * Shared by every read of the APK archive and reassigned on each call to readTextFromMetaInfo.
     */
    private static ZipFile zipFile;
    /**
     * The first resolved info is kept here and returned on every later call. A call with a null
     * context still fills it with the default phone and source ID, and later calls keep that
     * result.
     */
    private static ChannelInfo channelInfo;

    public static boolean emptyOrNull(String str) {
        return null == str || str.length() == 0;
    }

    /**
     * 读取渠道信息文件中的版本号，若没有则返回默认值
     */
    public static String getAppVersionCode(Context context) {
        // Returns the VC field of the channelEx JSON, or an empty string when VC is absent. A null
        // context, a missing entry (null text makes the JSONObject constructor throw) or
        // unparsable content falls back to AppConfig.versionCode.
        String versionCode;
        if (null == context) {
            versionCode = Integer.toString(AppConfig.versionCode);
        } else {
            String channelContent = readTextFromMetaInfo(
                    context.getApplicationInfo().sourceDir, FILE_NAME_VERSIONCODE);
            try {
                JSONObject channeInfo = new JSONObject(channelContent);
                versionCode = channeInfo.optString("VC");
            } catch (Exception e) {
                e.printStackTrace();
                versionCode = Integer.toString(AppConfig.versionCode);
            }
        }

        return versionCode;
    }

    /**
     * 获取完整的渠道信息，sourceId为默认值时返回默认渠道信息
     */
    public static ChannelInfo getChannelInfo(Context context) {
        // A default source ID returns fresh default info. Otherwise the cached object itself comes
        // back, and its sourceId and telephone are overwritten here, so every later reader of the
        // cache sees the change.
        String sourceId = getSourceId(context);
        if (kDefaultSourceId.equalsIgnoreCase(sourceId)) {
            return ChannelInfo.getDefaultChannelInfo();
        } else {
            String channelPhone = getChannelTelephone(context);
            ChannelInfo info = getChannelInfoFromChannelFile(context);
            info.sourceId = sourceId;
            info.telephone = channelPhone;
            return info;
        }
    }

    /**
     * 优先读取缓存文件信息，若没有缓存信息则读取渠道文件，渠道文件没有则使用默认值
     */
    private static ChannelInfo getChannelInfoFromChannelFile(Context context) {
        if (null != channelInfo) {
            return channelInfo;
        }
        ChannelInfo info = new ChannelInfo();
        String channelInfoString = null;
        JSONObject json = null;

        if (null != context) {
            SharedPreferences prefs = context.getSharedPreferences(kChannelKey, Context.MODE_PRIVATE);
            channelInfoString = null != prefs ? prefs.getString(
                    kChannelInfoStringKey, "") : null;
            json = jsonObjectFromString(channelInfoString);

            // When preferences hold no parseable JSON, the APK entry is read; that read also saves
            // non-empty text to preferences for later use.
            if (null == json) {
                channelInfoString = readChannelInfoFromPackage(context);
                json = jsonObjectFromString(channelInfoString);
            }
            if (null != json) {
                convertJSONObjectToChannelInfo(json, info);
            }
        }

        // Also covers a null context and JSON fields that are present but empty, since optString
        // returns a stored empty string as it is.
        if (emptyOrNull(info.telephone)) {
            info.telephone = kDefaultPhone;
        }

        if (emptyOrNull(info.sourceId)) {
            info.sourceId = kDefaultSourceId;
        }
        channelInfo = info;
        return info;
    }

    /**
     * Returns null for null, empty or malformed input instead of throwing.
     */
    private static JSONObject jsonObjectFromString(String source) {
        JSONObject jsonObj = null;
        if (!emptyOrNull(source)) {
            try {
                jsonObj = new JSONObject(source);
            } catch (JSONException ex) {
            }
        }
        return jsonObj;
    }

    /**
     * A database value other than the default wins; otherwise the source ID comes from the channel
     * data, which falls back to the default itself.
     */
    public static String getSourceId(Context context) {
        String sourceid = DatabaseAccess.getUserSetting(DatabaseAccess.optionMsgChannel);
        if (StringUtil.emptyOrNull(sourceid)
                || sourceid.equalsIgnoreCase(kDefaultSourceId)) {
            LogUtil.e("Channel>>getSourceId From DB file faild, read from Channel file");
            sourceid = getChannelInfoFromChannelFile(context).sourceId;
        } else {
            LogUtil.e("Channel>>getSourceId From DB file:" + sourceid);
        }
        return sourceid;
    }

    public static String getChannelTelephone(Context context) {
        return getChannelInfoFromChannelFile(context).telephone;
    }

    private static String readChannelInfoFromPackage(Context context) {
        String srcDirPath = context.getApplicationInfo().sourceDir;
        return readTextFileFromZip(context,srcDirPath, FILE_NAME);
    }

    /**
     * A non-empty read is stored in preferences, so later cache misses are served from preferences
     * without opening the APK.
     */
    private static String readTextFileFromZip(Context context,String zipFileString, String entryName) {
        String text = readTextFromMetaInfo(zipFileString, entryName);
        writeChannelInfoFromSharedPreference(context,text);
        return text;
    }

    /**
     * Reads one zip entry as text with the platform default charset, joining lines without their
     * line breaks. Returns null for empty arguments, a missing entry or any exception, which is
     * swallowed.
     */
    private static String readTextFromMetaInfo(String zipFileString, String entryName) {
        String result = null;

        if (null == entryName || entryName.length() == 0 ||
                null == zipFileString || zipFileString.length() == 0) {
            return result;
        }

        Log.e("channelInfo", "Start readTextFileFromZip");
        try {
            zipFile = new ZipFile(zipFileString);

            if (zipFile != null) {
                ZipEntry zipEntry = zipFile.getEntry(entryName);
                if (zipEntry != null) {
                    InputStream inputStream = zipFile.getInputStream(zipEntry);
                    InputStreamReader inputStreamReader = new InputStreamReader(
                            inputStream);
                    StringBuilder builder = new StringBuilder();
                    BufferedReader bufferedReader = new BufferedReader(
                            inputStreamReader);
                    String str = bufferedReader.readLine();
                    while (str != null) {
                        builder.append(str);
                        str = bufferedReader.readLine();
                    }

                    result = new String(builder.toString());
                    inputStream.close();
                    inputStreamReader.close();
                    bufferedReader.close();
                }
                zipFile.close();
            }
        } catch (Exception e) {
        }
        Log.e("channelInfo", "Read From channel file:" + result);
        return result;
    }

    /**
     * commit writes synchronously; nothing is stored for a null context or empty text.
     */
    private static void writeChannelInfoFromSharedPreference(Context context,String info) {
        if (null != context && !emptyOrNull(info)) {
            SharedPreferences prefs = context.getSharedPreferences(kChannelKey, Context.MODE_PRIVATE);
            if (null != prefs) {
                prefs.edit().putString(kChannelInfoStringKey, info).commit();
            }
        }
    }

    /**
     * Absent keys get the default phone and source ID, or empty strings for the other IDs.
     */
    private static void convertJSONObjectToChannelInfo(JSONObject json, ChannelInfo info) {
        if (null == json || null == info) {
            return;
        }

        info.telephone = json.optString("TelePhone", kDefaultPhone);
        info.sourceId = json.optString("SourceID", kDefaultSourceId);
        info.alianceId = json.optString("AllianceID", "");
        info.ouId = json.optString("OUID", "");
        info.sId = json.optString("SID", "");
    }

    /**
     * Fields start as empty strings rather than null, so the emptyOrNull checks detect values
     * never filled in.
     */
    public static class ChannelInfo {
        public String sourceId;
        public String telephone;
        public String alianceId;// 联盟ID
        public String ouId;
        public String sId;

        public ChannelInfo() {
            sourceId = "";
            telephone = "";
            alianceId = "";
            ouId = "";
            sId = "";
        }

        public static ChannelInfo getDefaultChannelInfo() {
            ChannelInfo result = new ChannelInfo();
            result.sourceId = kDefaultSourceId;
            result.telephone = kDefaultPhone;
            result.alianceId = "";
            result.ouId = "";
            result.sId = "";

            return result;
        }

        @Override
        public String toString() {
            // Prints only the source ID and telephone.
            return "sourceId:" + sourceId + ",telephone:" + telephone;
        }
    }
}
