/*
 * An ArrayList that also carries a public string field pk, empty by default, beside its elements.
 */
package ctrip.business.privateClass;

import java.util.ArrayList;

public class CtripArrayList<E> extends ArrayList<E>{
	private static final long serialVersionUID = 1L;
	
	public String pk = "";
	
	public CtripArrayList() {
		super();
    }

	public CtripArrayList(int initialCapacity) {
	    super(initialCapacity);
    }
}
