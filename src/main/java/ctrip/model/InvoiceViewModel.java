/*
 * Holds invoice choices: address, title, body, remark, price and whether an invoice is needed.
 * clone gives the copy its own address object, so editing the copy's address leaves the original
 * unchanged.
 */
package ctrip.model;

import ctrip.business.ViewModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.LogUtil;

public class InvoiceViewModel extends ViewModel implements Cloneable{
	private static final long serialVersionUID = 5854928364429402740L;
	/**
	 * 选中的发票地址
	 */
	public CustomerAddressItemModel selectAddressModel = new CustomerAddressItemModel();
	/**
	 * 发票抬头
	 */
	public String title = "";
	/**
	 * 发票内容
	 */
	public String invoicebody = "";
	/**
	 * 发票备注
	 */
	public String remark = "";
	/**
	 * 发票价格
	 */
	public String price = "";
	/**
	 * 发票标记
	 */
	public boolean needInvoice = false;
	
	public InvoiceViewModel clone(){
		InvoiceViewModel model = null;
		try{
            model = (InvoiceViewModel)super.clone();
            CustomerAddressItemModel addressItem = new CustomerAddressItemModel();
            // A null address becomes a fresh empty one in the copy. Otherwise the address's own
            // clone is used, and the strings and flag are copied by the superclass clone.
            model.selectAddressModel = this.selectAddressModel == null ? new CustomerAddressItemModel() : this.selectAddressModel.clone();
        } catch (Exception e) {
        	LogUtil.d("Exception", e);
        }
        return model;
	}
}
