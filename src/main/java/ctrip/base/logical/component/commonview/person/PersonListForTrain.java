/*
 * Lists the passengers that can be picked for a train order, with extra checks before a passenger
 * can be ticked. togglePerson first requires a valid birthday or certificate. When that is
 * missing, or when the verifier reports the same incomplete-info string, the person is kept in
 * pendingPerson and an EXCUTE dialog tagged tag_passenger_list_passenger_error_dlg is shown. The
 * dialog's positive button opens PersonEditViewforTrain on a clone of pendingPerson and passes
 * along the departDate read in onCreate. The fragment also acts as a CustomViewProvider, returning
 * the child-ticket explain view that onChildNoticeClick stores.
 */
package ctrip.base.logical.component.commonview.person;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.controller.CtripFragmentExchangeController;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.android.view.train.TrainChildTicketExplainHelper;
import ctrip.android.view.train.TrainChildTicketExplainView;
import ctrip.android.view.train.TrainPersonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.DataVeryResult;

public class PersonListForTrain extends PersonListBaseFragment implements CustomViewProvider,DialogButtonListener2 {
	/**
	 * getCustomerView returns this for any tag, and onChildNoticeClick sets it when the
	 * child-ticket explanation opens.
	 */
	private View customerView = null;
	/**
	 * Holds the person whose info must be completed; it is read when the incomplete-info dialog's
	 * positive button is pressed.
	 */
	private PersonModel pendingPerson = null;
	private String departDate = "";//出发时间

	public static PersonListForTrain newInstance(Bundle args) {
		PersonListForTrain newFragment = new PersonListForTrain();
		newFragment.setArguments(args);
		return newFragment;
	}

	/**
	 * Uses the application's resources rather than the fragment's, and returns "" when they are
	 * null or the id is negative.
	 */
	private String getStringOrEmpty(int resourceId) {
		String string = "";
		Resources resources = CtripBaseApplication.getInstance().getResources();
		if (resources != null && resourceId >= 0)
			string = resources.getString(resourceId);
		return string;
	}
	
	public void setCustomerView(View view) {
		this.customerView = view;
	}

	@Override
	public View getCustomerView(String tag) {
		return this.customerView;
	}

	@Override
	public String getTagName() {
		return "PersonListForTrain";
	}

