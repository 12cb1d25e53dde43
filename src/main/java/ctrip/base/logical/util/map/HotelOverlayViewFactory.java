/*
 * Inflates the marker view for HotelMarkerManager. It fills in name and price text, shows a star
 * for flagged hotels when a member is logged in, picks a gray or normal bubble background and a
 * badge chosen by marker type.
 */
package ctrip.base.logical.util.map;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.business.cache.ApplicationCache;

class HotelOverlayViewFactory implements OverlayViewProvider {
	/**
	 * Type codes used by both managers; createView tests the full-room case with the literals 3
	 * and 4, so renumbering these changes which bubbles turn gray.
	 */
	static final int TYPE_NORMAL = 1;
	static final int TYPE_DISCOUNT = 2;
	static final int TYPE_FULL_NORMAL = 3;
	static final int TYPE_FULL_DISCOUNT = 4;
	static final int TYPE_GROUPON = 5;

	final HotelMarkerManager manager;

	HotelOverlayViewFactory(HotelMarkerManager mg) {
		this.manager = mg;
	}

	@Override
	public View createView(int type, String name, String price,
			boolean hasFlagSet) {
		// Inflated with a null parent, so the layout root's own layout parameters are not applied.
		View coordinatesView = LayoutInflater.from(manager.context).inflate(
				R.layout.hotel_model_overlay_item, null);
		TextView tvName = (TextView) coordinatesView
				.findViewById(R.id.map_overlay_hotel_name);
		TextView tvPrice = (TextView) coordinatesView
				.findViewById(R.id.map_overlay_hotel_price);
		ImageView splitImage = (ImageView) coordinatesView
				.findViewById(R.id.map_overlay_hotel_tag);
		ImageView star_image = (ImageView) coordinatesView
				.findViewById(R.id.map_overlay_hotel_favorite_tag);
		tvName.setText(name);
		tvPrice.setText(price);
		// The star shows only when a member is logged in and the hotel's flag is set; otherwise it
		// is GONE.
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
			if (hasFlagSet) {
				star_image.setVisibility(View.VISIBLE);
			} else {
				star_image.setVisibility(View.GONE);
			}
		} else {
			star_image.setVisibility(View.GONE);
		}
		// Types 3 and 4 get the gray bubble. Example: type 3 gets the gray bubble and no badge,
		// while type 4 gets the gray bubble plus the gray discount badge.
		if (type == 3 || type == 4) {
			// 约满
			coordinatesView.setBackgroundResource(R.drawable.l_map_gray_pop);
		} else {
			coordinatesView.setBackgroundResource(R.drawable.l_map_normal_pop);
		}
		if (type == TYPE_DISCOUNT) {
			splitImage.setImageResource(R.drawable.hotel_discount);
			splitImage.setVisibility(View.VISIBLE);

		} else if (type == TYPE_GROUPON) {
			splitImage.setImageResource(R.drawable.hotel_group_buy);
			splitImage.setVisibility(View.VISIBLE);
		} else if (type == TYPE_FULL_DISCOUNT) {
			splitImage.setImageResource(R.drawable.normal_discout_gray);
			splitImage.setVisibility(View.VISIBLE);
		} else {
			splitImage.setVisibility(View.GONE);
		}
		return coordinatesView;

	}
}
