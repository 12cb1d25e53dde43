/*
 * Login page variant that decides in onCreate, from a serialized LoginModelBuilder in its
 * arguments, whether the user-info entry applies. onCreateView then acts on that by showing or
 * hiding the refund tag, the bottom tip and the loading layout. Because a fragment runs onCreate
 * before onCreateView, isLogged is set before it is read. fillUserInfo lets other code fill in
 * credentials and submit the login in one call.
 */
package ctrip.base.logical.component.commonview.login;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.base.logical.model.exchangeModel.CtripLoginModel;

public class CopyOfLoginFragmentForUserInfo extends CopyOfLoginBaseFragment {
    private boolean isLogged;

    public CopyOfLoginFragmentForUserInfo() {
        super();
        this.isLogged = false;
    }

    public static CopyOfLoginFragmentForUserInfo newInstance(Bundle bundle) {
        CopyOfLoginFragmentForUserInfo fragment = new CopyOfLoginFragmentForUserInfo();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts the name into userNameBar and the password into flightSegmentViewHolder, then calls
     * submitLogin, so both views must already exist.
     */
    public void fillUserInfo(String userName, String password) {
        this.userNameBar.setEditorText(userName);
        Log.d("tag", "userInfo name:" + userName);
        this.flightSegmentViewHolder.setEditorText(password);
        this.submitLogin();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.PageCode = "widget_login_main";
        super.onCreate(savedInstanceState);
        if(this.getArguments() != null) {
            CtripLoginModel.LoginModelBuilder model = (CtripLoginModel.LoginModelBuilder)this.getArguments().getSerializable("LoginModelBuilder");
            if(model != null) {
                this.isLogged = model.creat().isUserInfoEntryShown();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // When this is false, the loading layout is left as the base fragment set it.
        if(this.isLogged) {
            this.loadingLayout.setVisibility(View.GONE);
            this.refundTag.setVisibility(View.VISIBLE);
            this.bottomTipView.setVisibility(View.VISIBLE);
        }
        else {
            this.refundTag.setVisibility(View.GONE);
        }

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
