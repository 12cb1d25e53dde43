/*
 * Builds the main body of a transport detail page for an airport, bus station, port or train
 * station, and fills it once data arrives. createView inflates the layout and binds views, which
 * shows a loading state and hides or titles sections by the host's transport type. accept then
 * hides the loading state, stores the model, builds the summary items and address header, and
 * calls refreshViews, which shows or hides each section by what the model holds. onClick ignores
 * taps until a model has been accepted, then opens fragments for the intro, terminal traffic,
 * airlines, call service, nearby hotels, restaurants and shops, asking for a terminal in a dialog
 * when there are several.
 */
package ctrip.android.view.destination.transport.ui.commonview;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.destination.external.HotelListLauncher;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.JoyTabFragment;
import ctrip.android.view.destination.poi.list.adapter.FromChannel;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.transport.callback.DataCallback;
import ctrip.android.view.destination.transport.callback.SelectionCallback;
import ctrip.android.view.destination.transport.callback.ViewCreator;
import ctrip.android.view.destination.transport.factory.DetailFragment;
import ctrip.android.view.destination.transport.model.TransportViewModel;
import ctrip.android.view.destination.transport.ui.airport.fragment.AirportCallServiceFragment;
import ctrip.android.view.destination.transport.ui.airport.fragment.AirportCompanyPagerFragment;
import ctrip.android.view.destination.transport.ui.airport.fragment.AirportVehiclePagerFragment;
import ctrip.android.view.destination.transport.ui.airport.util.AirportDisplayUtil;
import ctrip.android.view.destination.transport.util.TransportInfoBinder;
import ctrip.android.view.destination.transport.util.TransportType;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.android.view.destination.widget.MiddleDialogFragment;
import ctrip.android.view.view.IndexSelectListener;
import ctrip.foundation.util.StringUtil;

/**
 * 交通详情页内容view
 */
public class TransportDetailContentView implements View.OnClickListener, DataCallback<TransportViewModel>, ViewCreator<View, DetailFragment> {

    /**
     * Set in accept and null until data arrives; onClick checks it before acting.
     */
    TransportViewModel model;
    /**
     * Host fragment stored in createView, used for the activity, the fragment manager and the
     * transport type.
     */
    DetailFragment fragment;
    private TransportType transportType;
    private FrameLayout4Loading loadingView;

    /**
     * Section title picked in bindViews by transport type and reused as the intro page title on
     * click; it stays null if the type matches no case of the switch.
     */
    private String introTitle;
    private RelativeLayout addressLayout;
    private LinearLayout headerLayout;
    private TextView addressText;

    private LinearLayout summaryContainer;

    private LinearLayout introContainer;
    private RelativeLayout introLayout;
    private View introDivider;
    private TextView titleText;
    private TextView introText;

    private LinearLayout terminalLayout;
    private TextView airportTrafficButton;
    private TextView airlinesButton;
    private TextView callServiceButton;

    private RelativeLayout websiteLayout;
    private TextView websiteText;
    private RelativeLayout phoneLayout;
    private TextView phoneText;


    private RelativeLayout hotelLayout;
    private TextView hotelCountText;
    private TextView hotelPriceText;

    private RelativeLayout restaurantLayout;
    private TextView restaurantCountText;

    private RelativeLayout shopLayout;
    private TextView shopCountText;

    private View nearbyDivider;


    @SuppressLint("InflateParams")
    @Override
    public View createView(LayoutInflater layoutInflater, DetailFragment host) {
        this.fragment = host;
        transportType = this.fragment.getTransportType();
        // Inflated without a parent, so the caller attaches the returned view.
        View view = layoutInflater.inflate(2130903760, null);
        bindViews(view);
        return view;
    }

