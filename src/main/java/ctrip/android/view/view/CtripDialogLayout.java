/*
 * A FrameLayout whose only change is being clickable from the moment it is built; the page adds
 * the children.
 */
package ctrip.android.view.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame a page fills with its own views and hands to a custom dialog (getCustomerView). It
 * takes the taps on itself, so only taps around it reach the dialog's outside handler.
 */
public class CtripDialogLayout extends FrameLayout {

    public CtripDialogLayout(Context context) {
        super(context);
        setClickable(true);
    }
}
