/*
 * Turns price and distance strings into styled CharSequences for the list rows. Each price
 * formatter gates on isValidPrice and returns an empty string for invalid input, while
 * formatDistance has no such check. The styling shrinks currency signs and unit suffixes with
 * RelativeSizeSpan or strikes through the whole text.
 */
package ctrip.android.view.destination.local.list;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import ctrip.android.view.destination.support.DistanceHelper;

public class PriceFormatter
{
  /**
   * Formats the parsed distance with DistanceHelper, then draws a trailing 米 (one character) or 公里
   * (two characters) at 90% size; other text is returned unstyled. Non-numeric input throws
   * NumberFormatException from Double.valueOf.
   */
  public static CharSequence formatDistance(String distance)
  {
    String text = DistanceHelper.formatDistanceForPoi(Double.valueOf(distance));
    CharSequence result;
    SpannableStringBuilder styled;
    if (text.endsWith("米"))
    {
      styled = new SpannableStringBuilder(text);
      styled.setSpan(new RelativeSizeSpan(0.9F), -1 + styled.length(), styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      result = styled;
    }
    else if (text.endsWith("公里"))
    {
      styled = new SpannableStringBuilder(text);
      styled.setSpan(new RelativeSizeSpan(0.9F), -2 + styled.length(), styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      result = styled;
    }
    else
    {
      result = text;
    }
    return result;
  }

  /**
   * For "128" the result is "￥128" with only the currency sign at 80% size.
   */
  public static CharSequence formatPrice(String price)
  {
    CharSequence result = "";
    if (isValidPrice(price, false))
    {
      SpannableStringBuilder styled = new SpannableStringBuilder("￥" + price);
      styled.setSpan(new RelativeSizeSpan(0.8F), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      result = styled;
    }
    return result;
  }

  public static CharSequence formatPriceLabel(String price, boolean isFood)
  {
    CharSequence result = "";
    SpannableStringBuilder styled;
    if (isFood)
    {
      // With isFood true the label reads 均, then ￥, then the price, the first character at 90% and
      // the sign at 80%; blank or "0" prices give an empty result.
      if (isValidPrice(price, isFood))
      {
        styled = new SpannableStringBuilder("均￥" + price);
        styled.setSpan(new RelativeSizeSpan(0.9F), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styled.setSpan(new RelativeSizeSpan(0.8F), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result = styled;
      }
    }
    else if (isValidPrice(price, isFood))
    {
      // With false, isValidPrice accepts "0", so a zero price shows "免费"; empty input never gets
      // here, since isValidPrice rejects it.
      if ((TextUtils.isEmpty(price)) || (price.trim().equals("0")) || (price.trim().length() == 0))
      {
        styled = new SpannableStringBuilder("免费");
        styled.setSpan(new RelativeSizeSpan(0.9F), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result = styled;
      }
      else
      {
        // Example: "58" becomes "￥58起", the sign at 80% and the trailing 起 at 90%.
        styled = new SpannableStringBuilder("￥" + price + "起");
        styled.setSpan(new RelativeSizeSpan(0.8F), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styled.setSpan(new RelativeSizeSpan(0.9F), -1 + styled.length(), styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result = styled;
      }
    }
    return result;
  }

  /**
   * Strikes through the whole text, the sign included, so the price shows crossed out.
   */
  public static CharSequence formatStrikethroughPrice(String price)
  {
    CharSequence result = "";
    if (isValidPrice(price, false))
    {
      SpannableStringBuilder styled = new SpannableStringBuilder("￥" + price);
      styled.setSpan(new StrikethroughSpan(), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      result = styled;
    }
    return result;
  }

  /**
   * With true, empty, blank or "0" text is invalid and nothing is parsed. With false, any number
   * of zero or more is valid, and null or unparsable text is invalid.
   */
  public static boolean isValidPrice(String price, boolean isFood)
  {
    boolean valid = true;
    if (isFood)
    {
      if ((TextUtils.isEmpty(price)) || (price.trim().length() == 0) || (price.trim().equals("0")))
        valid = false;
    }
    else
    {
      try
      {
        // Double.valueOf ignores surrounding whitespace, so " 12 " is valid; "-1" fails the sign
        // check and "abc" ends in the catch.
        if ((price == null) || (Double.valueOf(price).doubleValue() < 0.0D))
          valid = false;
      }
      catch (NumberFormatException e)
      {
        valid = false;
      }
    }
    return valid;
  }
}
