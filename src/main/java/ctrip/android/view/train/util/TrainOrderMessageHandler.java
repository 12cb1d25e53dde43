/*
 * Dispatches posted TrainHandlerMessage objects by code on the thread whose Looper this handler
 * was created with, and the page callbacks run on that thread.
 */
package ctrip.android.view.train.util;

import android.os.Handler;
import android.os.Message;

/**
 * Maps message codes 1 to 4 to the start, update, finish and cancel steps of a
 * TrainHandlerMessage. Other codes or payloads are ignored.
 */
final class TrainOrderMessageHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null && msg.obj instanceof TrainHandlerMessage) {
            TrainHandlerMessage handlerMessage = (TrainHandlerMessage) msg.obj;
            // The code in what selects the single step that runs, and each case breaks after it,
            // so one message never triggers two steps.
            switch (msg.what) {
                case 1:
                    handlerMessage.onStart();
                    break;
                case 2:
                    handlerMessage.onUpdate();
                    break;
                case 3:
                    handlerMessage.onFinish();
                    break;
                case 4:
                    handlerMessage.onCancel();
                    break;
            }
        }
    }
}
