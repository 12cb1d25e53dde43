/*
 * Each constant carries the fixed title text of its tab; SubjectListFragment tells the two kinds
 * apart by comparing with Cyj.
 */
package ctrip.android.view.destination.dest.subject;

/**
 * The kinds of topic pages a destination has: the collected special subjects ("微锦囊") and the
 * original themes; each is one tab of SubjectTabFragment.
 */
public enum SubjectType {

    Cyj("\u5fae\u9526\u56ca"), Original("\u4e3b\u9898");

    private final String pageTitle;

    SubjectType(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }
}
