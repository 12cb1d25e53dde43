/*
 * Widens the seat limit to one seat per unbooked passenger, so cacheBean must be set first.
 */
package ctrip.android.view.flight.checkin.fragment;

/**
 * 订单选座（多位未选座的乘机人）：座位按选的先后依次分给乘机人，每人一座
 */
public class MultiSeatSelectFragment extends SingleSeatSelectFragment {

	@Override
	protected int getMaxSeatCount() {
		return getPassengers().size();
	}
}
