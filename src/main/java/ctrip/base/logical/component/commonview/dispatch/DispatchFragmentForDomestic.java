/*
 * Builds the domestic-flight variant of the dispatch (delivery) screen on top of
 * DispatchFlightFragment, hiding the inherited title bar and painting the root view white. Taps on
 * the post or express address rows open an AddressListForFlight picker, and every pick, edit or
 * save copies the chosen address into both postAddressModel and emsAddressModel before the address
 * view is redrawn. validateInvoiceTitle reads the invoice title for the current delivery type and
 * stores it on dispatchModel, and submitInvoiceTitle later sends that stored title, so validation
 * must run first. refreshDispatchText renders the dispatch row as colored spans, with extra
 * highlighting for grade and gift-card activities.
 */
package ctrip.base.logical.component.commonview.dispatch;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.commonview.address.AddressEditListener;
import ctrip.base.logical.component.commonview.address.AddressListForFlight;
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
import ctrip.sender.widget.PersonDownloader.DownloaderStateEnum;
import ctrip.viewcache.widget.InvoiceTitleManagerCacheBean;

public class DispatchFragmentForDomestic extends DispatchFlightFragment {

	// Counts how many characters after the given position still pass StringUtil.checkDigits
	private int countFollowingMatches(int start, String string){
		// The result is added to a ￥ index in refreshDispatchText to get the end of the
		// highlighted span, so it counts characters after that symbol; the scan stops at the first
		// substring that fails the check.
		int quoteCount =0;
		for(int i= start+1; i< string.length(); i++){
			if(1== StringUtil.checkDigits(string.substring(start+1,i)))
				quoteCount++;
			else
				break; 
		}
		return quoteCount;
	}
	/**
	 * Factory that attaches the caller's bundle as fragment arguments before returning the
	 * instance.
	 */
	public static DispatchFragmentForDomestic newInstance(Bundle args) {
		DispatchFragmentForDomestic fragment = new DispatchFragmentForDomestic();
		fragment.setArguments(args);
		return fragment;
	}
	
	
	public DispatchFragmentForDomestic(){
		// Passes the byte 1 to the parent constructor; PageCode defaults to the inland dispatch
		// code and can be replaced later through setPageCode.
		super((byte) 1);
		PageCode = "flight_inland_dispatch";
	}
	
	@Override
	protected void onDispatchReset() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView  = super.onCreateView(inflater, container, savedInstanceState);
		this.titleView = (CtripTitleView)rootView.findViewById(R.id.dispatch_title);
		titleView.setVisibility(View.GONE);
		rootView.setBackgroundColor(this.getResources().getColor(android.R.color.white));
		return rootView;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Replaces the addresses only when the currently held address for that type has an inforID
	 * equal to index. Callers pass the saved address's inforID from onAddressSaved, or the error
	 * code from onError, so an error code matches only if it happens to equal the current inforID.
	 */
	final void onAddressChosen(EFlightDeliveryType type, CustomerAddressItemModel addressItemModel, int index){

		// Both branches store the same address in the post and EMS slots, which keeps the two
		// delivery types in sync.
		if(EFlightDeliveryType.eDelivery==type){
			if(dispatchModel.postAddressModel.inforID==index){
				dispatchModel.postAddressModel = addressItemModel.clone();
				dispatchModel.emsAddressModel = addressItemModel.clone();
			}
		}else if(EFlightDeliveryType.eExpress==type){
			if(dispatchModel.emsAddressModel.inforID==index){
				dispatchModel.postAddressModel = addressItemModel.clone();	
				dispatchModel.emsAddressModel = addressItemModel.clone();
			}			
		}
		
		this.refreshAddressView();
		this.refreshDispatchInfo();
		
		// The target fragment, when set, must implement DispatchResultListener or this cast
		// fails.
		if(this.getTargetFragment()!=null)
			((DispatchResultListener)this.getTargetFragment()).onAddressResult(index, addressItemModel);
		
	}
	
