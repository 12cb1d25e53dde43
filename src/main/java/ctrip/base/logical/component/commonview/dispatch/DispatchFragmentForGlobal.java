/*
 * Runs the international-flight version of the delivery options screen. It passes byte 2 to the
 * parent constructor, hides the title bar and supplies its own address picking, invoice title
 * checking and styled delivery summary text. Address clicks go through ensureAddressesLoaded to
 * showAddressList, which opens an address list fragment. That fragment's listeners write the
 * chosen address into both postAddressModel and emsAddressModel of the shared dispatchModel, then
 * refresh the views. validateInvoiceTitle copies the entered title into dispatchModel, and
 * submitInvoiceTitle sends that stored value, so the title must be validated first to be current.
 */
package ctrip.base.logical.component.commonview.dispatch;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.commonview.address.AddressEditListener;
import ctrip.base.logical.component.commonview.address.AddressListForGlobal;
import ctrip.base.logical.component.commonview.address.AddressSelectListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.cache.SessionCache;
import ctrip.business.enumclass.FlightInvoiceTypeEnum;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.AddressDownLoader;
import ctrip.sender.widget.InvoiceTitleManagerSender;
import ctrip.sender.widget.PersonDownloader;
import ctrip.viewcache.widget.InvoiceTitleManagerCacheBean;

public class DispatchFragmentForGlobal extends DispatchFlightFragment  {

    public DispatchFragmentForGlobal() {
        super((byte)2);
        // Assigned after the parent constructor has run, so this page code replaces any value the
        // parent left in the field.
        this.PageCode = "flight_int_dispatch";
    }

    /** Length of the run after {@code start} for which the number check on the substring still returns 1. */
    private int countNumericRun(int start, String text) {
        int i = start;
        int len = 0;
        while (true) {
            // The bounds test comes first, so substring never reads past the end. Because i + 1
            // must stay below the length, the checked substring never includes the last character
            // of text. Each pass widens the checked substring by one character, starting right
            // after start, and the loop stops at the first failing check.
            if (i + 1 >= text.length() || StringUtil.checkDigits(text.substring(start + 1, i + 1)) != 1) {
                break;
            }
            i++;
            len++;
        }
        // The caller uses this count as the span length from the sign's index, so the span covers
        // the sign plus len - 1 following characters.
        return len;
    }

