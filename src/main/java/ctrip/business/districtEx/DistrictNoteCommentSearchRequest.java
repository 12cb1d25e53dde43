/*
 * Asks for one page of comments on a note, identified by noteId and pageIndex, both required. The
 * constructor sets the service code shared with DistrictNoteCommentSearchResponse. clone() copies
 * through super.clone(), which is complete since no field holds a mutable object.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictNoteCommentSearchRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(format="",index=0,length=10,require=true,serverType="Int32",type=SerializeType.Default)
	public int noteId = 0;

	/**
	 * pageIndex declares length 4 while noteId declares 10.
	 */
	@SerializeField(format="",index=1,length=4,require=true,serverType="Int32",type=SerializeType.Default)
	public int pageIndex = 0;

	@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int flag = 0;

	@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String extension = "";



	public DistrictNoteCommentSearchRequest(){
		this.realServiceCode = "22001801";
	}


	@Override
	public DistrictNoteCommentSearchRequest clone()
	{

		DistrictNoteCommentSearchRequest varCopy = null;
		try{
			varCopy = (DistrictNoteCommentSearchRequest)super.clone();
		}
		catch( Exception e ){
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", e);
		}

		return  varCopy ;

	}

}
