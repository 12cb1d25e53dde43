/*
 * Drives the journal detail screen's header bar, which has back, share and a like button.
 * Depending on the detail activity's view mode, the like button either toggles the journal's
 * collection state or opens the itinerary preview. The constructor wires only the back button and
 * hides share and like. bind() later stores the journal and the built itinerary, shows the buttons
 * and attaches their listeners, so share, collect and preview all need bind() to have run first.
 * Navigation paths save the journal through the itinerary module when needed, then open it and
 * finish the activity.
 */
package ctrip.android.view.destination.travels.read.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.common.RequestCallback;
import ctrip.android.view.destination.external.PoiChannelLauncher;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.support.ActivityStarter.OnActivityResultCallback;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.support.DialogHelper;
import ctrip.android.activity.helper.LoginHelper;
import ctrip.android.view.destination.support.share.ItineraryShareHelper;
import ctrip.android.view.destination.support.share.ItineraryShareHelper.ShareInfo;
import ctrip.android.view.destination.travels.navigation.ItineraryNavigator;
import ctrip.android.view.destination.travels.read.ItineraryBuildResult;
import ctrip.android.view.destination.travels.read.ItineraryDetailActivity;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.dialog.CollectDialogHelper;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.districtEx.DistrictCollectionAddResponse;
import ctrip.business.districtEx.DistrictCollectionDeleteResponse;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.sender.destination.core.IDataEvent;
import ctrip.sender.destination.help.ItineraryHelper;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.Iterator;
import java.util.Map;

public class JournalActionBar
{
    /**
     * Public so clickBack and the header view run the same logic; the listener never reads its
     * View argument, so a null view is accepted.
     */
    public View.OnClickListener backListener;
    GSBaseActivity activity;
    /**
     * Set only by bind(); until then it is null, which both the back and preview listeners treat
     * as no journal to act on.
     */
    DistrictJournalDetailSearchResponse journal;
    ImageView likeView;
    private View.OnClickListener previewListener;
    private ImageView shareView;
    String tripId;
    /**
     * Itinerary built for the bound journal, handed to the share dialog; set only by bind().
     */
    private ItineraryBuildResult viewModel;

