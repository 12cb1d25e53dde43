/*
 * Shows a selectable list of check-in persons where, besides ticking existing entries, the user
 * can type a name into an inline field and tap to add it. onCreate reads the limit and a flag from
 * the arguments, and onCreateView changes the base layout to show the input row and hide the
 * click-to-add row. Adding and toggling both ask the target fragment's PersonVerifier, looked up
 * by this fragment's tag, before anything changes; without one nothing is added or selected.
 * Accepted input goes to the server through savePerson, and sendCallback then puts the saved
 * person into personList and selectedPersons, capped at maxPersonCount.
 */
package ctrip.base.logical.component.commonview.person;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ServerCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.controller.CtripFragmentExchangeController;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.DataVeryResult;
import ctrip.sender.widget.PersonSender;

/**
 * Description：海外酒店入住人列表
 */
public class PersonListForHotelGlobal extends PersonListBaseFragment implements View.OnClickListener {
    
    // =============
    // public api
    // =============
    
    public static PersonListForHotelGlobal newInstance(Bundle args) {
        // Arguments are attached before the fragment is added, so onCreate can read limitNum and
        // isSpecia from them.
        PersonListForHotelGlobal fragment = new PersonListForHotelGlobal();
        fragment.setArguments(args);
        return fragment;
    }
    
