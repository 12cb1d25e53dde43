/*
 * Shows a three-digit counter on a TrainRobTicketBeginFragment, driven by messages whose what
 * field carries the count. Each message is logged, split into hundreds, tens and ones digits, and
 * written to the fragment's three text views. A count of 1000 or more clears the fragment's
 * isCounting flag and pins the display at 999.
 */
package ctrip.android.view.train.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class RobTicketHandler extends Handler
{

    final TrainRobTicketBeginFragment fragment;

    public RobTicketHandler(TrainRobTicketBeginFragment beginFragment)
    {
        super();
        fragment = beginFragment;
    }

    public void handleMessage(Message message)
    {
        Log.d("test", (new StringBuilder()).append("").append(message.what).toString());
        // Reaching 1000 ends counting on the fragment; the display is still updated below.
        if (message.what >= 1000)
        {
            fragment.isCounting = false;
        }
        // Split the count into hundreds, tens and ones digits
        int i = message.what / 100;
        // For what = 357: i = 3, j = (357 - 300) / 10 = 5, and k = 357 - 300 - 50 = 7.
        int j = (message.what - i * 100) / 10;
        int k = message.what - i * 100 - j * 10;
        // Three digits cannot show 1000 or more, so the display is capped at 9, 9, 9.
        if (message.what >= 1000)
        {
            fragment.onesText.setText((new StringBuilder()).append("9").append("").toString());
            fragment.tensText.setText((new StringBuilder()).append("9").append("").toString());
            fragment.hundredsText.setText((new StringBuilder()).append("9").append("").toString());
            return;
        } else
        {
            fragment.onesText.setText((new StringBuilder()).append("").append(k).toString());
            fragment.tensText.setText((new StringBuilder()).append("").append(j).toString());
            fragment.hundredsText.setText((new StringBuilder()).append("").append(i).toString());
            return;
        }
    }
}