    public void bindViews(View view) {
        // The loading state shows from here until accept hides it.
        loadingView = (FrameLayout4Loading) view.findViewById(R.id.transport_detail_loading_view);
        loadingView.showLoading();

        addressLayout = (RelativeLayout) view.findViewById(R.id.transport_detail_address_layout);
        headerLayout = (LinearLayout) view.findViewById(R.id.detail_header_layout);
        addressText = (TextView) view.findViewById(R.id.detail_address_text);

        summaryContainer = (LinearLayout) view.findViewById(R.id.transport_detail_summary_container);

        titleText = (TextView) view.findViewById(R.id.detail_intro_title);
        introText = (TextView) view.findViewById(R.id.detail_intro_text);
        introContainer = (LinearLayout) view.findViewById(R.id.detail_intro_container);
        introLayout = (RelativeLayout) view.findViewById(R.id.detail_layout_intro);
        // The intro row and its divider start hidden; refreshViews reveals them only when the
        // model has an introduction.
        introLayout.setVisibility(View.GONE);
        introLayout.setOnClickListener(this);
        introDivider = view.findViewById(R.id.detail_summary_divider01);
        introDivider.setVisibility(View.GONE);

        terminalLayout = (LinearLayout) view.findViewById(R.id.detail_layout_terminal);
        airportTrafficButton = (TextView) view.findViewById(R.id.detail_button_airport_traffic);
        airportTrafficButton.setOnClickListener(this);
        airlinesButton = (TextView) view.findViewById(R.id.detail_button_airlines);
        airlinesButton.setOnClickListener(this);
        callServiceButton = (TextView) view.findViewById(R.id.detail_button_call_service);
        callServiceButton.setOnClickListener(this);

        websiteLayout = (RelativeLayout) view.findViewById(R.id.detail_layout_website);
        websiteText = (TextView) view.findViewById(R.id.detail_website_text);

        phoneLayout = (RelativeLayout) view.findViewById(R.id.detail_layout_phone);
        phoneText = (TextView) view.findViewById(R.id.detail_phone_text);
        phoneText.setOnClickListener(this);

        hotelLayout = (RelativeLayout) view.findViewById(R.id.detail_layout_hotel);
        hotelLayout.setOnClickListener(this);
        hotelCountText = (TextView) view.findViewById(R.id.detail_hotel_count_text);
        hotelPriceText = (TextView) view.findViewById(R.id.detail_hotel_price_text);

        restaurantLayout = (RelativeLayout) view.findViewById(R.id.detail_layout_restaurant);
        restaurantLayout.setOnClickListener(this);
        restaurantCountText = (TextView) view.findViewById(R.id.detail_restaurant_count_text);

        shopLayout = (RelativeLayout) view.findViewById(R.id.detail_layout_shop);
        shopLayout.setOnClickListener(this);
        shopCountText = (TextView) view.findViewById(R.id.detail_shop_count_text);

        nearbyDivider = view.findViewById(R.id.detail_intro_divider02);

        // Airports hide the phone row, while bus, ship and train hide the terminal buttons, so
        // those buttons stay only for airports.
        switch (transportType) {
            case AIRPORT:
                introTitle = "机场简介";
                phoneLayout.setVisibility(View.GONE);
                break;
            case BUS:
                introTitle = "汽车站简介";
                terminalLayout.setVisibility(View.GONE);
                break;
            case SHIP:
                introTitle = "港口简介";
                terminalLayout.setVisibility(View.GONE);
                break;
            case TRAIN:
                introTitle = "火车站简介";
                terminalLayout.setVisibility(View.GONE);
                break;
        }
        titleText.setText(introTitle);
    }

    @Override
    public void accept(TransportViewModel model) {
        // Order matters: the model is stored before the items are built and refreshViews runs,
        // because they read this.model.
        loadingView.hideLoading();
        this.model = model;
        new TransportItemBuilder(this.fragment, this.model, summaryContainer).buildItems();
        // Address and header content is bound from the model into the address and header layouts.
        TransportInfoBinder.bind(this.fragment.getActivity(), this.model, addressLayout, headerLayout);
        refreshViews();
    }

