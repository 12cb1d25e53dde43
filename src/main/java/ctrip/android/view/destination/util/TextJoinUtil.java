/*
 * Puts the separator only between kept parts, so the result never starts or ends with a separator
 * and never doubles one.
 */
package ctrip.android.view.destination.util;

import android.text.TextUtils;

/**
 * 用分隔符连接文字，空的部分跳过
 */
public class TextJoinUtil {

    public static String join(String separator, String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // Skips null, empty and whitespace-only parts, but appends a kept part untrimmed:
            // join("·", "a", " ", "b") gives "a·b".
            if (TextUtils.isEmpty(part) || TextUtils.isEmpty(part.trim())) continue;
            if (builder.length() > 0) builder.append(separator);
            builder.append(part);
        }
        return builder.toString();
    }
}
