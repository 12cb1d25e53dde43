/*
 * Logs the c_see_picture action code on every grid tap. If the grid's adapter is an
 * ImageGridAdapter, it opens the owning adapter's image dialog on that adapter's list, starting at
 * the tapped position. For any other adapter type the tap is only logged.
 */
package ctrip.android.view.hotel.inland.adapter;

import android.view.View;
import android.widget.ListAdapter;

import ctrip.android.view.hotel.common.widget.OnAdapterItemClickListener;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.viewcache.hotel.viewmodel.HotelCommentImageViewModel;

import java.util.List;

class ImageClickListener implements OnAdapterItemClickListener
{
	final HotelCommentAdapter owner;

	ImageClickListener(HotelCommentAdapter commentAdapter)
    {
        owner = commentAdapter;
    }
	
	@Override
	public void onItemClick(ListAdapter adapter, View view, int position)
	{
		CtripActionLogUtil.logCode("c_see_picture");
		if(adapter instanceof ImageGridAdapter)
		{
			List<HotelCommentImageViewModel> images = ((ImageGridAdapter)adapter).getImages();
			owner.showImageDialog(images, position);
			return;
		} else
		{
			return;
		}
	}
}
