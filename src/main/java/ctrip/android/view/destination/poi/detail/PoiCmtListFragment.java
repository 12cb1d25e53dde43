/*
 * Shows the comments of one place in a list that loads page by page from the server. start, which
 * open simply calls, passes the place id, kind and global id as arguments, and onCreate copies
 * them into detailModel. loadComments asks for page pageIndex along with the flag the server sent
 * last. onCommentsLoaded fills the header and the user's own comments on the first page, appends
 * each page's items through addComments and works out hasMore. The scroll listener calls
 * loadComments again when the end of the list comes into view. addComments also builds one photo
 * group per comment, kept in step with comments and indexed by comment id.
 */
package ctrip.android.view.destination.poi.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.viewmodel.BasePoiDetailModel;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.districtEx.DistrictSightCommentListSearchResponse;
import ctrip.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.business.districtEx.model.SightCommentItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Comments of one place, page by page (the next page loads when the list is scrolled to its end);
 * the user's own comments come first. Tapping a comment's photo opens the photos of all comments.
 */
public class PoiCmtListFragment extends GSBaseFragment {

    public static final String KEY_POI_ID = "KEY_POI_ID";
    public static final String KEY_POI_TYPE = "KEY_POI_TYPE";
    public static final String KEY_GLOBAL_POI_ID = "KEY_GLOBAL_POI_ID";

    /**
     * Only id, poiId and joyType are filled here; joyType picks the comment type that is sent and
     * the labels of the sub-scores.
     */
    BasePoiDetailModel detailModel = new BasePoiDetailModel();
    final ArrayList<SightCommentItemModel> comments = new ArrayList<SightCommentItemModel>();
    /** Photos of each comment, in the order of the list. */
    final ArrayList<ArrayList<ImageInfo>> myCommentImageGroups = new ArrayList<ArrayList<ImageInfo>>();
    /** commentId to its index in myCommentImageGroups. */
    final HashMap<Integer, Integer> myCommentIndexMap = new HashMap<Integer, Integer>();

    int globalPoiId;
    /**
     * Page to ask for next, starting at 1; only page 1 also brings the header data and the user's
     * own comments.
     */
    int pageIndex = 1;
    /**
     * Value the server returned with the last page, sent back with the next request; it is 0 for
     * the first request.
     */
    int flag = 0;
    /** Comments of the list (without the user's own) loaded so far. */
    int listLoaded = 0;
    /**
     * Cleared once a page comes back empty or listLoaded reaches the server's total; after that,
     * neither scrolling nor the retry button loads anything.
     */
    boolean hasMore = true;
    /**
     * Stops a second request while one is out, since onScroll fires many times while the end of
     * the list is visible.
     */
    boolean loading = false;
    CommentListAdapter adapter;
    FrameLayout4Loading loadingLayout;
    TextView titleText;
    TextView scoreText;

    public static void start(Activity activity, int poiId, PoiType type, int globalPoiId) {
        Bundle args = new Bundle();
        args.putInt(KEY_POI_ID, poiId);
        args.putSerializable(KEY_POI_TYPE, type);
        args.putInt(KEY_GLOBAL_POI_ID, globalPoiId);
        GSGenericFragmentActivity.start(activity, PoiCmtListFragment.class, args);
    }

    public static void open(Activity activity, int poiId, PoiType type, int globalPoiId) {
        start(activity, poiId, type, globalPoiId);
    }

    /** "人均 ¥price", or "人均 暂无" for no price; withUnit adds "/人". */
    static String formatPriceText(PoiCmtListFragment fragment, String price, boolean withUnit) {
        StringBuilder text = new StringBuilder("人均 ");
        if (StringUtil.toInt(price) <= 0) {
            return text.append("暂无").toString();
        }
        text.append(StringUtil.getCurrencySymbol("RMB")).append(price);
        if (withUnit) {
            text.append("/人");
        }
        return text.toString();
    }

