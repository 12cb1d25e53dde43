package ctrip.android.view.destination.local.list;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import ctrip.android.view.destination.support.DistanceHelper;

/**
 * Builds styled text for distances and prices shown in the local lists.
 */
public class PriceFormatter
{
  public static CharSequence formatDistance(String paramString)
  {
    String str = DistanceHelper.formatDistanceForPoi(Double.valueOf(paramString));
    CharSequence localObject;
    SpannableStringBuilder localSpannableStringBuilder;
    if (str.endsWith("米"))
    {
      localSpannableStringBuilder = new SpannableStringBuilder(str);
      // Only the final "米" character is drawn at 90% size.
      localSpannableStringBuilder.setSpan(new RelativeSizeSpan(0.9F), -1 + localSpannableStringBuilder.length(), localSpannableStringBuilder.length(), 33);
      localObject = localSpannableStringBuilder;
    }
    else if (str.endsWith("公里"))
    {
      localSpannableStringBuilder = new SpannableStringBuilder(str);
      // The two-character "公里" suffix is drawn at 90% size; other strings are returned without
      // spans.
      localSpannableStringBuilder.setSpan(new RelativeSizeSpan(0.9F), -2 + localSpannableStringBuilder.length(), localSpannableStringBuilder.length(), 33);
      localObject = localSpannableStringBuilder;
    }
    else
    {
      localObject = str;
    }
    return localObject;
  }

  public static CharSequence formatPrice(String paramString)
  {
    CharSequence localObject = "";
    if (isValidPrice(paramString, false))
    {
      // The leading "￥" is drawn at 80% size; an invalid price yields an empty string.
      SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder("￥" + paramString);
      localSpannableStringBuilder.setSpan(new RelativeSizeSpan(0.8F), 0, 1, 33);
      localObject = localSpannableStringBuilder;
    }
    return localObject;
  }

  public static CharSequence formatPriceLabel(String paramString, boolean paramBoolean)
  {
    CharSequence localObject = "";
    SpannableStringBuilder localSpannableStringBuilder;
    if (paramBoolean)
    {
      if (isValidPrice(paramString, paramBoolean))
      {
        localSpannableStringBuilder = new SpannableStringBuilder("均￥" + paramString);
        localSpannableStringBuilder.setSpan(new RelativeSizeSpan(0.9F), 0, 1, 33);
        localSpannableStringBuilder.setSpan(new RelativeSizeSpan(0.8F), 1, 2, 33);
        localObject = localSpannableStringBuilder;
      }
    }
    else if (isValidPrice(paramString, paramBoolean))
    {
      // With false, isValidPrice accepts "0", so a zero price shows "免费"; empty input never gets
      // here, since isValidPrice rejects it.
      if ((TextUtils.isEmpty(paramString)) || (paramString.trim().equals("0")) || (paramString.trim().length() == 0))
      {
        localSpannableStringBuilder = new SpannableStringBuilder("免费");
        localSpannableStringBuilder.setSpan(new RelativeSizeSpan(0.9F), 0, localSpannableStringBuilder.length(), 33);
        localObject = localSpannableStringBuilder;
      }
      else
      {
        localSpannableStringBuilder = new SpannableStringBuilder("￥" + paramString + "起");
        localSpannableStringBuilder.setSpan(new RelativeSizeSpan(0.8F), 0, 1, 33);
        // The currency sign is drawn at 80% and the trailing "起" at 90%.
        localSpannableStringBuilder.setSpan(new RelativeSizeSpan(0.9F), -1 + localSpannableStringBuilder.length(), localSpannableStringBuilder.length(), 33);
        localObject = localSpannableStringBuilder;
      }
    }
    return localObject;
  }

  public static CharSequence formatStrikethroughPrice(String paramString)
  {
    CharSequence localObject = "";
    if (isValidPrice(paramString, false))
    {
      SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder("￥" + paramString);
      localSpannableStringBuilder.setSpan(new StrikethroughSpan(), 0, localSpannableStringBuilder.length(), 33);
      localObject = localSpannableStringBuilder;
    }
    return localObject;
  }

  /**
   * With true, empty, blank or "0" text is invalid and nothing is parsed. With false, any number
   * of zero or more is valid, and null or unparsable text is invalid.
   */
  public static boolean isValidPrice(String paramString, boolean paramBoolean)
  {
    boolean bool = true;
    if (paramBoolean)
    {
      if ((TextUtils.isEmpty(paramString)) || (paramString.trim().length() == 0) || (paramString.trim().equals("0")))
        bool = false;
    }
    else
    {
      try
      {
        if ((paramString == null) || (Double.valueOf(paramString).doubleValue() < 0.0D))
          bool = false;
      }
      catch (NumberFormatException localNumberFormatException)
      {
        bool = false;
      }
    }
    return bool;
  }
}
