/*
 * Loads the order bean in onCreate and starts locating at once, so the position can arrive while
 * the form is being filled; onDestroy stops the request if it is still running. onCreateView shows
 * the booking facts and pre-fills the contact fields from the bean. onClick checks the inputs in
 * order, writes the guest and contacts into the same bean, and adds the confirm page with that
 * bean as its data.
 */
package ctrip.android.view.hotel.overseas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.location.LocationManager2;
import ctrip.android.view.R;
import ctrip.android.view.hotel.common.widget.EnglishNameRule;
import ctrip.android.view.hotel.common.widget.PersonNameValidator;
import ctrip.android.view.hotel.common.widget.RuleResult;
import ctrip.base.core.util.ToastUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.hotel.BaseHotelOrderCacheBean;
import ctrip.viewcache.overseashotel.OverseasHotelOrderCacheBean;

/**
 * The booking form of an overseas hotel room (hosted by HotelOrderActivity), with the
 * OverseasHotelOrderCacheBean that the detail's overseas room check filled. The guest is entered
 * in English ("last/first"), with a contact phone and an e-mail, both of which the overseas order
 * needs; the filled order is shown on OverseaOrderConfrimFragment, which sends it. The device
 * position found meanwhile (OverseaOrderLocationListener) goes with the order.
 */
public class OverseaOrderFragment extends CtripServiceFragment implements View.OnClickListener {

    /**
     * Shared with the confirm page, which receives this same object as its mViewData.
     */
    OverseasHotelOrderCacheBean cacheBean;
    /** Where the located coordinates go: the order's own bean, whose latitude/longitude go with the order. */
    BaseHotelOrderCacheBean locationModel;
    /**
     * The value startLocating returned, kept only to cancel that request and cleared once
     * cancelled.
     */
    private Object locatingHandle;
    private EditText guestInput;
    private EditText phoneInput;
    private EditText emailInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mViewData instanceof OverseasHotelOrderCacheBean) {
            cacheBean = (OverseasHotelOrderCacheBean) mViewData;
        } else {
            // Anything else in mViewData, null included, gives an empty bean so the form still
            // opens.
            cacheBean = new OverseasHotelOrderCacheBean();
        }
        locationModel = cacheBean;
        // Locating starts before the view exists; the listener is given this fragment, not the
        // bean.
        locatingHandle = LocationManager2.getInstance(getActivity()).startLocating(new OverseaOrderLocationListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotel_oversea_order, container, false);
        ((TextView) view.findViewById(R.id.hotel_oversea_order_hotel)).setText(cacheBean.hotelName);
        if (cacheBean.selectRoomModel != null && cacheBean.selectRoomModel.roomBasicInfo != null) {
            ((TextView) view.findViewById(R.id.hotel_oversea_order_room)).setText(cacheBean.selectRoomModel.roomBasicInfo.roomName);
        }
        ((TextView) view.findViewById(R.id.hotel_oversea_order_date)).setText(cacheBean.checkInDate + " - " + cacheBean.checkOutDate);
        guestInput = (EditText) view.findViewById(R.id.hotel_oversea_order_guest);
        phoneInput = (EditText) view.findViewById(R.id.hotel_oversea_order_phone);
        // Contacts already on the bean, e.g. from an earlier submit, are shown again.
        phoneInput.setText(cacheBean.contactPhone);
        emailInput = (EditText) view.findViewById(R.id.hotel_oversea_order_email);
        emailInput.setText(cacheBean.contactEmail);
        view.findViewById(R.id.hotel_oversea_order_submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        if (locatingHandle != null) {
            LocationManager2.getInstance(getActivity()).cancelLocating(locatingHandle);
            locatingHandle = null;
        }
        super.onDestroy();
    }

    /** The submit button: the guest's English name, the phone and the e-mail are checked, then the order is shown to confirm. */
    @Override
    public void onClick(View v) {
        PersonModel guest = new PersonModel();
        // The input is trimmed first, so a name of only spaces is checked as empty.
        guest.nameEN = guestInput.getText().toString().trim();
        PersonNameValidator guestValidator = new PersonNameValidator();
        guestValidator.addRule(new EnglishNameRule());
        RuleResult guestResult = guestValidator.validate(guest);
        // The name is checked before the contacts, so a bad name is the only message shown even
        // when the phone is missing too.
        if (!guestResult.passed) {
            ToastUtil.show(guestResult.message);
            return;
        }
        String phone = phoneInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        // Phone and e-mail must both be non-empty after trimming; their format is not checked
        // here.
        if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(email)) {
            ToastUtil.show(getString(R.string.hotel_oversea_order_contact_required));
            return;
        }
        // The bean is written only after every check passes; nameFinal is the English name the
        // confirm page prints.
        guest.nameFinal = guest.nameEN;
        // A new one-guest list replaces any earlier one, so submitting again does not add a second
        // guest.
        cacheBean.passengesNameList = new ArrayList<PersonModel>();
        cacheBean.passengesNameList.add(guest);
        cacheBean.contactPhone = phone;
        cacheBean.contactEmail = email;
        OverseaOrderConfrimFragment confirmPage = new OverseaOrderConfrimFragment();
        confirmPage.mViewData = cacheBean;
        // The confirm page is added with its class name as the tag.
        FragmentTransactionHelper.addFragment(getFragmentManager(), confirmPage, OverseaOrderConfrimFragment.class.getName());
    }
}