    /** The sub-scores of one comment, labelled as the place's kind rates them. */
    static String buildScoreText(PoiCmtListFragment fragment, SightCommentItemModel item) {
        // The three fields are the same for every kind and only their labels change: restaurants
        // and shops get their own labels, and every other kind, a null joyType included, gets the
        // sight labels.
        PoiType type = fragment.detailModel.joyType;
        if (type == PoiType.RESTAURANT) {
            return "口味 " + item.taste + "  环境 " + item.environment + "  服务 " + item.service;
        } else if (type == PoiType.SHOPPING) {
            return "商品 " + item.taste + "  环境 " + item.environment + "  服务 " + item.service;
        }
        return "景色 " + item.taste + "  趣味 " + item.environment + "  性价比 " + item.service;
    }

    Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, joyType stays null, which makes loadComments return at once.
            detailModel.id = args.getInt(KEY_POI_ID);
            detailModel.poiId = detailModel.id;
            detailModel.joyType = (PoiType) args.getSerializable(KEY_POI_TYPE);
            globalPoiId = args.getInt(KEY_GLOBAL_POI_ID);
        }
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        View root = getInflater().inflate(R.layout.gs_fragment_poi_cmt_list, null);
        titleText = (TextView) root.findViewById(R.id.gs_poi_cmt_list_title);
        scoreText = (TextView) root.findViewById(R.id.gs_poi_cmt_list_score);
        loadingLayout = (FrameLayout4Loading) root.findViewById(R.id.gs_poi_cmt_list_loading);
        ListView listView = (ListView) root.findViewById(R.id.gs_poi_cmt_list_view);
        titleText.setText("点评");
        adapter = new CommentListAdapter(this, comments);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last row is visible; an empty list is left to the first call and
                // the retry button, and the loading flag in loadComments stops repeat calls.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && hasMore) {
                    loadComments();
                }
            }
        });
        loadingLayout.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadComments();
            }
        });
        loadComments();
        return root;
    }

    void loadComments() {
        // A null joyType has no cmtType to send, so nothing is requested.
        if (loading || !hasMore || detailModel.joyType == null) {
            return;
        }
        loading = true;
        if (comments.isEmpty()) {
            loadingLayout.showLoading();
        }
        String clientAuth = BusinessController.getAttribute(CacheKeyEnum.user_id);
        ModuleManager.getTtdSender().sendDistrictSightCommentListSearchRequest(new DataEvent<DistrictSightCommentListSearchResponse>() {
            @Override
            public void onSuccess(DistrictSightCommentListSearchResponse response) {
                loading = false;
                // The fragment may have left its activity while the request ran; the loading flag
                // is still cleared, but the views are not touched.
                if (getActivity() == null) {
                    return;
                }
                loadingLayout.hideLoading();
                onCommentsLoaded(response);
            }

            @Override
            public void onFail(int code, ResponseModel responseModel) {
                loading = false;
                if (getActivity() == null) {
                    return;
                }
                // A failure on a later page keeps the comments already loaded and shows nothing;
                // hasMore stays true, so scrolling to the end asks for that page again.
                if (comments.isEmpty()) {
                    loadingLayout.showError(responseModel);
                }
            }
        }, detailModel.id, detailModel.joyType.cmtType, flag, pageIndex, clientAuth == null ? "" : clientAuth, globalPoiId);
    }

    void onCommentsLoaded(DistrictSightCommentListSearchResponse response) {
        // The header and the user's own comments come only with page 1, so the user's comments sit
        // above the rest of the list.
        if (pageIndex == 1) {
            if (!StringUtil.isEmpty(response.resourceName)) {
                titleText.setText(response.resourceName);
            }
            StringBuilder score = new StringBuilder();
            if (!StringUtil.isEmpty(response.commentScore)) {
                score.append("评分 ").append(response.commentScore).append("  ");
            }
            if (!StringUtil.isEmpty(response.goodCommentRate)) {
                score.append("好评率 ").append(response.goodCommentRate).append("  ");
            }
            score.append("共").append(response.totalCount).append("条点评");
            scoreText.setText(score.toString());
            addComments(response.myCommentList);
        }
        flag = response.flag;
        addComments(response.itemList);
        // Only the page's list items are counted; the user's own comments are not.
        int count = response.itemList == null ? 0 : response.itemList.size();
        listLoaded += count;
        // With totalCount 25 and pages of 10, listLoaded goes 10, 20, 25 and hasMore becomes false
        // after the third page; an empty page also ends paging before the total is reached.
        hasMore = count > 0 && listLoaded < response.totalCount;
        pageIndex++;
        adapter.notifyDataSetChanged();
    }

    void addComments(ArrayList<SightCommentItemModel> items) {
        if (items == null) {
            return;
        }
        for (SightCommentItemModel item : items) {
            ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();
            if (item.commentPictruesList != null) {
                for (DistrictPictrueItemModel picture : item.commentPictruesList) {
                    ImageInfo info = new ImageInfo();
                    info.allPath = picture.pictrueUrl;
                    info.desp = picture.pictrueDesc;
                    info.nickName = item.commentUserName;
                    images.add(info);
                }
            }
            // The value is the index of the comment's photo group, which equals the comment's
            // index in comments because both lists grow together; a repeated comment id keeps only
            // its latest index.
            myCommentIndexMap.put(item.commentId, myCommentImageGroups.size());
            myCommentImageGroups.add(images);
            comments.add(item);
        }
    }

    public Context getHostContext() {
        return getSafeContext();
    }
}
