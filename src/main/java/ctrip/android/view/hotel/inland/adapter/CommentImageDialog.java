/*
 * Pages through a comment's images in a CtripImageViewFlow, starting at a given index. onCreate
 * inflates the layout, finds the header and footer text views, and gives the flow an
 * ImageFlowAdapter and an ImageFlowSwitchListener. Each page switch calls updatePage, which
 * rewrites the page counter, title and category. The image list and close listener are
 * package-visible so the flow adapter can read them.
 */
package ctrip.android.view.hotel.inland.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.base.logical.component.widget.CtripImageViewFlow;
import ctrip.viewcache.hotel.viewmodel.HotelCommentImageViewModel;

import java.util.List;

class CommentImageDialog extends Dialog
{

    private CtripImageViewFlow imageFlow;
    /**
     * Read by ImageFlowAdapter for its count, items and page views; it is assigned only in the
     * constructor.
     */
    List<HotelCommentImageViewModel> imageList;
    private int startPosition;
    private TextView categoryText;
    View.OnClickListener closeListener;
    private TextView titleText;
    private TextView pageIndexText;

    public CommentImageDialog(Context context, List<HotelCommentImageViewModel> images, int position)
    {
        super(context, R.style.hotel_comment_dialog_theme);
        closeListener = new CloseClickListener(this);
        imageList = images;
        startPosition = position;
    }

    /**
     * Must run after onCreate, because the three text views are null before it. For index 2 of a
     * five-image list the counter shows "3/5". An empty title or category clears that line, so the
     * previous page's text does not stay.
     */
    final void updatePage(int index)
    {
        pageIndexText.setText(String.format("%d/%d", new Object[] {
            Integer.valueOf(index + 1), Integer.valueOf(imageList.size())
        }));
        HotelCommentImageViewModel image = imageList.get(index);
        String titleLabel;
        if(TextUtils.isEmpty(image.imageTitle))
            titleLabel = "";
        else
            titleLabel = (new StringBuilder()).append("\u56fe\u7247\u6807\u9898: ").append(image.imageTitle).toString();
        titleText.setText(titleLabel);
        String categoryLabel;
        if(TextUtils.isEmpty(image.imageCatogory))
            categoryLabel = "";
        else
            categoryLabel = (new StringBuilder()).append("\u56fe\u7247\u6807\u7b7e: ").append(image.imageCatogory).toString();
        categoryText.setText(categoryLabel);
    }

    protected void onCreate(Bundle bundle)
    {
        setContentView(R.layout.inland_hotel_comment_image_dialog);
        imageFlow = (CtripImageViewFlow)findViewById(R.id.comment_image_flow);
        pageIndexText = (TextView)findViewById(R.id.comment_image_dialog_header_text_page);
        titleText = (TextView)findViewById(R.id.comment_image_dialog_footer_text_title);
        categoryText = (TextView)findViewById(R.id.comment_image_dialog_footer_text_category);
        imageFlow.setOnViewSwitchListener(new ImageFlowSwitchListener(this));
        // startPosition goes to setAdapter so the flow opens on the image that was tapped.
        imageFlow.setAdapter(new ImageFlowAdapter(this), startPosition);
    }
}
