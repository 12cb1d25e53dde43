/*
 * Describes one selectable invoice type. setUpWithProtoModel fills the enum type and the name from
 * either a domestic or an international invoice model, and isSelected holds the user's choice. The
 * defaults are the NULL enum constant and an empty name.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.FlightInvoiceTypeEnum;
import ctrip.business.flight.model.FlightInlandDetailInvoiceInformationModel;
import ctrip.business.intFlight.model.FlightIntlDetailInvoiceInformationModel;
import ctrip.business.util.EnumUtil;

public class FlightInvoiceTypeViewModel extends ViewModel{

	public FlightInvoiceTypeEnum invoiceType = FlightInvoiceTypeEnum.NULL;
	public String invoiceName = "";
	public boolean isSelected = false;
	
	public FlightInvoiceTypeViewModel() {
	}
	
	public void setUpWithProtoModel(CtripBusinessBean protoModel) {
		// Any other bean type, and null (for which instanceof is false), leaves both fields
		// unchanged.
		if(protoModel instanceof FlightInlandDetailInvoiceInformationModel){
			FlightInlandDetailInvoiceInformationModel model = (FlightInlandDetailInvoiceInformationModel)protoModel;
			// The raw invoiceType value is turned into the enum through EnumUtil; both branches do
			// this same conversion.
			invoiceType = (FlightInvoiceTypeEnum)EnumUtil.getEnumByValue(model.invoiceType, FlightInvoiceTypeEnum.class);
			invoiceName = model.invoiceName;
		}else if(protoModel instanceof FlightIntlDetailInvoiceInformationModel){
			FlightIntlDetailInvoiceInformationModel model = (FlightIntlDetailInvoiceInformationModel)protoModel;
			invoiceType = (FlightInvoiceTypeEnum)EnumUtil.getEnumByValue(model.invoiceType, FlightInvoiceTypeEnum.class);
			invoiceName = model.invoiceName;
		}
	}
}
