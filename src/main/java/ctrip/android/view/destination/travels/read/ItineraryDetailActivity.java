/*
 * Shows a travel journal's detail screen. It reads the journal id, title, cover URL, local id and
 * view mode from the launching Intent, then builds the title bar, header, pinned-section list,
 * bottom bar and loading frame. It loads the journal from a local copy when ItineraryHelper
 * reports one, otherwise from the network. Either path turns the response into grouped itinerary
 * nodes, fills the adapter and binds the header views. Touch dispatch takes over vertical drags
 * while the list is at its top to resize the cover, and results from other screens update the
 * comment count, like or collect state, or scroll to an image's node.
 */
package ctrip.android.view.destination.travels.read;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.common.LoadModeSettings;
import ctrip.android.view.destination.travels.cenum.TravelsPoiType;
import ctrip.android.view.destination.travels.edit.EditActivity;
import ctrip.android.view.destination.travels.read.detail.ItineraryDetailView;
import ctrip.android.view.destination.travels.read.detail.JournalActionBar;
import ctrip.android.view.destination.travels.read.detail.JournalHeader;
import ctrip.android.view.destination.travels.read.detail.JournalNavBar;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.android.view.destination.widget.PinnedSectionListView;
import ctrip.android.view.destination.widget.PinnedViewController;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.business.districtEx.model.JournalNodeModel;
import ctrip.business.districtEx.model.LocationItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.core.IDataEvent;
import ctrip.sender.destination.help.ItineraryHelper;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;

public class ItineraryDetailActivity extends GSBaseActivity {

    /**
     * Static, so other classes can read it through isPreviewMode and getViewMode without an
     * instance; readIntentExtras overwrites it whenever an instance is created, so the most
     * recently created screen decides the value.
     */
    static int viewMode = 2;

    private View listLayout;
    private ViewPager viewPager;
    PinnedSectionListView listView;
    private int journalId;
    private String title;
    private String coverUrl;
    String localId; // local journal ID

    /**
     * Both stay null until a load succeeds, and are still null when initContent passes them to the
     * bottom bar and header constructors; the load callbacks later hand over the real objects.
     */
    ItineraryBuildResult itineraryData;
    DistrictJournalDetailSearchResponse journalResponse;

    TravelJournalAdapter adapter;
    JournalNavBar bottomBarController;
    ItineraryDetailView headerController;
    FrameLayout4Loading loadingView;
    JournalActionBar titleBar;
    JournalHeader infoController;

    /**
     * Y of the previous touch event, reset on ACTION_DOWN and moved forward on every ACTION_MOVE,
     * so each diff is the change since the last event only.
     */
    float lastTouchY;
    private View floatingButton;
    /**
     * Runs for the floating button and opens the POI of the section currently pinned at the top of
     * the list, but only if that POI is bookable.
     */
    private View.OnClickListener pinnedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.log("c_poi_entry");

