/*
 * Lists the invoice delivery modes as a single-choice list built in code, with no layout file.
 * Before the view is built, the caller supplies the modes, the current mode and a listener.
 * onCreateView turns each mode into one text row and checks the current one. A tap first hands the
 * tapped mode to the listener and then removes this fragment, so the listener sees the pick before
 * the page goes away.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.business.hotel.model.HotelInvoiceDeliveryModeInformationModel;

import java.util.ArrayList;

/**
 * The delivery modes of the order's invoice, one row each (name and description, the chosen one
 * checked). A tap hands the mode to the invoice page and closes this page.
 */
public class HotelOrderInvoiceDeliveryFragment extends CtripBaseFragmentV2 {
    /**
     * Starts empty, so a page opened without setDeliveryModes shows no rows.
     */
    private ArrayList<HotelInvoiceDeliveryModeInformationModel> deliveryModes = new ArrayList<HotelInvoiceDeliveryModeInformationModel>();
    private HotelInvoiceDeliveryModeInformationModel selectedMode;
    private OnDeliveryModeSelectListener selectListener;

    public static HotelOrderInvoiceDeliveryFragment newInstance(Bundle bundle) {
        HotelOrderInvoiceDeliveryFragment fragment = new HotelOrderInvoiceDeliveryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be called before onCreateView, which reads both values once; a later call does not
     * change the rows already shown. The selected mode is matched with indexOf, so equals decides
     * which row is checked.
     */
    public void setDeliveryModes(ArrayList<HotelInvoiceDeliveryModeInformationModel> modes, HotelInvoiceDeliveryModeInformationModel selected) {
        deliveryModes = modes;
        selectedMode = selected;
    }

    public void setOnDeliveryModeSelectListener(OnDeliveryModeSelectListener listener) {
        selectListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        ArrayList<String> rows = new ArrayList<String>();
        for (HotelInvoiceDeliveryModeInformationModel mode : deliveryModes) {
            // The row text is the name, two spaces, then the description, for example "Post  3
            // days".
            rows.add(mode.name + "  " + mode.hotelDescription);
        }
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, rows));
        listView.setItemChecked(deliveryModes.indexOf(selectedMode), true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectListener != null) {
                    // position is the row index, and it matches the mode's index because the rows
                    // were built in list order.
                    selectListener.onDeliveryModeSelected(deliveryModes.get(position));
                }
                // The page closes whether or not a listener was set.
                FragmentTransactionHelper.removeFragment(getFragmentManager(), HotelOrderInvoiceDeliveryFragment.this);
            }
        });
        return listView;
    }
}
