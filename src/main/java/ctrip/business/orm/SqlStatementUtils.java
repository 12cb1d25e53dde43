/*
 * Turns named SQL text into runnable statements. getSqlFromResources loads the text from a string
 * resource. buildSql writes values straight into the text, while buildStatement turns #key#
 * markers into ? with the values collected in args. In both, #key# marks a quoted value and |key|
 * marks a raw fragment, the keys are taken from the text by extractParams, and wildcard handling
 * is switched on when isLikeQuery finds like.
 */
package ctrip.business.orm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据辅助类 - 用来处理 sqlitedb 的业务
 */
public class SqlStatementUtils {
    /**
     * 根据 SQL name 在字符串资源中获取对应的SQL语句
     * @param context 当前上下文
     * @param sqlStatmentName SQL name
     * @return sql string
     * @throws SqliteException 参数有误
     */
    public static String getSqlFromResources(Context context, String sqlStatmentName) throws SqliteException {
        if (null == context || TextUtils.isEmpty(sqlStatmentName)) {
            Log.d("SqlStatmentUtils", "参数context或sql name为null或empty!");
            throw new SqliteException("参数context或sql name为null或empty!");
        }
        // getIdentifier returns 0 when the app package has no string resource of that name.
        int resId = context.getResources().getIdentifier(sqlStatmentName, "string", context.getPackageName());
        if (resId == 0) {
            Log.e("SqlStatmentUtils", "参数sqlname[" + sqlStatmentName + "]不存在!");
            throw new SqliteException("参数sqlname[" + sqlStatmentName + "]不存在!");
        }
        return context.getString(resId);
    }

    /**
     * The / form runs first and becomes % wildcards. Then the % and _ forms keep their own token
     * as the wildcard, and a bare #key# falls through to a plain quoted value. Example with value
     * ab: /#k#/ gives '%ab%', #k#_ gives 'ab_', and #k# gives 'ab'.
     */
    private static String replaceLikeParams(String sql, String key, Object value){
        String token = "/";
        String wildcard = "%";
        sql = replaceTokenWithQuotes(sql, token, wildcard, key, value);
        String[] array = new String[]{"%", "_"};
        for(String s : array){
            sql = replaceLikeToken(sql, s, key, value);
        }
        return sql;
    }

    private static String replaceLikeToken(String sql, String token, String key, Object value){
        String start = token + "#" + key + "#" + token;
        String left = token + "#" + key + "#";
        String right = "#" + key + "#" + token;
        // The both-sides form is tested first because it contains both one-sided forms. Each
        // branch rewrites every occurrence of its own form only.
        if(sql.contains(start)){
            sql = sql.replace(start, "'" + token + value + token + "'");
        }else if(sql.contains(left)){
            sql = sql.replace(left, "'" + token + value + "'");
        }else if(sql.contains(right)){
            sql = sql.replace(right, "'" + value + token + "'");
        }else{
            sql = sql.replace("#" + key + "#", "'" + value + "'");
        }
        return sql;
    }

    private static String replaceTokenWithQuotes(String sql, String token, String wildcard, String key, Object value){
        String start = token + "#" + key + "#" + token;
        String left = token + "#" + key + "#";
        String right = "#" + key + "#" + token;
        if(sql.contains(start)){
            sql = sql.replace(start, "'" + wildcard + value + wildcard + "'");
        }else if(sql.contains(left)){
            sql = sql.replace(left, "'" + wildcard + value + "'");
        }else if(sql.contains(right)){
            sql = sql.replace(right, "'" + value + wildcard + "'");
        }
        return sql;
    }


