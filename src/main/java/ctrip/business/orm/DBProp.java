/*
 * Identifies a database by file name and version, with equals and hashCode both built from the two
 * values so it can key a map.
 */
package ctrip.business.orm;

public class DBProp {
	public String dbFileName;
	public int dbVersion;

	public DBProp(String fileName, int version) {
		this.dbFileName = fileName;
		this.dbVersion = version;
	}

	@Override
	public boolean equals(Object another) {
		if (another instanceof DBProp) {
			DBProp anotherProp = (DBProp) another;
			return this.dbFileName.equals(anotherProp.dbFileName)
					&& this.dbVersion == anotherProp.dbVersion;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Equal props give equal hashes: "ctrip.db" at version 1 hashes to the name's own hash
		// code.
		return dbFileName.hashCode() * dbVersion;
	}
}
