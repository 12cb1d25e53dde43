/*
 * A fixed wrapper around one int, set at construction and never checked, so any value passes
 * through, an unlisted one included.
 */
package ctrip.android.view.order.adapter;

/**
 * The kind of orders an order list shows, as the list's caller passes it under
 * "order_list_type_key": 1 hotel, 3 international flight, 4 domestic flight, 5 train.
 */
public class OrderTypeProvider {
	private final int orderType;

	public OrderTypeProvider(int orderType) {
		this.orderType = orderType;
	}

	public int getOrderType() {
		return orderType;
	}
}
