/*
 * Names the four node kinds the note screens use to tell nodes apart.
 */
package ctrip.android.view.destination.travels.cenum;

/**
 * The kind of a node in a travel note's list as the screens hold it: a day's date, a place, a
 * text note or a photo.
 */
public enum DestIteNodeEnum {
    DATA,
    POI,
    NOTE,
    IMAGE
}
