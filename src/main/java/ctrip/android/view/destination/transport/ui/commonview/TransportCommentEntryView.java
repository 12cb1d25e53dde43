/*
 * Builds, in code, the write-comment button section of a transport detail page and shows it when
 * the page's data arrives. createView makes the frame hidden and keeps it in a field; accept only
 * makes it visible, whatever the data, so createView must run first.
 */
package ctrip.android.view.destination.transport.ui.commonview;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.transport.callback.DataCallback;
import ctrip.android.view.destination.transport.callback.ViewCreator;
import ctrip.android.view.destination.transport.factory.DetailFragment;
import ctrip.android.view.destination.transport.model.TransportViewModel;
import ctrip.foundation.util.DensityUtil;

/**
 * The write-comment button of the detail page (R.id.comment_entry_btn_container, which
 * CommentEntryController wires); it shows once the place is loaded.
 */
public class TransportCommentEntryView implements DataCallback<TransportViewModel>, ViewCreator<View, DetailFragment> {

    private FrameLayout container;

    @Override
    public View createView(LayoutInflater inflater, DetailFragment fragmentContainer) {
        container = new FrameLayout(fragmentContainer.getActivity());
        // The fixed id lets other code find this frame in the page after it is built.
        container.setId(R.id.comment_entry_btn_container);
        container.setBackgroundResource(R.drawable.public_background_item_button);
        TextView text = new TextView(fragmentContainer.getActivity());
        text.setText("写点评");
        text.setTextColor(0xff1491c5);
        text.setGravity(Gravity.CENTER);
        // 12 dp of padding on each side, converted to pixels for the screen.
        int padding = DensityUtil.dipToPixel(12.0F);
        text.setPadding(padding, padding, padding, padding);
        container.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden until accept runs, so the button never shows before the data.
        container.setVisibility(View.GONE);
        return container;
    }

    @Override
    public void accept(TransportViewModel entity) {
        // A null entity also shows the button.
        container.setVisibility(View.VISIBLE);
    }
}
