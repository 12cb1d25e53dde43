package ctrip.base.logical.component.commonview.pay;

/**
 * 支付页：用券状态变化（GiftCardFragment 按 OnStateChangeListener 回调目标页）
 */
public interface TicketUseListener extends OnStateChangeListener {
}
