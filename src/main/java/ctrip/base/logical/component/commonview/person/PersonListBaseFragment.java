/*
 * Shows the user's saved travellers as a selectable list and keeps that list and the current
 * selection in step with a calling fragment. In onActivityCreated the fragment registers with
 * PersonDownloader and starts a download. GetPersonFinished then runs loadDataTask, which builds
 * personList from the session cache and posts adapter setup to the UI thread. The personCallBack
 * verifier receives select, edit and add events; it updates selectedPersons and personList and
 * forwards clones to the target fragment's verifier. submitSelection and syncSelection hand a
 * cloned selection back through checkDuplicate, and subclasses supply editPerson and may replace
 * the layout, adapter and check drawable.
 */
package ctrip.base.logical.component.commonview.person;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.util.ListUtil;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.DataVeryResult;
import ctrip.sender.widget.GetPersonListInterface;
import ctrip.sender.widget.PersonDownloader;
import ctrip.sender.widget.PersonUtil;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class PersonListBaseFragment extends CtripServiceFragment implements GetPersonListInterface {

    protected PersonListAdapter adapter;

    /**
     * Set from getActivity() in onCreateView and cast to Activity wherever work is posted to the
     * UI thread, so it must hold an Activity before any download result arrives.
     */
    protected Context activity;
    protected SessionCache sessionCache;
    protected int personType;
    protected int mode = 1;
    /**
     * Replaced in onCreate by a cloned copy of the "PersonList" argument; entries are matched
     * everywhere by inforID, and they are always placed at the head of personList.
     */
    public ArrayList<PersonModel> selectedPersons = new ArrayList<PersonModel>();
    /**
     * Filled from the "BlackPersonList" argument in onCreate; in the code shown it is only read
     * through indexOfBlack.
     */
    protected ArrayList<PersonModel> blackPersons = new ArrayList<PersonModel>();;
    protected boolean editable = true;

    /**
     * Set in onDetach; loadDataTask checks it so it does not post view work once the fragment has
     * left its activity.
     */
    protected boolean detached = false;
    /**
     * Cap on the number of selections that onPersonEdited and onPersonAdded will add.
     */
    protected int maxPersonCount = 9;
    // 无旅客提示框
    protected LinearLayout noPersonAlert;
    /**
     * Cleared when the fragment is hidden and checked when it is shown again. The edit and add
     * callbacks set it so that the next show reloads the list.
     */
    boolean shouldRefresh = true;

    protected View rootView;
    // 添加旅客的布局
    protected RelativeLayout clickToAddLayout;
    protected TextView clickToAddText;
    protected ListView personListView;
    protected LayoutInflater inflater;
    protected CtripTitleView titleView;
    protected View dividerLine;
    protected CtripLoadingLayout loadingLayout;

    /**
     * Display order after loadDataTask: selected persons, then the logged-in user if found, then
     * everyone else. Each load replaces the list reference.
     */
    public ArrayList<PersonModel> personList = new ArrayList<PersonModel>();// 全部旅客

    protected CtripTextView childTicketExplainView;

    /**
     * The footer-count check stops a second footer being added when loadDataTask runs again. The
     * footer is added before setAdapter in the same UI runnable and is passed as not selectable.
     */
    private void addChildTicketExplain() {
        if (this.personListView.getFooterViewsCount() < 1) {
            if (getActivity() != null) {
                View parentView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.train_passenger_list_bottom_child_explain_view, null);
                this.childTicketExplainView = (CtripTextView) parentView
                        .findViewById(R.id.train_order_child_ticket_explain);
                this.childTicketExplainView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CtripActionLogUtil.logCode("c_child_notice");
                        onChildNoticeClick();

                    }
                });
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
                        AbsListView.LayoutParams.WRAP_CONTENT);
                parentView.setLayoutParams(params);
                this.personListView.addFooterView(parentView, null, false);
            }
        }
    }

    /**
     * Hook for subclasses; the footer click logs first and then calls it. The default does
     * nothing.
     */
    protected void onChildNoticeClick() {
        // override childTicketExpain click;
    }

    // 获取旅客数据的线程
    public Runnable loadDataTask = new Runnable() {
        // Runs on the caller's thread: GetPersonFinished and onHiddenChanged both call run()
        // directly. Only the final view update is posted to the UI thread, and it needs
        // sessionCache and the views bound in onCreateView.
        public void run() {
            // 获取要加载的person列表

            if (sessionCache.getPersonList() != null) {
                personList = ListUtil.cloneList(sessionCache.getPersonList());
            } else {
                personList = new ArrayList<PersonModel>();
            }
            // Each person keeps its current ID card if it passes the single-card filter for
            // personType. Otherwise it gets the first card that passes idCardFilter, or an empty
            // IDCardChildModel when none does or when it has no cards.
            for (PersonModel personModel : personList) {
                boolean temp = PersonUtil.getInstance().idCardFilterForSingleCard(personModel.idCardChildModel,
                        personType);
                if (!temp && personModel.iDCardOperateItemList.size() > 0) {
                    ArrayList<IDCardChildModel> idCardList = PersonUtil.getInstance().idCardFilter(
                            personModel.iDCardOperateItemList, personType);
                    if (idCardList.size() > 0) {
                        personModel.idCardChildModel = idCardList.get(0);
                    } else {
                        personModel.idCardChildModel = new IDCardChildModel();
                    }
                } else if (!temp) {
                    personModel.idCardChildModel = new IDCardChildModel();
                }

            }
            // Removes from personList every person already selected, because the selected list is
            // prepended below; without this, selected people would appear twice. Breaking right
            // after remove keeps the for-each iterator from being used on a changed list.
            if (selectedPersons != null && selectedPersons.size() > 0) {
                // 已选择旅客去重
                for (PersonModel sPerson : selectedPersons) {
                    for (PersonModel person : personList) {
                        if (sPerson.inforID == person.inforID) {
                            person.clone();
                            personList.remove(person);
                            break;
                        }
                    }
                }
            }
            // 当前登录用户本人放到列表最前
            UserInfoViewModel userInfo = sessionCache.getUserInfoViewModel();
            // A missing user or an empty user name skips the search, so no row is moved to the
            // top.
            String userName = userInfo == null ? "" : userInfo.userName;
            PersonModel userPerson = null;
            if (!StringUtil.isEmpty(userName)) {
                for (PersonModel perTemp : personList) {
                    if (perTemp != null) {
                        // The match is case-insensitive against either the Chinese or the English
                        // name, and only the first match is moved.
                        if (userName.equalsIgnoreCase(perTemp.nameCN) || userName.equalsIgnoreCase(perTemp.nameEN)) {
                            userPerson = perTemp;
                            personList.remove(userPerson);
                            break;
                        }

                    }
                }
            }

            if (userPerson != null) {
                personList.add(0, userPerson);
            }

            // 已选择旅客放在列表最前
            personList.addAll(0, selectedPersons);

            // Skips the view update when the fragment is detached or the activity is finishing;
            // the data fields are still replaced.
            if (!detached && activity != null && !((Activity) activity).isFinishing()) {
                ((Activity) activity).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter = createAdapter();
                        // Only the train subclass gets the child-ticket footer.
                        if (PersonListBaseFragment.this instanceof PersonListForTrain) {
                            addChildTicketExplain();
                        }
                        personListView.setAdapter(adapter);
                        if (personList.size() == 0) {
                            noPersonAlert.setVisibility(View.VISIBLE);
                        } else {
                            noPersonAlert.setVisibility(View.GONE);
                        }
                        updateListVisibility();
                    }
                });
            }
        }
    };

    /**
     * Only the user-info subclass hides the ListView when it has no rows; other subclasses rely on
     * noPersonAlert alone.
     */
    private void updateListVisibility() {
        if (this instanceof PersonListForUserInfo) {
            if (this.personList.size() < 1) {
                this.personListView.setVisibility(View.GONE);
            } else {
                this.personListView.setVisibility(View.VISIBLE);
            }
        }
    }

    public PersonListBaseFragment() {
        super();
    }

    /**
     * On success, loadDataTask runs on the calling thread. In every case a UI runnable then
     * re-enables the add row that onActivityCreated disabled, hides the loading view, and shows
     * the error view on failure.
     */
    @Override
    public void GetPersonFinished(final boolean success, ResponseEntity entity) {
        if (success) {
            loadDataTask.run();
        }
        ((Activity) activity).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                clickToAddLayout.setEnabled(true);
                loadingLayout.hideLoading();
                if (!success) {
                    loadingLayout.showError();
                }
            }
        });
    }

    /**
     * The tag is ignored; one verifier serves every caller.
     */
    @Override
    public PersonVerifier getPersonCallBackByTag(String tag) {
        return personCallBack;
    }

    /**
     * Subclasses override this to inflate another layout, which must still contain every view id
     * that onCreateView looks up.
     */
    protected int getLayoutId() {
        return R.layout.base_person_list_layout;
    }

    /**
     * 旅客选择的callback
     * */
    public PersonVerifier personCallBack = new PersonVerifier() {

        @Override
        public void onToggle(String tag, boolean isChecked) {

        }

        // Removes the first entry with this inforID from both lists and invalidates the adapter.
        // It then passes the id on to the target fragment's verifier, found by this fragment's
        // tag.
        @Override
        public void onSelectIndex(String tag, int id) {
            for (PersonModel model : selectedPersons) {
                if (model.inforID == id) {
                    selectedPersons.remove(model);
                    break;
                }
            }
            for (PersonModel model : personList) {
                if (model.inforID == id) {
                    personList.remove(model);
                    break;
                }
            }
            refreshList(true);

            // 通知原始调用方
            if (getTargetFragment() != null && (getTargetFragment() instanceof CtripBaseFragmentV2)) {
                PersonVerifier origin = ((CtripBaseFragmentV2) getTargetFragment()).getPersonCallBackByTag(PersonListBaseFragment.this.getTag());
                if (origin != null) {
                    origin.onSelectIndex(tag, id);
                }
            }
        }

        // Asks the target fragment's verifier, found by the given tag rather than this fragment's
        // tag, and passes it a clone. With no target or no verifier it returns a newly constructed
        // DataVeryResult.
        @Override
        public DataVeryResult verifyPerson(String tag, PersonModel model) {
            // 通知原始调用方
            if (getTargetFragment() != null && (getTargetFragment() instanceof CtripBaseFragmentV2)) {
                PersonVerifier origin = ((CtripBaseFragmentV2) getTargetFragment()).getPersonCallBackByTag(tag);
                if (origin != null) {
                    return origin.verifyPerson(tag, model.clone());
                }
            }
            return new DataVeryResult();

        }

        // Replaces the edited model wherever its inforID occurs. It does not call refreshList; the
        // shouldRefresh flag set at the end makes the next show reload the list.
        @Override
        public void onPersonEdited(String tag, PersonModel model) {
            boolean foundInSelect = false;
            for (int i = 0; i < selectedPersons.size(); i++) {
                if (selectedPersons.get(i).inforID == model.inforID) {
                    // A model that is already selected is replaced in place, both here and in its
                    // row in personList.
                    selectedPersons.set(i, model);
                    foundInSelect = true;
                    break;
                }
            }
            boolean foundInAll = false;
            // 更新列表中的对应旅客
            for (int i = 0; i < personList.size(); i++) {
                if (personList.get(i).inforID == model.inforID) {
                    personList.set(i, model);
                    foundInAll = true;
                    // An edited person who was not selected is taken out here so it can be
                    // reinserted at the head below; the user-info subclass keeps rows in place.
                    if (!foundInSelect && !(PersonListBaseFragment.this instanceof PersonListForUserInfo)) {
                        personList.remove(i);
                    }
                    break;
                }
            }

            // 在列表中但没被选中时，加入已选并放到列表最前
            if (foundInAll && !foundInSelect && !(PersonListBaseFragment.this instanceof PersonListForUserInfo)) {

                if (selectedPersons.size() < maxPersonCount) {
                    selectedPersons.add(0, model);
                }
                personList.add(0, model);
            }

            // 通知原始调用方
            if (getTargetFragment() != null && (getTargetFragment() instanceof CtripBaseFragmentV2)) {
                PersonVerifier origin = ((CtripBaseFragmentV2) getTargetFragment()).getPersonCallBackByTag(PersonListBaseFragment.this.getTag());
                if (origin != null) {
                    origin.onPersonEdited(tag, model.clone());
                }
            }
            shouldRefresh = true;
        }

        // A model whose inforID is already selected is replaced in place. Otherwise, unless this
        // is the user-info subclass, the new person is selected at the head, subject to the rules
        // below.
        @Override
        public void onPersonAdded(String tag, PersonModel model) {
            boolean foundInSelect = false;
            for (int i = 0; i < selectedPersons.size(); i++) {
                if (selectedPersons.get(i).inforID == model.inforID) {
                    selectedPersons.set(i, model);
                    foundInSelect = true;
                    break;
                }
            }

            // 如果没有被选中，则加入已选的最前面
            if (!(PersonListBaseFragment.this instanceof PersonListForUserInfo) && !foundInSelect) {
                // The global-hotel subclass checks only the cap and shows an error dialog with the
                // cap when it is reached. Other subclasses also need verifyPerson, which goes to
                // the target fragment, to pass.
                if (PersonListBaseFragment.this instanceof PersonListForHotelGlobal) {
                    if (selectedPersons.size() < maxPersonCount) {
                        selectedPersons.add(0, model);
                    } else {
                        showErrorDialog(getResources().getString(R.string.hotel_too_many_person, maxPersonCount));
                    }
                } else if (verifyPerson(getTag(), model).isVarifyPass() && selectedPersons.size() < maxPersonCount) {
                    selectedPersons.add(0, model);
                }
            }

            // Any existing row with the same inforID is dropped before the model goes to the head,
            // so re-adding a known person moves it rather than duplicating it.
            for (int i = 0; i < personList.size(); i++) {
                if (personList.get(i).inforID == model.inforID) {
                    personList.remove(i);
                    break;
                }
            }
            // 添加完成加到最前面
            personList.add(0, model);
            refreshList(true);

            // 通知原始调用方
            if (getTargetFragment() != null && (getTargetFragment() instanceof CtripBaseFragmentV2)) {
                PersonVerifier origin = ((CtripBaseFragmentV2) getTargetFragment()).getPersonCallBackByTag(PersonListBaseFragment.this.getTag());
                if (origin != null) {
                    origin.onPersonAdded(tag, model.clone());
                }
            }
            shouldRefresh = true;
        }
    };

    /**
     * * 视图醒过来以后刷新List的数据
     * */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The add row stays disabled and the loading view shows until GetPersonFinished runs.
        // Registration comes before download so that the result reaches this fragment.
        super.onActivityCreated(savedInstanceState);
        loadingLayout.showLoading();
        clickToAddLayout.setEnabled(false);
        PersonDownloader.getInstance().registGetPersonData(PersonListBaseFragment.this);
        PersonDownloader.getInstance().download(false);
    }

    /**
     * Hands the target a cloned selection and closes this fragment only when checkDuplicate
     * returns true.
     */
    protected void submitSelection() {
        if (getTargetFragment() != null && (getTargetFragment() instanceof CtripBaseFragmentV2)) {
            PersonVerifier origin = ((CtripBaseFragmentV2) getTargetFragment()).getPersonCallBackByTag(getTag());
            if (origin != null) {
                if (origin.checkDuplicate(getTag(), ListUtil.cloneList(selectedPersons))) {
                    this.dismissSelf();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedPersons = (ArrayList<PersonModel>) getArguments().getSerializable("PersonList");
            if (selectedPersons == null) {
                selectedPersons = new ArrayList<PersonModel>();
            }
            this.selectedPersons = ListUtil.cloneList(selectedPersons);
            blackPersons = (ArrayList<PersonModel>) getArguments().getSerializable("BlackPersonList");

            if (blackPersons == null) {
                blackPersons = new ArrayList<PersonModel>();
            }
            this.blackPersons = ListUtil.cloneList(blackPersons);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        activity = getActivity();
        rootView = inflater.inflate(getLayoutId(), null);
        noPersonAlert = (LinearLayout) rootView.findViewById(R.id.no_person_alert);
        sessionCache = SessionCache.getInstance();

        clickToAddLayout = (RelativeLayout) rootView.findViewById(R.id.click_to_add);
        clickToAddLayout.setVisibility(View.VISIBLE);
        clickToAddText = (TextView) rootView.findViewById(R.id.click_to_add_text);
        clickToAddLayout.setOnClickListener(addClickListener);

        dividerLine = rootView.findViewById(R.id.line_1);
        titleView = (CtripTitleView) rootView.findViewById(R.id.person_list_title);
        titleView.setOnTitleClickListener(titleClickListener);

        personListView = (ListView) rootView.findViewById(R.id.person_list_data);
        // 设置下载列表时的提示内容
        loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.person_list_loading_content);

        // Retry after a failed download repeats the register-and-download sequence from
        // onActivityCreated.
        loadingLayout.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_fail_refresh");
                loadingLayout.hideError();
                loadingLayout.showLoading();
                PersonDownloader.getInstance().registGetPersonData(PersonListBaseFragment.this);
                PersonDownloader.getInstance().download(false);
            }
        });
        return rootView;
    }

    @Override
    public void onDetach() {
        PersonDownloader.getInstance().unRegistGetPersonData(this);
        super.onDetach();
        detached = true;
        if (adapter != null && personListView != null) {
            personListView.setAdapter(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 重新显示时刷新数据，跳过一次则恢复刷新标记
            if (shouldRefresh) {
                loadDataTask.run();
            } else {
                shouldRefresh = true;
            }
        } else {
            shouldRefresh = false;
        }
    }

    /**
     * Selects by inserting at the head or deselects by inforID. It then calls refreshList(false),
     * which does not rebuild personList, so the row order does not change.
     */
    protected void togglePerson(PersonModel person) {
        if (selectedPersons == null || person == null) {
            return;
        }
        int index = indexOfSelected(person);
        if (index == -1) {
            selectedPersons.add(0, person);
        } else {
            selectedPersons.remove(index);
        }
        refreshList(false);
    }

    protected PersonListAdapter createAdapter() {
        return new PersonListAdapter(this);
    }

    /**
     * Called with a fresh PersonModel and true from the add row; subclasses open their editor for
     * adding or editing.
     */
    protected abstract void editPerson(PersonModel person, boolean isAddPerson);

    /**
     * Each row view's tag must hold its PersonModel. Fast double clicks are ignored, so one tap
     * toggles once.
     */
    protected View.OnClickListener personClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            CtripActionLogUtil.logCode("c_item");
            if (!ClickUtil.isFastDoubleClick()) {
                PersonModel tempMmodel = (PersonModel) v.getTag();
                togglePerson(tempMmodel);
                HashMap<String, String> map = new HashMap<>();
                map.put("person", tempMmodel.nameFinal);
                CtripActionLogUtil.logTrace("o_widget_person_selected", tempMmodel.nameFinal);
            }
        }
    };

    protected final View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CtripActionLogUtil.logCode("c_add");
            if (!ClickUtil.isFastDoubleClick()) {
                editPerson(new PersonModel(), true);
            }
        }
    };

    /**
     * Single-button dialog tagged "PERSON_ERROR" that cannot be dismissed with Back.
     */
    public void showErrorDialog(String errorMsg) {
        showDialogFragment(new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "PERSON_ERROR")
                .setBackable(false).setSpaceable(true).setDialogContext(errorMsg).creat());
    }

    /**
     * personError is used as the dialog's tag, and errorMsg as its text.
     */
    public void showExecuteDialog(String errorMsg, String personError) {
        showDialogFragment(new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, personError).setBackable(false)
                .setSpaceable(true).setDialogContext(errorMsg).creat());
    }

    /**
     * needRefresh true invalidates the adapter and false only notifies a data change. The adapter
     * must already exist, so this must not run before loadDataTask's UI runnable.
     */
    protected void refreshList(boolean needRefresh) {
        if (personList.size() < 1) {
            noPersonAlert.setVisibility(View.VISIBLE);
        } else {
            noPersonAlert.setVisibility(View.GONE);
        }
        updateListVisibility();
        titleView.setTitleButtonEnable(true);
        if (!needRefresh) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }

    /**
     * Subclasses override this to use another checkbox drawable.
     */
    protected int getCheckDrawableId() {
        return R.drawable.ico_multicheck_selector2;
    }

    /**
     * Linear search by inforID; returns -1 when absent, which togglePerson treats as not selected.
     */
    protected int indexOfSelected(PersonModel person) {
        if (selectedPersons.size() > 0) {
            for (int i = 0; i < selectedPersons.size(); i++) {
                if (selectedPersons.get(i).inforID == person.inforID) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same inforID lookup as indexOfSelected, but over blackPersons.
     */
    protected int indexOfBlack(PersonModel person) {
        if (blackPersons.size() > 0) {
            for (int i = 0; i < blackPersons.size(); i++) {
                if (blackPersons.get(i).inforID == person.inforID) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Like submitSelection but ignores checkDuplicate's result and never closes the fragment.
     */
    protected void syncSelection() {
        if (getTargetFragment() != null && (getTargetFragment() instanceof CtripBaseFragmentV2)) {
            PersonVerifier origin = ((CtripBaseFragmentV2) getTargetFragment()).getPersonCallBackByTag(getTag());
            if (origin != null) {
                origin.checkDuplicate(getTag(), ListUtil.cloneList(selectedPersons));
            }
        }
    }

    /**
     * Only the title's right-hand button does anything: after the double-click guard it submits
     * the selection for every personType, since the switch has only a default branch.
     */
    protected TitleViewListener titleClickListener = new TitleViewListener() {

        @Override
        public void onTitleClick(View view) {

        }

        @Override
        public void onLogoClick(View view) {
            switch (personType) {
            default:
                break;
            }
        }

        @Override
        public void onButtonClick(View view) {
            if (!ClickUtil.isFastDoubleClick()) {
                switch (personType) {
                default:
                    submitSelection();
                    break;
                }
            }

        }

    };
}
