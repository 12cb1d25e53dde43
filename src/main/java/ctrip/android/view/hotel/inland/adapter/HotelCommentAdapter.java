/*
 * Renders hotel comments, each either a full comment row or a split bar that shows only a text
 * title. Callers configure it through chaining setters: setComments fills the items, while
 * setCacheBean and setSearchKeyword store state and refresh the rows. getView binds each row
 * through a CommentViewHolder. It builds a styled score header, highlights the search keyword and
 * sizes an image grid whose taps open CommentImageDialog via ImageClickListener. The useful button
 * is wired to UsefulClickListener, which reads the activity and cache bean held here.
 */
package ctrip.android.view.hotel.inland.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.hotel.common.widget.ImageGridLayout;
import ctrip.android.view.hotel.common.widget.OnAdapterItemClickListener;
import ctrip.android.view.hotel.common.widget.ViewRecycler;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.hotel.HotelCommentListCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelCommentImageViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCommentViewModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;

import java.util.List;

public class HotelCommentAdapter extends ArrayAdapter<HotelCommentViewModel>
{

    /**
     * ImageGridAdapter also passes this as the ImageLoader3 tag for every thumbnail.
     */
    static final String TAG = HotelCommentAdapter.class.getSimpleName();
    private String searchKeyword;
    /**
     * Read by getView to hide the useful button for WiseHotel data, and by UsefulClickListener
     * when sending a submit; may be null.
     */
    HotelCommentListCacheBean cacheBean;
    private LayoutInflater inflater;
    Activity activity;
    /**
     * A single instance is given to every row's image grid as its recycle bin.
     */
    private ViewRecycler recycler;
    /**
     * Each listener is one instance reused by every row; the state it needs comes from view tags
     * or from this adapter.
     */
    private View.OnClickListener usefulClickListener;
    private OnAdapterItemClickListener imageClickListener;

    public HotelCommentAdapter(Activity hostActivity)
    {
        // ArrayAdapter never inflates the -1 resource id, because getView is overridden and
        // inflates its own layout.
        super(hostActivity, -1);
        recycler = new ViewRecycler();
        usefulClickListener = new UsefulClickListener(this);
        imageClickListener =new ImageClickListener(this) ;
        activity = hostActivity;
        inflater = hostActivity.getLayoutInflater();
    }

    /**
     * Builds the score, one unit character, two tabs and then the rest. For score "4.5" the value
     * style covers [0,3) and the unit style covers [3,4). The plain score style covers [4,end),
     * including the tabs and the date and room text.
     */
    private SpannableStringBuilder buildHeaderSpan(String score, String rest)
    {
        SpannableStringBuilder header = new SpannableStringBuilder();
        header.append(score).append("\u5206").append("\t\t").append(rest);
        // SPAN_INCLUSIVE_INCLUSIVE: text typed at either end of a span extends it.
        int spanFlags = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
        header.setSpan(new TextAppearanceSpan(activity, R.style.HotelCommentScoreValue), 0, score.length(), spanFlags);
        header.setSpan(new TextAppearanceSpan(activity, R.style.HotelCommentScoreUnit), score.length(), 1 + score.length(), spanFlags);
        header.setSpan(new TextAppearanceSpan(activity, R.style.HotelCommentScore), 1 + score.length(), header.length(), spanFlags);
        return header;
    }

