/*
 * Static helpers that turn prices, tag lists and placeholder values into display text for the
 * journal screens.
 */
package ctrip.android.view.destination.travels.read;

import android.text.SpannableStringBuilder;

import ctrip.business.districtEx.model.JournalTagModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class TextFormatUtil {
    public static SpannableStringBuilder formatPrice(int price) {
        // A zero price shows "--" instead of the empty text formatYuan would give.
        return price == 0 ? new SpannableStringBuilder().append("--") : formatYuan(price);
    }

    public static SpannableStringBuilder formatTags(ArrayList<JournalTagModel> tags, boolean needTitle) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (needTitle) {
            builder.append("玩法：");
        }
        // Tag names are joined with a full-width comma and no trailing separator, so tags A and B
        // give A，B. The list must not be null.
        for (int i = 0; i < tags.size(); i++) {
            builder.append(tags.get(i).tagName);
            if (i != tags.size() - 1) {
                builder.append("，");
            }
        }
        return builder;
    }

    public static String formatText(String text) {
        // Empty text and the literal "0" both display as "--".
        return StringUtil.isEmpty(text) || isZeroString(text) ? "--" : text;
    }

    /**
     * Returns true only when every argument is empty; a call with no arguments also returns true.
     */
    public static boolean allBlank(String... args) {
        for (String text : args) {
            if (!StringUtil.isEmpty(text)) {
                return false;
            }
        }
        return true;
    }

    public static SpannableStringBuilder formatYuan(int yuan) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Zero yields an empty builder, and other values, including negatives, get the ￥ prefix.
        if (yuan != 0) {
            builder.append("￥").append(String.valueOf(yuan));
        }
        return builder;
    }

    private static boolean isZeroString(String text) {
        return text.equals("0");
    }
}
