/*
 * Shows a hotel's guest comments in a list topped by a score header, with four filter tabs, a sort
 * popup, room-type and condition filters, a search entry and paged loading. The fragment gets its
 * HotelCommentListCacheBean in onCreate, and onCreateView reads that bean, so onCreate must run
 * first. Each request hands the bean to HotelCommentListSender and sends it through
 * BusinessDialogHelper. Each success callback then calls bindData, which reads counts, scores and
 * comments from the bean and pushes them into the views. The selected tab index and the saved
 * scroll offsets are kept as fields, so moving between tabs returns each tab to its last position.
 */
package ctrip.android.view.hotel.inland;

import ctrip.android.view.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.hotel.log.HotelLogHelper;
import ctrip.android.view.hotel.common.widget.CommentAdapterConfig;
import ctrip.android.view.hotel.common.widget.CommentAdapterConfigBuilder;
import ctrip.android.view.hotel.common.widget.CommentListAdapter;
import ctrip.android.view.hotel.common.widget.FloatTopPinnedHeaderListView;
import ctrip.android.view.hotel.inland.adapter.HotelCommentAdapter;
import ctrip.android.view.hotel.inland.list2.FilterDataStore;
import ctrip.base.core.image.loader.ImageLoader3;
import ctrip.base.logical.component.widget.CtripCommentGradeView;
import ctrip.base.logical.component.widget.CtripFilterButton;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.LoadMoreListener;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.hotel.model.CommentAvgPointInformationModel;
import ctrip.business.hotel.model.HotelBasicInformationModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelCommentListSender;
import ctrip.viewcache.hotel.HotelCommentListCacheBean;
import ctrip.viewcache.hotel.HotelCommentSearchCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelCommentFilterViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCommentRuleViewModel;
import ctrip.viewcache.myctrip.HotelCommentsSubmitCacheBean;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.android.view.hotel.overseas.OverseaDetailIframeCommentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles clicks on the filter button, room label, sort label and search tips itself through
 * onClick. Every network result goes back into the shared cacheBean.
 */
public class HotelCommentListFragment extends CtripServiceFragment implements View.OnClickListener {

    /**
     * Holds the state shared by all methods: the filter type, the filter model, totals, scores,
     * the comment list and the paging flag. Every sender call is given this bean, and every bind
     * method reads it back.
     */
    HotelCommentListCacheBean cacheBean;
    CtripLoadingLayout loadingLayout;
    FloatTopPinnedHeaderListView listView;
    private View headerView;
    private View floatView;
    private TextView searchView;
    GridView tabGridView;
    private TextView emptyView;
    TextView thirdPartyView;
    String[] sortOptions;
    private Button writeButton;
    private CtripTitleView titleView;
    /**
     * Maps a tab index to that tab's saved scroll position, stored as "firstVisible@topOffset".
     * For example, row 12 scrolled 40px above the top is stored as "12@-40". The initial capacity
     * matches the four tabs.
     */
    HashMap<Integer, String> scrollPositions = new HashMap<>(4);
    /**
     * Filled from the hotel database in onCreate.
     */
    private List<HotelBasicInformationModel> hotelInfoList = new ArrayList<>();

    //Adapters
    private CommentListAdapter listAdapter;
    private HotelCommentAdapter commentAdapter;
    private CtripFilterButton filterButton;
    private TextView roomTypeView;
    TextView sortView;
    private Dialog loadingDialog;
    private ArrayList<String> tabTitles;
    /**
     * Serves both as the key into scrollPositions and as the ordinal of the current
     * CommentFilterTypeEnum value.
     */
    int selectedTabIndex = 0;

    /**
     * The list calls this when the user reaches the end of the list, and it fetches the next page.
     */
    private LoadMoreListener loadMoreListener = new LoadMoreListener() {
        public void onLoadMore() {
            sendLoadMore();
        }
    };
    private View.OnClickListener writeButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
    /**
     * Opens the third-party comment page: a new cache bean carries only the data type and hotel
     * name, and the bundle carries the comment URL and a title.
     */
    private View.OnClickListener thirdPartyListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A fresh bean is built here so the fragment's own cacheBean is not handed to the next
            // screen.
            HotelCommentListCacheBean cacheBean = new HotelCommentListCacheBean();
            cacheBean.hotelDataType = HotelCommentListFragment.this.cacheBean.hotelDataType;
            cacheBean.hotelName = HotelCommentListFragment.this.cacheBean.hotelName;

