/*
 * Runnable that ticks a once-per-second countdown kept on the price comparison fragment and, when
 * it runs out, acts on the fragment's selected room. Each run decrements countdownSeconds and
 * reposts itself on countdownHandler while the value stays above zero. Once it reaches zero, the
 * run stops the countdown and either calls bookRoom for one room type, or, for third-party rooms,
 * opens the target URL in an in-app page or an outside browser depending on the compare model's
 * open-URL type. selectedRoom and compareCacheBean are read without checks, so they must be set
 * before the countdown starts.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.content.Intent;
import android.net.Uri;

import ctrip.android.view.hotel.inland.ThirdHotelDeailActivity;
import ctrip.viewcache.hotel.viewmodel.HotelCompareViewModel;
import ctrip.viewcache.hotel.viewmodel.RoomCompareInfoViewModel;

class CountdownTask implements Runnable {
    final HotelComparePriceFragment owner;

    CountdownTask(HotelComparePriceFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
	public void run() {
        // The decrement comes first: with countdownSeconds at 3, the first two runs leave 2 and 1
        // and repost, and the third run reaches 0 and performs the action.
        --owner.countdownSeconds;
        if (owner.countdownSeconds > 0) {
            owner.countdownHandler.postDelayed(this, 1000L);
        } else {
            owner.stopCountdown();

            if (owner.selectedRoom.roomCompareInfo.roomType == RoomCompareInfoViewModel.RoomType.CtripVestRoom) {
                owner.bookRoom(owner.selectedRoom);
            } else if (owner.selectedRoom.roomCompareInfo.roomType == RoomCompareInfoViewModel.RoomType.ThirdPartyRoom) {
                if (owner.compareCacheBean.hotelCompareViewModel.openURLType == HotelCompareViewModel.OpenURLType.WebViewOpen) {
                    Intent intent = new Intent(owner.getActivity(), ThirdHotelDeailActivity.class);
                    intent.putExtra("third_hotel_url", owner.selectedRoom.roomCompareInfo.targetUrl);
                    intent.putExtra("third_hotel_name", owner.compareCacheBean.hotelCompareViewModel.hotelName);
                    intent.putExtra("title", owner.selectedRoom.roomBasicInfo.vendorName);
                    owner.startActivity(intent);
                } else if (owner.compareCacheBean.hotelCompareViewModel.openURLType == HotelCompareViewModel.OpenURLType.OutBrowserOpen) {
                    Intent browserIntent = new Intent();
                    browserIntent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(owner.selectedRoom.roomCompareInfo.targetUrl);
                    browserIntent.putExtra(Intent.EXTRA_REFERRER, uri.getScheme() + "://" + uri.getHost());
                    browserIntent.putExtra(Intent.EXTRA_TITLE, owner.selectedRoom.roomBasicInfo.vendorName);
                    browserIntent.setData(uri);
                    owner.startActivity(browserIntent);
                }
            }
        }
    }
}
