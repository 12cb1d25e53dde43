/*
 * Serializable data for one destination topic row; SubjectListFragment reads special to choose
 * between opening linkUrl and opening id.
 */
package ctrip.android.view.destination.dest.subject;

/**
 * A topic of a destination: a theme (id) or a special subject, which opens its own page (linkUrl).
 */
public class DestinationItem extends SubjectItem {
    private static final long serialVersionUID = 1L;

    public int id;
    public boolean special;
    public String linkUrl = "";
}
