/*
 * Fragment for adding or editing one invoice title. onCreate reads the existing
 * CustomerUserInvoiceModel, the add-mode flag and the show type from the arguments, and takes the
 * cache bean from mViewData. onCreateView then fills the edit bar with that title and wires up the
 * title bar and the delete button. The finish button strips spaces, validates the text and sends
 * an add or edit request. The delete button asks for confirmation and then sends a delete by
 * inforID. Both requests share cacheBean, and the callbacks read its isExecuteSuccess and result
 * fields to either notify the InvoiceTitleChangeListener and close, or show the error.
 */
package ctrip.base.logical.component.commonview.invoicetitle;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.other.model.CustomerUserInvoiceModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.InvoiceTitleManagerSender;
import ctrip.viewcache.widget.InvoiceTitleManagerCacheBean;

/**
 * The fragment is its own click and dialog-button listener. Dialog callbacks are told apart by
 * their tag string.
 */
public class InvoiceTitleEditBaseFragment extends CtripServiceFragment implements View.OnClickListener, DialogButtonListener2 {

	/**
	 * These are the Bundle keys read in onCreate: the serializable title model goes under
	 * keyInvoiceTitle, and the add-mode boolean under keyIsAddTitle.
	 */
	public static String keyInvoiceTitle = "key_invoice_title";
	public static String keyIsAddTitle = "key_is_add_title";
	private CtripTitleView titleView;

	/** 编辑框 */
	CtripEditableInfoBar editableInfoBar;
	/** 删除按钮 */
	View deleteButton;
	/** 数据层缓存 */
	InvoiceTitleManagerCacheBean cacheBean;
	/** 发票抬头 */
	String title = "";

	/**
	 * Starts as an empty model, so add mode or missing arguments still have one. It is replaced in
	 * onCreate when the arguments carry a model, and its inforID is used for edit and delete.
	 */
	CustomerUserInvoiceModel invoiceModel = new CustomerUserInvoiceModel();
	/** 抬头修改出口 */
	InvoiceTitleChangeListener listener = null;

	/** 是否是只读模式 - 决定删除按钮 */
	boolean readOnly = false;

	/** true - 添加模式， false - 修改模式 */
	boolean isAddMode = false;

	public static InvoiceTitleEditBaseFragment newInstance(Bundle bundle) {
		InvoiceTitleEditBaseFragment fragment = new InvoiceTitleEditBaseFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * 标题检查
	 * 
	 * @param tempStr 输入的标题
	 * @return 是否满足要求
	 */
	private boolean validateTitle(String tempStr) {
		// Empty input and input rejected by checkInvoiceTitleValidity show the same toast. Only a
		// true result lets the save request go out.
		if (StringUtil.isEmpty(tempStr)) {
			ToastUtil.show(CtripBaseApplication.getInstance().getResources().getString(R.string.please_input_right_invoice_title));
			return false;
		} else if (InvoiceTitleManagerCacheBean.checkInvoiceTitleValidity(tempStr)) {
			return true;
		} else {
			ToastUtil.show(CtripBaseApplication.getInstance().getResources().getString(R.string.please_input_right_invoice_title));
			return false;
		}

	}

	/** 初始化TitleBar */
	private void setupTitleBar() {
		titleView.setTitleButtonText(CtripBaseApplication.getInstance().getResources().getString(R.string.finish));
		if (isAddMode) {
			titleView.setTitleText(CtripBaseApplication.getInstance().getResources().getString(R.string.add_common_invoice_title));
		} else {
			titleView.setTitleText(CtripBaseApplication.getInstance().getResources().getString(R.string.edit_common_invoice_title));
		}
		titleView.setOnTitleClickListener(titleClickListener);

	}

	/**
	 * Sends the delete for the current model's inforID, with cacheBean as the result holder. The
	 * builder sets a "deleting" progress subtitle, and deleteCallback reads the outcome once the
	 * response returns.
	 */
	private void deleteTitle() {
		SenderResultModel senderResultModel = InvoiceTitleManagerSender.getInstance().sendDeleteInvoiceTitle(cacheBean, invoiceModel.inforID);
		CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
		bussinessSendModelBuilder.setFlagC(false).setFlagH(true).setSubtitle("删除中…").setFlagD(true).setFlagF(true);
		CtripBussinessExchangeModel bussinessSendModel = bussinessSendModelBuilder.build();
		bussinessSendModel.addActivityEntry(deleteCallback);
		BusinessDialogHelper.sendRequest(bussinessSendModel, this, (CtripBaseActivityV2) getActivity());
	}

	/**
	 * The dialog tag here must match the one checked in onPositiveBtnClick, or confirming does
	 * nothing.
	 */
	private void showDeleteDialog() {
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "dialog_tag_delete_invoice_title");
		ctripDialogExchangeModelBuilder.setBackable(false).setSpaceable(true).setDialogContext("确定要删除该发票抬头吗？");
		CtripDialogExchangeModel ctripDialogExchangeModel = ctripDialogExchangeModelBuilder.creat();
		showDialogFragment(ctripDialogExchangeModel);

	}

