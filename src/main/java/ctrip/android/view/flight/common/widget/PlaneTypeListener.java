/*
 * Lets the owner of a segment card react to a tap on its aircraft type view and receive the
 * comfort list.
 */
package ctrip.android.view.flight.common.widget;

import android.view.View;

import ctrip.business.flight.model.FlightComfortInformationModel;

import java.util.ArrayList;

/**
 * Told when the aircraft type of a segment card is tapped, and when the card has the comfort
 * information of its flight.
 */
public interface PlaneTypeListener {
    void onPlaneTypeClick(View view);

    void onComfortLoaded(ArrayList<FlightComfortInformationModel> comfortInfoList);
}
