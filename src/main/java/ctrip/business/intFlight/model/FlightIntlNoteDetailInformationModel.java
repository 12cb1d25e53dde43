/*
 * Holds one explanatory note for an international fare. noteType is an Int4 code whose format
 * string lists ten values, from 1 for baggage, 2 for days of stay and validity and 3 for refund
 * and change remarks up to 10 for package text. The note also has a title and a list of
 * FlightIntlDetailStringModel lines. The SerializeField indexes run 0 to 2 and no field is marked
 * required.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 国际票型说明信息
 */
public class FlightIntlNoteDetailInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightIntlNoteDetailInformationModel()
	{
		// The constructor gives every instance the inherited realServiceCode 11000802, the same
		// code the policy, promotion-detail and product-attribute models set.
		this.realServiceCode = "11000802";
	}
	/** 说明类型*/
	@SerializeField(format = "1=行李说明（购票说明类）;2=机票停留天数和有效期（购票说明类）;3=备注（退改签备注）;4=暂改立;5=弃程;6=购票须知（5.9及以后使用）;7=退改签说明（5.9及以后使用）;8=礼盒概要文案;9=购买限制（年龄，国际限制文案）;10=套餐说明文案", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int noteType=0;
	/** 说明标题*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteTitle="";
	/** 说明信息列表*/
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightIntlDetailString", type = SerializeType.List)
	public ArrayList<FlightIntlDetailStringModel> noteList=new ArrayList<FlightIntlDetailStringModel>();
	@Override
	public FlightIntlNoteDetailInformationModel clone() {
		FlightIntlNoteDetailInformationModel varCopy = null;
		try {
			varCopy = (FlightIntlNoteDetailInformationModel) super.clone();
			// The copy gets the list returned by BeanListCloner.cloneBeans in place of the
			// original's noteList reference.
			varCopy.noteList = BeanListCloner.cloneBeans(noteList);
		} catch (Exception e) {
			// Any exception is only logged, and varCopy is returned as it stands: null if
			// super.clone() threw, or a partly built copy if cloneBeans threw.
			ExceptionLogger.logException("Exception", e);
		}
		return varCopy;
	}
}
