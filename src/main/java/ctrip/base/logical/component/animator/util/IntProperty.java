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

	/**
	 * A type-specific override of the {@link #set(Object, Integer)} that is faster when dealing
	 * with fields of type <code>int</code>.
	 */
	public abstract void setValue(T object, int value);

	@Override
	public final void set(T object, Integer value) {
		setValue(object, value.intValue());	
	}
}
