/*
 * Callback interface that receives the invoice title the user picked from a title list.
 */
package ctrip.base.logical.component.commonview.invoicetitle;

/**
 * Told the invoice title picked on the title list opened for choosing.
 */
public interface InvoiceTitleSelectListener {
	void onTitleSelected(String title);
}
