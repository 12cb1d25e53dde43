package ctrip.android.view.myctrip;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

public class SpannableTextBuilder {
  private Context context = null;

  public SpannableTextBuilder(Context paramContext) {
    context = paramContext;
  }

  /**
   * Styles text1 with the first appearance and text2 with the second; returns null when the
   * context is null.
   */
  public SpannableStringBuilder buildHighlightedText(String text1, String text2, int highlightedTextAppearance1, int highlightedTextAppearance2) {
    SpannableStringBuilder localSpannableStringBuilder = null;
    Object text3 = text1 + text2;

    int num1 = text1.length();
    int num2 = ((String)text3).length();
    if (context != null) {
      localSpannableStringBuilder = new SpannableStringBuilder((CharSequence)text3);
      // Empty parts get no span; flag 33 is SPAN_EXCLUSIVE_INCLUSIVE.
      if (num1 != 0)
    	  localSpannableStringBuilder.setSpan(new TextAppearanceSpan(context, highlightedTextAppearance1), 0, num1, 33);
      if (num2 != num1) {
        TextAppearanceSpan localTextAppearanceSpan = new TextAppearanceSpan(context, highlightedTextAppearance2);
        localSpannableStringBuilder.setSpan(localTextAppearanceSpan, num1, num2, 33);
      }
    }

    return localSpannableStringBuilder;
  }
}
