/*
 * Shows a non-cancelable progress dialog with a circular progress view and a tip line beneath it.
 * Subclasses hook in through initData during onCreate and through initViews once the view exists.
 */
package ctrip.android.view.destination.common;

import ctrip.android.view.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.destination.widget.CircleProgressView;
import ctrip.android.view.view.CtripBaseDialogFragment;

/**
 * progress ProgressDialogFragment
 *
 */
@SuppressLint("ValidFragment")
public class ProgressDialogFragment extends CtripBaseDialogFragment {

    protected TextView messageView;
    protected CircleProgressView progressView;

    protected void initViews(View rootView) {};

    protected void initData() {};

    private String message2;
    private View.OnClickListener clickListener;

    /**
     * Sets a text of the dialog from a string resource; 2 is the tip under the progress (shown when
     * the view is built).
     */
    public void setMessage(int index, int resId) {
        // Only index 2 is kept, and any other index is ignored. The text is applied in
        // onCreateView, so it must be set before the view is built, and getString needs the
        // fragment to be attached.
        if (index == 2) {
            message2 = getString(resId);
        }
    }

    public void setProgress(int progress) {
        // Calls made before onCreateView are dropped, because progressView is still null then.
        if (null != progressView) {
            progressView.setProgress(progress);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME.
        setStyle(2, R.style.ProgressDialog);
        setCancelable(false);

        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.td_progress_dialog, null);

        progressView = (CircleProgressView) rootView.findViewById(R.id.progress);

        // Setting an empty listener makes the progress view clickable, so taps on it are consumed.
        progressView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        messageView = (TextView) rootView.findViewById(R.id.tip);
        messageView.setText(message2);

        if (null != clickListener) {
            messageView.setOnClickListener(clickListener);
        }

        initViews(rootView);

        return rootView;
    }

}
