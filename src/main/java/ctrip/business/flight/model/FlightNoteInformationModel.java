/*
 * Holds one note: a numeric noteType, a noteTitle and a list of FlightStringModel paragraphs. The
 * noteType format defines separate value sets for domestic and international flights, so 1 names
 * one text in the domestic set and the baggage note in the international set. clone() replaces the
 * copy's list with what BeanListCloner.cloneBeans returns.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightNoteInformationModel extends CtripBusinessBean implements Cloneable {

	public FlightNoteInformationModel() {
		// This is the same code that FlightNoteExtendInformationModel sets.
		realServiceCode = "10400202";
	}
	
	// 1.备注类型
	@SerializeField(format = "国内：;1=精选舱位说明;2=惠飞宝说明（统一显示二选一套餐说明）;3=套餐政策说明;4=K位说明;5=购票限制;6=付款说明文案;7=惠选机票说明文案;8=惠选机票特点说明文案;9=预定注意事项;10=填写页提示（报销凭证提示等）;国际：;1=行李说明（购票说明类）;2=机票停留天数和有效期（购票说明类）;3=备注（退改签备注）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int noteType = 0;
	
	// 2.NoteContent中每个文本各自的标题
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteTitle = "";
	
	// 3.NoteTitle中每个Title对应的文本段落（若为空则只显示Title）
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightString", type = SerializeType.List)
	public ArrayList<FlightStringModel> noteList = new ArrayList<FlightStringModel>();

	@Override
	public FlightNoteInformationModel clone(){
		FlightNoteInformationModel cloneValue = null;
		try {
			cloneValue = (FlightNoteInformationModel) super.clone();
			// If super.clone() throws, null is returned. If cloneBeans throws, the copy is
			// returned without the list being replaced.
			cloneValue.noteList = BeanListCloner.cloneBeans(noteList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneValue;
	}
}
