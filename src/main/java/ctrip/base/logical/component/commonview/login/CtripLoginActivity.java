/*
 * Hosts the login or registration page chosen by a serialized LoginModelBuilder in the launch
 * extras, and finishes once a success callback from the hosted fragment reports true. Each success
 * either opens the model's redirect URI through IntentUriHandlerActivity or returns a result
 * carrying the fragment tag and a callback tag: 1 for register, 2 for member login, 3 for
 * non-member login. The finish override can replace that result with RESULT_CANCELED, and onResume
 * consults the shared login status, so the outcome also depends on ApplicationCache state.
 */
package ctrip.base.logical.component.commonview.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import ctrip.android.activity.callback.LoginCallBack;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.urihandle.IntentUriHandlerActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel.LoginModelBuilder;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;

public class CtripLoginActivity extends ctrip.android.activity.CtripBaseActivityV2 implements LoginCallBack {

    /**
     * 这个类显示登录页面，会员登录成功后结束此页面
     */
    private Uri redirectUri;
    /**
     * Set from the launch model. When true, every success path starts the redirect URI instead of
     * returning a result, and finish leaves the result alone.
     */
    private boolean needUriRedirect;
    /**
     * Tag of the hosted fragment, echoed back in every result so the caller can tell which page
     * answered.
     */
    private String fragmentTag = "";
    
    /**
     * Returns the same member-login result as onMemberLoginSuccess, with callback tag 2, but
     * without the broadcast and without checking the redirect flag.
     */
    private void sendWeixinLoginResult() {
    	Log.d("tag","weixin login call back executed");
    	Intent sendStatus= new Intent();
		sendStatus.putExtra("member result ", true);
		sendStatus.putExtra("login fragment tag", fragmentTag);
    	sendStatus.putExtra("login callback tag", 2);
		setResult(Activity.RESULT_OK, sendStatus);
		finish();
    }
	
    
    @Override
	public void onRegisterSuccess(boolean registResult) {
        // A false result is ignored and the activity stays open; the member and non-member
        // callbacks behave the same way.
        if (registResult) {
            if (needUriRedirect) {
                Intent intent = new Intent(getApplicationContext(), IntentUriHandlerActivity.class);
                intent.setData(redirectUri);
                startActivity(intent);
                finish();
            } else {
    		Intent sendStatus= new Intent();
		sendStatus.putExtra("register result ", registResult);
		sendStatus.putExtra("login fragment tag", fragmentTag);
    	sendStatus.putExtra("login callback tag", 1);
		setResult(Activity.RESULT_OK, sendStatus);
		finish();
            }
        }

    }

    @Override
	public void onMemberLoginSuccess(boolean memberLoginResult) {
    	if(memberLoginResult)
    	{
            if (needUriRedirect) {
                Intent intent = new Intent(getApplicationContext(), IntentUriHandlerActivity.class);
                intent.setData(redirectUri);
                startActivity(intent);
                finish();
            } else {
    		// Only the member-login path broadcasts the login action before returning its result.
    		Intent intent= new Intent("ctrip.android.view.broadcast.action.login");
    		sendBroadcast(intent);
    		Intent sendStatus= new Intent();
			sendStatus.putExtra("member result ", memberLoginResult);
			sendStatus.putExtra("login fragment tag", fragmentTag);
        	sendStatus.putExtra("login callback tag", 2);
			setResult(Activity.RESULT_OK, sendStatus);
			finish();
            }
    	}
	}

    @Override
	public void onNonMemberLogin(boolean nonMemberLoginResult) {
        if (nonMemberLoginResult) {
            if (needUriRedirect) {
                Intent intent = new Intent(getApplicationContext(), IntentUriHandlerActivity.class);
                intent.setData(redirectUri);
                startActivity(intent);
                finish();
            } else {
    		Intent sendStatus= new Intent();
		sendStatus.putExtra("no member result ", nonMemberLoginResult);
		sendStatus.putExtra("login fragment tag", fragmentTag);
    	sendStatus.putExtra("login callback tag", 3);
		setResult(Activity.RESULT_OK, sendStatus);
		finish();
        }
    }
	}

