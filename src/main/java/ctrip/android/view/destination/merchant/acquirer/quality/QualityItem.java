/*
 * Holds one row of the certification list: its title, type, numeric status and the display text
 * derived from that status in the constructor.
 */
package ctrip.android.view.destination.merchant.acquirer.quality;

public class QualityItem {

	String title;
	int status;
	QualityType type;
	String statusText;

	public QualityItem(String title, QualityType type, int status) {
		this.status = -1;
		this.type = type;
		this.title = title;
		this.status = status;

		// Statuses outside 0 to 2 leave statusText null.
		switch(this.status) {
		case 0:
			this.statusText = "未认证";
			break;
		case 1:
			this.statusText = "审核中";
			break;
		case 2:
			this.statusText = "已认证";
			break;
		default:
			new IllegalStateException("Oh,This is a illegal status...");
		}

	}
}
