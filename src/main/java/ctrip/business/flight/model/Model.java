/*
 * Data bean pairing an int remark type with its text, with a realServiceCode set in the
 * constructor and a clone that returns null after logging if the superclass clone fails.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class Model extends CtripBusinessBean implements Cloneable {
	
	/**
	 * Int4 wire type at index 0; the code assigns no meaning to particular values.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int remarkType = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String remarkContent = "";
	
	public Model() {
		realServiceCode = "10400902";
	}

	@Override
	public Model clone() {
		Model o = null;
		try 
		{
			o = (Model) super.clone();
		} 
		catch (Exception e) 
		{
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
