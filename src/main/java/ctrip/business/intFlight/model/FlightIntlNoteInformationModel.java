/*
 * Holds one notice shown for an international fare. noteType uses its own six codes, so its values
 * must not be read with the detail note's table: 1 announcement, 2 different airports, 3 visa
 * limits including transit, 4 text for the deferred-fill page, 5 abandoned-segment text and 6
 * important information. The lines are FlightStringModel items, not FlightIntlDetailStringModel
 * items.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightStringModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 国际票型说明信息
 */
public class FlightIntlNoteInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightIntlNoteInformationModel()
	{
		// The service code 11000802 matches the detail note model's code.
		this.realServiceCode = "11000802";
	}
	/** 说明类型*/
	@SerializeField(format = "1=公告;2=不同机场(备注类);3=签证限制（包括入台签和过境签）;4=暂缓填写页显示文案（只在可暂缓时下发）;5=弃程文案;6=重要信息（比如过境签和不同机场）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int noteType=0;
	/** 说明标题*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteTitle="";
	/** 说明信息列表*/
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightString", type = SerializeType.List)
	public ArrayList<FlightStringModel> noteList=new ArrayList<FlightStringModel>();
	@Override
	public FlightIntlNoteInformationModel clone() {
		FlightIntlNoteInformationModel varCopy = null;
		try {
			varCopy = (FlightIntlNoteInformationModel) super.clone();
			// noteList is replaced with the cloneBeans result, so the copy does not hold the
			// original's list reference.
			varCopy.noteList = BeanListCloner.cloneBeans(noteList);
		} catch (Exception e) {
			// On failure the exception is logged and null or the partial copy is returned; callers
			// of clone() get no exception.
			ExceptionLogger.logException("Exception", e);
		}
		return varCopy;
	}
}
