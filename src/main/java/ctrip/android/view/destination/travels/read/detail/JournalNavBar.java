/*
 * Builds the journal reader's alternate nav bar. The constructor stores the activity, root view,
 * journal and trip id, creates the back and edit listeners and then binds them to views found in
 * rootView. Both listeners read journal, tripId and locked at click time, so setJournal and
 * setLocked change later taps without any rebinding. Back either finishes or reopens the itinerary
 * depending on hasJournal, and edit opens an editor, saving the journal first when needed.
 */
package ctrip.android.view.destination.travels.read.detail;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import ctrip.android.view.destination.support.share.ItineraryShareHelper;
import ctrip.android.view.destination.support.share.ItineraryShareHelper.ShareInfo;
import ctrip.android.view.destination.travels.navigation.ItineraryNavigator;
import ctrip.android.view.destination.travels.read.ItineraryDetailActivity;
import ctrip.android.view.destination.travels.read.ItineraryNodeConverter;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.util.TraceCode;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.sender.destination.core.IDataEvent;
import ctrip.sender.destination.help.ItineraryHelper;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * Alternate top bar that owns the back, edit and share buttons plus an overlay. Share and edit
 * share one listener, which acts by the id of the button tapped.
 */
public class JournalNavBar
{
    private View backButton;
    private android.view.View.OnClickListener backListener;
    private View editButton;
    private android.view.View.OnClickListener editListener;
    FragmentActivity activity;
    private Interpolator interpolator;
    DistrictJournalDetailSearchResponse journal;
    /**
     * Forwarded to the editor by openEditor; false until setLocked changes it.
     */
    boolean locked;
    private View overlay;
    private View rootView;
    private View shareButton;
    private View titleBar;
    String tripId;

