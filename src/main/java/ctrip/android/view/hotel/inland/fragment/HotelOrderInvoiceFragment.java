/*
 * Drives a hotel order screen where the user turns invoicing on or off and, when it is on, picks
 * an invoice title, an invoice content type, a mailing address, a contact phone and a delivery
 * mode. The host must call applyInvoiceData before the view is built, because onCreateView and
 * onActivityCreated read the invoice model, type list and delivery lists it stores. initDisplay
 * then fills each bar from order data, saved records or defaults. Sub-screens for titles,
 * addresses and delivery modes report back through listeners that update the shared selection
 * fields. onButtonClick validates the selection and hands it to the OnInvoiceResultListener.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogButtonListener;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.commonview.address.AddressEditListener;
import ctrip.base.logical.component.commonview.address.AddressValidator;
import ctrip.base.logical.component.commonview.address.AddressEditForHotel;
import ctrip.base.logical.component.commonview.address.AddressListForHotel;
import ctrip.base.logical.component.commonview.address.AddressSelectListener;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleListBaseFragment;
import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleSelectListener;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.hotel.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.business.hotel.model.HotelInvoiceTypeModel;
import ctrip.business.hotel.model.HotelOrderInvoiceRefModel;
import ctrip.business.hotel.model.InvoiceInformationModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelOrderBusinessSender;
import ctrip.sender.widget.AddressDownLoader;
import ctrip.sender.widget.InvoiceTitleManagerSender;
import ctrip.sender.widget.PersonDownloader;
import ctrip.sender.widget.PersonUtil;
import ctrip.viewcache.widget.InvoiceRecordUtil;
import ctrip.viewcache.widget.InvoiceTitleManagerCacheBean;

import java.util.ArrayList;

/**
 * Acts as click, switch, dialog-button and title-bar listener at once; each handler reads and
 * writes the selection fields below, so they are the single source for the final result.
 */
public class HotelOrderInvoiceFragment extends CtripServiceFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, DialogButtonListener, TitleViewListener {
    /**
     * Receives the validated result from onButtonClick; when it is null, validation still runs but
     * nothing is reported.
     */
    private OnInvoiceResultListener callback;
    private LinearLayout contentLayout;
    /**
     * Notice text from applyInvoiceData, shown as-is in initDisplay.
     */
    private SpannableStringBuilder displayText;
    private CtripCommonInfoBar invoiceBodyBar;
    private CtripSettingSwitchBar invoiceSwitch;
    private CtripTitleView titleView;
    private TextView noticeText;
    private CtripEditableInfoBar phoneBar;
    private CtripCommonInfoBar deliveryBar;
    /**
     * Last fallback for the phone bar, used only when neither the order's phone nor the saved
     * delivery record's phone is available.
     */
    private String defaultMobile;
    private View customView;
    /**
     * Full delivery-mode list from the host; filterDeliveryModes derives availableDeliveryModes
     * from it, so it must be non-null when that runs.
     */
    private ArrayList<HotelInvoiceDeliveryModeInformationModel> deliveryModes;
    /**
     * Delivery mode shown directly when useOrderAddress is true, bypassing the matching done for
     * the other case.
     */
    private HotelInvoiceDeliveryModeInformationModel presetDeliveryMode;
    /**
     * Mirrors the switch; restored onto it in onResume and checked by onButtonClick to choose
     * between full validation and the no-invoice result.
     */
    private boolean invoiceEnabled = false;
    private ArrayList<HotelInvoiceTypeModel> invoiceTypes;
    /**
     * Address from the host, used in the non-order-address case only when its street field is
     * filled; it is cloned so later edits to selectedAddress do not touch it.
     */
    private CustomerAddressItemModel defaultAddress = new CustomerAddressItemModel();
    /**
     * The address being edited or shown; replaced wholesale by the list, editor and load paths
     * rather than mutated.
     */
    CustomerAddressItemModel selectedAddress = new CustomerAddressItemModel();
    private InvoiceInformationModel invoiceInfo;
    private HotelInvoiceTypeModel selectedType;
    /**
     * When true the address, phone, title and delivery mode come from the existing order instead
     * of saved records, and address changes are not written to the record store.
     */
    boolean useOrderAddress = false;
    /**
     * Set by both delivery text helpers; onButtonClick treats it being empty as no delivery mode
     * chosen.
     */
    private String deliveryDescription;
    private CtripCommonInfoBar addressBar;
    CtripCommonInfoBar titleBar;

    /**
     * 缓存的发票抬头列表对象
     */
    InvoiceTitleManagerCacheBean titleCache;

    /**
     * 当前选中的发票抬头
     */
    String invoiceTitle = "";

    /**
     * useOrderAddress 为 true 时显示的发票抬头
     */
    String defaultTitle;

    /**
     * 当前选择的发票内容下标
     */
    int selectedIndex;

