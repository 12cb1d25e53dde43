/*
 * Bridges page JavaScript to an external wallet app so a page can download a ticket into it, show
 * a ticket, or check that a ticket is there, and reports each outcome back to the page. Each
 * JavaScript entry point posts its work to the main thread, stores the request's callback tag in a
 * field, and fires an intent carrying the ticket ID, a time-based bounce ID and a result action.
 * The wallet answers with a broadcast on that action. The receiver registered in the constructor
 * maps the reply through getErrorInfo and sends a JSON result to the stored tag. Each request kind
 * keeps one tag, so a second request made before the first reply arrives redirects that reply to
 * the newer tag.
 */
package ctrip.android.view.h5.plugin;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import ctrip.android.view.h5.activity.H5Container;

import org.json.JSONException;
import org.json.JSONObject;

public class H5SamSungWalletPlugin extends H5Plugin {

    public static String TAG = "SamSungWallet_a";
    /**
     * Result actions the wallet is asked to broadcast back. The receiver's filter lists all three,
     * so each must match the RESULT_ACTION extra sent by its request.
     */
    private final static String kDownloadTicketID = "com.ctrip.partners.action.DOWNLOAD_TICKET_RESULT";
    private final static String kShowTicketID = "com.ctrip.partners.action.VIEW_TICKET_RESULT";
    private final static String kCheckTicketID = "com.ctrip.partners.action.CHECK_TICKET_RESULT";
    /**
     * Bound to the main looper, so calls arriving on the JavaScript bridge thread run their intent
     * work on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private IntentFilter intentFilter = new IntentFilter();
    /**
     * Tags of the latest download, show and check requests. They are written inside the posted
     * runnables and read by the receiver when a reply arrives.
     */
    String downloadCallbackTagName;
    String showCallbackTagName;
    String checkCallbackTagName;

    public H5SamSungWalletPlugin(H5Container container) {
        super(container);

        intentFilter.addAction(kShowTicketID);
        intentFilter.addAction(kDownloadTicketID);
        intentFilter.addAction(kCheckTicketID);

        // A registration failure is swallowed, and in that case no wallet result ever reaches the
        // page.
        try {
            h5Container.registerReceiver(msgReciever, intentFilter);
        }
        catch (Exception ex) {
        }
    }

    @Override
    public void clear() {
        super.clear();

        try {
            // Unregistering a receiver that is not registered throws, so that exception is ignored
            // here.
            h5Container.unregisterReceiver(msgReciever);
        } catch (Exception ex){
        }
    }

