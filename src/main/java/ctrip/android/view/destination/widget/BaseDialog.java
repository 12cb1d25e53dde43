/*
 * A template for dialogs. A subclass supplies a layout id and fills its views in bindView. Every
 * call to build() makes a new Dialog with no title and newly inflated views.
 */
package ctrip.android.view.destination.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

/**
 * A dialog made from one layout: build() inflates it, lets the subclass bind its views and
 * returns the dialog to show; a tap outside closes it.
 */
public abstract class BaseDialog {

    protected Context mContext;
    private int layoutId;

    public BaseDialog(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    public abstract void bindView(View view);

    /**
     * A list inside the dialog draws on the dialog's own background: no cache colour, no divider.
     */
    protected void initListView(ListView listView) {
        listView.setCacheColorHint(0);
        listView.setDivider(null);
    }

    public Dialog build() {
        Dialog dialog = new Dialog(mContext);
        // requestWindowFeature has to come before setContentView, so the title is removed first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a null root, the layout's root element loses the layout params it has in XML.
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        // bindView sees the inflated tree before it becomes the dialog's content.
        bindView(view);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
