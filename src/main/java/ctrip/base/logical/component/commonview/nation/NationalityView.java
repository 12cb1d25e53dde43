/*
 * Fragment that lets the user pick a nationality from the sectioned list built by
 * NationDataManager, with a search box and a letter index bar. onCreateView fetches the manager
 * and wires up the views, and onActivityCreated may start a background sync of nation data.
 * onResume installs the full list and builds the index bar. Typing swaps in search results and
 * hides the bar, while clearing the text restores both. Tapping a nation dismisses the fragment
 * and passes the choice to the OnNationSelectedListener, if one was set.
 */
package ctrip.base.logical.component.commonview.nation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.LoadSender;

import java.util.ArrayList;

/**
 * 国籍/地区选择界面
 */
public class NationalityView extends CtripBaseFragmentV2 {
    /**
     * The manager's full list; displayList is whatever the adapter currently shows, and clicks
     * index into displayList, so the adapter and displayList must be switched together.
     */
    ArrayList<OtherNationDataSynchronizeModel> allNations = new ArrayList<OtherNationDataSynchronizeModel>();
    /**
     * Name to show as checked; NationalityAdapter compares it with nationName.
     */
    String selectedName;
    protected OtherNationDataSynchronizeModel selectedNation;
    /**
     * Row heights in pixels, set in onCreateView from 30dp and 45dp and read by the adapter.
     */
    int headerHeight;
    int sortKey;
    int itemHeight;
    Activity activity;
    ListView listView;
    NationalityAdapter adapter;
    LinearLayout indexLayout;
    LayoutInflater inflater;
    NationDataManager manager;
    ArrayList<OtherNationDataSynchronizeModel> displayList = new ArrayList<OtherNationDataSynchronizeModel>();
    private EditText searchEdit;

    protected OnNationSelectedListener selectedListener = null;

    /**
     * Default: no preselected name, so no row is checked, and sortKey 0.
     */
    public NationalityView() {
        this("", 0);
    }

    public NationalityView(String selectedName, int sortKey) {
        super();
        this.selectedName = selectedName;
        this.sortKey = sortKey;
    }

    /**
     * Maps an index-bar slot to a list position through the header's name: with nationNames [热门,
     * A, B] and indexPositions {A: 4, B: 10}, section 2 gives 10. Section 0 always maps to the top
     * of the list.
     */
    private int getPositionForSection(int section) {
        if (0 == section) {
            return 0;
        }
        return manager.getIndexPositions().get(manager.getNationNames().get(
				section));
    }

