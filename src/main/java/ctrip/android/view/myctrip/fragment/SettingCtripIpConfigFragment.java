/*
 * Developer settings screen for pointing the app at different main, payment and baffle servers, a
 * hybrid download URL and a push server. onCreateView inflates the layout, fills the inputs from
 * the fragment's fields and from the test_push_config preferences, and attaches the preset, save
 * and push buttons to one shared click listener. The preset buttons prefill the inputs with a
 * fixed environment's addresses. Server values reach DatabaseAccess and the static BusinessConfig
 * fields only when saveConfig runs, which checks the ports, stores each non-empty value, closes
 * kept-alive connections and dismisses the fragment. Push settings are saved on their own path:
 * the push client is stopped, its preferences are rewritten, and a background thread reconfigures
 * and restarts it two seconds later.
 */
package ctrip.android.view.myctrip.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.pushsdk.PushClient;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.business.comm.KeepAliveManager;
import ctrip.business.controller.AppConfig;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.database.DatabaseAccess;
import ctrip.foundation.util.StringUtil;

public class SettingCtripIpConfigFragment extends CtripBaseFragmentV2 {

    private CtripTitleView titleView;
    /**
     * Public static, so it is shared by every instance and read outside this fragment; the product
     * preset reassigns it to the same literal it starts with.
     */
    public static String marketUrl = "http://m.travel.example/html5/market/app.html";
    /**
     * Text form of the main server address; shown in the inputs and summary when the view is
     * created, and replaced by saveConfig with the trimmed input.
     */
    String mainServerIp, mainServerPort;
    /**
     * Private and assigned only in saveConfig, so a newly created fragment starts with these null,
     * and a null hint or text leaves the EditText empty.
     */
    private String paymentServerIp, paymentServerPort;
    private String baffleServerIp, baffleServerPort;
    /**
     * Default shown in the hybrid input until saveConfig replaces it with the trimmed entry.
     */
    private String hybridDownloadUrl = "http://download.uat.test.example/client/html5";
    EditText mainIpInput, mainPortInput;
    EditText paymentIpInput, paymentPortInput;
    private EditText baffleIpInput, bafflePortInput;
    private EditText hybridUrlInput;
    EditText pushServerIpInput, pushServerPortInput;
    CheckBox enableLogCheckBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view.
        View view = inflater.inflate(
                R.layout.set_setconfiginfo_layout, null);
        titleView = (CtripTitleView) view.findViewById(R.id.title_view);
        // Only the title bar's button has an action, and it saves exactly as the
        // save_serverIPAndPort button does.
        titleView.setOnTitleClickListener(new TitleViewListener() {

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onLogoClick(View v) {
            }

            @Override
            public void onButtonClick(View v) {
                saveConfig();
            }
        });
        ((Button) view.findViewById(R.id.show_develop_Button))
                .setOnClickListener(clickListener);
        ((Button) view.findViewById(R.id.show_test_Button))
                .setOnClickListener(clickListener);
        ((Button) view.findViewById(R.id.show_product_Button))
                .setOnClickListener(clickListener);
        ((Button) view.findViewById(R.id.show_fortress_button))
                .setOnClickListener(clickListener);
        view.findViewById(R.id.save_push_server).setOnClickListener(clickListener);
        mainIpInput = (EditText) view
                .findViewById(R.id.show_testIP_content);
        // Hint and text both get the current value, so clearing the field still shows the previous
        // value as a hint.
        mainIpInput.setHint(mainServerIp);
        mainIpInput.setText(mainServerIp);
        mainPortInput = (EditText) view
                .findViewById(R.id.show_testport_content);
        mainPortInput.setHint(mainServerPort);
        mainPortInput.setText(mainServerPort);