            int pinnedPosition = listView.getPinnedPosition();
            if (pinnedPosition != -1) {
                // The pinned position counts the list's header rows, so the header count is
                // subtracted to get the adapter index; with one header, pinned position 3 maps to
                // adapter item 2.
                ItineraryNodeGroup journalNodes = adapter.getItem(pinnedPosition - listView.getHeaderViewsCount());
                // A group holds either one node or a list in nodes; for a list, its first node
                // stands for the whole section.
                JournalNodeModel firstPoint = journalNodes.node == null ? journalNodes.nodes.get(0) : journalNodes.node;
                if (TravelJournalAdapter.isBookablePoi(firstPoint.locationElementModel)) {
                    adapter.onPoiClicked(firstPoint.locationElementModel);
                }
            }
        }
    };

    /**
     * Returns the index of the first group containing node, comparing with equals against the
     * group's single node, or against each entry of nodes when the single node is null; -1 if none
     * match. For groups [A] and [B, C], node C gives 1.
     */
    private static int findNodePosition(ArrayList<ItineraryNodeGroup> groups, JournalNodeModel node) {
        for (int i = 0; i < groups.size(); i++) {
            ItineraryNodeGroup group = groups.get(i);
            if (group.node == null) {
                for (JournalNodeModel groupNode : group.nodes) {
                    if (groupNode.equals(node)) return i;
                }
            } else if (node.equals(group.node))
                return i;
        }
        return -1;
    }

    /**
     * Starts the screen with no local id and not from the edit screen.
     */
    public static void start(Activity activity, int journalId, String title, String coverUrl, int viewMode) {
        start(activity, null, journalId, title, coverUrl, viewMode);
    }

    public static void start(Activity activity, String localId, int journalId, String title, String coverUrl, int viewMode) {
        start(activity, localId, journalId, title, coverUrl, viewMode, false);
    }

    /**
     * The extra keys here must match those read in readIntentExtras; localId is only put when
     * non-empty, so the screen otherwise reads null and loadJournal decides on that.
     */
    public static void start(Activity activity, String localId, int journalId, String title, String coverUrl, int viewMode, boolean isFromEditActivity) {
        Intent intent = new Intent(activity, ItineraryDetailActivity.class);
        if (!TextUtils.isEmpty(localId))
            intent.putExtra("KEY_LOCAL_ID", localId);
        intent.putExtra("KEY_ID", journalId);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_COVER_URL", coverUrl);
        intent.putExtra("KEY_VIEW_MODE", viewMode);
        intent.putExtra(EditActivity.EXTRA_FROM_EDIT, isFromEditActivity);
        activity.startActivity(intent);
    }

    /**
     * current_img_index indexes the flat itineraryData.nodes list; findNodePosition maps that node
     * to its group row, so itineraryData must already be loaded when this runs.
     */
    private void scrollToImage(Intent data) {
        if (data != null) {
            int currentIndex = data.getIntExtra("current_img_index", -1);
            if (currentIndex != -1) {
                JournalNodeModel node = itineraryData.nodes.get(currentIndex);
                int position = findNodePosition(itineraryData.groups, node);
                if (position != -1) {
                    listView.setSelection(position + 1); // 1 for header
                }
            }
        }
    }

    /**
     * A positive diff means the finger moved down since the last event; only then, with the list
     * at its top, is the drag used to stretch the cover.
     */
    private boolean canHandleDrag(int diff) {
        return isListAtTop() && diff > 0;
    }

    /**
     * Takes an adapter index and returns true when the group's single node, or else the first of
     * its nodes, has a location whose poiType is UNKNOWN; a null item, a missing location or an
     * empty nodes list gives false.
     */
    final boolean isUnknownPoi(int position) {
        ItineraryNodeGroup nodeEntity = adapter.getItem(position);
        if (nodeEntity != null) {
            if (nodeEntity.node != null && nodeEntity.node.locationElementModel != null) {
                return nodeEntity.node.locationElementModel.poiType == TravelsPoiType.UNKNOWN.type;
            } else if (nodeEntity.nodes != null && !nodeEntity.nodes.isEmpty()) {
                LocationItemModel temp = nodeEntity.nodes.get(0).locationElementModel;
                if (temp != null) {
                    if (temp.poiType == TravelsPoiType.UNKNOWN.type) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Modes 1 and 2 count as preview; the load callbacks treat mode 0 as the case that hides the
     * bottom overlay.
     */
    public static boolean isPreviewMode() {
        return viewMode == 2 || viewMode == 1;
    }

    public static int getViewMode() {
        return viewMode;
    }

    /**
     * Missing extras fall back to id 0, view mode 2 and null strings.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        journalId = intent.getIntExtra("KEY_ID", 0);
        title = intent.getStringExtra("KEY_TITLE");
        coverUrl = intent.getStringExtra("KEY_COVER_URL");
        localId = intent.getStringExtra("KEY_LOCAL_ID");
        viewMode = intent.getIntExtra("KEY_VIEW_MODE", 2);
    }

    /**
     * Also run again by the loading frame's retry button.
     */
    final void loadJournal() {
        // load from the local copy if there is one, else from network
        if (ItineraryHelper.hasLocal(localId)) {
            loadFromLocal();
        } else {
            loadFromNetwork();
        }
    }

    /**
     * The list counts as at its top only when the header view sits at offset 0 and the first
     * visible row is row 0.
     */
    private boolean isListAtTop() {
        return infoController.getHeaderTop() == 0 && listView.getFirstVisiblePosition() == 0;
    }

    /**
     * Requests the journal by journalId with the constant 3 and the configured load size; unlike
     * the local path it binds through updateJournalAndSource and bind, and hides the loading view
     * only on success.
     */
    private void loadFromNetwork() {
        ModuleManager.getDistrictJournalSender().searchDistrictJournalDetail(new DataEvent<DistrictJournalDetailSearchResponse>() {
            @Override
            public void onSuccess(DistrictJournalDetailSearchResponse response) {
                // Stored first because onActivityResult and the bottom bar later read
                // journalResponse.
                journalResponse = response;
                itineraryData = ItineraryNodeConverter.buildItinerary(journalResponse);

                adapter.addAll(itineraryData.groups);
                adapter.setListener(itineraryData);

                bottomBarController.setJournal(response);
                // The overlay is hidden in view mode 0 or when the journal has no positive server
                // id.
                if (viewMode == 0 || journalResponse.journalId <= 0) {
                    bottomBarController.hideOverlay();
                } else {
                    bottomBarController.showOverlay();
                }

                headerController.updateJournalAndSource(journalResponse, itineraryData);
                infoController.bind(journalResponse);
                titleBar.bind(journalResponse, itineraryData);
                infoController.hideDivider();
                loadingView.hideLoading();
            }

            @Override
            public void onFail(int data, ResponseModel resultMessage) {
                // The error state keeps the retry listener set in initContent, which reloads
                // through loadJournal.
                loadingView.showError(resultMessage);
            }
        }, journalId, 3, LoadModeSettings.getInstance().getLoadSize());
    }

    /**
     * Loads the journal stored under localId; the loading view is hidden before the result is
     * checked, so a null result leaves an empty list with the overlay shown and no journal set on
     * the bottom bar.
     */
    private void loadFromLocal() {
        ModuleManager.getItineraryAction(CtripBaseApplication.getInstance()).getDistrictJournalById(new IDataEvent<DistrictJournalDetailSearchResponse>() {
            @Override
            public void onProcessFinish(int result, DistrictJournalDetailSearchResponse resultMessage) {
                loadingView.hideLoading();
                if (resultMessage == null) {
                    infoController.hideDivider();
                    bottomBarController.showOverlay();
                    return;
                }
                bottomBarController.setJournal(resultMessage);
                journalResponse = resultMessage;
                itineraryData = ItineraryNodeConverter.buildItinerary(resultMessage);

                adapter.addAll(itineraryData.groups);
                adapter.setListener(itineraryData);

                if (viewMode == 0 || journalResponse.journalId <= 0) {
                    bottomBarController.hideOverlay();
                } else {
                    bottomBarController.showOverlay();
                }

                headerController.updateJournal(journalResponse, itineraryData);
                titleBar.bind(journalResponse, itineraryData);
                // Unlike the network path, the header info is refreshed with the local id and the
                // header controller rather than bound from the response alone.
                infoController.refresh(localId, journalResponse, headerController);
                infoController.hideDivider();
            }
        }, localId);
    }

    @Override
    public void initContent() {
        setContentView(R.layout.activity_itinerary_detail);

        // Must run before the controllers below, since they take localId and viewMode from it.
        readIntentExtras();

        titleBar = new JournalActionBar(findViewById(R.id.action_bar_controller), localId, this);

        // view pager
        listLayout = getLayoutInflater().inflate(R.layout.activity_itinerary_detail_tab, null);
        viewPager = (ViewPager) findViewById(R.id.journal_view_pager);
        viewPager.setAdapter(new SingleViewPagerAdapter(listLayout));
        listView = (PinnedSectionListView) listLayout.findViewById(R.id.list_view);
        // Returning false leaves every touch to the list's own handling.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        listView.setPinnedViewController(new PinnedViewController() {
            @Override
            public boolean shouldHidePinnedView(int position) {
                // Hides the pinned view for adapter positions whose POI is unknown; positions past
                // the last adapter item, or any position before the adapter exists, keep it shown.
                return adapter == null ? false : position <= adapter.getCount() - 1 ? isUnknownPoi(position) : false;
            }
        });

        infoController = new JournalHeader(this, getLayoutInflater(), listView, title, coverUrl);
        adapter = new TravelJournalAdapter(this) {

        };
        listView.setAdapter(adapter);

        bottomBarController = new JournalNavBar(this, listLayout, journalResponse, localId);
        // The bottom bar is locked when the screen was opened from the edit screen.
        boolean isFromEditActivity = getIntent().getBooleanExtra(EditActivity.EXTRA_FROM_EDIT, false);
        bottomBarController.setLocked(isFromEditActivity);
        headerController = new ItineraryDetailView(this, findViewById(android.R.id.content), viewMode, journalResponse, listView, itineraryData, infoController);

        floatingButton = listLayout.findViewById(R.id.floating_view);
        floatingButton.setOnClickListener(pinnedClickListener);

        loadingView = (FrameLayout4Loading) findViewById(R.id.loading_frame_layout);
        // The spinner shows until a load path hides it; retry shows it again and reloads.
        loadingView.showLoading();
        loadingView.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading();
                loadJournal();
            }
        });

        loadJournal();
    }

    /**
     * Builds a login model of type 1 tagged with this class name; on RESULT_OK, onActivityResult
     * re-runs like for request 213 and collect for 214.
     */
    public void login(int requestCode) {
        CtripLoginModel model = new CtripLoginModel.LoginModelBuilder(1, getClass().getName()).creat();
        LoginHelper.goLogin(model, this, requestCode);
    }

    /**
     * ACTION_DOWN records the Y position; ACTION_MOVE either feeds the delta to the cover or
     * passes the event on; ACTION_UP finishes a cover drag started at the top.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean result = true;
        final float y = event.getY();
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                result = super.dispatchTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                int diff = (int) (y - lastTouchY);
                lastTouchY = y;
                // Once the cover has been resized, moves in either direction keep going to the
                // cover so it can shrink back, and these events are not passed to super, so the
                // list does not scroll meanwhile.
                if (canHandleDrag(diff) || infoController.isCoverResized()) {
                    viewPager.beginFakeDrag();
                    infoController.adjustCoverHeight(diff);
                } else result = super.dispatchTouchEvent(event);
                break;

            case MotionEvent.ACTION_UP:
                // The cover is only animated and the fake drag ended when a fake drag is running
                // and the list is still at its top; otherwise the up event goes to the normal
                // dispatch.
                if (isListAtTop() && viewPager.isFakeDragging()) {
                    infoController.animateCoverHeight();
                    viewPager.endFakeDrag();
                } else result = super.dispatchTouchEvent(event);
                break;

            default:
                result = super.dispatchTouchEvent(event);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 215 returning RESULT_CANCELED scrolls the list to the node of the image last
        // shown; this branch does not call super.
        if (resultCode == RESULT_CANCELED && requestCode == 215) {
            scrollToImage(data);
        } else {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 1:
                        // we should update the comment count itself
                        int commentCount = data.getIntExtra("NEW_COMMENT_COUNT", 0);
                        journalResponse.commentCount = commentCount;
                        headerController.updateCommentCount(commentCount);
                        infoController.setCommentCount(commentCount);
                        break;

                    // Requests 213 and 214 re-run the like or collect action with the current
                    // response once the other screen returns RESULT_OK.
                    case 213:
                        headerController.onLoveClicked(journalResponse);
                        break;

                    case 214:
                        headerController.onCollectClicked(journalResponse);
                        break;
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (titleBar != null)
            titleBar.clickBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate with the page code for this screen.
        PageCode = "travelnotes_home_browse";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses arriving as a fast double click are swallowed here.
        if (ClickUtil.isFastDoubleClick()) {
            return true;
        }
        // The back key runs clickBack and is then still passed on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (titleBar != null)
                titleBar.clickBack();
        }
        return super.onKeyDown(keyCode, event);
    }
}
