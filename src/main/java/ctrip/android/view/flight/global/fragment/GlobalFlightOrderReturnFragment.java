/*
 * Refund request page for an international flight order. The loading layout's success callback
 * fills three refund-condition sections from the FlightOrderOperationCacheBean. 200 ms later a
 * handler counts the rendered lines and collapses the block to six lines, with an expand toggle.
 * Confirming the refund dialog sends the request through FlightOrderOperationSender: success opens
 * GlobalFlightOperationResultFragment and broadcasts "update web view", and failure shows an error
 * dialog whose buttons can dial the service phone. Each dialog button callback dispatches on the
 * tag string the dialog was shown with.
 */
package ctrip.android.view.flight.global.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ServiceLocator;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.view.R;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;
import ctrip.sender.flight.global.sender.FlightOrderOperationSender;

import java.util.ArrayList;

public class GlobalFlightOrderReturnFragment extends CtripServiceFragment
		implements OnClickListener, DialogButtonListener3,
		DialogActionListener {

	private CtripLoadingLayout loadingLayout;
	/**
	 * Its enabled state follows the expand toggle: enabled only when the sections exceed six
	 * lines.
	 */
	View cancelOrderButton;
	private EditText reasonInput;
	private View refundButton;
	private TextView refundNoticeView;
	private TextView noneUsedText;
	private TextView partUsedText;
	private TextView noShowText;
	private TextView noneUsedLabel;
	private TextView partUsedLabel;
	private TextView noShowLabel;
	/**
	 * Its selected state records whether the sections are expanded; onClick flips it.
	 */
	TextView expandButton;
	View moreLayout;
	/**
	 * Receives the result of the refund submission sent in submitRefund.
	 */
	private ActionCallback senderCallback = new ActionCallback() {

		@Override
		public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
			// The result page gets an empty SenderResultModel, and orderBean is passed along as
			// its view data.
			CtripBussinessExchangeModel model = new BussinessSendModelBuilder(
					new SenderResultModel()).build();
			BusinessDialogHelper.goToFragment(ServiceLocator.getInstance()
					.lookup(GlobalFlightOperationResultFragment.class), orderBean,
					model, GlobalFlightOrderReturnFragment.this,
					(CtripBaseActivityV2) getActivity());
			if (getActivity() != null) {
				Intent intent = new Intent();
				// Sent only while attached, so receivers listening for this action can refresh
				// their content after a refund.
				intent.setAction("update web view");
				GlobalFlightOrderReturnFragment.this.getActivity().sendBroadcast(intent);
			}
		}

		@Override
		public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
			// The tag lets onPositiveBtnClick offer a call to the service phone from this failure
			// dialog.
			DialogHelper2.showErrorDialog(responseModel,
					GlobalFlightOrderReturnFragment.this,
					(CtripBaseActivityV2) getActivity(), true, "TAG_GLOBALFLIGHTORDERRETURN_ERROR");
		}

	};

	public static GlobalFlightOrderReturnFragment newInstance(Bundle bundle) {
		GlobalFlightOrderReturnFragment fragment = new GlobalFlightOrderReturnFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Registered on loadingLayout in onCreateView, and getServerInterfaces returns that layout, so
	 * the page's load responses arrive here.
	 */
	private LoadingCallback loadingCallback = new LoadingCallback() {

		@Override
		public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
			DialogHelper2.showErrorDialog(responseModel, GlobalFlightOrderReturnFragment.this,
					(CtripBaseActivityV2) getActivity(), true);
		}

		@Override
		public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
			// On success orderBean has been filled, so the refund sections can be rendered from
			// it.
			refreshRefundTips();
		}

		@Override
		public void onResponse(String tag, ResponseModel responseModel) {
			// do nothing
		}
	};

	/**
	 * Runs on the main thread after the delay queued in refreshRefundTips, once the text views
	 * have been laid out and getLineCount gives real values.
	 */
	@SuppressLint("HandlerLeak")
	Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 总共是6行的内容，超出展示"查看全部"
			boolean showExpandButton = countLines() > 6;

			// 折叠所有
			toggleExpand(false);

			// countLines starts at 1, so sections with 2 and 3 lines total 6 and hide the toggle,
			// while 2, 3 and 1 lines total 7 and show it.
			if (!showExpandButton) {
				expandButton.setVisibility(View.GONE);
				moreLayout.setVisibility(View.GONE);
				// 不可点击
				cancelOrderButton.setEnabled(false);
			} else {
				expandButton.setVisibility(View.VISIBLE);
				moreLayout.setVisibility(View.VISIBLE);
				cancelOrderButton.setEnabled(true);
			}
		}
	};
	FlightOrderOperationCacheBean orderBean;

	/**
	 * Needs orderBean and all views bound, so it may only run after onCreateView.
	 */
	final void refreshRefundTips() {
		// 是否可退票
		boolean refundEnabled = orderBean.isIntFlightOrderCanRefund;
		// The refund button simply mirrors the bean's can-refund flag.
		refundButton.setEnabled(refundEnabled);

		// Each section is shown only when its message is non-empty. Hidden sections also get empty
		// text, which keeps toggleExpand from showing them again when expanding.
		String textNoneUsed = orderBean.intRefundMessageOfNoneUsed;
		String textNoShow = orderBean.intRefundMessageOfNoshow;
		String textPartUsed = orderBean.intRefundMessageOfPartUsed;

		// 未使用
		if (!StringUtil.isEmpty(textNoneUsed)) {
			noneUsedLabel.setVisibility(View.VISIBLE);
			noneUsedLabel.setText("未使用退票条件");
			noneUsedText.setVisibility(View.VISIBLE);
			noneUsedText.setText(textNoneUsed);
		} else {
			noneUsedLabel.setText("");
			noneUsedLabel.setVisibility(View.GONE);
			noneUsedText.setVisibility(View.GONE);
			noneUsedText.setText("");
		}

		// NoShow
		if (!StringUtil.isEmpty(textNoShow)) {
			noShowLabel.setVisibility(View.VISIBLE);
			noShowLabel.setText("NoShow条件");
			noShowText.setVisibility(View.VISIBLE);
			noShowText.setText(textNoShow);
		} else {
			noShowLabel.setVisibility(View.GONE);
			noShowLabel.setText("");
			noShowText.setVisibility(View.GONE);
			noShowText.setText("");
		}

		// 部分使用后
		if (!StringUtil.isEmpty(textPartUsed)) {
			partUsedLabel.setVisibility(View.VISIBLE);
			partUsedLabel.setText("部分使用后退票条件");
			partUsedText.setVisibility(View.VISIBLE);
			partUsedText.setText(textPartUsed);
		} else {
			partUsedLabel.setVisibility(View.GONE);
			partUsedLabel.setText("");
			partUsedText.setVisibility(View.GONE);
			partUsedText.setText("");
		}

		// 显示完全之后，再折叠
		refreshHandler.sendEmptyMessageDelayed(0, 200);
	}

	private void setupRefundNotice(TextView refundNoticeView2) {
		// The link span must cover exactly the text appended after the prefix. start is the prefix
		// length and end adds the length of the appended text, so both literals below must match
		// this content.
		String content = "目前手机只支持申请全部退票（只能退实际可退的航程），如需退部分乘客或部分航班，请拨打"
				+ "示例客服电话";
		SpannableString spannableString = new SpannableString(content);
		final int start = "目前手机只支持申请全部退票（只能退实际可退的航程），如需退部分乘客或部分航班，请拨打"
				.length();
		final int end = "示例客服电话".length() + start;
		// A tel: URL in a URLSpan, made clickable by LinkMovementMethod, opens a view intent for
		// the service number when tapped.
		String url = "tel:" + ServicePhoneUtil.getServicePhone();
		URLSpan urlSpan = new URLSpan(url);
		spannableString.setSpan(urlSpan, start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		refundNoticeView2.setText(spannableString);
		refundNoticeView2.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void showConfirmDialog(String dialogTitle, String dialogContent,
			String postiveBtnText, String negativeBtnText,
			String dialogTag, boolean cancelable,
			boolean cancelableOnTouchOutside) {
		// Skips the dialog when detached, finishing, or hosted by an activity that is not a
		// CtripBaseActivityV2, since the helper call below casts to that type.
		if (getActivity() == null || getActivity().isFinishing()
				|| !(getActivity() instanceof CtripBaseActivityV2)) {
			return;
		}

		CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.EXCUTE, dialogTag)
				.setDialogTitle(dialogTitle).setDialogContext(dialogContent)
				.setPostiveText(postiveBtnText)
				.setNegativeText(negativeBtnText).setSpaceable(cancelable)
				.setBackable(cancelableOnTouchOutside).creat();

		DialogHelper2.showDialog(getFragmentManager(), model,
				GlobalFlightOrderReturnFragment.this,
				(CtripBaseActivityV2) getActivity());
	}

	/**
	 * Expanding raises every view to 100 max lines and re-shows those with text. Collapsing walks
	 * the six views in order, with a running count starting at 1, and trims at six lines.
	 */
	private void toggleExpand(boolean bExpand) {
		final String shrink = "收起";
		final String expand = "查看全部";

		final int total_line = 6;

		String title = bExpand ? shrink : expand;
		expandButton.setText(title);

		// 先计数所有显示行数
		int number_of_lines = 1;

		TextView[] labels = new TextView[] { noneUsedLabel, noneUsedText,
				noShowLabel, noShowText, partUsedLabel, partUsedText };

		for (int i = 0, c = labels.length; i < c; ++i) {
			// 每个文本都加上
			int nLines = labels[i].getLineCount();

			if (bExpand) {
				// 设置可展开所有的行
				labels[i].setMaxLines(100);
				if (!StringUtil.isEmpty(labels[i].getText()
						.toString())) {
					labels[i].setVisibility(View.VISIBLE);
				}
				continue;
			}

			// 已满6行，隐藏其余文本
			if (number_of_lines >= total_line) {
				// Once six lines are used up, each later view is hidden entirely.
				labels[i].setVisibility(View.GONE);
				continue;
			}

			// 如果超过6行，则做收缩行数的操作
			number_of_lines = number_of_lines + nLines;
			// The whole view still fits, so its max lines stay unchanged.
			if (number_of_lines <= total_line) {
				continue;
			}

			// 设置maxline，使它超过6行部分不显示
			int n = total_line - (number_of_lines - nLines);
			// n is what remains before this view: a running total of 4 before a 5-line text gives
			// 9, which exceeds 6, so n = 6 - 4 = 2.
			labels[i].setMaxLines(n);
		}
	}

	/**
	 * Sums the line counts of all six views and starts from 1, the same start as toggleExpand, so
	 * both compare against six on the same basis.
	 */
	final int countLines() {
		// 先计数所有显示行数
		int number_of_lines = 1;

		TextView[] labels = new TextView[] { noneUsedLabel, noneUsedText,
				noShowLabel, noShowText, partUsedLabel, partUsedText };

		for (int i = 0, c = labels.length; i < c; ++i) {
			// 每个文本都加上
			number_of_lines += labels[i].getLineCount();
		}

		return number_of_lines;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.flight_global_order_refund_cancel:
			CtripActionLogUtil.logCode("c_all_canceled_order");
		case R.id.flight_global_order_refund_expand_btn:
			CtripActionLogUtil.logCode("c_all_canceled_order");
			// Selected means expanded: moreLayout is hidden and every line is shown, and the next
			// press collapses again.
			expandButton.setSelected(!expandButton.isSelected());
			final int visibility = expandButton.isSelected() ? View.GONE
					: View.VISIBLE;
			moreLayout.setVisibility(visibility);
			toggleExpand(expandButton.isSelected());
			break;
		case R.id.flight_global_order_refund_button:
			CtripActionLogUtil.logCode("c_commit");
			// The "DIALOG_TAG_RETURN" tag routes the confirm button to submitRefund in
			// onPositiveBtnClick.
			showConfirmDialog(
					"",
					"点击确认后我们将开始为您办理全部退票（只能退实际可退的航程），确认提交吗？",
					"确认", "点错了", "DIALOG_TAG_RETURN", true, true);
			break;
		default:
			break;
		}
	}

	private CtripTitleClickListener titleClickListener = new CtripTitleClickListener() {
		@Override
		public void onButtonClick(View v) {
			super.onButtonClick(v);
			if (getActivity() != null) {
				// The title button goes home only while the fragment is attached.
				goHome(0);
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		PageCode = "flight_int_orderreturn";
		// Cast without a check; this same bean is later handed to the result page and to the
		// refund sender.
		orderBean = (FlightOrderOperationCacheBean) this.mViewData;
		View contentView = inflater.inflate(R.layout.flight_global_order_refund,
				null);
		loadingLayout = (CtripLoadingLayout) contentView
				.findViewById(R.id.flight_global_order_refund_loading);
		// The callback must be set before any request, so load results reach refreshRefundTips.
		loadingLayout.setCallBackListener(loadingCallback);

		cancelOrderButton = contentView
				.findViewById(R.id.flight_global_order_refund_cancel);
		reasonInput = (EditText) contentView
				.findViewById(R.id.flight_global_order_refund_reason);

		// 退票提示
		refundNoticeView = (TextView) contentView
				.findViewById(R.id.flight_global_order_refund_notice);
		setupRefundNotice(refundNoticeView);

		noneUsedText = (TextView) contentView
				.findViewById(R.id.flight_global_order_refund_nounse_text);
		partUsedText = (TextView) contentView
				.findViewById(R.id.flight_global_order_refund_partuse_text);
		noShowText = (TextView) contentView
				.findViewById(R.id.flight_global_order_refund_noshow_text);
		noneUsedLabel = (TextView) contentView
				.findViewById(R.id.flight_global_order_refund_nounse_label);
		partUsedLabel = (TextView) contentView
				.findViewById(R.id.flight_global_order_refund_partuse_label);
		noShowLabel = (TextView) contentView
				.findViewById(R.id.flight_global_order_refund_noshow_label);
		expandButton = (TextView) contentView
				.findViewById(R.id.flight_global_order_refund_expand_btn);
		moreLayout = contentView
				.findViewById(R.id.flight_global_order_refund_more);
		// Both stay hidden until the handler decides whether the text exceeds six lines.
		expandButton.setVisibility(View.GONE);
		moreLayout.setVisibility(View.GONE);

		refundButton = contentView
				.findViewById(R.id.flight_global_order_refund_button);

		refundButton.setOnClickListener(this);
		expandButton.setOnClickListener(this);
		cancelOrderButton.setOnClickListener(this);

		CtripTitleView titleView = (CtripTitleView) contentView
				.findViewById(R.id.flight_global_order_refund_title);
		titleView.setOnTitleClickListener(titleClickListener);
		return contentView;
	}

	private void submitRefund() {
		// The string id is converted with StringUtil.toLong for the sender, and the reason is the
		// text exactly as typed, which may be empty.
		String orderId = orderBean.intOrderId;
		String reason = reasonInput.getText().toString();

		// 退票操作
		SenderResultModel resultModel = FlightOrderOperationSender.getInstance()
				.sendRefundIntFLightTicketWithOrderID(this.orderBean,
						StringUtil.toLong(orderId), reason);

		// Passes the new request token to cancelOtherSession under this fragment's session key
		// before the request is sent.
		cancelOtherSession("GLOBALFLIGHTORDERRETURNFRAGMENT_SESSION",
				resultModel.getToken());

		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
				resultModel);
		builder.setFlagE(false).setFlagF(true).setFlagC(false).setFlagD(true)
				.setSubtitle("提交中...");

		CtripBussinessExchangeModel buExchangeModel = builder.build();
		// Success and failure of this request go to senderCallback.
		buExchangeModel.setCallback(senderCallback);
		BusinessDialogHelper.sendRequest(buExchangeModel,
				GlobalFlightOrderReturnFragment.this,
				(CtripBaseActivityV2) getActivity());

	}

	@Override
	public ArrayList<ServerInterface> getServerInterfaces(String tag) {
		// loadingLayout is the only server interface, which ties load responses to
		// loadingCallback.
		ArrayList<ServerInterface> serverInterfacesList = new ArrayList<ServerInterface>();
		serverInterfacesList.add(loadingLayout);
		return serverInterfacesList;
	}

	@Override
	public void onPositiveBtnClick(String dialogTag) {
		if (StringUtil.isEmpty(dialogTag)) {
			return;
		}

		if ("DIALOG_TAG_RETURN".equals(dialogTag)) {
			// Confirming the refund dialog is the only path in this class that sends the refund.
			submitRefund();

		} else if ("error dialog with call".equals(dialogTag)) {
			// The "error dialog with call" tag dials and then closes this page; the
			// submission-error tag below only dials and keeps the page open.
			ErrorDialogHelper.callPhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
			dismissSelf();
		} else if ("TAG_GLOBALFLIGHTORDERRETURN_ERROR".equals(dialogTag)) {
			if (getActivity() != null) {
				ErrorDialogHelper
				.callPhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
			}
		}
	}

	@Override
	public void onNegtiveBtnClick(String dialogTag) {
		if (StringUtil.isEmpty(dialogTag)) {
			return;
		}

		// Cancelling the refund confirmation takes no action here.
		if ("DIALOG_TAG_RETURN".equals(dialogTag)) {

		} else if ("error dialog with call".equals(dialogTag)) {
			dismissSelf();
		}
	}

	@Override
	public void onSingleBtnClick(String dialogTag) {
		if (StringUtil.isEmpty(dialogTag)) {
			return;
		}

		// Acknowledging a plain error dialog closes this page.
		if ("error dialog".equals(dialogTag)) {
			dismissSelf();
		} else if ("TAG_GLOBALFLIGHTORDERRETURN_ERROR".equals(dialogTag)) {
			
		}
	};
}
