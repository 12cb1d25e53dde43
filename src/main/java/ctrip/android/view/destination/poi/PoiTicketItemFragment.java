/*
 * Shows a closable list of tickets to choose from. TicketListAdapter renders each ticket's name
 * and formatted price from this fragment's tickets list. Tapping a row passes the row position to
 * the selector, and tapping the close frame calls dismissSelf. Positions line up with indices in
 * tickets because the adapter draws one row per element, in order.
 */
package ctrip.android.view.destination.poi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.view.IndexSelectListener;
import ctrip.business.districtEx.model.NewSightTicketItemModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class PoiTicketItemFragment extends GSBaseFragment {
    IndexSelectListener selector;
    ArrayList<NewSightTicketItemModel> tickets;

    /**
     * Keeps the caller's list and listener as given. The adapter reads the list on each call, so
     * its contents decide which rows appear.
     */
    public PoiTicketItemFragment(ArrayList<NewSightTicketItemModel> tickets, IndexSelectListener selector) {
        this.tickets = tickets;
        this.selector = selector;
    }

    // Used when the system recreates the fragment; the list is empty, so no row can be clicked
    public PoiTicketItemFragment() {
        this(new ArrayList<NewSightTicketItemModel>(), null);
    }

    // An empty or zero price is shown as nothing
    String formatPrice(String price) {
        // Example: "128" gives the RMB currency symbol, a space, 128 and a fixed suffix, while an
        // empty value or "0" gives an empty string. "0.0" is not caught and is shown with the
        // symbol.
        return (StringUtil.isEmpty(price) || "0".equals(price)) ? "" : StringUtil.getCurrencySymbol("RMB") + " " + price + " 起";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds a fragment's view to
        // the container.
        View view = inflater.inflate(2130903721, container, false);
        ((TextView) view.findViewById(2131365727)).setText("套餐列表");
        ((FrameLayout) view.findViewById(2131362050))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissSelf();
                    }
                });
        ListView listView = (ListView) view.findViewById(2131365679);
        listView.setAdapter(new TicketListAdapter(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selector.onIndexSelected(position);
            }
        });
        return view;
    }
}
