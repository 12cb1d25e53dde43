/*
 * Supplies the FAQ list with one row per entry that the fragment's buildFaqData returns. Each row
 * is an info bar showing a business type's label, a sample query and a matching icon, plus three
 * example texts underneath. Rows are recycled through FAQItemHolder, which is stored as the view's
 * tag. On each bind the adapter hands the row back to the fragment's bindItemClick, so expand and
 * collapse state lives in the fragment rather than here.
 */
package ctrip.android.view.voice.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.foundation.util.DensityUtil;

class VoiceFAQAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    final VoiceFAQListFragment fragment;


    public VoiceFAQAdapter(VoiceFAQListFragment fragment, Context context) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // buildFaqData builds a fresh list on each call, one map per VoiceBusinessTypeEnum value,
        // so the count is the number of enum values.
        return fragment.buildFaqData().size();
    }

    @Override
    public Object getItem(int position) {
        // Row data is read straight from the fragment's list by position in getView, not through
        // this method.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FAQItemHolder holder = null;

        // Only a newly inflated row gets its views looked up and its info bar configured; a
        // recycled row reuses the holder saved in its tag, so these one-time settings carry over.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.voice_faq_business_layout, null);
            holder = new FAQItemHolder(fragment);
            holder.infoBar = (CtripInfoBar) convertView.findViewById(R.id.voice_faq_businessBar);
            // Arrow type 1 goes with the collapsed row; bindItemClick switches it to 2 when the
            // example texts are shown and back to 1 when they are hidden.
            holder.infoBar.setArrowType(1);
            holder.infoBar.setValueSingleLine(true);
            holder.infoBar.setLayoutWeights(1.0f, 1.0f);
            holder.infoBar.setValueGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            // The label column is 109 dp wide, converted to pixels with the fragment's display
            // metrics.
            holder.infoBar.setLabelWidth(DensityUtil.dipToPixel(this.fragment.getResources().getDisplayMetrics(),
                    109.0f));
            holder.textLayout = (LinearLayout) convertView.findViewById(R.id.voice_faq_text_layout);
            holder.child1Text = (TextView) convertView.findViewById(R.id.voice_faq1_text);
            holder.child2Text = (TextView) convertView.findViewById(R.id.voice_faq2_text);
            holder.child3Text = (TextView) convertView.findViewById(R.id.voice_faq3_text);
            convertView.setTag(holder);
        } else {
            holder = (FAQItemHolder) convertView.getTag();
        }
        // The keys, including the spelling "ItemLebel", must match the ones buildFaqData puts into
        // each map. Every lookup here rebuilds the whole list.
        holder.infoBar.setLabelText(this.fragment.buildFaqData().get(position).get("ItemLebel").toString());
        holder.infoBar.setValueText(this.fragment.buildFaqData().get(position).get("ItemValue").toString());

        holder.child1Text.setText(this.fragment.buildFaqData().get(position).get("child1Value").toString());
        holder.child2Text.setText(this.fragment.buildFaqData().get(position).get("child2Value").toString());
        holder.child3Text.setText(this.fragment.buildFaqData().get(position).get("child3Value").toString());

        // The icon is chosen by comparing the businessType string. Each of the eleven types that
        // buildFaqData produces has a branch. If none matched, a recycled row would keep the icon
        // from its earlier binding.
        if ("Flight".equals(this.fragment.buildFaqData().get(position).get("businessType").toString())) {
            holder.infoBar.setIconDrawable(this.fragment.getResources().getDrawable(R.drawable.ico_voice_help_flight));
        } else if ("Hotel".equals(this.fragment.buildFaqData().get(position).get("businessType").toString())) {
            holder.infoBar.setIconDrawable(this.fragment.getResources().getDrawable(R.drawable.ico_voice_help_hotel));
        } else if ("Train".equals(this.fragment.buildFaqData().get(position).get("businessType").toString())) {
            holder.infoBar.setIconDrawable(this.fragment.getResources().getDrawable(R.drawable.ico_voice_help_train));
        } else if ("TravelAround".equals(this.fragment.buildFaqData().get(position).get("businessType").toString())) {
            holder.infoBar.setIconDrawable(this.fragment.getResources().getDrawable(R.drawable.ico_voice_help_neartour));
        } else if ("TravelFree".equals(this.fragment.buildFaqData().get(position).get("businessType").toString())) {
            holder.infoBar.setIconDrawable(this.fragment.getResources().getDrawable(R.drawable.ico_voice_help_visit));
        } else if ("TravelGroup".equals(this.fragment.buildFaqData().get(position).get("businessType").toString())) {
            holder.infoBar.setIconDrawable(this.fragment.getResources().getDrawable(R.drawable.ico_voice_help_people));
        } else if ("Ticket".equals(this.fragment.buildFaqData().get(position).get("businessType").toString())) {
            holder.infoBar.setIconDrawable(this.fragment.getResources().getDrawable(R.drawable.ico_voice_help_tickets));
        } else if ("Destination".equals(this.fragment.buildFaqData().get(position).get("businessType").toString())) {
            holder.infoBar.setIconDrawable(this.fragment.getResources().getDrawable(R.drawable.ico_voice_help_destination));
        } else if ("MyCtrip".equals(this.fragment.buildFaqData().get(position).get("businessType").toString())) {
            holder.infoBar.setIconDrawable(this.fragment.getResources().getDrawable(R.drawable.ico_voice_help_order));
        } else if ("Local".equals(this.fragment.buildFaqData().get(position).get("businessType").toString())) {
            holder.infoBar.setIconDrawable(this.fragment.getResources().getDrawable(R.drawable.ico_voice_help_local));
        } else if ("Groupon".equals(this.fragment.buildFaqData().get(position).get("businessType").toString())) {
            holder.infoBar.setIconDrawable(this.fragment.getResources().getDrawable(R.drawable.ico_voice_help_groupon));
        }
        // The listener is set again on every bind so it captures the holder and position the row
        // shows now, not those from before it was recycled.
        this.fragment.bindItemClick(holder.infoBar, holder, position);
        return convertView;
    }

}