	/**
	 * Opens the picker when at least one cached address exists, or when the read download has not
	 * succeeded yet. In the second case it starts a fresh download first; when the download
	 * succeeded but returned an empty list, nothing opens.
	 */
	private void checkAddressesAndShow(final EFlightDeliveryType type){

		if(SessionCache.getInstance().getAddressList().size()>=1
				|| AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null) != DownloaderStateEnum.isLoadingSuccess) {
			if(AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Read, null) != DownloaderStateEnum.isLoadingSuccess)
				AddressDownLoader.getInstance().download(false);
			showAddressList(type);
		}
	}
	
	private void showAddressList(final EFlightDeliveryType type){
		
		// Starts from an empty model so that a type other than delivery or express still gives the
		// picker a non-null selection.
		CustomerAddressItemModel selected = new CustomerAddressItemModel();
		if(EFlightDeliveryType.eDelivery==type){
			selected = dispatchModel.postAddressModel;
		}else if(EFlightDeliveryType.eExpress==type){
			selected = dispatchModel.emsAddressModel;
		}
    	
		final AddressListForFlight fragment = new AddressListForFlight(selected,type);
		 fragment.setPageName(PageCode);
		
		fragment.setSelectListener(new AddressSelectListener(){

			@Override
			public void onAddressSelected(
					CustomerAddressItemModel addressItemModel) {

				if(EFlightDeliveryType.eDelivery==type){
					dispatchModel.postAddressModel = addressItemModel.clone();	
					dispatchModel.emsAddressModel = addressItemModel.clone();
				}else if(EFlightDeliveryType.eExpress==type){
					dispatchModel.postAddressModel = addressItemModel.clone();	
					dispatchModel.emsAddressModel = addressItemModel.clone();
				}
				
				DispatchFragmentForDomestic.this.refreshAddressView();
				
				// The picker is removed through the activity's support fragment manager here, but
				// through getFragmentManager() in onAddressChanged below.
				FragmentUtil.removeFragment(getActivity().getSupportFragmentManager(), fragment.getTagName());
						
				// Only express delivery re-runs selectAddress with the new address, passing false
				// for both trailing flags.
				if(EFlightDeliveryType.eExpress==type){
					if(addressItemModel!=null)
						selectAddress(dispatchHelper,addressItemModel,DispatchFragmentForDomestic.this,sourceView,false,false);
				}
			}
			
		});
		
		fragment.setChangeListener(new AddressEditListener(){

			@Override public void onError(int errorCode){DispatchFragmentForDomestic.this.onAddressChosen(type,new CustomerAddressItemModel(),errorCode);}

			@Override
			public void onAddressChanged(CustomerAddressItemModel addressItemModel) {

				if(EFlightDeliveryType.eDelivery==type){
					dispatchModel.postAddressModel = addressItemModel.clone();	
					dispatchModel.emsAddressModel = addressItemModel.clone();
				}else if(EFlightDeliveryType.eExpress==type){
					dispatchModel.postAddressModel = addressItemModel.clone();	
					dispatchModel.emsAddressModel = addressItemModel.clone();
				}
				
				DispatchFragmentForDomestic.this.refreshAddressView();
				
				FragmentUtil.removeFragment(getFragmentManager(), fragment.getTagName());
								
				if(EFlightDeliveryType.eExpress==type){
     				if(addressItemModel!=null)
						selectAddress(dispatchHelper,addressItemModel,DispatchFragmentForDomestic.this,sourceView,false,false);
				}
			}

			@Override
			public void onAddressSaved(CustomerAddressItemModel addressItemModel) {

				// Routes through onAddressChosen, so a saved address replaces the current one only
				// if its inforID matches the one already held.
				DispatchFragmentForDomestic.this.onAddressChosen(type,addressItemModel,addressItemModel.inforID);

			}
			
		});
		
		showFragment(fragment,fragment.getTagName());
		
	}

	@Override
	protected void onPostAddressClick() {
		this.checkAddressesAndShow(EFlightDeliveryType.eDelivery);		
	}
	
	@Override protected void onExpressAddressClick() { this.checkAddressesAndShow(EFlightDeliveryType.eExpress); }
	@Override protected void onAirportGetClicked() {}
	
	/**
	 * Returns a string resource id for the alert to show, or -1 when the input is valid or
	 * invoices are disabled. The invoice-type check runs before the title check, so a missing type
	 * is reported first.
	 */
	@Override
	protected int validateInvoiceTitle(EFlightDeliveryType type){
		
		if(invoiceEnabled){
			// Delivery, express and airport pickup all read invoiceTitleRow; city pickup and city
			// send read their own editors. For any other type invoiceTitleInput keeps its previous
			// value, and the empty-title check below is skipped.
			if(EFlightDeliveryType.eDelivery== type){ invoiceTitleInput = invoiceTitleRow.getmValueText().getText().toString(); }
			else if(EFlightDeliveryType.eExpress==type){ invoiceTitleInput = invoiceTitleRow.getmValueText().getText().toString(); }
			else if(EFlightDeliveryType.eAirportGet==type){ invoiceTitleInput = invoiceTitleRow.getmValueText().getText().toString(); }
			else if(EFlightDeliveryType.eCityGet==type){ invoiceTitleInput = cityGetEditor.getEditorText(); }
			else if(EFlightDeliveryType.eCitySend==type){ invoiceTitleInput = citySendEditor.getEditorText(); }

			if(dispatchModel.invoiceInfoViewModel.selectedInvoiceType == FlightInvoiceTypeEnum.NULL)
				return R.string.alert_no_invoice_type;

			if(EFlightDeliveryType.eDelivery== type || EFlightDeliveryType.eExpress==type ||
				EFlightDeliveryType.eAirportGet== type || EFlightDeliveryType.eCityGet==type || EFlightDeliveryType.eCitySend==type){
				// A non-empty title is stored on the model, which is what submitInvoiceTitle later
				// sends.
				if(StringUtil.emptyOrNull(invoiceTitleInput)) return R.string.alert_no_invoince;
				else dispatchModel.invoiceInfoViewModel.invoiceTitle = invoiceTitleInput;
			}
		}
		
		return -1;
	}
	
	public void setPageCode(String pageCode) {
		this.PageCode = pageCode;
	}
	
	@Override
	protected void refreshDispatchText(){

		// Express text is the carrier name plus the activity name looked up in activityNames,
		// which is built on first use and then reused; a missing entry adds nothing. Free delivery
		// replaces the whole text with a fixed label.
		if(dispatchModel.selectDispatchType==EFlightDeliveryType.eExpress){
			
			String expressName = dispatchHelper.getDispatchNameWithType(dispatchModel.selectDispatchType);
			if (null == activityNames)
				activityNames = buildActivityNames();
			String activityName = activityNames.get(dispatchModel.selectDispatchActivity.activityType);
			if (null == activityName)
				activityName = "";
			String dispatchText = expressName + activityName;
			if (dispatchModel.isSendForFree)
				dispatchText = "免费";
			
			SpannableStringBuilder spannable = new SpannableStringBuilder(dispatchText);
			spannable.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_15_1491c5), 0 , dispatchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			// The blue span covers the entire text first; the cases below either rebuild it or
			// paint parts of it orange.
			switch (dispatchModel.selectDispatchActivity.activityType) {
			case GRADE_ACTIVITY:
				if (!dispatchModel.isSendForFree) {
					// For a grade activity, say carrier "EMS" and activity "VIP", the text becomes
					// "EMS(VIP)" and the buffer is cleared and re-spanned in blue.
					dispatchText = expressName + "(" + activityName + ")";
					spannable.clear();
					spannable.append(dispatchText);
					spannable.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_15_1491c5), 0 , dispatchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				break;
			
			case GIFTCARD_ACTIVITY:
				if (!dispatchModel.isSendForFree && null!=getActivity()) {
					// The first and last ￥ are highlighted separately, so a text with a single ￥
					// gets the same orange span applied twice.
					int rmbCharLocation = dispatchText.indexOf("￥");
					int rmbLocation = dispatchText.lastIndexOf("￥");
					if (rmbCharLocation >= 0) {
						spannable.setSpan(new
								TextAppearanceSpan(getActivity(), R.style.text_15_ff9913),
								rmbCharLocation, rmbCharLocation + countFollowingMatches(rmbCharLocation,dispatchText), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}

					if (rmbLocation >= 0) {
						spannable.setSpan(new
								TextAppearanceSpan(getActivity(), R.style.text_15_ff9913),
								rmbLocation, rmbLocation + countFollowingMatches(rmbLocation,dispatchText), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
				break;
			}
			
			dispatchRow.setValueText(spannable);
			
		}else{

			// Non-express types show only the carrier name in blue.
			String expressName = dispatchHelper.getDispatchNameWithType(dispatchModel.selectDispatchType);
			String title = expressName +"\n" + addressDesc;
			SpannableStringBuilder spannable = new SpannableStringBuilder(expressName);
			spannable.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_15_1491c5), 0 , expressName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			dispatchRow.setValueText(spannable);
		}
	}

	@Override
	public void submitInvoiceTitle() {
		// Sends nothing unless invoices are enabled and validateInvoiceTitle has already stored a
		// non-empty title on the model.
		if(invoiceEnabled){
			
			if(!StringUtil.emptyOrNull(dispatchModel.invoiceInfoViewModel.invoiceTitle)){
				InvoiceTitleManagerCacheBean invoiceTitleCacheBean = new InvoiceTitleManagerCacheBean();
				InvoiceTitleManagerSender.getInstance().sendAddInvoiceTitle(
						invoiceTitleCacheBean, dispatchModel.invoiceInfoViewModel.invoiceTitle);
			}
		}
	}
	
}
