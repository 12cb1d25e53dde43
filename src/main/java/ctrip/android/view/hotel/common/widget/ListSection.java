/*
 * Holds the state of one section for the sectioned list. Builder flags decide whether a header
 * exists, and updateHeaderView turns them into hasHeader and a pinned header view. The header is
 * linked back to its section in the constructor. Two header views can exist: firstView is the row
 * placed in the list, and a separate lazily made copy is bound as the pinned header. setVisible
 * changes the section and tells the parent adapter to rebuild.
 */
package ctrip.android.view.hotel.common.widget;

import android.view.View;
import android.widget.BaseAdapter;

import ctrip.android.view.hotel.inland.list2.SectionedAdapter;

/**
 * One section of a {@link SectionedAdapter}: a header row ({@link HeaderItem}) and the rows of its
 * own adapter. Made by {@link SectionBuilder}. The adapter keeps startPosition/endPosition; the
 * pinned-header list reads hasHeader, headerView, firstView and firstPosition after
 * updateHeaderView.
 */
public class ListSection {

    /**
     * Must be non-null by the time updateHeaderView runs, since its row count is read there.
     */
    public BaseAdapter adapter;

    public HeaderItem header;

    /** The header row is wanted at all. */
    public boolean headerEnabled;

    /** The header row stays when the adapter has no rows. */
    public boolean showHeaderWhenEmpty;

    /** The rows are shown (false: folded under the header). */
    public boolean showContent;

    public boolean visible;

    /**
     * When false, updateHeaderView leaves headerView null, so nothing is drawn pinned for this
     * section.
     */
    public boolean pinned = true;

    public boolean collapsible = true;

    /**
     * updateHeaderView copies startPosition into firstPosition each time it runs.
     */
    public int startPosition;

    public int endPosition;

    /**
     * When set, setVisible notifies it so the rows are recounted.
     */
    public SectionedAdapter parentAdapter;

    /** The header view last made, and after updateHeaderView the one drawn pinned on top. */
    public View headerView;

    public View headerContent;

    /** The header row as it stands in the list, and its position. */
    public View firstView;

    public int firstPosition;

    public boolean hasHeader;

    /**
     * Created once on the first pinned update and reused afterwards. It is kept apart from
     * firstView so the row in the list and the pinned copy are never the same view.
     */
    private View pinnedHeaderView;

    public ListSection(BaseAdapter adapter, HeaderItem header) {
        this.adapter = adapter;
        this.header = header;
        if (header != null) {
            header.section = this;
        }
    }

    /**
     * A click goes to header.onSelected unless the header already gave the view its own listener.
     * Every call replaces firstView with the new view.
     */
    public View createHeaderView() {
        final View view = header.createHeaderView();
        if (view != null && !view.hasOnClickListeners()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    header.onSelected();
                }
            });
        }
        firstView = view;
        return view;
    }

    public View createHeaderContent() {
        return header.getContentView();
    }

    /** Binds the header view that is current now. */
    public void bindHeader() {
        if (headerView == null) {
            return;
        }
        // A new ViewHolder wrapping headerView replaces the header's previous one. After
        // updateHeaderView, refreshHeader therefore draws into the pinned copy.
        header.viewHolder = new HeaderItem.ViewHolder(headerView);
        header.refreshHeader();
    }

    /** Works out the header state for the pinned list and binds its own pinned copy of the header. */
    public void updateHeaderView() {
        // For example, a header that is enabled over 0 rows with showHeaderWhenEmpty false gets no
        // header. The same header over 1 row gets one.
        hasHeader = headerEnabled && (adapter.getCount() > 0 || showHeaderWhenEmpty);
        firstPosition = startPosition;
        // firstPosition is set before this return, so it stays current even without a pinned
        // header.
        if (!hasHeader || !pinned) {
            headerView = null;
            return;
        }
        if (pinnedHeaderView == null) {
            pinnedHeaderView = header.createHeaderView();
        }
        headerView = pinnedHeaderView;
        bindHeader();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // Showing or hiding always moves the rows with the section.
        this.showContent = visible;
        if (parentAdapter != null) {
            parentAdapter.notifyDataSetChanged();
        }
    }
}
