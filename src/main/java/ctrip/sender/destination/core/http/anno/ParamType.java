/*
 * Two parameter kinds with int codes: STRING is 0, FILE is 1.
 */
package ctrip.sender.destination.core.http.anno;

public enum ParamType {

	STRING(0), FILE(1);

	private int intMethod = 0;

	private ParamType(int httpMethod) {
		this.intMethod = httpMethod;
	}

	/**
	 * @return the method
	 */
	public int getIntMethod() {
		return intMethod;
	}
}
