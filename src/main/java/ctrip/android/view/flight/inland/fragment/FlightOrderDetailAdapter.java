/*
 * Renders one list row per flight segment of an order. Segment models come from the owning
 * fragment's flightEntities list, and text fields are filled through the fragment's static
 * setTextOrHide helper. Each getView call inflates a new row instead of reusing convertView. It
 * fills the date, route, flight number, times, airports, an optional stop section, an optional
 * rebook section, fare figures and notes. It then attaches an OrderDetailClickListener that holds
 * this adapter, the row's indicator and the row. The fragment's isTravelPackage flag switches the
 * note labels, and selectedIndex decides which row shows its expanded panel.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.flight.common.util.AirlineIconUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightEntityModel;
import ctrip.business.flight.model.FlightRebookInformationModel;
import ctrip.business.flight.model.FlightStopCityItemModel;
import ctrip.business.viewmodel.CraftKindModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

class FlightOrderDetailAdapter extends BaseAdapter {
    /**
     * Position of the row whose expanded panel is shown; -1 matches no row.
     */
    private int selectedIndex = -1;
    /**
     * Owning fragment, which supplies the activity for inflation, the resources, the
     * flightEntities data and the isTravelPackage flag.
     */
    final FlightOrderDetailFragment fragment;

    FlightOrderDetailAdapter(FlightOrderDetailFragment flightorderdetailfragment) {
        super();
        fragment = flightorderdetailfragment;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup rowView = (ViewGroup) View.inflate(fragment.getActivity(), 2130903227, null);
        rowView.setVisibility(View.VISIBLE);
        rowView.setFocusable(true);
        // A null flightEntities list, or a position past its end, gets the bare inflated row with
        // no data and no click listener.
        if (fragment.flightEntities != null && fragment.flightEntities.size() > position) {
            FlightEntityModel flightentitymodel = fragment.flightEntities.get(position);
            // departDate holds the formatted departure date. route joins the depart and arrive
            // city names with a hyphen, as in CityA-CityB.
            String departDate = DateUtil.formatDate(flightentitymodel.departTime);
            String route = flightentitymodel.departCityName + "-" + flightentitymodel.arriveCityName;
            rowView.findViewById(2131362808);
            int iconId = 0;
            // Only the first four positions get an icon. For position 4 or later iconId stays 0, and
            // setBackgroundResource(0) leaves the view with no background.
            int iconIds[] = new int[4];
            iconIds[0] = 2130839741;
            iconIds[1] = 2130839863;
            iconIds[2] = 2130839827;
            iconIds[3] = 2130839616;
            if (position < iconIds.length) {
                iconId = iconIds[position];
            }
            View iconView = rowView.findViewById(2131362809);
            iconView.setBackgroundResource(iconId);
            // Icon is a 16dp square with a 10dp left margin, vertically centred. Skipped when
            // resources are unavailable.
            if (fragment.getResources() != null) {
                int size = DensityUtil.dipToPixel(fragment.getResources().getDisplayMetrics(), 16F);
                int leftMargin = DensityUtil.dipToPixel(fragment.getResources().getDisplayMetrics(), 10F);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
                iconParams.gravity = Gravity.CENTER_VERTICAL;
                iconParams.leftMargin = leftMargin;
                iconView.setLayoutParams(iconParams);
            }
            AirlineIconUtil.getAirlineIconId(flightentitymodel.airlineCode);
            FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362810, departDate);
            FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362811, route);
            String airLine = flightentitymodel.airLine;
            String flightNo = flightentitymodel.flightNo;
            CraftKindModel craftkindmodel = FlightDBUtils.getCraftKindModel(flightentitymodel.airCraft);
            String flightClass = flightentitymodel.flightClass;
            // The craft line is the flight class, a space, then the craft kind name and type
            // joined together, so class C, name K and type 320 give C K320. An empty kind name
            // drops the craft part and leaves the class with a trailing space. When the database
            // has no craft model, only the class is shown.
            if (craftkindmodel != null) {
                String craftText = craftkindmodel.getCraftKindName() + craftkindmodel.getCraftType();
                String craftPart = craftText;
                if (StringUtil.isEmpty(craftkindmodel.getCraftKindName())) {
                    craftPart = "";
                }
                FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362796, flightClass + " " + craftPart);
            } else {
                FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362796, flightClass);
            }
            FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362795, airLine + flightNo);
            // Departure and arrival times are formatted separately from the date shown above.
            String departTime = DateUtil.formatTime(flightentitymodel.departTime);
            String arriveTime = DateUtil.formatTime(flightentitymodel.arriveTime);
            String departAirport = flightentitymodel.departAirportBuilding;
            String arriveAirport = flightentitymodel.arriveAirportBuilding;
            // The terminal building text is preferred. Only when it is empty does the raw airport
            // name take its place, passed through formatAirportName when it is non-null.
            if (StringUtil.isEmpty(departAirport))
            {
                departAirport = flightentitymodel.departAirport;
                if (departAirport != null)
                {
                    departAirport = StringUtil.formatAirportName(departAirport);
                }
            }
            if (StringUtil.isEmpty(arriveAirport))
            {
                arriveAirport = flightentitymodel.arriveAirport;
                if (arriveAirport != null)
                {
                    arriveAirport = StringUtil.formatAirportName(arriveAirport);
                }
            }
            FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362797, departTime);
            FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362801, arriveTime);
            FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362798, departAirport);
            FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362802, arriveAirport);
            ArrayList stopCityList = flightentitymodel.flightStopCityItemList;
            int hasStop;
            if (stopCityList != null && stopCityList.size() > 0)
            {
                hasStop = 1;
            } else
            {
                hasStop = 0;
            }
            // Only the first stop in the list is shown: its arrival and departure times joined by
            // " ~ ", plus the city after a fixed prefix.
            if (hasStop != 0)
            {
                FlightStopCityItemModel flightstopcityitemmodel = (FlightStopCityItemModel) stopCityList.get(0);
                String stopDepartTime = FlightPassengerHelper.formatTimeHHmm(flightstopcityitemmodel.departTime);
                String stopTime = FlightPassengerHelper.formatTimeHHmm(flightstopcityitemmodel.arriveTime) + " ~ " + stopDepartTime;
                FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362799, stopTime);
                String cityName = flightstopcityitemmodel.cityName;
                FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362800, "\u7ECF\u505C    " + cityName);
            }
            int hasRebook;
            // The rebook section appears only when the 0x200 bit of flag is set and rebookInfoList
            // has entries. Its item container is cleared first, so each rebook entry is added once
            // for this row.
            if ((flightentitymodel.flag & 0x200) != 512)
            {
                hasRebook = 0;
            } else
            {
                hasRebook = 1;
            }
            ArrayList rebookInfoList = flightentitymodel.rebookInfoList;
            if (hasRebook != 0 && rebookInfoList.size() > 0)
            {
                LinearLayout rebookLayout = (LinearLayout) rowView.findViewById(2131362814);
                rebookLayout.setVisibility(View.VISIBLE);
                TextView textview = (TextView) rebookLayout.findViewById(2131362816);
                textview.setText(flightentitymodel.rebookRemark);
                LinearLayout rebookItemLayout = (LinearLayout) rebookLayout.findViewById(2131362815);
                rebookItemLayout.removeAllViews();
                // Each FlightRebookInformationModel is handed to the fragment's addRebookInfoItem
                // together with the container to add it into.
                for (int k = 0; k < rebookInfoList.size(); k++)
                {
                    FlightOrderDetailFragment.addRebookInfoItem(fragment, rebookItemLayout, (FlightRebookInformationModel) rebookInfoList.get(k));
                }

            }
            // Price, tax and oil fee are shown in their plain decimal string form, with no
            // currency formatting.
            String price = (new StringBuilder()).append(flightentitymodel.price).toString();
            String tax = (new StringBuilder()).append(flightentitymodel.tax).toString();
            String oilFee = (new StringBuilder()).append(flightentitymodel.oilFee).toString();
            FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362822, price);
            FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362825, tax);
            FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362828, oilFee);
            // The 0x800 bit takes priority over the 0x20000 bit for this label. With neither bit
            // set, null is passed for the label.
            if ((flightentitymodel.flag & 0x800) == 2048)
            {
                FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362819, "\u65C5\u884C\u5957\u9910");
            } else
            {
                if ((flightentitymodel.flag & 0x20000) == 0x20000)
                {
                    FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362819, "\u822A\u53F8\u76F4\u9500");
                } else
                {
                    FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362819, null);
                }
            }
            String refnote = flightentitymodel.refnote;
            // For travel packages, the refund and change headings are replaced with fixed labels,
            // and both endnote views receive null instead of the endnote. refnote and rernote fill
            // their views in both modes.
            if (fragment.isTravelPackage)
            {
                FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362838, "\u5957\u9910\u9000\u8BA2");
            }
            FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362839, refnote);
            String rernote = flightentitymodel.rernote;
            if (fragment.isTravelPackage)
            {
                FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362836, "\u5957\u9910\u66F4\u6539");
            }
            FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362837, rernote);
            if (fragment.isTravelPackage)
            {
                FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362841, null);
                FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362840, null);
            } else
            {
                String endnote = flightentitymodel.endnote;
                FlightOrderDetailFragment.setTextOrHide(fragment, rowView, 2131362841, endnote);
            }
            // The detail panel is shown only for the row at selectedIndex and is set GONE on every
            // other row.
            if (selectedIndex == position)
            {
                rowView.findViewById(2131362830).setVisibility(View.VISIBLE);
                rowView.findViewById(2131362829).setSelected(true);
            } else
            {
                rowView.findViewById(2131362830).setVisibility(View.GONE);
                rowView.findViewById(2131362829).setSelected(false);
            }
            View indicatorView = rowView.findViewById(2131362829);
            indicatorView.setSelected(false);
            rowView.setOnClickListener(new OrderDetailClickListener(this, indicatorView, rowView));
        }
        return rowView;
    }
}
