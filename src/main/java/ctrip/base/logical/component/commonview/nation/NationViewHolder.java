/*
 * Caches one row's name, check-mark and divider views so NationalityAdapter can reuse inflated
 * rows without new lookups.
 */
package ctrip.base.logical.component.commonview.nation;

import android.widget.ImageView;
import android.widget.TextView;

class NationViewHolder {
    final NationalityAdapter owner;
    TextView nameView;
    ImageView dividerView;
    ImageView checkView;

    NationViewHolder(NationalityAdapter owner) {
        this.owner = owner;
    }
}
