/*
 * Shows a person's identity-document types as a list in a fragment, and lets the user pick one;
 * the pick goes back into the shared PersonModel and a callback is notified. onCreate reads the
 * arguments and builds a sorted list through PersonUtil, then drops the types that cannot be used.
 * onCreateView inflates the layout, sets the limit banner and calls refreshCardList, which builds
 * one row per remaining type. A click on a selectable row stores a clone of its item in
 * personModel.idCardChildModel, calls the listener and dismisses the fragment. onDestroyView hides
 * the soft keyboard for the editable rows first.
 */
package ctrip.base.logical.component.commonview.person;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.sender.widget.PersonUtil;

import java.util.ArrayList;

public class PersonIDCardListView extends CtripBaseFragmentV2 {

    protected CtripTitleView titleView;
    /**
     * 是否处于编辑状态
     */
    protected boolean isEditMode = false;
    /**
     * 业务类型
     */
    protected int businessType;
    protected boolean isAdd;

    /**
     * Card types that cannot be chosen here. After onCreate runs with arguments this is never
     * null, and it is used both to strip types from resortList and to grey out rows.
     */
    protected ArrayList<IDCardChildModel> cantIdCardList;
    //排序后的列表
    protected ArrayList<IDCardChildModel> resortList;
    /**
     * Set through setListener. When it is null, a click still updates personModel but the fragment
     * does not dismiss itself.
     */
    PersonEventCallback listener;
    /**
     * Comes from the arguments. Its idCardChildModel marks the current selection in view mode and
     * receives the copy of the tapped item.
     */
    PersonModel personModel;

    private boolean isTibet;

    /**
     * onCreate reads the keys "businessType", "isAdd", "PersonModel", "cantIdCardList" and
     * "key_is_tibet" from this bundle. It dereferences PersonModel without a null check, so the
     * bundle must carry one.
     */
    public static PersonIDCardListView newInstance(Bundle bundle) {
        PersonIDCardListView fragment = new PersonIDCardListView();
        fragment.setArguments(bundle);
        return fragment;
    }

    private LayoutInflater layoutInflater;
    private View rootView;
    private LinearLayout cardListLayout;
    private TextView limitAlertView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        PageCode="widget_person_license";
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            // The fallback -1 matches no value tested later, so without a business type the limit
            // banner stays hidden.
            businessType = getArguments().getInt("businessType", -1);
            isAdd = getArguments().getBoolean("isAdd");
            personModel = (PersonModel) getArguments().getSerializable("PersonModel");
            cantIdCardList = (ArrayList<IDCardChildModel>) getArguments().getSerializable("cantIdCardList");

            // A missing list is replaced by an empty one, so the loops and size checks below need
            // no null test.
            if (cantIdCardList==null) {
                cantIdCardList=new ArrayList<IDCardChildModel>();
            }
            //西藏标志位 true为西藏
            isTibet = getArguments().getBoolean("key_is_tibet");

            //获取排序后的证件列表
            resortList = PersonUtil.getInstance().getResortList(personModel.iDCardOperateItemList, businessType, cantIdCardList);


