package ctrip.base.logical.component.animator.util;

/**
 * A specialized property whose type is {@link Integer Integer}.
 * 
 * @see Property
 */
public abstract class IntProperty<T> extends Property<T, Integer> {
	
	/**
	 * Value type is fixed to Integer.
	 */
	public IntProperty(String name){
		super(Integer.class, name);
	}

	@Override
	public final void set(T object, Integer value) {
		set(object, value.intValue());	
	}
}
