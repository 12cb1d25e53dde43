/*
 * Login page variant with no argument handling. onCreateView sets the page code, lets the base
 * fragment build the layout, then shows the loading layout, sets the password switcher title and
 * returns the inherited root view.
 */
package ctrip.base.logical.component.commonview.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CopyOfLoginFragmentForNotMember extends CopyOfLoginBaseFragment {
    public CopyOfLoginFragmentForNotMember() {
        super();
    }

    public static CopyOfLoginFragmentForNotMember newInstance(Bundle bundle) {
        CopyOfLoginFragmentForNotMember fragment = new CopyOfLoginFragmentForNotMember();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.PageCode = "widget_login_fornotmember";
        // Must run before the inherited view fields below are used.
        super.onCreateView(inflater, container, savedInstanceState);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.passwordSwitcher.setTitleText("\u767B\u5F55/\u9884\u8BA2");
        return this.rootView;
    }
}
