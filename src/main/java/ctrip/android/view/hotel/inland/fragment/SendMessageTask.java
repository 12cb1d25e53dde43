/*
 * Each run obtains a blank message from the owning fragment's handler and sends it straight back
 * to that handler.
 */
package ctrip.android.view.hotel.inland.fragment;

class SendMessageTask implements Runnable {
    final HotelDetailExtraFacilityFragment owner;

    SendMessageTask(HotelDetailExtraFacilityFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void run() {
        owner.handler.sendMessage(owner.handler.obtainMessage());
    }
}