    public JournalNavBar(FragmentActivity activity, View rootView, DistrictJournalDetailSearchResponse journal, String tripId)
    {
        locked = false;
        editListener = new android.view.View.OnClickListener() {

            // Used when there is no local copy for tripId. It saves the journal keyed by
            // publishTime, then opens the itinerary (not the editor) by publishTime, regardless of
            // what the save reports.
            private void saveJournal()
            {
                ModuleManager.getItineraryAction(CtripBaseApplication.getInstance()).saveDistrictJournal(new IDataEvent<Boolean>() {

                    public final void onProcessFinish(int errorNo, Boolean result)
                    {
                        ItineraryNavigator.openItinerary(JournalNavBar.this.activity, JournalNavBar.this.journal.publishTime);
                        JournalNavBar.this.activity.finish();
                    }

                }, JournalNavBar.this.journal.publishTime, JournalNavBar.this.journal);
            }

            // Opens the editor for tripId with the current locked flag, then finishes this screen.
            final void openEditor()
            {
                ItineraryNavigator.startEditor(JournalNavBar.this.activity, JournalNavBar.this.tripId, locked);
                JournalNavBar.this.activity.finish();
            }

            // With no journal bound, a blank new editor opens instead.
            private void startEditor()
            {
                ItineraryNavigator.startNewEditor(JournalNavBar.this.activity);
                JournalNavBar.this.activity.finish();
            }

            public void onClick(View v)
            {
                if (!ClickUtil.isFastDoubleClick())
                {
                    // Share and edit both route through this listener, and the tapped view's id
                    // picks the branch; any other id does nothing.
                    int id = v.getId();
                    // The share button shares the bound journal as the header bar's share does;
                    // with no journal bound there is nothing to share.
                    if (id == 0x7f0a0fa1)
                    {
                        if (JournalNavBar.this.journal != null)
                        {
                            ClickTracker.trace("c_share");
                            ShareInfo shareInfo = new ShareInfo();
                            shareInfo.imgUrl = JournalNavBar.this.journal.coverImg;
                            shareInfo.nickName = JournalNavBar.this.journal.authorModel.nickName;
                            shareInfo.title = JournalNavBar.this.journal.title;
                            shareInfo.shareUrl = JournalNavBar.this.journal.shareUrl;
                            // Unlike the header bar's share, the itinerary model is rebuilt from
                            // the journal on every tap rather than taken from a stored result.
                            shareInfo.viewModel = ItineraryNodeConverter.buildItinerary(JournalNavBar.this.journal);
                            shareInfo.model = JournalNavBar.this.journal;
                            new ItineraryShareHelper(shareInfo).showShareDialog(JournalNavBar.this.activity);
                        }
                        return;
                    }
                    // Edit is traced under two codes. With no journal a blank editor opens. A
                    // local copy in view mode 2 opens the editor directly, and in other modes it
                    // is saved under tripId first. Without a local copy, saveJournal stores and
                    // opens it by publishTime.
                    if (id == 0x7f0a0fa2)
                    {
                        ClickTracker.trace("c_preview_editor");
                        ClickTracker.trace(TraceCode.bj_GS10802);
                        if (JournalNavBar.this.journal == null)
                        {
                            startEditor();
                            return;
                        }
                        if (ItineraryHelper.hasLocal(JournalNavBar.this.tripId))
                        {
                            if (ItineraryDetailActivity.getViewMode() == 2)
                            {
                                openEditor();
                                return;
                            } else
                            {
                                ModuleManager.getItineraryAction(CtripBaseApplication.getInstance()).saveDistrictJournal(new IDataEvent<Boolean>() {

                                    public final void onProcessFinish(int errorNo, Boolean result)
                                    {
                                        openEditor();
                                    }

                                }, JournalNavBar.this.tripId, JournalNavBar.this.journal);
                                return;
                            }
                        } else
                        {
                            saveJournal();
                            return;
                        }
                    }
                }
            }

        };
        // Unlike the header bar, back ignores the view mode. A journal whose id is positive is
        // traced and the screen finishes. A null journal or an id of 0 or below reopens the
        // itinerary for tripId before finishing.
        backListener = new android.view.View.OnClickListener() {

            public void onClick(View v)
            {
                if (!ClickUtil.isFastDoubleClick())
                    if (!hasJournal())
                    {
                        ItineraryNavigator.openItinerary(JournalNavBar.this.activity, JournalNavBar.this.tripId);
                        JournalNavBar.this.activity.finish();
                    } else
                    {
                        ClickTracker.trace("c_back");
                        JournalNavBar.this.activity.finish();
                    }
            }

        };
        this.activity = activity;
        this.rootView = rootView;
        this.journal = journal;
        this.tripId = tripId;
        interpolator = AnimationUtils.loadInterpolator(activity, android.R.anim.accelerate_decelerate_interpolator);
        // Runs last because the listeners it attaches must already exist.
        bindViews();
    }

    private void bindViews()
    {
        backButton = (ImageView)rootView.findViewById(0x7f0a0f9f);
        backButton.setOnClickListener(backListener);
        overlay = rootView.findViewById(0x7f0a0fa0);
        // The overlay starts hidden and takes no space until showOverlay().
        overlay.setVisibility(View.GONE);
        titleBar = rootView.findViewById(0x7f0a0f9e);
        editButton = rootView.findViewById(0x7f0a0fa2);
        editButton.setOnClickListener(editListener);
        shareButton = rootView.findViewById(0x7f0a0fa1);
        // Share gets the edit listener too, which tells the two buttons apart by view id.
        shareButton.setOnClickListener(editListener);
    }

    /**
     * Null-safe, so back works before any journal is set; it also needs a positive journalId.
     */
    final boolean hasJournal()
    {
        return journal != null && journal.journalId > 0;
    }

    public void hideOverlay()
    {
        overlay.setVisibility(View.GONE);
    }

    /**
     * Replaces the journal used by later taps. Null makes back reopen by tripId and makes edit
     * open a blank editor.
     */
    public void setJournal(DistrictJournalDetailSearchResponse res)
    {
        journal = res;
    }

    public void setLocked(boolean flag)
    {
        locked = flag;
    }

    public void showOverlay()
    {
        overlay.setVisibility(View.VISIBLE);
    }
}
