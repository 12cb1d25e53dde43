/*
 * Builds a white vertical layout in code with a text and a button. The text shows the shared
 * static BusinessController.UnicomMobileNumber. The button runs UnicomSender's
 * getLocalMobileNumber on a new thread, away from the main thread, then posts back to the view to
 * show the field's new value.
 */
package ctrip.android.view.myctrip.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.business.controller.BusinessController;
import ctrip.sender.system.UnicomSender;

/**
 * Test page: reads this phone's mobile number the way the Unicom sign-in does (only on a Unicom
 * 3G network) and shows it.
 */
public class GetMobilePhoneNumberFragment extends CtripBaseFragmentV2 {

    private TextView numberText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout contentView = new LinearLayout(getActivity());
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        // Clickable, so taps are consumed here and do not reach views beneath.
        contentView.setClickable(true);
        numberText = new TextView(getActivity());
        // Shows whatever the field already holds, perhaps from an earlier lookup.
        numberText.setText("手机号:" + BusinessController.UnicomMobileNumber);
        Button readButton = new Button(getActivity());
        readButton.setText("获取手机号");
        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The result is read from the shared static field afterwards, not from a
                        // return value.
                        UnicomSender.getInstance().getLocalMobileNumber();
                        // post runs the update on the view's UI thread, where views must be
                        // changed.
                        numberText.post(new Runnable() {
                            @Override
                            public void run() {
                                numberText.setText("手机号:" + BusinessController.UnicomMobileNumber);
                            }
                        });
                    }
                }).start();
            }
        });
        contentView.addView(numberText);
        contentView.addView(readButton);
        return contentView;
    }
}
