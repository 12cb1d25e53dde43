/*
 * Price ranges for the sight ticket filter. Each constant carries an index, a low and a high bound
 * in yuan, and a display label. toString returns the label, so the filter page can use it directly
 * as a choice's text.
 */
package ctrip.android.view.destination.poi.list.adapter;

/**
 * Ticket price ranges of the sight filter; lowPrice and maxPrice go to the list request, a
 * maxPrice of 0 means no upper limit.
 */
public enum TicketPrice {

	/**
	 * Index matches the declaration order. Default has both bounds at 0, meaning no price limit.
	 * Above200 has lowPrice 200 and maxPrice 0, meaning 200 and up with no top.
	 */
	Default(0, 0, 0, "\u4e0d\u9650"), Below50(1, 0, 50, "50\u5143\u4ee5\u4e0b"), From50To100(2, 50, 100, "50-100\u5143"),
	From100To200(3, 100, 200, "100-200\u5143"), Above200(4, 200, 0, "200\u5143\u4ee5\u4e0a");

	TicketPrice(int index, int lowPrice, int maxPrice, String label) {
		this.index = index;
		this.lowPrice = lowPrice;
		this.maxPrice = maxPrice;
		this.label = label;
	}

	private int index;

	public int getIndex() {
		return index;
	}

	private int lowPrice;

	public int getLowPrice() {
		return lowPrice;
	}

	private int maxPrice;

	public int getMaxPrice() {
		return maxPrice;
	}

	private String label;

	@Override
	public String toString() {
		return label;
	}
}
