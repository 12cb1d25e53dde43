/*
 * Builds and shows the share panel as a styled dialog around an inflated layout. A grid adapter
 * draws one cell for each entry of three parallel arrays. A cell or the more button dismisses the
 * dialog and calls its listener, while the cancel button cancels it, which reaches the cancel
 * listener through the dialog's own cancel callback. All three listeners may be null. The shown
 * dialog is returned so the caller can close it.
 */
package ctrip.business.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The share panel: one cell per share type, a "more" button for the system chooser and a cancel
 * button. Picking a cell or "more" closes the panel and tells its listener; cancel, back or a
 * touch outside tell the cancel listener.
 */
public class ShareDialog {

	/**
	 * TYPES, ICONS and NAMES are matched by position, so a new share type needs an entry at the
	 * same place in all three arrays; getCount reads only TYPES.
	 */
	private static final CTShare.CTShareType[] TYPES = { CTShare.CTShareType.CTShareTypeWeixinFriend,
			CTShare.CTShareType.CTShareTypeWeixinCircle, CTShare.CTShareType.CTShareTypeSinaWeibo,
			CTShare.CTShareType.CTShareTypeQQ, CTShare.CTShareType.CTShareTypeQQZone,
			CTShare.CTShareType.CTShareTypeSMS, CTShare.CTShareType.CTShareTypeEmail,
			CTShare.CTShareType.CTShareTypeCopy };
	private static final int[] ICONS = { ShareDrawables.ico_share_sdk_wechat, ShareDrawables.ico_share_sdk_friends,
			ShareDrawables.ico_share_sdk_sina, ShareDrawables.ico_share_sdk_qq, ShareDrawables.ico_share_sdk_qzone,
			ShareDrawables.ico_share_sdk_message, ShareDrawables.ico_share_sdk_email,
			ShareDrawables.ico_share_sdk_clipboard };
	private static final int[] NAMES = { ShareResourceIds.share_sdk_wechat, ShareResourceIds.share_sdk_wechat_friend,
			ShareResourceIds.share_sdk_sina, ShareResourceIds.share_sdk_qq, ShareResourceIds.share_sdk_qzone,
			ShareResourceIds.share_sdk_sms, ShareResourceIds.share_sdk_email, ShareResourceIds.share_sdk_copy };

	public static Dialog show(final Context context, final ShareTypeListener shareTypeListener,
			final ShareActionListener shareActionListener, final CancelListener cancelListener) {
		final Dialog dialog = new Dialog(context, ShareResources.ShareDialog);
		View content = LayoutInflater.from(context).inflate(ShareLayouts.common_share_sdk_dialog, null);
		dialog.setContentView(content);
		// A touch outside counts as a cancel, which runs the cancel listener below.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				if (cancelListener != null) {
					cancelListener.onCancel();
				}
			}
		});

		GridView gridView = (GridView) content.findViewById(ShareIds.share_sdk_gridview);
		gridView.setAdapter(new BaseAdapter() {
			public int getCount() {
				return TYPES.length;
			}

			public Object getItem(int position) {
				return TYPES[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A reused cell is only refilled, not inflated again.
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(ShareLayouts.common_share_sdk_item, parent, false);
				}
				((ImageView) convertView.findViewById(ShareIds.share_sdk_item_icon)).setImageResource(ICONS[position]);
				((TextView) convertView.findViewById(ShareIds.share_sdk_item_name)).setText(NAMES[position]);
				return convertView;
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dismiss, unlike cancel, does not run the cancel listener, so picking a cell
				// never also reports a cancel.
				dialog.dismiss();
				if (shareTypeListener != null) {
					shareTypeListener.onShareTypeSelected(TYPES[position]);
				}
			}
		});

		content.findViewById(ShareIds.share_sdk_more_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (shareActionListener != null) {
					shareActionListener.onAction();
				}
			}
		});
		content.findViewById(ShareIds.share_sdk_cancel_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calls cancel rather than dismiss, so the button takes the same path as back or a
				// touch outside.
				dialog.cancel();
			}
		});

		dialog.show();
		return dialog;
	}
}
