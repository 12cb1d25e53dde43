/*
 * Holds what every node of a note's list shares, its kind and its day; Serializable, so a whole
 * list can be passed as one object.
 */
package ctrip.android.view.destination.travels.model;

import java.io.Serializable;

import ctrip.android.view.destination.travels.cenum.DestIteNodeEnum;

/**
 * A node of a travel note's list as the screens hold it: its kind and its day ("yyyyMMdd…").
 */
public class ItineraryBaseNodeViewModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public DestIteNodeEnum eNodeType;
    public String date = "";
}
