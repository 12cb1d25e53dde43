/*
 * Validator that accepts every argument list by always returning null.
 */
package ctrip.sender.destination.common;

public class GenericValidator implements Validator{

	@Override
	public StringBuilder doValidated(Object[] params) {
		return null;
	}

}
