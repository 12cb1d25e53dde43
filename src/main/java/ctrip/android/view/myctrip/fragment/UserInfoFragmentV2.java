/*
 * Shows the signed-in user's account profile and lets each field be changed, reading every value
 * from the session's UserInfoViewModel and re-reading it on resume, when the fragment is shown
 * again and after a successful business call. Field edits either open a sub-fragment or H5 page,
 * or submit an edited clone() of the session model through submitUserInfo. Every dialog is
 * identified by a tag string; the same tags come back through onPositiveBtnClick,
 * onNegtiveBtnClick and getCustomerView, so a tag must match in both places. Two async flows share
 * fields: avatar pick, scale, save and upload (avatarFile, avatarBitmap), and the member-upgrade
 * check and commit (upgradePending, upgradeRemark).
 */
package ctrip.android.view.myctrip.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.cache.cleaner.CacheCleaner;
import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.android.view.h5.url.H5MyCtripURL;
import ctrip.android.view.h5.url.H5MyCtripURL.eH5MyCtripURLType;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CallOverlayManager;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripCircleImageView;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.component.widget.wheeldatepicker.DateSetListener;
import ctrip.base.logical.component.widget.wheeldatepicker.WheelDatePickerDialog;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel.H5JumpModelBuilder;
import ctrip.base.logical.picupload.ImagePicker;
import ctrip.base.logical.picupload.ImagePicker.ImageInfo;
import ctrip.base.logical.picupload.PickerCallback;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.PayAppInstallChecker;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.commonality.httpsender.cachebean.MemberGradeUpCacheBean;
import ctrip.sender.commonality.httpsender.system.CtripMemberGradeUpManager;
import ctrip.sender.commonality.httpsender.system.CtripMemberGradeUpManager.CtripMemberGradeUpCheckResultModel;
import ctrip.sender.commonality.httpsender.system.CtripMemberGradeUpManager.CtripMemberGradeUpCommitResultModel;
import ctrip.sender.commonality.httpsender.system.CtripMemberGradeUpManager.MemberUpgradeUpCallBack;
import ctrip.sender.imageupload.HeadImagesSender;
import ctrip.sender.imageupload.ImageUploadCallBack;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 修改用户信息
 */
