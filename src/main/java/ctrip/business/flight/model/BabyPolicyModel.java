/*
 * Holds the infant booking policy: an allow flag, price, oil fee and tax as PriceType values, and
 * a note model for change and refund rules. The constructor sets realServiceCode to "10400201".
 * clone() copies the bean and then the note model when present.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//婴儿政策;
public class BabyPolicyModel extends CtripBusinessBean implements Cloneable {
	
	//是否允许预订婴儿
	//index="0"; length="1"; require="false"; serverType="Boolean"; type="Default";
	@SerializeField(index=0, length=1, require=false, serverType="Boolean", type=SerializeType.Default)
	public boolean isApply = false;
	
	//Price
	//index="1"; length="12"; require="false"; serverType="Decimal"; type="Default";
	@SerializeField(index=1, length=12, require=false, serverType="Decimal", type=SerializeType.Default)
	public PriceType price = new PriceType();
	
	//OilFee
	//index="2"; length="8"; require="false"; serverType="Decimal"; type="Default";
	@SerializeField(index=2, length=8, require=false, serverType="Decimal", type=SerializeType.Default)
	public PriceType oilFee = new PriceType();
	
	//Tax
	//index="3"; length="8"; require="false"; serverType="Decimal"; type="Default";
	@SerializeField(index=3, length=8, require=false, serverType="Decimal", type=SerializeType.Default)
	public PriceType tax = new PriceType();
	
	//更改,退款信息
	//index="4"; length="0"; require="false"; serverType="FlightDetailNote"; type="NullableClass";
	@SerializeField(index=4, length=0, require=false, serverType="FlightDetailNote", type=SerializeType.NullableClass)
	public FlightDetailNoteModel refRerEndNoteModel = new FlightDetailNoteModel();
	
	//默认强制构造器
	public BabyPolicyModel() {
		//服务号
		realServiceCode = "10400201";
	}

	@Override
	public BabyPolicyModel clone() {
		BabyPolicyModel clonedSelf = null;
		try {
			// Only the note model is cloned again below; the boolean and the three PriceType
			// fields keep what super.clone() gave them.
			clonedSelf = (BabyPolicyModel)super.clone();
			// The note field is NullableClass, so a null note is skipped and stays null in the
			// copy.
			if (refRerEndNoteModel != null) {
				clonedSelf.refRerEndNoteModel = refRerEndNoteModel.clone();
			}
		} catch (Exception ex) {
			// Failures are logged; the result is null if super.clone() threw, or the copy with the
			// note as super.clone() left it if the note's clone threw.
			ExceptionLogger.logException("Exception", ex);
		}
		return clonedSelf;
	}
}
