/*
 * Holds one row of version data for a city list: its name, the local version, the server version,
 * a version key and an integer update flag. Every field starts empty or zero, and the accessors
 * only read or store values; nothing here compares versions or sets the flag.
 */
package ctrip.business.viewmodel;

public class CitylistVersionTableModel {

	private String listname = "";
	private String version = "";
	private String serverVersion = "";
	private String versionKey = "";
	private int isNeedUpdate = 0;

	public int getIsNeedUpdate() {
		return isNeedUpdate;
	}

	public String getListname() {
		return listname;
	}

	public String getServerVersion() {
		return serverVersion;
	}

	public String getVersion() {
		return version;
	}

	public String getVersionKey() {
		return versionKey;
	}

	public void setIsNeedUpdate(int isNeedUpdate) {
		this.isNeedUpdate = isNeedUpdate;
	}

	public void setListname(String listname) {
		this.listname = listname;
	}

	public void setServerVersion(String serverVersion) {
		this.serverVersion = serverVersion;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersionKey(String versionKey) {
		this.versionKey = versionKey;
	}

}
