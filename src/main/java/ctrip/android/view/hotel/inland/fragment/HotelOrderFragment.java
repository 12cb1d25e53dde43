/*
 * Shows a single-choice list dialog for the order form's pages and routes the pick back by list
 * type. Only LIST_INVOICE_BODY is routed: the index of the pick goes to the invoice page, which is
 * found by its class name used as the fragment tag. For any other type the dialog just closes.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

/**
 * What the order form's pages call on the form (the form itself is HotelOrderActivity): a list
 * to pick one row from, whose pick goes back to the page that asked, by the list's type.
 */
public class HotelOrderFragment {
    /** The invoice page's detail types: the pick goes to HotelOrderInvoiceFragment.onInvoiceTypeSelected. */
    public static final int LIST_INVOICE_BODY = 1004;

    /**
     * selectedIndex is the row checked when the dialog opens, and -1 checks none; the callback's
     * which is an index into items.
     */
    public static void showListDialog(final FragmentActivity activity, ArrayList<String> items, String title, int selectedIndex, final int listType) {
        new AlertDialog.Builder(activity).setTitle(title)
                .setSingleChoiceItems(items.toArray(new String[items.size()]), selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closed on the first tap, before the pick is passed on.
                        dialog.dismiss();
                        if (listType == LIST_INVOICE_BODY) {
                            Fragment invoicePage = activity.getSupportFragmentManager().findFragmentByTag(HotelOrderInvoiceFragment.class.getName());
                            // If no fragment is found under that tag, or the one found is of
                            // another type, the pick is dropped.
                            if (invoicePage instanceof HotelOrderInvoiceFragment) {
                                ((HotelOrderInvoiceFragment) invoicePage).onInvoiceTypeSelected(which);
                            }
                        }
                    }
                }).show();
    }
}