	// ====================================================================
	// get & set
	public InvoiceTitleChangeListener getListener() {
		return listener;
	}

	public void setListener(InvoiceTitleChangeListener listener) {
		this.listener = listener;
	}

	// ====================================================================
	// super
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onClick(View v) {
		// Repeated fast clicks are ignored, so a quick double tap opens only one delete dialog.
		if (!ClickUtil.isFastDoubleClick()) {
			switch (v.getId()) {
			case R.id.button_delete_invoice_title:
				showDeleteDialog();
				break;
			// Tapping the background only hides the keyboard.
			case R.id.invoice_title_edit_all_bg:
				if (editableInfoBar != null) {
					KeyboardHelper.hideKeyboard(editableInfoBar.getmEditText());
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageCode = "widget_invoice_edit";

		if (getArguments() != null) {
			Bundle bundle = getArguments();
			// Without a model in the arguments, title stays empty and invoiceModel keeps its fresh
			// default.
			if (bundle.getSerializable(keyInvoiceTitle) != null) {
				invoiceModel = (CustomerUserInvoiceModel) bundle.getSerializable(keyInvoiceTitle);
				title = invoiceModel.title;
			}
			isAddMode = bundle.getBoolean(keyIsAddTitle);
			// readOnly is set only for the LOOK show type outside add mode; a missing show type is
			// read as -1. readOnly is what makes the delete button visible and lets the text
			// watcher toggle it.
			if (InvoiceTitleListBaseFragment.ShowType.valueOf(getArguments().getInt("key_of_show_type", -1)) == InvoiceTitleListBaseFragment.ShowType.LOOK && !isAddMode)
				readOnly = true;
			// cacheBean is assigned only when arguments exist. Without them it stays null, and
			// both callbacks then just show a failure toast.
			if (mViewData != null) {
				cacheBean = (InvoiceTitleManagerCacheBean) mViewData;
			} else {
				cacheBean = new InvoiceTitleManagerCacheBean();
			}

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.base_invoice_title_edit_layout, null);
		titleView = (CtripTitleView) rootView.findViewById(R.id.invoice_title_edit_title);
		editableInfoBar = (CtripEditableInfoBar) rootView.findViewById(R.id.invoice_title_editable_infobar);
		editableInfoBar.setEditorText(title);
		editableInfoBar.getmEditText().addTextChangedListener(textWatcher);
		deleteButton = rootView.findViewById(R.id.button_delete_invoice_title);
		// The delete button is shown and clickable only in readOnly mode. Otherwise it keeps the
		// layout's visibility and has no click listener.
		if (readOnly) {
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setOnClickListener(this);
		}
		rootView.findViewById(R.id.invoice_title_edit_all_bg).setOnClickListener(this);
		setupTitleBar();

		return rootView;
	}

	@Override
	public void onNegtiveBtnClick(String dialogTag) {
		// Cancelling the delete dialog takes no action.
		if ("dialog_tag_delete_invoice_title".equals(dialogTag)) {
		}
	}

	@Override
	public void onPositiveBtnClick(String dialogTag) {
		if ("dialog_tag_delete_invoice_title".equals(dialogTag)) {
			CtripActionLogUtil.logCode("c_delete");
			deleteTitle();
		}
	}

	@Override
	public void onResume() {
		// The edit bar is refreshed before the superclass resume runs.
		if (editableInfoBar != null) {
			editableInfoBar.refresh();
		}
		super.onResume();
	}

	/**
	 * When the save succeeds, the listener gets the space-stripped title. Keyboard hiding and
	 * dismissSelf run only when a listener is set. When the request went through but
	 * isExecuteSuccess is false, the bean's result text is shown instead.
	 */
	BusinessCallback saveCallback = new BusinessCallback() {

		@Override
		public void onSuccess(String senderTaskTag, ResponseModel responseModel, boolean isCacheData) {
			if (cacheBean == null) {
				ToastUtil.show("保存失败，请稍后再试");
				return;
			}
			if (cacheBean.isExecuteSuccess) {
				if (getListener() != null) {
					listener.onTitleSaved(title);
					if (editableInfoBar != null) {
						KeyboardHelper.hideKeyboard(editableInfoBar.getmEditText());
					}
					dismissSelf();
				}
			} else {
				ToastUtil.show(cacheBean.result);
			}

		}

		@Override
		public void onFail(String senderTaskTag, ResponseModel responseModel, boolean isCacheData) {
			// A transport-level failure shows the response's error info, without checking
			// cacheBean.
			ToastUtil.show(responseModel.getErrorInfo());
		}
	};

	/**
	 * Works like saveCallback. onTitleDeleted receives the title field, which holds the title
	 * loaded in onCreate unless the finish button has since overwritten it.
	 */
	private ActivityEntry deleteCallback = new BusinessCallback() {

		@Override
		public void onSuccess(String senderTaskTag, ResponseModel responseModel, boolean isCacheData) {
			if (cacheBean == null) {
				ToastUtil.show("删除失败，请稍后再试");
				return;
			}
			if (cacheBean.isExecuteSuccess) {
				if (getListener() != null) {
					listener.onTitleDeleted(title);
					if (editableInfoBar != null) {
						KeyboardHelper.hideKeyboard(editableInfoBar.getmEditText());
					}
					dismissSelf();
				}
			} else {
				ToastUtil.show(cacheBean.result);
			}

		}

		@Override
		public void onFail(String senderTaskTag, ResponseModel responseModel, boolean isCacheData) {
			ToastUtil.show(responseModel.getErrorInfo());

		}
	};

	/** 标题栏点击事件 */
	private TitleViewListener titleClickListener = new TitleViewListener() {

		@Override
		public void onTitleClick(View v) {
		}

		@Override
		public void onLogoClick(View v) {
			if (editableInfoBar != null) {
				KeyboardHelper.hideKeyboard(editableInfoBar.getmEditText());
			}
		}

		@Override
		public void onButtonClick(View v) {
			// 保存信息
			CtripActionLogUtil.logCode("c_finish");
			// Every space is removed, including inner ones, before validation. The stripped value
			// is also what the listener receives on save. Example: "A B C" becomes "ABC".
			title = editableInfoBar.getEditorText().replace(" ", "");
			if (validateTitle(title)) {
				SenderResultModel senderModel;
				// Add mode creates a new title; edit mode sends the new text with the existing
				// invoiceModel.inforID.
				if (isAddMode) {
					senderModel = InvoiceTitleManagerSender.getInstance().sendAddInvoiceTitle(cacheBean, title);
				} else {
					senderModel = InvoiceTitleManagerSender.getInstance().sendEditInvoiceTitle(cacheBean, title, invoiceModel.inforID);
				}
				CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
				bussinessSendModelBuilder.setFlagC(false).setSubtitle("保存中…").setFlagF(true).setFlagD(true);
				CtripBussinessExchangeModel bussinessSendModel = bussinessSendModelBuilder.build();
				bussinessSendModel.addActivityEntry(saveCallback);
				BusinessDialogHelper.sendRequest(bussinessSendModel, InvoiceTitleEditBaseFragment.this,
						(CtripBaseActivityV2) getActivity());

			}
		}
	};
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// In readOnly mode the delete button is hidden when the text is emptied and shown
			// again once it has any characters.
			if (readOnly) {
				if (s.length() > 0) {
					deleteButton.setVisibility(View.VISIBLE);
				} else {
					deleteButton.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String content = s.toString();
			// Angle brackets are stripped as they are typed. setText fires this watcher again, but
			// the second pass finds no brackets and stops. The cursor is then moved to the end,
			// because setText leaves it at the start.
			if (content.contains("<") || content.contains(">")) {
				EditText editText = editableInfoBar.getmEditText();
				editText.setText(content.replace("<", "").replace(">", ""));
				Editable ea = editText.getText();
				editText.setSelection(ea.length());
			}
		}
	};
}
