/*
 * Shows a one-way flight's detail page: a segment header, a list of fare policies to pick from
 * and, once a fare is picked, an order form hosted in a child fragment in the same view. A detail
 * search fills the shared cache bean, onDataLoaded binds the segments and policies, and a pick
 * runs bookPolicy, then checkLoginBeforeSubmit, then submitPolicy, which may send an order search
 * before showOrderFragment swaps the header for the order panel. The static selectedIndex and
 * detailIndex carry picked rows across instances until clearCache. Detail layers are dialogs whose
 * content getCustomerView builds by tag, and a shared countdown timer runs only while flash sale
 * fares exist.
 */
package ctrip.android.view.flight.inland.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.util.TimerObservable;
import ctrip.android.view.flight.common.view.FlightPriceDetailSubmitView;
import ctrip.android.view.flight.common.view.FlightSpaceInfoView;
import ctrip.android.view.flight.common.view.OnScrollViewListener;
import ctrip.android.view.flight.common.view.PriceDetailListener;
import ctrip.android.view.flight.common.widget.AutoExpandListView;
import ctrip.android.view.flight.common.widget.FlightItenerarySegmentCard;
import ctrip.android.view.flight.common.widget.FlightSegmentCard;
import ctrip.android.view.flight.common.widget.FlightSingleInfoBar;
import ctrip.android.view.flight.common.widget.SegmentCardListener;
import ctrip.android.view.flight.passenger.FlightPolicyAdapter;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.ViewAnimationHelper;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.model.FlightCraftViewModel;
import ctrip.sender.flight.common.model.FlightInlandPromotionViewModel;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.inland.bean.FlightDetailGoCacheBean;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.flight.inland.model.FlightSegmentDetailViewModel;
import ctrip.sender.flight.inland.sender.FlightDetailBaseSender;
import ctrip.sender.flight.inland.sender.FlightListGoSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as click listener for its header, loading layout, info bar and list rows, and is the
 * listener handed to DialogHelper2 in showDialog and showCustomerDialog.
 */
