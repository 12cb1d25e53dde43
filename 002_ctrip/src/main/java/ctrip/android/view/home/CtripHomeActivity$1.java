package ctrip.android.view.home;

import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.location.CTLocation;
import ctrip.android.location.LocationListener;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.GeoAddress;
import ctrip.android.unicom.R;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.controller.AppConfig;

class CtripHomeActivity$1 extends LocationListener
{

    CtripHomeActivity$1(CtripHomeActivity ctriphomeactivity)
    {
        super();
        activity = ctriphomeactivity;
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType ctlocationfailtype)
    {
        if (!activity.isLocating)
        {
            if (activity.getSupportFragmentManager() != null)
            {
                FragmentUtil.removeFragment(activity.getSupportFragmentManager(), "location_loading");
            }
            activity.isLocating = false;
            if (CTLocation.CTLocationFailType.CTLocationFailTypeNotEnabled == ctlocationfailtype)
            {
                activity.isNetworkAvailable = false;
                AppConfig.setShakeBlocked(false);
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "location_unavailable");
                builder.setBackable(true).setSpaceable(true);
                builder.setDialogTitle(activity.getString(R.string.location_unable)).setDialogContext(activity.getResources().getString(R.string.location_unable_content));
                builder.setPostiveText(activity.getResources().getString(R.string.yes_i_konw));
                DialogHelper2.showDialog(activity.getSupportFragmentManager(), builder.creat(), null, activity);
            } else
            {
                activity.startLocationSearch();
            }
        } else
        {
            activity.isLocating = false;
        }
    }

    @Override
    public void onCoordinateSuccess(LocationInfo locationinfo)
    {
    }

    @Override
    public void onGeoAddressSuccess(GeoAddress locationinfo3)
    {
        if (!activity.isLocating)
        {
            if (activity.getSupportFragmentManager() != null)
            {
                FragmentUtil.removeFragment(activity.getSupportFragmentManager(), "location_loading");
            }
            activity.isLocating = false;
            activity.startLocationSearch();
        } else
        {
            activity.isLocating = false;
        }
    }

    final CtripHomeActivity activity;
}
