/*
 * Runs the return-leg page in two states on one fragment: first the class list, then, once a class
 * is chosen, the order form with the price bar. onCreate takes the cache bean from mViewData, and
 * onCreateView binds the views and then the data. A class choice goes through bookPolicy, then
 * checkLoginBeforeSubmit, then submitPolicy, which the login path reaches through refreshData.
 * submitPolicy may send the combined order search and then calls showOrderFragment, and goBack
 * undoes that. Detail layers are dialogs keyed by the TAG constants, with views from
 * getCustomerView. The FlightDetailCallback methods at the end drive the price bar.
 */
package ctrip.android.view.flight.inland.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.view.FlightPriceDetailSubmitView;
import ctrip.android.view.flight.common.view.FlightSpaceInfoView;
import ctrip.android.view.flight.common.view.OnScrollViewListener;
import ctrip.android.view.flight.common.view.PriceDetailListener;
import ctrip.android.view.flight.common.widget.AutoExpandListView;
import ctrip.android.view.flight.common.widget.FlightSegmentCard;
import ctrip.android.view.flight.common.widget.FlightSingleInfoBar;
import ctrip.android.view.flight.common.widget.PlaneTypeListener;
import ctrip.android.view.flight.passenger.FlightPolicyAdapter;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.widget.ViewAnimationHelper;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.flight.model.FlightComfortInformationModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.FlightDetailReturnCacheBean;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.flight.inland.sender.FlightDetailReturnSender;

import java.util.ArrayList;
import java.util.List;

/**
 * Return-leg detail of a round trip: the return flight's card and classes; booking a class opens
 * the order form (FlightOrderFragment) for both legs on the same page. Works like the one-way
 * FlightSingleTransitionFragment on a FlightDetailReturnCacheBean.
 */
