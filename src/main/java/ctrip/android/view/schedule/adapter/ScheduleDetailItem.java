/*
 * One discovery row: a non-null source makes it type 2 (SOURCE) holding that source, otherwise
 * type 3 (POI) holding poi, matching the adapter's view types.
 */
package ctrip.android.view.schedule.adapter;

class ScheduleDetailItem{

	final ScheduleDetailAdapter owner;
	int type;
	Object source;
	Object poi;
	public ScheduleDetailItem(ScheduleDetailAdapter owner, Object source, Object poi) {
		super();
		this.owner = owner;
		if(source != null){
			this.type = 2;
			this.source = source;
		}else{
			this.type = 3;
			this.poi = poi;
		}
	}
}
