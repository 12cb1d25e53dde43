package ctrip.base.logical.component.commonview.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.unicom.R;
import ctrip.foundation.util.StringUtil;

public class PersonNameIntroFrgament extends CtripBaseFragmentV2 {

    private TextView intro1View, intro2View, intro3View, intro4View;

    private String text1, text2, text3, text4;
    private String prefix1, prefix2, prefix3, prefix4;
    /**
     * Stays true unless the prefix constructor is used.
     */
    private boolean numbered = true;

    /**
     * Leaves every text null, so all four views are hidden.
     */
    public PersonNameIntroFrgament() {
    }

    public PersonNameIntroFrgament(String text1, String text2, String text3, String text4) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    public PersonNameIntroFrgament(String prefix1, String text1, String prefix2, String text2, String prefix3, String text3, String prefix4, String text4) {
        this.prefix1 = prefix1;
        this.prefix2 = prefix2;
        this.prefix3 = prefix3;
        this.prefix4 = prefix4;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.numbered = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "widget_person_addedinstruction";
        View ret = inflater.inflate(R.layout.base_person_name_intro_layout, null);
        intro1View = (TextView) ret.findViewById(R.id.intro_1);
        intro2View = (TextView) ret.findViewById(R.id.intro_2);
        intro3View = (TextView) ret.findViewById(R.id.intro_3);
        intro4View = (TextView) ret.findViewById(R.id.intro_4);
        if (numbered) {
            if (!StringUtil.isEmpty(text1)) {
                intro1View.setText("1." + text1);
            } else {
                intro1View.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(text2)) {
                intro2View.setText("2." + text2);
            } else {
                intro2View.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(text3)) {
                intro3View.setText("3." + text3);
            } else {
                intro3View.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(text4)) {
                intro4View.setText("4." + text4);
            } else {
                intro4View.setVisibility(View.GONE);
            }
        } else {
            // A null prefix beside a non-empty text is printed as the word null by string
            // concatenation.
            if (!StringUtil.isEmpty(text1)) {
                intro1View.setText(prefix1 + text1);
            } else {
                intro1View.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(text2)) {
                intro2View.setText(prefix2 + text2);
            } else {
                intro2View.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(text3)) {
                intro3View.setText(prefix3 + text3);
            } else {
                intro3View.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(text4)) {
                intro4View.setText(prefix4 + text4);
            } else {
                intro4View.setVisibility(View.GONE);
            }
        }
        return ret;
    }
}