    // =============
    // life cycle
    // =============
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, maxPersonCount, mode and personType keep their prior values and
            // isSpecial stays false; with arguments, the limit defaults to 9 when limitNum is
            // absent.
            maxPersonCount = getArguments().getInt("limitNum", 9);
            isSpecial = getArguments().getBoolean("isSpecia", false);
            mode = 3;
            personType = 151;
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the shared list layout, and the steps below only change the
        // visibility, text and padding of views it already holds.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        TextView firstTextView = (TextView) rootView.findViewById(R.id.hotel_global_text_layout);
        if (firstTextView != null) {
            firstTextView.setVisibility(View.VISIBLE);
            String firstPassengerCount = getString(R.string.hotel_room_people);
            String secondPassengerCount = getString(R.string.hotel_room_people_second);
            // Shows the limit between two resource strings: with limitNum 4 the text is the first
            // string, then 4, then the second string.
            firstTextView.setText(firstPassengerCount + maxPersonCount + secondPassengerCount);
        }
        rootView.findViewById(R.id.person_list_line).setVisibility(View.GONE);
        RelativeLayout inputToAddLayout = (RelativeLayout) rootView.findViewById(R.id.input_to_add_person_layout);//设置输入添加显示
        inputToAddLayout.setVisibility(View.VISIBLE);
        addClickView = (RelativeLayout)inputToAddLayout.findViewById(R.id.input_to_add_click);
        inputEditText = (CtripEditText) inputToAddLayout.findViewById(R.id.input_to_add_person_edit_text);
        inputEditText.getmEditText().setHint("姓名 ：xing/ming或last/first");
        addClickView.setOnClickListener(this);
        titleView.setTitleText(getResources().getString(R.string.hotel_order_selectcheckin));
        clickToAddLayout.setVisibility(View.GONE);
        // Converts 10dp to pixels for the current screen density, so a density factor of 3 gives
        // 30 px; the bottom padding stays 0.
        int interval = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        inputToAddLayout.setPadding(interval, interval, interval, 0);
        // 列表按下或滑动时收起键盘
        personListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:// 按下
                case MotionEvent.ACTION_MOVE: {// 移动
                    KeyboardHelper.hideKeyboard(inputEditText.getmEditText());
                    break;
                }
                default:
                    break;
                }
                
                // Returning false leaves the event unconsumed, so the list still scrolls and
                // receives item taps after the keyboard is hidden.
                return false;
            }
        });
        return rootView;
    }
    
    @Override
    public void onDestroyView() {
        // Hides the keyboard while the edit text is still attached, before the base class tears
        // down the views.
        KeyboardHelper.hideKeyboard(inputEditText.getmEditText());
        super.onDestroyView();
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    
    // =============
    // override
    // =============
    
    @Override
    public void onClick(View v) {
        // Drops a tap that follows the previous one too quickly, so a double tap cannot send two
        // add requests.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (v == addClickView) {
            KeyboardHelper.hideKeyboard(inputEditText.getmEditText());// 点击的时候键盘收起
            PersonVerifier callBack = null;
            //===判断回调
            if (getTargetFragment() != null && getTargetFragment() instanceof CtripBaseFragmentV2) {
                callBack = ((CtripBaseFragmentV2) getTargetFragment()).getPersonCallBackByTag(getTag());
            }
            //====
            if (callBack != null) {
                PersonModel inputStringToPerson = new PersonModel();
                inputStringToPerson.gender = 2;//性别首次添加不填写
                inputStringToPerson.nameEN = inputEditText.getEditorText().toString().trim();// 去除字符串首尾的空格
                DataVeryResult veryResult = null;
                veryResult= callBack.verifyPerson(getTag(), inputStringToPerson);
                // Unlike togglePerson, this saves a result that only asks for execution as well as
                // one that fully passes.
                if (veryResult.isVarifyPass() || veryResult.isShouldExcute()) {//如果能通过或者应该进入编辑页面
                    savePerson(inputStringToPerson);
                    if (!StringUtil.isEmpty(veryResult.getNameInLaw())) {
                        inputStringToPerson.nameFinal = veryResult.getNameInLaw();
                    }
                } else {
                    // getErrorInfo returns a string resource id, and it is turned into text here.
                    showErrorDialog(getResources().getString(veryResult.getErrorInfo()));
                }
            }
        }
    }
    
    // =============
    // inner method
    // =============
    
    private RelativeLayout addClickView;
    /**
     * Package-visible, and read by the touch listener and onDestroyView to hide the keyboard.
     */
    CtripEditText inputEditText;
    private boolean isSpecial;
    /**
     * Holds the model last passed to savePerson; sendCallback reads it when the response arrives,
     * so it must be set before the request goes out.
     */
    PersonModel currentPerson;
    private ServerCallback sendCallback = new ServerCallback() {
        
        @Override
        public void onSuccess(String requestCode, ResponseModel responseModel, boolean isCacheData) {
            // The input is cleared only after the server accepts the person, so after a failure
            // the typed name stays in place.
            inputEditText.setEditorText("");
            boolean isSelect = false;
            // Matches on inforID, and an already selected entry with the same id is replaced by a
            // fresh clone.
            for (int i = 0; i < selectedPersons.size(); i++) {
                if (selectedPersons.get(i).inforID == currentPerson.inforID) {
                    selectedPersons.set(i, currentPerson.clone());
                    isSelect = true;
                    break;
                }
            }
            // Each list gets its own clone, so neither personList nor selectedPersons shares an
            // instance with currentPerson.
            personList.add(0, currentPerson.clone());
            // 限制的长度验证
            if (!isSelect && selectedPersons.size() < maxPersonCount) {
                // 选择界面添加上限是多少
                selectedPersons.add(currentPerson.clone());
            } else {
                // With maxPersonCount 9 and nine persons already selected, the saved person is
                // still inserted at the top of personList but is not ticked.
                String errorString = getResources().getString(R.string.hotel_too_many_person, maxPersonCount); // 界面提示：您已经出行人达到了上限
                showErrorDialog(errorString);
            }
            refreshList(false);
        }
        
        @Override
        public void onFail(String requestCode, ResponseModel responseModel, boolean isCacheData) {
            
            // Error code 90001 gets a two-button EXCUTE dialog built from resource strings, and
            // every other code shows the server's error text in a single-button dialog. Both
            // dialogs are built with backable and spaceable turned off.
            if(responseModel.getErrorCode() != 90001){
                CtripDialogExchangeModel model = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "Title").setBackable(false).setSpaceable(false)
                        .setDialogContext(responseModel.getErrorInfo()).creat();
                showDialogFragment(model);
            }else{
                CtripDialogExchangeModel model = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "Title").setBackable(false).setSpaceable(false)
                        .setDialogContext(CtripBaseApplication.getInstance().getResources().getString(R.string.commom_error_net_unconnect))
                        .setDialogTitle(CtripBaseApplication.getInstance().getResources().getString(R.string.commom_error_net_unconnect_title))
                        .setPostiveText("拨打电话")
                        .setNegativeText("知道了")
                        .creat();
                showDialogFragment(model);
            }

        }
    };
    
    /**
     * Sets currentPerson first, then sends the model through PersonSender behind a loading cover
     * that cannot be cancelled; the result comes back through sendCallback.
     */
    private void savePerson(PersonModel inputStringToPerson) {
        currentPerson = inputStringToPerson;
        SenderResultModel resultMode = PersonSender.getInstance().sendAddPerson(inputStringToPerson);
        BussinessSendModelBuilder builder = new BussinessSendModelBuilder(resultMode);
        builder.setShowLoading(true).setSubtitle("保存中…").setCancelable(false).setShowCover(true);
        builder.setCallback(sendCallback);
        BusinessDialogHelper.send(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }
    
    /**
     * Handles a tap on a list entry. An unselected entry is added only when it is below the limit
     * and the verifier accepts it, a selected entry is removed, and the list is redrawn in every
     * case.
     */
    @Override
    protected void togglePerson(PersonModel model) {
        // 操作check状态
        int position = indexOfSelected(model);
        if (position == -1) {
            if (selectedPersons.size() < maxPersonCount) {
                PersonVerifier callBack = null;
                //===判断回调
                if (getTargetFragment() != null && getTargetFragment() instanceof CtripBaseFragmentV2) {
                    callBack = ((CtripBaseFragmentV2) getTargetFragment()).getPersonCallBackByTag(getTag());
                }
                //====
                if (callBack != null) {
                    DataVeryResult veryResult = callBack.verifyPerson(getTag(), model);
                    // Only a full pass selects the person. A result that asks for execution opens
                    // the execute dialog named by getTagName instead, and any other result shows
                    // the error text.
                    if (veryResult.isVarifyPass()) {
                        if (!StringUtil.isEmpty(veryResult.getNameInLaw()))
                            model.nameFinal = veryResult.getNameInLaw();
                        selectedPersons.add(model);// 设置选中状态
                    } else if (veryResult.isShouldExcute()) {
                        showExecuteDialog(CtripBaseApplication.getInstance().getResources().getString(veryResult.getErrorInfo()), getTagName());
                    } else {
                        showErrorDialog(getResources().getString(veryResult.getErrorInfo()));
                    }
                }
            } else {
                // With maxPersonCount 9 and nine persons selected, a tenth tap ends here and the
                // verifier is never called.
                String errorString = getResources().getString(R.string.hotel_too_many_person, maxPersonCount); // 界面提示：您已经出行人达到了上限
                showErrorDialog(errorString);
            }
        } else {
            selectedPersons.remove(position);// 取消check状态
        }
        refreshList(false);
    }
    
    /**
     * Opens PersonEditViewForHotelGlobal with the model, the add flag, isSpecial and personType,
     * and makes this fragment its target.
     */
    @Override
    protected void editPerson(PersonModel inputStringToPerson, boolean isAdd) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PersonModel", inputStringToPerson);
        bundle.putBoolean("isAdd", isAdd);//是否是添加页面
        bundle.putBoolean("isSpecia", isSpecial);
        bundle.putInt("BusinessType", personType);
        PersonEditViewForHotelGlobal fragment = PersonEditViewForHotelGlobal.newInstance(bundle);
        fragment.setTargetFragment(this, 0);
        // Adds the edit page into the container whose id is this fragment's id, tagged with the
        // edit page's own tag name.
        CtripFragmentExchangeController.addFragmentWithTag(getFragmentManager(), fragment, getActivity().findViewById(getId()).getId(), fragment.getTagName());
    }
}
