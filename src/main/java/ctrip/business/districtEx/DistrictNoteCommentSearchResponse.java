/*
 * Holds a page of note comments: a total count, the list of DistrictNoteCommentItemModel entries,
 * and the flag and extension fields. It sets the same service code as the comment search request.
 * clone() copies the fields, then replaces itemList with a BeanListCloner copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictNoteCommentItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictNoteCommentSearchResponse extends CtripBusinessBean implements Cloneable {
	@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int totalCount = 0;

	@SerializeField(format="",index=1,length=0,require=false,serverType="DistrictNoteCommentItem",type=SerializeType.List)
	public java.util.ArrayList<DistrictNoteCommentItemModel> itemList = new java.util.ArrayList<DistrictNoteCommentItemModel>();

	@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int flag = 0;

	@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String extension = "";



	public DistrictNoteCommentSearchResponse(){
		this.realServiceCode = "22001801";
	}


	@Override
	public DistrictNoteCommentSearchResponse clone()
	{

		DistrictNoteCommentSearchResponse varCopy = null;
		try{
			varCopy = (DistrictNoteCommentSearchResponse)super.clone();
			// Replacing the reference keeps the copy from sharing the source's ArrayList. If this
			// call throws, the partly built copy is still returned after logging.
			varCopy.itemList = ctrip.business.privateClass.BeanListCloner.cloneBeans(this.itemList);
		}
		catch( Exception e ){
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", e);
		}

		return  varCopy ;

	}

}
