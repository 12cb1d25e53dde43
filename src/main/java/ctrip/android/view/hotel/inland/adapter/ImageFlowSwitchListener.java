package ctrip.android.view.hotel.inland.adapter;

import android.view.View;

import ctrip.base.logical.component.widget.OnViewSwitchListener;

/**
 * Keeps the dialog's page counter and captions in step with the visible image.
 */
class ImageFlowSwitchListener
    implements OnViewSwitchListener
{

    final CommentImageDialog dialog;

    ImageFlowSwitchListener(CommentImageDialog imageDialog)
    {
        dialog = imageDialog;
    }

    public void onSwitchStarted()
    {
    }

    /**
     * The index is zero-based and passed straight to updatePage.
     */
    public void onSwitched(View view, int index)
    {
        dialog.updatePage(index);
    }
}
