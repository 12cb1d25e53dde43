/*
 * Fills the rows of the voice FAQ list shown by VoiceFaqDialog. The row data comes from
 * dialog.buildFaqList(): one map per business type, read by fixed string keys. Each row inflates a
 * layout holding a CtripInfoBar with a label, a value and an icon, plus three detail TextViews
 * kept in a FaqViewHolder. Expanding and collapsing a row is left to dialog.bindItemClick, which
 * getView calls for every row it binds. The dialog holds the expand state, so the adapter keeps no
 * row state of its own.
 */
package ctrip.android.view.voice.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.foundation.util.DensityUtil;

class FaqAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Owning dialog. It supplies the row data through buildFaqList and the click handling through
     * bindItemClick.
     */
    final VoiceFaqDialog dialog;

    public FaqAdapter(VoiceFaqDialog dialog,Context context){
        super();
        this.dialog = dialog;
        inflater  = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // buildFaqList builds a new list on every call, so the count is the number of
        // VoiceBusinessTypeEnum constants. It costs one full rebuild per call.
        return dialog.buildFaqList().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row id is just its position in the list.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup){
        FaqViewHolder holder = null;

        // A null view means there is nothing to recycle, so the row is inflated and its child
        // views are looked up once. A recycled view reuses the holder stored in its tag.
        if(view == null){
            view = inflater.inflate(R.layout.voice_faq_business_layout,null);
            holder = new FaqViewHolder(dialog);

            holder.infoBar =(CtripInfoBar) view.findViewById(R.id.voice_faq_businessBar);

            // Arrow type 1 goes with the collapsed state, as in bindItemClick, which switches to 2
            // on expand.
            holder.infoBar.setArrowType(1);
            holder.infoBar.setValueSingleLine(true);
            holder.infoBar.setLabelValueWeights(1.0f, 1.0f);
            holder.infoBar.setValueGravity(android.view.Gravity.CENTER_VERTICAL |
                    android.view.Gravity.LEFT);
           // The label column is set to 109 dip, converted to pixels by DensityUtil. The display
           // metrics come from the application's current activity, not from the context passed to
           // the constructor.
           holder.infoBar.setLabelWidth(DensityUtil.dipToPixel(CtripBaseApplication.getInstance().getCurrentActivity().getResources().getDisplayMetrics(), 109.0f));

            holder.textLayout = (LinearLayout)view.findViewById(R.id.voice_faq_text_layout);

            holder.child1Text = (TextView)view.findViewById(R.id.voice_faq1_text);
            holder.child2Text = (TextView)view.findViewById(R.id.voice_faq2_text);
            holder.child3Text = (TextView)view.findViewById(R.id.voice_faq3_text);

            // Storing the holder in the tag lets later getView calls on this recycled view skip
            // the findViewById lookups.
            view.setTag(holder);
        }
        else
            holder = (FaqViewHolder)view.getTag();

        // The keys must match buildFaqList exactly, including the spelling "ItemLebel". A missing
        // key makes get return null, and toString then throws.
        holder.infoBar.setLabelText(dialog.buildFaqList().get(position).get("ItemLebel").toString());
        holder.infoBar.setValueText(dialog.buildFaqList().get(position).get("ItemValue").toString());

        holder.child1Text.setText( dialog.buildFaqList().get(position).get("child1Value").toString());
        holder.child2Text.setText(dialog.buildFaqList().get(position).get("child2Value").toString());
        holder.child3Text.setText(dialog.buildFaqList().get(position).get("child3Value").toString());

        // The businessType string picks the icon. If no branch matches, setIconDrawable is not
        // called, so a recycled row keeps the icon of whatever row it last showed.
        if("Flight".equals( dialog.buildFaqList().get(position).get("businessType").toString())){
            holder.infoBar.setIconDrawable(CtripBaseApplication.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.ico_voice_help_flight));

        }
        else if("Hotel".equals( dialog.buildFaqList().get(position).get("businessType").toString())){
            holder.infoBar.setIconDrawable(CtripBaseApplication.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.ico_voice_help_hotel));

        }
        else if("Train".equals( dialog.buildFaqList().get(position).get("businessType").toString())){
            holder.infoBar.setIconDrawable(CtripBaseApplication.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.ico_voice_help_train));

        }
        else if("TravelAround".equals( dialog.buildFaqList().get(position).get("businessType").toString())){
            holder.infoBar.setIconDrawable(CtripBaseApplication.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.ico_voice_help_neartour));

        }
        else if("TravelFree".equals( dialog.buildFaqList().get(position).get("businessType").toString())){
            holder.infoBar.setIconDrawable(CtripBaseApplication.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.ico_voice_help_visit));

        }
        else if("TravelGroup".equals( dialog.buildFaqList().get(position).get("businessType").toString())){
            holder.infoBar.setIconDrawable(CtripBaseApplication.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.ico_voice_help_people));

        }
        else if("Ticket".equals( dialog.buildFaqList().get(position).get("businessType").toString())){
            holder.infoBar.setIconDrawable(CtripBaseApplication.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.ico_voice_help_tickets));

        }
        else if("Destination".equals( dialog.buildFaqList().get(position).get("businessType").toString())){
            holder.infoBar.setIconDrawable(CtripBaseApplication.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.ico_voice_help_destination));

        }
        else if("MyCtrip".equals( dialog.buildFaqList().get(position).get("businessType").toString())){
            holder.infoBar.setIconDrawable(CtripBaseApplication.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.ico_voice_help_order));

        }
        else if("Local".equals( dialog.buildFaqList().get(position).get("businessType").toString())){
            holder.infoBar.setIconDrawable(CtripBaseApplication.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.ico_voice_help_local));

        }
        else if("Groupon".equals( dialog.buildFaqList().get(position).get("businessType").toString())){
            holder.infoBar.setIconDrawable(CtripBaseApplication.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.ico_voice_help_groupon));

        }


        // Binding runs on every getView call, not only at inflation. A recycled view can now stand
        // for a different position, and the listener must capture the current holder and position.
        dialog.bindItemClick(holder.infoBar,holder, position);



        return view;
    }
}