    /**
     * Shared by every index label, so the height set in fillIndexBar applies to all of them;
     * weight 1 splits the bar evenly.
     */
    private LinearLayout.LayoutParams indexItemParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);

    /**
     * Rebuilds the index bar from the manager's header names and installs the touch handler; it
     * needs manager and indexLayout from onCreateView.
     */
    private void fillIndexBar() {
        indexLayout.removeAllViews();
        indexNames = this.manager.getNationNames();
        // Height left for the bar is the screen minus the status bar, title and search box;
        // tempHeight is each label's share of it.
        float totalHeight = AppConfigUtil.getScreenHeight() - FragmentUtil.getStatusBarHeight() - this.getResources().getDimension(R.dimen.titlePreferredHeight) - this.getResources().getDimension(R.dimen.city_select_search_height);
        int tempHeight = (int) (totalHeight / indexNames.size());
        int textSize = (int) getResources().getDimension(R.dimen.text_size_city_list_index);
        final float density = getResources().getDisplayMetrics().densityDpi / 160f;
        // On screens with density 2 or more, the text is sized from that share: 1800px over 27
        // labels gives 66px, and at density 3 that is 66 / 3.6 = 18. A result above three times
        // the default dimension falls back to the default.
        if (density >= 2) {
            textSize = (int) (tempHeight / (density * 1.2f));
        }
        if (textSize > ((int) this.getResources().getDimension(R.dimen.text_size_city_list_index)) * 3) {
            textSize = (int) this.getResources().getDimension(R.dimen.text_size_city_list_index);
        }
        for (int i = 0, size = indexNames.size(); i < size; ++i) {
            TextView indexKey = new TextView(activity);
            indexKey.setText(indexNames.get(i));
            indexKey.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            indexKey.setTextColor(Color.BLACK);
            indexKey.setTextSize(textSize);
            int indexHeight = indexLayout.getMeasuredHeight() / indexNames.size();
            indexItemParams.height = indexHeight;
            indexKey.setLayoutParams(indexItemParams);
            indexLayout.addView(indexKey);
        }
        indexLayout.setOnTouchListener(indexTouchListener);
    }

    ArrayList<String> indexNames = new ArrayList<String>();

    /**
     * Points both lists at the same object, so clicks map to the full list until a search starts.
     */
    private void loadNations() {
        allNations = manager.getNationList();
        displayList = allNations;
        adapter = new NationalityAdapter(this, displayList);
        listView.setAdapter(adapter);
    }

    private CtripTitleClickListener titleClickListener = new CtripTitleClickListener() {
        @Override
        public void onLogoClick(View view) {
            // The switch has only a default branch, so logo clicks do nothing for any sortKey.
            switch (sortKey) {
                default:
                    return;
            }
        }
    };


    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            CtripActionLogUtil.logCode("c_item");
            // Header rows are disabled in the adapter, so the list does not deliver clicks for
            // them here.
            selectedNation = displayList.get(position);
            confirmSelection();
            hideKeyboard();
        }
    };

    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    /**
     * Without a listener nothing happens and the fragment stays open; with one, the fragment is
     * dismissed before the listener gets the nation.
     */
    protected void confirmSelection() {

        if (selectedListener != null) {
            dismissSelf();
            selectedListener.onNationSelected(selectedNation);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A sync starts only when none is running and the database reports an update needed for
        // DbUtil.KEY_11; the flag stops a second picker from starting another sync while the
        // request is out.
        if (!AppConfigUtil.isNationSyncing() && DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_11) == 1) {
            AppConfigUtil.setNationSyncing(true);
            SenderResultModel resultModel = LoadSender.getInstance().sendNationDataSynchronize();
            // With no cover, no cancel and no error display, the sync runs behind the picker
            // without blocking it.
            CtripBussinessExchangeModel _ctripBussinessExchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel)
                    .setShowCover(false)
                    .setCancelable(false)
                    .setShowErrorInfo(false).create();
            _ctripBussinessExchangeModel.setCallback(senderCallback);
            BusinessDialogHelper.sendServer(_ctripBussinessExchangeModel, this, getActivity());
        }
    }

    private BusinessCallback senderCallback = new BusinessCallback() {

        @Override
        public void onSuccess(String responseType, ResponseModel responseJSON,
                      boolean isCache) {
			// The sync flag is cleared on success and on failure, so a later picker can sync again.
			AppConfigUtil.setNationSyncing(false);
			// Rebuilding the manager reads the database, so it runs off the main thread; this
			// fragment's manager field still refers to the instance it got in onCreateView.
			new Thread(new Runnable() {

				@Override
				public void run() {
					NationDataManager.getInstanceRefreshed(true);
				}
			}).start();

        }

        @Override
        public void onFail(String responseType, ResponseModel responseJSON,
                      boolean isCache) {
			AppConfigUtil.setNationSyncing(false);
			// Only this one error code produces a dialog; any other failure just ends the sync.
			if (responseJSON != null && responseJSON.getErrorCode() == 90001) {
                CtripDialogExchangeModel dialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "NETFAIL_CALL")
                        .setDialogTitle(
                                CtripBaseApplication.getInstance().getResources()
                                        .getString(R.string.commom_error_net_unconnect_title))
                        .setDialogContext(
                                CtripBaseApplication.getInstance().getResources()
                                        .getString(R.string.commom_error_net_unconnect))
                        .setPostiveText("拨打电话").setNegativeText("知道了").setBackable(false).setSpaceable(false).creat();
                showDialogFragment(dialogExchangeModel);
            }
        }
    };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        PageCode = "widget_person_nationality";

		this.inflater = inflater;
		activity = this.getActivity();
        // getInstance also reloads the nation data from the database.
        manager = NationDataManager.getInstance();
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
		View view = inflater.inflate(R.layout.base_nation_select_layout, null);
        CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.title_view);
        // The title takes focus so the search field does not start focused.
        titleView.setFocusableInTouchMode(true);
        titleView.requestFocus();
        titleView.setOnTitleClickListener(titleClickListener);
		listView = (ListView) view.findViewById(R.id.list_view);
        listView.setFastScrollEnabled(true);
        listView.setOnItemClickListener(itemClickListener);
		searchEdit = (EditText) view.findViewById(R.id.list_search);
		searchEdit.addTextChangedListener(searchWatcher);
        searchEdit.setHint(getResources().getString(R.string.nation_search));
        indexLayout = (LinearLayout) view.findViewById(R.id.list_view_index);

        return view;
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Any non-empty text replaces the list with search results and hides the index bar;
            // empty text restores the full list and the bar.
            if (s.toString().length()>0) {
                displayList = manager.searchNations(s.toString());
                adapter=new NationalityAdapter(NationalityView.this,
                        displayList);
                listView.setAdapter(adapter);
                adapter.notifyDataSetInvalidated();
                indexLayout.setVisibility(View.GONE);
            } else {
                displayList = allNations;
                adapter=new NationalityAdapter(NationalityView.this,
                        allNations);
                listView.setAdapter(adapter);
                adapter.notifyDataSetInvalidated();
                indexLayout.setVisibility(View.VISIBLE);
            }

        }
    };

    /**
     * While the finger touches or moves on the bar, scrolls the list to the section under it;
     * every event is consumed.
     */
    private View.OnTouchListener indexTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (sortKey == 149) {
            }
            hideKeyboard();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    if (indexNames.size() > 0) {
                        // The bar's measured height is divided evenly among the labels: at 540px
                        // with 27 labels each takes 20px, so a touch at y=95 selects label 4.
                        // Results outside the bar are clamped to the first or last label.
                        int keyIndex = (int) (event.getY() / (indexLayout.getMeasuredHeight() / indexNames.size()));
                        if (keyIndex >= indexNames.size()) {
                            keyIndex = indexNames.size() - 1;
                        } else if (keyIndex < 0) {
                            keyIndex = 0;
                        }
                        int position = getPositionForSection(keyIndex);
                        if (position >= 0) {
                            listView.setSelection(position);
                        } else {
                            listView.setSelection(0);
                        }
                    }
                    break;

                default:
                    break;
            }
            return true;
        }
    };

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so the search field still has its window token.
        hideKeyboard();
        super.onDestroyView();
    }

    public void setSelectedListener(OnNationSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * The list and the index bar are rebuilt each time the fragment resumes, from the manager
     * fetched in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadNations();
        fillIndexBar();
    }

}
