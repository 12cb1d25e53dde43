/*
 * Click listener for the two city texts of TrainRobTicketInfoCityChangeView; its onClick does
 * nothing, and bindListeners later replaces it on both texts.
 */
package ctrip.android.view.train.util;

import android.view.View;

class CityChangeTextClickListener implements View.OnClickListener {
    final TrainRobTicketInfoCityChangeView owner;

    CityChangeTextClickListener(TrainRobTicketInfoCityChangeView view) {
        owner = view;
    }

    public void onClick(View view) {
    }
}
