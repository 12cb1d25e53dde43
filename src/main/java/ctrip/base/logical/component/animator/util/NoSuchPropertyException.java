package ctrip.base.logical.component.animator.util;

/**
 * A runtime exception for a property that cannot be found.
 * 
 * @see Property
 * @see FloatProperty
 * @see IntProperty
 */
public class NoSuchPropertyException extends RuntimeException {

	/**
	 * Thrown when a property cannot be found.
	 */
	public NoSuchPropertyException(String detailMessage) {
		super(detailMessage);
	}

}
