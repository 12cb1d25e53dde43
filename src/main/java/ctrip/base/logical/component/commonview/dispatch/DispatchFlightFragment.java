/*
 * Builds the delivery form in code and keeps all choices in dispatchModel, which is always the
 * tempDispatchModel of dispatchHelper. onCreateView loads the model from the arguments, resets an
 * unsupported type and checks the activity before any row exists. It then creates the rows and
 * renders them through refreshAddressView and refreshDispatchInfo. Every row tap goes through
 * onClick to a choice dialog or a subclass hook, which writes into dispatchModel and re-renders
 * the affected rows. Confirm runs the subclass title check, keeps the title, notifies the target
 * fragment and removes this page.
 */
package ctrip.base.logical.component.commonview.dispatch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.enumclass.EFlightDispatchActivityType;
import ctrip.foundation.util.StringUtil;
import ctrip.model.DispatchAddressModel;
import ctrip.model.DispatchImportContentModel;
import ctrip.model.DispatchModel;
import ctrip.sender.flight.inland.model.FlightInvoiceTypeViewModel;
import ctrip.viewcache.util.DispatchActivityModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 机票下单的配送页：配送方式、地址（邮寄/快递选常用地址，机场自取选柜台）、配送优惠、报销凭证与发票抬头。
 * 编辑的是下单页交来的 DispatchImportContentModel（参数 KEY_DISPATCH_CONTENT）里的 tempDispatchModel；
 * 确定后先验发票抬头，再告诉目标 fragment（DispatchChangeListener，它读自己交来的模型）并关闭；
 * 选了要查运费的地址时告诉它 DispatchResultListener。
 * 子类分国内（1）与国际（2），各自打开地址列表、校验发票抬头、显示配送方式的文字。
 */
public abstract class DispatchFlightFragment extends CtripServiceFragment implements View.OnClickListener {

	/**
	 * The arguments key; a missing value, or one of another type, leaves the default models in
	 * place.
	 */
	public static final String KEY_DISPATCH_CONTENT = "KEY_DISPATCH_CONTENT";

	/** 1 inland, 2 international. */
	protected final byte dispatchSource;

	protected DispatchImportContentModel dispatchHelper = new DispatchImportContentModel();
	/**
	 * Field initializers run in order, so this reads the default dispatchHelper's model;
	 * onCreateView re-points both together when the arguments carry a model.
	 */
	protected DispatchModel dispatchModel = dispatchHelper.tempDispatchModel;
	/**
	 * Set in onCreateView; false hides the invoice type row, the title row and both city editors.
	 */
	protected boolean invoiceEnabled;
	/** The invoice title as read from the rows by validateInvoiceTitle. */
	protected String invoiceTitleInput = "";
	/** The text of the address row. */
	protected String addressDesc = "";
	protected HashMap<EFlightDispatchActivityType, String> activityNames;

	protected CtripTitleView titleView;
	protected CtripInfoBar dispatchRow;
	protected CtripInfoBar arrowRow;
	protected CtripInfoBar activityRow;
	protected CtripInfoBar invoiceTypeRow;
	protected CtripInfoBar invoiceTitleRow;
	protected CtripEditableInfoBar cityGetEditor;
	protected CtripEditableInfoBar citySendEditor;
	/** The row whose choice asked for the last address check. */
	protected View sourceView;

	protected DispatchFlightFragment(byte dispatchSource) {
		this.dispatchSource = dispatchSource;
	}

	/** Address row tapped while delivery by post is chosen. */
	protected abstract void onPostAddressClick();

	/** Address row tapped while express is chosen. */
	protected abstract void onExpressAddressClick();

	/** Called after the chosen type was not offered any more and was set to the first offered one. */
	protected abstract void onDispatchReset();

	/**
	 * Returns a string resource id of the problem with the invoice title, or -1 when it is fine.
	 */
	protected abstract int validateInvoiceTitle(EFlightDeliveryType deliveryType);

	/** Shows the chosen type (and its activity) on the type row. */
	protected abstract void refreshDispatchText();

