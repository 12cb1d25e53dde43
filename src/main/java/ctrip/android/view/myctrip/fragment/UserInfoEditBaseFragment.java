/*
 * Base for user-info edit screens: subclasses call submitUserInfo to send a modify request with a
 * cancelable saving dialog, and this class handles the callback. Success shows a toast and closes
 * the fragment; failure picks one of three dialogs from the response. The positive button of the
 * network dialog dials the service phone.
 */
package ctrip.android.view.myctrip.fragment;

import android.text.TextUtils;
import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.UserInfoSender;

/**
 * 用户信息编辑界面的基类，封装了视图查找、服务请求发送与回调、异常处理对话框和用户确认电话逻辑
 *
 */
public class UserInfoEditBaseFragment extends CtripServiceFragment implements ActivityEntry, DialogButtonListener2{

	/**
	 * @param childId 子视图资源ID
	 */
	protected View findChildView(View parentView ,int childId){
		return parentView.findViewById(childId);
	}
	
	/**
	 * 提交用户修改信息给服务器
	 * @param model 用户信息实体
	 */
	protected void submitUserInfo(UserInfoViewModel model){
		// The sender builds the request; this fragment is registered as ActivityEntry and passed
		// as the callback, so the results come back to the onBusiness methods below.
		SenderResultModel sendModelResult = UserInfoSender.getInstance()
				.sendUserModify(model);
		CtripBussinessExchangeModel.BussinessSendModelBuilder sendModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				sendModelResult);
		sendModel.setShowProcess(true).setCancelable(true).setSubtitle(getString(R.string.myctrip_tip_saving));
		sendModel.addActivityEntry(this);
		BusinessDialogHelper.sendBusiness(sendModel.build(),
				this, (CtripBaseActivityV2) getActivity());
	}
	
	
	/**
	 * A cancelled request leaves the screen open and shows nothing.
	 */
	@Override
	public void onBusinessCancel(String businessName, ResponseModel response) {

	}

	@Override
	public void onBusinessSuccess(String businessName, ResponseModel response,
			boolean isHistorycalData) {
		
		ToastUtil.show(getString(R.string.myctrip_tip_save_ok));
		// The toast is shown before dismissSelf, so it is built while the fragment is still
		// attached and getString can resolve.
		dismissSelf();
		
	}

	public void onSendFail(SenderResultModel error) {

	}

	@Override
	public void onBusinessFail(String businessName, ResponseModel response,
			boolean showdialog) {
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialog ;
		// Error code 90001 gives a two-button dialog tagged for onPositiveBtnClick; any other
		// error with text shows that server text with one button; a null response or empty error
		// text shows a generic save-failed message.
		if (response != null && !TextUtils.isEmpty(response.getErrorInfo())) {
			if(response.getErrorCode() == 90001){//断网处理
				dialog = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "dialog_network_unavailable");
				dialog.setDialogTitle(getString(R.string.commom_error_net_unconnect_title)).setNegativeText(getString(R.string.yes_i_konw))
				.setPostiveText(getString(R.string.dial)).setDialogContext(getString(R.string.commom_error_net_unconnect)).setBackable(false).setSpaceable(false);
			}else{
				dialog = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
				dialog.setBackable(false).setSpaceable(false).setDialogContext(response.getErrorInfo()).setDialogTitle(getString(R.string.title_alert))
				.setSingleText(getString(R.string.yes_i_konw));
			}
		}else{
			dialog = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "");
			dialog.setDialogTitle(getString(R.string.train_common_dialog_title))
			.setDialogContext(getString(R.string.myctrip_tip_save_fail)).setSingleText(getString(R.string.train_common_iknow)).setBackable(false).setSpaceable(false);
		}
		// When the activity is not a CtripBaseActivityV2 (or is null), the dialog is built but
		// never shown.
		if(getActivity() != null && getActivity() instanceof CtripBaseActivityV2){
		    DialogHelper2.showDialogFragment(getFragmentManager(), dialog.creat(), this, null);
		}
		
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		// Only the dialog tagged for network loss reacts; the instanceof check is false for a null
		// activity, so the cast cannot fail.
		if("dialog_network_unavailable"
				.equals(tag) && getActivity() instanceof CtripBaseActivityV2){
			String servicePhone = ServicePhoneUtil.getServicePhone();
			ActivityInterruptor.callPhone(servicePhone, true, (CtripBaseActivityV2) getActivity());
		}
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		
	}

}
