/*
 * Holds the proxy title and remark plus whether to show them; a new instance is hidden with empty
 * texts.
 */
package ctrip.viewcache.myctrip.orderInfo.viewmodel;

import ctrip.business.ViewModel;

public class HotelProxyViewModel extends ViewModel {
    public boolean isShowProxyInfo;
    public String proxyRemark;
    public String proxyTitle;

    public HotelProxyViewModel() {
        this.isShowProxyInfo = false;
        this.proxyTitle = "";
        this.proxyRemark = "";
    }
}
