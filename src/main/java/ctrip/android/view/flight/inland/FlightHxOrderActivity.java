/*
 * Shows the booking page for one flight and its chosen fare policy, with the data taken from the
 * FlightDetailGoCacheBean handed in as view data. onCreate binds the views, starts the loading
 * layout, attaches an order fragment into fl_contentview and fills the flight header from the
 * cached bean. When the loading layout reports success for the detail search, loadDetailData fills
 * the flight, policy and remark sections and reveals the content, which the fragment then drives.
 * The fragment calls back through the FlightDetailCallback methods to update the price bar, and
 * the bar's submit and price-detail taps go back to the fragment. Back presses, title buttons and
 * dialog buttons are routed by string tags through onKeyDown and the dialog-button callbacks.
 */
package ctrip.android.view.flight.inland;

import ctrip.android.view.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.common.view.FlightPriceDetailSubmitView;
import ctrip.android.view.flight.common.view.FlightSpaceInfoView;
import ctrip.android.view.flight.common.view.PriceDetailListener;
import ctrip.android.view.flight.inland.fragment.FlightDetailCallback;
import ctrip.android.view.flight.inland.fragment.FlightHxOrderFragment;
import ctrip.android.view.flight.inland.fragment.FlightOrderFragment;
import ctrip.android.view.flight.inland.fragment.FlightPassengerHelper;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;
import ctrip.sender.flight.inland.bean.FlightDetailGoCacheBean;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.flight.inland.model.FlightSegmentDetailViewModel;

import java.util.ArrayList;

/**
 * Implements the click, dialog-button, dialog-action and FlightDetailCallback interfaces so that
 * views, dialogs and the order fragment can all call back into this one activity.
 */
public class FlightHxOrderActivity extends PayForOrderBaseActivity implements View.OnClickListener, DialogButtonListener, DialogButtonListener3, DialogActionListener, FlightDetailCallback {

    /**
     * Shared with the order fragment in setupOrderFragment and returned by getServerInterfaces;
     * its callback is loadingCallback.
     */
    CtripLoadingLayout loadingLayout;

    /**
     * Set from mViewData in onCreate and read by every update method; it is also the view data
     * passed into the order fragment.
     */
    FlightDetailGoCacheBean goCacheBean;
    /**
     * Reassigned from goCacheBean.flightDetailGoViewModel by updateFlightInfo and loadDetailData,
     * and read later by getCustomerView when the info dialog is built.
     */
    private FlightDetailViewModel detailViewModel;
    private TextView departTimeText;
    private TextView policyDescText;

    private TextView attentionTitleText, attentionDescText;
    private View expandToggleView, expandableView;
    private ScrollView scrollView;

    private ImageView phoneImageView;
    private View contentView;

    private FlightSpaceInfoView spaceInfoView;
    private ImageButton bookExplainButton;

    FlightPriceDetailSubmitView priceDetailView;

    FlightOrderFragment orderFragment;

    private TextView hintView;

    /**
     * Reacts only to outcomes whose source name contains the detail-search name; onResult is left
     * empty.
     */
    private LoadingCallback loadingCallback = new LoadingCallback() {
        @Override
        public void onResult(String source, ResponseModel result) {

        }

        @Override
        public void onSuccess(String source, ResponseModel result, boolean isFailed) {
            // Matching is by substring of the source, so any source that contains this name fills
            // the page.
            if (source.contains("sendHuiXuanDetailSearchWithFlightDetailGoCacheBean")) {
                loadDetailData();
            }
        }

        @Override
        public void onFail(String source, ResponseModel result, boolean isFailed) {
            if (source.contains("sendHuiXuanDetailSearchWithFlightDetailGoCacheBean")) {
                // The operation code only chooses the dialog tag, and that tag decides what the
                // dialog buttons do: the refresh tag returns to the list (or the web page), while
                // "click_tag_for_fail" falls into the catch-all branches, which finish the
                // activity.
                if (FlightOperationCodeEnum.returnFirstTripAndRefresh.equals(goCacheBean.flightOrderViewModel.operationCode)) {
                    DialogHelper2.showErrorDialog(result, null, FlightHxOrderActivity.this, true, "click_tag_for_return_fristtrip_refresh");
                    loadingLayout.hideLoading();
                } else {
                    DialogHelper2.showErrorDialog(result, null, FlightHxOrderActivity.this, true, "click_tag_for_fail");
                    loadingLayout.hideLoading();
                }
            } else {
                // Failures from any other source show an untagged error dialog, and the loading
                // layout is not hidden in this branch.
                DialogHelper2.showErrorDialog(result, null, FlightHxOrderActivity.this, true);
            }
        }
    };

