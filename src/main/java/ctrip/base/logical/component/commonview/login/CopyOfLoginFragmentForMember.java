/*
 * Login page variant that reads a serialized LoginModelBuilder from its arguments to decide
 * whether the itinerary tag is shown. onCreateView sets the page code, lets the base fragment
 * build the layout, hides the loading layout, sets the password switcher title and returns the
 * inherited root view.
 */
package ctrip.base.logical.component.commonview.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.base.logical.model.exchangeModel.CtripLoginModel;

public class CopyOfLoginFragmentForMember extends CopyOfLoginBaseFragment {
    /**
     * Stays false when there are no arguments or no builder in them.
     */
    private boolean isMember;

    public CopyOfLoginFragmentForMember() {
        super();
        this.isMember = false;
    }

    public static CopyOfLoginFragmentForMember newInstance(Bundle bundle) {
        CopyOfLoginFragmentForMember fragment = new CopyOfLoginFragmentForMember();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void readLoginModel() {
        if((this.getArguments() != null) && this.getArguments() != null) {
            CtripLoginModel.LoginModelBuilder builder = (CtripLoginModel.LoginModelBuilder)this.getArguments().getSerializable("LoginModelBuilder");
            if(builder == null) {
                return;
            }

            // Only isMemberEntryShown is taken from the built model.
            this.isMember = builder.creat().isMemberEntryShown();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.PageCode = "widget_login_fornotmember";
        // The view fields used below are inherited, and they are only touched after this call.
        super.onCreateView(inflater, container, savedInstanceState);
        this.readLoginModel();
        this.loadingLayout.setVisibility(View.GONE);
        this.passwordSwitcher.setTitleText("\u4F1A\u5458\u767B\u5F55");
        if(this.isMember) {
            this.itineraryTag.setVisibility(View.VISIBLE);
        }
        else {
            this.itineraryTag.setVisibility(View.GONE);
        }

        return this.rootView;
    }
}
