/*
 * Shows the check-in tab for a signed-out user with two choices. Signing in starts the login flow
 * from the host activity under LOGIN_REQUEST_CODE. Checking in by ID document swaps this tab for
 * FlightCheckInConfirmFragment in the inquiry activity's tab host. Both clicks log an action code
 * first, and nothing is kept between calls.
 */
package ctrip.android.view.flight.checkin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * 值机标签页（未登录）：登录后查看携程订单的值机，或改用证件值机。
 */
public class FlightCheckInMainFragment extends CtripServiceFragment implements View.OnClickListener {

    /**
     * Passed with the login model built in onClick.
     */
    private static final String LOGIN_TAG_CHECKIN = "tag_login_checkin";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "flight_checkin_main";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_checkin_main_fragment, container, false);
        view.findViewById(R.id.flight_checkin_main_login).setOnClickListener(this);
        view.findViewById(R.id.flight_checkin_main_cert).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps and taps that arrive after the fragment has left its activity,
        // since both branches need getActivity().
        if (ClickUtil.isFastDoubleClick() || getActivity() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.flight_checkin_main_login:
                CtripActionLogUtil.logCode("c_login");
                // 登录结果由查询页以 16385 接收，登录成功后本页换成值机列表
                CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(1, LOGIN_TAG_CHECKIN).creat();
                LoginHelper.goLogin(loginModel, getActivity(), LOGIN_REQUEST_CODE);
                break;
            case R.id.flight_checkin_main_cert:
                CtripActionLogUtil.logCode("c_cert_checkin");
                // The tab swap only works inside FlightInquireActivity, whose tabHost owns the
                // "tab_flight_checkin" slot; in any other host the tap is logged and nothing else
                // happens.
                if (getActivity() instanceof FlightInquireActivity) {
                    ((FlightInquireActivity) getActivity()).tabHost.replaceTab("tab_flight_checkin", new FlightCheckInConfirmFragment());
                }
                break;
            default:
                break;
        }
    }
}
