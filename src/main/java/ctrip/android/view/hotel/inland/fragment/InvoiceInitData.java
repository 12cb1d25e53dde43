/*
 * Holds the values the order gives its invoice page before the page is shown. Models, lists and
 * strings start as empty objects rather than null. Only invoiceType and deliveryMode stay null
 * until the order sets them.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.text.SpannableStringBuilder;

import ctrip.business.hotel.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.business.hotel.model.HotelInvoiceTypeModel;
import ctrip.business.hotel.model.InvoiceInformationModel;
import ctrip.business.system.model.CustomerAddressItemModel;

import java.util.ArrayList;

/**
 * What the order hands to its invoice page (HotelOrderInvoiceFragment.applyInvoiceData) before
 * the page is shown: the invoice so far, the detail types and delivery modes the room allows, and
 * the defaults for address, phone and title.
 */
public class InvoiceInitData {
	/**
	 * An empty address until the order copies one in.
	 */
	public CustomerAddressItemModel addressModel = new CustomerAddressItemModel();
	public InvoiceInformationModel invoiceInfo = new InvoiceInformationModel();
	public HotelInvoiceTypeModel invoiceType;
	public SpannableStringBuilder noticeText = new SpannableStringBuilder();
	public ArrayList<HotelInvoiceTypeModel> invoiceTypeList = new ArrayList<HotelInvoiceTypeModel>();
	/** The address, delivery mode and title come from the order itself (an order being changed). */
	public boolean useOrderAddress = false;
	public ArrayList<HotelInvoiceDeliveryModeInformationModel> deliveryModeList = new ArrayList<HotelInvoiceDeliveryModeInformationModel>();
	/**
	 * An empty string, not null, when the order has no phone number to suggest.
	 */
	public String mobile = "";
	public HotelInvoiceDeliveryModeInformationModel deliveryMode;
	public String invoiceTitle = "";
}
