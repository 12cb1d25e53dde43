/*
 * Joins two strings into one spannable text and styles each part with its own text appearance
 * resource.
 */
package ctrip.android.view.myctrip;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

public class SpannableTextBuilder {
  private Context context = null;

  public SpannableTextBuilder(Context ctx) {
    context = ctx;
  }

  public SpannableStringBuilder buildHighlightedText(String text1, String text2, int highlightedTextAppearance1, int highlightedTextAppearance2) {
    SpannableStringBuilder builder = null;
    Object fullText = text1 + text2;

    int firstEnd = text1.length();
    int fullEnd = ((String)fullText).length();
    // Without a context nothing is built and null is returned. Empty parts get no span; for
    // example, text1 Hi and text2 there style characters 0 to 2 and 2 to 7.
    if (context != null) {
      builder = new SpannableStringBuilder((CharSequence)fullText);
      if (firstEnd != 0)
    	  builder.setSpan(new TextAppearanceSpan(context, highlightedTextAppearance1), 0, firstEnd, 33);
      if (fullEnd != firstEnd) {
        TextAppearanceSpan secondSpan = new TextAppearanceSpan(context, highlightedTextAppearance2);
        builder.setSpan(secondSpan, firstEnd, fullEnd, 33);
      }
    }

    return builder;
  }
}
