/*
 * Hands out a new section creator on each call for a transport detail page, with one method per
 * position. Each method returns the same class whatever transportType is passed, so every kind of
 * place gets the same four sections.
 */
package ctrip.android.view.destination.transport.util;

import ctrip.android.view.destination.transport.callback.ViewCreator;
import ctrip.android.view.destination.transport.ui.commonview.TransportCommentEntryView;
import ctrip.android.view.destination.transport.ui.commonview.TransportCommentsView;
import ctrip.android.view.destination.transport.ui.commonview.TransportDetailContentView;
import ctrip.android.view.destination.transport.ui.commonview.TransportDetailFooterView;

/**
 * The four sections of an airport, station or port detail page, top to bottom: the place's
 * details, its comments and photos, the write-comment button and the related transport. Each
 * section fills itself when the page's data arrives.
 */
public class SectionFactory {

    /**
     * Returned as ViewCreator<?, ?>, so the caller must cast it to use it with a fragment.
     */
    public static ViewCreator<?, ?> createFirstSection(TransportType transportType) {
        return new TransportDetailContentView();
    }

    public static ViewCreator<?, ?> createSecondSection(TransportType transportType) {
        return new TransportCommentsView();
    }

    public static ViewCreator<?, ?> createThirdSection(TransportType transportType) {
        return new TransportCommentEntryView();
    }

    /**
     * A null transportType is accepted, since it is never read.
     */
    public static ViewCreator<?, ?> createFourthSection(TransportType transportType) {
        return new TransportDetailFooterView();
    }
}
