/*
 * When run, it posts a new Message, whose what field defaults to 0, to the fragment's
 * messageHandler, so the handler decides what happens next.
 */
package ctrip.android.view.hotel.overseas;

import android.os.Message;

class OverseaOrderConfirmMessageSender implements Runnable {

    final OverseaOrderConfrimFragment fragment;

    OverseaOrderConfirmMessageSender(OverseaOrderConfrimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Message message = new Message();
        fragment.messageHandler.sendMessage(message);
    }
}