    private InvoiceRecordUtil recordUtil;
    /**
     * Starts as an empty model so saveDeliveryInfo and the result callback have an object even if
     * no mode was ever matched.
     */
    HotelInvoiceDeliveryModeInformationModel selectedDelivery = new HotelInvoiceDeliveryModeInformationModel();
    /**
     * Only the modes whose enabled flag is 0; the delivery picker is offered this list, and a size
     * of 1 locks the delivery bar.
     */
    private ArrayList<HotelInvoiceDeliveryModeInformationModel> availableDeliveryModes = new ArrayList<>();
    /**
     * Set in initDisplay when the order's mode or the single available mode was chosen; false
     * sends initDisplay to the saved-record fallback.
     */
    private boolean deliveryMatched = false;
    /**
     * Set by onButtonClick and cleared after one save, so the address record is written at most
     * once per confirm press.
     */
    private boolean needSave = false;
    /**
     * Handles the title-list request: the loading text is shown on start, and the result text is
     * chosen on success, failure or cancel.
     */
    private ActivityEntry mStateListener = new ActivityEntry() {
        @Override
        public void onBusinessSuccess(String sendToken, ResponseModel responseModel, boolean isCache) {
            // In order-address mode the title comes from the order, not from the downloaded list,
            // so titleCache is ignored here.
            if (useOrderAddress) {
                if (!StringUtil.isEmpty(defaultTitle)) {
                    invoiceTitle = defaultTitle;
                    titleBar.setValueStyle(2131624640);
                    titleBar.setValueText(invoiceTitle);
                } else {
                    showTitlePlaceholder();
                }
            } else {
                // titleCache is the object handed to sendGetInvoiceTitleList, so its invoiceTitle
                // is read back here after the request succeeds.
                if (titleCache != null) invoiceTitle = titleCache.invoiceTitle;
                if (StringUtil.isEmpty(invoiceTitle)) {
                    showTitlePlaceholder();
                } else {
                    titleBar.setValueStyle(2131624640);
                    titleBar.setValueText(invoiceTitle);
                }
            }
        }

        @Override
        public void onBusinessFail(String sendToken, ResponseModel responseModel, boolean isCache) {
            // Clears the title so onButtonClick rejects the form until the user picks one from the
            // selector.
            invoiceTitle = "";
            showTitlePlaceholder();
            ToastUtil.show(responseModel.getErrorInfo());
        }

        @Override
        public void onBusinessCancel(String sendToken, ResponseModel responseModel) {
            showTitlePlaceholder();
        }

        @Override
        public void onBusinessStart(SenderResultModel resultModel) {
            titleBar.setValueText("发票抬头加载中...");
        }
    };

    /**
     * Shows the placeholder text in the style also used for the address and delivery placeholders.
     */
    final void showTitlePlaceholder() {
        titleBar.setValueStyle(2131624733);
        titleBar.setValueText(getString(2131561129));
    }

    /**
     * 选择了发票抬头
     */
    private InvoiceTitleSelectListener titleSelectCallback = new InvoiceTitleSelectListener() {
        @Override
        public void onTitleSelected(String title) {
            invoiceTitle = title;
            titleBar.setValueStyle(2131624640);
            titleBar.setValueText(invoiceTitle);
        }
    };

    /**
     * Example: name "Express" and description "mailed" give "Express： mailed" in the bar and in
     * deliveryDescription; when both are empty the placeholder string replaces the visible text.
     */
    final void setDeliveryText(String postTypeName, String postPayName) {
        deliveryDescription = String.format("%s： %s", postTypeName, postPayName);
        deliveryBar.setValueStyle(2131624640);
        deliveryBar.setValueText(deliveryDescription);
        if (StringUtil.isEmpty(postTypeName) && StringUtil.isEmpty(postPayName))
            deliveryBar.setValueText(getString(2131561348));
    }

