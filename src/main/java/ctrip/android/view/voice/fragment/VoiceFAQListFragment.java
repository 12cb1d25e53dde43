/*
 * Shows a floating panel listing sample voice queries for each business type. The panel scales up
 * when its view is created and removes itself once a scale-down animation finishes after a tap on
 * the title image. buildFaqData turns each VoiceBusinessTypeEnum value into a map of label, sample
 * query and three example texts; VoiceFAQAdapter reads those maps and calls bindItemClick for each
 * row. The fields expanded, selectedPosition and selectedHolder, shared across all row listeners,
 * keep at most one row's example texts visible at a time. homeStyle only selects which pair of
 * animation resources is used.
 */
package ctrip.android.view.voice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.voice.VoiceBusinessTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;

public class VoiceFAQListFragment extends CtripServiceFragment {

    /**
     * True while some row's example text layout is visible.
     */
    public boolean expanded = false;
    private LinearLayout supernatantLayout;
    private ImageView titleImage;
    private LinearLayout textLayout;
    ListView listView;
    /**
     * Stays -1 until a row is first clicked, then holds the index of the last clicked row, whether
     * it was expanded or collapsed.
     */
    int selectedPosition = -1;
    /**
     * Holder of the last clicked row; holders belong to recycled views, so this points at a view
     * rather than at a fixed list position.
     */
    FAQItemHolder selectedHolder;

    /**
     * Selects the home-screen variants of the open and close animations.
     */
    private boolean homeStyle = false;

    public VoiceFAQListFragment(boolean isHome) {
        this.homeStyle = isHome;
    }

    /**
     * Defaults to the non-home animation style.
     */
    public VoiceFAQListFragment() {
        this(false);
    }