        paymentIpInput = (EditText) view
                .findViewById(R.id.show_payment_testIP_content);
        paymentIpInput.setHint(paymentServerIp);
        paymentIpInput.setText(paymentServerIp);
        paymentPortInput = (EditText) view
                .findViewById(R.id.show_payment_testport_content);
        paymentPortInput.setHint(paymentServerPort);
        paymentPortInput.setText(paymentServerPort);
        /**增加Baffle设置config页面**/
        baffleIpInput = (EditText) view
                .findViewById(R.id.show_baffle_testIP_content);
        baffleIpInput.setHint(baffleServerIp);
        baffleIpInput.setText(baffleServerIp);
        bafflePortInput = (EditText) view
                .findViewById(R.id.show_baffle_testport_content);
        bafflePortInput.setHint(baffleServerPort);
        bafflePortInput.setText(baffleServerPort);
        hybridUrlInput = (EditText) view.findViewById(R.id.show_hybriddowurl_content);
        hybridUrlInput.setHint(hybridDownloadUrl);
        hybridUrlInput.setText(hybridDownloadUrl);
        /**推送server相关控件**/
        pushServerIpInput = (EditText) view.findViewById(R.id.push_server_ip);
        pushServerPortInput = (EditText) view.findViewById(R.id.push_server_port);
        enableLogCheckBox = (CheckBox) view.findViewById(R.id.checkBox_enableLog);
        // Reads the same file and keys that the save_push_server branch writes. Absent keys give
        // log enabled, an empty IP and port 8080, which is also what shows after that branch
        // clears the file.
        SharedPreferences pushSP = CtripBaseApplication.getInstance().getSharedPreferences
                ("test_push_config", Context.MODE_PRIVATE);
        boolean enableLog = pushSP.getBoolean("test_push_EnableLog", true);
        String ip = pushSP.getString("test_push_ip", "");
        String port = pushSP.getString("test_push_port", "8080");
        pushServerIpInput.setText(ip);
        pushServerPortInput.setText(port);
        enableLogCheckBox.setChecked(enableLog);
        StringBuilder sb = new StringBuilder();
        sb.append(" ");
        sb.append(mainServerIp);
        sb.append(" ");
        sb.append(mainServerPort);
        ((TextView) view.findViewById(R.id.show_serverIPAndPort))
                .setText(sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(" ");
        sb2.append(paymentServerIp);
        sb2.append(" ");
        sb2.append(paymentServerPort);
        ((TextView) view.findViewById(R.id.show_paymentserverIPAndPort)).setText(sb2.toString());
        StringBuilder sb3 = new StringBuilder();
        sb3.append(" ");
        sb3.append(baffleServerIp);
        sb3.append(" ");
        sb3.append(baffleServerPort);
        ((TextView) view.findViewById(R.id.show_baffleserverIPAndPort)).setText(sb3.toString());
        String hybridUrl = hybridDownloadUrl;
        ((TextView) view.findViewById(R.id.show_hybriddowurl_content)).setText("" + hybridUrl);
        // Both save buttons share the listener; saving the server address goes through saveConfig,
        // and the header button toggles the client version.
        view.findViewById(R.id.save_serverIPAndPort).setOnClickListener(
                clickListener);
        view.findViewById(R.id.save_serverHead).setOnClickListener(
                clickListener);
        return view;
    }

