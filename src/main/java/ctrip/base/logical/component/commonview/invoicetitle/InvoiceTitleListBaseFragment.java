/*
 * Loads the saved titles into cacheBean through InvoiceTitleManagerSender once the activity
 * exists, and refreshList copies their text into a single-choice ArrayAdapter. Taps go through
 * onTitleClicked: in SELECT mode to titleChosen, otherwise to openEditor, which hands the same
 * cacheBean to an InvoiceTitleEditBaseFragment. The editor's callbacks then reload the list,
 * refresh it from the shared cacheBean, or, in SELECT mode, pass the saved title on as the choice.
 */
package ctrip.base.logical.component.commonview.invoicetitle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.other.model.CustomerUserInvoiceModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.InvoiceTitleManagerSender;
import ctrip.viewcache.widget.InvoiceTitleManagerCacheBean;

import java.util.ArrayList;

/**
 * The member's saved invoice titles, read from the server. Opened with "key_of_show_type" LOOK it
 * manages them (a tap edits a title, the title button adds one); opened with SELECT a tap picks
 * the title and closes the list, and "key_of_title_data" names the title chosen so far.
 */
public class InvoiceTitleListBaseFragment extends CtripServiceFragment {

	public enum ShowType {
		LOOK, SELECT;

		/** The type whose ordinal the bundle holds; null for any other number. */
		public static ShowType valueOf(int ordinal) {
			// An int lookup by ordinal, overloading the enum's built-in valueOf(String).
			for (ShowType type : values()) {
				if (type.ordinal() == ordinal) {
					return type;
				}
			}
			return null;
		}
	}

	private ShowType showType = ShowType.LOOK;
	private String selectedTitle = "";
	/**
	 * Filled by the load request and shared with the editor through mViewData, so the list rows
	 * and the editor work on the same titles.
	 */
	private InvoiceTitleManagerCacheBean cacheBean = new InvoiceTitleManagerCacheBean();
	private InvoiceTitleSelectListener selectListener;
	/**
	 * When set, titleChosen hands the title to it and leaves closing the list to it.
	 */
	private InvoiceTitleChangeListener changeListener;

	private ListView listView;
	private View emptyView;
	private ArrayAdapter<String> adapter;

