/*
 * Static checks on user input strings. Every method except isAlphanumeric tests for null or empty
 * input first and returns false.
 */
package ctrip.android.view.destination.merchant;

import android.text.TextUtils;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.widget.PersonUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证工具类
 */
public class ValidationUtil {
    /**
     * 验证是否是用户名
     * 用户名规则：4-15位字符
     */
    static public boolean isValidUsername(String username){
        // Length is 4 to 15 characters, and StringUtil.checkUserName must also return 1.
        return !TextUtils.isEmpty(username) && 4 <= username.length() && username.length() <= 15
                && StringUtil.checkUserName(username) == 1;
    }

    /**
     * 验证是否是名字（中文或者英文）
     */
    static public boolean isValidName(String name){
        // A name is valid if it passes either the Chinese check or the English check.
        return !TextUtils.isEmpty(name) && (isValidChineseName(name) || isValidEnglishName(name));
    }

    /**
     * 验证是否是中文名字
     */
    static public boolean isValidChineseName(String name){
        // Length is counted after removing spaces, so "A B" counts as 2; PersonUtil.isValidCN must
        // also return nonzero.
        return !TextUtils.isEmpty(name) && PersonUtil.isValidCN(name) != 0 && name.replace(" ", "").length() >= 2 && name.replace(" ", "").length() <= 20;
    }
    /**
     * 验证是否是英文名字
     */
    static public boolean isValidEnglishName(String name){
        // Accepts any non-empty string of up to 40 characters; the characters themselves are not
        // checked.
        return !TextUtils.isEmpty(name) && name.length() <= 40;
    }

    static public boolean isNotEmpty(String input){
        return !TextUtils.isEmpty(input);
    }


    /**
     * 验证是否英文汉字数字
     */
    public static boolean isAlphanumeric(String source) {
        Pattern p1 = Pattern.compile("[a-zA-Z0-9-_\u4e00-\u9fa5]+");
        Matcher m = p1.matcher(source);
        // matches() requires the whole string to fall in the character class, and the + rejects an
        // empty string.
        return m.matches();
    }


    /**
     * 验证是否是用户名，确保不为空 且长度在最小长度以上 且是英文汉字数字
     */
    public static boolean isValidAccount(String account) {
        // Requires at least 4 characters and sets no upper bound, unlike the 15-character limit in
        // isValidUsername.
        return !TextUtils.isEmpty(account) &&  account.length() >= 4 && isAlphanumeric(account);
    }
}
