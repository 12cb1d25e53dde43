/*
 * Renders the rows of the bank-choice list for ListChoiceForBank. Each row is read from the
 * fragment's displayItems and drawn using the fragment's selection, restriction flag and row
 * heights. getView inflates a row once, caches its child views in a BankCardViewHolder stored as
 * the view's tag, and reuses that holder for recycled views before bindView fills it in. Entries
 * whose CategoryBitmap is -1 are section headers: they get a label background and no icon, tag,
 * check mark or divider, and isItemEnabled makes them unselectable.
 */
package ctrip.base.logical.component.commonview.pay.commonview;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.listchoice.ListChoiceAdapter;
import ctrip.base.logical.component.commonview.listchoice.ListChoiceViewHolder;
import ctrip.business.pay.model.CardTableModel;
import ctrip.foundation.util.StringUtil;

class BankCardAdapter extends ListChoiceAdapter<CardTableModel> {

	final ListChoiceForBank fragment;

	BankCardAdapter(ListChoiceForBank Bankfragment) {
		fragment = Bankfragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		BankCardViewHolder holder;
		// A new row is inflated without a parent and its child lookups run only once; a recycled
		// view is assumed to carry the holder this branch set as its tag.
		if (convertView == null) {
			view = LayoutInflater.from(
					CtripBaseApplication.getInstance()).inflate(
					R.layout.credit_card_select_item, null);
			holder = new BankCardViewHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.ivIcon);
			holder.nameText = (TextView) view.findViewById(R.id.tvCardName);
			holder.checkIcon = (ImageView) view.findViewById(R.id.ivCheck);
			holder.tagView = (TextView) view.findViewById(R.id.tagText);
			holder.divider = view.findViewById(R.id.vLine);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (BankCardViewHolder) view.getTag();
		}
		// Because rows are recycled between headers and cards, bindView sets every child's
		// visibility on each call rather than relying on the inflated defaults.
		bindView(holder, position, view);
		return view;
	}

	/**
	 * Types 6 through 10 each select one drawable; any other type leaves whatever image the view
	 * already shows.
	 */
	private void setCardIcon(ImageView imageView, int type) {
		if (imageView != null) {
			if (6 == type) {
				imageView.setImageResource(R.drawable.bank_master);
			} else if (7 == type) {
				imageView.setImageResource(R.drawable.bank_visa);
			} else if (8 == type) {
				imageView.setImageResource(R.drawable.bank_ae);
			} else if (9 == type) {
				imageView.setImageResource(R.drawable.bank_dc);
			} else if (10 == type) {
				imageView.setImageResource(R.drawable.bank_jcb);
			}
		}
	}

	@Override
	public void bindView(ListChoiceViewHolder viewHolder, int position,
			View view) {
		// Holders of any other class are left untouched.
		if (viewHolder instanceof BankCardViewHolder) {
			BankCardViewHolder holder = (BankCardViewHolder) viewHolder;
			CardTableModel crdTblModel = fragment.displayItems.get(position);
			if (crdTblModel != null
					&& -1 == crdTblModel.CategoryBitmap) {
				holder.icon.setVisibility(View.GONE);
				// In restricted mode header text is hidden entirely, which is why the card branch
				// below turns the name back on for a recycled header row.
				if (fragment.isRestricted) {
					holder.nameText.setVisibility(View.GONE);
				} else {
					holder.nameText.setTextAppearance(CtripBaseApplication.getInstance(),
							R.style.text_16_666666);
					holder.nameText.setText(fragment.displayItems
							.get(position).ItemName);
					holder.nameText.setHeight(fragment.headerHeight);
				}
				holder.tagView.setVisibility(View.GONE);
				holder.checkIcon.setVisibility(View.GONE);
				holder.divider.setVisibility(View.GONE);
				view.setBackgroundResource(R.drawable.bg_citylist_label);
			} else {
				if (fragment.isRestricted) {
					holder.nameText.setVisibility(View.VISIBLE);
				}
				holder.nameText.setTextAppearance(view.getContext(),
						R.style.text_20_333333);
				holder.nameText.setShadowLayer(0F, 0.5F, 0.5F,
						Color.parseColor("#ff000000"));
				holder.nameText.setHeight(fragment.itemHeight);
				view.setBackgroundResource(R.drawable.list_light_gray_bg_state);
				// A neighbour outside the list counts as -1, the same as a header. So the first
				// and last rows behave as if bordered by headers.
				int prevCategoryBitmap = position > 0 ? fragment.displayItems
						.get(position - 1).CategoryBitmap : -1;
				int nextCategoryBitmap = position < getCount() - 1 ? fragment.displayItems
						.get(position + 1).CategoryBitmap : -1;
				// Only the previous row decides the divider: it is hidden after a header and shown
				// after a card. For example, with rows [header, A, B, header], A has no divider
				// and B has one.
				if (prevCategoryBitmap == -1 && nextCategoryBitmap == -1)
					holder.divider.setVisibility(View.GONE);
				else if (prevCategoryBitmap == -1)
					holder.divider.setVisibility(View.GONE);
				else if (nextCategoryBitmap == -1)
					holder.divider.setVisibility(View.VISIBLE);
				else
					holder.divider.setVisibility(View.VISIBLE);
				// Only overseas cards show an icon, chosen from cardTypeMain.
				if (crdTblModel.isOverSea) {
					setCardIcon(holder.icon, crdTblModel.cardTypeMain);
					holder.icon.setVisibility(View.VISIBLE);
				} else {
					holder.icon.setVisibility(View.GONE);
				}
				if (!StringUtil.isEmpty(crdTblModel.activityDesc)) {
					holder.tagView.setVisibility(View.VISIBLE);
					holder.tagView.setText(crdTblModel.activityDesc);
				} else {
					holder.tagView.setVisibility(View.GONE);
				}
				holder.nameText.setText(crdTblModel.ItemName);
				// The check mark appears when the row's non-empty ItemCode equals the selected
				// model's code, so an empty code never shows as selected.
				if (fragment.selectedModel != null
						&& crdTblModel != null
						&& !StringUtil.isEmpty(crdTblModel.ItemCode)
						&& crdTblModel.ItemCode
								.equals(fragment.selectedModel.ItemCode))
					holder.checkIcon.setVisibility(View.VISIBLE);
				else
					holder.checkIcon.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected boolean isItemEnabled(int position) {
		// Headers are disabled, and so are null entries.
		CardTableModel crdModel = fragment.displayItems.get(position);
		if (crdModel != null) {
			return crdModel.CategoryBitmap != -1;
		}
		return false;
	}

}
