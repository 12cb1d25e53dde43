/*
 * Caches the views of one FAQ list row so a recycled row can be rebound without repeated lookups,
 * alongside its owning fragment.
 */
package ctrip.android.view.voice.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.base.logical.component.widget.CtripInfoBar;

class FAQItemHolder {

    CtripInfoBar infoBar;
    LinearLayout textLayout;
    TextView child1Text;
    TextView child2Text;
    TextView child3Text;

    final VoiceFAQListFragment fragment;

    FAQItemHolder(VoiceFAQListFragment fragment) {
        this.fragment = fragment;
    }
}
