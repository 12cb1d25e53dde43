/*
 * Implements the Weibo SDK's auth listener for UserInfoFragmentV2. It uses the fragment's
 * messageHandler and shareAuthSwitch directly, so both must be set for as long as authorization
 * runs. On success every returned value is saved to the user settings before the user name is
 * posted.
 */
package ctrip.android.view.myctrip.fragment;

import android.os.Bundle;
import android.os.Message;

import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboException;

import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.business.database.DatabaseAccess;

/**
 * Answer of the Weibo authorization started by the profile's share switch: on success the token,
 * the account and the bound flag "T" are stored and the account is shown through the fragment's
 * messageHandler; a cancel or an error puts the switch back off.
 */
public class ShareAuthCallback implements WeiboAuthListener {
    final UserInfoFragmentV2 fragment;

    public ShareAuthCallback(UserInfoFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Bundle values) {
        String userName = values.getString("userName");
        // Values are stored as the strings the SDK returned, with no parsing.
        DatabaseAccess.saveUserSetting(DatabaseAccess.settingWeiboAccessToken, values.getString("access_token"));
        DatabaseAccess.saveUserSetting(DatabaseAccess.settingWeiboExpiresIn, values.getString("expires_in"));
        DatabaseAccess.saveUserSetting(DatabaseAccess.settingWeiboUid, values.getString("uid"));
        DatabaseAccess.saveUserSetting(DatabaseAccess.settingWeiboUsername, userName);
        DatabaseAccess.saveUserSetting(DatabaseAccess.settingBindToWeibo, "T");
        // The message carries only the user name in obj; the handler shows it on its own thread.
        Message msg = fragment.messageHandler.obtainMessage();
        msg.obj = userName;
        msg.sendToTarget();
    }

    @Override
    public void onCancel() {
        fragment.shareAuthSwitch.setSwitchChecked(false);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // getString needs an attached fragment, so the toast is skipped when it has detached.
        if (fragment.getActivity() != null) {
            ToastUtil.show(fragment.getString(R.string.weibo_login_error));
        }
        // The switch is turned back off whether or not the toast was shown.
        fragment.shareAuthSwitch.setSwitchChecked(false);
    }
}
