/*
 * Holder for one pop-up list row; only one of secondaryText and iconView is set, depending on the
 * layout.
 */
package ctrip.android.view.destination.poi.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class PopWindowViewHolder {
	View container;
	TextView primaryText;
	TextView secondaryText;
	ImageView iconView;
}
