/*
 * Pairs a canton code with its display name; toString returns cantonName, which is null until a
 * setter stores a value.
 */
package ctrip.business.viewmodel;

public class CityCantonModel {

	private String canton;
	private String cantonName;

	public String getCanton() {
		return canton;
	}

	public String getCantonName() {
		return cantonName;
	}

	public void setCanton(String canton) {
		this.canton = canton;
	}

	public void setCantonName(String cantonName) {
		this.cantonName = cantonName;
	}

	@Override
	public String toString() {
		return cantonName;
	}

}
