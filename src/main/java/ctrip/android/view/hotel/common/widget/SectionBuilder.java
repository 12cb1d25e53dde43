/*
 * Collects section options through chainable setters and copies them onto a new ListSection in
 * build. Each build makes a fresh section from the current values. A header shared between builds
 * links back only to the last section, because the constructor reassigns header.section.
 */
package ctrip.android.view.hotel.common.widget;

import android.widget.BaseAdapter;

/**
 * Builds a {@link ListSection}: its adapter, header, whether the header shows (also when empty),
 * whether the rows show, and whether the header pins and folds.
 */
public class SectionBuilder {

    private BaseAdapter adapter;
    private HeaderItem header;
    /**
     * Both default to false, so a section has no header unless setShowHeader(true) is called.
     */
    private boolean showHeader;
    private boolean showEmpty;
    /**
     * A section starts visible, pinned and foldable unless told otherwise.
     */
    private boolean visible = true;
    private boolean pinned = true;
    private boolean collapsible = true;

    public SectionBuilder setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public SectionBuilder setHeader(HeaderItem header) {
        this.header = header;
        return this;
    }

    public SectionBuilder setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
        return this;
    }

    public SectionBuilder setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        return this;
    }

    public SectionBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public SectionBuilder setPinned(boolean pinned) {
        this.pinned = pinned;
        return this;
    }

    public SectionBuilder setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
        return this;
    }

    public ListSection build() {
        // A null header is accepted here. An adapter must still be set before the section's header
        // state is updated, because its row count is read then.
        ListSection section = new ListSection(adapter, header);
        section.headerEnabled = showHeader;
        section.showHeaderWhenEmpty = showEmpty;
        section.visible = visible;
        // showContent follows visible, just as ListSection.setVisible keeps the two equal.
        section.showContent = visible;
        section.pinned = pinned;
        section.collapsible = collapsible;
        return section;
    }
}
