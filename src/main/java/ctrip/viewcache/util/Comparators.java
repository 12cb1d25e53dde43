package ctrip.viewcache.util;

import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.StringUtil;

import java.util.Comparator;

public class Comparators {
    /**
     * Dispatches on the type of the first argument only. The second argument is cast to that same
     * type.
     */
    public static Comparator getComparator() {
        Comparator comparator = new Comparator() {

            @Override
            public int compare(Object str1, Object str2) {
                if (str1 instanceof String) return compareStrings((String) str1, (String) str2);
                if (str1 instanceof Integer)
                    return compareIntegers((Integer) str1, (Integer) str2);
                if (str1 instanceof FilterSimpleDataModel)
                    return compareFilterData(
                            (FilterSimpleDataModel) str1, (FilterSimpleDataModel) str2);
                System.err.println("未找到合适的比较器");
                // Unsupported types always compare as greater, so such a sort has no defined
                // order.
                return 1;
            }

            public int compareFilterData(FilterSimpleDataModel str1, FilterSimpleDataModel str2) {
                // An empty value sorts first; two empty values compare as equal.
                if (StringUtil.emptyOrNull(str1.dataValue))
                    return StringUtil.emptyOrNull(str2.dataValue) ? 0 : -1;
                if (StringUtil.emptyOrNull(str2.dataValue))
                    return 1;
                return str1.dataValue.compareTo(str2.dataValue);
            }

            public int compareIntegers(Integer str1, Integer str2) {
                int value1 = str1.intValue();
                int value2 = str2.intValue();
                return value1 < value2 ? -1 : (value1 == value2 ? 0 : 1);
            }

            // Compares char by char. When one string is a prefix of the other, the shorter sorts
            // first: "ab" against "abc" gives -1.
            public int compareStrings(String str1, String str2) {
                int len1 = str1.length();
                int len2 = str2.length();
                int n = Math.min(len1, len2);
                char v1[] = str1.toCharArray();
                char v2[] = str2.toCharArray();
                int i = 0;
                do {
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