public class FlightBackTransitionFragment extends CtripServiceFragment implements View.OnClickListener,
        DialogButtonListener, DialogActionListener, FlightDetailCallback {

    private static final String TAG_PLANE = "tag_plane";
    private static final String TAG_SPACE = "tag_space";
    private static final String TAG_SEGMENT_INFO = "tag_segment_info";
    private static final String TAG_REFUND = "tag_ref_and_return";
    private static final String TAG_COMFORT_INFO = "tag_comfort_info";
    /**
     * isPopupShowing and hidePopup scan only this array, so a new layer tag handled in
     * getCustomerView must be added here as well.
     */
    private static final String[] LAYER_TAGS = {TAG_PLANE, TAG_SPACE, TAG_SEGMENT_INFO, TAG_REFUND, TAG_COMFORT_INFO};

    /**
     * Set only in onCreate; bindViews and bindData read it without a null check, so the page needs
     * its view data.
     */
    FlightDetailReturnCacheBean cacheBean;
    /**
     * Points at cacheBean.flightDetailReturnViewModel again on every bindData; its
     * selectedPolicyModel is what the class and refund layers render.
     */
    private FlightDetailViewModel detailViewModel;
    /**
     * Whichever list the adapter currently shows, default or full; selectedIndex is a position in
     * it.
     */
    private List<FlightPolicyInfoViewModel> policyList = new ArrayList<FlightPolicyInfoViewModel>();
    /**
     * -1 means no class is chosen; submitPolicy ignores any index outside policyList.
     */
    private int selectedIndex = -1;
    private ScrollView scrollView;
    private FlightSegmentCard segmentCard;
    private FlightSingleInfoBar singleInfoBar;
    private AutoExpandListView policyListView;
    private FlightPolicyAdapter policyAdapter;
    private RelativeLayout moreSpaceLayout;
    private View spaceHeaderView;
    private View spaceContainer;
    private FlightSpaceInfoView spaceInfoView;
    private FlightPriceDetailSubmitView priceSubmitView;
    private TextView bottomTipView;
    private ImageView phoneIcon;
    private ViewGroup comfortView;
    CtripLoadingLayout loadingLayout;
    /**
     * Non-null only while the order form is open; the submit button and goBack branch on it.
     */
    FlightOrderFragment orderFragment;

    public static FlightBackTransitionFragment newInstance(Bundle extraData) {
        FlightBackTransitionFragment fragment = new FlightBackTransitionFragment();
        fragment.setArguments(extraData);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mViewData != null) {
            cacheBean = (FlightDetailReturnCacheBean) mViewData;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.flight_detail_transition, null);
        bindViews(view);
        bindData();
        return view;
    }

    /** The detail search's answer binds the page; the order search's answer (same loading layout) does not. */
    private final LoadingCallback loadingCallback = new LoadingCallback() {
        @Override
        public void onServiceSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            if (!tag.equals(serverMap.get("flight_cancel_order_sesion"))) {
                bindData();
            }
        }
    };

    private void bindViews(View view) {
        segmentCard = (FlightSegmentCard) view.findViewById(R.id.flight_segment_card);
        // The return page uses the single-segment card, so the itinerary card stays hidden.
        view.findViewById(R.id.flight_itenerary_segment_card).setVisibility(View.GONE);
        singleInfoBar = (FlightSingleInfoBar) view.findViewById(R.id.flight_detail_info_bar);
        singleInfoBar.setOnClickListener(this);
        singleInfoBar.setVisibility(View.GONE);
        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.loading_layout);
        loadingLayout.setCallBackListener(loadingCallback);
        loadingLayout.setDailClickListener(this);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        spaceHeaderView = view.findViewById(R.id.flight_detail_space_header);
        spaceContainer = view.findViewById(R.id.ins_container);
        spaceContainer.setVisibility(View.GONE);
        spaceInfoView = (FlightSpaceInfoView) spaceContainer.findViewById(R.id.ins_inforamtion);
        policyListView = (AutoExpandListView) view.findViewById(R.id.segment_list_view);
        policyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // A row tap books that class at once, with no separate confirm step.
                selectedIndex = position;
                bookPolicy();
            }
        });
        moreSpaceLayout = (RelativeLayout) view.findViewById(R.id.more_space_layout);
        moreSpaceLayout.setOnClickListener(this);
        moreSpaceLayout.setVisibility(View.GONE);
        policyAdapter = new FlightPolicyAdapter(getActivity(), this);
        policyListView.setAdapter(policyAdapter);
        priceSubmitView = (FlightPriceDetailSubmitView) view.findViewById(R.id.bottom_panel);
        priceSubmitView.setmPriceDetailListener(new PriceDetailListener() {
            @Override
            public void onPriceDetailClick() {
                showCustomerDialog(TAG_SPACE);
            }
        });
        priceSubmitView.setOnSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_book");
                // With the order form open, the button submits the order.
                if (orderFragment != null && orderFragment.isVisible()) {
                    orderFragment.submitOrder();
                    return;
                }
                checkLoginBeforeSubmit();
            }
        });
        // The price bar starts hidden and not clickable. showOrderFragment shows it, and
        // onSelectAllChanged makes it clickable.
        priceSubmitView.setPriceDetailClickable(false);
        priceSubmitView.setVisibility(View.GONE);
        bottomTipView = (TextView) view.findViewById(R.id.article_bottom_tip);
        bottomTipView.setVisibility(View.GONE);
        view.findViewById(R.id.title_back_btn_left).setOnClickListener(this);
        view.findViewById(R.id.self_back_btn_right).setOnClickListener(this);
        phoneIcon = (ImageView) view.findViewById(R.id.phoneBtn);
        phoneIcon.setOnClickListener(this);
        TextView title = (TextView) view.findViewById(R.id.title_text);
        // The return leg flies from the arrival city back to the departure city.
        title.setText(StringUtil.truncate(cacheBean.arriveCity.cityName + " - " + cacheBean.departCity.cityName, 11, ""));
    }

    /** Binds the return flight and its classes (the short default list first). */
    private void bindData() {
        // Read again on every bind, so a cache bean refreshed by the detail search shows through.
        detailViewModel = cacheBean.flightDetailReturnViewModel;
        // With no segments the card and info bar keep their earlier content, but the class list is
        // still bound.
        if (detailViewModel.flightSegmentList.size() > 0) {
            // The boolean is true in the class-list state. showOrderFragment passes false and
            // goBack passes true again, so it follows the page state.
            segmentCard.setData(detailViewModel, 2, true, cacheBean.cartridViewModel.isComfort);
            segmentCard.setOnShowPlaneTypeListener(new PlaneTypeListener() {
                @Override
                public void onPlaneTypeClick(View view) {
                    CtripActionLogUtil.logCode("c_plane_type");
                    showCustomerDialog(TAG_PLANE);
                }

                @Override
                public void onComfortLoaded(ArrayList<FlightComfortInformationModel> comfortInfoList) {
                    // When buildComfortLayout gives null, no comfort layer opens.
                    comfortView = FlightPassengerHelper.buildComfortLayout(comfortInfoList);
                    if (comfortView != null) {
                        showCustomerDialog(TAG_COMFORT_INFO);
                    }
                }
            });
            singleInfoBar.setSegmentData(detailViewModel);
        }
        // Every bind resets to the short list, even after the user expanded to the full one.
        policyList = detailViewModel.defaultPolicyInfoList;
        // The more-classes entry shows only when the lists differ in size; e.g. 3 of 5 classes
        // shows it, and 5 of 5 hides it.
        moreSpaceLayout.setVisibility(detailViewModel.defaultPolicyInfoList.size() == detailViewModel.totalPolicyInfoList.size()
                ? View.GONE : View.VISIBLE);
        policyAdapter.setTourActivityModel(getActivityModel());
        policyAdapter.setPolicyList((ArrayList<FlightPolicyInfoViewModel>) policyList);
    }

    private BasicActivityInfoViewModel getActivityModel() {
        return cacheBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText, false, false);
    }

    private boolean isMemberLogin() {
        return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
    }

    /** Books the class at selectedIndex; a multiple-package class needs one package chosen. */
    private void bookPolicy() {
        // Precondition: selectedIndex is a valid position in policyList, as set by a row tap or a
        // button tag.
        FlightPolicyInfoViewModel policy = policyList.get(selectedIndex);
        // A multiple-package class needs at least one package with isSelectBuy set. Otherwise a
        // toast appears and neither the model nor the adapter changes.
        if (policy.tagInfoModel.isMultiplePackage) {
            boolean selected = false;
            for (ctrip.sender.flight.common.model.FlightPackageViewModel packageModel : policy.flightCartridgeModel) {
                if (packageModel.isSelectBuy) {
                    selected = true;
                    break;
                }
            }
            if (!selected) {
                ctrip.base.core.util.ToastUtil.show("至少选择一项旅行套餐选项。");
                return;
            }
        }
        // The model and the row highlight are updated before the login check, so both reflect the
        // choice even when booking waits for sign-in.
        detailViewModel.selectedPolicyModel = policy;
        policyAdapter.setSelectedIndex(selectedIndex);
        policyAdapter.notifyDataSetChanged();
        checkLoginBeforeSubmit();
    }

    /** A member books at once; a guest is sent to sign in first (refreshData continues). */
    private void checkLoginBeforeSubmit() {
        if (isMemberLogin()) {
            submitPolicy();
            return;
        }
        CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(2).creat();
        // No callback is passed here. After sign-in, booking resumes through refreshData with the
        // same selectedIndex.
        LoginHelper.startLogin(loginModel, (CtripBaseActivityV2) getActivity());
    }

    private void submitPolicy() {
        // Covers calls from refreshData or the submit button when no valid class is chosen; then
        // nothing is sent and the order form does not open.
        if (selectedIndex < 0 || selectedIndex >= policyList.size()) {
            return;
        }
        detailViewModel.selectedPolicyModel = policyList.get(selectedIndex);
        // classIndex is one-based text, so position 0 becomes "1".
        detailViewModel.classIndex = "" + (selectedIndex + 1);
        cacheBean.mutiplePackageSegmentNo = detailViewModel.selectedPolicyModel.mutiplePackageSegmentNo;
        // The combined order search goes out only when the cache bean says the chosen class needs
        // it, but the order form opens in both cases.
        if (cacheBean.isNeedSendServices(detailViewModel.selectedPolicyModel)) {
            SenderResultModel senderResultModel = FlightDetailReturnSender.getInstance()
                    .sendOrderCombineSearchReturnWithFlightDetailReturnCacheBean(cacheBean, detailViewModel.selectedPolicyModel);
            // Passes the new request's token under the order-session key, the same key
            // loadingCallback looks up to skip rebinding the class list.
            cancelOtherSession("flight_cancel_order_sesion", senderResultModel.getToken());
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            // The answer is reported through loadingLayout, whose callback is loadingCallback.
            builder.setLoadingLayout(loadingLayout);
            BusinessDialogHelper.sendService(builder.build(), this, (CtripBaseActivityV2) getActivity());
        }
        showOrderFragment();
    }

    /** Switches from the class list to the order form for both legs. */
    private void showOrderFragment() {
        // PageCode tracks the page state; goBack restores the class-list code.
        PageCode = "flight_inland_order";
        priceSubmitView.setVisibility(View.VISIBLE);
        // Submit stays disabled until onSelectAllChanged reports true.
        priceSubmitView.setSubmitBtnEnabled(false);
        bottomTipView.setVisibility(View.VISIBLE);
        // A new order form is made on every call; goBack dismisses it and clears the field.
        orderFragment = new FlightOrderFragment();
        Bundle bundle = new Bundle();
        CtripPageExchangeModel pageExchangeModel = new CtripPageExchangeModel();
        pageExchangeModel.setViewData(cacheBean);
        // The order form receives the same cacheBean through the exchange model, under the key the
        // pages in this code read it from.
        bundle.putParcelable("CtripBaseExchangeModel", pageExchangeModel);
        orderFragment.setArguments(bundle);
        orderFragment.setLoadingLayout(loadingLayout);
        // Set as target fragment with request code 10018, so the order form can reach this page
        // through getTargetFragment.
        orderFragment.setTargetFragment(this, 10018);
        FragmentTransactionHelper.addFragment(getFragmentManager(), orderFragment, R.id.flight_detail_order, orderFragment.getTagName());
        // The card is redrawn for the order state. The class header then animates out and the
        // class summary animates in, which goBack reverses.
        segmentCard.setData(detailViewModel, 2, false, cacheBean.cartridViewModel.isComfort);
        ViewAnimationHelper.getInstance().animateOut(spaceHeaderView, 2, 400);
        ViewAnimationHelper.getInstance().animateIn(spaceContainer, 1, 500);
        spaceInfoView.setData(getActivityModel(), spaceCallback, false, false, detailViewModel.selectedPolicyModel);
        if (!isMemberLogin()) {
            spaceInfoView.showLoginHint();
        }
    }

    private final OnScrollViewListener spaceCallback = new OnScrollViewListener() {
        @Override
        public void onRefresh() {
            // The class summary's refresh callback opens the refund-rules layer.
            showCustomerDialog(TAG_REFUND);
        }

        @Override
        public void onScroll(View from, int totalScroll, int downScroll, int screenHeight) {
        }
    };

    /** After sign-in the booking goes on with the class chosen before. */
    public void refreshData() {
        // Uses the stored selectedIndex, so nothing is booked if no valid class was chosen before
        // sign-in.
        submitPolicy();
    }

    /**
     * For a combined round trip the order search prices both legs as one: the go leg's and the
     * return leg's policies as the server gave them are shown.
     */
    public void setPolicies(FlightPolicyInfoViewModel goPolicy, FlightPolicyInfoViewModel returnPolicy) {
        if (goPolicy != null) {
            // Writes into the go leg's model on the shared cache bean, so both legs carry the
            // prices from the server.
            cacheBean.flightDetailGoViewModel.selectedPolicyModel = goPolicy;
        }
        if (returnPolicy != null) {
            detailViewModel.selectedPolicyModel = returnPolicy;
            // Only a return policy redraws the class summary; a go-only update changes the model
            // alone.
            spaceInfoView.setData(getActivityModel(), spaceCallback, false, false, returnPolicy);
        }
    }

    /** The back key (or the title's back button) was pressed on this page. */
    public void onBackKeyPressed() {
        CtripActionLogUtil.logCode("c_back");
    }

    /** Whether one of the page's detail layers (aircraft, class, rules, segment) is shown. */
    public boolean isPopupShowing() {
        // With no fragment manager, before attach or after detach, no layer counts as shown.
        if (getFragmentManager() == null) {
            return false;
        }
        for (String tag : LAYER_TAGS) {
            android.support.v4.app.Fragment layer = getFragmentManager().findFragmentByTag(tag);
            if (layer != null && layer.isVisible()) {
                return true;
            }
        }
        return false;
    }

    public void hidePopup() {
        for (String tag : LAYER_TAGS) {
            // Every layer that exists is removed, whether it is visible or not.
            if (getFragmentManager() != null && getFragmentManager().findFragmentByTag(tag) != null) {
                FragmentTransactionHelper.removeFragment(getFragmentManager(), tag);
            }
        }
    }

    /** Goes back from the order form to the class list, closing the order form. */
    public void goBack() {
        PageCode = "flight_inland_backtransition";
        priceSubmitView.setVisibility(View.GONE);
        bottomTipView.setVisibility(View.GONE);
        // Mirrors showOrderFragment: the summary animates out, the class header comes back, and
        // the card returns to the list state.
        ViewAnimationHelper.getInstance().animateOut(spaceContainer, 2, 400);
        ViewAnimationHelper.getInstance().animateIn(spaceHeaderView, 1, 500);
        segmentCard.setData(detailViewModel, 2, true, cacheBean.cartridViewModel.isComfort);
        // Redraws the rows so the highlight set in bookPolicy shows again.
        policyAdapter.notifyDataSetChanged();
        if (orderFragment != null) {
            orderFragment.dismissSelf();
            orderFragment = null;
        }
        // Returns the view to the top of the class list.
        scrollView.scrollTo(0, 0);
    }

    private void showCustomerDialog(String tag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
        // The dialog's view is built by getCustomerView for this same tag.
        builder.setTag(tag).setBackable(true).setSpaceable(true);
        DialogHelper2.showDialog(getFragmentManager(), builder.creat(), this, (CtripBaseActivityV2) getActivity());
    }

    private View.OnClickListener dismissListener(final String tag) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Double taps are ignored so one tap removes the layer only once.
                if (!ClickUtil.isFastDoubleClick()) {
                    FragmentTransactionHelper.removeFragment(getFragmentManager(), tag);
                }
            }
        };
    }

    @Override
    public View getCustomerView(String tag) {
        if (TAG_PLANE.equals(tag)) {
            // Only the first segment's craft info is shown.
            FlightCraftView craftView = new FlightCraftView(getActivity(), detailViewModel.flightSegmentList.get(0).flightCraftInfoModel);
            craftView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            craftView.setGravity(Gravity.CENTER);
            craftView.setOnClickeOutSpaceListener(dismissListener(tag));
            return craftView;
        }
        // The class, refund and comfort layers share one frame. The first two render the selected
        // class's details, and the comfort one shows the layout built in bindData.
        if (TAG_SPACE.equals(tag) || TAG_REFUND.equals(tag) || TAG_COMFORT_INFO.equals(tag)) {
            FlightOutSpaceLayout layout = new FlightOutSpaceLayout(getActivity());
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.setGravity(Gravity.CENTER_VERTICAL);
            if (TAG_COMFORT_INFO.equals(tag)) {
                layout.setContent(comfortView, true);
            } else {
                LinearLayout details = new LinearLayout(getActivity());
                details.setOrientation(LinearLayout.VERTICAL);
                // Reads detailViewModel.selectedPolicyModel, so the layer shows whatever
                // bookPolicy or setPolicies stored last.
                FlightPassengerHelper.renderPolicyDetails(details, detailViewModel.selectedPolicyModel, getActivityModel(), isMemberLogin(), true);
                layout.setContentPadding(0, 0, 0, 100);
                layout.setContent(details, true);
            }
            layout.setOnClickeOutSpaceListener(dismissListener(tag));
            return layout;
        }
        if (TAG_SEGMENT_INFO.equals(tag)) {
            FlightSegmentInfoLayout segmentInfoLayout = new FlightSegmentInfoLayout(getActivity());
            segmentInfoLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            segmentInfoLayout.setGravity(Gravity.CENTER);
            segmentInfoLayout.setData(cacheBean.cartridViewModel.isComfort, detailViewModel);
            segmentInfoLayout.setOnClickeOutSpaceListener(dismissListener(tag));
            return segmentInfoLayout;
        }
        // An unknown tag produces no view.
        return null;
    }

    public ArrayList<ServerInterface> getServerInterfaces(String tag) {
        ArrayList<ServerInterface> list = new ArrayList<ServerInterface>();
        // Every request reports through the one loading layout, whatever the tag.
        list.add(loadingLayout);
        return list;
    }

    @Override
    public void onSingleBtnClick(String tag) {
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_dail:
            case R.id.phoneBtn:
                CtripActionLogUtil.logCode("c_phonecall");
                ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
                break;
            case R.id.title_back_btn_left:
                // Goes through the activity's key handling, so the title button acts like the
                // hardware back key.
                getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
            case R.id.self_back_btn_right:
                CtripActionLogUtil.logCode("c_back_home");
                goHome(0);
                break;
            case R.id.more_space_layout:
                CtripActionLogUtil.logCode("c_more_space");
                // Switches to the full list and finds the current choice in it. indexOf returns -1
                // if the selected class is not there, which leaves no row chosen.
                policyList = detailViewModel.totalPolicyInfoList;
                selectedIndex = policyList.indexOf(detailViewModel.selectedPolicyModel);
                policyAdapter.setSelectedIndex(selectedIndex);
                policyAdapter.setPolicyList((ArrayList<FlightPolicyInfoViewModel>) policyList);
                moreSpaceLayout.setVisibility(View.GONE);
                break;
            case R.id.flight_detail_info_bar:
                showCustomerDialog(TAG_SEGMENT_INFO);
                break;
            case R.id.change_btn:
            case R.id.change_btn_extra:
                CtripActionLogUtil.logCode("c_book");
                // The row position is carried as the button's Integer tag.
                selectedIndex = (Integer) v.getTag();
                bookPolicy();
                break;
        }
    }

    @Override
    public void onSelectionChanged(int price, int totalPrice) {
        // A price of zero or less shows dashes; e.g. 0 shows "---", while 1280 shows the formatted
        // 1280 together with the total.
        if (price <= 0)
            priceSubmitView.setPriceInfo("", "\uFFE5", "---", "");
        else
            priceSubmitView.setPriceInfo("", "\uFFE5", StringUtil.toDecimalString(price), StringUtil.toDecimalString(totalPrice));
    }

    @Override
    public void onExpandChanged(boolean isExpanded) {
        // The bar's explanation text follows the order form's expanded state.
        priceSubmitView.setInstrTvVisiable(isExpanded);
    }

    @Override
    public void onSelectAllChanged(boolean isSelectAll) {
        // Price detail and submit become usable together, and only when the order form reports
        // everything selected.
        priceSubmitView.setPriceDetailClickable(isSelectAll);
        priceSubmitView.setSubmitBtnEnabled(isSelectAll);
    }
}
