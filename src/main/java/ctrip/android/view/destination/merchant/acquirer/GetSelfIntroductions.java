/*
 * Shows an editable self introduction over the merchant form, filled in at first with the text the
 * constructor got. When the done button is tapped, it passes the current text to the listener set
 * through setIntroductionListener and pops the fragment back stack. The listener has to be set
 * before that tap; with no listener, the text is dropped and the page still closes.
 */
package ctrip.android.view.destination.merchant.acquirer;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.destination.base.GSBaseFragment;

/**
 * Page over the merchant form where the merchant writes the self introduction: it starts from
 * the text given and, on "done", hands the edited text to the listener and closes.
 */
public class GetSelfIntroductions extends GSBaseFragment {

    /**
     * Starting text, put into the editor when the view is built; typing in the editor does not
     * change it.
     */
    private String introduction;
    private IntroductionListener introductionListener;
    private EditText introductionEdit;

    public GetSelfIntroductions(String introduction) {
        this.introduction = introduction;
    }

    public GetSelfIntroductions() {
        // With no text given, the editor starts empty and shows its hint.
        this("");
    }

    public void setIntroductionListener(IntroductionListener introductionListener) {
        this.introductionListener = introductionListener;
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // the page lies over the form: it keeps the touches to itself
        root.setClickable(true);

        TextView titleView = new TextView(getActivity());
        titleView.setText("自我介绍");
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        introductionEdit = new EditText(getActivity());
        introductionEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        introductionEdit.setGravity(Gravity.TOP | Gravity.LEFT);
        introductionEdit.setHint("介绍一下你自己");
        introductionEdit.setText(introduction);
        // Zero height with weight 1 lets the editor take all the height that the title and the
        // button leave.
        root.addView(introductionEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        Button doneButton = new Button(getActivity());
        doneButton.setText("完成");
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (introductionListener != null) {
                    // The editor is read at tap time, so the listener gets whatever is typed then,
                    // possibly an empty string.
                    introductionListener.onIntroductionChanged(introductionEdit.getText().toString());
                }
                // getFragmentManager returns null once the fragment is detached, so a late tap
                // skips the pop instead of crashing.
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
            }
        });
        root.addView(doneButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
