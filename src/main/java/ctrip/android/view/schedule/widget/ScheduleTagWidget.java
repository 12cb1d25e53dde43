/*
 * Holds one int, the business type, which stays -1 until setBusinessType is called.
 */
package ctrip.android.view.schedule.widget;

/**
 * Tag a schedule card keeps on its root view: the business type the view was built for, so a
 * list can tell whether a recycled view fits the card that asks for it.
 */
public class ScheduleTagWidget {
	private int businessType = -1;

	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}

	public int getBusinessType() {
		return businessType;
	}
}
