package ctrip.android.view.hotel.inland.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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

/**
 * Renders comment rows and split bars, reusing row views through CommentViewHolder.
 */
public class HotelCommentAdapter extends ArrayAdapter<HotelCommentViewModel>
{

    static final String TAG = HotelCommentAdapter.class.getSimpleName();
    private String searchKeyword;
    HotelCommentListCacheBean cacheBean;
    private LayoutInflater inflater;
    Activity activity;
    private ViewRecycler recycler;
    private View.OnClickListener usefulClickListener;
    private OnAdapterItemClickListener imageClickListener;

    public HotelCommentAdapter(Activity activity1)
    {
        // The -1 layout id is never inflated by ArrayAdapter because getView is overridden.
        super(activity1, -1);
        recycler = new ViewRecycler();
        usefulClickListener = new UsefulClickListener(this);
        imageClickListener =new ImageClickListener(this) ;
        activity = activity1;
        inflater = activity1.getLayoutInflater();
    }

    /**
     * Builds "score unit<TAB><TAB>rest" and styles the score, the one-character unit and the
     * remainder separately; a null score would fail on length().
     */
    private SpannableStringBuilder buildHeaderSpan(String s, String s1)
    {
        SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder();
        spannablestringbuilder.append(s).append("\u5206").append("\t\t").append(s1);
        // 18 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, so text typed at a span's end extends it.
        int i = 18 | 0;
        spannablestringbuilder.setSpan(new TextAppearanceSpan(activity, R.style.HotelCommentScoreValue), 0, s.length(), i);
        // The unit span covers exactly the single character appended after the score.
        spannablestringbuilder.setSpan(new TextAppearanceSpan(activity, R.style.HotelCommentScoreUnit), s.length(), 1 + s.length(), i);
        // This span starts at the tab separator and runs to the end.
        spannablestringbuilder.setSpan(new TextAppearanceSpan(activity, R.style.HotelCommentScore), 1 + s.length(), spannablestringbuilder.length(), i);
        return spannablestringbuilder;
    }

    /**
     * Returns the text with every occurrence of the keyword styled; an empty keyword returns the
     * text unchanged.
     */
    private CharSequence highlightKeyword(String s, String s1, int i)
    {
        CharSequence charsequence = s;
        if(!TextUtils.isEmpty(s1))
        {
            // The presence test is case-sensitive while the search below is not, so a keyword
            // differing only in case is never highlighted.
            boolean flag = s.contains(s1);
            charsequence = s;
            if(flag)
            {
                charsequence = new SpannableString(s);
                String s2 = s.toLowerCase();
                String s3 = s1.toLowerCase();
                int j = 0;
                do
                {
                    int k = s2.indexOf(s3, j);
                    if(k >= 0)
                    {
                        // Searching resumes after the match, so matches never overlap: "aa" in
                        // "aaaa" styles two spans.
                        j = s3.length() + k;
                        ((SpannableString)charsequence).setSpan(new TextAppearanceSpan(activity, i), k, j, 33);
                    } else
                    {
                        return charsequence;
                    }
                } while(true);
            }
        }
        return charsequence;
    }

    void showImageDialog(List<HotelCommentImageViewModel> list, int i)
    {
        (new CommentImageDialog(activity, list, i)).show();
    }

    /**
     * Setters return this for chaining and redraw rows, since the cache bean and keyword affect
     * rendering.
     */
    public HotelCommentAdapter setCacheBean(HotelCommentListCacheBean hotelcommentlistcachebean)
    {
        cacheBean = hotelcommentlistcachebean;
        notifyDataSetChanged();
        return this;
    }

    public HotelCommentAdapter setSearchKeyword(String s)
    {
        searchKeyword = s;
        notifyDataSetChanged();
        return this;
    }

