/*
 * Static helpers that turn counts, prices and place names into SpannableStringBuilder labels, plus
 * a builder for a terminal dropdown. Each text helper starts from an empty builder and appends
 * only when its input passes a check, so a failed check yields empty text rather than null. The
 * dropdown helper turns the model's terminal names into entries and returns a view ready to add to
 * a FrameLayout.
 */
package ctrip.android.view.destination.transport.ui.airport.util;

import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ctrip.android.view.destination.transport.model.TransportViewModel;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.DropdownView;
import ctrip.base.logical.component.widget.DropdownItemClickListener2;
import ctrip.foundation.util.StringUtil;

public class AirportDisplayUtil {
	/** 构造数量相关文字 */
	public static SpannableStringBuilder buildCountText(int num) {
		SpannableStringBuilder countString = new SpannableStringBuilder();
		// A zero or negative count gives an empty builder; 3 gives "(3家)".
		if(num>0){
			countString.append("(").append(String.valueOf(num)).append("家").append(")");
		}
		return countString;
	}

	/** 构造价格文字 */
	public static SpannableStringBuilder buildPriceText(String price) {
		SpannableStringBuilder pricestr = new SpannableStringBuilder();
		// A null or empty price gives empty text; "50" gives "￥50起".
		if(!StringUtil.isEmpty(price)){
			pricestr.append("￥").append(price).append("起");
		}
		return pricestr;
	}

	/** 两段文字以两个空格拼接 */
	public static SpannableStringBuilder buildJoinedText(String similardata, String timeDistance) {
		SpannableStringBuilder similarstr = new SpannableStringBuilder();
		similarstr.append(similardata).append("  ").append(timeDistance);
		return similarstr;
	}

	/** 构造路线文字 */
	public static SpannableStringBuilder buildRouteText(String start, String end, String description) {
		// start takes priority over end: ("A", "B", "d") gives "A : d", (null, "B", "d") gives "d
		// : B", and both empty give empty text.
		SpannableStringBuilder routestr = new SpannableStringBuilder();
		if(!StringUtil.isEmpty(start)){
			routestr = routestr.append(start).append(" : ").append(description);
		}
		else if(!StringUtil.isEmpty(end)){
			routestr = routestr.append(description).append(" : ").append(end);
		}
		return routestr;
	}
	
	public static LinearLayout createTerminalDropdown(TransportViewModel model,String defaultItemName, int defaultPos, DropdownItemClickListener2 listener)
	{
		// There is one entry per terminal, in list order, so a clicked position matches an index
		// in terminalList.
		int count = model.terminalList.size();
		String[] datas = new String[count];
		for(int i = 0; i< count; i++)
			datas[i] = model.terminalList.get(i).terminalName;

		DropdownView dropdown = new DropdownView(CtripBaseApplication.getInstance());
		dropdown.setTitleText(defaultItemName);
		// -1 means no entry is preselected; the title text is still set either way.
		if(defaultPos!=-1){
			dropdown.setSelected(defaultPos);
		}
		
		dropdown.setDatas(datas);
		if (datas!=null) {
			// Every entry is shown at once, one line per terminal.
			dropdown.setShowLines(datas.length);
		}
		dropdown.setOnDropdownItemClickListener(listener);
		FrameLayout.LayoutParams params = null;
		if (dropdown!=null) {
			params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER);
			dropdown.setLayoutParams(params);
		}
		return 	dropdown;	
	}
}