    @JavascriptInterface
    public void downloadTicketInSamSungWallet(final String json) {
        writeLog(json);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                H5URLCommand jsonCommand = new H5URLCommand(json);
                JSONObject params = jsonCommand.getArgumentsDict();
                // A missing ticketID becomes the empty string and is still sent.
                final String ticketID = params.optString("ticketID", "");
                // Stored before the activity starts so the result broadcast can be routed to it.
                downloadCallbackTagName = jsonCommand.getCallbackTagName();
                Intent intent = new Intent();
                // An explicit component targets the wallet's download screen. If that app is not
                // installed, startActivity throws inside this runnable.
                intent.setComponent(new ComponentName("com.sec.android.wallet", "com.sec.android.wallet.ui.activity.ticket.ExternalTicketDownloadActivity"));
                intent.putExtra("TICKET_ID", ticketID);
                // Current time in milliseconds as text, so two calls get the same bounce ID only
                // if they fall in the same millisecond.
                intent.putExtra("BOUNCE_ID", "" + System.currentTimeMillis());
                intent.putExtra("RESULT_ACTION", kDownloadTicketID);
                h5Container.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void showTicketInSamSungWallet(final String json) {
        writeLog(json);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                H5URLCommand jsonCommand = new H5URLCommand(json);
                showCallbackTagName = jsonCommand.getCallbackTagName();
                JSONObject params = jsonCommand.getArgumentsDict();
                final String ticketID = params.optString("ticketID", "");
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.sec.android.wallet", "com.sec.android.wallet.ui.activity.ticket.ExternalTicketDetailViewActivity"));
                intent.putExtra("TICKET_ID", ticketID);
                intent.putExtra("BOUNCE_ID", "" + System.currentTimeMillis());
                intent.putExtra("RESULT_ACTION", kShowTicketID);
                h5Container.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public void checkTicketInSamSungWallet(final String json) {
        writeLog(json);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                H5URLCommand jsonCommand = new H5URLCommand(json);
                JSONObject params = jsonCommand.getArgumentsDict();
                final String ticketID = params.optString("ticketID", "");
                checkCallbackTagName = jsonCommand.getCallbackTagName();
                Intent intent = new Intent();
                // Unlike download and show, a check is sent as an implicit broadcast rather than
                // an activity start. Its answer still returns through msgReciever on
                // kCheckTicketID.
                intent.setAction("com.sec.android.wallet.action.CHECK_TICKET");
                intent.putExtra("TICKET_ID", ticketID);
                intent.putExtra("BOUNCE_ID", "" + System.currentTimeMillis());
                intent.putExtra("RESULT_ACTION", kCheckTicketID);
                h5Container.sendBroadcast(intent);
            }
        });
    }

    private BroadcastReceiver msgReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent){
            // Every branch derives errorStr from RESULT_CODE, where null means success. A missing
            // or unrecognised code yields "", which is non-null and so counts as a failure.
            if (intent != null) {
                String action = intent.getAction();
                String code = intent.getStringExtra("RESULT_CODE");
                if(kDownloadTicketID.equals(action)) {
                    String errorStr = getErrorInfo(code);
                    JSONObject info = new JSONObject();
                    try {
                        // With org.json, putting a null value removes the key, so on success
                        // errorInfo is absent from the result.
                        info.put("errorInfo",errorStr);
                        // Example: code "100" gives null and isDownloadSuccess true; code "300"
                        // gives a message and false.
                        if (errorStr == null) {
                            info.put("isDownloadSuccess",true);
                        }
                        else {
                            info.put("isDownloadSuccess",false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackToH5(downloadCallbackTagName,info);
                }
                else if (kShowTicketID.equals(action)) {
                    String errorStr = getErrorInfo(code);
                    JSONObject info = new JSONObject();
                    try {
                        // Show results carry only errorInfo. No success flag is added.
                        info.put("errorInfo",errorStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackToH5(showCallbackTagName,info);
                }
                else if (kCheckTicketID.equals(action)) {
                    String errorStr = getErrorInfo(code);
                    // For a check, "200" means the ticket ID was not found. The generic download
                    // text is replaced with a check-specific message, and isInSamSungWallet
                    // becomes false.
                    if ("200".equals(code)) {
                        errorStr = "票券ID不存在";
                    }
                    JSONObject info = new JSONObject();
                    try {
                        info.put("errorInfo",errorStr);
                        if (errorStr != null) {
                            info.put("isInSamSungWallet",false);
                        }
                        else {
                            info.put("isInSamSungWallet",true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackToH5(checkCallbackTagName,info);
                }
            }
        }
    };

    /**
     * Maps the wallet's RESULT_CODE to a message. "100" gives null for success, and "200" through
     * "600" each give a fixed failure text. A null or any other code gives "", which callers treat
     * as an error because it is not null.
     */
    final String getErrorInfo(String code) {
        if("100".equals(code)) {
            return null;
        }
        else if("200".equals(code)) {
            return "下载票券失败";
        }
        else if("300".equals(code)) {
            return "网络链接中断，下载票券失败";
        }
        else if("400".equals(code)) {
            return "手机钱包内部错误，下载票券失败";
        }
        else if("500".equals(code)) {
            return "票务数据过大，下载票券失败";
        }
        else if("600".equals(code)) {
            return "同步错误，下载票券失败";
        }
        return "";
    }
}
