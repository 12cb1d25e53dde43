package ctrip.base.logical.component.commonview.invoicetitle;

public interface InvoiceTitleChangeListener {

	/**保存当前的抬头
	 * @param title 该抬头 
	 */
	void onTitleSaved(String title);
	
	/**删除了当前发票抬头
	 * @param title 被删除的抬头 字符串
	 */
	void onTitleDeleted(String title);
}