	// 重载初始化方法
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// mode and personType are set even without arguments; the limit keeps its prior value
		// then, and with arguments it defaults to 5.
		super.onCreate(savedInstanceState);
		mode = 3;
		personType = 150;
		if (getArguments() != null) {
			maxPersonCount = getArguments().getInt("limitNum", 5);
			// Is null when the key is absent, and editPerson passes it on unchanged.
			departDate = getArguments().getString("key_depart_date");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Assigned before the base class inflates the view.
		PageCode = "train_personList";
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	// 编辑联系人
	@Override
	protected void editPerson(PersonModel person, boolean isAdd) {
		Bundle bundle = new Bundle();
		bundle.putString("key_depart_date", departDate);
		bundle.putSerializable("PersonModel", person);
		bundle.putBoolean("isAdd", isAdd);
		bundle.putInt("BusinessType", personType);
		PersonEditViewforTrain fragment = PersonEditViewforTrain.newInstance(bundle);
		fragment.setTargetFragment(this, 0);
		CtripFragmentExchangeController.addFragmentWithTag(getFragmentManager(), fragment, getActivity().findViewById(getId()).getId(), fragment.getTagName());
	}

	@Override
	protected void togglePerson(PersonModel model) {
		// 操作check状态
		int position = indexOfSelected(model);
		if (position == -1) {
			if (selectedPersons.size() < maxPersonCount) {
				// 乘客信息不完整时提示补全
				if (!TrainPersonUtil.hasValidBirthdayOrCert(model)) {
					pendingPerson = model;
					CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "tag_passenger_list_passenger_error_dlg");
					builder.setBackable(false)
							.setSpaceable(true).setDialogContext(getStringOrEmpty(R.string.train_order_finish_passenger_info)).creat();
					builder.setNegativeText(getStringOrEmpty(R.string.train_common_cancle)).setPostiveText(getStringOrEmpty(R.string.train_order_input_passenger));
					// This fragment is passed as the button listener, so the dialog's buttons
					// report back to onPositiveBtnClick with the builder's tag.
					DialogHelper2.showDialog(getFragmentManager(), builder.creat(), this, (CtripBaseActivityV2) getActivity());
					// Returns before refreshList, so the list is left as it was.
					return;
				}
				PersonVerifier callBack = null;
				//===判断回调  
				if (getTargetFragment() != null && getTargetFragment() instanceof CtripBaseFragmentV2) {
					callBack = ((CtripBaseFragmentV2) getTargetFragment()).getPersonCallBackByTag(getTag());
				}
				//====
				PersonModel personModel = TrainPersonUtil.fillBirthdayFromIdCard(model);
				if (callBack != null) {
					DataVeryResult veryResult = callBack.verifyPerson(getTag(), personModel);
					// A result that asks for execution is selected here just like a full pass.
					if (veryResult.isVarifyPass() || veryResult.isShouldExcute()) {//如果能通过或者应该进入编辑页面
						if (!StringUtil.isEmpty(veryResult.getNameInLaw()))
							personModel.nameFinal = veryResult.getNameInLaw();
						selectedPersons.add(personModel);// 设置选中状态
					} else {
						pendingPerson = model;
						// When the verifier's error is the incomplete-info string, the same
						// completion dialog as above is offered, and any other error shows as
						// plain text.
						if (veryResult.getErrorInfo() == R.string.train_order_finish_passenger_info) {
							pendingPerson = model;
							CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "tag_passenger_list_passenger_error_dlg");
							builder.setBackable(false)
									.setSpaceable(true).setDialogContext(getStringOrEmpty(R.string.train_order_finish_passenger_info)).creat();
							builder.setNegativeText(getStringOrEmpty(R.string.train_common_cancle)).setPostiveText(getStringOrEmpty(R.string.train_order_input_passenger));
							DialogHelper2.showDialog(getFragmentManager(), builder.creat(), this, (CtripBaseActivityV2) getActivity());
						} else {
							showErrorDialog(getResources().getString(veryResult.getErrorInfo()));
						}
					}
				}
			} else {
				// 选择界面添加上限是多少
				String errorString = getResources().getString(R.string.too_many_person); // 界面提示：您已经出行人达到了上限
				// The limit is not shown in this message: with a limit of 5 and five selected, a
				// sixth tap only shows this text.
				showErrorDialog(errorString);
			}
		} else {
			selectedPersons.remove(position);// 取消check状态
		}
		refreshList(false);
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		if (StringUtil.isEmpty(tag)) {
			return;
		}

	}

	/**
	 * Only the incomplete-info dialog is handled. A clone with flightTicketType reset to 0 is
	 * edited with isAdd false, and pendingPerson itself is left unchanged.
	 */
	@Override
	public void onPositiveBtnClick(String tag) {
		if (StringUtil.isEmpty(tag)) {
			return;
		}
		if (tag.equalsIgnoreCase("tag_passenger_list_passenger_error_dlg")) {
			if (pendingPerson != null) {
				PersonModel addPerson = pendingPerson.clone();
				addPerson.flightTicketType = 0;
				editPerson(addPerson, false);
			}
		}
	}

	@Override
	protected void onChildNoticeClick() {
		// The explain view is stored through setCustomerView before showExplain is called, and
		// getCustomerView returns it for any tag.
		TrainChildTicketExplainHelper explainHelper = TrainChildTicketExplainHelper.getInstance(this);
		TrainChildTicketExplainView explainView = explainHelper.getExplainView();
		if (explainView != null) {
			setCustomerView(explainView);
			explainHelper.showExplain("TrainOrder_ChildTicket_EXPLAIN");
		}
		super.onChildNoticeClick();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The title and the add-row text are set in onResume, so they are applied again each time
		// this fragment resumes.
		titleView.setTitleText(getResources().getString(R.string.title_select_train_passenger));
		clickToAddText.setText(getResources().getString(R.string.title_add_train_passenger));// 点击添加
	}
}