    /**
     * 构造同步数据的SQL语句
     * @param sql db 操作 SQL 参数
     * @param params  sql 参数集合
     * @return 构造好的 SQL 语句
     * @throws SqliteException 参数有误
     */
    public static String buildSql(String sql, Map<String, Object> params) throws SqliteException {
        // Empty params return sql unchanged before sql itself is checked, so an empty sql with no
        // params does not throw.
        if (null == params || params.isEmpty()) {
            return sql;
        }
        if (TextUtils.isEmpty(sql)) {
            Log.d("SqlStatmentUtils", "参数sql,或param map为null或empty");
            throw new SqliteException("参数sql,或param map为null或empty");
        }
        boolean isLike = isLikeQuery(sql);
        // Keys of both marker kinds are gathered before any replacement. A key found in the text
        // but absent from params maps to null.
        Map<String, Object> strParams = extractParams(sql, "#([^\\#]+)#", params);
        Map<String, Object> intParams = extractParams(sql, "\\|([^\\|]+)\\|", params);
        if (strParams != null && !strParams.isEmpty()) {
            Set<Entry<String, Object>> entryset = strParams.entrySet();
            for (Map.Entry<String, Object> entry : entryset) {
                Object v = entry.getValue();
                String k = entry.getKey();
                if (sql.contains(k)) {
                    if (v instanceof String) {
                        // quotes inside a quoted literal are doubled so the value cannot end it
                        String escaped = ((String) v).replace("'", "''");
                        // Only string values get wildcard handling; in a like query, null, numbers
                        // and other values are written as below.
                        if (isLike) {
                            sql = replaceLikeParams(sql, k, escaped);
                        } else {
                            sql = sql.replace("#" + k + "#", "'" + escaped + "'");
                        }
                    } else if (null == v) {
                        // A null or missing value is written as an empty string literal.
                        sql = sql.replace("#" + k + "#", "''");
                    } else if (v instanceof Number || v instanceof Boolean) {
                        // Numbers and booleans go in unquoted: 5 gives 5, and true gives true.
                        sql = sql.replace("#" + k + "#", "" + v);
                    } else {
                        // other values are written as quoted literals with their quotes doubled
                        String escaped = String.valueOf(v).replace("'", "''");
                        sql = sql.replace("#" + k + "#", "'" + escaped + "'");
                    }
                } else {
                    throw new SqliteException("参数param[" + k + "]不在sql[" + sql + "]中，或以替换！");
                }
            }
        }
        if (null != intParams && !intParams.isEmpty()) {
            Set<Entry<String, Object>> entryset = intParams.entrySet();
            for (Map.Entry<String, Object> entry : entryset) {
                Object v = entry.getValue();
                String k = entry.getKey();
                if (sql.contains(k)) {
                    // |key| values go in raw, with no quoting or escaping. A missing key writes
                    // the text null, which comes from string concatenation.
                    sql = sql.replace("|" + k + "|", "" + v);
                } else {
                    throw new SqliteException("参数param[" + k + "]不在sql[" + sql + "]中，或以替换！");
                }
            }
        }

        return sql;
    }

    /**
     * Builds a statement whose values are bound instead of written into its text: each #key# becomes
     * a ? and its value is added to args in the order of the placeholders. In a like query a /, % or
     * _ beside the key wraps the value in that wildcard (/ standing for %). A missing or null value
     * binds as an empty string; numbers and booleans stand in the text as buildSql writes them;
     * |key| stays a fragment that the caller builds.
     */
    public static String buildStatement(String sql, Map<String, Object> params, List<Object> args) throws SqliteException {
        if (TextUtils.isEmpty(sql)) {
            Log.d("SqlStatmentUtils", "参数sql为null或empty");
            throw new SqliteException("参数sql为null或empty");
        }
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        boolean isLike = isLikeQuery(sql);
        // In a like query, groups 1 and 3 catch an optional /, % or _ next to the key. Otherwise
        // they are empty groups, so the group numbers stay the same.
        Matcher matcher = Pattern.compile(isLike ? "([/%_]?)#([^\\#]+)#([/%_]?)" : "()#([^\\#]+)#()").matcher(sql);
        StringBuffer built = new StringBuffer();
        while (matcher.find()) {
            String left = matcher.group(1);
            String right = matcher.group(3);
            Object v = params.get(matcher.group(2).trim());
            String replacement;
            // Every other value, null included, is appended to args in placeholder order, so args
            // lines up with the ? marks. args must be a mutable list; it is only appended to.
            if ((v instanceof Number || v instanceof Boolean) && left.length() == 0 && right.length() == 0) {
                replacement = "" + v;
            } else {
                // Example: name like /#n#/ and age>#a# with n=ab and a=3 gives name like ? and
                // age>3, with args [%ab%].
                args.add(("/".equals(left) ? "%" : left) + (v == null ? "" : String.valueOf(v))
                        + ("/".equals(right) ? "%" : right));
                replacement = "?";
            }
            // quoteReplacement keeps $ and \ in the text from being read as group references.
            matcher.appendReplacement(built, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(built);
        sql = built.toString();
        // The |key| markers are read from the rebuilt text, after every #key# marker is gone. A
        // missing key writes null.
        Map<String, Object> intParams = extractParams(sql, "\\|([^\\|]+)\\|", params);
        for (Map.Entry<String, Object> entry : intParams.entrySet()) {
            sql = sql.replace("|" + entry.getKey() + "|", "" + entry.getValue());
        }
        return sql;
    }

    /**
     * Collects each distinct trimmed key from group 1 of regex with its value from params, or null
     * when absent. HashMap order means callers replace keys in no fixed order.
     */
    private static Map<String, Object> extractParams(String phase, String regex, Map<String, Object> params) {
        Map<String, Object> result = new HashMap<>();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phase);
        while (matcher.find()) {
            String key = matcher.group(1).trim();
            result.put(key, params.get(key));
        }
        return result;
    }

    /**
     * Matches like in all lowercase or all uppercase anywhere in the text, even inside other words
     * or values. Mixed case such as Like is not matched.
     */
    private static boolean isLikeQuery(String sql){
        boolean lower_case_like = sql.contains("like");
        if(!lower_case_like){
            return sql.contains("like".toUpperCase());
        }
        return lower_case_like;
    }

}
