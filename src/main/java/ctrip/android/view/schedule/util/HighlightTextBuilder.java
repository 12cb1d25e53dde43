package ctrip.android.view.schedule.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

public class HighlightTextBuilder
{
    private Context context = null;

    public HighlightTextBuilder(Context paramContext)
    {
        this.context = paramContext;
    }

    /**
     * Returns null when no context was given. The first string gets style paramInt1 and the second
     * paramInt2, e.g. "Hi " + "Bob" gives spans [0,3) and [3,6). Empty parts get no span.
     */
    public SpannableStringBuilder buildStyledText(String paramString1, String paramString2, int paramInt1, int paramInt2) {
        int i = 0;
        SpannableStringBuilder localSpannableStringBuilder = null;
        String str = paramString1 + paramString2;
        int j = paramString1.length();
        int k = str.length();
        if (this.context != null)
        {
            localSpannableStringBuilder = new SpannableStringBuilder(str);
            i = j;
            j = k;
        }
        else
        {
            return localSpannableStringBuilder;
        }

        // Style the first part (paramString1).
        if (i != 0) {
            // Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE, so text typed at the end of a span takes that
            // span's style.
            localSpannableStringBuilder.setSpan(new TextAppearanceSpan(this.context, paramInt1), 0, i, 33);
        }

        // Style the second part (paramString2).
        if (j != i) {
            localSpannableStringBuilder.setSpan(new TextAppearanceSpan(this.context, paramInt2), i, j, 33);
        }

        // text1 + text2(highlight)
        return localSpannableStringBuilder;
    }
}
