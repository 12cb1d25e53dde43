/*
 * Accepts the call and does nothing, so a request routed here opens no page.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.h5.ActionHolder;

import java.util.Map;

/**
 * 景点门票预定
 *
 */
public class TicketBookAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        // 不做处理
    }
}
