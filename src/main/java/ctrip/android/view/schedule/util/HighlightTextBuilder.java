package ctrip.android.view.schedule.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

public class HighlightTextBuilder
{
    private Context context = null;

    public HighlightTextBuilder(Context context)
    {
        this.context = context;
    }

    /**
     * Returns null when no context was given. The first string gets style style1 and the second
     * style2, e.g. "Hi " + "Bob" gives spans [0,3) and [3,6). Empty parts get no span.
     */
    public SpannableStringBuilder buildStyledText(String text1, String text2, int style1, int style2) {
        int i = 0;
        SpannableStringBuilder builder = null;
        String fullText = text1 + text2;
        int j = text1.length();
        int k = fullText.length();
        if (this.context != null)
        {
            builder = new SpannableStringBuilder(fullText);
            i = j;
            j = k;
        }
        else
        {
            return builder;
        }

        // Style the first part (text1).
        if (i != 0) {
            // Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE, so text typed at the end of a span takes that
            // span's style.
            builder.setSpan(new TextAppearanceSpan(this.context, style1), 0, i, 33);
        }

        // Style the second part (text2).
        if (j != i) {
            builder.setSpan(new TextAppearanceSpan(this.context, style2), i, j, 33);
        }

        // text1 + text2(highlight)
        return builder;
    }
}
