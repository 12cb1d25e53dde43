/*
 * RelativeLayout showing one icon-and-label entry of the POI mark popup. The constructor reads the
 * icon and text resources from XML attributes, defaulting to the dining icon and food text. It
 * then inflates the item layout and adds it with layout params generated from the same attributes.
 */
package ctrip.android.view.schedule.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;

public class PoiMarkPopUpItemView extends RelativeLayout
{

    int iconRes;
    private LayoutParams layoutParams;
    int textRes;

    public PoiMarkPopUpItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Built before initView because addView there uses these params.
        layoutParams = generateLayoutParams(attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs)
    {
        if(attrs != null)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ctrip.android.drawable.Styleable.PoiMarkPopUpItemView);
            // Styleable indexes 0 and 1 hold the icon and text; each falls back to the dining
            // defaults when the attribute is absent.
            iconRes = typedArray.getResourceId(0, R.drawable.ico_dining);
            textRes = typedArray.getResourceId(1, R.string.travel_schedule_food);
            
        } else
        {
        	iconRes = R.drawable.ico_dining;
        	textRes = R.string.travel_schedule_food;
        }
        // "layout_inflater" is the Context.LAYOUT_INFLATER_SERVICE name.
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService("layout_inflater");
        View view = inflater.inflate(R.layout.travel_schedule_poi_mark_popup_item_layout, null);
        addView(view, layoutParams);
        TextView textView = (TextView)view.findViewById(R.id.poi_tv);
        textView.setText(textRes);
        ImageView imageView = (ImageView)view.findViewById(R.id.poi_icon);
        imageView.setImageResource(iconRes);
    }
}