	/** Keeps the confirmed invoice title in the user's title list. */
	public abstract void submitInvoiceTitle();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// instanceof is false for null, so this one test covers both a missing bundle entry and a
		// wrong type.
		if (getArguments() != null && getArguments().getSerializable(KEY_DISPATCH_CONTENT) instanceof DispatchImportContentModel) {
			dispatchHelper = (DispatchImportContentModel) getArguments().getSerializable(KEY_DISPATCH_CONTENT);
			dispatchModel = dispatchHelper.tempDispatchModel;
		}
		invoiceEnabled = dispatchHelper.invoiceInfoViewModel != null && dispatchHelper.invoiceInfoViewModel.isSupportInvoice;
		// Runs before the rows are built, so if onDispatchReset calls refreshAddressView or
		// refreshDispatchInfo, they return at their null checks.
		if (!DispatchHelper.isDispatchTypeSupported(dispatchModel, dispatchHelper)) {
			DispatchHelper.initDispatchType(dispatchModel, dispatchHelper);
			onDispatchReset();
		}
		// Runs on every view creation after any type reset, so it sees the type the form will
		// show.
		DispatchHelper.validateActivity(dispatchModel, dispatchHelper);

		// A ScrollView takes only one direct child, so the rows go into a vertical LinearLayout
		// inside it.
		ScrollView rootView = new ScrollView(getActivity());
		LinearLayout contentView = new LinearLayout(getActivity());
		contentView.setOrientation(LinearLayout.VERTICAL);
		rootView.addView(contentView);
		titleView = new CtripTitleView(getActivity());
		// Ids are set in code; onClick recognises the confirm button by its id because no field
		// keeps it.
		titleView.setId(R.id.dispatch_title);
		titleView.setTitleText(R.string.dispatch_flight_title);
		contentView.addView(titleView);
		dispatchRow = addRow(contentView, R.string.dispatch_flight_type);
		arrowRow = addRow(contentView, R.string.dispatch_flight_address);
		activityRow = addRow(contentView, R.string.dispatch_flight_activity);
		invoiceTypeRow = addRow(contentView, R.string.dispatch_flight_invoice_type);
		invoiceTitleRow = addRow(contentView, R.string.dispatch_flight_invoice_title);
		// The invoice title is typed straight into the row's value.
		invoiceTitleRow.getmValueText().setInputType(android.text.InputType.TYPE_CLASS_TEXT);
		// Focusable in touch mode, so a tap on the value takes focus for typing instead of acting
		// only as a click.
		invoiceTitleRow.getmValueText().setFocusableInTouchMode(true);
		invoiceTitleRow.getmValueText().setText(dispatchModel.invoiceInfoViewModel.invoiceTitle);
		cityGetEditor = new CtripEditableInfoBar(getActivity());
		cityGetEditor.setTitleText(getString(R.string.dispatch_flight_city_get_title));
		// Both city editors start from the same invoice title as the title row; for any type only
		// one of the three is visible.
		cityGetEditor.setEditorText(dispatchModel.invoiceInfoViewModel.invoiceTitle);
		contentView.addView(cityGetEditor);
		citySendEditor = new CtripEditableInfoBar(getActivity());
		citySendEditor.setTitleText(getString(R.string.dispatch_flight_city_send_title));
		citySendEditor.setEditorText(dispatchModel.invoiceInfoViewModel.invoiceTitle);
		contentView.addView(citySendEditor);
		Button confirmButton = new Button(getActivity());
		confirmButton.setId(R.id.dispatch_confirm);
		confirmButton.setText(R.string.dispatch_flight_confirm);
		confirmButton.setOnClickListener(this);
		contentView.addView(confirmButton);

