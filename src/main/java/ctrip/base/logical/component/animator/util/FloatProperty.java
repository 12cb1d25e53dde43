package ctrip.base.logical.component.animator.util;

/**
 * A specialized property whose type is <code>float</code><sup>*</sup>.
 * <p />
 * The subclass should generally implement the {@link #setValue(Object, float) setValue} method instead of
 * {@link #set(Object, Object) set}.
 * 
 * <sup>*</sup> The behavior of the property of type <code>float</code> could also be simulated by the ones whose type is
 * {@link Float Float}
 * 
 * @see Property
 */
public abstract class FloatProperty<T> extends Property<T, Float> {
	
	public FloatProperty(String name){
		super(Float.class, name);
	}
	
	public abstract void setValue(T object, float value);

	/**
	 * Final so subclasses only implement setValue. A null value throws on unboxing.
	 */
	@Override
	public final void set(T object, Float value) {
		setValue(object, value.floatValue());		
	}
}