            Bundle bundle = new Bundle();
            bundle.putString("commentUrl", HotelCommentListFragment.this.cacheBean.thirdPartyComment.commentUrl);
            bundle.putString("title", "酒店点评");
            CtripBussinessExchangeModel.BussinessSendModelBuilder sendbuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();

            sendbuilder.setBundle(bundle);
            CtripBussinessExchangeModel model = sendbuilder.build();
            // The class to launch is resolved through ActivityRegistry, not used directly.
            Class cls = ActivityRegistry.getInstance().getActivityClass(OverseaDetailIframeCommentActivity.class);
            BusinessDialogHelper.goToActivity(cls, cacheBean, model, HotelCommentListFragment.this, (CtripBaseActivityV2) getActivity());
        }
    };

    /**
     * Registered on loadingLayout in onCreateView. Refresh requests report here because
     * sendRefresh uses loadingLayout as their server interface.
     */
    private LoadingCallback loadingCallback = new LoadingCallback() {
        public void onCancel(String tag, ResponseModel responseModel) {
        }

        // A full reload also rebinds the write and title buttons, not only the data.
        public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            // load view data from data source
            HotelCommentListFragment.this.reload();
        }

        public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
            // show error in UI
            loadingLayout.showError(responseModel);
        }
    };

    /**
     * Attached to the loading layout's refresh control, so a retry after an error sends the
     * refresh request again.
     */
    private View.OnClickListener refreshListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            sendRefresh();
        }
    };

    /**
     * Used only for page requests. On success it calls bindData directly, so the buttons are not
     * rebound the way reload does.
     */
    private ActionCallback loadMoreCallback = new ActionCallback() {
        @Override
        public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
            bindData();
        }

        @Override
        public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
            loadingLayout.showError(responseModel);
        }
    };

    /**
     * Switches the comment filter tab, saves the scroll position of the tab being left, and
     * requests that filter's comments.
     */
    private AdapterView.OnItemClickListener tabItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            // The grid gets its adapter only for non-Wise hotels, so this check makes the handler
            // do nothing on the Wise layout.
            if (tabGridView.getAdapter() != null) {
                CommentFilterAdapter adapter = (CommentFilterAdapter)tabGridView.getAdapter();

                //tab相同不刷新
                if (adapter.isSelected(position)) {
                    return;
                }
                if (position == 0) {
                    CtripActionLogUtil.logCode("c_all");
                } else if (position == 1) {
                    CtripActionLogUtil.logCode("c_recommend");
                } else if (position == 2) {
                    CtripActionLogUtil.logCode("c_not_recommend");
                } else if (position == 3) {
                    CtripActionLogUtil.logCode("c_see_picture_tab");
                }
                adapter.setSelected(position);
                listView.requestLayout();
                listView.invalidate();

                // This must run before selectedTabIndex changes, because the key has to be the old
                // tab. For example, first visible row 5 with top -30 under tab 0 stores "5@-30"
                // for key 0.
                scrollPositions.put(selectedTabIndex, listView.getFirstVisiblePosition() + "@" + listView.getChildAt(0).getTop());

                selectedTabIndex = position;
                // The grid position is used directly as the enum ordinal, so the tab order must
                // follow the order in which the enum is declared.
                cacheBean.commentFilterType = HotelCommentListCacheBean.CommentFilterTypeEnum.values()[position];
                // Hides the third-party link on any tab other than ALL. updateLoadMoreState can
                // show it again later.
                if (cacheBean.commentFilterType != HotelCommentListCacheBean.CommentFilterTypeEnum.ALL) {
                    thirdPartyView.setVisibility(View.GONE);
                }
                // When this request succeeds, the new tab is restored to its saved offset, or to
                // the top if none was saved.
                requestComments();
            }
        }
    };

    /**
     * Creates the fragment with its arguments set through setArguments.
     */
    public static HotelCommentListFragment newInstance(Bundle args) {
        HotelCommentListFragment fragment = new HotelCommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the right-hand title button does anything. bindTitleRightButton attaches this listener
     * for overseas hotels only.
     */
    private TitleViewListener titleViewListener = new TitleViewListener() {
        @Override
        public void onLogoClick(View view) {

        }

        @Override
        public void onTitleClick(View view) {

        }

        // A logged-in member goes straight to the comment-rule request. Anyone else is sent to
        // login with a tag that handleLoginResult checks when the result comes back.
        @Override
        public void onButtonClick(View view) {
            CtripActionLogUtil.logCode("c_goto_comment");
            if (isLoggedIn()) {
                requestCommentRule(cacheBean);
            } else {
                startLogin("login_before_comment");
            }
        }
    };

    /**
     * Builds a two-line tab label. For example, tag "X" with total 128 gives "X\n(128)".
     */
    private String buildTabTitle(String tag, int total) {
        StringBuilder sb = new StringBuilder();
        sb.append(tag).append("\n(").append(String.valueOf(total)).append(")");
        return sb.toString();
    }

    /**
     * Entry point used by loadingCallback after a successful refresh.
     */
    final void reload() {
        initData();
    }

    /**
     * Looks up the quick-view controls and routes their clicks to this fragment. It must run
     * before anything reads tabGridView, filterButton, roomTypeView or sortView.
     */
    private void bindViews(View view) {
        tabGridView = (GridView)view.findViewById(R.id.filter_tab_grid);
        filterButton = (CtripFilterButton)view.findViewById(R.id.filter_btn);
        filterButton.setFilterTitleStyle(R.style.tab_title);
        roomTypeView = (TextView)view.findViewById(R.id.filter_room_type);
        sortView = (TextView)view.findViewById(R.id.filter_sort_list_type);

        tabGridView.setOnItemClickListener(tabItemListener);
        filterButton.setOnClickListener(this);
        roomTypeView.setOnClickListener(this);
        sortView.setOnClickListener(this);

    }

    /**
     * The fromTag passed here is the same string that handleLoginResult matches to resume the
     * comment flow.
     */
    private void startLogin(String fromTag) {
        CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(
                1,
                fromTag
        ).creat();
        LoginHelper.goLogin(loginModel, mCtripBaseActivityV2);
    }

    /**
     * Sends with loadingLayout as the server interface, so loadingCallback handles the outcome.
     * Before sending, other sessions under the same name as this request's token are cancelled.
     */
    final void sendRefresh() {
        SenderResultModel srm = HotelCommentListSender.getInstance().sendGetRefreshHotelCommentList(cacheBean);
        cancelOtherSession("HoteCommentlListFragment", srm.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                srm);
        builder.setServerInterface(loadingLayout);
        CtripBussinessExchangeModel searchSendModel = builder.build();
        BusinessDialogHelper.sendRequest(searchSendModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Pages through loadMoreCallback instead of the loading layout. The layout's state is reset
     * before the request is sent.
     */
    final void sendLoadMore() {

        SenderResultModel srm = HotelCommentListSender.getInstance().sendGetMoreHotelCommentList(cacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(srm);
        loadingLayout.resetState();
        cancelOtherSession("HoteCommentlListFragment", srm.getToken());
        builder.setServerInterface(loadMoreCallback);
        CtripBussinessExchangeModel searchSendModel = builder.build();
        BusinessDialogHelper.sendRequest(searchSendModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Refreshes every data-driven view from cacheBean, in this order: score header, tab counts,
     * list rows, empty tip, paging state. Wise hotels skip the tab and empty-state steps, because
     * their quick view and footer are never added.
     */
    final void bindData() {

        updateScoreHeader();

        if (cacheBean.hotelDataType != HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            updateTabs();
        }

        // The adapter is created in onCreateView, so a bind that runs earlier updates everything
        // except the rows.
        if (commentAdapter != null) {
            commentAdapter.setCacheBean(cacheBean).setComments(cacheBean.commentList);
            listAdapter.notifyDataSetChanged();
        }

        if (cacheBean.hotelDataType != HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            updateEmptyState();
        }

        updateLoadMoreState();
    }

    /**
     * Hides the empty tip first, then shows it again only when the selected tab's total is zero.
     * For example, on the Recommend tab with recommendTotal 0 and an empty list, the tip is shown.
     */
    private void updateEmptyState() {
        emptyView.setVisibility(View.GONE);
        // show the empty tip when the selected tab has no comments
        switch (cacheBean.commentFilterType) {
            case ALL:
                if (cacheBean.commentTotal == 0) {
                    showEmptyTip();
                }
                break;
            case Recommend:
                if (cacheBean.recommendTotal == 0) {
                    showEmptyTip();
                }
                break;
            case NotRecommended:
                if (cacheBean.notRecommendTotal == 0) {
                    showEmptyTip();
                }
                break;
            case HasImage:
                if (cacheBean.hasImageTotal == 0) {
                    showEmptyTip();
                }
                break;
        }
    }

    /**
     * Shows the tip only when the loaded list is empty too. The wording depends on whether any
     * advanced filter tab is selected.
     */
    private void showEmptyTip() {
        if (cacheBean.commentList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);

            //advance search at least 1 select
            if (cacheBean.commentFilterViewModel.getSelectTabsCount() != 0) {
                emptyView.setText(R.string.hotel_no_filter_comment);
            } else {
                emptyView.setText(R.string.hotel_no_comment);
            }
        }
    }

    /**
     * Rebuilds the four tab labels in fixed order: all, recommended, not recommended, with image.
     * The tag array is indexed by the same i, so it needs at least four entries.
     */
    private void updateTabs() {
        tabTitles = new ArrayList<>();
        String[] tags = getResources().getStringArray(R.array.filterTabTitles);
        int[] totals = new int[] {
                cacheBean.commentTotal, cacheBean.recommendTotal, cacheBean.notRecommendTotal, cacheBean.hasImageTotal
        };
        for (int i = 0; i < totals.length; i++) {
            String title = buildTabTitle(tags[i], totals[i]);
            tabTitles.add(title);
        }
        if (tabGridView.getAdapter() != null) {
            CommentFilterAdapter adapter = (CommentFilterAdapter)tabGridView.getAdapter();
            adapter.setTitles(tabTitles);
            listView.requestLayout();
            listView.invalidate();
        }
    }

    /**
     * Binds the write button and the title button before the data, and reload calls it this way
     * each time.
     */
    private void initData() {

        bindWriteButton();
        bindTitleRightButton();
        bindData();
    }

    /**
     * When more pages exist, paging is enabled and the third-party link is hidden. Otherwise
     * paging is disabled and the link is shown only if its display text is non-empty; if the text
     * is empty, the link's visibility stays unchanged.
     */
    private void updateLoadMoreState() {
        if (cacheBean.hasMoreComment) {
            listView.enableLoadMore();
            listView.resetLoadingState();
            thirdPartyView.setVisibility(View.GONE);
        } else {
            listView.disableLoadMore();

            String thirdpartyText = cacheBean.thirdPartyComment.commentDisplayText;
            if (!StringUtil.isEmpty(thirdpartyText)) {
                thirdPartyView.setVisibility(View.VISIBLE);
                thirdPartyView.setText(thirdpartyText);
            }
        }
    }

    /**
     * Builds the header text as "<custPoint>分\n" followed by favoriteRemark, or by
     * recommendPrecent and "推荐" when there is no remark. It then styles three ranges. For example,
     * custPoint "4.6" gives prefixLen 3: the score takes [0,3), "分" takes [3,4), and the newline
     * plus the rest take [4,end).
     */
    private void updateScoreHeader() {

        // headerView is set in onCreateView, so the header is skipped if bindData runs before the
        // view exists.
        if (headerView != null) {
            CommentAvgPointInformationModel avgPoint = cacheBean.commentAvgPoint;
            TextView percentView = (TextView)headerView.findViewById(R.id.sum_score_and_recommend);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (!StringUtil.isEmpty(cacheBean.favoriteRemark)) {
                sb.append(avgPoint.custPoint).append("分").append("\n").append(cacheBean.favoriteRemark);
            } else {
                sb.append(avgPoint.custPoint).append("分").append("\n").append(cacheBean.recommendPrecent).append("推荐");
            }
            int prefixLen = avgPoint.custPoint.length();
            sb.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotelComment_andic_01), 0, prefixLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sb.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotelDetail_01), prefixLen, prefixLen + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sb.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotelComment_desc), prefixLen + 1, sb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            percentView.setText(sb);

            CtripCommentGradeView gradeSum = (CtripCommentGradeView)headerView.findViewById(R.id.sum_score_grade);
            // Each of the four grade bars uses a 0-500 scale, and the same value drives both the
            // progress and the grade.
            gradeSum.setProgressMaxValue(500);
            gradeSum.setProgressValue(avgPoint.ratPoint);
            gradeSum.setGrade(avgPoint.ratPoint);

            CtripCommentGradeView gradeService = (CtripCommentGradeView)headerView.findViewById(R.id.sum_score_room);
            gradeService.setProgressMaxValue(500);
            gradeService.setProgressValue(avgPoint.servicePoint);
            gradeService.setGrade(avgPoint.servicePoint);

            CtripCommentGradeView gradeFactility = (CtripCommentGradeView)headerView.findViewById(R.id.sum_score_service);
            gradeFactility.setProgressMaxValue(500);
            gradeFactility.setProgressValue(avgPoint.raAtPoint);
            gradeFactility.setGrade(avgPoint.raAtPoint);

            CtripCommentGradeView gradeLoc = (CtripCommentGradeView)headerView.findViewById(R.id.sum_score_loc);
            gradeLoc.setProgressMaxValue(500);
            gradeLoc.setProgressValue(avgPoint.faclPoint);
            gradeLoc.setGrade(avgPoint.faclPoint);
        }

    }

    /**
     * Requests the first page for the current filters and shows a small dialog while it loads. On
     * success it rebinds, then restores the selected tab's saved scroll position.
     */
    final void requestComments() {
        // A changed filter clears every saved tab position, so each tab opens at the top after the
        // change.
        if (cacheBean.filterChange()) {
            scrollPositions.clear();
        }
        SenderResultModel srm = HotelCommentListSender.getInstance().sendGetHotelCommentList(cacheBean);
        cancelOtherSession("HoteCommentlListFragment", srm.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                srm);
        builder.setServerInterface(new ServerInterface() {
            @Override
            public void onStart(SenderResultModel ssm) {
                showLoadingDialog();
            }

            @Override
            public void onCancel(String tag, ResponseModel responseModel) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                dismissLoadingDialog();
                // Both success and failure close the list's loading state using the paging flag
                // from cacheBean.
                listView.finishLoading(cacheBean.hasMoreComment);

                String position = scrollPositions.get(selectedTabIndex);
                bindData();

                // With no saved position for this tab, the list goes back to the first row.
                if (position == null) {
                    listView.setSelection(0);
                } else {
                    // Splits the stored string. For example, "12@-40" gives row 12 with a top
                    // offset of -40. A string without "@" yields one part and is ignored.
                    String[] temp = position.split("@");
                    if (temp != null && temp.length > 1) {
                        listView.setSelectionFromTop(StringUtil.toInt(temp[0]), StringUtil.toInt(temp[1]));
                    }
                }
            }

            @Override
            public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
                dismissLoadingDialog();
                listView.finishLoading(cacheBean.hasMoreComment);
                loadingLayout.showError(responseModel);
            }
        });
        CtripBussinessExchangeModel searchSendModel = builder.build();
        BusinessDialogHelper.sendRequest(searchSendModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Builds and shows a new 120x50dp dialog at half opacity each time it is called. Only the
     * latest dialog is kept in loadingDialog for dismissLoadingDialog.
     */
    final void showLoadingDialog() {
        View convertView = LayoutInflater.from(getActivity()).inflate(
                R.layout.shortwaitdialog, null);
        // 自定义样式
        loadingDialog = new Dialog(getActivity(), R.style.shortwait_dialog_theme);
        loadingDialog.setContentView(convertView);
        WindowManager.LayoutParams lp = loadingDialog.getWindow()
                .getAttributes();
        lp.width = DensityUtil.dipToPixel(120.0f);
        lp.height = DensityUtil.dipToPixel(50.0f);
        lp.alpha = 0.5f;
        loadingDialog.onWindowAttributesChanged(lp);
        loadingDialog.show();

        // Returning true consumes every key while the dialog shows. The back key also closes the
        // dialog and is passed on to the activity through backPress.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    backPress();
                }
                return true;
            }
        });
    }

    /**
     * Checks the field and its showing state, so a call before any dialog exists, or after it is
     * closed, does nothing.
     */
    final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Sends a synthetic back key-down to the host activity. The null check skips this when the
     * fragment has no activity.
     */
    final void backPress() {
        if (getActivity() != null) {
            KeyEvent kdown = new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_BACK);
            getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, kdown);
        }
    }

    /**
     * Only the MemberLogin status counts as logged in.
     */
    final boolean isLoggedIn() {
        return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
    }

    private void bindWriteButton() {
        writeButton.setOnClickListener(writeButtonListener);
    }

    /**
     * Adds the right-hand comment button and its listener for overseas hotels only.
     */
    private void bindTitleRightButton() {
        if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            titleView.setTitleButtonIfRightBtnNull(R.drawable.com_ctrip_comment_hollow_btn);
            titleView.setOnTitleClickListener(titleViewListener);
        }
    }

    /**
     * Runs after the comment-rule request succeeds and reads commentRuleModel from cacheBean. If
     * commenting is allowed, the view data is saved into a new submit bean under a compound tag
     * and the registered comment activity is opened. Otherwise displayMessage is shown as a toast.
     */
    final void goToComment() {
        HotelCommentRuleViewModel commentRuleModel = cacheBean.commentRuleModel;
        if (commentRuleModel.isCanComment) {
            HotelCommentsSubmitCacheBean btCacheBean = new HotelCommentsSubmitCacheBean();
            CtripBussinessExchangeModel.BussinessSendModelBuilder sendbuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder();
            String currentTag = "hotel_inland_commentlist" + "#" + "hotel_inland_comment" + "#" + "hotel_inland_commentlist";
            cacheBean.saveViewData(currentTag, btCacheBean);
            CtripBussinessExchangeModel model = sendbuilder.build();
            Class cls = ActivityRegistry.getInstance().getActivityClass(HotelOrderCommentActivity.class);
            BusinessDialogHelper.goToActivity(cls, btCacheBean, model, this, (CtripBaseActivityV2) getActivity());
        } else {
            Toast.makeText(getActivity(), commentRuleModel.displayMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the sort popup over the list with a translucent dark background. A choice updates the
     * order type, the label and the list.
     */
    private void showSortPopup() {
        CommentSortPopup sortPopup = new CommentSortPopup(getActivity(), cacheBean.commentFilterViewModel);
        sortPopup.setBackground(new ColorDrawable(Color.parseColor("#b0000000")));
        sortPopup.setAnchorView(listView);
        sortPopup.show();
        sortPopup.setOnSortListener(new CommentSortListener() {
            // 0=BestHelpToTravels
            // 1=Latest
            @Override
            public void onSortSelected(int which) {
                if (sortView != null) {
                    if (which == 0) {
                        CtripActionLogUtil.logCode("c_best_help");
                    } else {
                        CtripActionLogUtil.logCode("c_newly_published");
                    }
                    // which serves both as the CommentOrderType ordinal and as the sortOptions
                    // index. For example, which 1 logs "c_newly_published", sets values()[1] and
                    // shows sortOptions[1].
                    cacheBean.commentFilterViewModel.commentOrderType = HotelCommentFilterViewModel.CommentOrderType.values()[which];
                    sortView.setText(sortOptions[which]);
                    sortView.invalidate();

                    listView.invalidate();
                    requestComments();
                }
            }
        });
    }

    /**
     * Opens the room-type filter as a child fragment that targets this fragment. It passes the
     * live filter model, whereas the condition filter gets a clone.
     */
    private void showRoomFilter() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_filterModel", cacheBean.commentFilterViewModel);
        Fragment roomFilter = HotelCommentRoomFilter.newInstance(bundle);
        roomFilter.setTargetFragment(this, -1);
        FragmentTransactionHelper.addFragment(getFragmentManager(), roomFilter, "room_type_fragment");
    }

    /**
     * The condition filter receives the result of clone(), so changes made there reach this
     * fragment only through a later call such as applyFilter.
     */
    private void showConditionFilter() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_filterModel", cacheBean.commentFilterViewModel.clone());
        Fragment conditionFragment = HotelCommentConditionFilterFragment.newInstance(bundle);
        conditionFragment.setTargetFragment(this, -1);
        FragmentTransactionHelper.addFragment(getFragmentManager(), conditionFragment, "comment_filter");
    }

    /**
     * The filter badge shows the count of selected sift tabs. The room label shows the chosen
     * room's name, or falls back to "房型".
     */
    private void updateFilterViews() {
        filterButton.setFilterCount(cacheBean.commentFilterViewModel.getSelectSiftTabsCount());

        if (cacheBean.commentFilterViewModel.isSelectRoom()) {
            roomTypeView.setText(cacheBean.commentFilterViewModel.selectRoom.itemName);
        } else {
            roomTypeView.setText("房型");
        }

        roomTypeView.invalidate();
        listView.invalidate();
    }

    /**
     * Passes a search cache bean to the search screen through FilterDataStore under a fixed key,
     * and sends the hotel type in the intent.
     */
    private void goToSearch() {
        HotelCommentSearchCacheBean btCacheBean = new HotelCommentSearchCacheBean();
        String currentTag = "hotel_inland_commentlist" + "#" + "hotel_inland_comment_search" + "#" + "hotel_inland_commentlist";
        cacheBean.saveViewData(currentTag, btCacheBean);
        FilterDataStore.getInstance().put("comment_search_cachebean", btCacheBean);
        Intent intent = new Intent(this.getActivity(), HotelCommentSearchActivity.class);
        intent.putExtra("hotel_type", cacheBean.hotelDataType);
        startActivity(intent);
    }

    /**
     * Acts only on results tagged "login_before_comment". Callback tags 1, 2 and 3 all continue to
     * the rule request, and any other value, including the default -1, is ignored.
     */
    public void handleLoginResult(Intent data) {
        Bundle resultBundle = data.getExtras();
        int loginCallbackTag = resultBundle.getInt("login callback tag", -1);
        String loginFragmentTag = resultBundle.getString("login fragment tag");
        if ("login_before_comment".equals(loginFragmentTag)) {
            switch (loginCallbackTag) {
            case 1:
            case 2:
            case 3:
                requestCommentRule(cacheBean);
                break;
            }
        }
    }

    /**
     * Sends a blocking, cancelable request with a progress message. Success leads to goToComment,
     * and failure shows the server's error text as a toast. Both callers pass the fragment's own
     * cacheBean.
     */
    public void requestCommentRule(HotelCommentListCacheBean cacheBean) {
        SenderResultModel commentSSM = HotelCommentListSender.getInstance().sendGetHotelOrderCommentRule(cacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder sendbuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                commentSSM);
        sendbuilder.setShowProcess(true).setCancelable(true).setBlocking(true).setProcessText("正在加载 ...");
        sendbuilder.setServerInterface(new ServerInterface() {
            @Override
            public void onStart(SenderResultModel senderResultModel) {

            }

            @Override
            public void onCancel(String tag, ResponseModel responseModel) {

            }

            @Override
            public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
                goToComment();
            }

            @Override
            public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
                Toast.makeText(getActivity(), responseModel.getErrorInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        CtripBussinessExchangeModel searchSendModel = sendbuilder.build();
        BusinessDialogHelper.sendRequest(searchSendModel, this, HotelCommentListFragment.this.mCtripBaseActivityV2);
    }

    /**
     * Replaces the whole filter model, updates the filter labels and badge, then requests comments
     * again. requestComments clears saved scroll positions if filterChange reports a change.
     */
    public void applyFilter(HotelCommentFilterViewModel filterViewModel) {
        cacheBean.commentFilterViewModel = filterViewModel;
        updateFilterViews();
        requestComments();
    }

    /**
     * Returns the loading layout for every action.
     */
    @Override
    public ArrayList<ServerInterface> getServerInterfaces(String action) {
        ArrayList<ServerInterface> inters = new ArrayList<ServerInterface>();
        inters.add(loadingLayout);
        return inters;
    }

    /**
     * Sends each quick-view or search click to its own screen or popup. The filter and room clicks
     * are logged first.
     */
    @Override
    public void onClick(View v) {
        if (v == filterButton) {
            CtripActionLogUtil.logCode("c_shift");
            showConditionFilter();
        } else if (v == roomTypeView) {
            CtripActionLogUtil.logCode("c_roomtype");
            showRoomFilter();
        } else if (v == sortView) {
            showSortPopup();
        } else if (v == searchView) {
            goToSearch();
        }
    }

    /**
     * Reads the sort labels, takes cacheBean from mViewData and picks the page code by hotel type.
     * onCreateView relies on cacheBean being set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sortOptions = getResources().getStringArray(R.array.filterSortTitles);
        mAsyncImageLoader = ImageLoader3.getInstance();
        if (mViewData instanceof HotelCommentListCacheBean) {
            cacheBean = (HotelCommentListCacheBean)mViewData;
        }

        if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            this.PageCode = "hotel_overseas_comment_detail";
        } else if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            this.PageCode = "hotel_huixuan_comment_detail";
        } else {
            this.PageCode = "hotel_inland_comment_detail";
        }
        hotelInfoList = HotelDBUtils.getHotelBasicInformationList();
    }

    /**
     * Builds the list as a score header with a floating search bar, a pinned quick view with tabs
     * and filters, the comment rows and a footer. Wise hotels get no float view, quick view or
     * footer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_comment_list, container, false);

        titleView = (CtripTitleView)v.findViewById(R.id.publicheader_title);
        loadingLayout = (CtripLoadingLayout)v.findViewById(R.id.loadinglayout);
        listView = (FloatTopPinnedHeaderListView)loadingLayout.findViewById(R.id.common_listview);
        listView.setDividerHeight(0);
        // The header is added before setAdapter is called on the list.
        headerView = inflater.inflate(R.layout.hotel_comment_header, listView, false);
        listView.addHeaderView(headerView);
        floatView = headerView.findViewById(R.id.hotel_comment_header_appendix_quicklist_header);
        // Only non-Wise hotels use the float view as the list's floating header with search tips.
        // For Wise hotels it is hidden, so searchView stays null.
        if(cacheBean.hotelDataType != HotelOrderDetailCacheBean.HotelDataType.WiseHotel){
            searchView = (TextView)floatView.findViewById(R.id.hotel_comment_search_tips);
            searchView.setOnClickListener(this);
            listView.setFloatView(floatView);
        }else{
            floatView.setVisibility(View.GONE);
        }
        listView.setLoadingText("加载中...");
        listView.setOnLoadMoreListener(loadMoreListener);
        loadingLayout.setRefreashClickListener(refreshListener);
        loadingLayout.setCallBackListener(loadingCallback);
        loadingLayout.findViewById(getResources().getIdentifier("load_layout_error_text", "id", getActivity().getPackageName()));


        // emptyView and thirdPartyView are bound from the footer in every case, even though the
        // footer is added to the list only for non-Wise hotels.
        View footer = inflater.inflate(R.layout.fragment_hotel_comment_footer_content, listView, false);
        emptyView = (TextView)footer.findViewById(R.id.empty);
        thirdPartyView = (TextView)footer.findViewById(R.id.btn_show_third_party);
        thirdPartyView.setOnClickListener(thirdPartyListener);
        View quickView = null;

        if(cacheBean.hotelDataType != HotelOrderDetailCacheBean.HotelDataType.WiseHotel){
            quickView = inflater.inflate(R.layout.frag_comment_list_quick, listView, false);
            bindViews(quickView);
            CommentFilterAdapter filterAdapter = new CommentFilterAdapter(this);
            tabGridView.setAdapter(filterAdapter);
            listView.addFooterView(footer);
        }

        commentAdapter = new HotelCommentAdapter(this.getActivity());
        listAdapter = new CommentListAdapter();
        // hasQuickView is false when quickView is null, which is the case for Wise hotels.
        CommentAdapterConfig config = new CommentAdapterConfigBuilder().setHasQuickView(quickView != null)
                .setQuickView(quickView)
                .setAdapter(commentAdapter)
                .build();
        listAdapter.setConfig(config);
        listView.setAdapter(listAdapter);

        // writeButton comes from the page header, and initData later gives it its listener.
        writeButton = (Button)v.findViewById(R.id.common_header_tel);

        HotelLogHelper.log(cacheBean);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