    /**
     * Apart from the intro row and divider, which start hidden and are shown here, every section
     * is only hidden, never made visible, so a section keeps its bound default whenever its data
     * is present.
     */
    private void refreshViews() {
        if (!StringUtil.isEmpty(model.address))
            addressText.setText(model.address);
        else
            addressLayout.setVisibility(View.GONE);

        if (!StringUtil.isEmpty(model.introduction)) {
            introText.setText(model.introduction);
            introLayout.setVisibility(View.VISIBLE);
            introDivider.setVisibility(View.VISIBLE);
        }

        // A hotel count of exactly 0 hides the row; any other count shows the count and price
        // text.
        if(model.nearCountModel.hotelCount == 0) {
            hotelLayout.setVisibility(View.GONE);
        }else {
            hotelCountText.setText(AirportDisplayUtil.buildCountText(model.nearCountModel.hotelCount));
            hotelPriceText.setText(AirportDisplayUtil.buildPriceText(model.nearCountModel.hotelPrice));
        }

        // Null and empty terminal lists both hide the terminal buttons, so they can only be tapped
        // when terminalList has at least one entry, which the call-service handler's get(0) needs.
        if(model.terminalList == null || (model.terminalList != null && model.terminalList.isEmpty())) {
            terminalLayout.setVisibility(View.GONE);
        }

        if(StringUtil.isEmpty(model.officalWeb)) {
            websiteLayout.setVisibility(View.GONE);
        }else {
            websiteText.setText(model.officalWeb);
        }

        if(StringUtil.isEmpty(model.phoneNumber)) {
            phoneLayout.setVisibility(View.GONE);
        }else {
            // The auto-link mask is set before setText so the number is linkified as it is set.
            // The span then covers characters 0 up to the number's length, for example 0 to 11 for
            // an 11-digit number.
            phoneText.setAutoLinkMask(Linkify.PHONE_NUMBERS);
            phoneText.setText(model.phoneNumber);
            Spannable spanText = (Spannable) phoneText.getText();
            spanText.setSpan(new PhoneNumberSpan(this), 0, model.phoneNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if(model.nearCountModel.restaurantCount == 0) {
            restaurantLayout.setVisibility(View.GONE);
        }else {
            restaurantCountText.setText(AirportDisplayUtil.buildCountText(model.nearCountModel.restaurantCount));
        }

        if(model.nearCountModel.shopCount == 0) {
            shopLayout.setVisibility(View.GONE);
        }else {
            shopCountText.setText(AirportDisplayUtil.buildCountText(model.nearCountModel.shopCount));
        }

        // The nearby divider goes only when all three counts are 0; one non-zero count keeps it.
        if(model.nearCountModel.hotelCount == 0 &&
                model.nearCountModel.restaurantCount == 0 &&
                model.nearCountModel.shopCount == 0) {
            nearbyDivider.setVisibility(View.GONE);
        }

        // When none of the intro, terminal, website and phone rows is shown, the container that
        // holds them is hidden too.
        if(!introLayout.isShown() && !introDivider.isShown() &&
                !terminalLayout.isShown() &&
                !websiteLayout.isShown() && !phoneLayout.isShown()) {
            introContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps before accept stores a model are ignored, as are rapid repeats.
        if (Checker.isFastDoubleClick() || model == null)
            return;

        switch (v.getId()) {
            case R.id.detail_layout_intro:
                ClickTracker.track("c_summary");
                TransportIntroFragment introFragment = TransportIntroFragment.newInstance(introTitle, model.transportName, model.introduction);
                FragmentTransactionHelper.add(fragment.getFragmentManager(), introFragment, null);
                break;
            case R.id.detail_button_airport_traffic:
                ClickTracker.track("c_airport_traffic");
                // With more than one terminal the user picks one in a dialog and its index is
                // passed on; with a single terminal, index 0 is used directly. With 3 terminals,
                // for example, picking the second opens the pager at index 1.
                if(model.terminalList.size() > 1) {
                    showTerminalDialog(model, new SelectionCallback<Integer>() {
                        @Override
                        public void onItemChosen(Integer item) {
                            AirportVehiclePagerFragment vehicleFragment = AirportVehiclePagerFragment.newInstance(model, item);
                            FragmentTransactionHelper.add(fragment.getFragmentManager(), vehicleFragment, vehicleFragment.getTagName());
                        }
                    }, "选择航站楼");
                }else {
                    AirportVehiclePagerFragment vehicleFragment = AirportVehiclePagerFragment.newInstance(model, 0);
                    FragmentTransactionHelper.add(fragment.getFragmentManager(), vehicleFragment, vehicleFragment.getTagName());
                }
                break;
            case R.id.detail_button_airlines:
                ClickTracker.track("c_airlines");
                // Same terminal choice as the traffic button, but it opens the airline pager at
                // the chosen index instead.
                if(model.terminalList.size() > 1) {
                    showTerminalDialog(model, new SelectionCallback<Integer>() {
                        @Override
                        public void onItemChosen(Integer item) {
                            AirportCompanyPagerFragment companyFragment = AirportCompanyPagerFragment.newInstance(model, item);
                            FragmentTransactionHelper.add(fragment.getFragmentManager(), companyFragment, companyFragment.getTagName());
                        }
                    }, "选择航空公司");
                }else {
                    AirportCompanyPagerFragment companyFragment = AirportCompanyPagerFragment.newInstance(model, 0);
                    FragmentTransactionHelper.add(fragment.getFragmentManager(), companyFragment, companyFragment.getTagName());
                }
                break;
            case R.id.detail_button_call_service:
                ClickTracker.track("c_call");
                // Always uses the first terminal's poi and terminal ids, however many terminals
                // there are.
                AirportCallServiceFragment callServiceFragment = AirportCallServiceFragment.newInstance(model.terminalList.get(0).poiId, model.terminalList.get(0).terminalId);
                FragmentTransactionHelper.add(fragment.getFragmentManager(), callServiceFragment, null);
                break;
            // A phone tap is only tracked here; nothing else is opened by this handler.
            case R.id.detail_phone_text:
                ClickTracker.track("c_call");
                break;
            case R.id.detail_layout_hotel:
                HotelListLauncher.openHotelList(fragment.getActivity(), model.latitude, model.longitude, model.transportName);
                ClickTracker.track("c_hotel");
                break;
            case R.id.detail_layout_restaurant:
                ClickTracker.track("c_restaurant");
                // The restaurant and shop lists differ only in poi type: both center on the
                // transport's coordinates, pass the poi id and the inverse of isInChina, and use
                // the same fragment tag.
                JoyTabFragment joyTabFragmentFr = JoyTabFragment.newInstance(
                        PoiType.RESTAURANT,
                        Double.valueOf(model.latitude),
                        Double.valueOf(model.longitude),
                        model.transportName,
                        model.poiId,
                        !model.isInChina,
                        FromChannel.PoiDetails
                );
                FragmentTransactionHelper.add(fragment.getFragmentManager(), joyTabFragmentFr, "JoyTabFragment");
                break;
            case R.id.detail_layout_shop:
                ClickTracker.track("c_shopping");
                JoyTabFragment joyTabFragment = JoyTabFragment.newInstance(
                        PoiType.SHOPPING,
                        Double.valueOf(model.latitude),
                        Double.valueOf(model.longitude),
                        model.transportName,
                        model.poiId,
                        !model.isInChina,
                        FromChannel.PoiDetails
                );
                FragmentTransactionHelper.add(fragment.getFragmentManager(), joyTabFragment, "JoyTabFragment");
                break;
        }
    }

    /**
     * Kept in a field so the selection listener can remove the same dialog instance it belongs to.
     */
    MiddleDialogFragment terminalDialog;
    /**
     * Lists terminal names in model order, so the index given to callback is a position in
     * terminalList.
     */
    private void showTerminalDialog(TransportViewModel model, final SelectionCallback<Integer> callback, String title) {
        int size = model.terminalList.size();
        String[] nameArray = new String[model.terminalList.size()];
        for(int i=0; i<size; i++) {
            nameArray[i] =  model.terminalList.get(i).terminalName;
        }

        terminalDialog = new MiddleDialogFragment(nameArray, new IndexSelectListener() {
            @Override
            public void onIndexSelected(int index) {
                // A fast repeat selection is dropped entirely: the dialog stays open and the
                // callback is not called.
                if (!Checker.isFastDoubleClick()) {
                    if (terminalDialog != null) {
                        // The dialog is removed before the callback adds its pager fragment.
                        // commitAllowingStateLoss lets the commit go through even after the host's
                        // state is saved, at the cost of the change being lost on restore.
                        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
                        transaction.remove(terminalDialog);
                        transaction.commitAllowingStateLoss();
                    }
                    if (callback != null)
                        callback.onItemChosen(index);
                }
            }
        }, true, title);
        // The dialog is added under its class name as tag, again committed with state loss
        // allowed.
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        transaction.add(terminalDialog, MiddleDialogFragment.class.getName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Underline span whose draw state is overridden to set a fixed text color and turn the
     * underline off, restyling the linked phone number.
     */
    static class PhoneNumberSpan extends UnderlineSpan
    {
    	final TransportDetailContentView owner;


    	PhoneNumberSpan(TransportDetailContentView contentView)
    	{
    		super();
    		owner = contentView;
    	}


    	@Override
    	public void updateDrawState(TextPaint paint)
    	{
    		paint.setColor(Color.parseColor("#099FDE"));
    		paint.setUnderlineText(false);
    	}
    }
}
