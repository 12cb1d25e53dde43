/*
 * Broadcast receiver bound to one HomeTabletH5Container. register listens for the login and logout
 * actions on that container, and a matching broadcast makes the container reload its home-or-login
 * page. Calls to register and unregister must be paired over the container's lifetime.
 */
package ctrip.android.view.myctrip.tablet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

class LoginStatusReceiver extends BroadcastReceiver {
    final HomeTabletH5Container container;

    LoginStatusReceiver(HomeTabletH5Container theContainer) {
        container = theContainer;
    }

    public void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ctrip.android.view.broadcast.action.login");
        intentFilter.addAction("ctrip.android.view.broadcast.action.logout");
        container.registerReceiver(this, intentFilter);
    }

    public void unregister() {
        // Calling this without an earlier register makes the platform throw
        // IllegalArgumentException.
        container.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("ctrip.android.view.broadcast.action.login".equals(action)
                || "ctrip.android.view.broadcast.action.logout".equals(action)) {
            container.loadHomeOrLoginPage();
        }
    }
}