            // Matches are gathered first and removed after both loops, because removing from
            // resortList while iterating it would throw ConcurrentModificationException. Example:
            // unusable types {2,7} and sorted types {1,2,7,10} put the entries for 2 and 7 into
            // temp, leaving {1,10}. The break takes only the first sorted entry of each unusable
            // type, and because temp holds the very objects from resortList, removeAll finds them.
            ArrayList<IDCardChildModel> temp = new ArrayList<>();
            //把不可用的证件类型移出排序列表
            for (IDCardChildModel cantId : cantIdCardList) {
                for (IDCardChildModel idCard : resortList) {
                    if (idCard.iDCardType == cantId.iDCardType) {
                        temp.add(idCard);
                        break;
                    }
                }
            }
            resortList.removeAll(temp);

        }
    }

    /**
     * The banner can only show when businessType is 153. The Tibet flag takes precedence with a
     * fixed tip. Otherwise the banner appears only when some types remain and some were excluded,
     * and it lists the remaining names; in every other case it is hidden.
     */
    private void updateLimitAlert() {
        StringBuilder sb;
        if(businessType==153) {
            if (isTibet) {//西藏
                limitAlertView.setVisibility(View.VISIBLE);
                limitAlertView.setText(CtripBaseApplication.getInstance().getString(R.string.flight_cardlist_tibet_tips));
            } else if (resortList != null && resortList.size() > 0 && cantIdCardList.size() > 0) {
                limitAlertView.setVisibility(View.VISIBLE);

                sb = new StringBuilder();

                // Joins the remaining names with commas and no trailing comma. Names A, B, C give
                // "A,B,C", and a single name gives just "A" because i < size - 1 is never true.
                for (int i = 0; i < resortList.size(); i++) {
                    sb.append(resortList.get(i).idCardName);
                    if (resortList.size() > 1) {
                        if (i < resortList.size() - 1) {
                            sb.append(",");
                        }
                    }
                }

                // The joined names are the format argument of the alert string resource.
                limitAlertView.setText(CtripBaseApplication.getInstance().getString(R.string.flight_cardlist_limit_alert,sb.toString()));
            } else {
                limitAlertView.setVisibility(View.GONE);
            }
        }else{
            limitAlertView.setVisibility(View.GONE);
        }
    }

    /**
     * The title, the list container and limitAlertView must be looked up before updateLimitAlert
     * and refreshCardList run, because both dereference these fields without checks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        rootView = layoutInflater.inflate(R.layout.base_person_idcard_list_layout, null);

        titleView = (CtripTitleView) rootView.findViewById(R.id.idcard_list_title);
        titleView.setTitleText(R.string.user_id_card_type_title_new);
        titleView.setTitleButtonVisible(false);
        titleView.setOnTitleClickListener(titleClickListener);

        cardListLayout = (LinearLayout) rootView.findViewById(R.id.id_card_list);

        limitAlertView = (TextView) rootView.findViewById(R.id.limit_alert);

        updateLimitAlert();

        refreshCardList();

        return rootView;
    }

    /**
     * 刷新证件列表
     */
    public void refreshCardList() {

        // resortList stays null when the fragment was created without arguments; nothing is drawn
        // then.
        if (null == resortList) {
            return;
        }
        if (resortList.size() > 0) {
            // 标签宽度 130dp
            int Xdip = 130;
            Resources r = getResources();
            // Converts the 130dp label width to pixels for the current density. At density 2.0
            // this gives 260px, and the cast truncates any fraction.
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    (float) Xdip, r.getDisplayMetrics());
            int n = (int) px;

            cardListLayout.setVisibility(View.VISIBLE);
            // Existing rows are cleared, so calling refreshCardList again, for example after
            // isEditMode changes, rebuilds the list instead of appending to it.
            cardListLayout.removeAllViews();

            int size = resortList.size();
            for (int i = 0; i < size; i++) {
                IDCardChildModel item = resortList.get(i);
                RelativeLayout view = (RelativeLayout) layoutInflater.inflate(R.layout.base_id_card_item_layout, null);
                View coverLayout = view.findViewById(R.id.cover_layout);
                ImageView selectImageView = (ImageView) view.findViewById(R.id.button_card_list_select);
                CtripInfoBar infoBarItem = (CtripInfoBar) view.findViewById(R.id.id_card_info_layout);
                CtripEditableInfoBar editable_barItem = (CtripEditableInfoBar) view.findViewById(R.id.id_card_edit_layout);
                // In view mode the tick appears only on the row whose type equals personModel's
                // current card type. Focus is cleared before the edit bar is hidden. In edit mode
                // the tick and the read-only bar are removed from layout.
                if (!isEditMode) {
                    if (item.iDCardType == this.personModel.idCardChildModel.iDCardType) {
                        selectImageView.setVisibility(View.VISIBLE);
                    } else {
                        selectImageView.setVisibility(View.INVISIBLE);
                    }
                    editable_barItem.clearFocus();
                    editable_barItem.setVisibility(View.GONE);
                    infoBarItem.setVisibility(View.VISIBLE);
                } else {
                    selectImageView.setVisibility(View.GONE);
                    infoBarItem.setVisibility(View.GONE);
                    editable_barItem.setVisibility(View.VISIBLE);
                }
                editable_barItem.setTitleText(DatabaseAccess.getIdCardTypeById(item.iDCardType + "").toString());
                infoBarItem.setLabelTextRequired(DatabaseAccess.getIdCardTypeById(item.iDCardType + "").toString(), false);
                // Items with operateType 2 show an empty number in both bars. The click handler
                // turns the same value into 4.
                if (item.operateType == 2) {
                    editable_barItem.setEditorText("");
                    infoBarItem.getmValueText().setText("");
                } else {
                    editable_barItem.setEditorText(item.iDCardNo);
                    infoBarItem.getmValueText().setText(item.iDCardNo);
                }


                editable_barItem.getmEditText().setGravity(Gravity.RIGHT);
                editable_barItem.getmEditText().setSingleLine(true);
                editable_barItem.setLabelWidth(n); // 在代码里动态修改labelWidth的值
                infoBarItem.getmValueText().setEllipsize(TruncateAt.END);
                infoBarItem.getmValueText().setGravity(Gravity.RIGHT);
                infoBarItem.getmValueText().setSingleLine(true);

                infoBarItem.setLabelWidth(n);
                // Rows that PersonUtil reports as in cantIdCardList get the hint background and no
                // tag or click listener, so tapping them does nothing. Other rows carry their item
                // as the tag that itemClickListener reads back.
                int typeIndex = PersonUtil.getInstance().isInIDcardList(cantIdCardList, item);
                if (typeIndex >= 0) {
                    view.setBackgroundResource(R.color.ui_edit_hint);
                } else {
                    selectImageView.setTag(item);
                    selectImageView.setOnClickListener(itemClickListener);
                    editable_barItem.setTag(item);
                    coverLayout.setTag(item);
                    coverLayout.setOnClickListener(itemClickListener);
                }


                cardListLayout.addView(view);
                // A 1px divider goes between rows but not after the last one, so n rows add n-1
                // dividers to cardListLayout.
                if (i != size - 1) {
                    View divider = new View(getActivity());
                    LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
                    divider.setLayoutParams(param);
                    divider.setBackgroundColor(getResources().getColor(R.color.ui_bg_divider));
                    cardListLayout.addView(divider);
                }


            }


        } else {
            // An empty list clears old rows and hides the container, so no blank block remains.
            cardListLayout.removeAllViews();
            cardListLayout.setVisibility(View.GONE);
        }
    }

    public void setListener(PersonEventCallback listener) {
        this.listener = listener;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            CtripActionLogUtil.logCode("c_item");

            IDCardChildModel item = (IDCardChildModel) v.getTag();
            switch (item.iDCardType) {
                case 1:
                    if (businessType != 149 && businessType != 150 && businessType == 153) {
                    }
                    break;
                case 2:
                    if (businessType != 149 && businessType != 150 && businessType == 153) {
                    }
                    break;
                case 4:
                    if (businessType == 149) {
                    }
                    break;
                case 7:
                    if (businessType != 149 && businessType != 150 && businessType == 153) {
                    }
                    break;
                case 8:
                    if (businessType != 149 && businessType != 150 && businessType == 153) {
                    }
                    break;
                case 10:
                    if (businessType != 149 && businessType == 153) {
                    }
                    break;
                case 22:
                    if (businessType != 149 && businessType == 153) {
                    }
                    break;
                case 25:
                    if (businessType != 149 && businessType == 153) {
                    }
                    break;
                case 27:
                    if (businessType != 149 && businessType == 153) {
                    }
                    break;
                case 99:
                    if (businessType != 149 && businessType == 153) {
                    }
                    break;
                default:
                    break;
            }

            // The tapped list entry itself is changed here. An entry with operateType 0 and an
            // empty number is switched to editing, with flag 2 and operateType 1, and 2 becomes 4.
            // Because the entry is changed in place, the new values also stay in resortList.
            if (item.operateType == 0) {
                if (item.iDCardNo.equals("")) {
                    item.flag = 2;//编辑卡号
                    item.operateType = 1;//编辑
                }
            } else if (item.operateType == 2) {
                //选中update
                item.operateType = 4;
            }

            // Stores a copy from clone rather than the list entry, so personModel and the row no
            // longer share the same object.
            personModel.idCardChildModel = item.clone();

            // Dismissal is tied to the listener: without one, the choice is recorded but the list
            // stays on screen.
            if (null != listener) {
                listener.onPersonEvent();
                dismissSelf();
            }
        }
    };
    private CtripTitleClickListener titleClickListener = new CtripTitleClickListener() {
        @Override
        public void onLogoClick(View sender) {
            switch (businessType) {
                default:
                    return;
            }
        }
    };


    /**
     * Walks the children of cardListLayout. Dividers are plain Views and fail the instanceof test,
     * so only inflated rows are searched for their edit bar, whose window token is used to hide
     * the keyboard before focus is cleared. getActivity must not be null here.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        int count = cardListLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = cardListLayout.getChildAt(i);
            if (view instanceof RelativeLayout) {
                CtripEditableInfoBar bar = (CtripEditableInfoBar) ((RelativeLayout) view).findViewById(R.id.id_card_edit_layout);
                if (bar != null) {
                    imm.hideSoftInputFromWindow(bar.getmEditText().getWindowToken(), 0); // 隐藏键盘
                    bar.getmEditText().clearFocus();
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, while the row views and their window tokens still
        // exist.
        hideKeyboard();
        super.onDestroyView();
    }
}