public class FlightSingleTransitionFragment extends CtripServiceFragment  implements View.OnClickListener, DialogButtonListener,
      DialogButtonListener3, DialogActionListener, FlightDetailCallback
{
    /**
     * Made visible in onDataLoaded once the detail search has bound the page.
     */
    ScrollView scrollView;
    private TextView flightNoText;
    private ImageView phoneIcon;
    private FlightSegmentCard segmentCard;
    private View orderContainer;
    private RelativeLayout moreSpaceLayout;
    private FlightItenerarySegmentCard itinerarySegmentCard;
    private FlightSingleInfoBar singleInfoBar;
    private AutoExpandListView segmentListView;
    FlightPolicyAdapter policyAdapter;
    private View spaceHeaderView;
    ViewGroup contentContainer;
    /**
     * Each tag serves as both dialog tag and fragment tag. getCustomerView, isLayerShowing and
     * hideLayer all match on these same strings, so renaming one means keeping all three in step.
     */
    private String planeTag = "tag_plane";
    String planeTag2 = "tag_plane2";
    String spaceTag = "tag_space";
    String segmentInfoTag = "tag_segment_info";
    String itineraryTag = "tag_itenerary_segment_info";
    String refundTag = "tag_ref_and_return";

    private FlightPolicyCardView policyCardView;
    private FlightDetailViewModel detailViewModel;
    /**
     * Row of policyList the user last picked. It is static, so it outlives this instance until
     * clearCache sets it back to -1. bookPolicy, submitPolicy and logChoiceTrace index policyList
     * with it and need a real row.
     */
    public static int selectedIndex = -1;
    /**
     * Any value other than -1 lets checkLoginBeforeSubmit submit without a member login. This
     * class only reads it.
     */
    public int returnPolicyIndex = -1;
    /**
     * Holds a reference to either the default or the full policy list of detailViewModel, not a
     * copy. refreshPolicyList and showMorePolicies swap it, so selectedIndex always refers to
     * whichever list is current.
     */
    private List<FlightPolicyInfoViewModel> policyList = new ArrayList<FlightPolicyInfoViewModel>();
    private FlightSpaceInfoView spaceInfoView;
    private View spaceContainer;
    private FlightPriceDetailSubmitView priceSubmitView;
    /**
     * Created afresh by each showOrderFragment call and null before the first one.
     * submitClickListener checks it for null, and onSingleTransitionShown uses it without a check.
     */
    FlightOrderFragment orderFragment;
    FlightDetailGoCacheBean cacheBean;
    /**
     * Product IDs whose flash sale was still open at their first booking. Once an ID is listed,
     * checkFlashSale no longer looks at its deadline.
     */
    private ArrayList<String> flashSaleProductIds = new ArrayList<String>();
    /**
     * Set in onDataLoaded together with startTimer, and checked before every pause, resume and
     * destroy of the shared TimerObservable.
     */
    private boolean isFlashSale = false;
    private TextView bottomTipView;

    CtripLoadingLayout loadingLayout;
    /**
     * Callback of the one loading layout that carries both the detail search and the order search.
     * Its force-refresh hook reruns the detail search.
     */
    private LoadingCallback loadingCallback = new LoadingCallback() {
        public void setForceRefresh() {
            searchFlightGo();
        }

        // The detail search's answer binds the page; the order search's answer (same loading
        // layout) readies the order form: it takes the order model the answer brings.
        @Override
        public void onServiceSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            // The order search is told apart by comparing the answer's tag with the serverMap
            // entry under the order-session key used in submitPolicy. An empty or null tag is
            // always treated as the detail search.
            if (!StringUtil.emptyOrNull(tag) && tag.equals(serverMap.get("flight_cancel_order_sesion"))) {
                onOrderReady();
                return;
            }
            onDataLoaded();
        }

        @Override
        public void onServiceFail(String tag, ResponseModel responseModel, boolean isFromCache) {

        }
    };
    /**
     * Row that buildSpaceView shows in the class dialog. It is static like selectedIndex and is
     * reset by clearCache, and it must hold a valid row of policyList before the spaceTag layer is
     * built.
     */
    public static int detailIndex = -1;

    /**
     * Builds the content of the spaceTag dialog: a policy card for row detailIndex with the
     * description-text tour activity. Its order button copies detailIndex into selectedIndex
     * before bookPolicy, so booking from the dialog takes the same path as booking from the list.
     */
    private View buildSpaceView() {
        Context context = CtripBaseApplication.getInstance().getApplicationContext();
        FlightPolicyInfoViewModel policy = policyList.get(detailIndex);
        BasicActivityInfoViewModel basicTourActivityModel = cacheBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText,false,false);
        policyCardView = new FlightPolicyCardView(context, policy, basicTourActivityModel);
        policyCardView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        policyCardView.setScrollClick(new OnScrollViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onScroll(View from, int totalScroll, int downScroll, int screenHeight) {
            }

        });
        policyCardView.setOnOrderClick(new OnOrderClickListener() {
            @Override
            public void onOrderClick(int tag) {
                selectedIndex = detailIndex;
                bookPolicy();
            }
        });
        return policyCardView;
    }

    final void showPlaneInfo() {
        showCustomerDialog(planeTag);
    }

    final void showSpaceInfo() {
        showCustomerDialog(spaceTag);
    }

    /**
     * Shows the first segment's airline display name followed directly by its flight number, with
     * no separator. In itinerary mode, or with no segments, the field is hidden.
     */
    private void updateFlightNo()
    {
        if (!this.cacheBean.isItineraryMode && this.cacheBean.flightDetailGoViewModel.flightSegmentList.size() > 0) {
            this.flightNoText.setVisibility(View.VISIBLE);
            String flightNo = cacheBean.flightDetailGoViewModel.flightSegmentList.get(0).airlineName4Display + cacheBean.flightDetailGoViewModel.flightSegmentList.get(0).flightNo;
            this.flightNoText.setText(flightNo);
        } else {
            this.flightNoText.setVisibility(View.GONE);
        }
    }

    /**
     * The bundle becomes the fragment arguments. onCreate then takes the cache bean from
     * mViewData.
     */
    public static FlightSingleTransitionFragment newInstance(Bundle extraData)
    {
        FlightSingleTransitionFragment singleTransitionFragment = new FlightSingleTransitionFragment();
        singleTransitionFragment.setArguments(extraData);
        return singleTransitionFragment;
    }

    /**
     * Looks up and wires every view on each onCreateView. cacheBean must already be set, because
     * initHeader and refreshSegments read it. The loading layout starts in its loading state, and
     * the price detail stays untappable until onSelectAllChanged enables it.
     */
    private void bindViews(View view)
    {
        segmentCard = (FlightSegmentCard) view.findViewById(R.id.flight_segment_card);
        itinerarySegmentCard = (FlightItenerarySegmentCard) view.findViewById(R.id.flight_itenerary_segment_card);
        singleInfoBar = (FlightSingleInfoBar) view.findViewById(R.id.flight_detail_info_bar);
        singleInfoBar.setOnClickListener(this);
        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.loading_layout);
        loadingLayout.setCallBackListener(loadingCallback);
        loadingLayout.setDailClickListener(this);
        loadingLayout.setRefreashClickListener(this);
        loadingLayout.showLoading();

        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        spaceHeaderView = view.findViewById(R.id.flight_detail_space_header);
        spaceContainer = view.findViewById(R.id.ins_container);
        // The order container sits inside spaceContainer, so showOrderFragment animates the whole
        // container in and adds the order fragment into it.
        orderContainer = spaceContainer.findViewById(R.id.flight_detail_order);

        segmentListView = (AutoExpandListView) view.findViewById(R.id.segment_list_view);
        // Tapping a list row books that row directly, just like the row buttons handled in
        // onClick.
        segmentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                bookPolicy();

            }
        });
        moreSpaceLayout = (RelativeLayout) view.findViewById(R.id.more_space_layout);
        moreSpaceLayout.setOnClickListener(this);
        // Stays hidden until refreshPolicyList finds the default list shorter than the full one.
        moreSpaceLayout.setVisibility(View.GONE);

        policyAdapter = new FlightPolicyAdapter(getActivity(), this);
        segmentListView.setAdapter(policyAdapter);

        spaceInfoView = (FlightSpaceInfoView) spaceContainer.findViewById(R.id.ins_inforamtion);
        priceSubmitView = (FlightPriceDetailSubmitView) view.findViewById(R.id.bottom_panel);
        priceSubmitView.setmPriceDetailListener(priceDetailCallback);
        priceSubmitView.setOnSubmitListener(submitClickListener);
        priceSubmitView.setPriceDetailClickable(false);
        bottomTipView = (TextView) view.findViewById(R.id.article_bottom_tip);

        initHeader(view);
        refreshSegments();
    }

    final void showDialog(String title, String context, String singleText, boolean canspace, boolean canback, String tag) {
        // A null tag is replaced by an empty string, so the builder and the later tag comparisons
        // get a non-null value.
        if (tag == null) {
            tag = "";
        }

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        builder.setTag(tag).setDialogContext(context).setBackable(canback).setDialogTitle(title).setSingleText(singleText).setSpaceable(canspace);
        CtripDialogExchangeModel exchangemodel = builder.creat();
        DialogHelper2.showDialog(getFragmentManager(), exchangemodel, this, null);
    }

    /**
     * The title is "departure - arrival" city names passed through StringUtil.truncate with a
     * limit of 11. The left back button and the right home button both route to onClick.
     */
    private void initHeader(View view) {
        view.findViewById(R.id.title_back_btn_left).setOnClickListener(this);
        TextView title = (TextView) view.findViewById(R.id.title_text);
        flightNoText = (TextView) view.findViewById(R.id.flightNo);
        title.setText(StringUtil.truncate(cacheBean.departCity.cityName + " - " + cacheBean.arriveCity.cityName, 11, ""));
        updateFlightNo();

        phoneIcon = (ImageView) view.findViewById(R.id.phoneBtn);
        phoneIcon.setOnClickListener(this);
        view.findViewById(R.id.self_back_btn_right).setOnClickListener(this);
    }

    // A flash sale product counts as sold out once its deadline has passed, unless it was already accepted before.
    private boolean checkFlashSale(Object tag) {
        // The tag is the row index boxed as an Integer.
        int index = (Integer) tag;
        FlightPolicyInfoViewModel model = policyList.get(index);
        long targetMillsSeconds = 0;
        boolean timeout = false;
        if (model.tagInfoModel.isFlashSale) {
            // Takes the deadline of the first FlashSale promotion. If none is found, the deadline
            // stays 0, so any current time is already past it.
            for (FlightInlandPromotionViewModel promotion : model.flightPromotionList) {
                if (promotion.promotionType == FlightInlandPromotionTypeEnum.FlashSale) {
                    targetMillsSeconds = promotion.targetMillsSeconds;
                    break;
                }
            }
            // Example: with a 10:00 deadline, a first booking at 9:59 records the product ID, and
            // a second booking at 10:01 skips the time check because the ID is already listed.
            if (!flashSaleProductIds.contains(model.productID)) {
                if (System.currentTimeMillis() > targetMillsSeconds) {
                    timeout = true;
                }
                else {
                    flashSaleProductIds.add(model.productID);
                }
            }
        }
        // Only an expired, not yet accepted product shows the finished dialog. onSingleBtnClick
        // handles the same tag by rerunning the detail search.
        if (timeout) {
            showDialog(getString(R.string.flash_sale_finish), getString(R.string.flash_sale_book_desc), "确认", true, true, "click_tag_ticker_alert");
        }
        return timeout;
    }

    /**
     * Booking entry point for every pick. It logs the choice, stops a multiple-package fare with
     * no package ticked, rejects an expired flash sale, then marks the row selected and goes on to
     * the login check. selectedIndex must already point at a row of policyList.
     */
    private void bookPolicy() {
        FlightPolicyInfoViewModel model = policyList.get(selectedIndex);
        logChoiceTrace();
        if (model.tagInfoModel.isMultiplePackage) {
            boolean selected = false;
            // A multiple-package fare needs at least one package with isSelectBuy set. Otherwise a
            // toast is shown and nothing else happens.
            for (FlightPackageViewModel packageModel : model.flightCartridgeModel) {
                if (packageModel.isSelectBuy) {
                    selected = true;
                    break;
                }
            }
            if (!selected) {
                ToastUtil.show("至少选择一项旅行套餐选项。");
                return;
            }
        }

        // checkFlashSale returns true only after it has shown the finished dialog, and in that
        // case nothing is selected.
        if (!checkFlashSale(selectedIndex)) {
            // onPolicySelected updates the model and the class panel before the adapter redraws
            // with the new highlight.
            onPolicySelected(selectedIndex);
            policyAdapter.setSelectedIndex(selectedIndex);
            policyAdapter.notifyDataSetChanged();
            checkLoginBeforeSubmit();
        }
    }

    /**
     * Scans the full policy list rather than the default one, so a flash sale fare hidden behind
     * the "more" row still starts the timer.
     */
    private boolean hasFlashSale() {
        boolean has = false;
        for (FlightPolicyInfoViewModel model : cacheBean.flightDetailGoViewModel.totalPolicyInfoList) {
            if (model.tagInfoModel.isFlashSale) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * True once the current time passes the adapter's timeoutMillis. False while no adapter
     * exists.
     */
    private boolean isPolicyTimeout() {
        if (policyAdapter != null && System.currentTimeMillis() > policyAdapter.timeoutMillis) {
            return true;
        }
        return false;
    }

    /**
     * Reached from the loading callback when the order search answers. It readies the order
     * fragment and re-enables the submit button that showOrderFragment disabled.
     */
    final void onOrderReady() {
        orderFragment.initData();
        priceSubmitView.setSubmitBtnEnabled(true);
    }

    /**
     * Starts with the default policies. The "more" row appears only when the counts differ: for
     * example, 3 default of 5 total shows it, while 5 of 5 hides it.
     */
    private void refreshPolicyList() {
        policyList = detailViewModel.defaultPolicyInfoList;
        if (detailViewModel.defaultPolicyInfoList.size() == detailViewModel.totalPolicyInfoList.size()) {
            moreSpaceLayout.setVisibility(View.GONE);
        } else {
            moreSpaceLayout.setVisibility(View.VISIBLE);
        }
        policyAdapter.setTourActivityModel(cacheBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText,false,false));
        policyAdapter.setPolicyList((ArrayList<FlightPolicyInfoViewModel>) policyList);
        policyAdapter.setCallback(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
    }

    /**
     * Binds the header in itinerary mode or single-segment mode. Both paths also reassign
     * detailViewModel, which the policy and dialog methods read.
     */
    private void refreshSegments() {
        if (cacheBean.isItineraryMode) {
            bindItineraryMode();
        } else {
            bindSegmentMode();
        }
    }

    private void bindSegmentMode() {
        detailViewModel = cacheBean.flightDetailGoViewModel;
        // With no segments the card stays unbound and the info bar gets no data, but
        // detailViewModel has already been updated.
        if (detailViewModel.flightSegmentList.size() == 0) {
            return;
        }
        segmentCard.setVisibility(View.VISIBLE);
        // The third argument is true here and in onSingleTransitionShown and false in
        // showOrderFragment, so it follows whether the policy list or the order form is showing.
        segmentCard.setData(detailViewModel, 0, true, cacheBean.cartridViewModel.isComfort);
        segmentCard.setOnShowPlaneTypeListener(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                showPlaneInfo();
                return false;
            }
        });
        singleInfoBar.setSegmentData(detailViewModel);
    }

    private void bindItineraryMode() {
        detailViewModel = cacheBean.flightDetailGoViewModel;
        if (detailViewModel.flightSegmentList.size() == 0) {
            return;
        }
        segmentCard.setVisibility(View.GONE);
        itinerarySegmentCard.setVisibility(View.VISIBLE);
        // The itinerary card has one aircraft link per segment. The first opens planeTag, the
        // second planeTag2, which getCustomerView maps to the second segment's aircraft.
        itinerarySegmentCard.setOnShowFirstPlaneTypeListener(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                showPlaneInfo();
                return false;
            }
        });
        itinerarySegmentCard.setOnShowSecondPlaneTypeListener(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                showCustomerDialog(planeTag2);
                return false;
            }
        });
        itinerarySegmentCard.setData(detailViewModel, true, cacheBean.cartridViewModel.isComfort);
        singleInfoBar.setItineraryData(detailViewModel);
    }

    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_book");
            // With the order form open, the button submits the order.
            if (orderFragment != null && orderFragment.isVisible()) {
                orderFragment.submitOrder();
                return;
            }
            // Otherwise the bottom button resubmits the current selectedIndex, logging the
            // middle-page trace first.
            logMiddleTrace();
            checkLoginBeforeSubmit();
        }
    };


    /**
     * Switches the page from the policy list to the order form. It shows the bottom price bar with
     * submit disabled, pauses the flash sale countdown, adds a fresh order fragment that shares
     * this page's cache bean and loading layout, then animates the header and the order container.
     * onSingleTransitionShown reverses these steps.
     */
    private void showOrderFragment() {
        // PageCode names the order page while the form is shown. onSingleTransitionShown sets the
        // list page code back.
        PageCode = "flight_inland_order";
        priceSubmitView.setVisibility(View.VISIBLE);
        bottomTipView.setVisibility(View.VISIBLE);
        priceSubmitView.setSubmitBtnEnabled(false);
        phoneIcon.setVisibility(View.VISIBLE);
        if (isFlashSale) {
            TimerObservable.getInstance().pause();
        }
        orderFragment = new FlightOrderFragment();
        Bundle bundle = new Bundle();
        CtripPageExchangeModel pageExchangeModel = new CtripPageExchangeModel();
        pageExchangeModel.setViewData(cacheBean);
        bundle.putParcelable("CtripBaseExchangeModel", pageExchangeModel);
        orderFragment.setArguments(bundle);
        orderFragment.setLoadingLayout(loadingLayout);
        // This fragment is set as the child's target, so the order fragment can reach back to it.
        orderFragment.setTargetFragment(this, 10018);
        FragmentTransactionHelper.addFragment(getFragmentManager(), orderFragment, R.id.flight_detail_order, orderFragment.getTagName());

        // In itinerary mode the itinerary card slides out and the compact info bar slides in. In
        // segment mode the same segment card is instead rebound in its order appearance.
        if (cacheBean.isItineraryMode) {
            ViewAnimationHelper.getInstance().animateOut(itinerarySegmentCard, 2, 400);
            ViewAnimationHelper.getInstance().animateIn(singleInfoBar, 1, 500);
        } else {
            segmentCard.setData(detailViewModel, 0, false, cacheBean.cartridViewModel.isComfort);
        }
        ViewAnimationHelper.getInstance().animateOut(spaceHeaderView, 2, 400);
        ViewAnimationHelper.getInstance().animateInWithCallback(spaceContainer, 1, 500, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
        // Guests see a login hint in the class panel. checkLoginBeforeSubmit can reach this point
        // without a member login when returnPolicyIndex is set.
        if (!isMemberLogin()) {
            spaceInfoView.showLoginHint();
        }
    }

    private boolean isMemberLogin() {
        return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
    }

    /**
     * Applies only to pages opened from H5: it broadcasts a web view refresh, finishes the
     * activity and returns true. Otherwise it returns false so callers fall through to their next
     * option.
     */
    public boolean handleH5Back() {
        boolean ret = false;
        if (cacheBean.isFromH5) {
            FlightPassengerHelper.sendWebViewRefreshBroadcast(getActivity());
            getActivity().finish();
            ret = true;
        }
        return ret;
    }

    private void goLogin() {
        CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(2).creat();
        LoginHelper.startLogin(loginModel, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Sends a back key event to the activity so its own back handling runs.
     */
    private void goBack() {
        getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    /**
     * Swaps in the full list and recomputes selectedIndex from the selected policy object, since
     * row numbers differ between the two lists. indexOf gives -1 when nothing was selected or the
     * object is absent from the full list.
     */
    private void showMorePolicies() {
        policyList = detailViewModel.totalPolicyInfoList;
        selectedIndex = policyList.indexOf(detailViewModel.selectedPolicyModel);
        policyAdapter.setSelectedIndex(selectedIndex);
        policyAdapter.setPolicyList((ArrayList<FlightPolicyInfoViewModel>) policyList);
    }

    /**
     * Tapping the price detail in the bottom bar opens the class layer.
     */
    private PriceDetailListener priceDetailCallback = new PriceDetailListener() {
        @Override
        public void onPriceDetailClick() {
            showCustomerDialog(spaceTag);
        }
    };


    /**
     * Renders the rules of the currently selected policy into a vertical layout. It uses
     * selectedPolicyModel rather than detailIndex, so it follows the last pick.
     */
    private View buildPolicyDetailView() {
        Context context = CtripBaseApplication.getInstance().getApplicationContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        boolean isMember = isMemberLogin();
        FlightPassengerHelper.renderPolicyDetails(
                layout,
                detailViewModel.selectedPolicyModel,
                cacheBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText,false,false),
                isMember, true);
        return layout;
    }

    /**
     * Passed to the class panel in onPolicySelected. Its refresh hook opens the refund rules
     * layer.
     */
    private OnScrollViewListener spaceCallback = new OnScrollViewListener() {
        @Override
        public void onRefresh() {
            showCustomerDialog(refundTag);
        }

        @Override
        public void onScroll(View from, int totalScroll, int downScroll, int screenHeight) {
        }
    };

    private SegmentCardListener cardClickListener = new SegmentCardListener() {
        @Override
        public void onClick(View view, int position, int buttonIndex) {
            if (cacheBean.isItineraryMode) {
                showCustomerDialog(itineraryTag);
            } else {
                showCustomerDialog(segmentInfoTag);
            }
        }

        @Override
        public void onBlockStateChanged(boolean checked) {
        }
    };

    /**
     * A price of zero or less shows "---" with no total. Otherwise price and total are shown as
     * decimal strings, for example 1280 and 1330.
     */
    @Override
    public void onSelectionChanged(int price, int totalPrice) {
        if (price <= 0)
            priceSubmitView.setPriceInfo("", "￥", "---", "");
        else
            priceSubmitView.setPriceInfo("", "￥", StringUtil.toDecimalString(price), StringUtil.toDecimalString(totalPrice));
    }

    /**
     * Stores the picked row as the selected policy and redraws the class panel for it, switching
     * the panel to itinerary layout when needed. The tag must be an Integer row of the current
     * policyList.
     */
    public void onPolicySelected(Object tag) {
        detailViewModel.selectedPolicyModel = policyList.get((Integer) tag);
        if (spaceInfoView != null) {
            spaceInfoView.setData(cacheBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText,false,false), spaceCallback, false, false, detailViewModel.selectedPolicyModel);
            if (cacheBean.isItineraryMode) {
                spaceInfoView.applyItineraryMode();
            }
        }
    }


    /**
     * Opens a backable custom-view dialog for a layer tag. getCustomerView has a branch for every
     * tag passed here.
     */
    public void showCustomerDialog(String text) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, text);
        builder.setTag(text).setBackable(true).setSpaceable(true);
        CtripDialogExchangeModel exchangemodel = builder.creat();
        DialogHelper2.showDialog(getFragmentManager(), exchangemodel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * The price detail is tappable only while select-all is reported.
     */
    @Override
    public void onSelectAllChanged(boolean isSelectAll) {
        priceSubmitView.setPriceDetailClickable(isSelectAll);
    }

    /**
     * A non-empty packagename sends the user home and returns true, so callers stop. Otherwise it
     * returns false.
     */
    public boolean goHomeIfNeeded() {
        boolean ret = false;
        if(!StringUtil.isEmpty(cacheBean.packagename)){
            goHome(0);
            ret= true;
        }
        return ret;
    }

    /**
     * Returns the dialog content for a layer tag, or null for any other tag. Each call builds a
     * new view, so reopening a layer reflects the current detailViewModel and selection.
     */
    public View getCustomerView(String tag) {
        if (planeTag.equals(tag) || planeTag2.equals(tag)) {
            // Both aircraft tags start from the first segment. planeTag2 moves to the second
            // segment only if one exists, so with a single segment both tags show the same
            // aircraft.
            FlightSegmentDetailViewModel segment = detailViewModel.flightSegmentList.get(0);
            FlightCraftViewModel craftInfoViewModel = segment.flightCraftInfoModel;
            if (planeTag2.equals(tag) && detailViewModel.flightSegmentList.size() > 1) {
                craftInfoViewModel = detailViewModel.flightSegmentList.get(1).flightCraftInfoModel;
            }
            FlightCraftView planeView = new FlightCraftView(getActivity(), craftInfoViewModel);
            planeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            planeView.setGravity(Gravity.CENTER);
            if (planeView != null) {
                planeView.setOnClickeOutSpaceListener(new OnClickeOutSpaceListener() {
                    @Override
                    public void backForIntent() {

                    }

                    @Override
                    public void backForIntent(Object o) {
                    }
                });
            }
            return planeView;
        }
        else if (spaceTag.equals(tag)) {
            return buildSpaceView();
        } else if (refundTag.equals(tag)) {
            FlightOutSpaceLayout policyLayout = new FlightOutSpaceLayout(getActivity());
            policyLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            policyLayout.setGravity(Gravity.CENTER);
            policyLayout.setContentPadding(0, 0, 0, 100);
            policyLayout.setContent(buildPolicyDetailView(), true);
            // From the rules layer, the refresh hook opens the class layer, the reverse of
            // spaceCallback.
            policyLayout.setScrollClick(new OnScrollViewListener() {
                @Override
                public void onRefresh() {
                    showCustomerDialog(spaceTag);
                }

                @Override
                public void onScroll(View from, int totalScroll, int downScroll, int screenHeight) {
                }
            });
            return policyLayout;
        } else if (segmentInfoTag.equals(tag)) {
            FlightSegmentInfoLayout segmentInfoLayout = new FlightSegmentInfoLayout(getActivity());
            segmentInfoLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            segmentInfoLayout.setGravity(Gravity.CENTER);
            segmentInfoLayout.setData(cacheBean.cartridViewModel.isComfort, detailViewModel);
            segmentInfoLayout.setOnClickeOutSpaceListener(new OnClickeOutSpaceListener() {
                @Override
                public void backForIntent() {

                }

                @Override
                public void backForIntent(Object data) {
                }
            });
            return segmentInfoLayout;
        } else if (itineraryTag.equals(tag)) {
            FlightItinerarySegmentInfoLayout itineraryLayout = new FlightItinerarySegmentInfoLayout(getActivity());
            itineraryLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            itineraryLayout.setGravity(Gravity.CENTER);
            itineraryLayout.setData(detailViewModel, cacheBean.cartridViewModel.isComfort);
            itineraryLayout.setOnClickeOutSpaceListener(new OnClickeOutSpaceListener() {
                @Override
                public void backForIntent() {

                }

                @Override
                public void backForIntent(Object data) {
                }
            });
            return itineraryLayout;
        }
        else if ("tag_comfort_info".equals(tag)) {
            FlightOutSpaceLayout policyLayout = new FlightOutSpaceLayout(getActivity());
            policyLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            policyLayout.setGravity(Gravity.CENTER_VERTICAL);
            policyLayout.setContent(contentContainer, true);
            policyLayout.setOnClickeOutSpaceListener(new OnClickeOutSpaceListener() {
                @Override
                public void backForIntent() {

                }

                @Override
                public void backForIntent(Object data) {
                }
            });
            return policyLayout;
        }

        return null;
    }

    /**
     * Every request of this page reports to the single loading layout, whatever the tag.
     */
    public ArrayList<ServerInterface> getServerInterfaces(String tag) {
        ArrayList<ServerInterface> list = new ArrayList<ServerInterface>();
        list.add(loadingLayout);
        return list;
    }

    /**
     * Commits the pick at selectedIndex. It stores the pick as selected, writes its one-based
     * number as classIndex (row 0 gives "1"), copies the package segment number in itinerary mode,
     * then opens the order form. When the cache bean says a server round trip is needed, the order
     * search is sent first and the form opens at once.
     */
    public void submitPolicy()
    {
        detailViewModel.selectedPolicyModel = policyList.get(selectedIndex);
        this.cacheBean.flightDetailGoViewModel.classIndex = "" + (selectedIndex + 1);
        if (cacheBean.isItineraryMode) {
            cacheBean.mutiplePackageSegmentNo = detailViewModel.selectedPolicyModel.mutiplePackageSegmentNo;
        }

        if (!cacheBean.isNeedSendServices(detailViewModel.selectedPolicyModel)) {
            showOrderFragment();
        }
        else {
            SenderResultModel senderResultModel = FlightDetailBaseSender.getInstance().sendOrderCombineSearchWithFlightDetailBaseCacheBean(this.cacheBean,
                cacheBean.tripType, detailViewModel.selectedPolicyModel);
            // Passes the new token under the order-session key. The loading callback looks up that
            // same key in serverMap, and cancelSenders passes an empty token under it.
            cancelOtherSession("flight_cancel_order_sesion", senderResultModel.getToken());

            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            builder.setLoadingLayout(loadingLayout);
            BusinessDialogHelper.sendService(builder.build(), this, (CtripBaseActivityV2) getActivity());
            showOrderFragment();
        }
    }

    /**
     * Runs after the detail search answers: it sets the flash sale state and starts the shared
     * timer, then rebinds the header, segments and default policy list. refreshSegments must run
     * before refreshPolicyList, because it sets the detailViewModel that the policy list reads.
     */
    protected void onDataLoaded() {
        isFlashSale = hasFlashSale();
        if (isFlashSale) {
            TimerObservable.getInstance().startTimer();
        }
        updateFlightNo();
        scrollView.setVisibility(View.VISIBLE);
        refreshSegments();
        refreshPolicyList();
    }

    /**
     * Returns from the order form to the policy list: it hides the bottom bar, resumes the
     * countdown, animates the header back and dismisses the order fragment. showOrderFragment must
     * have run first, since orderFragment is used here without a null check.
     */
    public void onSingleTransitionShown()
    {
        PageCode = "flight_inland_singletransition";
        CtripActionLogUtil.logCode("c_change_space");
        priceSubmitView.setVisibility(View.GONE);
        bottomTipView.setVisibility(View.GONE);
        // Redraws the list so the highlight matches the current selection.
        policyAdapter.notifyDataSetChanged();
        if (isFlashSale) {
            TimerObservable.getInstance().resume();
        }
        ViewAnimationHelper.getInstance().animateOut(singleInfoBar, 2, 400);
        ViewAnimationHelper.getInstance().animateOut(spaceContainer, 2, 400);

        if (cacheBean.isItineraryMode) {
            ViewAnimationHelper.getInstance().animateIn(itinerarySegmentCard, 1, 500);
        } else {
            segmentCard.setData(detailViewModel, 0, true, cacheBean.cartridViewModel.isComfort);
            ViewAnimationHelper.getInstance().animateIn(segmentCard, 1, 500);
        }

        ViewAnimationHelper.getInstance().animateInWithCallback(spaceHeaderView, 1, 500, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
        orderFragment.dismissSelf();
    }

    /**
     * On coming back, going home takes priority. Otherwise the flight list is restarted if the
     * policy data has timed out, and nothing changes if it has not.
     */
    public void onBackRefresh() {
        boolean ret = goHomeIfNeeded();
        if(ret) return;
        if (isPolicyTimeout()) {
            FlightPassengerHelper.startFlightListActivity(getActivity(), true);
        }

    }

    public boolean isSubmitEnabled() {
        return priceSubmitView.isSubmitEnabled();
    }

    /**
     * Logs the route, the selected list item and the first segment's flight number under
     * o_flt_middle. Any exception, such as a missing city or segment, is caught and printed, so
     * logging never stops the click that triggered it.
     */
    public void logMiddleTrace() {
        try {
            Map<String, Object> map= new HashMap<String, Object>();
            map.put("departcity", cacheBean.departCity.cityCode);
            map.put("arrivecity", cacheBean.arriveCity.cityCode);
            map.put("arrivetime", DateUtil.formatDate(cacheBean.selectedInforItemModel.arriveTime, 2));
            map.put("airline", cacheBean.selectedInforItemModel.airlineCode);
            map.put("ariport", cacheBean.selectedInforItemModel.departAirportCode);
            map.put("arrangement", cacheBean.flightDetailGoViewModel.flightSortType.toString());
            String flightNo = cacheBean.flightDetailGoViewModel.flightSegmentList.get(0).flightNo;
            // The first two characters are dropped, so "AB1234" is logged as "1234". Numbers of
            // two characters or fewer are kept whole.
            if (flightNo.length() > 2) {
                flightNo = flightNo.substring(2);
            }
            map.put("airlinernumber", flightNo);
            CtripActionLogUtil.logTrace("o_flt_middle", map);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the same fields as logMiddleTrace plus the picked class, its one-based number and a
     * package category label. An invalid selectedIndex throws inside the try, and only the log is
     * skipped.
     */
    public void logChoiceTrace() {
        try {
            FlightPolicyInfoViewModel policy = policyList.get(selectedIndex);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("departcity", cacheBean.departCity.cityCode);
            map.put("arrivecity", cacheBean.arriveCity.cityCode);
            map.put("arrivetime", DateUtil.formatDate(cacheBean.selectedInforItemModel.arriveTime, 2));
            map.put("airline", cacheBean.selectedInforItemModel.airlineCode);
            map.put("ariport", cacheBean.selectedInforItemModel.departAirportCode);
            map.put("arrangement", cacheBean.flightDetailGoViewModel.flightSortType.toString());
            String flightNo = cacheBean.flightDetailGoViewModel.flightSegmentList.get(0).flightNo;
            if (flightNo.length() > 2) {
                flightNo = flightNo.substring(2);
            }
            map.put("airlinernumber", flightNo);
            map.put("choiceclasslevel", policy.flightGradeModel.classGradeForDisplay);
            map.put("choiceclassnumber", selectedIndex + 1);
            // Multiple-package is checked before travel package, and a plain fare logs an empty
            // string.
            map.put("choiceproductcategories", policy.tagInfoModel.isMultiplePackage ? "优选套餐" : (policy.tagInfoModel.isTravelPackage ? "旅行套餐" : ""));
            CtripActionLogUtil.logTrace("o_flt_middle", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the list and resends the one-way detail search for the selected list item. Its answer
     * arrives in loadingCallback and ends in onDataLoaded. It is reached from the refresh button,
     * the loading layout's force refresh and the finished flash sale dialog.
     */
    public void searchFlightGo()
    {
        policyAdapter.clear();
        SenderResultModel senderResultModel =
            FlightListGoSender.getInstance().sendFlightDetailSearchGoWithFlightDetailGoCacheBean(this.cacheBean, this.cacheBean.selectedInforItemModel, TripTypeEnum.OW);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setFlagC(false).setFlagD(false).setLoadingLayout(loadingLayout);
        BusinessDialogHelper.sendService(builder.build(), this, null);
    }

    @Override
    public void onClick(View v)
    {
        // Fast double taps are dropped for every button handled here.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_refresh:
                searchFlightGo();
                break;
            case R.id.btn_dail:
            case R.id.call_phone_btn:
                if (this.getActivity() != null) {
                    ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) this.getActivity());
                }
                break;
            case R.id.title_back_btn_left:
                CtripActionLogUtil.logCode("c_back");
                goBack();
                break;
            case R.id.self_back_btn_right:
                CtripActionLogUtil.logCode("c_back_home");
                logMiddleTrace();
                goHome(0);
                break;
            case R.id.phoneBtn:
                CtripActionLogUtil.logCode("c_phonecall");
                logMiddleTrace();
                if (this.getActivity() != null) {
                    ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true,(CtripBaseActivityV2) this.getActivity());
                }
                break;
            case R.id.change_btn:
            case R.id.tv_privilege_article_detail:
            case R.id.change_btn_extra:
                CtripActionLogUtil.logCode("c_book");
                // The row buttons carry their list index as the view tag, and it becomes
                // selectedIndex before booking.
                this.selectedIndex = (Integer) v.getTag();
                bookPolicy();
                break;
            case R.id.more_space_layout:
                CtripActionLogUtil.logCode("c_more_space");
                // Once all policies are shown, the "more" row is hidden. refreshPolicyList decides
                // again on the next load.
                showMorePolicies();
                moreSpaceLayout.setVisibility(View.GONE);
                break;
            case R.id.flight_detail_info_bar:
                if (cacheBean.isItineraryMode){
                    showCustomerDialog(itineraryTag);
                }else {
                    showCustomerDialog(segmentInfoTag);
                }

                break;
        }
    }

    /**
     * Submits directly for a member login or when returnPolicyIndex is set. Otherwise it starts
     * login and submits nothing.
     */
    public void checkLoginBeforeSubmit() {

        if (isMemberLogin()) {
            submitPolicy();
            return;
        }
        if (returnPolicyIndex != -1) {
            submitPolicy();
            return;
        }
        goLogin();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // cacheBean must be set here, because bindViews reads it while the view is created.
        if (mViewData != null)
        {
            this.cacheBean = (FlightDetailGoCacheBean)mViewData;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View contentView = inflater.inflate(R.layout.flight_detail_transition, null);
        bindViews(contentView);
        return contentView;
    }

    /**
     * Destroys the shared timer only when this page started it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isFlashSale) {
            TimerObservable.getInstance().destroy();
        }
    }

    public void resetPriceDetail() {
        priceSubmitView.resetPriceDetail();
    }

    /**
     * Shows an already added fragment by tag; onSingleBtnClick uses it to bring back the class
     * layer.
     */
    public void showDialogByTag(String tag) {
        FragmentTransactionHelper.showByTag(getFragmentManager(), tag);
    }

    /**
     * The bottom bar's instruction text follows the expand state.
     */
    @Override
    public void onExpandChanged(boolean isExpand) {
        priceSubmitView.setInstrTvVisiable(isExpand);
    }

    public void onNegtiveBtnClick(String tag) {
        if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            boolean ret= goHomeIfNeeded();
            if(ret) return;
            ret = handleH5Back();
            if(ret) return;
            FlightPassengerHelper.startFlightListActivity(getActivity(), true);
        }
        if (tag.equalsIgnoreCase("click_tag_for_return_refresh")) {
            FlightPassengerHelper.startReturnFlightListActivity(getActivity(), true);
        }

        else {
            getActivity().finish();
        }
    }

    /**
     * Routes the positive button by dialog tag. First-trip refresh tries home, then H5 back, then
     * the flight list; itinerary refresh returns RESULT_OK and closes; return refresh opens the
     * return list; any other tag offers the service phone and closes the page.
     */
    public void onPositiveBtnClick(String tag)
    {
        if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            boolean ret= goHomeIfNeeded();
            if(ret) return;
            ret = handleH5Back();
            if(ret) return;
            FlightPassengerHelper.startFlightListActivity(getActivity(), true);
        } else if (tag.equalsIgnoreCase("click_tag_for_itinerary_refresh")) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (tag.equalsIgnoreCase("click_tag_for_return_refresh")) {
            FlightPassengerHelper.startReturnFlightListActivity(getActivity(), true);
        } else {
            ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isFlashSale){
            TimerObservable.getInstance().resume();
        }
    }

    /**
     * Routes the refresh tags as onPositiveBtnClick does. In addition, the finished flash sale
     * dialog reloads the detail search, the multiple-package error reopens the class layer, and
     * unknown tags close the page, including the empty tag that showDialog stores for a null one.
     */
    public void onSingleBtnClick(String tag)
    {
        if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            boolean ret= goHomeIfNeeded();
            if(ret) return;
            ret= handleH5Back();
            if(ret) return;
            FlightPassengerHelper.startFlightListActivity(getActivity(), true);
        }
        else if (tag.equalsIgnoreCase("click_tag_for_itinerary_refresh")) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
        else if(tag.equalsIgnoreCase(FlightPassengerHelper.dispatchDialogErrorKey))
        {
            // the dispatch error dialog only closes itself
        }
        else{
            if(tag.equalsIgnoreCase("click_tag_for_return_refresh")){
                FlightPassengerHelper.startReturnFlightListActivity(getActivity(), true);
            }
            else if (tag.equalsIgnoreCase("click_tag_ticker_alert")) {
                searchFlightGo();
            }
            else if (tag.equalsIgnoreCase("click_tag_multiple_error")) {
                showDialogByTag(spaceTag);
            }
            else
            {
                getActivity().finish();
            }
        }
    }


    /**
     * Whether one of this page's detail layers (aircraft, class, rules, segment dialogs) is shown.
     */
    public boolean isLayerShowing() {
        if (getFragmentManager() == null) {
            return false;
        }
        // This list has to match the tags getCustomerView builds. A layer counts only when its
        // fragment is both found and visible.
        for (String tag : new String[] {planeTag, planeTag2, spaceTag, segmentInfoTag, itineraryTag, refundTag, "tag_comfort_info"}) {
            android.support.v4.app.Fragment layer = getFragmentManager().findFragmentByTag(tag);
            if (layer != null && layer.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /** Closes every detail layer of this page that is shown. */
    public void hideLayer() {
        for (String tag : new String[] {planeTag, planeTag2, spaceTag, segmentInfoTag, itineraryTag, refundTag, "tag_comfort_info"}) {
            // Layers that are found but hidden are removed too, unlike isLayerShowing, which
            // ignores them.
            if (getFragmentManager() != null && getFragmentManager().findFragmentByTag(tag) != null) {
                FragmentTransactionHelper.removeFragment(getFragmentManager(), tag);
            }
        }
    }

    /** Cancels the requests this page still waits for. */
    public void cancelSenders() {
        // Loops over a copy of tokenList, so changes to the list during the loop don't disturb it.
        for (String token : new ArrayList<String>(tokenList)) {
            ctrip.business.util.ThreadPool.getInstance().cancleResponseModel(token);
            ctrip.business.controller.BusinessController.setThreadState(token, ctrip.business.controller.ThreadStateEnum.cancel);
        }
        tokenList.clear();
        cancelOtherSession("flight_cancel_order_sesion", "");
    }

    /**
     * Forgets the page's choices that outlive it (the static indexes and the accepted flash sale
     * products), so the next detail page starts unselected.
     */
    public void clearCache() {
        selectedIndex = -1;
        detailIndex = -1;
        flashSaleProductIds.clear();
    }

    /**
     * Pauses the shared countdown while the page is stopped; onResume resumes it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (isFlashSale) {
            TimerObservable.getInstance().pause();
        }
    }

}
