/*
 * Runs a settings screen. onCreateView builds five setting switches from stored user settings, and
 * each change to one of them is written back both to DatabaseAccess and to the in-memory
 * SettingsStore as "T" or "F". Taps on the common-info and subscription bars open custom dialogs,
 * and getCustomerView hands their list views to the dialog by tag. An item tap then passes a login
 * check: it acts at once, or it stores the bar id in pendingInfoBarId and replays it when a dialog
 * result tagged "action_login" arrives. Cache size comes from walking two directories, and
 * cleaning runs on a worker thread that signals a main-thread Handler to refresh the clean-cache
 * button.
 */
package ctrip.android.view.myctrip.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.cache.cleaner.CacheCleaner;
import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.android.view.flight.common.util.FlightH5UrlBuilder;
import ctrip.android.view.h5.url.H5MyCtripURL.eH5MyCtripURLType;
import ctrip.android.view.myctrip.ItemClickListener;
import ctrip.android.view.myctrip.MyCtripBaseListView;
import ctrip.android.view.myctrip.MyCtripCommonInfoListView;
import ctrip.android.view.myctrip.MyCtripSubscriptionListView;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.LoginStateListener;
import ctrip.base.logical.component.commonview.address.AddressListForUserInfo;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleListActivity;
import ctrip.base.logical.component.commonview.person.PersonListForUserInfo;
import ctrip.base.logical.component.commonview.person.PersonVerifier;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.base.logical.component.widget.CtripSwitch;
import ctrip.base.logical.component.widget.SwitchWidget;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.SettingsStore;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.LoadSender;
import ctrip.viewcache.widget.InvoiceRecordUtil;

import java.io.File;

public class SettingFragmentV2 extends CtripServiceFragment implements View.OnClickListener, CustomViewProvider, DialogButtonListener2 {

    private TextView shareContentText;
    private CtripSettingSwitchBar shareSwitchBar;
    /**
     * Set lazily in onCreateView; switchChangeListener writes through it, which works because the
     * switches only get that listener after this field is set.
     */
    SettingsStore settingUtil;
    private View pushOptionView;
    private View pushLineView;
    /**
     * Its label shows the cache size in MB from getCacheSize; onResume and the clean-cache Handler
     * refresh it, and it is disabled while the size reads "0" or a clean is running.
     */
    Button cleanCacheButton;
    private CtripCommonInfoBar commonInfoBar;
    private CtripCommonInfoBar subscriptionInfoBar;

    /**
     * Rebuilt on every tap of the common-info bar and read back by getCustomerView when the
     * "common_info_list" dialog asks for its content.
     */
    private MyCtripCommonInfoListView commonInfoListView;
    private MyCtripSubscriptionListView subscriptionListView;
    /**
     * -1 means no pending click; handleInfoBarClick's switch has no case for -1, so replaying it
     * does nothing.
     */
    private int pendingInfoBarId = -1;
    /**
     * Shared by all five setting bars; it maps the reporting view to a settings key and persists
     * the new state.
     */
    private CompoundButton.OnCheckedChangeListener switchChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Resolved from the switch itself or from its parent bar, depending on which widget
            // fired the event.
            int id;
            // the switch widgets report the id of their enclosing setting bar
            if (!(button instanceof CtripSwitch) && !(button instanceof SwitchWidget)) {
                // The cast to Object lets the check compile even though CompoundButton and
                // CtripSettingSwitchBar are unrelated types; any other button is ignored.
                if (!((Object) button instanceof CtripSettingSwitchBar)) {
                    return;
                }
                id = button.getId();
            } else {
                id = ((View) button.getParent()).getId();
            }

            String type;
            // Each bar id maps to a settings key; the push, voice and shake bars also log an
            // open/close action code, and the push bar also shows or hides the push option rows.
            switch (id) {
                case R.id.save_flow:
                    type = "USER_SETTING_SAVE_FLOW_IS_OPEN";
                    break;
                case R.id.zero_flow:
                    type = "USER_SETTIN_ZERO_DELIVERY_IS_OPEN";
                    break;
                case R.id.setting_push_notice:
                    type = DatabaseAccess.optionPushOpen;
                    updatePushOptionVisibility(isChecked);
                    CtripActionLogUtil.logCode(isChecked ? "c_open_push" : "c_close_push");
                    break;
                case R.id.setting_notice_voice:
                    type = DatabaseAccess.msgEnableSoundNotify;
                    CtripActionLogUtil.logCode(isChecked ? "c_open_tone" : "c_close_tone");
                    break;
                case R.id.setting_notice_shake:
                    type = DatabaseAccess.msgEnableVibrateNotify;
                    CtripActionLogUtil.logCode(isChecked ? "c_open_shake" : "c_close_shake");
                    break;
                default:
                    // An unknown id gets an empty key, which the check below skips, so nothing is
                    // saved.
                    type = "";
                    break;
            }

