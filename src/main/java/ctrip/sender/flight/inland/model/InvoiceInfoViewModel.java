/*
 * Holds the invoice choices for a booking. The constructor starts with an empty option list and
 * the NULL invoice type. The support flag stays false and the title null until they are set.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.FlightInvoiceTypeEnum;

import java.util.ArrayList;

public class InvoiceInfoViewModel extends ViewModel
{
    public InvoiceInfoViewModel()
    {
        invoiceTypeInfoList = new ArrayList<FlightInvoiceTypeViewModel>();
        selectedInvoiceType = FlightInvoiceTypeEnum.NULL;
    }

    // 是否支持发票
    public boolean isSupportInvoice;
    // 发票选择列表
    public ArrayList<FlightInvoiceTypeViewModel> invoiceTypeInfoList;
    // 发票标题
    public String invoiceTitle;
    // 发票种类
    public FlightInvoiceTypeEnum selectedInvoiceType;
}
