/*
 * Gives a list node the place it belongs to; the photo converter fills it in from the server's
 * node.
 */
package ctrip.android.view.destination.travels.model;

/**
 * A node that belongs to a place of the note (a photo or a text note): the place it was taken or
 * written at.
 */
public class ItineraryBaseNodeDetailViewModel extends ItineraryBaseNodeViewModel {
    private static final long serialVersionUID = 1L;

    public ItineraryLocationViewModel locationElementModel;
}
