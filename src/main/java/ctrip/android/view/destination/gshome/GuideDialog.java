/*
 * Builds the guide dialog's content. A dismiss view is wired to GuideDismissListener, and the text
 * comes from HTML that adds a line break and colours one phrase.
 */
package ctrip.android.view.destination.gshome;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.widget.dialog.GSDialog;

final class GuideDialog extends GSDialog {

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.guide_dialog_load_image_mode, null);

        View dismissView = root.findViewById(R.id.dismiss);

        // Clicking this view dismisses the dialog, records the shown state and releases
        // GuideDialogHelper's reference.
        dismissView.setOnClickListener(new GuideDismissListener(this));

        TextView contentText = (TextView) root.findViewById(R.id.content_text);
        contentText.setText(Html.fromHtml("你以后可以在这里<br>再进行<font color='#ff9913'>省流量</font>设置"));

        Window window = getDialog().getWindow();
        View decorView = window.getDecorView();
        // 0xCC000000 is ARGB black at about 80% opacity (0xCC is 204 of 255), which dims what lies
        // behind the content.
        decorView.setBackgroundColor(0xCC000000);

        return root;
    }
}
