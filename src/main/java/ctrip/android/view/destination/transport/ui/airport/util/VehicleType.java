/*
 * Maps each transport kind to a numeric code and a display title. Both lookups scan values() in
 * order and return null for an unknown code, for example 3.
 */
package ctrip.android.view.destination.transport.ui.airport.util;

public enum VehicleType {
	BUS(0,"机场大巴"), METRO(1,"地铁"), TAXI(2,"出租车");
	
	int code;
	String title;
	private VehicleType(int code,String title) {
		this.code=code;
		this.title=title;
	}
	public static String getVehiclName(int code) {
		for (VehicleType v:VehicleType.values()) {
			if (code==v.code) {
				return v.title;
			}
		}
		return null;
	}
	public static VehicleType getVehicleTypeType(int code) {
		for (VehicleType p:VehicleType.values()) {
			if (code==p.code) {
				return p;
			}
		}
		return null;
	}
}
