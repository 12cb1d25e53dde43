/*
 * Holds the outcome of adding a note comment: a result flag, a message and a nickname, plus flag
 * and extension. Every field is optional and starts at false or an empty string, so a reply that
 * leaves result unset reads as false. The constructor sets the same service code as the add
 * request, and clone() is a shallow copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictNoteCommentAddResponse extends CtripBusinessBean implements Cloneable {
	@SerializeField(format="",index=0,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
	public boolean result = false;

	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String resultMessage = "";

	@SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String nickname = "";

	@SerializeField(format="",index=3,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int flag = 0;

	@SerializeField(format="",index=4,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String extension = "";



	public DistrictNoteCommentAddResponse(){
		this.realServiceCode = "22001901";
	}


	@Override
	public DistrictNoteCommentAddResponse clone()
	{

		// Shallow copy is complete here since the fields are primitives and Strings; null is
		// returned after logging if it throws.
		DistrictNoteCommentAddResponse varCopy = null;
		try{
			varCopy = (DistrictNoteCommentAddResponse)super.clone();
		}
		catch( Exception e ){
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", e);
		}

		return  varCopy ;

	}

}
