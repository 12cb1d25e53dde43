package ctrip.base.logical.component.animator.util;

/**
 * A property is used for accessing a member of a given class so is the name. You can dynamically change the values with
 * the different types of a property.
 * <p />
 * To create a property object, you can:
 * <ol>
 * <li>Implement {@link #get(Object)} and {@link #set(Object, Object)} to create an anonymous subclass</li>
 * <li>Implement {@link #get(Object)} only to create a read-only property.</li>
 * <li>Create a subclass and implements the constructor and the important methods to create a class</li>
 * </ol>
 * 
 * @param <T> the type of the class this property is belong to.
 * @param <V> the type of the value to be accessed in type of <code>T</code>. Using {@link Integer} or
 *            {@link Float Float} is ok.
 */
public abstract class Property<T, V> {
	/**
	 * Stored only; not read in this class.
	 */
	private final Class<V> valueType;
	private final String name;
	
	/**
	 * The name is used in the read-only error message.
	 */
	public Property(Class<V> type, String name){
		this.name = name;
		valueType = type;
	}
	/**
	 * Get the name of this property.
	 * @return the name
	 */
	public String getName() {return name; }
	
	/**
	 * For reading the value of a property, you should either implement or override it or instead the read-only
	 * property is created
	 */
	public abstract V get(T object);

	/**
	 * For writing the value of a property, you should implements or override it. Otherwise the Property is read only. If
	 * you want to create a read only property, you should implement {@link #get(Object)} only. If you invoke a set
	 * method on a read only property, a {@link UnsupportedOperationException} would be thrown
	 * @see UnsupportedOperationException
	 */
	public void set(T object, V value){
		// Default for read-only properties; subclasses that support writing must override this.
		throw new UnsupportedOperationException("Property " + getName() + " is read-only");
	}
}