    /**
     * Returns text unchanged when keyword is empty or text does not contain it in the same case.
     * Otherwise every case-insensitive occurrence gets its own span. For "Clean room, clean bath"
     * and "clean" the spans cover [0,5) and [12,17). Each search resumes at the end of the
     * previous match, so matches never overlap.
     */
    private CharSequence highlightKeyword(String text, String keyword, int styleRes)
    {
        CharSequence result = text;
        if(!TextUtils.isEmpty(keyword))
        {
            boolean containsKeyword = text.contains(keyword);
            result = text;
            if(containsKeyword)
            {
                result = new SpannableString(text);
                String lowerText = text.toLowerCase();
                String lowerKeyword = keyword.toLowerCase();
                int j = 0;
                do
                {
                    int k = lowerText.indexOf(lowerKeyword, j);
                    if(k >= 0)
                    {
                        j = lowerKeyword.length() + k;
                        ((SpannableString)result).setSpan(new TextAppearanceSpan(activity, styleRes), k, j, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else
                    {
                        return result;
                    }
                } while(true);
            }
        }
        return result;
    }

    /**
     * Each call opens a new dialog over images, starting at position.
     */
    void showImageDialog(List<HotelCommentImageViewModel> images, int position)
    {
        (new CommentImageDialog(activity, images, position)).show();
    }

    /**
     * The refresh is needed because the WiseHotel check in getView depends on this bean.
     */
    public HotelCommentAdapter setCacheBean(HotelCommentListCacheBean bean)
    {
        cacheBean = bean;
        notifyDataSetChanged();
        return this;
    }

    /**
     * The refresh makes visible rows rerun highlighting with the new keyword.
     */
    public HotelCommentAdapter setSearchKeyword(String keyword)
    {
        searchKeyword = keyword;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Replaces all items; clear and add each notify the adapter's observers themselves.
     */
    public HotelCommentAdapter setComments(List<HotelCommentViewModel> comments)
    {
        clear();
        // ArrayAdapter.addAll is only available from API 11
        if(Build.VERSION.SDK_INT >= 11)
        {
           addAll(comments);
        } else
        if(comments != null)
        {
            for(HotelCommentViewModel comment : comments)
                add(comment);
        }
        return this;
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        CommentViewHolder holder;
        // Only a new row creates its own ImageGridAdapter and attaches it once. Recycled rows
        // reuse the holder and that adapter, which setImages rebinds below.
        if(view == null)
        {
            holder = new CommentViewHolder();
            view = inflater.inflate(R.layout.record_inland_hotel_comment, parent, false);
            holder.titleView = (TextView)view.findViewById(R.id.hotel_comment_text_title);
            holder.usefulLayout = (FrameLayout)view.findViewById(R.id.hotel_comment_frame_useful);
            holder.contentView = (TextView)view.findViewById(R.id.comment_content);
            holder.usefulCountView = (TextView)view.findViewById(R.id.tvUseful);
            holder.sourceView = (TextView)view.findViewById(R.id.comment_source);
            holder.statusView = (TextView)view.findViewById(R.id.comment_status);
            holder.imageContainer = (ViewGroup)view.findViewById(R.id.comment_images_container);
            holder.imageGrid = (ImageGridLayout)view.findViewById(R.id.comment_images);
            holder.imageGrid.setRecycleBin(recycler);
            holder.imageAdapter = new ImageGridAdapter(activity);
            holder.imageGrid.setAdapter(holder.imageAdapter);
            view.setTag(holder);
        } else
        {
            holder = (CommentViewHolder)view.getTag();
        }
        HotelCommentViewModel comment = getItem(position);
        HotelCommentViewModel.CommentType commentType = comment.commentType;		
        // Rows are recycled across both types, so each branch sets the visibility of every view
        // the other branch may hide. Any other type leaves the row as it was recycled.
        switch (commentType) {
		case NormalComment:
	        view.setBackgroundResource(R.color.global_gray);
            holder.contentView.setVisibility(View.VISIBLE);
            holder.imageGrid.setVisibility(View.VISIBLE);
            holder.imageContainer.setVisibility(View.VISIBLE);			
            // The header text after the score is the formatted create date, two spaces, then the
            // room name.
            String headerRest = (new StringBuilder()).append(DateUtil.formatDate(comment.createDate, 7)).append("  ").append(comment.roomName).toString();
            holder.titleView.setText(buildHeaderSpan(comment.custPoint, headerRest));
            holder.contentView.setText(highlightKeyword(comment.content, searchKeyword, R.style.HotelCommentBlueFont));
            StringBuilder source = new StringBuilder();
            String nickName = comment.nickName;
            // The source line is a fixed prefix with the nickname, then the status remark in
            // parentheses. Either part is left out when empty, so the line can be blank.
            if(!TextUtils.isEmpty(nickName))
                source.append("\u6765\u81ea").append(nickName);
            if(!TextUtils.isEmpty(comment.statusRemark))
                source.append(" (").append(comment.statusRemark).append(")");
            holder.sourceView.setText(source);
            if(StringUtil.emptyOrNull(comment.displayCommentOrderType))
            {
                holder.statusView.setVisibility(View.GONE);
            } else
            {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText(comment.displayCommentOrderType);
            }
            // The useful button shows when there is no cache bean or when its data type is
            // anything other than WiseHotel.
            if(cacheBean == null || cacheBean.hotelDataType != HotelOrderDetailCacheBean.HotelDataType.WiseHotel)
            {
                holder.usefulLayout.setVisibility(View.VISIBLE);
            } else
            {
                holder.usefulLayout.setVisibility(View.GONE);
            }
            Resources resources = activity.getResources();
            // If the comment is not yet marked useful, the button is enabled and tagged with the
            // comment, which UsefulClickListener reads back. If it is already useful, the button
            // is disabled with grey text and a transparent background.
            if(!comment.isUseful)
            {
                holder.usefulLayout.setEnabled(true);
                holder.usefulCountView.setTextColor(resources.getColor(R.color.app_gray));
                holder.usefulCountView.setBackgroundResource(R.drawable.detail_comment_btn_bg);
                holder.usefulLayout.setTag(comment);
                holder.usefulLayout.setOnClickListener(usefulClickListener);
            } else
            {
                holder.usefulLayout.setEnabled(false);
                holder.usefulCountView.setTextColor(resources.getColor(R.color.global_gray));
                holder.usefulCountView.setBackgroundResource(R.drawable.bg_transparent);
            }
            String usefulText;
            // Counts above 9999 are capped in the label: 12000 shows "9999+" while 9999 shows
            // "9999".
            if(comment.usefulCount > 9999)
                usefulText = "9999+";
            else
                usefulText = (new StringBuilder()).append("").append(comment.usefulCount).toString();
            holder.usefulCountView.setText((new StringBuilder()).append("\u6709\u7528 ").append(usefulText).toString());
            // The default cell is 75x75 dip and is kept when there are several images.
            int processedWidth = DensityUtil.dipToPixel(75F);
            int processedHeight = DensityUtil.dipToPixel(75F);
            holder.imageGrid.setColumnCount(3);
            int imageCount = comment.imageInfosList.size();
            // Several images use 3 columns, except exactly 4, which uses 2 to form a 2x2 block.
            // One image uses a single column at the thumbnail's own pixel size, falling back to
            // 150x110 dip when either dimension is 0. With no images the grid is hidden.
            if(imageCount > 1)
            {
                if(imageCount == 4)
                    holder.imageGrid.setColumnCount(2);
                holder.imageGrid.setVisibility(View.VISIBLE);
            } else
            if(imageCount == 1)
            {
                holder.imageGrid.setVisibility(View.VISIBLE);
                HotelCommentImageViewModel image = comment.imageInfosList.get(0);
                processedWidth = image.smallImage.width;
                processedHeight = image.smallImage.height;
                if(processedWidth * processedHeight == 0)
                {
                    processedWidth = DensityUtil.dipToPixel(150F);
                    processedHeight = DensityUtil.dipToPixel(110F);
                }
                holder.imageGrid.setColumnCount(1);
            } else
            {
                holder.imageGrid.setVisibility(View.GONE);
            }
            holder.imageGrid.setItemSize(processedWidth, processedHeight);
            // The list reference is stored as-is and is later handed to the image dialog on a tap.
            holder.imageAdapter.setImages(comment.imageInfosList);
            holder.imageGrid.setOnItemClickListener(imageClickListener);
			break;
		case SplitBar:
	        // Split bar rows get a transparent background and all comment-only views hidden. The
	        // source text is cleared and comment.content becomes the bar label.
	        view.setBackgroundColor(Color.TRANSPARENT);
            holder.usefulLayout.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.GONE);
            holder.imageGrid.setVisibility(View.GONE);
            holder.imageContainer.setVisibility(View.GONE);
            holder.sourceView.setText("");
            holder.statusView.setVisibility(View.GONE);
            holder.titleView.setText(comment.content);
			break;
		default:
			break;
		}
        return view;
    }
}
