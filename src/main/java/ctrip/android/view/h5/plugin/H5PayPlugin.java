/*
 * Connects script in the embedded web page to native payment and fingerprint features: each
 * @JavascriptInterface method parses its command string into an H5URLCommand and either passes the
 * arguments to a launcher or fills a JSONObject that goes back to the page. setPayDataToNative
 * writes integer settings to a private SharedPreferences file, and callPay later reads named
 * entries from that file to choose between payNative and the util plugin's crossPackageJumpUrl.
 * openPayAppByURL keeps two relative URLs on the plugin, which the getters return afterwards.
 * startFingerIdentify dispatches on businessType 1000–1004, and every branch it handles ends in a
 * callBackToH5 carrying the shared responseJson.
 */
package ctrip.android.view.h5.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerIdentifyListener;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerIdentifyManager;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerSecurityUtil;
import ctrip.base.logical.component.commonview.pay.fingeridentify.RsaCipher;
import ctrip.base.logical.component.commonview.pay.nativepay.NativePayLauncher;
import ctrip.base.logical.component.commonview.pay.PasswordDialogLauncher;
import ctrip.base.logical.util.PayAppInstallChecker;
import ctrip.business.controller.BusinessController;
import ctrip.business.util.FileLogUtil;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one H5Container. Bridge methods may run off the UI thread, and several
 * branches start their own threads, so any WebView work goes through executeJS.
 */
public class H5PayPlugin extends H5Plugin {
    public static final int SUCCESS = 0;
    public static final int FAIL = 1;
    /**
     * The fingerprint codes reuse 0, 1 and 2, and their meaning depends on businessType. For a
     * status check (1000), 0 means enabled, 1 means no finger registered and 2 means unsupported.
     * For identification (1001), 0 is success, 1 is failure and 2 is the listener's warning.
     */
    public static final int FINGER_IDENTIFY_DISABLE = 2;
    public static final int FINGER_IDENTIFY_FAIL = 1;
    public static final int FINGER_IDENTIFY_SUCCESS = 0;
    public static final int FINGER_IDENTIFY_CANCEL = 2;
    public static final int FINGER_IDENTIFY_ENABLE = 0;
    public static final int FINGER_NOT_REGISTERED = 1;
    public static String TAG = "Pay_a";
    public static final int BUSINESS_TYPE_START_FINGER_IDENTIFY = 1001;

    /**
     * The switch in startFingerIdentify matches the literals 1000–1004, not these constants.
     * Changing a constant's value here leaves dispatch unchanged.
     */
    public static final int BUSINESS_TYPE_CHECK_FINGER_IDENTIFY_STATUS = 1000;
    private final String BUSINESS_TYPE_KEY = "businessType";
    private final String DEVICE_INFO_KEY = "deviceInfo";
    private final String WIFI_MAC_KEY = "wifi_mac";
    private final String IMEI_KEY = "imei";
    private final String VENDER_ID = "vendorid";
    private final String PLATFORM_KEY = "platform";
    private final String RESULT_CODE_KEY = "resultCode";
    private final String SECRETKEY_GUID_KEY = "secretKeyGUID";
    private final String DEVICE_GUID_KEY = "deviceGUID";
    private final String PRIVATE_KEY_KEY = "privateKey";
    private final String TOKEN_KEY = "token";
    private final String RSA_TOKEN_KEY = "RSAToken";
    public static final int BUSINESS_TYPE_SAVE_SECURITY_ITEMS = 1002;
    public static final int BUSINESS_TYPE_GET_ENCODED_TOKEN = 1003;
    public static final int BUSINESS_TYPE_GET_GUID = 1004;
    /**
     * Every fingerprint response carries this numeric platform value. checkPayAppInstallStatus
     * sends the string "Android" under the same key.
     */
    private final int PLATFORM_VALUE = 2;

    public H5PayPlugin(H5Container container) {
        super(container);
    }

