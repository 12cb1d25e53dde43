/*
 * Binds saved scan records to the rows of the history list and keeps the deletion state that the
 * owning fragment acts on. Each row is a SlideItemView that wraps an inflated item layout, and its
 * ScanItemHolder is stored as the tag. In edit mode, each row's checkbox adds or removes its
 * record from selectedInfos and updates the fragment's delete button count. Tapping a row's holder
 * view stores that record in pendingDeleteInfo and asks the fragment for a confirm dialog, whose
 * callbacks later read these fields.
 */
package ctrip.android.view.myctrip.QRCode.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.QRCode.util.QRScanHistoryHelper.ScanInfo;
import ctrip.android.view.myctrip.widget.SlideItemView;

import java.util.ArrayList;
import java.util.List;

class QRScanHistoryAdapter extends BaseAdapter {
	final QRScanHistoryFragment fragment;
	Context context;
	List<ScanInfo> infos;
	LayoutInflater inflater;
	/**
	 * Only one record can wait for deletion at a time, so a second tap before confirming replaces
	 * the first.
	 */
	ScanInfo pendingDeleteInfo;
	/**
	 * Checkbox state is rebuilt from this list on every bind, so ticks survive row recycling;
	 * contains and remove compare records with ScanInfo equals.
	 */
	List<ScanInfo> selectedInfos = new ArrayList<ScanInfo>();

	public QRScanHistoryAdapter(QRScanHistoryFragment fragment, Context context, List<ScanInfo> infos) {
		this.fragment = fragment;
		this.context = context;
		this.infos = infos;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return this.infos.size();
	}

	@Override
	public Object getItem(int i) {
		return this.infos.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is just the position, so it shifts whenever the list is reloaded.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		SlideItemView itemView;
		ScanItemHolder holder;
		if (view == null) {
			itemView = new SlideItemView(fragment.activity);
			View childView = inflater.inflate(R.layout.myctrip_qr_scan_history_item, null);
			itemView.setContentView(childView);
			holder = new ScanItemHolder(this, itemView);
			itemView.setTag(holder);
			// The fragment receives slide events so it can close whichever row was opened before.
			itemView.setOnSlideListener(fragment);
		} else {
			itemView = (SlideItemView) view;
			holder = (ScanItemHolder) itemView.getTag();
		}
		// A recycled row may still be slid open from its previous position, so it is closed before
		// being rebound.
		itemView.close();
	
		final ScanInfo info = infos.get(i);

		if (fragment.editMode) {
			holder.deleteCheckBox.setVisibility(View.VISIBLE);
			// The listener is detached first because setChecked would otherwise fire the recycled
			// row's old listener and add or remove a record from another position.
			holder.deleteCheckBox.setOnCheckedChangeListener(null);
			holder.deleteCheckBox.setChecked(selectedInfos.contains(info));
			holder.deleteCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						selectedInfos.add(info);
					} else {
						selectedInfos.remove(info);
					}
					// For example, after ticking three rows the button reads "删除 (3)".
					fragment.deleteButton.setText(String.format("删除 (%d)", selectedInfos.size()));
				}
			});
		} else {
			// Outside edit mode the checkbox is hidden and unchecked, and no listener is left
			// attached.
			holder.deleteCheckBox.setVisibility(View.GONE);
			holder.deleteCheckBox.setChecked(false);
			holder.deleteCheckBox.setOnCheckedChangeListener(null);
		}

		// The title line is collapsed when the record has no title, so only the code text shows.
		boolean emptyUrlTile=TextUtils.isEmpty(info.tile);
		if(emptyUrlTile){
			holder.urlTitleView.setText("");
			holder.urlTitleView.setVisibility(View.GONE);
		}else {
			holder.urlTitleView.setText(info.tile);
			holder.urlTitleView.setVisibility(View.VISIBLE);
		}
		holder.titleView.setText(info.qrCode);
		holder.holderView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				pendingDeleteInfo = info;
				fragment.showConfirmDialog(CtripDialogType.EXCUTE, "qrcode_record_delete_dialog", "", "确定删除记录?", "确认",
						"取消");
			}
		});

		return itemView;
	}

	/**
	 * The fragment calls this on every edit-mode switch, before refreshing the rows.
	 */
	public void clearSelection() {
		selectedInfos.clear();
	}
}
