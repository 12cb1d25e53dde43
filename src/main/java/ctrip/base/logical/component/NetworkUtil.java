/*
 * Resets the server connection state so that later requests choose their addresses and sockets
 * anew: the keep-alive pool is closed asynchronously and both cached address attributes are
 * overwritten.
 */
package ctrip.base.logical.component;

import ctrip.business.comm.KeepAliveManager;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;

/**
 * The app's connections to its server, as they depend on the network in use.
 */
public class NetworkUtil {

    /**
     * Drops the open long connections and the cached server addresses, so the next requests
     * connect again over the network now in use (as a change of network type does).
     */
    public static void RefreshAppConnectionNumDependOnNetworkType() {
        KeepAliveManager.getInstance().closeAllAsync();
        // The general address and the payment address are cleared together, so neither survives
        // the network change.
        BusinessController.setAttribute(CacheKeyEnum.ip, "");
        BusinessController.setAttribute(CacheKeyEnum.ipForPayment, "");
    }
}
