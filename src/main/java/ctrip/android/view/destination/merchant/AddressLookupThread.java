/*
 * Looks up the address for the map fragment's latitude and longitude off the calling thread. It
 * stores the feature name in the fragment, or an empty string when there is none, and posts
 * message 3 to the fragment's handler. A cancel before the lookup returns suppresses the result.
 */
package ctrip.android.view.destination.merchant;

import android.location.Address;

import ctrip.android.view.destination.support.map.impl.AmapUtil;

final class AddressLookupThread  extends Thread{
	
	private boolean cancelled;
	
	AddressLookupThread(GSMerchantMapFragment mapFragment){
		this.mapFragment=mapFragment;
	}

	/**
	 * 取消地址解析线程
	 */
	public void cancel(){
		try{
			this.interrupt();
		}catch(Exception e){
			
		}finally{
			this.cancelled=true;
		}
	}
	
	@Override
	public void run() {
		Address address = AmapUtil.getLocation(mapFragment.latitude, mapFragment.longitude);
		if (!cancelled) {
			String feature = "";
			if (address != null) {
				feature = (address.getFeatureName() != null ? address
						.getFeatureName() : "");
			}

			mapFragment.featureName = feature;
			mapFragment.handler.sendEmptyMessage(3);

			this.cancelled=true;
		}
	}

	
	GSMerchantMapFragment mapFragment;
}
