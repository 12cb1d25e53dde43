package ctrip.android.view.myctrip;

import android.util.Log;
import android.view.View;

import ctrip.android.unicom.R;

class AccountBindActivity$1 implements View.OnClickListener {

    AccountBindActivity$1(AccountBindActivity accountBindActivity) {
        activity = accountBindActivity;
    }

    public void onClick(View v) {

        // Only the bind button is handled. Clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.account_bind_button: {
                String accountName = activity.accountInfoBar.getEditorText();
                String password = activity.passwordInfoBar.getEditorText();
                Log.d("tag", "userId:" + accountName);
                // Empty-field checks happen inside validateAndBind, not here.
                activity.validateAndBind(accountName, password);
                break;
            }

            default:
                break;
        }
    }

    final AccountBindActivity activity;
}
