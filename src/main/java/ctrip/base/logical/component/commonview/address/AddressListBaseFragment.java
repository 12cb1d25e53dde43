/*
 * Shows the user's saved addresses as a list, lets them pick one, and leaves the add/edit screen
 * to each subclass. onCreateView looks up the views, disables the add button, shows the loading
 * layout, registers itself with AddressDownLoader and starts a download. GetAddressFinished then
 * switches to the UI thread and either builds the list through loadAddressList or shows an error.
 * A row tap validates the address with a check chosen by the concrete subclass, then notifies
 * selectListener or opens an error dialog. Edit screens call refreshAddressList after they change
 * addressList.
 */
package ctrip.base.logical.component.commonview.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogDismissListener;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.sender.widget.AddressDownLoader;
import ctrip.sender.widget.GetAddressListInterface;

import java.util.ArrayList;

/**
 * @Description: 选择地址列表
 */
public abstract class AddressListBaseFragment extends CtripServiceFragment implements
		DialogDismissListener, GetAddressListInterface{

	protected CtripTitleView titleView;
	protected LayoutInflater inflater;
	protected View rootView;
	protected ListView listView;
	protected LinearLayout noAddressAlert;
	protected AddressListAdapter adapter;
	protected RelativeLayout addAddressLayout;
	protected AddressSelectListener selectListener;
	protected AddressEditListener changeListener;
	/**
	 * Address handed in by the caller; the constructor builds addressText from it.
	 */
	protected CustomerAddressItemModel currentAddress;
	/**
	 * Defaults to eDelivery; only the flight subclass's constructor sets it otherwise.
	 */
	protected EFlightDeliveryType deliveryType = EFlightDeliveryType.eDelivery;
	/**
	 * Rows shown by the list; loadAddressList replaces it with the list object SessionCache
	 * returned, not a copy made here.
	 */
	protected ArrayList<CustomerAddressItemModel> addressList = new ArrayList<CustomerAddressItemModel>();
	protected boolean loaded = false;
	protected CtripLoadingLayout loadingLayout;
	Context context;
	/**
	 * Set in onCreateView from the concrete subclass; stays 0 for any class that chain does not
	 * name.
	 */
	int bizType;
	/**
	 * Recipient, province, city, canton, street and post code joined with no separators; stays
	 * empty when no current address is given.
	 */
	String addressText = "";
	String searchText = "";

	public AddressListBaseFragment() {
	}

	public AddressListBaseFragment(CustomerAddressItemModel currentAddress) {
		super();
		this.currentAddress = currentAddress;
		// With a null address, addressText keeps its empty default.
		if(currentAddress != null)
			addressText = currentAddress.recipient + currentAddress.provinceName + currentAddress.cityName
					+ currentAddress.cantonName + currentAddress.address + currentAddress.postCode;
	}

	protected int getLayoutId() {
		return R.layout.base_address_list_layout;
	}

	public void setSelectListener(AddressSelectListener listener) {
		this.selectListener = listener;
	}

	public void setChangeListener(AddressEditListener changeListener) {
		this.changeListener = changeListener;
	}

	@Override
	public void GetAddressFinished(final boolean success, ResponseEntity response) {
		if (this.context != null) {
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Re-enables the add button that onCreateView disabled while loading.
					addAddressLayout.setEnabled(true);
					loadingLayout.hideLoading();
					if(success){
						loadAddressList();
					}else{
						loadingLayout.showError();
					}
				}
			});
		}
	}


	/**
	 * AddressListForUserInfo never validates or selects. Other subclasses use a type-specific
	 * check: a result of -1 means valid; any other value is a string resource id for the error
	 * text.
	 */
	public void checkAndSelectAddress(CustomerAddressItemModel address) {
		if (!(this instanceof AddressListForUserInfo)) {
			int res;
			if (this instanceof AddressListForCitySend)
				res = AddressValidator.checkAddress(address, true,false);
			else if(this instanceof AddressListForHotel)
				res = AddressValidator.checkAddressWithoutPhone(address, false, true);
			else
				res = AddressValidator.getAddressErrorRes(address);
			if (res == -1) {
				if (selectListener != null)
					selectListener.onAddressSelected(address);
			} else {
				// The request code "address_error" is what onSingleBtnClick matches when the
				// dialog's button is pressed.
				showDialogFragment(new CtripDialogExchangeModelBuilder(
						CtripDialogType.SINGLE, "address_error")
						.setBackable(true).setSpaceable(true)
						.setDialogContext(CtripBaseApplication.getInstance().getString(res)).creat());
			}
		}
	}

	protected void initListView() {
		listView = (ListView) rootView.findViewById(R.id.address_list);
	}

	protected abstract void openAddressEdit(CustomerAddressItemModel address, boolean isAdd);

	/**
	 * A null cache returns early, so the views stay as they are after loading hides. An empty list
	 * still gets an adapter but shows the no-address alert instead, which opens the add screen
	 * when tapped. The adapter is given the fragment itself.
	 */
	protected void loadAddressList() {
		ArrayList<CustomerAddressItemModel> cachedList = SessionCache.getInstance().getAddressList();
		if (cachedList == null)
			return;
		addressList = cachedList;
		adapter = new AddressListAdapter(this);
		if (addressList != null) {
			// no address
			if (addressList.size() == 0) {
				listView.setAdapter(adapter);
				hideListView();
				noAddressAlert.setVisibility(View.VISIBLE);
				noAddressAlert.setOnClickListener(addClickListener);
			} else {
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(itemClickListener);
				showListView();
				noAddressAlert.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Re-renders after edits without building a new adapter, so it relies on loadAddressList
	 * having run. If the list is non-empty but the adapter is still null, nothing changes on
	 * screen.
	 */
	protected void refreshAddressList() {
		if (addressList != null && listView != null && noAddressAlert != null) {
			listView.setOnItemClickListener(itemClickListener);
			if (addressList.size() == 0) {
				hideListView();
				noAddressAlert.setVisibility(View.VISIBLE);
			} else {
				if (adapter != null) {
					adapter.notifyDataSetChanged();
					showListView();
					noAddressAlert.setVisibility(View.GONE);
				}
			}
		}
	}

	private int paddingPx;

	/**
	 * Overridable so subclasses can change how the list is shown or hidden.
	 */
	protected void showListView() {
		listView.setVisibility(View.VISIBLE);
	}

	protected void hideListView() {
		listView.setVisibility(View.GONE);
	}

	/**
	 * Logs the tap, ignores fast double taps and opens the edit screen in add mode with a fresh,
	 * empty model.
	 */
	protected View.OnClickListener addClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			CtripActionLogUtil.logCode("c_add");
			if(!ClickUtil.isFastDoubleClick())
				openAddressEdit(new CustomerAddressItemModel(), true);
		}
	};

	/**
	 * The tapped view's tag must hold that row's CustomerAddressItemModel, because it is cast and
	 * passed straight to the edit screen.
	 */
	protected View.OnClickListener editClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			CtripActionLogUtil.logCode("c_edit");
			if(!ClickUtil.isFastDoubleClick())
				openAddressEdit((CustomerAddressItemModel) v.getTag(), false);
		}
	};

	protected AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			CtripActionLogUtil.logCode("c_item");
			if(!ClickUtil.isFastDoubleClick()){
				switch (bizType){
				case 153:
					if(deliveryType == EFlightDeliveryType.eExpress){
					}else{
					}
				default:
				}
				// position must index addressList, so the adapter must show
				// rows in the same order as addressList.
				checkAndSelectAddress(addressList.get(position));

			}
		}
	};

	protected CtripTitleClickListener titleClickListener = new CtripTitleClickListener(){
		@Override
		public void onLogoClick(View view) {
			switch (bizType) {
				case 153:
					if(deliveryType == EFlightDeliveryType.eExpress){
					}else{
					}
				default:
			}
		}
	};


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Page code used by the base service fragment for this screen.
		PageCode = "widget_address_main";
		this.inflater = inflater;
		rootView = inflater.inflate(getLayoutId(), null);
		// Kept for GetAddressFinished, which casts it to Activity to reach the UI thread.
		context = getActivity();
		// Runs first so subclasses can bind a different list before the rest is set up.
		initListView();

		titleView = (CtripTitleView) rootView.findViewById(R.id.address_list_title);
		titleView.setOnTitleClickListener(titleClickListener);

		noAddressAlert = (LinearLayout) rootView
				.findViewById(R.id.no_address_alert);

		// Ten dp in pixels, truncated to int; at a display density of 2.0 this gives 20.
		paddingPx = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
						.getDisplayMetrics());
		addAddressLayout = (RelativeLayout) rootView.findViewById(R.id.add_address_layout_new);
		addAddressLayout.setOnClickListener(addClickListener);

		loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.address_list_loading_content);

		noAddressAlert.setVisibility(View.GONE);
		// These views must be looked up before the download starts, because the finish callback
		// uses addAddressLayout and loadingLayout.
		addAddressLayout.setEnabled(false);
		loadingLayout.showLoading();
		AddressDownLoader.getInstance().registGetAddressData(this);
		AddressDownLoader.getInstance().download(false);
		// The flight and city-send subclasses both get 153.
		if (this instanceof  AddressListForCitySend)
            this.bizType = 153;
        else if (this instanceof AddressListForUserInfo)
            this.bizType = 149;
        else if (this instanceof AddressListForFlight)
            this.bizType = 153;
        else if (this instanceof AddressListForGlobal)
            this.bizType = 152;
        else if (this instanceof AddressListForHotel)
            this.bizType = 151;
        else if (this instanceof AddressListForTrain)
            this.bizType = 150;
		return rootView;
	}

	/**
	 * Detaches the adapter from the list once the fragment leaves its activity.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		if (adapter != null && listView != null) {
			listView.setAdapter(null);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Case-insensitive match on the request code set by checkAndSelectAddress.
	 */
	@Override
	public void onSingleBtnClick(String reqCode) {
		if ("address_error".equalsIgnoreCase(reqCode)) {
			if(deliveryType == EFlightDeliveryType.eExpress){
			}else{
			}
		}
	}
}