    public static DispatchFragmentForGlobal newInstance(Bundle bundle) {
        DispatchFragmentForGlobal fragment = new DispatchFragmentForGlobal();
        // The arguments are attached before the fragment is shown, so the parent can read them
        // during creation.
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Replaces the current address when its id matches, then refreshes and notifies the target fragment. */
    final void onAddressSelected(EFlightDeliveryType deliveryType, CustomerAddressItemModel addressModel, int resultCode) {
        // resultCode serves as the address id. onAddressSaved passes the saved model's inforID,
        // while onError passes its error code with an empty model, which only replaces the current
        // address if that code happens to equal its inforID.
        if (EFlightDeliveryType.eDelivery == deliveryType) {
            // For delivery the id is matched against the post address, and for express against the
            // express address. Either match replaces both models with separate clones, so the two
            // stay equal.
            if (this.dispatchModel.postAddressModel.inforID == resultCode ){
                this.dispatchModel.postAddressModel = addressModel.clone();
                this.dispatchModel.emsAddressModel = addressModel.clone();
            }
        } else if (EFlightDeliveryType.eExpress == deliveryType && this.dispatchModel.emsAddressModel.inforID == resultCode) {
            this.dispatchModel.postAddressModel = addressModel.clone();
            this.dispatchModel.emsAddressModel = addressModel.clone();
        }
        // Both refreshes run even when no id matched and nothing was replaced.
        refreshAddressView();
        refreshDispatchInfo();
        // The target fragment must implement DispatchResultListener, or the cast throws
        // ClassCastException.
        if (getTargetFragment() != null) {
            ((DispatchResultListener) getTargetFragment()).onAddressResult(resultCode, addressModel);
        }
    }

    private void ensureAddressesLoaded(final EFlightDeliveryType deliveryType) {
        // The list opens whenever the cache holds at least one address or the read has not yet
        // succeeded. Nothing happens only when the read succeeded and the cache is still empty.
        if (SessionCache.getInstance().getAddressList().size() >= 1 || AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null) != PersonDownloader.DownloaderStateEnum.isLoadingSuccess) {
            if (AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null) != PersonDownloader.DownloaderStateEnum.isLoadingSuccess) {
                // A download is started if the read has not succeeded, and the list is still shown
                // right away without waiting for it.
                AddressDownLoader.getInstance().download(false);
            }
            showAddressList(deliveryType);
        }
    }

    private void showAddressList(final EFlightDeliveryType deliveryType) {
        // Types other than delivery and express keep this fresh empty model as the preselected
        // address.
        CustomerAddressItemModel selectModel = new CustomerAddressItemModel();
        if (EFlightDeliveryType.eDelivery == deliveryType) {
            selectModel = this.dispatchModel.postAddressModel;
        } else if (EFlightDeliveryType.eExpress == deliveryType) {
            selectModel = this.dispatchModel.emsAddressModel;
        }
        final AddressListForGlobal addressFragment = new AddressListForGlobal(selectModel);
        addressFragment.setSelectListener(new AddressSelectListener() {

            @Override // ctrip.base.logical.component.commonview.address.AddressSelectListener
            public void onAddressSelected(CustomerAddressItemModel addressModel) {
                // Both branches store the pick in both models, so the post and express addresses
                // always match after a selection.
                if (EFlightDeliveryType.eDelivery == deliveryType) {
                    DispatchFragmentForGlobal.this.dispatchModel.postAddressModel = addressModel.clone();
                    DispatchFragmentForGlobal.this.dispatchModel.emsAddressModel = addressModel.clone();
                } else if (EFlightDeliveryType.eExpress == deliveryType) {
                    DispatchFragmentForGlobal.this.dispatchModel.postAddressModel = addressModel.clone();
                    DispatchFragmentForGlobal.this.dispatchModel.emsAddressModel = addressModel.clone();
                }
                refreshAddressView();
                // The list fragment is removed by the same tag it was shown with. getActivity() is
                // dereferenced here, so the fragment must still be attached.
                FragmentUtil.removeFragment(getActivity().getSupportFragmentManager(), addressFragment.getTagName());
                // Only an express pick goes on to selectAddress. The change listener makes the
                // same call with true as its last argument instead of false.
                if (EFlightDeliveryType.eExpress == deliveryType && addressModel != null) {
                    selectAddress(dispatchHelper, addressModel, DispatchFragmentForGlobal.this, DispatchFragmentForGlobal.this.sourceView, false, false);
                }
            }
        });
        addressFragment.setChangeListener(new AddressEditListener() {

            @Override // ctrip.base.logical.component.commonview.address.AddressEditListener
            public void onAddressChanged(CustomerAddressItemModel addressModel) {
                if (EFlightDeliveryType.eDelivery == deliveryType) {
                    DispatchFragmentForGlobal.this.dispatchModel.postAddressModel = addressModel.clone();
                    DispatchFragmentForGlobal.this.dispatchModel.emsAddressModel = addressModel.clone();
                } else if (EFlightDeliveryType.eExpress == deliveryType) {
                    DispatchFragmentForGlobal.this.dispatchModel.postAddressModel = addressModel.clone();
                    DispatchFragmentForGlobal.this.dispatchModel.emsAddressModel = addressModel.clone();
                }
                refreshAddressView();
                FragmentUtil.removeFragment(getActivity().getSupportFragmentManager(), addressFragment.getTagName());
                if (EFlightDeliveryType.eExpress == deliveryType && addressModel != null) {
                    selectAddress(dispatchHelper, addressModel, DispatchFragmentForGlobal.this, DispatchFragmentForGlobal.this.sourceView, false, true);
                }
            }

            @Override // ctrip.base.logical.component.commonview.address.AddressEditListener
            public void onError(int errorCode) {
                // An error is routed as a result with an empty address, so the views are refreshed
                // and the target fragment is still notified.
                onAddressSelected(deliveryType, new CustomerAddressItemModel(), errorCode);
            }

            @Override // ctrip.base.logical.component.commonview.address.AddressEditListener
            public void onAddressSaved(CustomerAddressItemModel addressModel) {
                // The saved address's own id is the result code, so it replaces the current
                // address only if the ids match.
                onAddressSelected(deliveryType, addressModel, addressModel.inforID);
            }
        });
        showFragment(addressFragment, addressFragment.getTagName());
    }

    @Override // ctrip.base.logical.component.commonview.dispatch.DispatchFlightFragment
    protected void onPostAddressClick() {
        ensureAddressesLoaded(EFlightDeliveryType.eDelivery);
    }

    @Override // ctrip.base.logical.component.commonview.dispatch.DispatchFlightFragment
    protected void onExpressAddressClick() {
        ensureAddressesLoaded(EFlightDeliveryType.eExpress);
    }

    @Override // ctrip.base.logical.component.commonview.dispatch.DispatchFlightFragment
    protected void onGiftCardClick() {
    }

    @Override // ctrip.base.logical.component.commonview.dispatch.DispatchFlightFragment
    protected void onDispatchReset() {
    }

    @Override // ctrip.base.logical.component.commonview.dispatch.DispatchFlightFragment
    protected int validateInvoiceTitle(EFlightDeliveryType deliveryType) {
        // When invoices are off, nothing is read and the result is -1.
        if (this.invoiceEnabled) {
            if (EFlightDeliveryType.eDelivery == deliveryType) {
                // Delivery, express and airport pickup share the invoice title row, while city
                // pickup and city send read their own editors. Any other type leaves
                // invoiceTitleInput as it was from an earlier call.
                this.invoiceTitleInput = this.invoiceTitleRow.getmValueText().getText().toString();
            } else if (EFlightDeliveryType.eExpress == deliveryType) {
                this.invoiceTitleInput = this.invoiceTitleRow.getmValueText().getText().toString();
            } else if (EFlightDeliveryType.eAirportGet == deliveryType) {
                this.invoiceTitleInput = this.invoiceTitleRow.getmValueText().getText().toString();
            } else if (EFlightDeliveryType.eCityGet == deliveryType) {
                this.invoiceTitleInput = this.cityGetEditor.getEditorText();
            } else if (EFlightDeliveryType.eCitySend == deliveryType) {
                this.invoiceTitleInput = this.citySendEditor.getEditorText();
            }
            // The type check runs after the input is read, so invoiceTitleInput is updated even
            // when this check fails.
            if (this.dispatchModel.invoiceInfoViewModel.selectedInvoiceType == FlightInvoiceTypeEnum.NULL) {
                return R.string.alert_no_invoice_type;
            }
            // For delivery types outside this list, the title is neither checked nor stored.
            if (EFlightDeliveryType.eDelivery == deliveryType || EFlightDeliveryType.eExpress == deliveryType || EFlightDeliveryType.eAirportGet == deliveryType || EFlightDeliveryType.eCityGet == deliveryType || EFlightDeliveryType.eCitySend == deliveryType) {
                if (StringUtil.emptyOrNull(this.invoiceTitleInput)) {
                    return R.string.alert_no_invoince;
                }
                // The title is stored only when it is non-empty, and submitInvoiceTitle later
                // reads this stored value.
                this.dispatchModel.invoiceInfoViewModel.invoiceTitle = this.invoiceTitleInput;
            }
        }
        return -1;
    }

    @Override // ctrip.base.logical.component.commonview.dispatch.DispatchFlightFragment
    protected void onInvoiceTypeChanged() {
    }

    @Override // ctrip.base.logical.component.commonview.dispatch.DispatchFlightFragment
    protected void disableArrowRow() {
        // Removing the listener, turning off clickability and hiding the arrow together make the
        // row plainly inert.
        this.arrowRow.setOnClickListener(null);
        this.arrowRow.setClickable(false);
        this.arrowRow.setHasArrow(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        this.titleView = (CtripTitleView) result.findViewById(R.id.dispatch_title);
        // GONE, so the title bar takes no layout space.
        this.titleView.setVisibility(View.GONE);
        // The root view is given a white background after the parent has built it.
        result.setBackgroundColor(getResources().getColor(android.R.color.white));
        return result;
    }

    @Override // ctrip.base.logical.component.commonview.dispatch.DispatchFlightFragment
    protected void refreshDispatchText() {
        String prefixText = this.dispatchHelper.getDispatchNameWithType(this.dispatchModel.selectDispatchType);
        // The activity name map is built on first use and then reused on every refresh.
        if (this.activityNames == null) {
            this.activityNames = buildActivityNames();
        }
        String suffixText = this.activityNames.get(this.dispatchModel.selectDispatchActivity.activityType);
        // When an activity type has no name, the suffix is empty, so the text is just the delivery
        // name.
        if (suffixText == null) {
            suffixText = "";
        }
        String displayText = prefixText + suffixText;
        if (this.dispatchModel.isSendForFree) {
            // A free send replaces the whole text, so neither the delivery name nor the activity
            // name is shown.
            displayText = "免费";
        }
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(displayText);
        // Exclusive at both ends, so text inserted at either end does not take the style.
        strBuilder.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_15_1491c5), 0, displayText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Extra styling applies only to express; all other types keep the single full-length
        // style.
        if (this.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
            switch (this.dispatchModel.selectDispatchActivity.activityType) {
                case GIFTCARD_ACTIVITY:
                    if (!this.dispatchModel.isSendForFree && getActivity() != null) {
                        // When the text holds one ￥ sign, both indices are equal and the same
                        // range is styled twice.
                        int firstIndex = displayText.indexOf("￥");
                        int secIndex = displayText.lastIndexOf("￥");
                        if (firstIndex >= 0) {
                            // The span runs from the sign to the sign's index plus the run count,
                            // drawing the amount after the sign in the second style over the base
                            // style.
                            strBuilder.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_15_ff9913), firstIndex, countNumericRun(firstIndex, displayText) + firstIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (secIndex >= 0) {
                            strBuilder.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_15_ff9913), secIndex, countNumericRun(secIndex, displayText) + secIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    break;
                case GRADE_ACTIVITY:
                    if (!this.dispatchModel.isSendForFree) {
                        // Rebuilds the text with the activity name in parentheses; for example,
                        // prefix "A" and suffix "B" give "A(B)". A new base span is then set
                        // across the whole new length.
                        String displayText2 = prefixText + "(" + suffixText + ")";
                        strBuilder.clear();
                        strBuilder.append(displayText2);
                        strBuilder.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_15_1491c5), 0, displayText2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                default:
                    break;
            }
        }
        // The row receives the styled builder, not a plain string, so the spans are kept.
        this.dispatchRow.setValueText(strBuilder);
    }

    @Override // ctrip.base.logical.component.commonview.dispatch.DispatchFlightFragment
    public void submitInvoiceTitle() {
        // A title is sent only when invoices are on and validation has stored a non-empty title.
        // Each call uses a new cache bean.
        if (this.invoiceEnabled && !StringUtil.emptyOrNull(this.dispatchModel.invoiceInfoViewModel.invoiceTitle)) {
            InvoiceTitleManagerSender.getInstance().sendAddInvoiceTitle(new InvoiceTitleManagerCacheBean(), this.dispatchModel.invoiceInfoViewModel.invoiceTitle);
        }
    }
}
