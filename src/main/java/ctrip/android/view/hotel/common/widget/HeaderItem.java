/*
 * Hooks call each other in chains: createHeaderView calls getHeaderView, which calls createView,
 * and getContentView calls createFooterView, which calls getExtraView, null by default. Overriding
 * one link changes every method above it in its chain. viewHolder and section are set from outside
 * this class; without viewHolder, refreshHeader does nothing, and without section, onSelected does
 * nothing and the arrow is left alone.
 */
package ctrip.android.view.hotel.common.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.base.logical.component.CtripBaseApplication;

/**
 * The header row of a {@link ListSection}: a title with an arrow by default. Subclasses give
 * their own header view (createHeaderView / getHeaderView / createView), an extra content view
 * under it (getContentView / createFooterView / getExtraView), their own binding (refreshHeader)
 * and their own reaction to a tap (onSelected).
 */
public class HeaderItem {

    /** Views of the header row last made for the section. */
    public static class ViewHolder {
        public View rootView;
        public TextView titleView;
        public ImageView arrowView;

        /**
         * Looks up the title and arrow by id; a view that is missing or of another type leaves its
         * field null, which refreshHeader checks.
         */
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            View title = rootView.findViewById(R.id.header_text);
            if (title instanceof TextView) {
                this.titleView = (TextView) title;
            }
            View arrow = rootView.findViewById(R.id.header_arrow_image);
            if (arrow instanceof ImageView) {
                this.arrowView = (ImageView) arrow;
            }
        }
    }

    protected CharSequence title;

    protected ViewHolder viewHolder;

    protected ListSection section;

    public HeaderItem(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /** The default header row: title and arrow, tagged "header" so list rows can tell it apart. */
    protected View createView() {
        // Each call inflates a new row with the application context and no parent.
        View view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.hotel_list_section_header, null);
        view.setTag("header");
        return view;
    }

    public View getHeaderView() {
        return createView();
    }

    public View createHeaderView() {
        return getHeaderView();
    }

    public View getExtraView() {
        return null;
    }

    public View createFooterView() {
        return getExtraView();
    }

    public View getContentView() {
        return createFooterView();
    }

    /** Shows the title, and the arrow up or down as the section's content is shown or folded. */
    public void refreshHeader() {
        if (viewHolder == null) {
            return;
        }
        if (viewHolder.titleView != null) {
            viewHolder.titleView.setText(title);
        }
        // The arrow needs a section: it is hidden for a fixed section, turned 180 degrees while
        // the content is shown and 0 while it is folded.
        if (viewHolder.arrowView != null && section != null) {
            viewHolder.arrowView.setVisibility(section.collapsible ? View.VISIBLE : View.GONE);
            viewHolder.arrowView.setRotation(section.showContent ? 180 : 0);
        }
    }

    /** A tap on the header folds or unfolds a collapsible section. */
    public void onSelected() {
        if (section != null && section.collapsible) {
            // The new state is the opposite of showContent, so two taps return the section to
            // where it was; a fixed section ignores taps.
            section.setVisible(!section.showContent);
        }
    }
}
