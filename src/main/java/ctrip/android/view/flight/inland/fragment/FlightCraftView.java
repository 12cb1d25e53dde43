/*
 * Builds a tappable panel that describes an aircraft from a craft view model. The constructor
 * inflates a layout, fills five text views from the model and adds the layout as this container's
 * only child. Every field goes through setTextOrDefault, so an empty value shows one fixed
 * fallback string instead of blank text. With a null model, the inflated layout is added
 * unchanged.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightCraftViewModel;

public class FlightCraftView extends LinearLayout
{

    public FlightCraftView(Context context, FlightCraftViewModel flightcraftviewmodel)
    {
        super(context);
        setFocusableInTouchMode(true);
        setFocusable(true);
        View view = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(2130903221, null);
        TextView typeView = (TextView)view.findViewById(2131362746);
        TextView nameView = (TextView)view.findViewById(2131362747);
        TextView widthView = (TextView)view.findViewById(2131362748);
        TextView minSeatView = (TextView)view.findViewById(2131362749);
        TextView maxSeatView = (TextView)view.findViewById(2131362750);
        if (flightcraftviewmodel != null)
        {
            setTextOrDefault(typeView, flightcraftviewmodel.craftTypeCode);
            setTextOrDefault(nameView, flightcraftviewmodel.craftName);
            setTextOrDefault(widthView, flightcraftviewmodel.widthLv4Display);
            // A seat count of 0 is treated as unknown and shows the fallback. Any other count is
            // followed by a fixed suffix, so 180 becomes 180 plus that suffix.
            if (flightcraftviewmodel.minSeatCount == 0)
            {
                setTextOrDefault(minSeatView, "(\u672A\u83B7\u53D6\u5230)");
            } else
            {
                setTextOrDefault(minSeatView, (new StringBuilder()).append(flightcraftviewmodel.minSeatCount).append("\u5EA7").toString());
            }
            if (flightcraftviewmodel.maxSeatCount == 0)
            {
                setTextOrDefault(maxSeatView, "(\u672A\u83B7\u53D6\u5230)");
            } else
            {
                setTextOrDefault(maxSeatView, (new StringBuilder()).append(flightcraftviewmodel.maxSeatCount).append("\u5EA7").toString());
            }
        }
        addView(view);
    }

    /**
     * StringUtil.isEmpty decides when the fallback is used, so null and empty strings both show
     * the fixed fallback text.
     */
    private void setTextOrDefault(TextView textView, String text)
    {
        if (StringUtil.isEmpty(text))
        {
            text = "(\u672A\u83B7\u53D6\u5230)";
        }
        textView.setText(text);
    }

    /**
     * Attaches the listener to this whole container, so a tap anywhere on the panel fires it.
     */
    public void setOnClickeOutSpaceListener(android.view.View.OnClickListener onclicklistener)
    {
        setOnClickListener(onclicklistener);
    }
}
