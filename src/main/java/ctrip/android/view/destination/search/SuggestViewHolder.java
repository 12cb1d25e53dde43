/*
 * Caches a row's label so recycled suggestion rows skip findViewById.
 */
package ctrip.android.view.destination.search;

import android.widget.TextView;

class SuggestViewHolder {

	TextView label;
	
}
