package ctrip.android.view.train.util;

import android.view.View;

class CityChangeTextClickListener implements View.OnClickListener {
    final TrainRobTicketInfoCityChangeView owner;

    CityChangeTextClickListener(TrainRobTicketInfoCityChangeView paramTrainRobTicketInfoCityChangeView) {
        owner = paramTrainRobTicketInfoCityChangeView;
    }

    public void onClick(View paramView) {
    }
}
