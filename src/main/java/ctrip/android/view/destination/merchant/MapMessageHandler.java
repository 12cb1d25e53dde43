/*
 * Dispatches messages for the merchant map fragment, which it holds through a weak reference.
 * Message 1 refreshes the map view, 3 refreshes the position title after an address lookup, and 2
 * shows a toast saying the map failed to load because of a network fault.
 */
package ctrip.android.view.destination.merchant;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.ref.WeakReference;

class MapMessageHandler extends Handler {
	WeakReference<GSMerchantMapFragment> fragmentRef;

	MapMessageHandler(GSMerchantMapFragment merchantMapFragment) {
		fragmentRef = new WeakReference<GSMerchantMapFragment>(
				merchantMapFragment);
	}

	@Override
	public void handleMessage(Message msg) {
		GSMerchantMapFragment f = fragmentRef.get();
		switch (msg.what) {
		case 1:
			f.updateMapView();
			break;

		// address lookup finished
		case 3:
			f.updatePositionTitle(false);
			break;

		case 2:
			Toast.makeText(f.getActivity(), "网络故障，地图加载失败！",
					Toast.LENGTH_LONG).show();
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