    @Override
    public void finish() {
        // Runs after every setResult above. So while the shared status still reads logged out,
        // even a register or non-member success result is replaced by RESULT_CANCELED with member
        // result false.
        if (needUriRedirect == false && ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.LogOUT) {
            Intent intent = new Intent();
            intent.putExtra("member result ", false);
            setResult(Activity.RESULT_CANCELED, intent);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	Log.i("jdoe", "CtripLoginActivity --> onCreate, taskId = " + getTaskId());
        super.onCreate(savedInstanceState);
        CtripBaseApplication.getInstance().setStartupFlag(false);
        
        Log.d("tag","ctripLoginActivity onCreate  executed");
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // getExtras() can return null even when the intent is non-null, in which case no
            // page is shown.
            LoginModelBuilder loginModelBuilder = bundle != null ? (LoginModelBuilder) bundle.getSerializable("LoginModelBuilder") : null;
            if (loginModelBuilder != null) {
                CtripLoginModel model = loginModelBuilder.creat();
                needUriRedirect = model.isUriRedirect();
                if (needUriRedirect) {
                    redirectUri = model.getRedirectUri();
                }
                fragmentTag = model.getFragmentTag();
                CopyOfLoginBaseFragment loginFragment = null;
                CopyOfRegistBaseFragment registBaseFragment = null;
                // Page types 1 and 5 and any unknown value show the member login page; 2 shows
                // non-member login, 3 user info, and 4 the registration fragment. Each fragment
                // receives the whole extras bundle as its arguments.
                switch (model.getPageType()) {
                case 1:
                    loginFragment = CopyOfLoginFragmentForMember.newInstance(bundle);
                    break;
                case 2:
                    loginFragment = CopyOfLoginFragmentForNotMember.newInstance(bundle);
                    break;
                case 3:
                    loginFragment = CopyOfLoginFragmentForUserInfo.newInstance(bundle);
                    break;
                case 4:
                    registBaseFragment = CopyOfRegistFragmentForCommon.newInstance(bundle);
                    break;
                case 5:
                    loginFragment = CopyOfLoginFragmentForMember.newInstance(bundle);
                    break;
                default:
                    loginFragment = CopyOfLoginFragmentForMember.newInstance(bundle);
                    break;
                }
                // The switch always sets exactly one of the two, so one fragment is installed
                // under the model's tag, which onNewIntent later uses to find it again.
                if (loginFragment != null) {
                    FragmentUtil.initFragment(getSupportFragmentManager(), loginFragment, model.getFragmentTag(), android.R.id.content);
                } else if (registBaseFragment != null) {
                    FragmentUtil.initFragment(getSupportFragmentManager(), registBaseFragment, model.getFragmentTag(), android.R.id.content);
                }
            }
        } else {
            // Reached only when getIntent returns null; the no-extras and no-builder cases leave
            // the activity open without a page.
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("tag","CtripLoginActivity onNewIntent  executed");
        // Handled only when the boolean extra is set and the builder's tag finds the user-info
        // fragment. The uid and password extras are then passed to that fragment and the activity
        // finishes; any other new intent changes nothing.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            boolean isFromMyCtrip = bundle.getBoolean("my_ctrip");
            String uid = bundle.getString("uid");
            String password = bundle.getString("password");
            if (isFromMyCtrip) {
            	LoginModelBuilder loginModelBuilder = (LoginModelBuilder) bundle.getSerializable("LoginModelBuilder");
                if (loginModelBuilder != null) {
                	Log.d("tag","onNewIntent  login action executed 1");
                    CtripLoginModel model = loginModelBuilder.creat();
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag(model.getFragmentTag());
                    Log.d("tag","onNewIntent  login action executed 2");
                    if ((null != fragment) && (fragment instanceof CopyOfLoginFragmentForUserInfo)) {
                    	Log.d("tag","onNewIntent  login action executed 3");
                        CopyOfLoginFragmentForUserInfo userInfoFragment = (CopyOfLoginFragmentForUserInfo) fragment;
                        userInfoFragment.fillUserInfo(uid, password);
                        finish();
                    }
                }
            }
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        super.onPrepareOptionsMenu(menu);
        // While the static flag on CopyOfLoginBaseFragment is set, the item with id 4099 is
        // disabled and given the disabled icon; a missing item is skipped.
        if (CopyOfLoginBaseFragment.menuLoginDisabled == true) {
            MenuItem loginMenu = menu.findItem(4099);
            if (null != loginMenu) {
                loginMenu.setEnabled(false);
                loginMenu.setIcon(R.drawable.nenu_iconlogin_disable);
            }
        }

        return true;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("tag","ctripLoginActivity onResume executed");
        // A member login already recorded in the shared status completes the member path on
        // resume. Otherwise, when the network is available, the member-login result helper runs.
        if(ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin)
        {
        	onMemberLoginSuccess(true);
        }
        else if (CtripBaseApplication.getInstance().isNetworkAvailable())
        {
        	Log.d("tag","ctripLoginActivity onResume weixinLoginCallBack executed");
        	sendWeixinLoginResult();
        }
    }


   
}