    public HotelCommentAdapter setComments(List<HotelCommentViewModel> list)
    {
        // Clearing happens before adding, so a null list leaves the adapter empty on older
        // platforms.
        clear();
        // ArrayAdapter.addAll is only available from API 11
        if(Build.VERSION.SDK_INT >= 11)
        {
           addAll(list);
        } else
        if(list != null)
        {
            for(HotelCommentViewModel hotelcommentviewmodel : list)
                add(hotelcommentviewmodel);
        }
        return this;
    }

    /**
     * Every field is rewritten for each row type, because recycled views carry state from whatever
     * row they showed before.
     */
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        CommentViewHolder commentviewholder;
        if(view == null)
        {
            commentviewholder = new CommentViewHolder();
            view = inflater.inflate(R.layout.record_inland_hotel_comment, viewgroup, false);
            commentviewholder.titleView = (TextView)view.findViewById(R.id.hotel_comment_text_title);
            commentviewholder.usefulLayout = (FrameLayout)view.findViewById(R.id.hotel_comment_frame_useful);
            commentviewholder.contentView = (TextView)view.findViewById(R.id.comment_content);
            commentviewholder.usefulCountView = (TextView)view.findViewById(R.id.tvUseful);
            commentviewholder.sourceView = (TextView)view.findViewById(R.id.comment_source);
            commentviewholder.statusView = (TextView)view.findViewById(R.id.comment_status);
            commentviewholder.imageContainer = (ViewGroup)view.findViewById(R.id.comment_images_container);
            commentviewholder.imageGrid = (ImageGridLayout)view.findViewById(R.id.comment_images);
            // All rows share one recycler, so grid cells can move between comments.
            commentviewholder.imageGrid.setRecycleBin(recycler);
            commentviewholder.imageAdapter = new ImageGridAdapter(activity);
            commentviewholder.imageGrid.setAdapter(commentviewholder.imageAdapter);
            view.setTag(commentviewholder);
        } else
        {
            commentviewholder = (CommentViewHolder)view.getTag();
        }
        HotelCommentViewModel hotelcommentviewmodel = getItem(i);
        HotelCommentViewModel.CommentType commenttype = hotelcommentviewmodel.commentType;		
        switch (commenttype) {
		case NormalComment:
	        view.setBackgroundResource(R.color.global_gray);
            commentviewholder.contentView.setVisibility(View.VISIBLE);
            commentviewholder.imageGrid.setVisibility(View.VISIBLE);
            commentviewholder.imageContainer.setVisibility(View.VISIBLE);			
            String s = (new StringBuilder()).append(DateUtil.formatDate(hotelcommentviewmodel.createDate, 7)).append("  ").append(hotelcommentviewmodel.roomName).toString();
            commentviewholder.titleView.setText(buildHeaderSpan(hotelcommentviewmodel.custPoint, s));
            commentviewholder.contentView.setText(highlightKeyword(hotelcommentviewmodel.content, searchKeyword, R.style.HotelCommentBlueFont));
            StringBuilder stringbuilder = new StringBuilder();
            String s1 = hotelcommentviewmodel.nickName;
            if(!TextUtils.isEmpty(s1))
                stringbuilder.append("\u6765\u81ea").append(s1);
            if(!TextUtils.isEmpty(hotelcommentviewmodel.statusRemark))
                stringbuilder.append(" (").append(hotelcommentviewmodel.statusRemark).append(")");
            commentviewholder.sourceView.setText(stringbuilder);
            if(StringUtil.emptyOrNull(hotelcommentviewmodel.displayCommentOrderType))
            {
                commentviewholder.statusView.setVisibility(View.GONE);
            } else
            {
                commentviewholder.statusView.setVisibility(View.VISIBLE);
                commentviewholder.statusView.setText(hotelcommentviewmodel.displayCommentOrderType);
            }
            // The useful button is hidden only for WiseHotel data; with no cache bean it stays
            // visible.
            if(cacheBean == null || cacheBean.hotelDataType != HotelOrderDetailCacheBean.HotelDataType.WiseHotel)
            {
                commentviewholder.usefulLayout.setVisibility(View.VISIBLE);
            } else
            {
                commentviewholder.usefulLayout.setVisibility(View.GONE);
            }
            Resources resources = activity.getResources();
            if(!hotelcommentviewmodel.isUseful)
            {
                commentviewholder.usefulLayout.setEnabled(true);
                commentviewholder.usefulCountView.setTextColor(resources.getColor(R.color.app_gray));
                commentviewholder.usefulCountView.setBackgroundResource(R.drawable.detail_comment_btn_bg);
                // The tag is set only when the comment is not yet marked useful, which is what
                // UsefulClickListener reads.
                commentviewholder.usefulLayout.setTag(hotelcommentviewmodel);
                commentviewholder.usefulLayout.setOnClickListener(usefulClickListener);
            } else
            {
                commentviewholder.usefulLayout.setEnabled(false);
                commentviewholder.usefulCountView.setTextColor(resources.getColor(R.color.global_gray));
                commentviewholder.usefulCountView.setBackgroundResource(R.drawable.bg_transparent);
            }
            String s2;
            // Same 9999+ cap as after a tap.
            if(hotelcommentviewmodel.usefulCount > 9999)
                s2 = "9999+";
            else
                s2 = (new StringBuilder()).append("").append(hotelcommentviewmodel.usefulCount).toString();
            commentviewholder.usefulCountView.setText((new StringBuilder()).append("\u6709\u7528 ").append(s2).toString());
            // Default grid cell is 75dp square for multi-image comments.
            int processedWidth = DensityUtil.dipToPixel(75F);
            int processedHeight = DensityUtil.dipToPixel(75F);
            commentviewholder.imageGrid.setColumnCount(3);
            int k = hotelcommentviewmodel.imageInfosList.size();
            if(k > 1)
            {
                // Four images are laid out two per row, forming a 2x2 square instead of 3 plus 1.
                if(k == 4)
                    commentviewholder.imageGrid.setColumnCount(2);
                commentviewholder.imageGrid.setVisibility(View.VISIBLE);
            } else
            if(k == 1)
            {
                commentviewholder.imageGrid.setVisibility(View.VISIBLE);
                HotelCommentImageViewModel hotelcommentimageviewmodel = hotelcommentviewmodel.imageInfosList.get(0);
                processedWidth = hotelcommentimageviewmodel.smallImage.width;
                processedHeight = hotelcommentimageviewmodel.smallImage.height;
                // A missing width or height (either zero) falls back to a 150x110dp cell.
                if(processedWidth * processedHeight == 0)
                {
                    processedWidth = DensityUtil.dipToPixel(150F);
                    processedHeight = DensityUtil.dipToPixel(110F);
                }
                commentviewholder.imageGrid.setColumnCount(1);
            } else
            {
                commentviewholder.imageGrid.setVisibility(View.GONE);
            }
            commentviewholder.imageGrid.setItemSize(processedWidth, processedHeight);
            commentviewholder.imageAdapter.setImages(hotelcommentviewmodel.imageInfosList);
            commentviewholder.imageGrid.setOnItemClickListener(imageClickListener);
			break;
		// A split bar shows only its title text, with content, images and useful button hidden.
		case SplitBar:
	        view.setBackgroundColor(Color.TRANSPARENT);
            commentviewholder.usefulLayout.setVisibility(View.GONE);
            commentviewholder.contentView.setVisibility(View.GONE);
            commentviewholder.imageGrid.setVisibility(View.GONE);
            commentviewholder.imageContainer.setVisibility(View.GONE);
            commentviewholder.sourceView.setText("");
            commentviewholder.statusView.setVisibility(View.GONE);
            commentviewholder.titleView.setText(hotelcommentviewmodel.content);
			break;
		default:
			break;
		}
        return view;
    }
}
