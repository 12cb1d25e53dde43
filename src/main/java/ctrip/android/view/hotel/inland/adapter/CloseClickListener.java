/*
 * Dismisses the comment image dialog when clicked; ImageFlowAdapter attaches it to each page's
 * large image.
 */
package ctrip.android.view.hotel.inland.adapter;

import android.view.View;

class CloseClickListener
    implements View.OnClickListener
{

    final CommentImageDialog dialog;

    CloseClickListener(CommentImageDialog imageDialog)
    {
        dialog = imageDialog;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
