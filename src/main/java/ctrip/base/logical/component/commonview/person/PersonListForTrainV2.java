/*
 * Fragment for choosing train passengers: it shows a passenger list fetched from the train
 * service, lets the user toggle passengers up to a limit, and opens an editor for a passenger who
 * can't be selected yet. Loading starts in addChildTicketExplain, which shows a progress dialog
 * and calls fetchPassengerList with queryListener. queryListener.onFinish turns the returned JSON
 * array into PersonModel objects, points the current selection at the fresh objects and rebuilds
 * the adapter. An expired session launches a login activity and clears ready; a successful login
 * fetches again, while onResume closes the fragment if ready is still false. Fetched passengers
 * are kept in the static cachedPersons, shared by all instances, so a later instance shows them
 * without fetching.
 */
package ctrip.base.logical.component.commonview.person;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.android.view.train.T6TrainLoginActivity;
import ctrip.android.view.train.TrainChildTicketExplainView;
import ctrip.android.view.train.TrainChildTicketExplainHelper;
import ctrip.android.view.train.TrainPersonUtil;
import ctrip.android.view.train.listener.LoginListener;
import ctrip.android.view.train.listener.PersonSelectListener;
import ctrip.android.view.train.util.Train6Util;
import ctrip.android.view.train.util.TrainDialogCallback;
import ctrip.android.view.train.util.TrainOrderManager;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.train6.model.ServiceCallResult;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.train.help.PubFun;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonListForTrainV2 extends PersonListBaseFragment implements
		CustomViewProvider, DialogButtonListener2 {
	/**
	 * Last fetched passenger list, shared by all instances. onFinish assigns the same list object
	 * to personList, and a non-empty cache lets onActivityCreated skip the fetch.
	 */
	public static ArrayList<PersonModel> cachedPersons = new ArrayList<PersonModel>();
	private View customerView;
	/**
	 * Passenger whose selection was refused by a dialog in togglePerson; onPositiveBtnClick opens
	 * a clone of it in the editor.
	 */
	private PersonModel pendingPerson = null;
	/** inforID of the passenger open in the editor; -1 while a new one is added. */
	private int editedID = -1;
	/**
	 * Read from the key_depart_date argument in onCreate and passed unchanged to the editor.
	 */
	private String departDate = "";

	/**
	 * Given to the editor in editPerson and called with the saved passenger; a null person is
	 * ignored.
	 */
	PersonSelectListener personSelectListener = new PersonSelectListener() {

		@Override
		public void onPersonSelected(PersonModel person) {
			if (person != null) {

				// When the editor was opened for a new passenger, editedID is -1. Whether or not a
				// selected entry was swapped, the list is then fetched again.
				Iterator<PersonModel> iterator = selectedPersons.iterator();
				// replaces the selected passenger with the same id by the saved one
				while (iterator.hasNext()) {
					if (iterator.next().inforID == editedID) {
						iterator.remove();
						selectedPersons.add(person);
						break;
					}
				}
				LogUtil.e("personModel is not null");
				addChildTicketExplain();
			}
		}
	};
	/**
	 * Installed as the static loginListener of the login activity by updateListVisibility. Cancel
	 * does nothing, so ready stays false and onResume closes this fragment.
	 */
	private LoginListener loginListener = new LoginListener() {

		@Override
		public void onLoginCancel() {
		}

		@Override
		public void onLoginSuccess(Object userInfo) {
			ready = true;
			addChildTicketExplain();
		}
	};
	/**
	 * False from a session expiry until a successful login; onResume checks it.
	 */
	boolean ready = true;
	TrainDialogCallback queryListener = new TrainDialogCallback() {

		@Override
		public void onProcessDialog(CtripProcessDialogFragment dialog,
				Object initiator) {

		}

		@Override
		public void onStart(Object initiator) {

		}

		@Override
		public void onCancel(Object initiator) {

		}

		@Override
		public void onFinish(Object result) {
			try {
				// Results other than a ServiceCallResult are ignored, and so is a call that
				// neither expired nor succeeded with JSONArray data.
				if (result == null || !(result instanceof ServiceCallResult))
					return;
				ServiceCallResult serviceResult = (ServiceCallResult) result;
				if (serviceResult.isSessionExpired()) {
					updateListVisibility();
				} else if (serviceResult.isSuccess()
						&& serviceResult.getData() instanceof JSONArray) {
					ArrayList<PersonModel> persons = new ArrayList<PersonModel>();
					// The swaps below work on a copy, and selectedPersons is only replaced after
					// the whole array has been read.
					ArrayList<PersonModel> selected = (ArrayList<PersonModel>) selectedPersons
							.clone();
					JSONArray array = (JSONArray) serviceResult.getData();
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = array.optJSONObject(i);
						PersonModel model = new PersonModel();
						model.nameCN = obj.optString("passengerName");
						model.passportType = obj.optString("passportType");
						model.idCardChildModel.idCardName = obj
								.optString("passportType");
						model.idCardChildModel.iDCardNo = obj
								.optString("passportCode");
						Train6Util.normalizeIdCardType(model);
						// Purchase fields are stored in unrelated PersonModel fields: buyFlagDesc
						// in arrivalAddress, buyNote in lastName, buyFlag in firstName and
						// buyColor in email. togglePerson reads firstName and lastName with that
						// meaning.
						model.arrivalAddress = obj.optString("buyFlagDesc");
						model.lastName = obj.optString("buyNote");
						model.firstName = obj.optString("buyFlag");
						model.email = obj.optString("buyColor");
						model.inforID = obj.optInt("passengerID");
						// A missing or zero passengerID falls back to the array index; for
						// example, the third entry without an ID gets inforID 2.
						model.inforID = model.inforID == 0 ? i : model.inforID;
						Train6Util.setFlightTicketType(model,
								obj.optString("passengerType"));
						// The birthday is derived from the ID card. togglePerson refuses a
						// passenger whose birthday is still empty.
						model.birthday = TrainPersonUtil.fillBirthdayFromIdCard(model).birthday;
						persons.add(model);
						// A selected passenger whose buildPassengerKey value matches the fresh
						// model is replaced by it, so the selection points at the new objects.
						// break follows the removal at once, so the loop never continues after
						// changing the list. Selected passengers with no match stay as they were.
						for (PersonModel select : selected) {
							if (Train6Util.buildPassengerKey(select)
									.equals(Train6Util.buildPassengerKey(model))) {
								selected.remove(select);
								selected.add(model);
								break;
							}
						}
					}
					// personList and cachedPersons become the same list object.
					selectedPersons = selected;
					personList = persons;
					cachedPersons = persons;
					adapter = createAdapter();
					personListView.setAdapter(adapter);
					// With no passengers the empty notice is shown, and the list view keeps its
					// current visibility, which onActivityCreated set to GONE before fetching.
					if (personList.size() == 0) {
						noPersonAlert.setVisibility(View.VISIBLE);
					} else {
						noPersonAlert.setVisibility(View.GONE);
						personListView.setVisibility(View.VISIBLE);
					}
					loadingLayout.hideLoadingView();
				}
			} catch (Exception ex) {
				LogUtil.e("ex.....=>" + ex.getMessage());
			}
		}
	};

	public static PersonListForTrainV2 newInstance(Bundle data) {
		PersonListForTrainV2 fragment = new PersonListForTrainV2();
		fragment.setArguments(data);
		return fragment;
	}

	/**
	 * Returns an empty string when resources are unavailable or resID is negative.
	 */
	private String getStringById(int resID) {
		Resources res = CtripBaseApplication.getInstance().getResources();
		if (res != null && resID >= 0) {
			return res.getString(resID);
		} else {
			return "";
		}
	}

	/**
	 * Runs on session expiry. It clears bookingActive and ready, resets the login activity's
	 * static state, passes the stored user name and loginListener through its static fields, then
	 * starts it.
	 */
	final void updateListVisibility() {
		Train6Util.bookingActive = false;
		ready = false;
		Intent loginIntent = new Intent(getActivity(),
				T6TrainLoginActivity.class);
		T6TrainLoginActivity.resetState();
		T6TrainLoginActivity.userName = Train6Util.getUserName();
		T6TrainLoginActivity.loginListener = loginListener;
		startActivity(loginIntent);
	}

	public void setCustomerView(View view) {
		this.customerView = view;
	}

	@Override
	protected void togglePerson(final PersonModel person) {
		// A result of -1 means the person is not selected yet.
		int index = indexOfSelected(person);

		if (index == -1) {
			// Below the limit from limitNum (default 5) the person is checked; at the limit an
			// error dialog is shown instead.
			if (selectedPersons.size() < maxPersonCount) {
				person.birthday = TrainPersonUtil.fillBirthdayFromIdCard(person).birthday;
				// No birthday could be derived. The person is remembered and a dialog asks for the
				// missing details; its positive button opens the editor. The method returns before
				// refreshList because the selection did not change.
				if (StringUtil.isEmpty(person.birthday)) {
					pendingPerson = person;
					CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
							CtripDialogType.EXCUTE,
							"tag_t6_passenger_list_passenger_error_dlg");
					builder.setBackable(false)
							.setSpaceable(true)
							.setDialogContext(
									getStringById(R.string.train_order_finish_passenger_info))
							.creat();
					builder.setNegativeText(getStringById(R.string.train_common_cancle))
							.setPostiveText(
									getStringById(R.string.train_order_input_passenger));
					DialogHelper2.showDialogFragment(getFragmentManager(), builder.creat(), this,
							(CtripBaseActivityV2) getActivity());
					return;
				} else if (person.firstName.equals("1")) {
					if (!StringUtil.isEmpty(person.lastName)) {
						CtripDialogExchangeModel.CtripDialogExchangeModelBuilder bulider = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
								CtripDialogType.SINGLE,
								"TrainInqure_ErrorDlg");
						bulider.setSingleText(PubFun.getMyString(getActivity(),
								R.string.train_common_iknow));
						bulider.setDialogTitle(PubFun
								.getMyString(getActivity(),
										R.string.train_common_dialog_title));
						bulider.setDialogContext(person.lastName);
						Train6Util.showDialog(this, bulider.creat());
					}
					selectedPersons.add(person);
				} else {
					// For any other buyFlag the person is not added. buyNote is shown in a dialog
					// with the same tag as the birthday dialog, so its positive button also opens
					// the editor.
					pendingPerson = person;
					CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
							CtripDialogType.EXCUTE,
							"tag_t6_passenger_list_passenger_error_dlg");
					builder.setBackable(false).setSpaceable(true)
							.setDialogContext(person.lastName).creat();
					builder.setNegativeText(getStringById(R.string.train_common_cancle))
							.setPostiveText(
									getStringById(R.string.train_order_select_passenger_error));
					DialogHelper2.showDialogFragment(getFragmentManager(), builder.creat(), this,
							(CtripBaseActivityV2) getActivity());
				}
			} else {
				showErrorDialog(getResources().getString(
						R.string.too_many_person));
			}
		} else {
			// Tapping an already selected person deselects it.
			selectedPersons.remove(index);
		}

		// Redraws the list after adding or removing a selection.
		refreshList(false);
	}

	@Override
	protected void editPerson(PersonModel person, boolean isAdd) {
		// personSelectListener uses this to swap the saved passenger into the selection; the value
		// is -1 for a new passenger.
		editedID = isAdd ? -1 : person.inforID;
		Bundle argument = new Bundle();
		argument.putString("key_depart_date", departDate);
		argument.putSerializable("PersonModel", person);
		argument.putBoolean("isAdd", isAdd);
		argument.putInt("BusinessType", personType);
		PersonEditViewforTrainV2 fragment = PersonEditViewforTrainV2
				.newInstance(argument);
		fragment.setTargetFragment(this, 0);
		fragment.setPersonSelectListener(personSelectListener);
		// getActivity().findViewById(getId()).getId() resolves to this fragment's container id, so
		// the editor is added to the same container.
		FragmentUtil.addFragment(getFragmentManager(), fragment,
				getActivity().findViewById(getId()).getId(),
				fragment.getTagName());
	}

	@Override
	protected void onChildNoticeClick() {
		// The helper's explain view is stored as customerView before showExplain runs. Without a
		// view, only the base handling runs.
		TrainChildTicketExplainHelper helper = TrainChildTicketExplainHelper.getInstance(this);
		TrainChildTicketExplainView view = helper.getExplainView();
		if (view != null) {
			setCustomerView(view);
			helper.showExplain("TrainOrder_ChildTicket_EXPLAIN");
		}
		super.onChildNoticeClick();
	}

	/**
	 * Loads the passenger list. It shows a progress dialog that can't be cancelled and passes that
	 * dialog, with queryListener, to fetchPassengerList; results arrive in queryListener.onFinish.
	 */
	void addChildTicketExplain() {
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.PROGRESS, "load_tag");
		builder.setBussinessCancleable(false).setDialogContext(
				CtripBaseApplication.getInstance().getResources()
						.getString(R.string.waiting_tip));
		CtripProcessDialogFragment progressDialog = (CtripProcessDialogFragment) DialogHelper2
				.showDialogFragment(getActivity().getSupportFragmentManager(), builder.creat(),
						null, (CtripBaseActivityV2) getActivity());

		try {
			// An exception while starting the fetch is only printed.
			TrainOrderManager.getInstance(this).fetchPassengerList(progressDialog, queryListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getTagName() {
		return "PersonListForTrainV2";
	}

	@Override
	public View getCustomerView(String tag) {
		return customerView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		clickToAddLayout.setEnabled(true);
		// A non-empty cache from an earlier fetch is shown without a network call. Otherwise the
		// list is hidden and a fetch is started.
		if (cachedPersons != null && cachedPersons.size() > 0) {
			personList = cachedPersons;
			adapter = createAdapter();
			personListView.setAdapter(adapter);
			if (personList.size() == 0) {
				noPersonAlert.setVisibility(View.VISIBLE);
			} else {
				noPersonAlert.setVisibility(View.GONE);
			}
		} else {
			personListView.setVisibility(View.GONE);

			addChildTicketExplain();

		}
		loadingLayout.hideLoadingView();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mode and personType are fixed values for the base fragment; personType is also sent to
		// the editor as BusinessType.
		mode = 3;
		personType = 150;
		if (getArguments() != null) {
			// The selection limit comes from limitNum and defaults to 5. departDate is null if its
			// key is absent.
			maxPersonCount = getArguments()
					.getInt("limitNum", 5);
			departDate = getArguments().getString("key_depart_date");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		PageCode = "train6_personList";
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		if (StringUtil.isEmpty(tag)) {
			return;
		}
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		if (StringUtil.isEmpty(tag)) {
			return;
		}
		// Both refusal dialogs in togglePerson use this tag, so either positive button opens the
		// editor on a clone of pendingPerson, with editedID set to its inforID.
		if (tag.equalsIgnoreCase("tag_t6_passenger_list_passenger_error_dlg")
				&& pendingPerson != null) {
			editPerson(pendingPerson.clone(), false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		titleView.setTitleText(getResources().getString(
				R.string.title_select_train_passenger));
		clickToAddText.setText(getResources().getString(
				R.string.title_add_train_passenger));
		// ready is still false after a session expiry without a successful login, for example
		// after the login screen was cancelled, so the fragment closes itself.
		if (!ready) {
			dismissSelf();
		}
	}

}