public class UserInfoFragmentV2 extends UserInfoEditBaseFragment
        implements View.OnClickListener, CustomViewProvider, DialogButtonListener2 {

    /**
     * Dialog tag for the logout confirmation; the click handlers compare against the same literal
     * text rather than this field, so both must change together.
     */
    private final String loginOutTag = "myctrip_login_out";

    CtripTitleView titleView;
    CtripCircleImageView avatarImageView;
    View editAvatarLayout;
    ViewGroup userLevelLayout;
    TextView userLevelTextView;
    ViewGroup upgradeLayout;
    TextView upgradeInfoText;

    /**
     * Value rows for the editable profile fields; each gets this fragment as click listener, and
     * onClick dispatches on the row's view id.
     */
    private CtripCommonInfoBar nicknameBar, userNameBar, genderBar, birthdayBar, mobileBar, emailBar;
    private RelativeLayout weiboLayout;
    private TextView weiboAccountText;
    CtripSettingSwitchBar shareAuthSwitch;
    private Button logoutButton;
    CtripCommonInfoBar vipCardBar;
    /**
     * Share-authorization helper, obtained in onActivityCreated; shareCheckListener dereferences
     * it, so it must be set before the switch can be toggled.
     */
    PayAppInstallChecker authManager;
    /**
     * Notified from onDestroy so the owner can reload whatever it shows from the user info.
     */
    private UserInfoCallback callback;

    // 绑定的手机号
    private String mobileNumber = "";
    // 绑定状态
    private String mobileStatusText = "";
    /**
     * Captured in onCreateView so the upgrade callbacks, which arrive off the UI thread, can call
     * runOnUiThread and build toasts.
     */
    FragmentActivity activity;
    /**
     * 我的携程点击listener
     */
    private TitleViewListener titleClickListener = new TitleViewListener() {
        @Override
        public void onLogoClick(View v) {
            CtripActionLogUtil.logCode("c_back");
        }

        @Override
        public void onButtonClick(View v) {

        }

        @Override
        public void onTitleClick(View v) {
        }
    };

    /**
     * Acts only when the switch disagrees with the stored flag DatabaseAccess.settingBindToWeibo:
     * checked while it is "F" starts authorization, unchecked while it is "T" asks to revoke. When
     * the switch already matches the flag, neither branch runs, which keeps programmatic
     * setSwitchChecked calls from looping back here.
     */
    private OnCheckedChangeListener shareCheckListener = new OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            String isBindToWeibo = DatabaseAccess.getUserSetting(DatabaseAccess.settingBindToWeibo);
            if (isChecked && "F".equals(isBindToWeibo)) {
                // Authorization needs the network; without it a dialog offers a phone call
                // instead, and its negative button turns the switch back off.
                if (NetworkUtil2.isNetworkAvailable()) {
                    authManager.setAuthFlag(false);
                    authManager.authorize(new ShareAuthCallback(UserInfoFragmentV2.this));
                } else {
                    final Resources resources = getResources();
                    if (resources != null) {
                        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
                                CtripDialogType.EXCUTE, "net_UNCONNECT_dialog");
                        builder.setDialogTitle(
                                resources.getString(R.string.commom_error_net_unconnect_title))
                                .setPostiveText(resources.getString(R.string.myctrip_make_call))
                                .setNegativeText(resources.getString(R.string.yes_i_konw))
                                .setDialogContext(
                                        resources.getString(R.string.commom_error_net_unconnect))
                                .setBackable(true).setSpaceable(true);
                        // The dialog helper needs a CtripBaseActivityV2 host and a fragment
                        // manager; if either is missing no dialog appears and the switch stays
                        // checked.
                        if (getActivity() != null
                                && getActivity() instanceof CtripBaseActivityV2
                                && getFragmentManager() != null) {
                            DialogHelper2.showDialogFragment(getFragmentManager(), builder.creat(),
                                    UserInfoFragmentV2.this, (CtripBaseActivityV2) getActivity());
                        }
                    }
                }
            } else if (!isChecked && "T".equals(isBindToWeibo)) {
                showUnauthDialog();
            }
        }
    };

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PageCode is an inherited field set before anything else in the view setup.
        PageCode = "myctrip_myaccount";
        activity = getActivity();
        Bundle args = getArguments();
        // Inflated without a parent, so the layout's root params are not applied against a
        // container.
        View userInfoView = inflater.inflate(
                R.layout.fragment_myctrip_userinfo_v2, null);

        nicknameBar = (CtripCommonInfoBar) userInfoView.findViewById(R.id.nickname_bar);
        // Each value row is right-aligned and vertically centred, with 10dp passed alongside the
        // gravity.
        nicknameBar.setValueGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL, DensityUtil.dipToPixel(10.0F));
        nicknameBar.setOnClickListener(this);

        userNameBar = (CtripCommonInfoBar) userInfoView.findViewById(R.id.username_label);
        userNameBar.setValueGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL, DensityUtil.dipToPixel(10.0F));
        userNameBar.setOnClickListener(this);

        genderBar = (CtripCommonInfoBar) userInfoView.findViewById(R.id.usersex_label);
        genderBar.setValueGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL, DensityUtil.dipToPixel(10.0F));
        genderBar.setOnClickListener(this);

        birthdayBar = (CtripCommonInfoBar) userInfoView.findViewById(R.id.userbirthday_label);
        birthdayBar.setValueGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL, DensityUtil.dipToPixel(10.0F));
        birthdayBar.setOnClickListener(this);

        mobileBar = (CtripCommonInfoBar) userInfoView.findViewById(R.id.usermobilenumber_label);
        mobileBar.setValueGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL, DensityUtil.dipToPixel(10.0F));
        mobileBar.setOnClickListener(this);

        emailBar = (CtripCommonInfoBar) userInfoView.findViewById(R.id.useremail_label);
        emailBar.setValueGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL, DensityUtil.dipToPixel(10.0F));
        emailBar.setOnClickListener(this);


        weiboLayout = (RelativeLayout) userInfoView
                .findViewById(R.id.layout_weibo_account);
        shareAuthSwitch = (CtripSettingSwitchBar) userInfoView
                .findViewById(R.id.setting_share_auth);
        weiboAccountText = (TextView) userInfoView
                .findViewById(R.id.weibo_account);

        // The account row starts hidden; nothing later in this fragment makes it visible again.
        weiboLayout.setVisibility(View.GONE);

        logoutButton = (Button) userInfoView
                .findViewById(R.id.myctrip_loginout_btn);
        logoutButton.setOnClickListener(this);

        TextView editTextView = (TextView) userInfoView
                .findViewById(R.id.user_info_edit);
        editTextView.setOnClickListener(this);

        CtripInfoBar changePswBar = (CtripInfoBar) userInfoView
                .findViewById(R.id.infobar_modify_psw);
        changePswBar.setOnClickListener(this);

        titleView = (CtripTitleView) userInfoView
                .findViewById(R.id.userinfo_titleview);
        titleView.setOnTitleClickListener(titleClickListener);

        // 头像
        avatarImageView = (CtripCircleImageView) userInfoView.findViewById(R.id.user_avatar_imageview);
        // A caller may pass an already-loaded avatar under "user_avatar" so it shows before any
        // upload; without it the layout's default image stays.
        if (args != null) {
            Bitmap avatar = args.getParcelable("user_avatar");
            if (avatar != null) {
                avatarImageView.setImageBitmap(avatar);
            }
        }
        editAvatarLayout = userInfoView.findViewById(R.id.edit_useravatar_layout);
        editAvatarLayout.setOnClickListener(this);

        // 会员等级
        userLevelLayout = (RelativeLayout) userInfoView.findViewById(R.id.userlevel_layout);
        userLevelLayout.setOnClickListener(this);

        // 会员等级文字
        userLevelTextView = (TextView) userInfoView.findViewById(R.id.userlevel_textview);
        // Must run after userLevelTextView is found, because refreshVipGrade writes its text and
        // icon straight into that view.
        refreshVipGrade();

        // 会员升级
        upgradeLayout = (LinearLayout) userInfoView.findViewById(R.id.upgrade_vg);
        upgradeLayout.setOnClickListener(this);
        upgradeInfoText = (TextView) userInfoView.findViewById(R.id.upgrade_info_tv);

        // 是否有会员升级分发
        MemberGradeUpCacheBean memberGradeUpCacheBean = null;
        // An upgrade bean may arrive wrapped in the exchange model under "CtripBaseExchangeModel";
        // only a MemberGradeUpCacheBean instance is taken.
        if (args != null) {
            CtripPageExchangeModel model = args.getParcelable("CtripBaseExchangeModel");
            if (model != null && model.getExchangeData() instanceof MemberGradeUpCacheBean) {
                memberGradeUpCacheBean = (MemberGradeUpCacheBean) model.getExchangeData();
            }
        }
        // Both branches send the same upgrade check, so the server is queried whether or not the
        // bundle brought a bean with a remark.
        if (memberGradeUpCacheBean != null && !TextUtils.isEmpty(memberGradeUpCacheBean.gradeUpRemark)) {
            checkMemberUpgrade();
        } else {
            // 到我的携程去查看是否可以会员升级
            checkMemberUpgrade();
        }

        vipCardBar = (CtripCommonInfoBar) userInfoView.findViewById(R.id.vipcard_bar);
        vipCardBar.setOnClickListener(this);
        return userInfoView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fires on destroy rather than on each save, so the owner hears about changes once when
        // the screen goes away.
        if (callback != null) {
            callback.onUserInfoChanged();
        }
    }

    @Override
    public void onResume() {
        // Refreshes before super.onResume so the rows already hold current session data when the
        // fragment resumes.
        refreshUserInfo();
        super.onResume();
        // Temp files from the last pick are cleared and the picker dropped, so pickAvatar builds a
        // fresh ImagePicker next time.
        if (imagePicker != null) {
            imagePicker.clearTempFiles();
            imagePicker = null;
        }
    }

    // 刷新个人信息
    private void refreshUserInfo() {

        String userID = BusinessController
                .getAttribute(CacheKeyEnum.user_id);

        if (!TextUtils.isEmpty(userID)) {
            // An ID longer than 13 characters is cut to 13 plus "..": a 15-character ID shows as
            // its first 13 characters followed by two dots, on a second title line.
            if (userID.length() > 13) {
                userID = userID.substring(0, 13) + "..";
            }
            userID = "我的帐户\n" + userID;
        } else {
            userID = "我的帐户";
        }
        titleView.setTitleText(userID);

        UserInfoViewModel userInfoViewModel = SessionCache.getInstance()
                .getUserInfoViewModel();

        if (userInfoViewModel != null) {
            String userName = userInfoViewModel.userName;
            if (userName.length() > 11) {
                userName = userName.substring(0, 11) + "...";
            }
            userNameBar.setValueText(userName);

            // 3.显示性别
            switch (userInfoViewModel.gender) {
                case 0:
                    genderBar.setValueText("女");
                    break;
                case 1:
                    genderBar.setValueText("男");
                    break;
                case 2:
                    genderBar.setValueText("");
                    break;
            }

            // 3.显示生日
            if (isValidBirthday(userInfoViewModel.birthday)) {
                birthdayBar.setValueText(DateUtil.formatDate(userInfoViewModel.birthday));
            } else {
                birthdayBar.setValueText("");
            }

            // 4.显示手机号码部分
            mobileNumber = "";
            mobileStatusText = "";
            int extralength = 0;
            // The bound phone takes precedence; the plain mobile number is used only when no bound
            // phone exists, and extralength records which number's length was used.
            if (!userInfoViewModel.bindedMobilePhone.equals("")) {
                mobileNumber = userInfoViewModel.bindedMobilePhone;
                extralength = userInfoViewModel.bindedMobilePhone.length();
                mobileStatusText = getResources().getString(
                        R.string.mobilephone_binded);
            } else if (!userInfoViewModel.mobilephone.equals("")) {
                mobileNumber = userInfoViewModel.mobilephone;
                extralength = userInfoViewModel.mobilephone.length();
                mobileStatusText = getResources().getString(
                        R.string.mobilephone_unbinded);
            }

            // 更改了绑定状态和绑定手机号的ui显示
            if (!mobileStatusText.equals("")) {
                int newHeight = DensityUtil.dipToPixel(5.0F);
                mobileBar.setPadding(mobileBar.getPaddingLeft(), newHeight, mobileBar.getPaddingRight(), newHeight);

                String showText = mobileNumber + "\n" + mobileStatusText;

                SpannableStringBuilder sb = new SpannableStringBuilder(showText);
                // The spans start one past the number (skipping the newline) and cover three
                // characters of the status text: for an 11-digit number they run from 12 to 15.
                sb.setSpan(new ForegroundColorSpan(Color.GRAY), extralength + 1,
                        extralength + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                int size = DensityUtil.dipToPixel(12.0F);
                sb.setSpan(new AbsoluteSizeSpan(size), extralength + 1, extralength + 4,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                mobileBar.setValueText(sb);
            }

            // 5.显示邮箱信息
            String email = userInfoViewModel.email;
            if (email.length() > 11) {
                email = email.substring(0, 11) + "...";
            }
            emailBar.setValueText(email);


            // 8.显示谁可以看到信息
            if ("T".equals(DatabaseAccess
                    .getUserSetting(DatabaseAccess.settingBindToWeibo))) {
                shareAuthSwitch.setSwitchChecked(true);
                showWeiboAccount(DatabaseAccess
                        .getUserSetting(DatabaseAccess.settingWeiboUsername));
            } else {
                shareAuthSwitch.setSwitchChecked(false);
            }
            // Installed after the switch state is set; since that state equals the stored flag,
            // shareCheckListener takes neither branch for it.
            shareAuthSwitch.setOnCheckdChangeListener(shareCheckListener);

            // 8.显示是否可以会员升级
            if (upgradePending) {
                showUpgradeHint(upgradeRemark);
                showIncompleteHints();
            }
        }
    }

    /**
     * Shows the logout text for a member login and the login text otherwise; skipped while
     * detached because getString needs an activity.
     */
    private void refreshLoginButton() {
        if (getActivity() != null) {
            boolean isLogin = ApplicationCache.getInstance()
                    .getLoginStatus() == LoginStatusEnum.MemberLogin;
            logoutButton.setText(isLogin ? getString(R.string.loginout) : getString(R.string.title_login));
        }
    }

    /**
     * 微博取消授权对话框
     */
    final void showUnauthDialog() {
        final Resources resources = getResources();
        if (resources != null) {
            CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
                    CtripDialogType.EXCUTE, "UnAuthConfirm_dialog");
            builder.setDialogTitle(resources.getString(R.string.title_alert))
                    .setPostiveText(resources.getString(R.string.ok))
                    .setNegativeText(resources.getString(R.string.cancel))
                    .setDialogContext(
                            resources.getString(
                                    R.string.setting_share_cancel_content))
                    .setBackable(true).setSpaceable(true);
            if (getActivity() != null
                    && getActivity() instanceof CtripBaseActivityV2
                    && getFragmentManager() != null) {
                DialogHelper2.showDialogFragment(getFragmentManager(), builder.creat(),
                        UserInfoFragmentV2.this, (CtripBaseActivityV2) getActivity());
            }
        }
    }

    /**
     * Builds "prefix\naccount" and styles it by index: the prefix is dark, and the newline plus
     * account are grey with size spans. Example: a 6-character prefix and a 5-character account
     * give connectStart 7 and connectEnd 12, so the grey span covers 6 to 12 and the prefix colour
     * covers 0 to 6.
     */
    private void showWeiboAccount(String account) {
        String uncheck = getString(R.string.setting_share_content) + "\n" + account;
        SpannableString spannableString = new SpannableString(uncheck);
        int connectStart = getString(R.string.setting_share_content).length() + 1;
        int connectEnd = connectStart + account.length();
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), connectStart - 1,
                connectEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                connectStart - 1, connectEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), connectStart - 1,
                connectEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#515c68")), 0,
                connectStart - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        weiboAccountText.setText(spannableString);
        // The switch's own text is blanked because weiboAccountText now carries the prefix and
        // account.
        shareAuthSwitch.setSwitchText("", false);
    }

    /**
     * Created with no looper argument, so it posts to the thread that constructs the fragment; the
     * upload callbacks use it to touch views.
     */
    Handler handler = new Handler();

    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The message object is shown as the bound account name; a message without an object
            // is ignored.
            if (msg != null && msg.obj != null) {
                showWeiboAccount(msg.obj.toString());
            }
        }
    };

    /**
     * 退出登录
     */
    private void showLogoutDialog() {
        // Only a member login gets the confirmation; for any other status the button does nothing
        // here.
        if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin) {
            CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
                    CtripDialogType.EXCUTE, loginOutTag);
            builder.setBackable(true)
                    .setSpaceable(true)
                    .setPostiveText(getStringById(R.string.confirm_loginout))
                    .setNegativeText(getStringById(R.string.click_by_mistake))
                    .setDialogTitle(getStringById(R.string.title_alert))
                    .setDialogContext(getStringById(R.string.loginout_attention));
            showDialog(builder);
        }
    }

    // 清除本地登录授权数据并广播退出登录
    private void performLogout() {
        // Clears in-memory overlay and cache state first, then resets the stored token values, and
        // only then broadcasts the logout action. commit() writes synchronously, so listeners of
        // the broadcast read cleared values. Needs an attached activity for sendBroadcast.
        CallOverlayManager.getInstance().reset();
        CacheCleaner.clean();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                CtripBaseApplication.getInstance().getApplicationContext()).edit();
        editor.putString("access_token", "");
        editor.putLong("access_token_time", 0L);
        editor.putString("refresh_token", "");
        editor.putString("openid", "");
        // expires_in is set back to 7200 rather than zero, while the other token values are
        // emptied or zeroed.
        editor.putLong("expires_in", 7200L);
        editor.putString("access_token", "");
        editor.commit();
        getActivity().sendBroadcast(new Intent("ctrip.android.view.broadcast.action.logout"));
    }

    private PickerCallback imagePickCallback = new PickerCallback() {

        @Override
        public void onCancel() {

        }

        @Override
        public void onPicked(final ArrayList<ImageInfo> result) {

            // Acts only when exactly one image comes back; an empty list, null or several images
            // leave the avatar as it is.
            if (result != null && result.size() == 1) {
                // 缩放头像，然后上传
                final Bitmap src = BitmapFactory.decodeFile(result.get(0).originImagePath);
                if (src != null) {
                    UserInfoViewModel viewModel = SessionCache.getInstance().getUserInfoViewModel();
                    String suffix;
                    if (viewModel != null) {
                        // Each user gets their own folder under CTRIP/avatar on external storage;
                        // without a session model files go straight into the avatar folder.
                        suffix = "/" + viewModel.userID;
                    } else {
                        suffix = "";
                    }
                    String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "CTRIP"
                            + "/" + "avatar" + suffix;
                    File file = new File(dir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The name comes from the current time to the second, so a second pick within
                    // the same second finds the file already present and neither writes nor
                    // uploads.
                    String filename = dir + "/"
                            + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA))
                            + ".jpg";

                    avatarFile = new File(filename);
                    if (!avatarFile.exists()) {
                        try {
                            if (avatarFile.createNewFile()) {
                                OutputStream outputStream = null;
                                try {
                                    // Scaled to exactly 180 by 180 pixels regardless of the
                                    // source's aspect ratio, and kept in avatarBitmap so the
                                    // success callback can show it without decoding again.
                                    avatarBitmap = Bitmap.createScaledBitmap(src, 180, 180, true);
                                    outputStream = new BufferedOutputStream(new FileOutputStream(avatarFile));
                                    // The upload starts only after JPEG compression succeeds; the
                                    // stream is still closed in finally, and an IOException is
                                    // only printed.
                                    if (avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                                        uploadAvatar();
                                    }
                                } finally {
                                    if (outputStream != null) {
                                        outputStream.close();
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    };
    /**
     * Shared between onPicked, uploadAvatar and the upload callbacks: the bitmap is what gets
     * displayed on success, and the file is what gets sent, renamed or deleted.
     */
    Bitmap avatarBitmap;
    File avatarFile;
    private ImagePicker imagePicker;

    private void pickAvatar() {
        if (imagePicker == null) {
            imagePicker = new ImagePicker(getActivity());
        }
        // Passes this fragment's imagePickCallback, whose onPicked does the scaling and upload.
        imagePicker.startPickerActivity(1, 200 * 1024, true, true, imagePickCallback);
    }

    private ImageUploadCallBack uploadCallback = new ImageUploadCallBack() {
        // Runs the UI work on handler because the upload reports from its own thread. The progress
        // dialog is removed first, then the new avatar goes to this view and to the home fragment
        // if one is found by tag.
        @Override
        public boolean doSuccess() {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (getFragmentManager() != null) {
                        FragmentUtil.removeByTag(getFragmentManager(), "upload_image_process");
                    }
                    avatarImageView.setImageBitmap(avatarBitmap);
                    Fragment homeFragment = getFragmentManager().findFragmentByTag("MyCtripHomeFragmentV2");
                    if (homeFragment != null && homeFragment instanceof MyCtripHomeFragmentV2) {
                        ((MyCtripHomeFragmentV2) homeFragment).setAvatarBitmap(avatarBitmap);
                    }

                    List<BasicItemSettingModel> userIconList = SessionCache.getInstance()
                            .getUserInfoViewModel().userIconList;
                    String serverFilename = null;
                    // The server's file name is the last path segment of the first icon entry with
                    // itemType 4; with no such entry, serverFilename stays null and the local file
                    // is left alone.
                    for (BasicItemSettingModel model : userIconList) {
                        if (model.itemType == 4) {
                            serverFilename = Uri.parse(model.itemValue).getLastPathSegment();
                            break;
                        }
                    }

                    if (avatarFile != null && avatarFile.exists()
                            && !TextUtils.isEmpty(serverFilename)) {
                        // After a successful rename every other file in the user's avatar folder
                        // is deleted, leaving only the server-named copy; a failed rename deletes
                        // the local file instead.
                        if (avatarFile.renameTo(new File(avatarFile.getParent() + "/" + serverFilename))) {
                            File[] files = avatarFile.getParentFile().listFiles();
                            for (File f : files) {
                                if (!f.getName().equals(serverFilename)) {
                                    f.delete();
                                }
                            }
                        } else {
                            avatarFile.delete();
                        }
                    }
                }
            });
            return false;
        }

        @Override
        public boolean doFail() {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (getFragmentManager() != null) {
                        FragmentUtil.removeByTag(getFragmentManager(), "upload_image_process");
                    }
                    // The failure dialog is tagged "upload_image_fail": its positive button
                    // retries with the same avatarFile, its negative button deletes that file.
                    showCustomDialog(CtripDialogType.EXCUTE, "upload_image_fail",
                            "", "上传失败", "重试", "取消上传");
                }
            });
            return false;
        }
    };

    @Override
    public void onNegtiveBtnClick(String tag) {
        // An empty tag is ignored. The upload-failure tag is handled here alone, while every other
        // tag also reaches the base class.
        if (StringUtil.isEmpty(tag)) {
            return;
        }
        if ("upload_image_fail".equals(tag)) {
            if (avatarFile != null && avatarFile.exists()) {
                avatarFile.delete();
            }
        } else {
            if (tag.equalsIgnoreCase("myctrip_login_out")) {

            }
            if (tag.equalsIgnoreCase("UnAuthConfirm_dialog")) {
                // Undoes the user's uncheck; the stored flag is still "T", so shareCheckListener
                // takes no branch for this change.
                shareAuthSwitch.setSwitchChecked(true);
            }
            if (tag.equalsIgnoreCase("net_UNCONNECT_dialog")) {
                // Undoes the user's check after the no-network dialog; the flag is still "F", so
                // no authorization starts.
                shareAuthSwitch.setSwitchChecked(false);
            }
            super.onNegtiveBtnClick(tag);
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        if (StringUtil.isEmpty(tag)) {
            return;
        }
        // Retrying reuses avatarFile from the last pick, so it only works while that file still
        // exists.
        if ("upload_image_fail".equals(tag)) {
            uploadAvatar();
        } else {
            // Revoking clears the account text, puts the prompt back as the switch text, empties
            // the stored token and account name, sets the flag to "F" and clears the helper's
            // authorization.
            if (tag.equalsIgnoreCase("UnAuthConfirm_dialog")) {
                weiboAccountText.setText("");
                shareAuthSwitch.setSwitchText(
                        getResources().getString(R.string.setting_share_content),
                        false);
                DatabaseAccess.saveUserSetting(
                        DatabaseAccess.settingWeiboAccessToken, "");
                DatabaseAccess
                        .saveUserSetting(DatabaseAccess.settingWeiboUsername,
                                "");
                DatabaseAccess
                        .saveUserSetting(DatabaseAccess.settingBindToWeibo, "F");
                if (getActivity() != null) {
                    PayAppInstallChecker.getInstance(getActivity()).clearAuth();
                }
            }
            if (tag.equalsIgnoreCase("net_UNCONNECT_dialog")) {
                if (getActivity() != null
                        && getActivity() instanceof CtripBaseActivityV2) {
                    ActivityInterruptor.callPhone(ServicePhoneUtil.getServicePhone(),
                            true, (CtripBaseActivityV2) getActivity());
                }
            }
            // performLogout needs the activity, so it must run before dismissSelf removes this
            // fragment.
            if (tag.equalsIgnoreCase("myctrip_login_out")) {
                performLogout();
                dismissSelf();
            }
            super.onPositiveBtnClick(tag);
        }
    }

    /**
     * Shows a progress dialog that cannot be dismissed by back, tap-outside or business cancel; it
     * stays until one of the upload callbacks removes it by the "upload_image_process" tag. Sends
     * the single avatarFile.
     */
    final void uploadAvatar() {
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
                CtripDialogType.PROGRESS, "upload_image_process");
        builder.setBackable(false);
        builder.setSpaceable(false);
        builder.setBussinessCancleable(false);
        builder.setDialogContext("上传中...");
        DialogHelper2.showDialogFragment(getActivity().getSupportFragmentManager(), builder.creat(), this, null);

        HeadImagesSender sender = HeadImagesSender.getInstance();
        ArrayList<String> sendFiles = new ArrayList<String>(4);
        sendFiles.add(avatarFile.getAbsolutePath());
        sender.sendHeadImages(sendFiles, uploadCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_useravatar_layout: {
                // 头像
                CtripActionLogUtil.logCode("c_headimage");
                pickAvatar();
                break;
            }
            case R.id.nickname_bar: {
                // 修改昵称
                openNicknameEdit();
                break;
            }
            case R.id.userlevel_layout: {
                // 会员等级说明
                CtripActionLogUtil.logCode("c_userinfo_level_intro");
                openMemberHelp();
                break;
            }
            case R.id.upgrade_vg: {
                // 会员升级
                CtripActionLogUtil.logCode("c_userinfo_level_upgrade");
                // With complete info the upgrade is committed at once; otherwise a toast is shown
                // and upgradePending is set so later refreshes keep the missing-field prompts.
                if (isInfoComplete()) {
                    commitMemberUpgrade();
                } else {
                    // 弹出错误提示，并且显示
                    ToastUtil.show(getString(R.string.myctrip_userinfo_upgrade_error1));
                    upgradePending = true;
                    showIncompleteHints();
                }
                break;
            }
            case R.id.user_info_edit: {
                // 跳转到编辑页面
                CtripActionLogUtil.logCode("c_edit");
                // Sub-pages are added into this fragment's own container id and tagged by name, so
                // they stack over this screen.
                UserInfoEditFragment fragment = new UserInfoEditFragment();
                if (getFragmentManager() != null) {
                    FragmentUtil.addFragment(getFragmentManager(), fragment, getId(), "UserInfoEditFragment");
                }
                break;
            }
            case R.id.username_label:
                // 用户名字
                CtripActionLogUtil.logCode("c_name");
                openNameEdit();
                break;
            case R.id.usersex_label:
                // 用户性别
                CtripActionLogUtil.logCode("c_gender");
                showGenderDialog();
                break;
            case R.id.userbirthday_label:
                // 生日
                CtripActionLogUtil.logCode("c_birthday");
                showBirthdayPicker();
                break;
            case R.id.usermobilenumber_label: {
                // 用户手机
                CtripActionLogUtil.logCode("c_bind_phone");
                openBindPhone();
                break;
            }
            case R.id.useremail_label: {
                // 邮箱
                CtripActionLogUtil.logCode("c_email");
                openEmailEdit();
                break;
            }
            case R.id.vipcard_bar: {
                // 三方会员卡
                CtripActionLogUtil.logCode("c_vipcard");
                openThirdPartyMembers();
                break;
            }
            case R.id.infobar_modify_psw: {
                // 修改密码
                CtripActionLogUtil.logCode("c_change_password");
                ModifyPswFragment modifyFrag = new ModifyPswFragment();
                if (getFragmentManager() != null) {
                    FragmentUtil.addFragment(getFragmentManager(), modifyFrag, getId(), "ModifyPswFragment");
                }
                break;
            }

            case R.id.myctrip_loginout_btn:
                // 退出
                CtripActionLogUtil.logCode("c_logout");
                showLogoutDialog();
                break;
            default: {
                break;
            }
        }
    }

    private boolean isCtripActivity() {
        // Dialogs that hand the activity to DialogHelper2 require a CtripBaseActivityV2 host.
        return getActivity() != null && getActivity() instanceof CtripBaseActivityV2;
    }

    private void showDialog(CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder) {
        // Silently does nothing when the host activity, fragment manager or builder is missing.
        if (isCtripActivity() && getFragmentManager() != null && ctripDialogExchangeModelBuilder != null) {
            DialogHelper2.showDialogFragment(getFragmentManager(), ctripDialogExchangeModelBuilder.creat(),
                    UserInfoFragmentV2.this, (CtripBaseActivityV2) getActivity());
        }
    }

    private String getStringById(int resId) {
        Resources resources = getResources();
        // Returns an empty string when resources are unavailable or the id is negative, so dialog
        // builders never receive null text.
        return (resources != null && resId >= 0) ? resources.getString(resId) : "";
    }

    enum UserLevelImageType {
        SMALL, LARGE
    }

    // 普卡－user_ico，黄金－gold_ico，铂金－plat_ico，VIP－vip_ico
    private int getUserLevelImageRes(UserLevelImageType type) {
        // Returns -1 when there is no session model, and for LARGE on any grade other than 10, 20
        // or 30. Example: grade 20 gives the plat icon for either size; grade 0 gives the user
        // icon for SMALL and -1 for LARGE.
        int resId = -1;
        UserInfoViewModel viewModel = SessionCache.getInstance().getUserInfoViewModel();
        if (viewModel != null) {
            switch (viewModel.vipGrade) {
                case 10:
                    resId = type == UserLevelImageType.SMALL
                            ? R.drawable.myctrip_userinfo_level_gold_ico
                            : R.drawable.myctrip_userinfo_update_gold_ico;
                    break;
                case 20:
                    resId = type == UserLevelImageType.SMALL
                            ? R.drawable.myctrip_userinfo_level_plat_ico
                            : R.drawable.myctrip_userinfo_update_plat_ico;
                    break;
                case 30:
                    resId = type == UserLevelImageType.SMALL
                            ? R.drawable.myctrip_userinfo_level_vip_ico
                            : R.drawable.myctrip_userinfo_update_vip_ico;
                    break;
                default:
                    if (type == UserLevelImageType.SMALL) {
                        resId = R.drawable.myctrip_userinfo_level_user_ico;
                    }
                    break;
            }
        }
        return resId;
    }

    /**
     * 生成会员升级成功浮层布局
     */
    private View createUpgradeSuccessView() {
        // Built on demand by getCustomerView for the "upgrade_success" tag; the level area's
        // background must be an AnimationDrawable, and it is started here.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.myctrip_userinfo_upgrade_success_layout, null);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        layoutParams.leftMargin = DensityUtil.dipToPixel(10.0F);
        layoutParams.rightMargin = layoutParams.leftMargin;
        view.setLayoutParams(layoutParams);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.level_vg);
        AnimationDrawable animationDrawable = (AnimationDrawable) layout.getBackground();
        animationDrawable.start();

        TextView tv = (TextView) view.findViewById(R.id.level_tv);
        UserInfoViewModel viewModel = SessionCache.getInstance().getUserInfoViewModel();
        // The session model is read without a null check; this view is reached only after a
        // successful upgrade commit.
        tv.setText(viewModel.vipGradeRemark);

        int resId = getUserLevelImageRes(UserLevelImageType.LARGE);
        // Callers must check for -1 before setImageResource; with -1 the layout's own image stays.
        if (resId != -1) {
            ImageView imageView = (ImageView) view.findViewById(R.id.level_iv);
            imageView.setImageResource(resId);
        }
        // 关闭
        Button close = (Button) view.findViewById(R.id.cancel_btn);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons close the overlay by its tag; the intro button also opens the level
                // help page.
                FragmentUtil.removeByTag(getFragmentManager(), "upgrade_success");
            }
        });
        // 会员等级说明
        Button intro = (Button) view.findViewById(R.id.level_intro_btn);
        intro.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_userinfo_level_intro");
                FragmentUtil.removeByTag(getFragmentManager(), "upgrade_success");
                openMemberHelp();
            }
        });

        return view;
    }

    /**
     * 生成性别选择布局
     */
    private View createGenderView() {
        // Built for the "gender_select" tag and anchored to the bottom with 10dp side and 20dp
        // bottom margins.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.myctrip_userinfo_gende_select_layout, null);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        layoutParams.leftMargin = DensityUtil.dipToPixel(10.0F);
        layoutParams.rightMargin = layoutParams.leftMargin;
        layoutParams.bottomMargin = DensityUtil.dipToPixel(20.0F);
        view.setLayoutParams(layoutParams);


        Button male = (Button) view.findViewById(R.id.male_btn);
        // The tags carry the gender codes genderClickListener reads back: 1 for the male button, 0
        // for the female button, matching refreshUserInfo's switch.
        male.setTag(new Integer(1));
        male.setOnClickListener(genderClickListener);
        Button female = (Button) view.findViewById(R.id.female_btn);
        female.setTag(new Integer(0));
        female.setOnClickListener(genderClickListener);

        Button close = (Button) view.findViewById(R.id.cancel_btn);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtil.removeByTag(getFragmentManager(), "gender_select");
            }
        });

        return view;
    }

    private OnClickListener genderClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is closed before the tag is read. The edit is made on clone() of the
            // session model, and a submit happens only when the chosen code differs from the
            // current one.
            FragmentUtil.removeByTag(getFragmentManager(), "gender_select");
            int selected = (Integer) v.getTag();
            UserInfoViewModel userInfoViewModel = SessionCache.getInstance().getUserInfoViewModel().clone();
            if (selected != userInfoViewModel.gender) {
                userInfoViewModel.gender = selected;
                submitUserInfo(userInfoViewModel);
            }
            // The click is logged even when the gender did not change.
            CtripActionLogUtil.logCode(selected == 0 ? "c_female" : "c_male");
        }
    };

    @Override
    public View getCustomerView(String tag) {
        // Returns null for any tag other than the two custom dialogs this fragment opens.
        View ret = null;
        if ("upgrade_success".equals(tag)) {
            ret = createUpgradeSuccessView();
        } else if ("gender_select".equals(tag)) {
            ret = createGenderView();
        }
        return ret;
    }

    /**
     * 打开绑定手机页面(h5)
     */
    private void openBindPhone() {
        H5JumpModelBuilder builder = new H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = eH5MyCtripURLType.H5MyCtripURLType_bind_mobilephone;
        H5JumpModel model = builder.creator();
        // A bound number opens the page in "modify" mode with no number; otherwise "set" mode is
        // pre-filled with mobileNumber, which may be empty. These static fields are read by the H5
        // page, so they must be set before openH5.
        if (mobileStatusText.equals(getString(R.string.mobilephone_binded))) {
            H5MyCtripURL.bindPhone = "";
            H5MyCtripURL.bindAction = "modify";// 修改
        } else {
            H5MyCtripURL.bindPhone = mobileNumber;
            H5MyCtripURL.bindAction = "set";// 设置
        }
        H5JumpUtil.openH5(getActivity(), model);
    }

    /**
     * 打开邮箱编辑页面
     */
    private void openEmailEdit() {
        FragmentUtil.addFragment(getFragmentManager(), UserInfoEditEmailFragment.newInstance(null), getId(), UserInfoEditEmailFragment.TAG);
    }

    /**
     * 打开性别选择对话框
     */
    private void showGenderDialog() {
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
                CtripDialogType.CUSTOMER, "gender_select");
        // Dialog type CUSTOMER makes the helper ask getCustomerView for the "gender_select" view.
        builder.setBackable(true).setSpaceable(true);
        DialogHelper2.showDialogFragment(getActivity().getSupportFragmentManager(), builder.creat(), this, null);
    }

    /**
     * 打开生日选择page
     */
    private void showBirthdayPicker() {
        UserInfoViewModel viewModel = SessionCache.getInstance().getUserInfoViewModel();
        String oldBirth = viewModel.birthday;
        // Placeholder birthdays are replaced by an empty string, which is both the picker's
        // starting value and the baseline for deciding whether anything changed.
        if (!isValidBirthday(viewModel.birthday)) oldBirth = "";
        Calendar calendar = DateUtil.toCalendar(oldBirth);
        final String initialBirthday = oldBirth;
        WheelDatePickerDialog picker = new WheelDatePickerDialog(getActivity(), calendar, new DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                // 更新Birthday
                String newBirthday = StringUtil.formatDate(year, month, day);
                // Picking the same date submits nothing. The future-date test compares strings, so
                // it relies on both dates sharing one fixed-width digit format in which string
                // order equals date order.
                if (!newBirthday.equals(initialBirthday)) {
                    if (newBirthday.compareToIgnoreCase(DateUtil.getCurrentDate()) > 0) {
                        ToastUtil.show(getString(R.string.error_valid_birthday));
                    } else {
                        UserInfoViewModel userInfoViewModel = SessionCache.getInstance()
                                .getUserInfoViewModel().clone();
                        userInfoViewModel.birthday = newBirthday;
                        submitUserInfo(userInfoViewModel);
                    }
                }
            }
        });
        picker.show();
    }

    private boolean isValidBirthday(String birthday) {
        // Empty, "00010101" and "19000101" count as no birthday; the display, the picker and the
        // completeness check all use this one rule.
        return !TextUtils.isEmpty(birthday)
                && !"00010101".equals(birthday)
                && !"19000101".equals(birthday);
    }

    /**
     * 打开三方会员卡页面-h5
     */
    public void openThirdPartyMembers() {
        H5JumpModelBuilder builder = new H5JumpModelBuilder();
        builder.setTitle("");
        builder.modelType = 5;
        builder.myCtripActionType = eH5MyCtripURLType.H5MyCtripURLType_MYINFO_THIRDPARTMEMBERS;
        H5JumpUtil.openH5(getActivity(), builder.creator());
    }

    /**
     * 统一显示dialog入口
     */
    public void showCustomDialog(CtripDialogType type, String tag,
                                 String title, String message, String positiveText, String negativeText) {
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(type, tag);
        // These dialogs cannot be dismissed by back or tap-outside, so the user must pick one of
        // the two buttons.
        builder.setBackable(false).setSpaceable(false);
        builder.setDialogTitle(title).setDialogContext(message);
        builder.setPostiveText(positiveText);
        builder.setNegativeText(negativeText);
        builder.setGravity(Gravity.CENTER);
        DialogHelper2.showDialogFragment(getActivity().getSupportFragmentManager(),
                builder.creat(), this, null);
    }

    @Override
    public void onBusinessSuccess(String methodID, ResponseModel responseModel, boolean needSave)
    {
        // Every successful business response gets the same save toast and then a full refresh,
        // whatever methodID it carries.
        ToastUtil.show(getString(R.string.myctrip_tip_save_ok));

        refreshUserInfo();
    }

    public void setCallback(UserInfoCallback ucallback) {
        callback = ucallback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Fetched before super.onActivityCreated, and only once while this fragment instance
        // lives.
        if (authManager == null && getActivity() != null) {
            authManager = PayAppInstallChecker.getInstance(getActivity());
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the transition to visible refreshes; the login button text is updated here and
        // nowhere else.
        if (!hidden) {
            //show
            refreshUserInfo();
            refreshLoginButton();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public String getTagName() {
        return "UserInfoFragmentV2";
    }

    final void refreshVipGrade() {
        UserInfoViewModel viewModel = SessionCache.getInstance().getUserInfoViewModel();
        // An empty grade remark keeps the layout's text; the icon is still set from the grade.
        if (viewModel != null && !TextUtils.isEmpty(viewModel.vipGradeRemark)) {
            userLevelTextView.setText(viewModel.vipGradeRemark);
        }
        int resId = getUserLevelImageRes(UserLevelImageType.SMALL);
        if (resId != -1) {
            Drawable drawable = getResources().getDrawable(resId);
            // The icon is bounded to 17dp square with 5dp padding; setCompoundDrawables uses these
            // bounds, which is why they are set first.
            drawable.setBounds(0, 0, DensityUtil.dipToPixel(17.0F), DensityUtil.dipToPixel(17.0F));
            userLevelTextView.setCompoundDrawablePadding(DensityUtil.dipToPixel(5.0F));
            userLevelTextView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    final void openMemberHelp() {
        H5JumpModelBuilder builder = new H5JumpModelBuilder();
        builder.setTitle("");
        builder.modelType = 5;
        builder.myCtripActionType = eH5MyCtripURLType.H5MyCtripURLType_MYINFO_MEMBERGRADEUP_HELP;
        H5JumpUtil.openH5(getActivity(), builder.creator());
    }

    // 会员升级
    boolean upgradePending = false;
    /**
     * The last remark from a positive upgrade check, kept so refreshUserInfo can rebuild the hint
     * later.
     */
    String upgradeRemark = "";

    private MemberUpgradeUpCallBack memberUpgradeCallback = new MemberUpgradeUpCallBack() {
        @Override
        public void memberGradeUpCheck(int status, CtripMemberGradeUpCheckResultModel model) {
            // The hint appears only when the check returns status 0, canUpgrade is set and the
            // remark is non-empty; otherwise the upgrade row keeps its layout visibility.
            if (!isDetached() && status == 0 && model.canUpgrade && !TextUtils.isEmpty(model.upGradeRemark)) {
                upgradeRemark = model.upGradeRemark;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showUpgradeHint(upgradeRemark);
                    }
                });
            }
        }

        @Override
        public void memberGradeUpCommit(final int status, CtripMemberGradeUpCommitResultModel model) {
            // The UI work always goes through runOnUiThread; the progress dialog from
            // commitMemberUpgrade is removed whatever the outcome.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FragmentUtil.removeByTag(getFragmentManager(), "commit_upgrade_process");
                    // On status 0 the pending flag is cleared, the level row is refreshed, the
                    // upgrade row hidden and the success overlay shown; any other status only gets
                    // a toast.
                    if (status == 0) {
                        upgradePending = false;
                        refreshVipGrade();
                        hideUpgradeLayout();
                        showUpgradeSuccessDialog();
                    } else {
                        Toast.makeText(activity, "对不起，您当前无法再升级", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };

    final void showUpgradeHint(String gradeRemark) {
        // With complete info the remark is highlighted inside the sentence, otherwise a prompt to
        // fill in the fields is shown; in both cases the row becomes visible.
        if (isInfoComplete()) {
            final String hintFormat = "您已满足升级为%s的条件";
            String realHint = String.format(hintFormat, gradeRemark);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(realHint);
            // "%s" is the only specifier, so its index in the format is also where the remark
            // starts in the result. Example: it sits at index 7, so a remark of length 3 is styled
            // from 7 to 10.
            int gradeStart = hintFormat.indexOf("%s");
            int gradeRemarkEnd = gradeStart + gradeRemark.length();
            stringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), gradeStart, gradeRemarkEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            stringBuilder.setSpan(new AbsoluteSizeSpan(14, true), gradeStart, gradeRemarkEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            upgradeInfoText.setText(stringBuilder);
        } else {
            upgradeInfoText.setText("请完善以下个人信息后");
        }
        upgradeLayout.setVisibility(View.VISIBLE);
    }

    private void checkMemberUpgrade() {
        CtripMemberGradeUpManager mgr = CtripMemberGradeUpManager.getInstance();
        // The manager is obtained through getInstance and the callback is set before every
        // request, so results go to this fragment's memberUpgradeCallback.
        mgr.setMemberGradeUpCallBack(memberUpgradeCallback);
        mgr.sendCheckMemberGradeUpStatus();
    }

    private void commitMemberUpgrade() {
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
                CtripDialogType.PROGRESS, "commit_upgrade_process");
        builder.setBackable(false).setSpaceable(false);
        builder.setBussinessCancleable(false);
        builder.setDialogContext("升级中...");
        // Shows a progress dialog with back, tap-outside and business cancel all disabled;
        // memberGradeUpCommit removes it by the "commit_upgrade_process" tag.
        DialogHelper2.showDialogFragment(getFragmentManager(), builder.creat(), this, null);

        CtripMemberGradeUpManager mgr = CtripMemberGradeUpManager.getInstance();
        mgr.setMemberGradeUpCallBack(memberUpgradeCallback);
        mgr.sendCommitMemberGradeUp();
    }

    final void hideUpgradeLayout() {
        upgradeLayout.setVisibility(View.GONE);
    }

    final void showUpgradeSuccessDialog() {
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "upgrade_success");
        builder.setBackable(true).setSpaceable(true);
        DialogHelper2.showDialogFragment(getActivity().getSupportFragmentManager(), builder.creat(), this, null);
    }

    private void showIncompleteHints() {
        // isInfoComplete returns true when there is no session model, so the model read below is
        // only reached when one exists.
        if (!isInfoComplete()) {
            UserInfoViewModel model = SessionCache.getInstance().getUserInfoViewModel();
            if (TextUtils.isEmpty(model.userName)) {
                userNameBar.setValueHintText("请填写");
            }
            if (model.gender == 2) {
                genderBar.setValueHintText("请选择");
            }
            // 可以修改生日区域
            if (!isValidBirthday(model.birthday)) {
                birthdayBar.setValueHintText("请选择");
            }

            // The phone and email prompts appear only when all three contact fields are empty,
            // matching the any-one-of-three rule in isInfoComplete.
            if (TextUtils.isEmpty(model.bindedMobilePhone)
                    && TextUtils.isEmpty(model.mobilephone)
                    && TextUtils.isEmpty(model.email)) {
                mobileBar.setValueHintText(getResources().getString(R.string.bind_mobilephone));
                emailBar.setValueHintText("请填写");
            }
        }
    }

    private boolean isInfoComplete() {
        // 姓名，性别，生日，移动电话或电子邮箱
        UserInfoViewModel model = SessionCache.getInstance().getUserInfoViewModel();
        if (model != null) {
            // Complete means a name, a gender code other than 2, a valid birthday, and at least
            // one of bound phone, mobile or email.
            return !TextUtils.isEmpty(model.userName)
                    && model.gender != 2
                    && isValidBirthday(model.birthday)
                    && (!TextUtils.isEmpty(model.bindedMobilePhone)
                    || !TextUtils.isEmpty(model.mobilephone)
                    || !TextUtils.isEmpty(model.email));
        } else {
            // 认为数据没有请求过来
            return true;
        }
    }

    private void openNameEdit() {
        // Adds the name editor into this fragment's container under the editor's own tag.
        FragmentUtil.addFragment(getFragmentManager(), UserInfoEditNameFragment.newInstance(null), getId(), UserInfoEditNameFragment.TAG);
    }

    private void openNicknameEdit() {
        // The account has no nickname of its own: the nickname row edits the user's name.
        FragmentUtil.addFragment(getFragmentManager(), UserInfoEditNameFragment.newInstance(null), getId(), UserInfoEditNameFragment.TAG);
    }
}