		// arrowRow gets its listener in refreshAddressView, since whether it reacts depends on the
		// chosen type.
		dispatchRow.setOnClickListener(this);
		activityRow.setOnClickListener(this);
		invoiceTypeRow.setOnClickListener(this);
		// Both renderers read only dispatchModel and dispatchHelper, so they can run again after
		// any choice; each choice handler calls the ones whose rows it affects.
		refreshAddressView();
		refreshDispatchInfo();
		return rootView;
	}

	private CtripInfoBar addRow(LinearLayout parent, int labelRes) {
		CtripInfoBar row = new CtripInfoBar(getActivity());
		row.setLabelText(getString(labelRes));
		row.setHasArrow(true);
		parent.addView(row);
		return row;
	}

	/**
	 * Shows the address of the chosen type on the address row: the post or express address, or the
	 * airport counter; other types have no address to choose.
	 */
	protected void refreshAddressView() {
		// Null until onCreateView builds the rows, so a call before that does nothing.
		if (arrowRow == null) {
			return;
		}
		EFlightDeliveryType type = dispatchModel.selectDispatchType;
		if (EFlightDeliveryType.eDelivery == type || EFlightDeliveryType.eExpress == type) {
			// Post uses postAddressModel and express uses emsAddressModel, so switching type shows
			// each type's own address.
			CustomerAddressItemModel address = EFlightDeliveryType.eDelivery == type ? dispatchModel.postAddressModel
					: dispatchModel.emsAddressModel;
			// inforID 0 counts as no saved address. Example: recipient "R", province "P", city
			// "C", canton "D", address "A" give "R PCDA", with a space only after the recipient.
			addressDesc = address == null || address.inforID == 0 ? "" : address.recipient + " " + address.provinceName
					+ address.cityName + address.cantonName + address.address;
		} else if (EFlightDeliveryType.eAirportGet == type) {
			addressDesc = dispatchModel.airGetAddress == null || dispatchModel.airGetAddress.addressName == null ? ""
					: dispatchModel.airGetAddress.addressName;
		} else {
			addressDesc = "";
		}
		// An empty text shows the "choose" prompt instead.
		arrowRow.setValueText(StringUtil.emptyOrNull(addressDesc) ? getString(R.string.dispatch_flight_choose) : addressDesc);
		// Post, express and airport pick-up have something to choose; for other types the row is
		// hidden and its listener removed, so a stray click does nothing.
		if (EFlightDeliveryType.eDelivery == type || EFlightDeliveryType.eExpress == type || EFlightDeliveryType.eAirportGet == type) {
			arrowRow.setVisibility(View.VISIBLE);
			arrowRow.setClickable(true);
			arrowRow.setHasArrow(true);
			arrowRow.setOnClickListener(this);
		} else {
			arrowRow.setVisibility(View.GONE);
			disableArrowRow();
		}
	}

	/**
	 * Shows the type, the activity and the invoice rows for the current choice.
	 */
	protected void refreshDispatchInfo() {
		if (dispatchRow == null) {
			return;
		}
		refreshDispatchText();
		// Hidden when no activity is offered; otherwise it shows the chosen activity's name or the
		// prompt.
		activityRow.setVisibility(dispatchHelper.dispatchActivityList.isEmpty() ? View.GONE : View.VISIBLE);
		String activityName = dispatchModel.selectDispatchActivity == null ? null : dispatchModel.selectDispatchActivity.activityName;
		activityRow.setValueText(StringUtil.emptyOrNull(activityName) ? getString(R.string.dispatch_flight_choose) : activityName);
		invoiceTypeRow.setVisibility(invoiceEnabled ? View.VISIBLE : View.GONE);
		String invoiceName = "";
		// When several entries match the selected type, the last one's name wins; with no match or
		// a null list, the row shows the prompt.
		if (dispatchModel.invoiceInfoViewModel.invoiceTypeInfoList != null) {
			for (FlightInvoiceTypeViewModel invoiceType : dispatchModel.invoiceInfoViewModel.invoiceTypeInfoList) {
				if (invoiceType.invoiceType == dispatchModel.invoiceInfoViewModel.selectedInvoiceType) {
					invoiceName = invoiceType.invoiceName;
				}
			}
		}
		invoiceTypeRow.setValueText(StringUtil.emptyOrNull(invoiceName) ? getString(R.string.dispatch_flight_choose) : invoiceName);
		EFlightDeliveryType type = dispatchModel.selectDispatchType;
		// The title row serves post, express and airport pick-up, while eCityGet and eCitySend
		// each get their own editor; all three need invoiceEnabled.
		invoiceTitleRow.setVisibility(invoiceEnabled && (EFlightDeliveryType.eDelivery == type || EFlightDeliveryType.eExpress == type
				|| EFlightDeliveryType.eAirportGet == type) ? View.VISIBLE : View.GONE);
		cityGetEditor.setVisibility(invoiceEnabled && EFlightDeliveryType.eCityGet == type ? View.VISIBLE : View.GONE);
		citySendEditor.setVisibility(invoiceEnabled && EFlightDeliveryType.eCitySend == type ? View.VISIBLE : View.GONE);
	}

	/** The address row does not react when the chosen type has no address to choose. */
	protected void disableArrowRow() {
		// Also drops this fragment as the listener, so onClick no longer receives the row.
		arrowRow.setOnClickListener(null);
		arrowRow.setClickable(false);
	}

	/** Called after another invoice type is chosen; the invoice rows follow it. */
	protected void onInvoiceTypeChanged() {
		refreshDispatchInfo();
	}

	/** The activity row: choose one of the delivery activities offered. */
	protected void onGiftCardClick() {
		// Dialog items follow dispatchActivityList order, so which indexes this same list; an
		// empty list opens no dialog.
		final ArrayList<DispatchActivityModel> activities = dispatchHelper.dispatchActivityList;
		String[] names = new String[activities.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = activities.get(i).activityName;
		}
		showChoices(R.string.dispatch_flight_activity, names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dispatchModel.selectDispatchActivity = activities.get(which).clone();
				dialog.dismiss();
				refreshDispatchInfo();
			}
		});
	}

	/** The address row while airport pick-up is chosen: choose the counter. */
	protected void onAirportGetClicked() {
		// No counters means nothing to choose, so no dialog opens.
		if (dispatchHelper.airGetAddressInDeliveryList.isEmpty()) {
			return;
		}
		DispatchSingleChoiceListView counterList = new DispatchSingleChoiceListView(getActivity());
		// The current counter is checked by matching its addressName.
		counterList.setAddressList(dispatchHelper.airGetAddressInDeliveryList, dispatchModel.airGetAddress);
		// Created before the listener is set, so the listener can close it once a counter is
		// picked.
		final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.dispatch_flight_address)
				.setView(counterList).create();
		counterList.setAddressListener(new DispatchAddressListener() {
			@Override
			public void onAddressSelected(DispatchAddressModel address) {
				dispatchModel.airGetAddress = address.clone();
				dialog.dismiss();
				// A counter pick changes only the address row.
				refreshAddressView();
			}
		});
		dialog.show();
	}

	/**
	 * An address was chosen for express or post: a new city (or an edited address) needs its
	 * delivery fee checked by the booking form, unless the address only restores the last booking's.
	 */
	protected void selectAddress(DispatchImportContentModel helper, CustomerAddressItemModel address, Fragment fragment,
			View sourceView, boolean isRestore, boolean isChanged) {
		this.sourceView = sourceView;
		// the fee check keeps the city it checked (lastCheckCityName) once it has the answer
		boolean cityChanged = !address.cityName.equals(helper.lastCheckCityName);
		// A restore never notifies; the listener is the target of the given fragment, not of this
		// page.
		if (!isRestore && (cityChanged || isChanged) && fragment.getTargetFragment() instanceof DispatchResultListener) {
			((DispatchResultListener) fragment.getTargetFragment()).onAddressResult(address.inforID, address);
		}
		// The info rows refresh whether or not the target was told.
		refreshDispatchInfo();
	}

	/** Shows a page (the address list) over this one, in the activity's fragments. */
	protected void showFragment(Fragment fragment, String tag) {
		FragmentUtil.addFragment(getActivity().getSupportFragmentManager(), fragment, tag);
	}

	/**
	 * The activity names the type row adds after an express name.
	 */
	protected HashMap<EFlightDispatchActivityType, String> buildActivityNames() {
		// A later activity with the same type overwrites an earlier one's name.
		HashMap<EFlightDispatchActivityType, String> names = new HashMap<EFlightDispatchActivityType, String>();
		for (DispatchActivityModel activity : dispatchHelper.dispatchActivityList) {
			names.put(activity.activityType, activity.activityName);
		}
		return names;
	}

	private void showChoices(int titleRes, String[] names, DialogInterface.OnClickListener listener) {
		// No items means no dialog, so a row with an empty list does nothing.
		if (names.length == 0) {
			return;
		}
		new AlertDialog.Builder(getActivity()).setTitle(titleRes).setItems(names, listener).show();
	}

	private void chooseDispatchType() {
		// Only express, post and airport pick-up are offered here, in this order, and which
		// indexes this list. Example: with only PJS and AIR supported, the items are post and
		// airport, so tapping the second sets eAirportGet.
		final ArrayList<EFlightDeliveryType> types = new ArrayList<EFlightDeliveryType>();
		if (dispatchHelper.isSupportedForEMS) {
			types.add(EFlightDeliveryType.eExpress);
		}
		if (dispatchHelper.isSupportedForPJS) {
			types.add(EFlightDeliveryType.eDelivery);
		}
		if (dispatchHelper.isSupportedForAIR) {
			types.add(EFlightDeliveryType.eAirportGet);
		}
		String[] names = new String[types.size()];
		for (int i = 0; i < names.length; i++) {
			String name = dispatchHelper.getDispatchNameWithType(types.get(i));
			// Falls back to the type's getDis text when the helper has no name for it.
			names[i] = StringUtil.emptyOrNull(name) ? types.get(i).getDis() : name;
		}
		showChoices(R.string.dispatch_flight_type, names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dispatchModel.selectDispatchType = types.get(which);
				dialog.dismiss();
				// A new type changes which address and invoice rows apply, so both renderers run.
				refreshAddressView();
				refreshDispatchInfo();
			}
		});
	}

	private void chooseInvoiceType() {
		// A null list becomes an empty one, which showChoices turns into no dialog.
		final ArrayList<FlightInvoiceTypeViewModel> invoiceTypes = dispatchModel.invoiceInfoViewModel.invoiceTypeInfoList == null
				? new ArrayList<FlightInvoiceTypeViewModel>() : dispatchModel.invoiceInfoViewModel.invoiceTypeInfoList;
		String[] names = new String[invoiceTypes.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = invoiceTypes.get(i).invoiceName;
		}
		showChoices(R.string.dispatch_flight_invoice_type, names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				for (int i = 0; i < invoiceTypes.size(); i++) {
					// Leaves exactly one entry flagged, the one tapped, in step with
					// selectedInvoiceType.
					invoiceTypes.get(i).isSelected = i == which;
				}
				dispatchModel.invoiceInfoViewModel.selectedInvoiceType = invoiceTypes.get(which).invoiceType;
				dialog.dismiss();
				onInvoiceTypeChanged();
			}
		});
	}

	/**
	 * Checks the invoice title, keeps it, hands the delivery to the booking form and closes.
	 */
	private void confirm() {
		int alertRes = validateInvoiceTitle(dispatchModel.selectDispatchType);
		// -1 means the title passed; otherwise the toast shows the subclass's message and the page
		// stays open.
		if (alertRes != -1) {
			ToastUtil.show(getString(alertRes));
			return;
		}
		// The title is kept before the target is notified and before the page is removed.
		submitInvoiceTitle();
		if (getTargetFragment() instanceof DispatchChangeListener) {
			((DispatchChangeListener) getTargetFragment()).onDispatchChanged();
		}
		// Removal runs even when the target is not a DispatchChangeListener.
		FragmentUtil.removeFragment(getFragmentManager(), this);
	}

	@Override
	public void onClick(View view) {
		// Rows are matched by identity; the confirm button is matched by id.
		if (view == dispatchRow) {
			chooseDispatchType();
		} else if (view == arrowRow) {
			// With any other type selected, a tap on the address row does nothing.
			if (EFlightDeliveryType.eDelivery == dispatchModel.selectDispatchType) {
				onPostAddressClick();
			} else if (EFlightDeliveryType.eExpress == dispatchModel.selectDispatchType) {
				onExpressAddressClick();
			} else if (EFlightDeliveryType.eAirportGet == dispatchModel.selectDispatchType) {
				onAirportGetClicked();
			}
		} else if (view == activityRow) {
			onGiftCardClick();
		} else if (view == invoiceTypeRow) {
			chooseInvoiceType();
		} else if (view.getId() == R.id.dispatch_confirm) {
			confirm();
		}
	}
}