    /**
     * One listener serves every registered button. It opens the ConfigSetting preferences (mode 0
     * is MODE_PRIVATE) on each click, although only the develop, test and header branches write to
     * them.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            final SharedPreferences envTypeShare = BusinessController
                    .getApplication().getSharedPreferences(
                            "ConfigSetting", 0
                    );
            final SharedPreferences.Editor envTypeSet = envTypeShare.edit();
            switch (v.getId()) {
                // Reads the live BusinessConfig values, not the inputs, so the toast shows what is
                // in effect rather than what has been typed.
                case R.id.show_ip_port_btn: {
                    StringBuilder sb = new StringBuilder();
                    sb.append("主服务IP：");
                    sb.append(BusinessConfig.mainServerIp);
                    sb.append(",主服务端口：");
                    sb.append(BusinessConfig.mainServerPort);
                    sb.append(",");
                    // The connection-pool flag picks the long-connection or the short-connection
                    // label.
                    sb.append(BusinessConfig.useConnectionPool ? "长连接" : "短连接");
                    sb.append("\n ");
                    sb.append("支付服务IP：");
                    sb.append(BusinessConfig.paymentServerIp);
                    sb.append(",支付主服务端口：");
                    sb.append(BusinessConfig.paymentServerPort);
                    Toast.makeText(getActivity(), sb.toString(), Toast.LENGTH_SHORT).show();
                    break;
                }

                // Stores envType FAT and commits at once. The choice therefore persists even if
                // the user leaves without saving, while the address inputs are only prefilled.
                case R.id.show_develop_Button: {
                    envTypeSet.putString("envType", "FAT");
                    envTypeSet.commit();
                    mainIpInput.setHint(R.string.system_developiphint);
                    mainIpInput.setText(R.string.system_developiphint);
                    mainPortInput.setHint("443");
                    mainPortInput.setText("443");
                    paymentIpInput.setHint("10.2.9.22");
                    paymentIpInput.setText("10.2.9.22");
                    paymentPortInput.setHint("80");
                    paymentPortInput.setText("80");
                    break;
                }

                // Same as the develop preset, but with envType UAT and the test addresses.
                case R.id.show_test_Button: {
                    envTypeSet.putString("envType", "UAT");
                    envTypeSet.commit();
                    mainIpInput.setHint(R.string.system_testiphint);
                    mainIpInput.setText(R.string.system_testiphint);
                    mainPortInput.setHint("443");
                    mainPortInput.setText("443");
                    paymentIpInput.setHint("10.2.24.209");
                    paymentIpInput.setText("10.2.24.209");
                    paymentPortInput.setHint("80");
                    paymentPortInput.setText("80");
                    break;
                }

                // Unlike the develop and test presets, this one leaves envType as last stored and
                // also resets the static marketUrl.
                case R.id.show_product_Button: {
                    mainIpInput.setHint(R.string.system_productiphint);
                    mainIpInput.setText(R.string.system_productiphint);
                    mainPortInput.setHint(R.string.system_porthint);
                    mainPortInput.setText(R.string.system_porthint);
                    paymentIpInput.setHint("203.0.113.10");
                    paymentIpInput.setText("203.0.113.10");
                    paymentPortInput.setHint("80");
                    paymentPortInput.setText("80");
                    marketUrl = "http://m.travel.example/html5/market/app.html";
                    break;
                }
                // Also leaves envType unchanged; the main IP and port come from string resources,
                // and the payment address is a literal.
                case R.id.show_fortress_button: {
                    mainIpInput.setHint(R.string.system_fortress_ip_hint);
                    mainIpInput.setText(R.string.system_fortress_ip_hint);
                    mainPortInput.setHint(R.string.system_fortress_port_hint);
                    mainPortInput.setText(R.string.system_fortress_port_hint);
                    paymentIpInput.setHint("10.8.5.25");
                    paymentIpInput.setText("10.8.5.25");
                    paymentPortInput.setHint("80");
                    paymentPortInput.setText("80");
                    break;
                }
                case R.id.save_serverIPAndPort: {
                    saveConfig();
                    break;
                }
                case R.id.save_serverHead: {
                    // Toggles the stored flag: each click flips between the database-stored
                    // version and the package versionName for AppConfig.clientVersion. A missing key
                    // counts as false, so the first click picks the package version.
                    if (envTypeShare.getBoolean("OldHeadVersion", false)) {
                        // new
                        envTypeSet.putBoolean("OldHeadVersion", false);
                        // commit writes synchronously, so the flag is on disk before clientVersion
                        // changes.
                        envTypeSet.commit();
                        AppConfig.clientVersion = DatabaseAccess
                                .getUserSetting(DatabaseAccess.ctripWirelessVersion);
                    } else {
                        // old
                        envTypeSet.putBoolean("OldHeadVersion", true);
                        envTypeSet.commit();
                        PackageManager pm = CtripBaseApplication.getInstance()
                                .getPackageManager();
                        try {
                            // getPackageInfo can throw. If it does, clientVersion keeps its
                            // previous value even though the flag has already flipped to true.
                            AppConfig.clientVersion = pm.getPackageInfo(CtripBaseApplication.getInstance().getPackageName(), 0).versionName;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Shows whichever version is now set, including an unchanged one after a
                    // failed lookup.
                    Toast.makeText(getActivity(),
                            "当前服务报文头版本号更新为：" + AppConfig.clientVersion,
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                case R.id.save_push_server: {
                    // Both fields are trimmed. An empty IP clears every push preference instead of
                    // saving, which brings back the defaults read in onCreateView.
                    String ip = pushServerIpInput.getText().toString().trim();
                    String port = pushServerPortInput.getText().toString().trim();
                    final boolean enableLog = enableLogCheckBox.isChecked();
                    final Context context = CtripBaseApplication.getInstance();
                    final StringBuilder info = new StringBuilder();
                    // The client is stopped before its preferences change and is started again
                    // only on the background thread.
                    PushClient.getInstance(context).stop();
                    SharedPreferences pushSP = context.getSharedPreferences
                            ("test_push_config", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor pushEdit = pushSP.edit();
                    if (TextUtils.isEmpty(ip)) {
                        // clear removes every key in test_push_config, including the log flag, so
                        // the checkbox state is not kept.
                        pushEdit.clear();
                        info.append("清除推送ip设置，使用CtripBaseApplication默认设置。重启app生效。");
                    } else {
                        pushEdit.putString("test_push_ip", ip);
                        pushEdit.putString("test_push_port", port);
                        pushEdit.putBoolean("test_push_EnableLog", enableLog);
                        info.append("推送server:");
                        info.append(ip);
                        info.append("/");
                        info.append(port);
                        info.append("。重启app生效。");
                    }
                    // Commits whichever branch ran, synchronously, before the toast and the
                    // restart thread.
                    pushEdit.commit();
                    Toast.makeText(CtripBaseApplication.getInstance()
                            .getApplicationContext(), info.toString(), Toast.LENGTH_SHORT)
                            .show();
                    // Runs off the main thread so the two-second sleep does not block the UI. ip,
                    // port, enableLog and the application context are captured at click time.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Waits two seconds after the stop before reconfiguring; an
                                // interrupt only cuts the wait short and the restart still
                                // follows.
                                Thread.sleep(2 * 1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            PushClient.getInstance(context).setLogEnabled(enableLog);
                            // Integer.parseInt throws NumberFormatException on an empty or
                            // non-numeric port. A bad port keeps the previous server setting, and
                            // the client is still restarted.
                            try {
                                PushClient.getInstance(context).setServer(ip, Integer.parseInt(port));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // Reached whether or not setServer ran, so the client always restarts
                            // with whatever server it last had.
                            PushClient.getInstance(context).start();
                        }
                    }).start();
                    // The fragment closes at once, and the thread finishes after it using only the
                    // captured values and the application context.
                    dismissSelf();
                    break;
                }
            }
        }
    };

    /**
     * Copies every input into the fields first, so even a rejected save leaves the fields holding
     * the typed text. Main and payment ports are checked by parsing only, and an empty port skips
     * the check. Example: a main port of "44a" throws, shows the port-format toast and returns
     * before anything is stored or the fragment is dismissed. The baffle port is not parsed
     * because saveBaffleServer keeps it as text.
     */
    final void saveConfig() {
        mainServerIp = mainIpInput.getText().toString().trim();
        mainServerPort = mainPortInput.getText().toString().trim();
        paymentServerIp = paymentIpInput.getText().toString().trim();
        paymentServerPort = paymentPortInput.getText().toString().trim();
        baffleServerIp = baffleIpInput.getText().toString().trim();
        baffleServerPort = bafflePortInput.getText().toString().trim();
        hybridDownloadUrl = hybridUrlInput.getText().toString().trim();
        try {
            if (!StringUtil.isEmpty(mainServerPort)) {
                Integer.parseInt(mainServerPort);
            }
            if (!StringUtil.isEmpty(paymentServerPort)) {
                Integer.parseInt(paymentServerPort);
            }
        } catch (NumberFormatException e) {
            Toast.makeText(CtripBaseApplication.getInstance()
                            .getApplicationContext(), "端口格式错误",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Each save skips empty values, so blanking an input keeps the earlier stored setting for
        // that entry.
        this.saveMainServer(mainServerIp, mainServerPort);
        this.savePaymentServer(paymentServerIp, paymentServerPort);
        this.saveBaffleServer(baffleServerIp, baffleServerPort);
        this.saveHybridUrl(hybridDownloadUrl);
        KeepAliveManager.getInstance().closeAllAsync();
        // Toast lists each service on its own line, with an empty value shown as nothing after the
        // label.
        StringBuilder sb = new StringBuilder(" ");
        sb.append("主服务:").append(mainServerIp).append(" ")
                .append(mainServerPort).append("\n");
        sb.append("支付主服务:").append(paymentServerIp).append(" ")
                .append(paymentServerPort).append("\n");
        sb.append("挡板服务:").append(baffleServerIp).append(" ")
                .append(baffleServerPort).append("\n");
        sb.append("Hybrid 增量下载地址:").append("\n")
                .append(" ").append(hybridDownloadUrl);

        Toast.makeText(CtripBaseApplication.getInstance()
                        .getApplicationContext(), sb.toString(),
                Toast.LENGTH_SHORT).show();
        // Dismissed only on a successful save; the port-format error path keeps the screen open
        // for correction.
        dismissSelf();
    }

    /**
     * An empty URL changes neither the database nor BusinessConfig. Otherwise the value is passed
     * first and the DatabaseAccess key second, the same order every save method here uses.
     */
    private void saveHybridUrl(String hybridDownloadUrl) {
        if (!StringUtil.isEmpty(hybridDownloadUrl)) {
            DatabaseAccess.updateSystemParamValue(hybridDownloadUrl, DatabaseAccess.hybridDowurlDefault);
            BusinessConfig.hybridDownloadUrl = hybridDownloadUrl;
        }
    }

    /**
     * IP and port are saved independently; an empty IP with port 443 updates only the port. The
     * database gets the port text and BusinessConfig the parsed int.
     */
    private void saveMainServer(String mainServerIp, String mainServerPort) {
        if (!StringUtil.isEmpty(mainServerIp)) {
            DatabaseAccess.updateSystemParamValue(mainServerIp,
                    DatabaseAccess.androidPhoneEnvIp);
            BusinessConfig.mainServerIp = mainServerIp;
        }
        if (!StringUtil.isEmpty(mainServerPort)) {
            DatabaseAccess.updateSystemParamValue(mainServerPort,
                    DatabaseAccess.androidPhoneEnvPort);
            // saveConfig has already checked that the port is a number.
            BusinessConfig.mainServerPort = Integer.valueOf(mainServerPort);
        }
    }

    /**
     * The database receives the fields this.paymentServerIp and this.paymentServerPort, and
     * BusinessConfig receives the parameters. saveConfig passes those same fields, so both get the
     * same text.
     */
    private void savePaymentServer(String paymentServerIp, String paymentServerPort) {
        if (!StringUtil.isEmpty(paymentServerIp)) {
            DatabaseAccess.updateSystemParamValue(
                    this.paymentServerIp, DatabaseAccess.iphonePaymentServerIp);
            BusinessConfig.paymentServerIp = paymentServerIp;
        }
        if (!StringUtil.isEmpty(paymentServerPort)) {
            DatabaseAccess.updateSystemParamValue(this.paymentServerPort,
                    DatabaseAccess.iphonePaymentServerPort);
            // saveConfig has already checked that the port is a number.
            BusinessConfig.paymentServerPort = Integer.valueOf(paymentServerPort);
        }
    }

    /**
     * 增加挡板环境配置
     */
    private void saveBaffleServer(String baffleServerIp, String baffleServerPort) {
        // Same pattern as the payment server, but the port is stored in BusinessConfig as a
        // string, so any non-empty text is accepted without parsing.
        if (!StringUtil.isEmpty(baffleServerIp)) {
            DatabaseAccess.updateSystemParamValue(this.baffleServerIp, DatabaseAccess.phoneBaffleServerIp);
            BusinessConfig.baffleServerIp = baffleServerIp;
        }
        if (!StringUtil.isEmpty(baffleServerPort)) {
            DatabaseAccess.updateSystemParamValue(this.baffleServerPort, DatabaseAccess.phoneBaffleServerPort);
            BusinessConfig.baffleServerPort = baffleServerPort;
        }
    }
}
