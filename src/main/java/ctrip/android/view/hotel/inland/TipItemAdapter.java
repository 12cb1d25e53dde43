/*
 * An ItemFactory for rows of CharSequence tips with a selection icon. getItemView creates or
 * recycles a row and keeps its views in a TipViewHolder stored as the row's tag. It then records
 * in the static TipActivity.highlightSelected whether the row's position is selected. bindItemView
 * reads that flag, so it has to follow getItemView for the same row. It then colors the selected
 * text with a span and applies the gravity and large-text settings from TipActivity.
 */
package ctrip.android.view.hotel.inland;

import ctrip.android.view.R;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.hotel.inland.list2.ItemFactory;
import ctrip.base.logical.component.CtripBaseApplication;

public class TipItemAdapter implements ItemFactory<CharSequence> {
    @Override
    public int getViewType(int viewType) {
        // Every item reports the same view type, whatever argument is passed, so all rows share
        // one recycle pool.
        return String.class.hashCode();
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        TipViewHolder questionHolder;
        if (convertView == null) {
            convertView = View.inflate(CtripBaseApplication.getInstance(), R.layout.item_topic_question_title, null);
            questionHolder = new TipViewHolder(this);
            questionHolder.icon = (ImageView) convertView.findViewById(R.id.topic_question_selected_icon);
            questionHolder.label = (TextView) convertView.findViewById(R.id.tripShoot_publish_question_title);
            convertView.setTag(questionHolder);
        } else {
            questionHolder = (TipViewHolder) convertView.getTag();
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so only the selected position shows the icon.
        questionHolder.icon.setVisibility(position == TipActivity.selectedPosition ? 0 : 8);
        if (position == TipActivity.selectedPosition) {
            TipActivity.highlightSelected = true;
        } else {
            TipActivity.highlightSelected = false;
            // Only unselected rows have their color reset. The selected row's color comes from the
            // span in bindItemView.
            questionHolder.label.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    @Override
    public void bindItemView(View view, CharSequence item) {
        TipViewHolder questionHolder = (TipViewHolder) view.getTag();
        // A view without a TipViewHolder tag is left unchanged.
        if (questionHolder != null) {
            if (TipActivity.highlightSelected) {
                SpannableStringBuilder builder = new SpannableStringBuilder(item);
                // Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE. The span covers the whole item
                // text.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#099fde")), 0, item.length(), 34);
                questionHolder.label.setText(builder);
            } else {
                questionHolder.label.setText(item);
            }
            questionHolder.label.setGravity(TipActivity.textGravity);
            // Size 15 is applied only while largeText is set. Otherwise the size is left as it is.
            if (TipActivity.largeText) {
                questionHolder.label.setTextSize(15.0f);
            }
        }
    }

    /**
     * Subtitles are not shown; this call leaves the view unchanged.
     */
    @Override
    public void bindItemViewWithSubtitle(View subVIew, CharSequence item, CharSequence subTitle) {
    }
}
