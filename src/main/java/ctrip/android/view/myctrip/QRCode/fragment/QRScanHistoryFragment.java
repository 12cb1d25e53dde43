/*
 * Shows the saved QR scan history and lets the user reopen a result, delete a single record
 * through a confirm dialog, or enter edit mode and delete several ticked records. Each load sets a
 * new QRScanHistoryAdapter over the list returned by QRScanHistoryHelper, so pendingDeleteInfo and
 * selectedInfos start over after every delete. Dialogs are told apart by tag strings, and the
 * positive and negative callbacks route on the tag to a single delete, a list delete, or opening
 * the link held in externalUrl. Reopening a result sorts it with UriUtis: inner links are opened
 * directly, inner HTTP links are loaded, external links ask first, and illegal ones show a failure
 * toast.
 */
package ctrip.android.view.myctrip.QRCode.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.QRCode.util.QRScanHistoryHelper;
import ctrip.android.view.myctrip.QRCode.util.QRScanHistoryHelper.ScanHistory;
import ctrip.android.view.myctrip.QRCode.util.QRScanHistoryHelper.ScanInfo;
import ctrip.android.view.myctrip.QRCode.util.UriUtis;
import ctrip.android.view.myctrip.QRCode.util.UriUtis.UriType;
import ctrip.android.view.myctrip.widget.OnChildActionListener;
import ctrip.android.view.myctrip.widget.SlideDelListView;
import ctrip.android.view.myctrip.widget.SlideItemView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.UriUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class QRScanHistoryFragment extends CtripBaseFragmentV2 implements
		OnClickListener, OnItemClickListener, DialogButtonListener2,
		OnChildActionListener {
	public static final String TAG = QRScanHistoryFragment.class.getName();
	private Button editButton;
	private Button cancelButton;
	private TextView titleTextView;
	private View backButton;

	private SlideDelListView historyListView;
	Button deleteButton;
	private SlideItemView currentSlideView;

	/**
	 * The dialog answers later, so the external link waits here until the positive callback opens
	 * it.
	 */
	private String externalUrl;
	/**
	 * The adapter reads this in getView; it must be changed through setEditMode so the rows are
	 * rebuilt.
	 */
	boolean editMode;
	/**
	 * Captured in onCreate; the adapter uses it to build row views.
	 */
	FragmentActivity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageCode = "myctrip_qrcode_history";
		activity = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.myctrip_qr_scan_history_layout,
				null);
		titleTextView = (TextView) findView(view, R.id.title_textview);
		editButton = (Button) findView(view, R.id.edit_button);
		cancelButton = (Button) findView(view, R.id.cancel_button);
		backButton = findView(view, R.id.back_button);

		titleTextView.setText(getResources().getString(
				R.string.myctrip_qrcode_history_record));
		editButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		historyListView = (SlideDelListView) findView(view,
				R.id.history_listview);
		historyListView.setOnItemClickListener(this);
		// loadHistory uses historyListView and editButton, so it must run after both are looked
		// up.
		loadHistory(0);

		deleteButton = (Button) findView(view, R.id.delete_button);
		deleteButton.setOnClickListener(this);

		return view;
	}

	private View findView(View parentView, int id) {
		return parentView.findViewById(id);
	}

	/**
	 * If the helper returns null, a new ScanHistory is used instead. The Edit button is enabled
	 * only when records exist. If reading throws IOException, the list keeps its previous adapter.
	 */
	private void loadHistory(int selection) {
		try {
			ScanHistory qrScanHistory = QRScanHistoryHelper.getInstance().getScanHistory();
			if (qrScanHistory == null) {
				qrScanHistory = new ScanHistory();
			}
			historyListView.setAdapter(new QRScanHistoryAdapter(this, activity,
					qrScanHistory.list));
			historyListView.setSelection(selection);
			boolean has = qrScanHistory.list.size() > 0;
			editButton.setEnabled(has);
		} catch (IOException e) {
			// ignore
		}
	}

	private void deletePendingRecord() {
		QRScanHistoryAdapter historyAdapter = (QRScanHistoryAdapter) historyListView
				.getAdapter();
		ScanInfo pendingDeleteInfo = historyAdapter.pendingDeleteInfo;
		if (pendingDeleteInfo != null) {
			try {
				QRScanHistoryHelper.getInstance().deleteScanInfo(pendingDeleteInfo);
				// If the adapter's list still holds the record at index 5, the reloaded list
				// scrolls to row 4.
				loadHistory(historyAdapter.infos.indexOf(pendingDeleteInfo) - 1);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	final void showConfirmDialog(CtripDialogType type, String tag, String title,
			String msg, String confirmTxt, String cancelTxt) {
		CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
				type, tag);
		builder.setBackable(true).setSpaceable(true);
		builder.setDialogTitle(title).setDialogContext(msg);
		builder.setPostiveText(confirmTxt);
		builder.setNegativeText(cancelTxt);
		builder.setGravity(Gravity.CENTER);
		// Passing this as the listener sends the button result back to onPositiveBtnClick or
		// onNegtiveBtnClick along with the tag.
		DialogHelper2.showDialogFragment(getActivity().getSupportFragmentManager(),
				builder.creat(), this, null);
	}

	private void handleScanResult(String content) {
		UriType type = UriUtis.getUriType(content);
		switch (type) {
		case INNER:
			// Inner links not using ctrip:// carry the target Base64-encoded in app_open_url
			if (!content.startsWith("ctrip://")) {
				Uri uri = Uri.parse(content);
				String param = UriUtil.getQueryParams(uri).get("app_open_url");
				// With no app_open_url parameter there is nothing to open, so a failure toast is
				// shown.
				if (param == null) {
					Toast.makeText(getActivity(), "跳转失败", Toast.LENGTH_LONG).show();
					break;
				}
				try {
					// If the charset is unsupported, content stays as the original link. Malformed
					// Base64 throws IllegalArgumentException, which shows a failure toast.
					content = new String(Base64.decode(param, Base64.DEFAULT),
							"UTF-8");
				} catch (UnsupportedEncodingException e) {
					// ignore
				} catch (IllegalArgumentException e) {
					Toast.makeText(getActivity(), "跳转失败", Toast.LENGTH_LONG).show();
					break;
				}
			}
			Log.i(TAG, "INNER:" + content);
			UriUtis.openInnerUri(content);
			break;
		case INNER_HTTP:
			Log.i(TAG, "INNER_HTTP:" + content);
			UriUtis.openUrl(getActivity(), content);
			break;
		case EXTERNAL_HTTP:
			// Opening waits for the user to allow it in the jump dialog.
			externalUrl = content;
			showConfirmDialog(CtripDialogType.EXCUTE,
					"qrcode_record_jump_dialog", "", "外部链接，是否前往网址\n"
							+ (content.length() > 80 ? content.substring(0, 80)
									+ "..." : content), "允许", "取消");
			break;
		case ILLEGAL:
			Toast.makeText(getActivity(), "跳转失败", Toast.LENGTH_LONG).show();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		CtripActionLogUtil.logCode("c_goto_url");
		// The record is read from the adapter of the list that was clicked, not from a stored
		// reference.
		String content = ((ScanInfo) ((QRScanHistoryAdapter) adapterView.getAdapter())
				.getItem(position)).qrCode;
		handleScanResult(content);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.edit_button:
			CtripActionLogUtil.logCode("c_edit");
			setEditMode(true);
			break;
		case R.id.cancel_button:
			CtripActionLogUtil.logCode("c_edit_cancel");
			setEditMode(false);
			break;
		case R.id.back_button:
			CtripActionLogUtil.logCode("c_back");
			activity.finish();
			break;
		case R.id.delete_button: {
			QRScanHistoryAdapter adapter = (QRScanHistoryAdapter) historyListView
					.getAdapter();
			List<ScanInfo> infos = adapter.selectedInfos;
			// With nothing ticked, only a hint toast appears; real deletion waits for the dialog's
			// confirm.
			if (infos == null || infos.size() <= 0) {
				Toast.makeText(activity, "请选择需要删除的消息", Toast.LENGTH_SHORT)
						.show();
				break;
			}
			showConfirmDialog(CtripDialogType.EXCUTE,
					"qrcode_record_list_delete_dialog", "", "确定删除记录?", "确认",
					"取消");
		}
			break;
		}
	}

	private void setEditMode(boolean isEditMode) {
		editMode = isEditMode;
		if (editMode) {
			editButton.setVisibility(View.GONE);
			backButton.setVisibility(View.GONE);

			cancelButton.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setText("删除");
			// In edit mode, sliding and item clicks are turned off so that tapping a row only
			// toggles its checkbox and never opens the link.
			historyListView.setCanSlide(false);
			historyListView.setOnItemClickListener(null);
		} else {
			editButton.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);

			cancelButton.setVisibility(View.GONE);
			deleteButton.setVisibility(View.GONE);
			historyListView.setCanSlide(true);
			historyListView.setOnItemClickListener(this);
		}
		QRScanHistoryAdapter historyAdapter = (QRScanHistoryAdapter) historyListView
				.getAdapter();
		// The selection is cleared on both entry and exit, and notifyDataSetChanged rebinds the
		// rows so the checkboxes appear or disappear.
		historyAdapter.clearSelection();
		historyAdapter.notifyDataSetChanged();
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		if ("qrcode_record_delete_dialog".equals(tag)) {
			CtripActionLogUtil.logCode("c_del_cancel");
			QRScanHistoryAdapter adapter = (QRScanHistoryAdapter) historyListView
					.getAdapter();
			// The tapped record is dropped so that a later confirm cannot delete it.
			adapter.pendingDeleteInfo = null;
		} else if ("qrcode_record_list_delete_dialog".equals(tag)) {
			CtripActionLogUtil.logCode("c_del_cancel");
		} else if ("qrcode_record_jump_dialog".equals(tag)) {
			return;
		}
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		if ("qrcode_record_delete_dialog".equals(tag)) {
			CtripActionLogUtil.logCode("c_del");
			deletePendingRecord();
		} else if ("qrcode_record_list_delete_dialog".equals(tag)) {
			CtripActionLogUtil.logCode("c_del");
			deleteSelectedRecords();
		} else if ("qrcode_record_jump_dialog".equals(tag)) {
			// The guard skips opening when no external link was stored.
			if (!TextUtils.isEmpty(externalUrl)) {
				UriUtis.openUrl(getActivity(), externalUrl);
			}
		}
	}

	private void deleteSelectedRecords() {
		QRScanHistoryAdapter adapter = (QRScanHistoryAdapter) historyListView
				.getAdapter();
		List<ScanInfo> infos = adapter.selectedInfos;
		if (infos == null) {
			return;
		}
		try {
			if (infos.size() > 0) {
				QRScanHistoryHelper.getInstance().deleteScanInfos(infos);
				// loadHistory installs a new adapter whose selection is empty; setEditMode then
				// clears that adapter and refreshes it.
				loadHistory(-1);
				setEditMode(false);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onChildAction(View childView, int action) {
		// An action from any other row closes the row that was last open, so only one row stays
		// slid out.
		if (currentSlideView != null && currentSlideView != childView) {
			currentSlideView.close();
		}
		switch (action) {
		// Only action 2 records the child as the open row; other actions just trigger the close
		// above.
		case 2:
			currentSlideView = (SlideItemView) childView;
			break;
		}
	}
}
