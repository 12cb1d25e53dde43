/*
 * Carries a new comment for a note: the target noteId and the comment text, both required, plus
 * optional flag and extension. The constructor sets the service code shared with
 * DistrictNoteCommentAddResponse. clone() is a shallow copy, complete because every field is a
 * primitive or a String.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictNoteCommentAddRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(format="",index=0,length=10,require=true,serverType="Int32",type=SerializeType.Default)
	public int noteId = 0;

	/**
	 * Required text that defaults to an empty string, so an unset comment is "" rather than null.
	 */
	@SerializeField(format="",index=1,length=0,require=true,serverType="String",type=SerializeType.Dynamic)
	public String comment = "";

	@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int flag = 0;

	@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String extension = "";



	public DistrictNoteCommentAddRequest(){
		this.realServiceCode = "22001901";
	}


	@Override
	public DistrictNoteCommentAddRequest clone()
	{

		DistrictNoteCommentAddRequest varCopy = null;
		try{
			varCopy = (DistrictNoteCommentAddRequest)super.clone();
		}
		catch( Exception e ){
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", e);
		}

		return  varCopy ;

	}

}
