/*
 * Holds the child views of one FAQ row so the adapter can bind recycled rows without new lookups.
 */
package ctrip.android.view.voice.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.base.logical.component.widget.CtripInfoBar;

class FaqViewHolder {
    CtripInfoBar infoBar;
    LinearLayout textLayout;
    TextView child1Text;
    TextView child2Text;
    TextView child3Text;

    final VoiceFaqDialog owner;



    FaqViewHolder(VoiceFaqDialog dialog){
        this.owner = dialog;
    }

}