	public static InvoiceTitleListBaseFragment newInstance(Bundle bundle) {
		InvoiceTitleListBaseFragment fragment = new InvoiceTitleListBaseFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	public void setOnTitleSelectListener(InvoiceTitleSelectListener listener) {
		this.selectListener = listener;
	}

	public void setListener(InvoiceTitleChangeListener listener) {
		this.changeListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageCode = "widget_invoice_list";
		if (getArguments() != null) {
			// The default -1 matches no ordinal, so a bundle without the key keeps LOOK; 1 gives
			// SELECT.
			ShowType type = ShowType.valueOf(getArguments().getInt("key_of_show_type", -1));
			if (type != null) {
				showType = type;
			}
			String title = getArguments().getString("key_of_title_data");
			if (title != null) {
				selectedTitle = title;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.myctrip_invoice_title_list_layout, null);
		CtripTitleView titleView = (CtripTitleView) rootView.findViewById(R.id.invoice_title_list_titleview);
		titleView.setTitleText(getString(R.string.myctrip_invoice_title_list));
		titleView.setTitleButtonText(getString(R.string.myctrip_invoice_title_add));
		titleView.setOnTitleClickListener(new TitleViewListener() {
			@Override
			public void onTitleClick(View v) {
			}

			@Override
			public void onLogoClick(View v) {
				dismissSelf();
			}

			@Override
			public void onButtonClick(View v) {
				openEditor(null);
			}
		});
		emptyView = rootView.findViewById(R.id.invoice_title_list_empty);
		listView = (ListView) rootView.findViewById(R.id.invoice_title_list_view);
		adapter = new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_single_choice,
				new ArrayList<String>());
		listView.setAdapter(adapter);
		if (showType == ShowType.SELECT) {
			// Only SELECT mode lets the list keep a checked row.
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions match cacheBean.invoiceTitleList because refreshList adds titles in
				// that list's order.
				onTitleClicked(cacheBean.invoiceTitleList.get(position));
			}
		});
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loaded here rather than in onCreateView, since loadTitles casts getActivity() to
		// CtripBaseActivityV2.
		loadTitles();
	}

	private void loadTitles() {
		SenderResultModel senderResultModel = InvoiceTitleManagerSender.getInstance().sendGetInvoiceTitleList(cacheBean);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				senderResultModel);
		builder.setFlagC(false).setFlagH(true).setFlagD(true).setSubtitle("加载中…");
		CtripBussinessExchangeModel exchangeModel = builder.build();
		// The same callback handles every load, including reloads after an edit.
		exchangeModel.addActivityEntry(loadCallback);
		BusinessDialogHelper.sendBusiness(exchangeModel, this, (CtripBaseActivityV2) getActivity());
	}

	private ActivityEntry loadCallback = new ActivityEntry() {
		@Override
		public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
			refreshList();
		}

		@Override
		public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
			// A failure still refreshes, so the list shows whatever cacheBean holds; the toast
			// appears only when the response carries error text.
			if (responseModel != null && !StringUtil.emptyOrNull(responseModel.getErrorInfo())) {
				ToastUtil.show(responseModel.getErrorInfo());
			}
			refreshList();
		}
	};

	final void refreshList() {
		// With no view yet there is nothing to draw.
		if (adapter == null) {
			return;
		}
		adapter.clear();
		int checked = -1;
		for (int i = 0; i < cacheBean.invoiceTitleList.size(); i++) {
			String title = cacheBean.invoiceTitleList.get(i).title;
			adapter.add(title);
			// With duplicate titles, the last match is the one checked.
			if (title.equals(selectedTitle)) {
				checked = i;
			}
		}
		adapter.notifyDataSetChanged();
		if (showType == ShowType.SELECT && checked >= 0) {
			listView.setItemChecked(checked, true);
		}
		// The empty view shows whenever the list has no titles, including after a failed load.
		emptyView.setVisibility(cacheBean.invoiceTitleList.isEmpty() ? View.VISIBLE : View.GONE);
	}

	final void onTitleClicked(CustomerUserInvoiceModel model) {
		if (showType == ShowType.SELECT) {
			titleChosen(model.title);
		} else {
			openEditor(model);
		}
	}

	/** In SELECT mode a picked or newly saved title goes to the caller, and the list closes. */
	private void titleChosen(String title) {
		// Kept so that a later refreshList checks this title.
		selectedTitle = title;
		InvoiceTitleManagerCacheBean.saveDefaultInvoiceTitle(title);
		if (selectListener != null) {
			selectListener.onTitleSelected(title);
		}
		if (changeListener != null) {
			changeListener.onTitleSaved(title);
		} else {
			// Without a changeListener the list closes itself.
			dismissSelf();
		}
	}

	/** Opens the editor for the given title, or for a new one when model is null. */
	final void openEditor(CustomerUserInvoiceModel model) {
		Bundle bundle = new Bundle();
		// The editor gets the same mode, and keyIsAddTitle is true exactly when model is null.
		bundle.putInt("key_of_show_type", showType.ordinal());
		bundle.putBoolean(InvoiceTitleEditBaseFragment.keyIsAddTitle, model == null);
		if (model != null) {
			bundle.putSerializable(InvoiceTitleEditBaseFragment.keyInvoiceTitle, model);
		}
		InvoiceTitleEditBaseFragment editFragment = InvoiceTitleEditBaseFragment.newInstance(bundle);
		// The editor works on this cacheBean, so a deletion shows through refreshList without a
		// reload.
		editFragment.mViewData = cacheBean;
		editFragment.setListener(new InvoiceTitleChangeListener() {
			@Override
			public void onTitleSaved(String title) {
				if (showType == ShowType.SELECT) {
					titleChosen(title);
				} else {
					// the sender keeps no added title in the list: the server's list is asked again
					loadTitles();
				}
			}

			@Override
			public void onTitleDeleted(String title) {
				refreshList();
			}
		});
		// getFragmentManager is null once the fragment is detached, and then no editor opens.
		if (getFragmentManager() != null) {
			FragmentUtil.addFragment(getFragmentManager(), editFragment, getId(),
					InvoiceTitleEditBaseFragment.class.getName());
		}
	}
}
