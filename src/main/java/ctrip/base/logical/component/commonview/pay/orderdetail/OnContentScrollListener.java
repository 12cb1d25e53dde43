/*
 * Gets PayTypeContentScrollView's vertical offset on every scroll change.
 */
package ctrip.base.logical.component.commonview.pay.orderdetail;

/**
 * 支付页内容滚动位置变化
 */
public interface OnContentScrollListener {

    void onScrolled(int scrollY);
}
