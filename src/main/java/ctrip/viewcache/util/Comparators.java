/*
 * Supplies one raw Comparator that sorts Strings, Integers or FilterSimpleDataModel items,
 * choosing the comparison by the runtime type of the first argument.
 */
package ctrip.viewcache.util;

import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.StringUtil;

import java.util.Comparator;

public class Comparators {
    public static Comparator getComparator() {
        Comparator comparator = new Comparator() {

            @Override
            public int compare(Object first, Object second) {
                // The second argument is cast to the first one's type, so mixing types throws
                // ClassCastException. An unrecognised type prints a message and returns 1, placing
                // first after second.
                if (first instanceof String) return compareStrings((String) first, (String) second);
                if (first instanceof Integer)
                    return compareIntegers((Integer) first, (Integer) second);
                if (first instanceof FilterSimpleDataModel)
                    return compareFilterData(
                            (FilterSimpleDataModel) first, (FilterSimpleDataModel) second);
                System.err.println("未找到合适的比较器");
                return 1;
            }

            public int compareFilterData(FilterSimpleDataModel first, FilterSimpleDataModel second) {
                // An empty value sorts first; two empty values compare as equal.
                if (StringUtil.emptyOrNull(first.dataValue))
                    return StringUtil.emptyOrNull(second.dataValue) ? 0 : -1;
                if (StringUtil.emptyOrNull(second.dataValue))
                    return 1;
                return first.dataValue.compareTo(second.dataValue);
            }

            public int compareIntegers(Integer first, Integer second) {
                int value1 = first.intValue();
                int value2 = second.intValue();
                // Comparing instead of subtracting avoids int overflow; Integer.MIN_VALUE against
                // 1 still gives -1.
                return value1 < value2 ? -1 : (value1 == value2 ? 0 : 1);
            }

            // Compares character codes up to the shorter length, then falls back to length. "abc"
            // vs "abd" gives 'c'-'d' = -1, and "ab" vs "abc" gives 2-3 = -1.
            public int compareStrings(String first, String second) {
                int len1 = first.length();
                int len2 = second.length();
                int n = Math.min(len1, len2);
                char v1[] = first.toCharArray();
                char v2[] = second.toCharArray();
                int i = 0;
                do {
                    // n counts the characters left to compare. When it reaches zero the common
                    // prefix has matched, and the length difference decides.
                    if (n-- == 0)
                        return len1 - len2;
                    char c1 = v1[i];
                    char c2 = v2[i];
                    if (c1 != c2)
                        return c1 - c2;
                    i++;
                } while (true);
            }
        };
        return comparator;
    }

}
