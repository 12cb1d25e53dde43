/*
 * Replaces the parent's submit step. After hiding the keyboard it shows a progress dialog and asks
 * TrainOrderManager either to add the passenger or to edit an existing one. The callback's
 * onFinish then hands the edited person to the listener and closes the editor on success. On
 * failure it keeps the editor open and shows the response's message.
 */
package ctrip.base.logical.component.commonview.person;

import android.os.Bundle;

import ctrip.android.view.train.listener.PersonSelectListener;
import ctrip.android.view.train.util.Train6Util;
import ctrip.android.view.train.util.TrainDialogCallback;
import ctrip.android.view.train.util.TrainOrderManager;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.business.train6.model.TrainResponse;
import ctrip.business.viewmodel.PersonModel;

/**
 * The train passenger editor of the 12306 passenger list: a checked passenger is saved to the
 * 12306 account (added, or edited in place of the record it was opened with) and then handed to
 * the list's PersonSelectListener.
 */
public class PersonEditViewforTrainV2 extends PersonEditViewforTrain {

	/**
	 * May stay null. The save still completes and the editor still closes; nobody is told which
	 * person was saved.
	 */
	private PersonSelectListener personSelectListener;

	public static PersonEditViewforTrainV2 newInstance(Bundle bundle) {
		PersonEditViewforTrainV2 fragment = new PersonEditViewforTrainV2();
		fragment.setArguments(bundle);
		return fragment;
	}

	public void setPersonSelectListener(PersonSelectListener listener) {
		this.personSelectListener = listener;
	}

	@Override
	public String getTagName() {
		return "PersonEditViewforTrainV2";
	}

	@Override
	protected void submitPerson() {
		hideKeyboard();
		TrainDialogCallback callback = new TrainDialogCallback() {

			@Override
			public void onFinish(Object result) {
				// Any result that is not a TrainResponse is ignored, so the editor stays open with
				// nothing shown.
				if (!(result instanceof TrainResponse)) {
					return;
				}
				TrainResponse response = (TrainResponse) result;
				if (response.isSuccess()) {
					if (personSelectListener != null) {
						// The edited person object itself is passed, not a copy.
						personSelectListener.onPersonSelected(person);
					}
					dismissSelf();
				} else {
					showErrorDialog(response.getMessage());
				}
			}

			// Cancelling does nothing here, so the editor stays open for another try.
			@Override
			public void onCancel(Object obj) {
			}
		};
		TrainOrderManager manager = TrainOrderManager.getInstance(this);
		CtripProcessDialogFragment dialog = Train6Util.showProgressDialog(this);
		// In edit mode the arguments must hold the opening PersonModel under "PersonModel" with a
		// non-null card model, because its fields are read without checks.
		if (isAdd) {
			manager.addPassenger(person, dialog, callback);
		} else {
			// the record is found by the name and card the editor was opened with
			PersonModel old = (PersonModel) getArguments().getSerializable("PersonModel");
			manager.editPassenger(person, old.nameCN, old.idCardChildModel.idCardName,
					old.idCardChildModel.iDCardNo, dialog, callback);
		}
	}
}
