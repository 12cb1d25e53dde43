package ctrip.android.fragment.helper;

import ctrip.android.fragment.util.FragmentUtil;

/**
 * Another name the screens use for {@link FragmentUtil}.
 */
public class FragmentTransactionHelper extends FragmentUtil {
}
