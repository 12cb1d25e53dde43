/*
 * Builds a LinearLayout around an inflated craft-detail layout and fills its text fields from a
 * FlightCraftViewModel. Where the type code or name is empty or null, or a seat count is zero, it
 * shows one fixed placeholder text. Clicks are not wired at construction. setClickInterface stores
 * a listener and then attaches a CraftClickForwarder to one child view. The forwarder reads the
 * stored listener on each tap, so a later replacement takes effect without rewiring. A null model
 * leaves the inflated layout unfilled but still added.
 */
package ctrip.android.view.flight.global.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightCraftViewModel;

public class CraftInfoView extends LinearLayout
{

    CraftClickListener clickListener;
    View craftView;

    public CraftInfoView(Context context, FlightCraftViewModel flightcraftviewmodel)
    {
        super(context);
        // The layout is inflated with no parent, so it is attached explicitly by the addView call
        // at the end of the constructor.
        craftView = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(0x7f030194, null);
        if (flightcraftviewmodel != null)
        {
            if (StringUtil.emptyOrNull(flightcraftviewmodel.craftTypeCode))
            {
                ((TextView)craftView.findViewById(0x7f0a03ba)).setText("\u672A\u77E5");
            } else
            {
                ((TextView)craftView.findViewById(0x7f0a03ba)).setText(flightcraftviewmodel.craftTypeCode);
            }
            if (StringUtil.emptyOrNull(flightcraftviewmodel.craftName))
            {
                ((TextView)craftView.findViewById(0x7f0a03bb)).setText("\u672A\u77E5");
            } else
            {
                ((TextView)craftView.findViewById(0x7f0a03bb)).setText(flightcraftviewmodel.craftName);
            }
            ((TextView)craftView.findViewById(0x7f0a03bc)).setText(flightcraftviewmodel.widthLv4Display);
            // A count of 0 shows the placeholder. Any other value is shown as its decimal text;
            // for example 180 becomes "180" through the string concatenation.
            if (flightcraftviewmodel.minSeatCount == 0)
            {
                ((TextView)craftView.findViewById(0x7f0a03bd)).setText("\u672A\u77E5");
            } else
            {
                ((TextView)craftView.findViewById(0x7f0a03bd)).setText((new StringBuilder()).append("").append(flightcraftviewmodel.minSeatCount).toString());
            }
            if (flightcraftviewmodel.maxSeatCount == 0)
            {
                ((TextView)craftView.findViewById(0x7f0a03be)).setText("\u672A\u77E5");
            } else
            {
                ((TextView)craftView.findViewById(0x7f0a03be)).setText((new StringBuilder()).append("").append(flightcraftviewmodel.maxSeatCount).toString());
            }
        }
        addView(craftView);
    }

    public CraftClickListener getClickInterface()
    {
        return clickListener;
    }

    public void initClickListener()
    {
        // Each call attaches a new forwarder that replaces the previous click listener on that
        // view.
        craftView.findViewById(0x7f0a0a24).setOnClickListener(new CraftClickForwarder(this));
    }

    public void setClickInterface(CraftClickListener craftclicklistener)
    {
        clickListener = craftclicklistener;
        // Wiring happens only here, so a view that never receives an interface has no click
        // handler on that child.
        initClickListener();
    }

    static class CraftClickForwarder
        implements android.view.View.OnClickListener
    {
        final CraftInfoView owner;

        CraftClickForwarder(CraftInfoView craftinfoview)
        {
            owner = craftinfoview;
        }

        @Override
        public void onClick(View view)
        {
            // setClickInterface(null) still attaches the forwarder, so this check turns such taps
            // into no-ops.
            if (owner.clickListener != null)
            {
                owner.clickListener.onCraftClick();
            }
        }
    }
}