    public JournalActionBar(View view, String tripId, GSBaseActivity activity)
    {
        backListener = new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Fast repeat taps are dropped. With no journal bound the screen just finishes. A
                // journal with a positive id outside view mode 2 is traced and finishes.
                // Otherwise, meaning id <= 0 or view mode 2, the itinerary for tripId is reopened
                // before finishing.
                if (!ClickUtil.isFastDoubleClick())
                    if (journal == null)
                    {
                        JournalActionBar.this.activity.finish();
                    } else
                    if (hasJournal() && ItineraryDetailActivity.getViewMode() != 2)
                    {
                        ClickTracker.trace("c_back");
                        JournalActionBar.this.activity.finish();
                    } else
                    {
                        ItineraryNavigator.openItinerary(JournalActionBar.this.activity, tripId);
                        JournalActionBar.this.activity.finish();
                    }
            }
        };
        // Only attached as the like view's listener in view mode 1, so it runs only after bind()
        // has stored the journal.
        previewListener = new View.OnClickListener()
        {
            public void onClick(View view)
            {
                if (ClickUtil.isFastDoubleClick())
                    return;
                ClickTracker.trace("c_preview_editor");
                if (journal == null)
                {
                    startEditor();
                    return;
                }
                // The loading dialog is not dismissed here; every branch below ends by finishing
                // the activity, which takes the dialog with it.
                activity.showLoadingDialog(false, "", false, false, "\u8df3\u8f6c\u4e2d...", null);
                // With a local copy for tripId, view mode 2 opens the preview at once. Other modes
                // save the journal under tripId first and open the preview when the save reports
                // back, whatever errorNo or result say.
                if (ItineraryHelper.hasLocal(tripId))
                {
                    if (ItineraryDetailActivity.getViewMode() == 2)
                    {
                        openPreview();
                        return;
                    } else
                    {
                        ModuleManager.getItineraryAction(CtripBaseApplication.getInstance()).saveDistrictJournal(new IDataEvent<Boolean>() {

                            public final void onProcessFinish(int errorNo, Boolean result)
                            {
                                openPreview();
                            }
                        }, tripId, journal);
                        return;
                    }
                } else
                {
                    // Without a local copy, the stored journals are searched by journalId, and
                    // from here on the journal is addressed by its publishTime rather than by
                    // tripId.
                    ModuleManager.getItineraryAction(CtripBaseApplication.getInstance()).getAllDistrictJournal(new IDataEvent<Map<String, DistrictJournalDetailSearchResponse>>() {

                        public final void onProcessFinish(int errorNo, Map<String, DistrictJournalDetailSearchResponse> map)
                        {
                            // A failed lookup (null map) counts as no match, so the journal is
                            // still saved and opened below and the loading dialog goes with the screen.
                            if (map != null)
                            {
                                // Open the journal directly if it is already stored, otherwise save it first
                                Iterator<DistrictJournalDetailSearchResponse> iterator = map.values().iterator();
                                while (iterator.hasNext())
                                {
                                    if (iterator.next().journalId == journal.journalId)
                                    {
                                        ItineraryNavigator.openItinerary(JournalActionBar.this.activity, journal.publishTime);
                                        JournalActionBar.this.activity.finish();
                                        return;
                                    }
                                }
                            }
                            // Reached when no stored journal matched or the lookup failed, so the
                            // journal is saved before it is opened.
                            saveJournal();
                        }

                    });
                    return;
                }
            }
        };
        this.activity = activity;
        this.tripId = tripId;
        // The listeners read activity and tripId at click time, so the fields only need to be
        // assigned before the first tap, not before the listeners are created.
        view.findViewById(0x7f0a0c3f).setOnClickListener(backListener);
        shareView = (ImageView)view.findViewById(0x7f0a0c7e);
        likeView = (ImageView)view.findViewById(0x7f0a0fb8);
        // Share and like stay hidden but keep their layout space until bind()
        // sets them up.
        shareView.setVisibility(View.INVISIBLE);
        likeView.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing until a journal is bound. It shares the cover image, author nickname, title and
     * URL together with the itinerary model from bind().
     */
    final void share()
    {
        if (journal != null)
        {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.imgUrl = journal.coverImg;
            shareInfo.nickName = journal.authorModel.nickName;
            shareInfo.title = journal.title;
            shareInfo.shareUrl = journal.shareUrl;
            shareInfo.isOld = false;
            shareInfo.viewModel = viewModel;
            shareInfo.model = journal;
            ItineraryShareHelper shareHelper = new ItineraryShareHelper(shareInfo);
            shareHelper.showShareDialog(activity);
        }
    }

    /**
     * True only for a positive journalId. It dereferences journal, so callers must rule out null
     * first, as backListener does before calling it.
     */
    final boolean hasJournal()
    {
        return journal.journalId > 0;
    }

    /**
     * Opens the itinerary for tripId and closes this screen; reached directly in view mode 2 or
     * after the local save finishes.
     */
    final void openPreview()
    {
        ItineraryNavigator.openItinerary(activity, tripId);
        activity.finish();
    }

    final void startEditor()
    {
        ItineraryNavigator.startNewEditor(activity);
        activity.finish();
    }

    /**
     * Saves the journal keyed by publishTime and then opens it by the same key. The save's errorNo
     * and result are ignored, so navigation happens even if the save fails.
     */
    final void saveJournal()
    {
        ModuleManager.getItineraryAction(CtripBaseApplication.getInstance()).saveDistrictJournal(new IDataEvent<Boolean>() {

            public final void onProcessFinish(int errorNo, Boolean result)
            {
                ItineraryNavigator.openItinerary(activity, journal.publishTime);
                activity.finish();
            }

        }, journal.publishTime, journal);
    }

    /**
     * Runs the back logic for outside callers; passing null is fine because the listener ignores
     * its view.
     */
    public void clickBack()
    {
        backListener.onClick(null);
    }

    private void  collect(final DistrictJournalDetailSearchResponse res)
    {
        // The like view is disabled while the add request is in flight so repeated taps cannot
        // send a second request. It is re-enabled in both onData and onErrorInfo.
        likeView.setClickable(false);
        ModuleManager.getDistrictLinkedSender().collectDistrict(new RequestCallback<DistrictCollectionAddResponse>(activity) {

            @Override
            public final void onData(DistrictCollectionAddResponse response)
            {
                likeView.setClickable(true);
                // Code 0 is success. The journal POI channel is opened, the collect dialog and a
                // toast are shown, and the count rises (for example 12 to 13). hasCollection is
                // set and the icon is swapped, so the next toggle takes the uncollect branch.
                if (response.code == 0)
                {
                    PoiChannelLauncher.openPoiChannel(activity, PoiType.JOURNAL);
                    CollectDialogHelper.show(activity);
                    Toast.makeText(activity, "\u6536\u85cf\u6210\u529f", Toast.LENGTH_SHORT).show();
                    res.collectionCount = res.collectionCount + 1;
                    res.hasCollection = true;
                    likeView.setImageResource(0x7f02091d);
                    return;
                } else
                {
                    // On a non-zero code the server message is shown with a toast, and the model
                    // and icon stay unchanged.
                    DialogHelper.showInfo(activity, response.msg);
                    Toast.makeText(activity, "\u6536\u85cf\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            @Override
            public final void onErrorInfo(int i, String s)
            {
                likeView.setClickable(true);
                Toast.makeText(activity, "\u6536\u85cf\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
        }, journal.districtId, res.journalId, 7, BusinessController.getAttribute(CacheKeyEnum.user_id));
    }

    /**
     * Mirrors collect with the delete request. On success the count drops (13 to 12),
     * hasCollection is cleared and the icon is swapped. A non-zero code shows only the server
     * message dialog.
     */
    final void  uncollect(final DistrictJournalDetailSearchResponse res)
    {
        likeView.setClickable(false);
        ModuleManager.getDistrictLinkedSender().uncollectDistrict(new RequestCallback<DistrictCollectionDeleteResponse>(activity) {

            @Override
            public final void onData(DistrictCollectionDeleteResponse response)
            {
                likeView.setClickable(true);
                if (response.code == 0)
                {
                    PoiChannelLauncher.openPoiChannel(activity, PoiType.JOURNAL);
                    Toast.makeText(activity, "\u5df2\u53d6\u6d88\u6536\u85cf", Toast.LENGTH_SHORT).show();
                    res.collectionCount = res.collectionCount - 1;
                    res.hasCollection = false;
                    likeView.setImageResource(0x7f02091e);
                    return;
                } else
                {
                    DialogHelper.showInfo(activity, response.msg);
                    return;
                }
            }

            @Override
            public final void onErrorInfo(int i, String s)
            {
                likeView.setClickable(true);
                Toast.makeText(activity, "\u53d6\u6d88\u6536\u85cf\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
        }, res.districtId, res.journalId, 7, BusinessController.getAttribute(CacheKeyEnum.user_id));
    }


    /**
     * Needs a member login. When logged in, a null res does nothing; a collected journal asks for
     * confirmation first, while an uncollected one is collected at once. When not logged in, login
     * starts, and on RESULT_OK this method runs again so the login check is repeated. Any other
     * login result drops the tap.
     */
    public void toggleCollection(final DistrictJournalDetailSearchResponse res)
    {
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin)
        {
            if (res != null)
            {
                if (res.hasCollection)
                {
                    // The positive button uncollects; the negative button's listener is empty, so
                    // dismissing leaves the collection as it was.
                    DialogHelper.showDialog(activity, "\u771f\u7684\u8981\u5220\u9664\u5417\uff1f\u4ee5\u540e\u89c1\u4e0d\u5230\u6211\u54af", "\u597d\u7684", "\u70b9\u9519\u4e86", new android.view.View.OnClickListener() {

                        public void onClick(View view)
                        {
                            uncollect(res);
                        }
                    }, new android.view.View.OnClickListener() {

                        public void onClick(View view)
                        {
                        }

                    }, true);
                    return;
                } else
                {
                    collect(res);
                    return;
                }
            }
        } else
        {
            LoginHelper.startLogin(activity, new OnActivityResultCallback() {

               @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data)
                {
                    if (resultCode == Activity.RESULT_OK)
                    {
                        toggleCollection(res);
                    }
                }

            });
            return;
        }
    }

    /**
     * Stores the model and the built itinerary. In view mode 2 neither button becomes visible or
     * gets a listener, so both stay invisible from the constructor. Any other mode shows share.
     * Mode 1 turns the like view into the preview entry with a fixed icon and returns before any
     * collection handling.
     */
    public void bind(DistrictJournalDetailSearchResponse model, ItineraryBuildResult result)
    {
        journal = model;
        viewModel = result;
        if (ItineraryDetailActivity.getViewMode() != 2)
        {
            shareView.setVisibility(View.VISIBLE);
            shareView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    ClickTracker.trace("c_share");
                    share();
                }
            });
            if (ItineraryDetailActivity.getViewMode() == 1)
            {
                likeView.setVisibility(View.VISIBLE);
                likeView.setImageResource(0x7f020920);
                likeView.setOnClickListener(previewListener);
                return;
            }
            // The icon is replaced only when the journal is already collected; otherwise the
            // layout's own image stays.
            if (model.hasCollection)
                likeView.setImageResource(0x7f02091d);
            likeView.setVisibility(View.VISIBLE);
            likeView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    if (Checker.isFastDoubleClick())
                    {
                        return;
                    } else
                    {
                        ClickTracker.trace("c_like");
                        // Passes the journal field as read at click time, which is the model bound
                        // here unless bind() runs again.
                        toggleCollection(journal);
                        return;
                    }
                }

            });
        }
    }

}