    @Override
    public void callBackToH5(String tagName, JSONObject responseJson) {
        LogUtil.d("H5PayPlugin return Json String:\n" + responseJson.toString());
        super.callBackToH5(tagName, responseJson);
    }

    /**
     * Unlike callBackToH5, this writes tagname and the optional error_code into the caller's
     * responseJson itself. It then passes the result to a fixed __payment_callback function as an
     * encoded string argument.
     */
    public void callBackToPayH5(final String tagName, final String errorCode, final JSONObject responseJson) {
        // With no tag name nothing is sent, and responseJson is left unmodified.
        if ((tagName == null) || (tagName.length() == 0)) {
            return;
        }
        try {
            responseJson.put("tagname", tagName);
            if (!StringUtil.isEmpty(errorCode)) {
                responseJson.put("error_code", errorCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String tmpCallbackResult = responseJson.toString();
        String tmpCallbackScript = null;
        try {
            // URLEncoder escapes quote characters, so the encoded text cannot end the
            // single-quoted literal built below.
            tmpCallbackResult = URLEncoder.encode(tmpCallbackResult, "UTF-8");

            if (!StringUtil.isEmpty(tmpCallbackResult)) {
                // URLEncoder uses form encoding, which writes spaces as "+", while a literal plus
                // is already "%2B". Replacing "+" therefore only touches spaces. Example: "a b+c"
                // encodes to "a+b%2Bc" and becomes "a%20b%2Bc".
                tmpCallbackResult = tmpCallbackResult.replace("+", "%20");
            }
            // The try/catch around the call means a page without __payment_callback only logs to
            // the console.
            tmpCallbackScript = "try { __payment_callback " + "('" + tmpCallbackResult + "');" + "} catch(e) {console.log('bridge_callback_error:'+e);}";
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // If encoding failed, the script is still null and executeJS returns without running
        // anything.
        executeJS(tmpCallbackScript);
    }

    @JavascriptInterface
    public void callPay(String commandString) {
        writeLog(commandString);
        H5URLCommand command = new H5URLCommand(commandString);
        if (command != null) {
            int length = 0;
            // 读取客户端存的支付相关配置
            if (command.getArgumentsDict() != null) {
                // "names" lists the preference keys to copy into the arguments before routing.
                // Without it, only a payment_route_gate supplied by the page can steer the call.
                JSONArray nameArray = command.getArgumentsDict().optJSONArray("names");
                if (nameArray != null) {
                    SharedPreferences preferences = BusinessController.getApplication().getSharedPreferences("ctrip_payment_setting", Context.MODE_PRIVATE);
                    length = nameArray.length();
                    try {
                        // getAll takes one snapshot of the file, and every key in the loop is read
                        // from it.
                        Map<String, ?> map = preferences.getAll();
                        String oneKey = null;
                        for (int i = 0; i < length; i++) {
                            oneKey = nameArray.optString(i);
                            if (!FileLogUtil.isProduct()) {
                                FileLogUtil.writePaymentLog("HYBRID_LOG_TAG | SharedPreferences：key-" + oneKey + ";valuse-" + map.get(oneKey) + "|");
                            }
                            // Any key starting with payment_route is folded into the single
                            // payment_route_gate integer, so with several such keys the last one
                            // wins. Example: names ["payment_route_x"] with a stored 1 gives
                            // payment_route_gate = 1.
                            if (oneKey.startsWith("payment_route")) {
                                command.getArgumentsDict().put("payment_route_gate", StringUtil.toInt(String.valueOf(map.get(oneKey)), 0));
                            } else {
                                // A key that is missing from preferences yields null, and putting
                                // null into an org.json object removes that name instead of adding
                                // it.
                                command.getArgumentsDict().put(oneKey, map.get(oneKey));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (!FileLogUtil.isProduct()) {
                FileLogUtil.writePaymentLog("HYBRID_LOG_TAG | getPayDataFromNative：paramString-" + commandString);
            }

            try {
                // getInt throws when payment_route_gate is absent or not numeric. The catch below
                // then ends the call with neither route taken. Only the exact value 1 selects the
                // native path.
                if (command.getArgumentsDict().getInt("payment_route_gate") == 1) {
                    command.getArgumentsDict().put("action", "payNative");
                    // payNative re-parses this JSON text as a fresh command and uses only its
                    // "param" value.
                    payNative(command.getArgumentsDict().toString());
                } else {
                    // The routing-only keys are stripped, and action, service and callback_tagname
                    // are rewritten so the util plugin sees the arguments as its own
                    // crossPackageJumpUrl command.
                    command.getArgumentsDict().remove("names");
                    command.getArgumentsDict().remove("payment_route_gate");
                    command.getArgumentsDict().put("action", "crossPackageJumpUrl");
                    command.getArgumentsDict().put("service", "Util");
                    command.getArgumentsDict().put("callback_tagname", "cross_package_href");
                    getH5Container().h5UtilPlugin.crossPackageJumpUrl(command.getArgumentsDict().toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void openPayAppByURL(String commandString) {
        writeLog(commandString);
        H5URLCommand h5url = new H5URLCommand(commandString);
        JSONObject param = h5url.getArgumentsDict();
        String meta = param.optString("payMeta", "");
        String appName = param.optString("payAppName", "");
        // These fields are overwritten on every call, even when payAppName matches no branch.
        // Absent values become "".
        paySuccessURL = param.optString("successRelativeURL", "");
        orderDetailURL = param.optString("detailRelativeURL", "");
        // The container is registered as its own pay callback before any launcher starts.
        h5Container.setOnPayCallback(h5Container);
        // Names are compared ignoring case. An unrecognised payAppName launches nothing and sends
        // no callback to the page.
        if (appName.equalsIgnoreCase("aliWalet")) {
            PasswordDialogLauncher.startAliPay(meta, 1, "H5AliWalet", h5Container);
        } else if (appName.equalsIgnoreCase("aliQuickPay")) {
            PasswordDialogLauncher.startAliPay(meta, 1, "H5AliQuickPay", h5Container);
        } else if (appName.equalsIgnoreCase("aliCounter")) {
            PasswordDialogLauncher.startAliPay(meta, 4, "H5AliCounterPay", h5Container);
        } else if (appName.equalsIgnoreCase("weixinPay")) {
            PasswordDialogLauncher.startWeixinPay(meta, h5Container);
        } else if (appName.equalsIgnoreCase("wapAliPay")) {
            PasswordDialogLauncher.startAliPay(meta, 0, "H5AliWap", h5Container);
        }
    }

    @JavascriptInterface
    public void payNative(String commandString) {
        writeLog(commandString);
        H5URLCommand h5url = new H5URLCommand(commandString);
        // A missing "param" is passed on as "".
        NativePayLauncher.startPay(h5Container, h5url.getArgumentsDict().optString("param"));
    }

    @JavascriptInterface
    public void setPayDataToNative(final String commandString) {
        writeLog(commandString);
        // This runs on its own thread, so the bridge call returns before anything is stored, and
        // no callback reaches the page. The whole command string is parsed as one flat JSON
        // object, not as an H5URLCommand.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Context context = BusinessController.getApplication();
                    SharedPreferences preferences = context.getSharedPreferences("ctrip_payment_setting", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // Malformed JSON throws here, before any put, so nothing is written.
                    JSONObject json = new JSONObject(commandString);
                    Iterator<String> iterator = json.keys();
                    if (iterator != null && iterator.hasNext()) {
                        String oneKey = null;
                        while (iterator.hasNext()) {
                            oneKey = iterator.next();
                            if (!StringUtil.isEmpty(oneKey)) {
                                // Every value is stored as an int, and optInt turns non-numeric
                                // values into 0. Example: {"payment_route_a":1,"x":"abc"} stores
                                // payment_route_a = 1 and x = 0.
                                int tmp = json.optInt(oneKey);
                                editor.putInt(oneKey, tmp);
                            }
                        }
                    }
                    // commit writes synchronously, which is acceptable here because this code is
                    // already off the calling thread.
                    editor.commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * These are set by openPayAppByURL and stay null until it first runs.
     */
    private String orderDetailURL;
    private String paySuccessURL;

    public String getOrderDetailURL() {
        return orderDetailURL;
    }

    public String getPaySuccessURL() {
        return paySuccessURL;
    }

    /**
     * Callbacks arrive from bridge and worker threads, and WebView methods must be called on the
     * UI thread, so loading is always posted there. A null or empty script is dropped silently.
     */
    private void executeJS(final String js) {
        if (js == null || js.length() == 0) {
            return;
        }

        h5Container.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                h5Container.mWebView.loadUrl("javascript:" + js);
                // The log shows the decoded script, which is easier to read than the
                // percent-encoded one that was loaded.
                writeLog("执行js：" + Uri.decode(js));
            }
        });
    }

    @JavascriptInterface
    public void checkPayAppInstallStatus(String commandString) {
        writeLog(commandString);
        H5URLCommand h5URLCommand = new H5URLCommand(commandString);
        JSONObject resultJson = new JSONObject();
        try {
            PayAppInstallChecker checker = PayAppInstallChecker.getInstance(h5Container);
            // The two ali checks come from PasswordDialogLauncher, while the weixin check needs
            // the checker instance built from the container.
            boolean alwallet = PasswordDialogLauncher.isAliWalletInstalled();
            boolean aliquickpay = PasswordDialogLauncher.isAliQuickPayInstalled();
            boolean weixinPay = checker.isWeixinInstalled();
            resultJson.put("aliWalet", alwallet);
            resultJson.put("weixinPay", weixinPay);
            resultJson.put("aliQuickPay", aliquickpay);
            resultJson.put("platform", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback is sent even if a put failed, and it then carries whichever fields were
        // added before the failure.
        callBackToH5(h5URLCommand.getCallbackTagName(), resultJson);
    }

    @JavascriptInterface
    public void startFingerIdentify(String commandString) {
        writeLog(commandString);
        final H5URLCommand command = new H5URLCommand(commandString);
        final JSONObject responseJson = new JSONObject();
        // A missing or non-numeric businessType leaves 0, which matches no case, so the page gets
        // no callback.
        int businessType = 0;
        try {
            businessType = command.getArgumentsDict().getInt(BUSINESS_TYPE_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // platform and businessType are written first, so every later branch's reply already
            // carries them.
            responseJson.put(PLATFORM_KEY, PLATFORM_VALUE);
            responseJson.put(BUSINESS_TYPE_KEY, businessType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        switch (businessType) {
            // The status check runs on the calling thread, and finally guarantees the callback
            // even if a query throws.
            case 1000:
                // 检测指纹识别状态
                try {
                    checkFingerIdentifyStatus(responseJson);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    callBackToH5(command.getCallbackTagName(), responseJson);
                }
                break;
            // The callback is sent from callFingerIdentify or from its listener, not from here.
            case 1001:
                // 调起指纹识别
                callFingerIdentify(responseJson, command);
                break;
            // Branches 1002–1004 run on new threads because they read or write stored security
            // data. Their finally blocks still send exactly one callback each.
            case 1002:
                // 保存安全组件相关信息
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            saveSecurityItems(responseJson, command);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            callBackToH5(command.getCallbackTagName(), responseJson);
                        }
                    }
                }).start();
                break;
            case 1003:
                // 获取私有key加密的登录token
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getEncodedToken(responseJson, command);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            callBackToH5(command.getCallbackTagName(), responseJson);
                        }
                    }
                }).start();
                break;
            case 1004:
                // 获取加密key相关id
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getGuid(responseJson);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            callBackToH5(command.getCallbackTagName(), responseJson);
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * Device details are gathered only when a finger is registered. Example: a supported device
     * with no registered finger returns resultCode 1 and no deviceInfo, wifi_mac or imei.
     */
    private void checkFingerIdentifyStatus(JSONObject responseJson) {
        FingerIdentifyManager instance = FingerIdentifyManager.getInstance(h5Container);
        int flagStatus = -1;
        String deviceInfoStr = null;
        String wifiMac = null;
        String imei = null;
        String vendorIdStr = null;
        if (instance.isSupported(h5Container)) {
            if (instance.hasRegisteredFinger(h5Container)) {
                flagStatus = FINGER_IDENTIFY_ENABLE; // 0 正常
                deviceInfoStr = FingerSecurityUtil.getDeviceModel();
                wifiMac = FingerSecurityUtil.getWifiMacAddress(getH5Container());
                imei = FingerSecurityUtil.getImei(getH5Container());
                vendorIdStr = "";
            } else {
                flagStatus = FINGER_NOT_REGISTERED;
            }
        } else {
            flagStatus = FINGER_IDENTIFY_DISABLE; // 2 不可用
        }

        try {
            responseJson.put(RESULT_CODE_KEY, flagStatus);
            // Each device field is added only when non-empty, so the page must allow for any of
            // them to be missing.
            if (!StringUtil.isEmpty(vendorIdStr)) {
                responseJson.put(VENDER_ID, vendorIdStr);
            }
            if (!StringUtil.isEmpty(deviceInfoStr)) {
                responseJson.put(DEVICE_INFO_KEY, deviceInfoStr);
            }
            if (!StringUtil.isEmpty(wifiMac)) {
                responseJson.put(WIFI_MAC_KEY, wifiMac);
            }
            if (!StringUtil.isEmpty(imei)) {
                responseJson.put(IMEI_KEY, imei);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Three paths end in failure code 1: an unsupported device, startIdentify returning false, and
     * the listener's onFailed. The listener's code argument is never forwarded.
     */
    private void callFingerIdentify(final JSONObject responseJson, final H5URLCommand command) {
        FingerIdentifyManager instance = FingerIdentifyManager.getInstance(h5Container);
        if (!instance.isSupported(h5Container)) {
            try {
                responseJson.put(RESULT_CODE_KEY, FINGER_IDENTIFY_FAIL);
                callBackToH5(command.getCallbackTagName(), responseJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        // Passing false as the second argument is required by startIdentify's signature; its
        // effect is decided inside FingerIdentifyManager.
        boolean flag = instance.startIdentify(h5Container, false, new FingerIdentifyListener() {
            @Override
            public void onSuccess(int code) {
                try {
                    responseJson.put(RESULT_CODE_KEY, FINGER_IDENTIFY_SUCCESS);
                    callBackToH5(command.getCallbackTagName(), responseJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(int code) {
                try {
                    responseJson.put(RESULT_CODE_KEY, FINGER_IDENTIFY_FAIL);
                    callBackToH5(command.getCallbackTagName(), responseJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onWarning(int code) {
                try {
                    responseJson.put(RESULT_CODE_KEY, FINGER_IDENTIFY_CANCEL);
                    callBackToH5(command.getCallbackTagName(), responseJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // A false return means identification never started, so the page gets its failure reply
        // here and not from the listener.
        if (!flag) {
            try {
                responseJson.put(RESULT_CODE_KEY, FINGER_IDENTIFY_FAIL);
                callBackToH5(command.getCallbackTagName(), responseJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Success requires all three strings to be present and non-empty, the key to pass
     * RsaCipher.isValidPublicKey, and the save to finish without IOException. Only resultCode is
     * written back.
     */
    final void saveSecurityItems(JSONObject responseJson, H5URLCommand command) {
        int resultCode = FAIL; // 失败 1
        String secretKeyGuid = "";
        String deviceGuid = "";
        String privateKey = "";
        boolean secretKeyGuidNotNull = true;
        boolean deviceGuidNotNull = true;
        boolean privateKeyNotNull = true;
        boolean validRSAPrivateKey = true;
        try {
            // getString throws on the first missing key, leaving the later strings as "", so all
            // three flags are cleared together.
            secretKeyGuid = command.getArgumentsDict().getString(SECRETKEY_GUID_KEY);
            deviceGuid = command.getArgumentsDict().getString(DEVICE_GUID_KEY);
            privateKey = command.getArgumentsDict().getString(PRIVATE_KEY_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
            secretKeyGuidNotNull = false;
            deviceGuidNotNull = false;
            privateKeyNotNull = false;
        }
        if (StringUtil.isEmpty(secretKeyGuid)) {
            secretKeyGuidNotNull = false;
        }
        if (StringUtil.isEmpty(deviceGuid)) {
            deviceGuidNotNull = false;
        }
        if (StringUtil.isEmpty(privateKey)) {
            privateKeyNotNull = false;
        }
        try {
            // Any exception from validation counts as an invalid key, which gives resultCode 1.
            validRSAPrivateKey = RsaCipher.isValidPublicKey(privateKey);
        } catch (Exception e1) {
            e1.printStackTrace();
            validRSAPrivateKey = false;
        }
        if (secretKeyGuidNotNull == false || deviceGuidNotNull == false || privateKeyNotNull == false || validRSAPrivateKey == false) {
            resultCode = FAIL; // 1
        } else {
            try {
                FingerSecurityUtil.saveFingerSecurityInfo(privateKey, secretKeyGuid, deviceGuid);
                resultCode = SUCCESS; // 0
            } catch (IOException e) {
                resultCode = FAIL;
                e.printStackTrace();
            }
        }

        try {
            responseJson.put(RESULT_CODE_KEY, resultCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * RSAToken is added only on success. A missing or empty token, or an empty result from
     * encryptToken, gives resultCode 1 with no token field.
     */
    final void getEncodedToken(JSONObject responseJson, H5URLCommand command) {
        int resultCode = FAIL;
        String token = "";
        String encodedToken = "";
        boolean tokenIsNotNull = true;
        boolean validRSAPrivateKey = true;
        try {
            token = command.getArgumentsDict().getString(TOKEN_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
            tokenIsNotNull = false;
        }
        if (StringUtil.isEmpty(token)) {
            tokenIsNotNull = false;
        }
        if (tokenIsNotNull) {
            encodedToken = FingerSecurityUtil.encryptToken(token);
            if (StringUtil.isEmpty(encodedToken)) {
                validRSAPrivateKey = false;
            }
        }
        try {
            if (tokenIsNotNull && validRSAPrivateKey) {
                resultCode = SUCCESS;
                responseJson.put(RSA_TOKEN_KEY, encodedToken);
            }
            responseJson.put(RESULT_CODE_KEY, resultCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Both GUID fields are always written. Either exception clears both, even if the first value
     * had already been read, so a failed reply carries two empty strings alongside resultCode 1.
     */
    final void getGuid(JSONObject responseJson) {
        int resultCode = FAIL;
        String keyGuidStr = "";
        String deviceGuidStr = "";
        boolean keyGuidIsOK = true;
        boolean deviceGuidIsOK = true;
        try {
            keyGuidStr = FingerSecurityUtil.getKeyGuid();
            deviceGuidStr = FingerSecurityUtil.getDeviceGuid();
        } catch (IOException e) {
            e.printStackTrace();
            keyGuidIsOK = false;
            deviceGuidIsOK = false;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            keyGuidIsOK = false;
            deviceGuidIsOK = false;
        }
        if (keyGuidIsOK && deviceGuidIsOK) {
            resultCode = SUCCESS;
        } else {
            keyGuidStr = "";
            deviceGuidStr = "";
        }
        try {
            responseJson.put(RESULT_CODE_KEY, resultCode);
            responseJson.put(SECRETKEY_GUID_KEY, keyGuidStr);
            responseJson.put(DEVICE_GUID_KEY, deviceGuidStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