    /**
     * Submitting is delegated entirely to the fragment; after onCreate has run, setupOrderFragment
     * has always set orderFragment, so the null check only matters earlier.
     */
    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (orderFragment != null) {
                orderFragment.submitOrder();
            }
        }
    };

    /**
     * The price detail is fetched from the fragment on every tap, so it reflects the current
     * selection rather than a cached copy.
     */
    private PriceDetailListener priceDetailListener = new PriceDetailListener() {
        @Override
        public void onPriceDetailClick() {
            if (orderFragment != null) {
                priceDetailView.setPriceDetailClickable(true);
                priceDetailView.setPriceDetail(orderFragment.getPriceDetail());
            }
        }
    };


    protected String getActionPrefix() {
        return "FLN11";
    }

    /**
     * This is the same tag that setupOrderFragment and onPause use to find the fragment in the
     * fragment manager.
     */
    protected String getFragmentTag() {
        return FlightHxOrderFragment.class.getName();
    }

    /**
     * requestCode is used both as the dialog's request code and as its tag, and that tag is what
     * onPositiveBtnClick and onNegtiveBtnClick receive to decide the action.
     */
    private void showConfirmDialog(String title, String message, String postive, String negtive, boolean spaceClickable, boolean backEnable, String requestCode) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, requestCode);
        builder.setTag(requestCode);
        builder.setDialogContext(message);
        builder.setBackable(backEnable);
        builder.setDialogTitle(title);
        builder.setPostiveText(postive);
        builder.setNegativeText(negtive);
        builder.setSpaceable(spaceClickable);
        CtripDialogExchangeModel exchangeModel = builder.creat();

        DialogHelper2.showDialogFragment(getSupportFragmentManager(), exchangeModel, null, this);
    }

    /**
     * Runs after a successful detail search. The view model must be refreshed before the three
     * update methods read it, and showContentViews comes last because it asks the fragment to
     * build its content from the same data.
     */
    final void loadDetailData() {
        detailViewModel = goCacheBean.flightDetailGoViewModel;
        updateFlightInfo();
        updatePolicyInfo();
        updateRemarkInfo();
        showContentViews();
    }

    /**
     * Shows a CUSTOMER-type dialog tagged "HUIXUAN_INFO"; getCustomerView builds the body for that
     * tag.
     */
    private void showHuixuanInfoDialog() {
        CtripDialogExchangeModel exchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "HUIXUAN_INFO").creat();

        DialogHelper2.showDialogFragment(getSupportFragmentManager(), exchangeModel, null, this);
    }


    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing list activity to the front and clears the
     * activities above it instead of stacking a new copy. The refresh flag travels as an extra.
     */
    private void backToFlightList(boolean refresh) {
        Intent intent = new Intent(this, FlightListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("KEY_ISNEED_REFRESH", refresh);
        startActivity(intent);
    }

    /**
     * Reuses a fragment that the fragment manager restored under the same tag, and otherwise
     * creates one. It wraps goCacheBean in a page exchange model under "CtripBaseExchangeModel"
     * and adds the fragment to fl_contentview.
     */
    private void setupOrderFragment() {
        orderFragment = (FlightHxOrderFragment) getSupportFragmentManager().findFragmentByTag(FlightHxOrderFragment.class.getName());
        if (orderFragment == null) {
            orderFragment = new FlightHxOrderFragment();

            Bundle args = new Bundle();
            final CtripPageExchangeModel pageExchangeModel = new CtripPageExchangeModel();
            pageExchangeModel.setViewData(goCacheBean);

            args.putParcelable("CtripBaseExchangeModel", pageExchangeModel);
            orderFragment.setArguments(args);
            FragmentTransactionHelper.addFragmentToContainer(getSupportFragmentManager(), orderFragment, R.id.fl_contentview, orderFragment.getTagName());
        }
        // Loading layout and callback are set before the added (or restored) fragment makes its
        // views, so it can drive loading and report selection changes from its first use.
        orderFragment.setLoadingLayout(loadingLayout);
        orderFragment.setDetailCallback(this);
    }

    /**
     * Reveals the hint, price bar and phone button, which stay hidden until data arrives.
     * initContent runs before the container becomes visible, and onContentShown runs after it.
     */
    private void showContentViews() {
        hintView.setVisibility(View.VISIBLE);
        priceDetailView.setVisibility(View.VISIBLE);
        phoneImageView.setVisibility(View.VISIBLE);
        orderFragment.initContent();
        contentView.requestLayout();
        contentView.setVisibility(View.VISIBLE);
        orderFragment.onContentShown();
    }

    /**
     * The title is "depart - arrive" cut to 11 characters, and the small title is hidden. The
     * phone button stays hidden until showContentViews.
     */
    private void initTitleViews() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        TextView tv = (TextView) findViewById(R.id.tv_title_big);
        tv.setText(StringUtil.truncate(goCacheBean.departCity.cityName + " - " + goCacheBean.arriveCity.cityName, 11, ""));
        tv = (TextView) findViewById(R.id.tv_title_small);
        tv.setVisibility(View.GONE);

        phoneImageView = (ImageView) findViewById(R.id.btn_phone);
        phoneImageView.setOnClickListener(this);
        // Hidden here so the phone button only appears once loaded content is shown.
        phoneImageView.setVisibility(View.GONE);
        ImageView imageView = (ImageView) findViewById(R.id.btn_flight_list_home);
        imageView.setOnClickListener(this);
    }

    /**
     * Called twice: from onCreate with whatever the cached bean already holds, and again after the
     * detail search succeeds. With no segments it returns early and leaves every field untouched;
     * otherwise only the first segment is shown.
     */
    private void updateFlightInfo() {
        detailViewModel = goCacheBean.flightDetailGoViewModel;

        if (detailViewModel.flightSegmentList.size() == 0) {
            return;
        }

        FlightSegmentDetailViewModel segment = detailViewModel.flightSegmentList.get(0);


        StringBuilder builder = new StringBuilder();
        // The depart date, formatted with DateUtil format 11, is followed directly by the
        // segment's time period, with no separator added.
        builder.append(DateUtil.formatDate(DateUtil.toCalendar(goCacheBean.departDate), 11));
        builder.append(segment.departTimePeriod);

        departTimeText.setText(builder.toString());

        // The policy description is filled only when a policy is selected; otherwise the text view
        // keeps its previous text.
        if (detailViewModel.selectedPolicyModel != null)
            policyDescText.setText(detailViewModel.selectedPolicyModel.hxPurchaseExplainModel.hxPayDesc.description);

        TextView field = (TextView) findViewById(R.id.tv_airport_from);
        // Airport names are cut to 6 characters and both fields are forced to 19sp.
        field.setText(StringUtil.truncate(segment.departureAirport4Display, 6));
        field.setTextSize(19f);

        field = (TextView) findViewById(R.id.tv_airport_to);
        field.setText(StringUtil.truncate(segment.arrivalAirport4Display, 6));
        field.setTextSize(19f);

        field = (TextView) findViewById(R.id.tv_meal);
        builder = new StringBuilder();
        builder.append(getString(R.string.flight_air_meal));
        builder.append("--  ");
        builder.append(segment.dining4Display);
        // trim drops the two spaces after "--" when dining4Display is empty, so an empty dining
        // value shows just the meal label followed by "--".
        field.setText(builder.toString().trim());

    }

    /**
     * Passes the description-text activity model and the selected policy to the space-info view,
     * then shows the attention title and text from that policy's purchase explanation.
     */
    private void updatePolicyInfo() {
        FlightPolicyInfoViewModel selectedPolicyViewModel = detailViewModel.selectedPolicyModel;

        if (spaceInfoView != null) {
            spaceInfoView.setData(goCacheBean.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText, false, false), null, true, false, selectedPolicyViewModel);
            spaceInfoView.refreshView();
        }
        attentionTitleText.setText(selectedPolicyViewModel.hxPurchaseExplainModel.hxAttentionDesc.title);
        attentionDescText.setText(selectedPolicyViewModel.hxPurchaseExplainModel.hxAttentionDesc.description);
    }

    /**
     * Fills the collapsible rules section. For a travel package, the refund and change labels get
     * fixed package texts and the sign row is hidden; otherwise the sign row is shown with its
     * description. Refund and change descriptions are set in both cases.
     */
    private void updateRemarkInfo() {
        if (expandableView != null) {
            FlightPolicyInfoViewModel selectedPolicyViewModel = detailViewModel.selectedPolicyModel;
            boolean isTravelPackage = selectedPolicyViewModel.tagInfoModel.isTravelPackage;

            TextView refundView = (TextView) expandableView.findViewById(R.id.tv_refund_title);
            TextView changeView = (TextView) expandableView.findViewById(R.id.tv_change_title);
            TextView signView = (TextView) expandableView.findViewById(R.id.tv_sign_title);

            if (isTravelPackage) {
                ((TextView) expandableView.findViewById(R.id.tv_refund)).setText("\u5957\u9910\u9000\u8ba2");
                ((TextView) expandableView.findViewById(R.id.tv_change)).setText("\u5957\u9910\u66f4\u6539");
                ((TextView) expandableView.findViewById(R.id.tv_sign)).setVisibility(View.GONE);
                signView.setVisibility(View.GONE);
            } else {
                signView.setVisibility(View.VISIBLE);
                signView.setText(selectedPolicyViewModel.flightPolicyRemarkViewModel.adultRemarkModel.signDescModel.description);
            }

            refundView.setText(selectedPolicyViewModel.flightPolicyRemarkViewModel.adultRemarkModel.refundDescModel.description);
            changeView.setText(selectedPolicyViewModel.flightPolicyRemarkViewModel.adultRemarkModel.changeDescModel.description);
        }
    }

    /**
     * Passes a null event so onKeyDown can tell the title back button from a hardware key.
     */
    private void goBack() {
        onKeyDown(KeyEvent.KEYCODE_BACK, null);
    }

    /**
     * Removes the fragment whose tag is msg; getCustomerView uses it to close the info dialog when
     * that dialog is tapped.
     */
    public void showTipDialog(String msg) {
        FragmentTransactionHelper.removeFragment(getSupportFragmentManager(), msg);
    }

    /**
     * A count of zero or less shows "---" in place of the count and an empty price. Otherwise both
     * the count and the total are passed through StringUtil.toDecimalString.
     */
    @Override
    public void onSelectionChanged(int totalSectionCount, int totalPrice) {
        if (totalSectionCount <= 0) {
            priceDetailView.setPriceInfo("", "\uffe5", "---", "");
        } else {
            priceDetailView.setPriceInfo("", "\uffe5", StringUtil.toDecimalString(totalSectionCount), StringUtil.toDecimalString(totalPrice));
        }
    }

    /**
     * Price details can be opened only while the fragment reports that everything is selected;
     * onCreate starts the bar disabled.
     */
    @Override
    public void onSelectAllChanged(boolean isSelected) {
        priceDetailView.setPriceDetailClickable(isSelected);
    }

    /**
     * When the page was opened from a web page, it broadcasts a refresh to that web view and
     * finishes. It returns true so callers skip the return to the flight list.
     */
    public boolean handleH5Back() {
        if (goCacheBean.isFromH5) {
            FlightPassengerHelper.sendWebViewRefreshBroadcast(FlightHxOrderActivity.this);
            finish();
            return true;
        }
        return false;
    }

    /**
     * typeTag is ignored; the loading layout is always the only server interface.
     */
    public ArrayList<ServerInterface> getServerInterfaces(String typeTag) {
        ArrayList<ServerInterface> list = new ArrayList<ServerInterface>();
        list.add(loadingLayout);
        return list;
    }

    /**
     * Builds the body of the "HUIXUAN_INFO" dialog and returns null for any other tag. The layout
     * is inflated with no parent, so its layout params are set explicitly below.
     */
    public View getCustomerView(String tag) {
        if ("HUIXUAN_INFO".equals(tag)) {
            LayoutInflater inflater = LayoutInflater.from(CtripBaseApplication.getInstance());
            View view = inflater.inflate(R.layout.flight_huixuan_info_dialog, null);

            // Without a selected policy, the two title and description pairs keep whatever the
            // layout defines.
            if (detailViewModel.selectedPolicyModel != null) {
                BasicDescriptionViewModel isWhat = detailViewModel.selectedPolicyModel.hxPurchaseExplainModel.hxIsWhatDesc;
                BasicDescriptionViewModel feature = detailViewModel.selectedPolicyModel.hxPurchaseExplainModel.hxFeatureDesc;

                TextView titleTextView = (TextView) view.findViewById(R.id.huixuan_info_title1);
                TextView descTextView = (TextView) view.findViewById(R.id.huixuan_info_desc1);
                titleTextView.setText(isWhat.title);
                descTextView.setText(isWhat.description);

                titleTextView = (TextView) view.findViewById(R.id.huixuan_info_title2);
                descTextView = (TextView) view.findViewById(R.id.huixuan_info_desc2);
                titleTextView.setText(feature.title);
                descTextView.setText(feature.description);
            }

            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // Tapping anywhere on the body removes the dialog fragment.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog("HUIXUAN_INFO");
                }
            });
            return view;
        }

        return null;

    }

    /**
     * The order of steps matters here. The loading layout is bound before setupOrderFragment hands
     * it to the fragment, the price and hint views are bound before any fragment callback can
     * touch them, and updateFlightInfo runs last because it needs goCacheBean and the bound text
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "flight_wise_order";
        setContentView(R.layout.flight_hx_order_main);

        // mViewData comes from the base activity; when it is null, goCacheBean stays unset.
        if (mViewData != null) {
            goCacheBean = (FlightDetailGoCacheBean) mViewData;
        }

        loadingLayout = (CtripLoadingLayout) findViewById(R.id.ctrip_orderdetail_loading_layout);
        loadingLayout.setCallBackListener(loadingCallback);
        loadingLayout.setDailClickListener(this);
        loadingLayout.setRefreashClickListener(this);
        // The loading state stays up until loadingCallback hides it on failure, or until
        // showContentViews reveals the content.
        loadingLayout.startLoading();

        departTimeText = (TextView) findViewById(R.id.tv_flight_depart_time);
        policyDescText = (TextView) findViewById(R.id.tv_price_desc);
        attentionTitleText = (TextView) findViewById(R.id.tv_attention_title);
        attentionDescText = (TextView) findViewById(R.id.tv_attention_desc);

        expandToggleView = findViewById(R.id.iv_expand_toggle);
        expandableView = findViewById(R.id.view_expandable);
        expandableView.setOnClickListener(this);
        expandToggleView.setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.scroll_root_view);
        contentView = findViewById(R.id.fl_contentview);

        spaceInfoView = (FlightSpaceInfoView) findViewById(R.id.view_flight_space_info);

        bookExplainButton = (ImageButton) findViewById(R.id.btn_book_explain);
        bookExplainButton.setOnClickListener(this);

        priceDetailView = (FlightPriceDetailSubmitView) findViewById(R.id.selected_flights_moneys);
        priceDetailView.setmPriceDetailListener(priceDetailListener);
        priceDetailView.setOnSubmitListener(submitListener);
        // Kept disabled until onSelectAllChanged reports that everything is selected.
        priceDetailView.setPriceDetailClickable(false);


        hintView = (TextView) findViewById(R.id.tv_rt_hint);


        setupOrderFragment();


        initTitleViews();
        updateFlightInfo();
    }


    /**
     * A back key with fragments on the back stack is first offered to onPayPageBackEvent. When the
     * order fragment is visible, a hardware back (non-null event) always asks for confirmation,
     * while goBack's null event goes straight back unless the fragment sets needBackConfirm. The
     * confirmation is tagged "click_tag_order_back".
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                if (onPayPageBackEvent()) {
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            }

            if (orderFragment != null && orderFragment.isVisible()) {
                if (event == null && !orderFragment.needBackConfirm) {
                    return super.onKeyDown(keyCode, event);
                }
                String hintString = FlightPassengerHelper.getStringRes(R.string.flight_back_hint);
                showConfirmDialog("", hintString, "", "", true, true, "click_tag_order_back");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Declining the back confirmation does nothing, which leaves the user on the page. The refresh
     * tag returns to the web page or the list, and any other tag finishes the activity.
     */
    public void onNegtiveBtnClick(String tag) {
        if ("click_tag_order_back".equalsIgnoreCase(tag)) {

        } else if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            if (!handleH5Back()) {
                backToFlightList(true);
            }
        } else {
            finish();
        }

    }

    /**
     * Before the activity is paused, the fragment found by tag saves its edit state, whether or
     * not the field points to it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (getSupportFragmentManager() != null) {
            FlightHxOrderFragment fragment = (FlightHxOrderFragment) getSupportFragmentManager().findFragmentByTag(FlightHxOrderFragment.class.getName());
            if (fragment != null) {
                fragment.saveEditState();
            }
        }
    }

    /**
     * Confirming the back dialog closes the page. The refresh tag returns to the web page or the
     * list, and any other tag (for example "click_tag_for_fail") calls the service phone and then
     * finishes.
     */
    public void onPositiveBtnClick(String tag) {
        if ("click_tag_order_back".equalsIgnoreCase(tag)) {
            finishCurrentActivity();
        } else if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            if (!handleH5Back()) {
                backToFlightList(true);
            }
        } else {
            ErrorDialogHelper.callServicePhone(ServicePhoneUtil.getServicePhone(), true, this);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtil reports as a fast double click are dropped entirely.
        if (!ClickUtil.isFastDoubleClick()) {
            switch (v.getId()) {
                // The dial button id and a literal view id share the service-phone branch.
                case R.id.btn_dail:
                case 2131361868:
                    ErrorDialogHelper.callServicePhone(ServicePhoneUtil.getServicePhone(), true, this);
                    break;
                case R.id.btn_back:
                    CtripActionLogUtil.logCode("c_back\n");
                    goBack();
                    break;
                case R.id.btn_phone:
                    CtripActionLogUtil.logCode("c_phonecall");
                    ErrorDialogHelper.callServicePhone(ServicePhoneUtil.getServicePhone(), true, this);
                    break;

                case R.id.btn_flight_list_home:
                    CtripActionLogUtil.logCode("c_back_home");
                    goHome(0);
                    break;
                case R.id.btn_book_explain:
                    CtripActionLogUtil.logCode("c_book_explain");
                    showHuixuanInfoDialog();
                    break;
                case R.id.view_expandable:
                case R.id.iv_expand_toggle:
                    // The toggle's selected state is flipped first and then decides visibility, so
                    // selected means expanded; taps on the expanded section itself collapse it the
                    // same way.
                    if (expandToggleView != null && expandableView != null) {
                        expandToggleView.setSelected(!expandToggleView.isSelected());
                        final int visible = expandToggleView.isSelected() ? View.VISIBLE : View.GONE;
                        expandableView.setVisibility(visible);
                    }
                    break;

            }
        }
    }

    /**
     * A dialog with the passenger helper's tag leaves the page open, the refresh tag returns to
     * the web page or the list, and any other tag finishes the activity.
     */
    public void onSingleBtnClick(String tag) {
        if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
            if (!handleH5Back()) {
                backToFlightList(true);
            }
        } else if (tag.equalsIgnoreCase(FlightPassengerHelper.DIALOG_TAG)) {

        } else {
            finish();
        }

    }

    /**
     * Shows the price bar's explanation text only while the fragment reports its content as
     * expanded.
     */
    @Override
    public void onExpandChanged(boolean isExpand) {
        priceDetailView.setInstrTvVisiable(isExpand);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
