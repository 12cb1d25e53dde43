/*
 * Starts the login activity for a result from any activity, passing the login model's builder as a
 * serializable Bundle extra together with the fixed login request code.
 */
package ctrip.android.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.logical.component.commonview.login.CtripLoginActivity;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;

/**
 * Opens the login page from any activity, also one that is not a framework activity (the boot
 * activity that handles pushes). The login model's builder travels in the extras under
 * "LoginModelBuilder"; the result comes back to the activity's onActivityResult with the login
 * request code.
 */
public class CtripUserManager {

    public static void lmpLogin(CtripLoginModel loginModel, Activity activity) {
        // If either argument is null, nothing is started and no result will arrive.
        if (loginModel == null || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CtripLoginActivity.class);
        Bundle bundle = new Bundle();
        // The builder is passed whole as a Serializable, so everything it holds must serialize for
        // the extras to reach the new activity.
        bundle.putSerializable("LoginModelBuilder", loginModel.loginModelBuilder);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, CtripBaseFragmentV2.LOGIN_REQUEST_CODE);
    }
}
