/*
 * Shows a dialog listing example voice queries for each business type, with one row that can
 * expand at a time. buildFaqList turns the enum and a label string array into maps that FaqAdapter
 * binds. FaqAdapter calls bindItemClick for each row it binds. The click listener uses the fields
 * expanded, selectedPosition and selectedHolder to track the open row. onCreate must run first,
 * because the listener scrolls listView, which is only assigned there.
 */
package ctrip.android.view.voice.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.voice.VoiceBusinessTypeEnum;
import ctrip.base.logical.component.CtripBaseApplication;

import java.util.ArrayList;
import java.util.HashMap;

public class VoiceFaqDialog extends AlertDialog{
    /**
     * True while some row's detail text is visible.
     */
    public boolean expanded = false;
    /**
     * -1 until the first row click.
     */
    int selectedPosition = -1;

    /**
     * Holder of the last clicked row, used to collapse it when a different row is clicked.
     */
    FaqViewHolder selectedHolder;

    private Context context;
    private String[] labels;
    private ImageView closeButton;
    private LinearLayout textLayout;
    /**
     * Package-private so the click listener can scroll it.
     */
    ListView listView;

    public VoiceFaqDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * A new listener replaces the old one each time the adapter binds a row. It captures that
     * row's holder and position.
     */
    final void bindItemClick(View v, final FaqViewHolder holder, final int position){
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先取消上次展开的的textLayout

                if(expanded){
                    // Clicking the open row again collapses it.
                    if(position == selectedPosition ){
                        holder.infoBar.setArrowType(1);
                        holder.textLayout.setVisibility(View.GONE);
                        expanded = false;
                    }
                    else{
                        // Clicking another row collapses the one stored in selectedHolder, then
                        // expands the clicked row. The null check covers a stored holder that was
                        // never set.
                        if(selectedHolder != null){
                            selectedHolder.infoBar.setArrowType(1);
                            selectedHolder.textLayout.setVisibility(View.GONE);
                            expanded = false;
                        }
                        holder.infoBar.setArrowType(2);
                        holder.textLayout.setVisibility(View.VISIBLE);
                        expanded = true;
                    }
                }
                else
                {
                    holder.infoBar.setArrowType(2);
                    holder.textLayout.setVisibility(View.VISIBLE);
                    expanded = true;
                }

                // These are recorded even on collapse. A later click on the same row then takes
                // the not-expanded branch and reopens it.
                selectedPosition = position;
                selectedHolder = holder;

                // Only rows at index 5 or above call setSelection, passing listView.getBottom().
                if(position >4){
                    listView.setSelection(listView.getBottom());
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_faq_diaglog_layout);


        closeButton = (ImageView)this.findViewById(R.id.faq_title_xx);

        textLayout = (LinearLayout)this.findViewById(R.id.voice_faq_text_layout);
        listView = (ListView)this.findViewById(R.id.voice_faq_list);
        // The adapter is built with the current activity as its context, not the dialog's own
        // context field.
        FaqAdapter adapter = new FaqAdapter(this, CtripBaseApplication.getInstance().getCurrentActivity());

        listView.setAdapter(adapter);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The close button dismisses through the static field
                // CallAndVoiceEntryFragment.dialog.
                CallAndVoiceEntryFragment.dialog.dismiss();
            }
        });

    }


    /**
     * Builds a new list on every call, with one map per VoiceBusinessTypeEnum constant in
     * declaration order. Each map has the keys businessType, ItemLebel, ItemValue and child1Value
     * to child3Value. FaqAdapter calls this many times per row, so it must stay free of side
     * effects other than refreshing labels.
     */
    final ArrayList<HashMap<String,Object>> buildFaqList(){
        ArrayList<HashMap<String,Object>> list = new ArrayList<HashMap<String,Object>>();

        // Labels are read again on every call. Indexes 0 to 10 are used, so the array needs at
        // least 11 entries or an ArrayIndexOutOfBoundsException follows.
        labels =CtripBaseApplication.getInstance().getCurrentActivity().getResources().getStringArray(R.array.voice_faq_lebel);
        for(VoiceBusinessTypeEnum vbte : VoiceBusinessTypeEnum.values()){
            HashMap<String,Object> faqItem = new HashMap<String,Object>();
            switch (vbte){
                case Flight:
                    faqItem.put("businessType","Flight");
                    faqItem.put("ItemLebel", labels[0]);
                    faqItem.put("ItemValue", "如:上海到北京的航班");
                    faqItem.put("child1Value", "明天到三亚的航班");
                    faqItem.put("child2Value", "下周三晚上雅加达飞广州");
                    faqItem.put("child3Value", "上海到东京的来回机票");
                    break;
                case Hotel:
                    faqItem.put("businessType","Hotel");
                    faqItem.put("ItemLebel", labels[1]);
                    faqItem.put("ItemValue", "如:我附近的汉庭酒店");
                    faqItem.put("child1Value", "明晚入住天安门附近的酒店");
                    faqItem.put("child2Value", "离虹桥机场最近的酒店");
                    faqItem.put("child3Value", "上海的酒店");
                    break;
                case Train:
                    faqItem.put("businessType","Train");
                    faqItem.put("ItemLebel", labels[2]);
                    faqItem.put("ItemValue", "如:上海到北京的火车");
                    faqItem.put("child1Value", "10月1号成都到北京的高铁");
                    faqItem.put("child2Value", "下周三晚上到洛阳的软卧");
                    faqItem.put("child3Value", "上海虹桥出发到北京南的列车");
                    break;
                case TravelAround:
                    faqItem.put("businessType","TravelAround");
                    faqItem.put("ItemLebel", labels[3]);
                    faqItem.put("ItemValue", "如:上海周边游");
                    faqItem.put("child1Value", "周末可以去周边哪里玩");
                    faqItem.put("child2Value", "附近有没有短途游");
                    faqItem.put("child3Value", "苏州一日游");
                    break;
                case TravelFree:
                    faqItem.put("businessType","TravelFree");
                    faqItem.put("ItemLebel", labels[4]);
                    faqItem.put("ItemValue", "如:上海去北京的自由行");
                    faqItem.put("child1Value", "去云南自由行");
                    faqItem.put("child2Value", "成都的自由行套餐");
                    faqItem.put("child3Value", "去北京的自助游");
                    break;
                case TravelGroup:
                    faqItem.put("businessType","TravelGroup");
                    faqItem.put("ItemLebel", labels[5]);
                    faqItem.put("ItemValue", "如:上海去三亚的跟团游");
                    faqItem.put("child1Value", "德国跟团游");
                    faqItem.put("child2Value", "去迪拜度假");
                    faqItem.put("child3Value", "上海去北京团队五日游");
                    break;
                case Ticket:
                    faqItem.put("businessType","Ticket");
                    faqItem.put("ItemLebel", labels[6]);
                    faqItem.put("ItemValue", "如:三亚的门票");
                    faqItem.put("child1Value", "上海东方明珠观光券");
                    faqItem.put("child2Value", "西安钟楼景区票价");
                    faqItem.put("child3Value", "香港迪士尼乐园套票");
                    break;
                case Destination:
                    faqItem.put("businessType","Destination");
                    faqItem.put("ItemLebel", labels[7]);
                    faqItem.put("ItemValue", "如:上海美食");
                    faqItem.put("child1Value", "什么时候去马尔代夫合适");
                    faqItem.put("child2Value", "上海旅游攻略");
                    faqItem.put("child3Value", "上海购物");

                    break;
                case MyCtrip:
                    faqItem.put("businessType","MyCtrip");
                    faqItem.put("ItemLebel", labels[8]);
                    faqItem.put("ItemValue", "如:未出行订单");
                    faqItem.put("child1Value", "待支付订单");
                    faqItem.put("child2Value", "我的酒店订单");
                    faqItem.put("child3Value", "待点评订单");
                    break;
                case Local:
                    faqItem.put("businessType","Local");
                    faqItem.put("ItemLebel", labels[9]);
                    faqItem.put("ItemValue", "如:身边美食");
                    faqItem.put("child1Value", "附近有什么好玩的");
                    faqItem.put("child2Value", "附近购物商场");
                    faqItem.put("child3Value", "附近娱乐休闲");
                    break;
                case Groupon:
                    faqItem.put("businessType","Groupon");
                    faqItem.put("ItemLebel", labels[10]);
                    faqItem.put("ItemValue", "如:团购酒店");
                    faqItem.put("child1Value", "广州团购");
                    faqItem.put("child2Value", "上海人民广场团购酒店");
                    faqItem.put("child3Value", "如家团购");
                      break;
                // A constant with no case still adds an empty map. getView would then throw on the
                // first toString of a missing key.
                default:
                    break;
            }
            list.add(faqItem);
        }

        return list;
    }


}
