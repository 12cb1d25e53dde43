/*
 * Runnable that calls runDelayedTask on its HotelListFragment2 whenever it is run.
 */
package ctrip.android.view.hotel.inland;

class HotelListFragment2$10 implements Runnable {
	final HotelListFragment2 outer;

	HotelListFragment2$10(HotelListFragment2 fragment) {
		outer = fragment;
	}

	@Override
	public void run() {
		this.outer.runDelayedTask();
	}
}