            // The value is written to the database for persistence and to SettingsStore so that
            // later reads of the key see it.
            if (!StringUtil.emptyOrNull(type) && type.length() > 0) {
                DatabaseAccess.saveUserSetting(type, isChecked ? "T" : "F");
                settingUtil.put(type, isChecked ? "T" : "F");
            }
        }
    };
    /**
     * Closes the "auto_login_process" progress dialog that the login checks show while auto login
     * is still running. It is registered in onCreate only if auto login had not finished, and it
     * is removed in onDestroy.
     */
    private LoginStateListener autoLoginListener = new LoginStateListener() {
        @Override
        public void onLoginStateChanged(boolean loginStatus) {
            if (getFragmentManager() != null) {
                FragmentUtil.removeFragment(getFragmentManager(), "auto_login_process");
            }
        }
    };
    /**
     * Dismisses the common-info dialog first. The close button stops there; any other item goes
     * through the member-login check without the member option.
     */
    private ItemClickListener commonInfoItemClickListener = new ItemClickListener() {
        @Override
        public void onClick(View v) {
            if (getFragmentManager() != null)
                FragmentUtil.removeFragment(getFragmentManager(), "common_info_list");

            if (v.getId() != R.id.close_textview) {
                checkLoginAndHandleClick(v.getId(), false);
            }
        }
    };
    /**
     * Same flow as commonInfoItemClickListener, but for the subscription dialog, whose own login
     * check lets the low-price flight item through without login.
     */
    private ItemClickListener subscriptionItemClickListener = new ItemClickListener() {
        @Override
        public void onClick(View view) {
            if (getFragmentManager() != null) {
                FragmentUtil.removeFragment(getFragmentManager(), "subscription_list");
            }

            if (view.getId() != R.id.close_textview) {
                checkLoginAndHandleSubscriptionClick(view.getId(), false);
            }
        }
    };
    /**
     * Shows msg.obj as text through showShareContent; a null message or a null obj is ignored.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if ((msg != null) && (msg.obj != null)) {
                showShareContent(msg.obj.toString());
            }
        }
    };

    /**
     * Sums the byte lengths of all files under the path, recursing into subdirectories. An empty
     * path or a missing directory gives 0, and a directory whose listFiles returns null adds
     * nothing.
     */
    private long getDirectorySize(String dirPath){
        long result = 0;
        if (!TextUtils.isEmpty(dirPath)){
            File dir = new File(dirPath);
            if (dir.exists()){
                File[] files = dir.listFiles();
                for (int i= 0; files != null && i < files.length; i++) {
                    if (files[i].exists()){
                        if (files[i].isFile()){
                            result = result + files[i].length();
                        } else if (files[i].isDirectory()){
                            result = result + getDirectorySize(files[i].getAbsolutePath());
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Standard fragment factory: the arguments go through setArguments, so they survive the
     * fragment being recreated.
     */
    public static SettingFragmentV2 newInstance(Bundle args) {
        SettingFragmentV2 settingFragment = new SettingFragmentV2();
        settingFragment.setArguments(args);
        return settingFragment;
    }

    @Override
    public String getTagName() {
        // Tag under which this fragment is identified.
        return "SettingFragmentV2s";
    }

    /**
     * True only when the host is a CtripBaseActivityV2; callers check it before casting
     * getActivity() to that type or building dialogs that need it.
     */
    private boolean isCtripActivity() {
        if ((getActivity() != null) && ((getActivity() instanceof CtripBaseActivityV2))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the size on every resume, so the label reflects cache written while the page
        // was hidden and is restored after a clean.
        cleanCacheButton.setText(String.format(getResourceString(R.string.clean_cache), getCacheSize()));

        // getCacheSize returns "0" only when neither directory has any bytes, so the button is
        // greyed out and disabled only when there is nothing to clean.
        if ("0".equals(getCacheSize())) {
            cleanCacheButton.setEnabled(false);
            cleanCacheButton.setTextColor(Color.parseColor("#999999"));
        } else {
            cleanCacheButton.setEnabled(true);
            cleanCacheButton.setTextColor(Color.parseColor("#099fde"));
        }
    }

    /**
     * Reports the combined size of the external cache directory and the app's private "database"
     * directory in MB, formatted with two decimals.
     */
    final String getCacheSize() {
        //缓存大小
        String cacheSizeS = "0";
        String path = Environment.getExternalStorageDirectory().getPath() + "/CtripUnicom/cache";
        CtripBaseApplication ins = CtripBaseApplication.getInstance();
        String path_database = ins.getDir("database", Context.MODE_PRIVATE).getPath();
        if (getDirectorySize(path) > 0 || getDirectorySize(path_database) > 0) {
            // The long byte total is divided by 1024 twice in integer math before 0.01 is added.
            // For example, 3,500,000 bytes gives 3417, then 3, then 3.01, shown as "3.01".
            // Anything under 1 MB but above zero shows "0.01".
            cacheSizeS = String.format("%.2f", new Object[]{Double.valueOf((getDirectorySize(path) + getDirectorySize(path_database)) / 1024 / 1024 + 0.01D)});
        }
        return cacheSizeS;
    }

    /**
     * Empties the external cache directory, then sends message 0 to the handler, which is what
     * triggers the UI refresh in onPositiveBtnClick.
     */
    private void cleanExternalCache(Handler handler) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/CtripUnicom/cache";
        deleteDirectoryContents(path);
        handler.sendEmptyMessage(0);
    }

    /**
     * Removes every file and subdirectory below the path but leaves the directory itself in place,
     * so later writes into it still have their folder.
     */
    private void deleteDirectoryContents(String cache_dir_path) {
        File cache_dir = new File(cache_dir_path);

        if (cache_dir.exists()){
            File[] files = cache_dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].exists() && files[i].isFile()) {
                    files[i].delete();
                } else if (files[i].exists() && files[i].isDirectory()) {
                    // Children are removed first, because File.delete removes a directory only
                    // when it is empty.
                    deleteDirectoryContents(files[i].getAbsolutePath());
                    files[i].delete();
                }
            }
        }
    }

    /**
     * Runs on a new thread so that the file I/O stays off the main thread. The handler is
     * signalled from inside cleanExternalCache, which happens before the database directory and
     * the invoice records are cleared.
     */
    private void clearCacheInBackground(final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CtripBaseApplication.getInstance().getResources();

                CacheCleaner.clearAll();

                cleanExternalCache(handler);
                String path = CtripBaseApplication.getInstance().getDir("database", Context.MODE_PRIVATE).getPath();
                deleteDirectoryContents(path);
                InvoiceRecordUtil.getInstance().clean();
            }
        }).start();
    }

    /**
     * Appends text and applies every given span to exactly the appended range, with flags 0. For
     * example, on a builder holding "Save\n" (5 chars), appending "mark" (4 chars) puts each span
     * on 5..9. An empty span list only appends.
     */
    private void appendSpannedText(SpannableStringBuilder builder, String text, Object... spans) {
        builder.append(text);
        int j = spans.length;
        for (int i = 0; ; i++) {
            if (i >= j) {
                return;
            }

            Object span = spans[i];
            // The start is computed from the builder's length after the append, so earlier text in
            // the builder keeps its own styling.
            builder.setSpan(span, builder.length() - text.length(), builder.length(), 0);
        }
    }

    /**
     * A member login handles the click at once. Otherwise the id is stored and either a progress
     * dialog is shown while auto login runs, or the login flow starts with tag "action_login",
     * whose result comes back through onDialogResult.
     */
    private void checkLoginAndHandleClick(int infoBarId, boolean showMember) {
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            handleInfoBarClick(infoBarId);
        } else {
            // The clicked id is kept so that the login result can replay it.
            this.pendingInfoBarId = infoBarId;
            if (!AppConfigUtil.isAutoLoginDone()) {
                // This dialog cannot be cancelled by the user; autoLoginListener removes it by its
                // "auto_login_process" tag once the login state changes.
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "auto_login_process");
                ctripDialogExchangeModelBuilder.setBussinessCancleable(false).setDialogContext(CtripBaseApplication.getInstance().getResources().getString(R.string.myctrip_tip_logining));
                DialogHelper2.showDialogFragment(getFragmentManager(), ctripDialogExchangeModelBuilder.creat(), this, null);
            } else if (isCtripActivity()) {
                // The "action_login" tag must match the one onDialogResult filters on, or the
                // stored click is not replayed.
                CtripLoginModel.LoginModelBuilder loginModelBuilder = new CtripLoginModel.LoginModelBuilder(3, "action_login");
                loginModelBuilder.setShowMemberOrNot(showMember);
                LoginHelper.goLogin(loginModelBuilder.creat(), (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Same flow as checkLoginAndHandleClick, with one id exempted from the login requirement.
     */
    final void checkLoginAndHandleSubscriptionClick(int infoBarId, boolean showMember) {
        // the low-price flight subscription opens without a member login
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin
                && infoBarId != R.id.lowflight_sub_infobar) {
            this.pendingInfoBarId = infoBarId;
            if (!AppConfigUtil.isAutoLoginDone()) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "auto_login_process");
                ctripDialogExchangeModelBuilder.setBussinessCancleable(false).setDialogContext(CtripBaseApplication.getInstance().getResources().getString(R.string.myctrip_tip_logining));
                DialogHelper2.showDialogFragment(getFragmentManager(), ctripDialogExchangeModelBuilder.creat(), this, null);
            } else if (isCtripActivity()) {
                CtripLoginModel.LoginModelBuilder loginModelBuilder = new CtripLoginModel.LoginModelBuilder(3, "action_login");
                loginModelBuilder.setShowMemberOrNot(showMember);
                LoginHelper.goLogin(loginModelBuilder.creat(), (CtripBaseActivityV2) getActivity());
            }
        } else {
            handleInfoBarClick(infoBarId);
        }
    }

    private void showPassengerList() {
        Bundle args = new Bundle();
        PersonListForUserInfo passengerList = PersonListForUserInfo.newInstance(args);
        // Setting this fragment as the target lets the passenger list reach it through
        // getTargetFragment, including getPersonCallBackByTag.
        passengerList.setTargetFragment(this, 0);
        if (getFragmentManager() != null) {
            FragmentUtil.showFragment(getFragmentManager(), passengerList, passengerList.getTagName());
        }
    }

    /** The passenger list opened here checks and confirms each passenger as the account page does. */
    @Override
    public PersonVerifier getPersonCallBackByTag(String tag) {
        // The tag is ignored; every caller gets the same static verifier from
        // MyCtripHomeFragmentV2.
        return MyCtripHomeFragmentV2.personCallback;
    }

    private void showAddressList() {
        // The list opens with a new, empty address model.
        CustomerAddressItemModel addressItem = new CustomerAddressItemModel();
        AddressListForUserInfo addressList = new AddressListForUserInfo(addressItem);
        if (getFragmentManager() != null) {
            FragmentUtil.showFragment(getFragmentManager(), addressList, addressList.getTagName());
        }
    }

    /**
     * Opens the invoice page as an H5 page chosen by its my-ctrip URL type.
     */
    private void openInvoicePage() {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.modelType = 5;
        builder.myCtripActionType = eH5MyCtripURLType.H5MyCtripURLType_Invoice;
        H5JumpUtil.openH5Page(getActivity(), builder.creator());
    }

    private void openEmailSubscription() {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.setTitle(getString(R.string.myctrip_home_email_sub));
        builder.modelType = 5;
        builder.myCtripActionType = eH5MyCtripURLType.H5MyCtripURLType_MailSub;
        H5JumpUtil.openH5Page(getActivity(), builder.creator());
    }

    private void openTourSubscription() {
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.setTitle("");
        builder.modelType = 5;
        builder.myCtripActionType = eH5MyCtripURLType.H5MyCtripURLType_TOUR_SUBSCRIPTION_LIST;
        H5JumpUtil.openH5Page(getActivity(), builder.creator());
    }

    /**
     * Opens the page for one info bar id after logging its action code. Ids without a case,
     * including the -1 default of pendingInfoBarId, do nothing.
     */
    public void handleInfoBarClick(int infoBarId) {
        switch (infoBarId) {
            case R.id.passenger_infobar:
                CtripActionLogUtil.logCode("c_passenger");
                showPassengerList();
                break;
            case R.id.address_infobar:
                CtripActionLogUtil.logCode("c_address");
                showAddressList();
                break;
            case R.id.invoice_infobar:
                CtripActionLogUtil.logCode("c_invoice_title");
                startActivity(new Intent(getActivity(), InvoiceTitleListActivity.class));
                break;
            case R.id.myinvoice_infobar:
                CtripActionLogUtil.logCode("c_my_invoice");
                openInvoicePage();
                break;
            case R.id.email_sub_infobar:
                CtripActionLogUtil.logCode("c_my_subscribe_mail");
                openEmailSubscription();
                break;
            case R.id.lowflight_sub_infobar:
                CtripActionLogUtil.logCode("c_low_price_subscription");
                // When push clearing is enabled, a clear request is sent and any earlier
                // "push_num" session is cancelled with its token first. The flight page below
                // opens either way.
                if (BusinessConfig.isPushClearEnabled) {
                    SenderResultModel senderResultModel = LoadSender.getInstance().sendPushMessageClear(8, 4, null, 8);
                    cancelOtherSession("push_num", senderResultModel.getToken());
                    BusinessDialogHelper.sendBusiness(new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel).build(),
                            this, null);
                }
                String url = FlightH5UrlBuilder.buildH5Url(4, null);
                H5JumpUtil.openH5Url(this.getActivity(), url);
                break;
            case R.id.tour_bar:
                CtripActionLogUtil.logCode("c_tour_subscription");
                openTourSubscription();
                break;
        }
    }

    /**
     * Replays the click stored by the login checks.
     */
    public void onDialogResult(int resultCode, String tag) {
        // Only results tagged "action_login" are handled. That is the tag the common-info and
        // subscription logins use.
        if ((TextUtils.isEmpty(tag)) || (!"action_login".equals(tag))) {
            return;
        }

        // Result codes 1, 2 and 3 all replay the stored bar id; any other code drops it without
        // action.
        switch (resultCode) {
            default:
                return;
            case 3:
            case 2:
                handleInfoBarClick(this.pendingInfoBarId);
                return;

            case 1:
                handleInfoBarClick(this.pendingInfoBarId);
                return;
        }
    }

    /**
     * Supplies the content of the custom dialogs opened by showCommonInfoList and
     * showSubscriptionList. It returns null for an empty or unknown tag, or when the matching list
     * has not been built yet.
     */
    @Override
    public View getCustomerView(String dialogTag) {
        MyCtripBaseListView view = null;
        if (StringUtil.emptyOrNull(dialogTag)) {
            return view;
        }

        if (("subscription_list".equals(dialogTag)) && (this.subscriptionListView != null)) {
            view = this.subscriptionListView;
        } else if (("common_info_list".equals(dialogTag)) && (this.commonInfoListView != null)) {
            view = this.commonInfoListView;
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped, so a double tap cannot open two dialogs.
        if(ClickUtil.isFastDoubleClick()){return;}
        switch (view.getId()) {
            case R.id.common_infobar:
                CtripActionLogUtil.logCode("c_common_info");
                showCommonInfoList();
                break;
            case R.id.setting_clean_cache:
                CtripActionLogUtil.logCode("c_clean_cache");
                showCleanCacheDialog();
                break;
            case R.id.subscription_msginfobar:
                CtripActionLogUtil.logCode("c_my_subscribe");
                showSubscriptionList();
                break;
            case R.id.set_ip_btn:
                if (getFragmentManager() != null) {
                    SettingCtripIpFragment settingCtripIpFragment = new SettingCtripIpFragment();
                    // The IP settings fragment is added into this fragment's own container id. The
                    // button is set to GONE in onCreateView, so this path is reached only if that
                    // changes.
                    FragmentUtil.addFragment(getFragmentManager(), settingCtripIpFragment, getId(), "SettingCtripIpFragment");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is needed only while auto login is still pending, because it exists to
        // close the progress dialog shown during that time.
        if (!AppConfigUtil.isAutoLoginDone()) {
            AppConfigUtil.addLoginStateListener(this.autoLoginListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String tmp;
        PageCode = "myctrip_setconfig";
        // Inflated without a parent; the fragment framework attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_setting_layout_v2, null);
        this.pushLineView = view.findViewById(R.id.push_line);
        this.pushOptionView = view.findViewById(R.id.setting_push_option);
        Button set_ip_btn = (Button) view.findViewById(R.id.set_ip_btn);
        set_ip_btn.setVisibility(View.GONE);
        commonInfoBar = (CtripCommonInfoBar) view.findViewById(R.id.common_infobar);
        commonInfoBar.setValueGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL, DensityUtil.dipToPixel(10.0f));
        this.subscriptionInfoBar = (CtripCommonInfoBar) view.findViewById(R.id.subscription_msginfobar);
        this.subscriptionInfoBar.setValueGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL, DensityUtil.dipToPixel(10.0F));
        this.cleanCacheButton = (Button) view.findViewById(R.id.setting_clean_cache);
        CtripSettingSwitchBar saveFlowBar = ((CtripSettingSwitchBar) view.findViewById(R.id.save_flow));
        // label height for the two-line title and mark
        int labelHeight = DensityUtil.dipToPixel(15.0F) + (DensityUtil.dipToPixel(6.0F) * 2 + DensityUtil.dipToPixel(13.0F));
        saveFlowBar.getmLabelText().getLayoutParams().height = labelHeight;
        saveFlowBar.getmLabelText().setLineSpacing(DensityUtil.dipToPixel(6.0F), 1.0F);
        // Both spans are reused for all three labels: the second line is 13 dip in the hint
        // colour.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.ui_edit_hint));
        SpannableStringBuilder saveFlowLabel = new SpannableStringBuilder(saveFlowBar.getmLabelText().getText().toString() + "\n");
        appendSpannedText(saveFlowLabel, getResources().getString(R.string.myctrip_save_flow_mark), new Object[]{absoluteSizeSpan, foregroundColorSpan});
        saveFlowBar.getmLabelText().setText(saveFlowLabel);

        CtripSettingSwitchBar zeroFlowBar = ((CtripSettingSwitchBar) view.findViewById(R.id.zero_flow));
        zeroFlowBar.getmLabelText().getLayoutParams().height = labelHeight;
        zeroFlowBar.getmLabelText().setLineSpacing(DensityUtil.dipToPixel(6.0F), 1.0F);
        SpannableStringBuilder zeroFlowLabel = new SpannableStringBuilder(zeroFlowBar.getmLabelText().getText().toString() + "\n");
        appendSpannedText(zeroFlowLabel, getResources().getString(R.string.myctrip_zero_flow_mark), new Object[]{absoluteSizeSpan, foregroundColorSpan});
        zeroFlowBar.getmLabelText().setText(zeroFlowLabel);

        CtripSettingSwitchBar pushNoticeBar = ((CtripSettingSwitchBar) view.findViewById(R.id.setting_push_notice));
        pushNoticeBar.getmLabelText().getLayoutParams().height = labelHeight;
        pushNoticeBar.getmLabelText().setLineSpacing(DensityUtil.dipToPixel(6.0F), 1.0F);
        SpannableStringBuilder pushNoticeLabel = new SpannableStringBuilder(pushNoticeBar.getmLabelText().getText().toString() + "\n");
        appendSpannedText(pushNoticeLabel, getResources().getString(R.string.myctrip_push_notice_mark), new Object[]{absoluteSizeSpan, foregroundColorSpan});
        pushNoticeBar.getmLabelText().setText(pushNoticeLabel);

        CtripSettingSwitchBar noticeVoiceBar = ((CtripSettingSwitchBar) view.findViewById(R.id.setting_notice_voice));
        CtripSettingSwitchBar noticeShakeBar = ((CtripSettingSwitchBar) view.findViewById(R.id.setting_notice_shake));
        // Created here and not earlier, so it is ready before the listener that writes through it
        // is attached below.
        if (this.settingUtil == null) {
            this.settingUtil = SettingsStore.getInstance();
        }

        // The two hotel keys are copied from the database into SettingsStore only when the store
        // has no value, so an existing value is kept.
        if (TextUtils.isEmpty(this.settingUtil.get(DatabaseAccess.settingIsDisplayHotelPic))) {
            String displayHotelPic = DatabaseAccess.getUserSetting(DatabaseAccess.settingIsDisplayHotelPic);
            this.settingUtil.put(DatabaseAccess.settingIsDisplayHotelPic, displayHotelPic);
        }

        if (TextUtils.isEmpty(this.settingUtil.get(DatabaseAccess.settingEnableHotelShake))) {
            String enableHotelShake = DatabaseAccess.getUserSetting(DatabaseAccess.settingEnableHotelShake);
            this.settingUtil.put(DatabaseAccess.settingEnableHotelShake, enableHotelShake);
        }

        // Each switch starts on only when its stored value is exactly "T"; a missing or other
        // value shows it as off.
        tmp = DatabaseAccess.getUserSetting("USER_SETTING_SAVE_FLOW_IS_OPEN");
        saveFlowBar.setSwitchChecked("T".equals(tmp));
        zeroFlowBar.setSwitchChecked("T".equals(DatabaseAccess.getUserSetting("USER_SETTIN_ZERO_DELIVERY_IS_OPEN")));
        boolean bool = "T".equals(DatabaseAccess.getUserSetting(DatabaseAccess.optionPushOpen));
        pushNoticeBar.setSwitchChecked(bool);
        // Called directly because no listener is attached yet, so setting the push switch does not
        // update the option rows by itself.
        updatePushOptionVisibility(bool);
        if ("T".equals(DatabaseAccess.getUserSetting(DatabaseAccess.msgEnableSoundNotify))) {
            noticeVoiceBar.setSwitchChecked(true);
        } else {
            noticeVoiceBar.setSwitchChecked(false);
        }
        if ("T".equals(DatabaseAccess.getUserSetting(DatabaseAccess.msgEnableVibrateNotify))) {
            noticeShakeBar.setSwitchChecked(true);
        } else {
            noticeShakeBar.setSwitchChecked(false);
        }
        commonInfoBar.setOnClickListener(this);
        this.subscriptionInfoBar.setOnClickListener(this);
        this.cleanCacheButton.setOnClickListener(this);
        // The change listeners are attached after the initial states are set, so restoring the
        // stored values does not write them back or log any action codes.
        saveFlowBar.setOnCheckdChangeListener(this.switchChangeListener);
        zeroFlowBar.setOnCheckdChangeListener(this.switchChangeListener);
        pushNoticeBar.setOnCheckdChangeListener(this.switchChangeListener);
        noticeVoiceBar.setOnCheckdChangeListener(this.switchChangeListener);
        noticeShakeBar.setOnCheckdChangeListener(this.switchChangeListener);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed unconditionally, which covers the case where onCreate registered it.
        AppConfigUtil.removeLoginStateListener(this.autoLoginListener);
    }

    @Override
    public void onNegtiveBtnClick(String dialogTag) {
        if (dialogTag.equalsIgnoreCase("clean_cache")) {
        }
    }

    @Override
    public void onPositiveBtnClick(String dialogTag) {
        if ((!StringUtil.emptyOrNull(dialogTag)) && (dialogTag.equalsIgnoreCase("clean_cache"))) {
            // The button shows a cleaning label and is disabled for the duration. After the clean,
            // only onResume enables it again.
            this.cleanCacheButton.setText(getResourceString(R.string.cleaning_cache));
            this.cleanCacheButton.setTextColor(Color.parseColor("#999999"));

            cleanCacheButton.setEnabled(false);
            // The Handler is created on the main thread, so handleMessage runs there and can touch
            // the views even though the signal comes from the worker thread.
            clearCacheInBackground(new Handler() {
                @Override
                public void handleMessage(Message message) {
                    if (getFragmentManager() != null) {
                        FragmentUtil.removeFragment(getFragmentManager(), "clean_cache_process");
                    }
                    // The fragment may have been detached while cleaning ran, so the toast and the
                    // label refresh are skipped without an activity.
                    if (getActivity() != null) {
                        ToastUtil.show(getResourceString(R.string.myctrip_clean_cache_success));
                        cleanCacheButton.setText(String.format(getResourceString(R.string.clean_cache), new Object[]{getCacheSize()}));
                    }
                    super.handleMessage(message);
                }
            });
        }
    }

    /**
     * Returns "" when resources are unavailable or the id is negative, so callers can format the
     * result without a null check.
     */
    private String getResourceString(int resId) {
        String fallback = "";
        Resources res = getResources();
        if ((res == null) || (resId < 0)) {
            return fallback;
        }

        return res.getString(resId);
    }

    private void showCleanCacheDialog() {
        Resources res = CtripBaseApplication.getInstance().getResources();
        if (res != null) {
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "clean_cache");
            // An EXCUTE dialog tagged "clean_cache" that quotes the current size; its positive
            // button arrives at onPositiveBtnClick.
            ctripDialogExchangeModelBuilder.setDialogTitle(res.getString(R.string.title_alert)).setDialogContext(String.format(res.getString(R.string.clean_cache_attention), getCacheSize())).setPostiveText(res.getString(R.string.ok)).setNegativeText(res.getString(R.string.cancel)).setBackable(true).setSpaceable(false);
            showDialogBuilder(ctripDialogExchangeModelBuilder);
        }
    }

    /**
     * The list view is stored before the dialog is shown, because the "common_info_list" dialog
     * pulls it back through getCustomerView.
     */
    private void showCommonInfoList() {
        if (isCtripActivity()) {
            this.commonInfoListView = new MyCtripCommonInfoListView(getActivity());
            // MATCH_PARENT width, WRAP_CONTENT height, centred (17 is Gravity.CENTER).
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2, 17);

            this.commonInfoListView.setLayoutParams(layoutParams);
            this.commonInfoListView.setOnItemClickListener(this.commonInfoItemClickListener);
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "common_info_list");
            ctripDialogExchangeModelBuilder.setHasTitle(false);
            showDialogModel(ctripDialogExchangeModelBuilder.creat());
        }
    }

    private void showSubscriptionList() {
        if (isCtripActivity()) {
            this.subscriptionListView = new MyCtripSubscriptionListView(getActivity());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2, 17);
            this.subscriptionListView.setLayoutParams(layoutParams);
            this.subscriptionListView.setOnItemClickListener(this.subscriptionItemClickListener);
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "subscription_list");
            ctripDialogExchangeModelBuilder.setHasTitle(false);
            showDialogModel(ctripDialogExchangeModelBuilder.creat());
        }
    }

    /**
     * Passes no activity to the dialog helper, unlike showDialogModel, and skips the dialog when
     * the fragment manager or the builder is null.
     */
    private void showDialogBuilder(CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder) {
        if (getFragmentManager() == null || builder == null) {
            return;
        }
        DialogHelper2.showDialogFragment(getFragmentManager(), builder.creat(), this, null);
    }

    /**
     * Requires a CtripBaseActivityV2 host, because the activity is passed to the dialog helper.
     */
    private void showDialogModel(CtripDialogExchangeModel ctripDialogExchangeModel) {
        if ((isCtripActivity()) && (getFragmentManager() != null)) {
            DialogHelper2.showDialogFragment(getFragmentManager(), ctripDialogExchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    final void showShareContent(String shareContent) {
        // The resource text and the share content are joined by a newline, which is why endIndex
        // below adds 1.
        String fullText = getString(R.string.setting_share_content) + "\n" + shareContent;
        SpannableString spannableString = new SpannableString(fullText);
        int splitIndex = getString(R.string.setting_share_content).length();
        // Worked example: if the setting_share_content string has 5 chars and shareContent is
        // "abc", then splitIndex = 5 and endIndex = 5 + 3 + 1 = 9, which is the full string length. The
        // grey and size spans cover the newline plus the appended content, and the dark colour
        // covers only the leading resource text.
        int endIndex = splitIndex + shareContent.length() + 1; //additional 1 for '\n'

        // Text inserted at either edge of these spans is not styled.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), splitIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), splitIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), splitIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the leading resource text, from 0 to splitIndex, gets the dark colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#515c68")), 0, splitIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        shareContentText.setText(spannableString);
        shareSwitchBar.setSubText("", false);
    }

    /**
     * The push option rows and the separator line are shown in turn: options visible and line
     * hidden when push is on, and the reverse when off. A view missing from the layout is skipped.
     */
    private void updatePushOptionVisibility(boolean isPushOpen) {
        if (pushOptionView != null) {
            pushOptionView.setVisibility(isPushOpen ? View.VISIBLE : View.GONE);
        }
        if (pushLineView != null) {
            pushLineView.setVisibility(isPushOpen ? View.GONE : View.VISIBLE);
        }
    }
}
