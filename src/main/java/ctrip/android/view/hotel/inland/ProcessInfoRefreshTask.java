/*
 * A Runnable that, when run, sends an empty Message to the view's handler, which makes the view
 * fill its content.
 */
package ctrip.android.view.hotel.inland;

import android.os.Message;

class ProcessInfoRefreshTask implements Runnable {
    final OrderProcessInfoView processView;

    ProcessInfoRefreshTask(OrderProcessInfoView orderProcessInfoView) {
        this.processView = orderProcessInfoView;
    }

    @Override
    public void run() {
        Message m = new Message();
        this.processView.handler.sendMessage(m);
    }
}