    /**
     * Used when postPayType and postType are both 1. Example: name "Express", price "20",
     * description " extra" build "Express：￥20 extra". Only when all three parts are empty is the
     * bar switched to the placeholder.
     */
    final void setDeliveryTextWithPrice(String postTypeName, String price, String postPayName) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(postTypeName + "：").append("￥").append(price).append(postPayName);
        deliveryDescription = stringBuilder.toString();
        deliveryBar.setValueStyle(2131624640);
        deliveryBar.setValueText(stringBuilder);
        if (StringUtil.isEmpty(postTypeName) && StringUtil.isEmpty(postPayName) && StringUtil.isEmpty(price)) {
            deliveryBar.setValueText(getString(2131561348));
        }
    }

    /**
     * Returns the position of the first type whose invoiceBody equals the argument's, compared
     * with ==. With no match it returns the list size, or 0 for a null or empty list;
     * loadSelectedAddress resets an out-of-range result to 0. Example: three types with no match
     * return 3, which becomes 0.
     */
    private int indexOfType(HotelInvoiceTypeModel invoiceType) {
        int index = 0;
        if (invoiceTypes != null && invoiceTypes.size() > 0) {
            for (HotelInvoiceTypeModel ith : invoiceTypes) {
                if (ith.invoiceBody == invoiceType.invoiceBody) return index;
                index++;
            }
        }
        return index;
    }

    /**
     * Arguments are stored but not read anywhere in this class; data arrives through
     * applyInvoiceData instead.
     */
    public static HotelOrderInvoiceFragment newInstance(Bundle bundle) {
        HotelOrderInvoiceFragment fragment = new HotelOrderInvoiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lets the address parts be concatenated without null pieces.
     */
    private String textOrEmpty(String text) {
        return StringUtil.isEmpty(text) ? "" : text;
    }

    /**
     * Complete means non-null with recipient, street, post code, province, city and district all
     * non-empty; one empty field makes it incomplete.
     */
    private boolean isAddressComplete(CustomerAddressItemModel addressModel) {

        return addressModel != null && !(
                StringUtil.isEmpty(addressModel.recipient) ||
                        StringUtil.isEmpty(addressModel.address) ||
                        StringUtil.isEmpty(addressModel.postCode) ||
                        StringUtil.isEmpty(addressModel.provinceName) ||
                        StringUtil.isEmpty(addressModel.cityName) ||

                        StringUtil.isEmpty(addressModel.cantonName));
    }

    /**
     * Runs when the page records user state. The title and delivery info are saved every time,
     * while the address record is saved only after a confirm press set needSave.
     */
    private void saveInvoiceState() {
        saveDefaultTitle();
        if (needSave) {
            saveAddressRecord(selectedAddress);
            needSave = false;
        }
        saveDeliveryInfo();
    }

    /**
     * Hands the address to the shared InvoiceRecordUtil instance, which is also the fallback
     * source in loadSelectedAddress.
     */
    private void saveAddressRecord(CustomerAddressItemModel itemmodel) {
        if (recordUtil != null && itemmodel != null) {
            recordUtil.itemMode = itemmodel;
            recordUtil.itemSetup();
            recordUtil.save("");
        }
    }

    /**
     * A null selectedDelivery is stored as type 0 and pay type 0. invoiceInfo must be non-null
     * here, which onCreateView or applyInvoiceData ensure.
     */
    private void saveDeliveryInfo() {
        HotelOrderInvoiceRefModel deliveryInvoice = new HotelOrderInvoiceRefModel();
        deliveryInvoice.mobilephone = phoneBar.getEditorText();
        deliveryInvoice.postPayType = selectedDelivery == null ? 0 : selectedDelivery.postPayType;
        deliveryInvoice.postType = selectedDelivery == null ? 0 : selectedDelivery.postType;
        deliveryInvoice.orderID = invoiceInfo.referenceOrderID;
        HotelOrderBusinessSender.saveHotelInvoiceDeliveryModel(deliveryInvoice);
    }

    /**
     * For an incomplete address the placeholder is shown only when the model is null or both
     * recipient and post code are empty; otherwise the bar keeps its previous text.
     */
    private void updateAddressBar(CustomerAddressItemModel itemmodel) {
        // 如果地址不完整则直接显示文案提示
        if (!isAddressComplete(itemmodel)) {
            if (itemmodel == null
                    || StringUtil.isEmpty(itemmodel.recipient)
                    && StringUtil.isEmpty(itemmodel.postCode)) {
                addressBar.setValueStyle(2131624733);
                addressBar.setValueText(getString(2131561349));
            }
            return;
        }
        // 地址信息完整的情况下
        String addressString = textOrEmpty(selectedAddress.provinceName) +
                textOrEmpty(selectedAddress.cityName) +
                textOrEmpty(selectedAddress.cantonName) +
                textOrEmpty(selectedAddress.address);
        // The address line is built from selectedAddress; both callers pass selectedAddress, so it
        // matches itemmodel. Since the address is complete at this point, the labelled three-part
        // display is what normally runs.
        if (itemmodel != null) {
            if (StringUtil.isEmpty(addressString)
                    && StringUtil.isEmpty(itemmodel.recipient)
                    && StringUtil.isEmpty(itemmodel.postCode)) {
                addressBar.setValueStyle(2131624733);
                addressBar.setValueText(getString(2131561349));
            } else {
                // The bar receives recipient, full address and post code as three separate values.
                String[] info = new String[]{itemmodel.recipient, addressString, itemmodel.postCode};
                addressBar.setValueText(info);
                addressBar.setValueStyle(2131624640);
            }
        }
    }

    /**
     * Sends the title-list request with titleCache as the model to fill, then routes its progress
     * and result through mStateListener.
     */
    private void requestInvoiceTitleList() {
        SenderResultModel sendResultMode = InvoiceTitleManagerSender.getInstance().sendGetInvoiceTitleList(titleCache);
        cancelOtherSession(getTagName(), sendResultMode.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendResultMode);
        // Passes false as the builder's C flag for this request.
        builder.setFlagC(false);
        builder.addActivityEntry(mStateListener);
        CtripBussinessExchangeModel exchangeModel = builder.build();
        BusinessDialogHelper.sendBusiness(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * titleCache is created in initDisplay, so the "data error" toast appears only when this runs
     * before that.
     */
    private void showTitleSelector() {
        if (titleCache == null) {
            ToastUtil.show("数据异常");
            return;
        }
        Bundle bundle = new Bundle();
        // 设置参数，显示模式
        bundle.putInt("key_of_show_type", InvoiceTitleListBaseFragment.ShowType.SELECT.ordinal());
        bundle.putString("key_of_title_data", invoiceTitle);
        InvoiceTitleListBaseFragment fragment = InvoiceTitleListBaseFragment.newInstance(bundle);
        fragment.setOnTitleSelectListener(titleSelectCallback);
        if (getFragmentManager() != null)
            FragmentTransactionHelper.showFragment(getFragmentManager(), fragment, fragment.getTagName());
    }

    /**
     * Offers each type's remark text in list order, so a position chosen in the dialog lines up
     * with invoiceTypes. onInvoiceTypeSelected applies such a position to the same list.
     */
    private void showInvoiceBodySelector() {
        if (getActivity() != null) {
            getActivity();
            ArrayList<String> r = new ArrayList<>();
            if (invoiceTypes != null && invoiceTypes.size() > 0) {
                for (HotelInvoiceTypeModel ith : invoiceTypes) {
                    r.add(ith.invoiceRemark);
                }
            }
            // 1004 is passed as the dialog's request code, with selectedIndex as the row checked
            // at the start.
            HotelOrderFragment.showListDialog(this.getActivity(),
                    r,
                    "发票明细",
                    selectedIndex,
                    1004);
        }
    }

    /**
     * Opens the editor on a blank address. Each callback does nothing while the session's address
     * list is null or empty, so updates happen only once a saved list exists.
     */
    private void showAddressEditor() {
        AddressEditForHotel fg = new AddressEditForHotel(new CustomerAddressItemModel(), true);
        fg.setExtraListener(new AddressEditListener() {
            @Override
            public void onAddressChanged(CustomerAddressItemModel mode) {
                if (SessionCache.getInstance().getAddressList() == null || SessionCache.getInstance().getAddressList().isEmpty())
                    return;
                // Only this callback replaces selectedAddress; error and save just refresh the bar
                // from the current selection.
                selectedAddress = mode;
                HotelOrderInvoiceFragment.this.onAddressChanged();
            }

            @Override
            public void onError(int inforID) {
                if (SessionCache.getInstance().getAddressList() == null || SessionCache.getInstance().getAddressList().isEmpty())
                    return;
                HotelOrderInvoiceFragment.this.onAddressChanged();
            }

            @Override
            public void onAddressSaved(CustomerAddressItemModel mode) {
                if (SessionCache.getInstance().getAddressList() == null || SessionCache.getInstance().getAddressList().isEmpty())
                    return;
                HotelOrderInvoiceFragment.this.onAddressChanged();
            }
        });
        FragmentManager manager = getFragmentManager();
        if (manager != null) FragmentTransactionHelper.addFragment(manager, fg, getId(), "Edit_Address_Fg");
    }

    /**
     * Binds the bars and creates an empty invoice model if applyInvoiceData has not provided one,
     * so later reads of invoiceInfo do not hit null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "hotel_inland_orderinvoice";
        recordUtil = InvoiceRecordUtil.getInstance();
        View rootview = inflater.inflate(2130903924, null);
        titleView = (CtripTitleView) rootview.findViewById(R.id.hotel_order_invoice_titleView);
        noticeText = (TextView) rootview.findViewById(R.id.hotel_order_invoice_notice);
        contentLayout = (LinearLayout) rootview.findViewById(R.id.hotel_order_invoice_content);
        titleBar = (CtripCommonInfoBar) this.contentLayout.findViewById(R.id.hotel_order_invoice_titleBar);
        titleBar.setValueSingleLine(false);
        titleBar.setOnClickListener(this);
        addressBar = (CtripCommonInfoBar) contentLayout.findViewById(R.id.hotel_order_invoice_address);
        phoneBar = (CtripEditableInfoBar) contentLayout.findViewById(R.id.hotel_order_invoice_phone);
        deliveryBar = (CtripCommonInfoBar) contentLayout.findViewById(R.id.hotel_order_invoice_delivery_method);
        invoiceSwitch = (CtripSettingSwitchBar) rootview.findViewById(R.id.hotel_order_invoice_switchBar);
        if (this.invoiceInfo == null) this.invoiceInfo = new InvoiceInformationModel();
        initInvoiceBodyBar(rootview);
        return rootview;
    }

    public View getCustomerView(String tagString) {
        return customView;
    }

    /**
     * Writes the invoice state only when the base class reports it did not handle the record, and
     * then returns false.
     */
    @Override
    public boolean onSaveUserRecord() {
        boolean result = super.onSaveUserRecord();
        if (!result) {
            saveInvoiceState();
            return false;
        }
        return result;
    }

    /**
     * initDisplay runs before the base call, so every bar is filled and wired by the time the base
     * activity setup finishes.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        initDisplay();
        super.onActivityCreated(bundle);
    }

    /**
     * Fills every bar from the data stored by applyInvoiceData. It hides the content until the
     * switch is on and, outside order-address mode, picks the delivery mode to show.
     */
    private void initDisplay() {
        addressBar.setValueStyle(2131624733);
        addressBar.setValueText(getString(2131561349));
        loadSelectedAddress();
        noticeText.setText(displayText);
        contentLayout.setVisibility(View.GONE);
        addressBar.setOnClickListener(this);
        invoiceSwitch.setOnCheckdChangeListener(this);
        titleView.setOnTitleClickListener(this);
        titleView.setTitleButtonEnable(true);
        // A fresh cache object here is what makes showTitleSelector and the title request usable.
        titleCache = new InvoiceTitleManagerCacheBean();
        deliveryBar.setValueStyle(2131624733);
        HotelOrderInvoiceRefModel deliveryInvoice = HotelOrderBusinessSender.getHotelInvoiceDeliveryModel();
        // Phone priority: the order's phone in order-address mode, then the phone from the saved
        // delivery record, then defaultMobile; if none exists the bar stays as inflated.
        if (!StringUtil.isEmpty(invoiceInfo.mobilephone) && useOrderAddress)
            phoneBar.setEditorText(invoiceInfo.mobilephone);
        else if (deliveryInvoice != null && !StringUtil.isEmpty(deliveryInvoice.mobilephone))
            phoneBar.setEditorText(deliveryInvoice.mobilephone);
        else if (!StringUtil.isEmpty(defaultMobile))
            phoneBar.setEditorText(defaultMobile);
        // This branch iterates deliveryModes directly, so it expects applyInvoiceData to have set
        // that list.
        if (!useOrderAddress) {
            for (int i = 0; i < deliveryModes.size(); i++) {
                HotelInvoiceDeliveryModeInformationModel deliveryMode = deliveryModes.get(i);
                // A mode matches when both its pay type and post type equal the order's. The price
                // variant of the text is used only when both are 1.
                if (invoiceInfo.postPayType == deliveryMode.postPayType && invoiceInfo.postType == deliveryMode.postType) {
                    deliveryMatched = true;
                    selectedDelivery = deliveryMode;
                    if (deliveryMode.postPayType == 1 && deliveryMode.postType == 1)
                        this.setDeliveryTextWithPrice(deliveryMode.name, deliveryMode.value.getPriceValueForDisplay(), deliveryMode.hotelDescription);
                    else
                        this.setDeliveryText(deliveryMode.name, deliveryMode.hotelDescription);
                    // The bar is locked only when the matched mode is the very same object as the
                    // single available mode.
                    if (availableDeliveryModes.size() == 1 && deliveryMode == availableDeliveryModes.get(0)) {
                        deliveryBar.setHasArrow(false);
                        deliveryBar.setEnabled(false);
                    }
                    break;
                } else if (i == deliveryModes.size() - 1 && availableDeliveryModes.size() == 1) {
                    deliveryMode = availableDeliveryModes.get(0);
                    deliveryBar.setHasArrow(false);
                    deliveryBar.setEnabled(false);
                    deliveryMatched = true;
                    selectedDelivery = deliveryMode;
                    if (deliveryMode.postPayType == 1 && deliveryMode.postType == 1)
                        this.setDeliveryTextWithPrice(deliveryMode.name, deliveryMode.value.getPriceValueForDisplay(), deliveryMode.hotelDescription);
                    else
                        this.setDeliveryText(deliveryMode.name, deliveryMode.hotelDescription);
                    break;
                }
            }
            // Falls back to the delivery record saved by saveDeliveryInfo, accepting it only if
            // the mode it resolves to has enabled 0; otherwise the placeholder is shown.
            if (!deliveryMatched) {
                if (deliveryInvoice != null && availableDeliveryModes != null && availableDeliveryModes.size() > 0) {
                    HotelInvoiceDeliveryModeInformationModel deliveryMode = HotelOrderBusinessSender.getInvoiceDeliveryModelByInvoiceRefModel(deliveryInvoice, deliveryModes);
                    if (deliveryMode != null && deliveryMode.enabled == 0) {
                        selectedDelivery = deliveryMode;
                        if (deliveryMode.postPayType == 1 && deliveryMode.postType == 1)
                            setDeliveryTextWithPrice(deliveryMode.name, deliveryMode.value.getPriceValueForDisplay(), deliveryMode.hotelDescription);
                        else
                            setDeliveryText(deliveryMode.name, deliveryMode.hotelDescription);
                        if (availableDeliveryModes.size() == 1) {
                            deliveryBar.setHasArrow(false);
                            deliveryBar.setEnabled(false);
                        }
                    } else {
                        deliveryBar.setValueText(getString(2131561348));
                    }
                } else {
                    deliveryBar.setValueText(getString(2131561348));
                }
            }
        } else {
            // In order-address mode the preset mode is used as-is. For non-priced modes the text
            // is set only when the mode's value is non-null.
            if (presetDeliveryMode != null) {
                selectedDelivery = presetDeliveryMode;
                if (selectedDelivery.postPayType == 1 && selectedDelivery.postType == 1) {
                    this.setDeliveryTextWithPrice(selectedDelivery.name, selectedDelivery.value.getPriceValueForDisplay(), selectedDelivery.hotelDescription);
                } else {
                    if (selectedDelivery.value != null) {
                        this.setDeliveryText(selectedDelivery.name, selectedDelivery.hotelDescription);
                    }
                }
            } else if (presetDeliveryMode == null) {
                deliveryBar.setValueText(getString(2131561348));
            }
        }
        deliveryBar.setOnClickListener(this);
        // Fixes the phone label width at 100dp converted to pixels.
        phoneBar.setLabelWidth(DensityUtil.dipToPixel(100f));
    }

    /**
     * Shows the saved address list seeded with the current selection. The listeners are attached
     * after the fragment is added, and they keep selectedAddress in step with edits made there.
     */
    private void showAddressList() {
        AddressListForHotel fragment = new AddressListForHotel(selectedAddress);
        if (getActivity() != null && getFragmentManager() != null)
            FragmentTransactionHelper.addFragment(getFragmentManager(), fragment, getId(), "Hotel_Address_list");
        fragment.setChangeListener(new AddressEditListener() {
            @Override
            public void onError(int inforID) {
                // Deleting the address that is currently selected resets it to an empty model,
                // which updateAddressBar then shows as the placeholder.
                if (selectedAddress != null) { // 删除默认地址，改为空地址
                    if (inforID == selectedAddress.inforID) {
                        selectedAddress = new CustomerAddressItemModel();
                        HotelOrderInvoiceFragment.this.onAddressChanged();
                    }
                }
            }

            @Override
            public void onAddressChanged(CustomerAddressItemModel mode) {
            }

            @Override
            public void onAddressSaved(CustomerAddressItemModel mode) { // 更新将默认地址将改为该地址。
                // Only an edit to the currently selected address, matched by inforID, is copied
                // in; a clone keeps the list's model separate from the selection.
                if (mode == null || selectedAddress == null || selectedAddress.inforID != mode.inforID)
                    return;
                selectedAddress = mode.clone();
                HotelOrderInvoiceFragment.this.onAddressChanged();
            }
        });
        fragment.setSelectListener(new AddressSelectListener() {
            @Override
            public void onAddressSelected(CustomerAddressItemModel addressModel) {
                // Picking an address applies it and closes the list by its tag.
                selectedAddress = addressModel;
                onAddressChanged();
                if (getActivity() != null && getFragmentManager() != null)
                    FragmentTransactionHelper.removeFragment(getFragmentManager(), "Hotel_Address_list");
            }
        });
    }

    /**
     * Sets the invoice content index and the address before the first display. It does nothing
     * when the fragment is detached.
     */
    private void loadSelectedAddress() {
        if (getActivity() == null) return;
        // A stored type is honoured only when invoicing is on and the type has a remark; otherwise
        // the first type is preselected.
        if (invoiceEnabled && selectedType != null && !StringUtil.isEmpty(selectedType.invoiceRemark)) {
            if (selectedType != null) selectedIndex = indexOfType(selectedType);
            if (invoiceTypes != null && selectedIndex >= invoiceTypes.size()) selectedIndex = 0;
        } else selectedIndex = 0;
        if (invoiceTypes != null && invoiceTypes.size() > 0) {
            invoiceBodyBar.setValueText(invoiceTypes.get(selectedIndex).invoiceRemark);
        }
        // In order-address mode the address is rebuilt from the order, with locationName used as
        // the district. If the order has no street, the shared record's address is used instead.
        if (useOrderAddress) {
            CustomerAddressItemModel itemAddress = new CustomerAddressItemModel();
            itemAddress.postCode = invoiceInfo.postCode;
            itemAddress.address = invoiceInfo.address;
            itemAddress.recipient = invoiceInfo.revPerName;
            itemAddress.provinceName = invoiceInfo.provinceName;
            itemAddress.cityName = invoiceInfo.cityName;
            itemAddress.cantonName = invoiceInfo.locationName;
            selectedAddress = itemAddress;
            if (selectedAddress == null || StringUtil.isEmpty(selectedAddress.address))
                selectedAddress = recordUtil.itemMode;
        } else {
            // A default address counts only when its street is filled; otherwise the shared
            // record's address is used, which may be null and then shows the placeholder.
            if (defaultAddress != null && !StringUtil.isEmpty(defaultAddress.address)) {
                selectedAddress = defaultAddress.clone();
            } else {
                selectedAddress = recordUtil.itemMode;
            }
        }
        updateAddressBar(selectedAddress);
    }

    /**
     * 保存默认发票抬头
     */
    private void saveDefaultTitle() {
        InvoiceTitleManagerCacheBean.saveDefaultInvoiceTitle(invoiceTitle);
    }

    /**
     * Common refresh after any address change. It skips writing the record in order-address mode
     * so order data is not saved as the user's default.
     */
    final void onAddressChanged() {
        if (!useOrderAddress) saveAddressRecord(selectedAddress);
        updateAddressBar(selectedAddress);
    }

    @Override
    public void onResume() {
        // Puts the switch back to the stored flag after initDisplay hid the content.
        super.onResume();
        invoiceSwitch.setSwitchChecked(invoiceEnabled);
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onCheckedChanged(CompoundButton switcher, boolean checkStatus) {
        // Shows the form only while the switch is on. Turning it on with no invoice types only
        // shows a toast; with types it loads the title list.
        invoiceEnabled = checkStatus;
        contentLayout.setVisibility(checkStatus ? View.VISIBLE : View.GONE);
        if (checkStatus && (invoiceTypes == null || invoiceTypes.size() < 1)) {
            ToastUtil.show(getString(2131559267));
        } else if (checkStatus) requestInvoiceTitleList();
    }

    /**
     * 提前筛选出可用的配送方式
     */
    private void filterDeliveryModes() {
        if (availableDeliveryModes != null) {
            availableDeliveryModes.clear();
            int listSize = deliveryModes.size();
            for (int i = 0; i < listSize; i++) {
                HotelInvoiceDeliveryModeInformationModel itemmodel = deliveryModes.get(i);
                if (itemmodel.enabled == 0) {
                    availableDeliveryModes.add(itemmodel);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Double taps are dropped before any navigation so a sub-screen is not opened twice.
        if (ClickUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.hotel_order_invoice_titleBar:
                CtripActionLogUtil.logCode("c_invoice_title");
                showTitleSelector();
                break;
            case R.id.hotel_order_invoice_invoicebody_bar:
                CtripActionLogUtil.logCode("c_invoice_body");
                showInvoiceBodySelector();
                break;
            case R.id.hotel_order_invoice_address:
                if (getActivity() != null) {
                    // If the address download has not succeeded, a download is started and the
                    // list opens at once. Once loaded, an empty session list opens the editor
                    // instead.
                    if (AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null) != PersonDownloader.DownloaderStateEnum.isLoadingSuccess) {
                        AddressDownLoader.getInstance().download(false);
                        showAddressList();
                    } else {
                        if (SessionCache.getInstance().getAddressList() == null || SessionCache.getInstance().getAddressList().isEmpty()) {
                            showAddressEditor();
                        } else {
                            showAddressList();
                        }
                    }
                }
                break;
            case R.id.hotel_order_invoice_delivery_method:
                CtripActionLogUtil.logCode("c_invoice_distribution");
                // The picker gets only the enabled modes plus the current choice, and its listener
                // sets both selectedDelivery and the bar text.
                HotelOrderInvoiceDeliveryFragment fragement = HotelOrderInvoiceDeliveryFragment.newInstance(new Bundle());
                if (deliveryModes != null) {
                    fragement.setDeliveryModes(availableDeliveryModes, selectedDelivery);
                }
                fragement.setOnDeliveryModeSelectListener(new OnDeliveryModeSelectListener() {
                    @Override
                    public void onDeliveryModeSelected(HotelInvoiceDeliveryModeInformationModel selectModel) {
                        // selectedDelivery takes the picked model even if it is null; the text is
                        // updated only for a non-null pick.
                        selectedDelivery = selectModel;
                        if (selectModel != null) {
                            if (selectModel.postPayType == 1 && selectModel.postType == 1)
                                setDeliveryTextWithPrice(selectModel.name, selectModel.value.getPriceValueForDisplay(), selectModel.hotelDescription);
                            else
                                setDeliveryText(selectModel.name, selectModel.hotelDescription);
                        }
                    }
                });
                if (getFragmentManager() != null)
                    FragmentTransactionHelper.showFragment(getFragmentManager(), fragement, "hotel_order_invoice_delivery");
                break;
        }
    }

    @Override
    public void onButtonClick(View function) {
        Resources res = getResources();
        // 关闭页面，自动保存下数据
        needSave = true;

        // Checks run in a fixed order and stop at the first failure with a toast: title present,
        // title length at most 100 by StringUtil.getLength, recipient and post code present, phone
        // present and accepted by PersonUtil, delivery text present, then the full address check.
        if (invoiceEnabled) {
            if (StringUtil.isEmpty(invoiceTitle)) {
                ToastUtil.show(getString(2131562139));
                return;
            }
            // 验证
            if (StringUtil.getLength(invoiceTitle) > 100) {
                ToastUtil.show(getString(2131559370));
                return;
            }
            if (selectedAddress == null || StringUtil.isEmpty(selectedAddress.recipient) || StringUtil.isEmpty(selectedAddress.postCode)) {
                ToastUtil.show(getString(2131561476));
                return;
            }
            if (StringUtil.isEmpty(phoneBar.getEditorText())) {
                ToastUtil.show("联系电话不能为空");
                return;
            }
            if (PersonUtil.isMobileNumber(phoneBar.getEditorText()) == 0) {
                ToastUtil.show("请填入正确的联系电话");
                return;
            }
            if (StringUtil.isEmpty(deliveryDescription)) {
                ToastUtil.show("配送方式不能为空");
                return;
            }
            // checkAddress returns -1 when the address passes; any other value is a string
            // resource id for the message shown.
            int validateResult = AddressValidator.checkAddress(selectedAddress, false, true);
            if (-1 != validateResult) {
                ToastUtil.show(res.getString(validateResult));
                return;
            }
            // 验证完成，保存信息
            invoiceInfo.needInvoice = invoiceEnabled;
            invoiceInfo.title = invoiceTitle;
            if (invoiceTypes != null && invoiceTypes.size() > 0) {
                // The chosen type's remark becomes the invoice body, using the index set by the
                // selector or loadSelectedAddress.
                invoiceInfo.invoicebody = invoiceTypes.get(selectedIndex).invoiceRemark;
            }
            // 将新的发票信息回调
            if (callback != null) {
                // The type is reported as null when the type list is empty; the switch handler
                // only toasts when the list is empty and does not prevent reaching this point.
                invoiceInfo.postPayType = selectedDelivery.postPayType;
                invoiceInfo.postType = selectedDelivery.postType;
                callback.onInvoiceResult(invoiceInfo, selectedAddress, invoiceTypes != null && invoiceTypes.size() > 0 ? invoiceTypes.get(selectedIndex) : null, selectedDelivery, phoneBar.getEditorText());
            }

        } else if (callback != null) {
            // With invoicing off, the first type (if any) is reported and the index reset, so
            // reopening starts from it; the address, delivery and phone are passed through
            // unvalidated.
            HotelInvoiceTypeModel selectedInvoicetype = null;
            invoiceInfo.needInvoice = false;
            if (invoiceTypes != null && invoiceTypes.size() > 0) {
                selectedInvoicetype = invoiceTypes.get(0);
                invoiceInfo.invoicebody = invoiceTypes.get(0).invoiceRemark;
            }
            selectedIndex = 0;
            callback.onInvoiceResult(invoiceInfo, selectedAddress, selectedInvoicetype, selectedDelivery, phoneBar.getEditorText());

        }
    }

    public void setCallback(OnInvoiceResultListener callBack) {
        callback = callBack;
    }

    @Override
    public void onLogoClick(View function) {
    }

    /**
     * Stores the chosen position and its type so a later loadSelectedAddress keeps it; the index
     * must be within invoiceTypes.
     */
    public void onInvoiceTypeSelected(int index) {
        selectedIndex = index;
        selectedType = invoiceTypes.get(selectedIndex);
        invoiceBodyBar.setValueText(selectedType.invoiceRemark);
    }

    /**
     * Binds the content-type bar separately from the others; onCreateView calls it last.
     */
    public void initInvoiceBodyBar(View rootView) {
        invoiceBodyBar = (CtripCommonInfoBar) rootView.findViewById(R.id.hotel_order_invoice_invoicebody_bar);
        invoiceBodyBar.setValueStyle(2131624640);
        invoiceBodyBar.setOnClickListener(this);
    }

    /**
     * Must run before onActivityCreated, since initDisplay and loadSelectedAddress read every
     * field set here. data.invoiceInfo must be non-null. Replacing invoiceInfo here discards the
     * empty model onCreateView may have created. filterDeliveryModes runs last so
     * availableDeliveryModes matches the new list.
     */
    public void applyInvoiceData(InvoiceInitData data) {
        if (data != null) {
            defaultAddress = data.addressModel;
            invoiceInfo = data.invoiceInfo;
            selectedType = data.invoiceType;
            invoiceEnabled = data.invoiceInfo.needInvoice;
            displayText = data.noticeText;
            invoiceTypes = data.invoiceTypeList;
            useOrderAddress = data.useOrderAddress;
            deliveryModes = data.deliveryModeList;
            defaultMobile = data.mobile;
            presetDeliveryMode = data.deliveryMode;
            defaultTitle = data.invoiceTitle;
            filterDeliveryModes();
        }
    }
}