    /**
     * Reloaded by every buildFaqData call; indices 0 to 10 are read, so the string array needs at
     * least eleven entries.
     */
    private String[] labels;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.voice_faq_layout, null);

        supernatantLayout = (LinearLayout) convertView.findViewById(R.id.voice_faq_supernatant_layout);

        // A clickable root consumes taps that land outside the list and title, so they do not pass
        // through to views behind the panel.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 屏蔽事件
            }
        });
        titleImage = (ImageView) convertView.findViewById(R.id.faq_title_xx);
        textLayout = (LinearLayout) convertView.findViewById(R.id.voice_faq_text_layout);
        listView = (ListView) convertView.findViewById(R.id.voice_faq_list);
        VoiceFAQAdapter adapter = new VoiceFAQAdapter(this, getActivity());
        listView.setAdapter(adapter);

        // Tapping the title image starts the closing sequence, which ends with the fragment
        // removing itself.
        titleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSmallScaleAnimation();
            }
        });

        Animation scaleAnim;
        if (!homeStyle) {
            scaleAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_voice_faq_big_scale);
        } else {
            scaleAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_home_voice_faq_big_scale);
        }
        // With fill-after off, the panel returns to its normal size and position once the opening
        // scale finishes.
        scaleAnim.setFillAfter(false);
        supernatantLayout.startAnimation(scaleAnim);

        return convertView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Returns a new list on every call, in enum declaration order rather than label index order;
     * for example Ticket is fourth and uses labels[6]. getResources needs the fragment to be
     * attached, so this must not run before attachment.
     */
    final ArrayList<HashMap<String, Object>> buildFaqData() {
        ArrayList<HashMap<String, Object>> infoList = new ArrayList<HashMap<String, Object>>();

        // Labels come from resources while the sample texts are fixed in code, so only the labels
        // follow the device's resources.
        labels = getResources().getStringArray(R.array.voice_faq_lebel);

        for (VoiceBusinessTypeEnum bType : VoiceBusinessTypeEnum.values()) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            switch (bType) {
                case Flight:
                    item.put("businessType", "Flight");
                    item.put("ItemLebel", labels[0]);
                    item.put("ItemValue", "如:上海到北京的航班");
                    item.put("child1Value", "明天到三亚的航班");
                    item.put("child2Value", "下周三晚上雅加达飞广州");
                    item.put("child3Value", "上海到东京的来回机票");
                    break;
                case Hotel:
                    item.put("businessType", "Hotel");
                    item.put("ItemLebel", labels[1]);
                    item.put("ItemValue", "如:我附近的汉庭酒店");
                    item.put("child1Value", "明晚入住天安门附近的酒店");
                    item.put("child2Value", "离虹桥机场最近的酒店");
                    item.put("child3Value", "上海的酒店");
                    break;
                case Train:
                    item.put("businessType", "Train");
                    item.put("ItemLebel", labels[2]);
                    item.put("ItemValue", "如:上海到北京的火车");
                    item.put("child1Value", "10月1号成都到北京的高铁");
                    item.put("child2Value", "下周三晚上到洛阳的软卧");
                    item.put("child3Value", "上海虹桥出发到北京南的列车");
                    break;
                case Ticket:
                    item.put("businessType", "Ticket");
                    item.put("ItemLebel", labels[6]);
                    item.put("ItemValue", "如:三亚的门票");
                    item.put("child1Value", "上海东方明珠观光券");
                    item.put("child2Value", "西安钟楼景区票价");
                    item.put("child3Value", "香港迪士尼乐园套票");
                    break;
                case Local:
                    item.put("businessType", "Local");
                    item.put("ItemLebel", labels[9]);
                    item.put("ItemValue", "如:身边美食");
                    item.put("child1Value", "附近有什么好玩的");
                    item.put("child2Value", "附近购物商场");
                    item.put("child3Value", "附近娱乐休闲");
                    break;
                case Groupon:
                    item.put("businessType", "Groupon");
                    item.put("ItemLebel", labels[10]);
                    item.put("ItemValue", "如:团购酒店");
                    item.put("child1Value", "广州团购");
                    item.put("child2Value", "上海人民广场团购酒店");
                    item.put("child3Value", "如家团购");
                    break;
                case Destination:
                    item.put("businessType", "Destination");
                    item.put("ItemLebel", labels[7]);
                    item.put("ItemValue", "如:上海美食");
                    item.put("child1Value", "什么时候去马尔代夫合适");
                    item.put("child2Value", "上海旅游攻略");
                    item.put("child3Value", "上海购物");
                    break;
                case MyCtrip:
                    item.put("businessType", "MyCtrip");
                    item.put("ItemLebel", labels[8]);
                    item.put("ItemValue", "如:未出行订单");
                    item.put("child1Value", "待支付订单");
                    item.put("child2Value", "我的酒店订单");
                    item.put("child3Value", "待点评订单");
                    break;
                case TravelGroup:
                    item.put("businessType", "TravelGroup");
                    item.put("ItemLebel", labels[5]);
                    item.put("ItemValue", "如:上海去三亚的跟团游");
                    item.put("child1Value", "德国跟团游");
                    item.put("child2Value", "去迪拜度假");
                    item.put("child3Value", "上海去北京团队五日游");
                    break;
                case TravelFree:
                    item.put("businessType", "TravelFree");
                    item.put("ItemLebel", labels[4]);
                    item.put("ItemValue", "如:上海去北京的自由行");
                    item.put("child1Value", "去云南自由行");
                    item.put("child2Value", "成都的自由行套餐");
                    item.put("child3Value", "去北京的自助游");
                    break;
                case TravelAround:
                    item.put("businessType", "TravelAround");
                    item.put("ItemLebel", labels[3]);
                    item.put("ItemValue", "如:上海周边游");
                    item.put("child1Value", "周末可以去周边哪里玩");
                    item.put("child2Value", "附近有没有短途游");
                    item.put("child3Value", "苏州一日游");
                    break;
                // An enum value with no case here still gets a map, but an empty one, and it is
                // added below.
                default:
                    break;
            }
            // One map is added per enum value, so the list size always equals the number of enum
            // values.
            infoList.add(item);
        }
        return infoList;
    }


    /**
     * 播放关闭时的缩放动画
     */
    public void playSmallScaleAnimation() {
        Animation scaleAnim = null;
        if (!homeStyle) {
            // Loads the non-home close animation, the counterpart of the opening animation chosen
            // in onCreateView.
            scaleAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_voice_faq_small_scale);
        } else {
            scaleAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_home_voice_faq_small_scale);
        }
        // Fill-after is off, so the panel is not held in its shrunken state; removal in
        // onAnimationEnd is what takes it off screen.
        scaleAnim.setFillAfter(false);
        supernatantLayout.startAnimation(scaleAnim);

        // Registering the listener right after startAnimation still catches the end, because the
        // animation only starts running when the next frame is drawn.
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fragment is looked up by the tag "VoiceFAQListFragment", so it must have
                // been added under that tag.
                FragmentUtil.removeFragment(getFragmentManager(), "VoiceFAQListFragment");
            }
        });
    }


    /**
     * Toggles the clicked row's example texts. Clicking the open row collapses it; clicking
     * another row while one is open collapses the old one first and expands the new one; clicking
     * with none open expands the clicked row. For example, with row 2 open, a click on row 5 hides
     * row 2's texts and shows row 5's, and a second click on row 5 hides them again.
     */
    final void bindItemClick(View view, final FAQItemHolder holder, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    if (position == selectedPosition) {
                        holder.infoBar.setArrowType(1);
                        holder.textLayout.setVisibility(View.GONE);
                        expanded = false;
                    } else {
                        // Guards the first click, when no holder has been recorded yet.
                        if (selectedHolder != null) {
                            selectedHolder.infoBar.setArrowType(1);
                            selectedHolder.textLayout.setVisibility(View.GONE);
                            expanded = false;
                        }
                        holder.infoBar.setArrowType(2);
                        holder.textLayout.setVisibility(View.VISIBLE);
                        expanded = true;
                    }
                } else {
                    // Nothing is open, so the clicked row is expanded whatever selectedPosition
                    // holds, including a row that was just collapsed.
                    holder.infoBar.setArrowType(2);
                    holder.textLayout.setVisibility(View.VISIBLE);
                    expanded = true;
                }
                // Recorded after either branch, so a row that was just collapsed still becomes the
                // selected one.
                selectedPosition = position;
                selectedHolder = holder;
                // Runs after both expanding and collapsing, for any row at index 5 or later.
                if (position > 4)
                    listView.setSelection(listView.getBottom());
            }
        });
    }
}
