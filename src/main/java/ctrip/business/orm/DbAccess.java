/*
 * Runs SQL statements fetched by name through SqlStatementUtils against one SQLite database opened
 * by DbOpenHelper. Parameters come from a map or from a bean's fields via DbModelUtil.modelToMap,
 * buildStatement turns them into a positional argument list, and rows come back through
 * ListBeanHandler as beans or ListMapHandler as maps. Writes run inside transaction, and
 * executeAction lets several statements share one transaction through a TransactionAccessor. The
 * application context and the ClassInfo cache are static and shared by every instance.
 */
package ctrip.business.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbAccess {
    /**
     * Static and set by every constructor, so all instances load statement text through the
     * context of the last one built.
     */
    private static Context appContext;

    /**
     * Each database type maps to its file name and version, all at version 1.
     */
    private static Map<DbManage.DBType, DBProp> dbPropsByType = new HashMap<DbManage.DBType, DBProp>() {
        {
            put(DbManage.DBType.ctripBusiness, new DBProp("ctrip.db", 1));
            put(DbManage.DBType.ctripUserInfo, new DBProp("ctrip_userinfo.db", 1));
            put(DbManage.DBType.ctripTrainInfo, new DBProp("ctrip_traininfo.db", 1));
        }
    };

    private DbOpenHelper helper = null;
    /**
     * Caches the reflected ClassInfo per class for all instances, so each class is scanned once.
     */
    private static Map<Class<?>, ClassInfo> classInfoCache = new HashMap<Class<?>, ClassInfo>();

    public DbAccess(Context context, DbManage.DBType dbType) {
        this(context, dbPropsByType.get(dbType));
    }

    private DbAccess(Context context, DBProp prop) {
        appContext = context;
        helper = DbOpenHelper.getInstance(context, prop);
    }

    private Cursor rawQuery(SQLiteDatabase db, String sql, String[] params) {
        return db.rawQuery(sql, params);
    }

    private <T> T mapCursor(Cursor cursor, Class<?> cls, ClassInfo tableInfo,
                            ResultSetHandler<T> handler) throws SqliteException {

        if (cursor == null) {
            throw new SqliteException("参数cursor为null");
        }
        // Map rows need no field list, so only ListMapHandler may receive a null tableInfo.
        if (!(handler instanceof ListMapHandler) && tableInfo == null) {
            throw new SqliteException("参数tableInfo为null");
        }

        T ret = handler.handleFromCursor(cursor, cls, tableInfo);
        return ret;
    }

    public ClassInfo getClassInfo(Class<?> cls) {
        ClassInfo tableInfo = classInfoCache.get(cls);
        if (tableInfo == null) {
            tableInfo = new ClassInfo(cls);
            classInfoCache.put(cls, tableInfo);
        }
        return tableInfo;
    }

    public <T> ArrayList<T> queryBean(String markdown, Class<T> queryClass, Object bean)
            throws SqliteException {

        if (bean == null) {
            Log.d("DbManage", "the bean is null");
            throw new SqliteException("参数bean为null");
        }
        // The bean's persisted fields become the named parameters of the query.
        return this.query(
                markdown,
                queryClass,
                DbModelUtil.modelToMap(getClassInfo(bean.getClass()), bean));
    }

    public <T> ArrayList<T> query(String markdown, Class<?> queryClass, Map<String, Object> param)
            throws SqliteException {

        SQLiteDatabase db = helper.getReadableDatabase();
        String sqlRaw = SqlStatementUtils.getSqlFromResources(appContext, markdown);
        List<Object> args = new ArrayList<Object>();
        // args starts empty and is filled by buildStatement; its values are then bound to the
        // statement in list order.
        String sqlRun = SqlStatementUtils.buildStatement(sqlRaw, param, args);
        String[] params = new String[args.size()];
        for (int i = 0; i < params.length; i++) {
            // rawQuery only takes strings, so each argument goes through String.valueOf: 5 becomes
            // "5" and null becomes "null".
            params[i] = String.valueOf(args.get(i));
        }
        Cursor cursor = rawQuery(db, sqlRun, params);
        // Any AbstractMap subclass, such as HashMap, selects the map handler, which needs no
        // ClassInfo; every other class is read as a bean.
        if (ReflectUtil.isSubclassOf(queryClass, AbstractMap.class)) {
            return (ArrayList<T>) mapCursor(cursor, queryClass, null, (ResultSetHandler) new ListMapHandler());
        } else {
            return mapCursor(cursor, queryClass, getClassInfo(queryClass), new ListBeanHandler<T>());
        }
    }

    public void close() {
        if (helper != null) {
            helper.close();
        }
    }


    /**
     * 事务执行
     * @param tBody
     * @throws SqliteException
     */
    public synchronized void transaction(TransactionBody tBody) throws SqliteException {
        // The method is synchronized on this instance, so two transactions through the same
        // DbAccess run one after another.
        SQLiteDatabase db = helper.openDatabase();
        db.beginTransaction();
        try {
            tBody.run(db);
            // Marks success only after the body returns; endTransaction in finally then commits,
            // and without this mark it rolls back every statement the body ran.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Any exception, checked or not, leaves the transaction unmarked and is wrapped in a
            // SqliteException.
            throw new SqliteException(e);
        } finally {
            db.endTransaction();
        }
    }

    public boolean execBean(SQLiteDatabase db, String markdown, Object bean) throws SqliteException{
        if (bean == null) {
            Log.d("DbManage", "the bean is null ");
        }

        // Unlike query, arguments keep their own types here because execSQL takes an Object array.
        List<Object> args = new ArrayList<Object>();
        String sql = SqlStatementUtils.buildStatement(
                SqlStatementUtils.getSqlFromResources(appContext, markdown),
                DbModelUtil.modelToMap(getClassInfo(bean.getClass()), bean), args);
        db.execSQL(sql, args.toArray());
        // Returns true whenever execSQL returns; failures arrive as exceptions instead.
        return true;
    }

    public boolean execMap(SQLiteDatabase db, String markdown, Map<String, Object> param) throws SqliteException{
        List<Object> args = new ArrayList<Object>();
        String sql = SqlStatementUtils.buildStatement(
                SqlStatementUtils.getSqlFromResources(appContext, markdown), param, args);
        db.execSQL(sql, args.toArray());
        return true;
    }

    public boolean exec(final String markdown, final Map<String, Object> param) throws SqliteException {

        // A one-statement transaction, so the statement is committed or rolled back on its own.
        transaction(new TransactionBody() {
            @Override
            public void run(SQLiteDatabase db) throws SqliteException {
                execMap(db, markdown, param);
            }
        });

        return true;
    }

    public int count(String markdown, Map<String, Object> param) throws SqliteException {


        ArrayList<Count> count = query(markdown, Count.class, param);
        // The first row's count field, or 0 when the query returns no rows.
        return count != null && !count.isEmpty() ? count.get(0).count : 0;
    }

    public <T> T queryOne(String markdown, Class<T> queryClass, Map<String, Object> param)
            throws SqliteException {

        try {
            List<T> result = query(markdown, queryClass, param);
            // No rows is an error here; that exception, like any other, is caught below and
            // wrapped again, so callers always get a SqliteException whose cause is the original.
            if (result.size() <= 0) {
                throw new SqliteException("此ids集合[" + param.toString() + "]没有查询到结果");
            } else {
                return result.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new SqliteException(e);
        }
    }


    /**
     * Rows of a named query as beans of queryClass, or as maps of column name to text when
     * queryClass is a map type; a null param runs the statement as written.
     */
    public <T> ArrayList<T> getDataList(String markdown, Class<?> queryClass, Map<String, ?> param)
            throws SqliteException {
        return query(markdown, queryClass, toParamMap(param));
    }

    /**
     * The same rows as getDataList, as a list the caller casts to the row type it expects.
     */
    public ArrayList selectForList(String markdown, Class<?> queryClass, Map<String, ?> param)
            throws SqliteException {
        return getDataList(markdown, queryClass, param);
    }

    /**
     * The first row of a named query, or null when it finds none.
     */
    public <T> T getDataBean(String markdown, Class<T> queryClass, Map<String, ?> param)
            throws SqliteException {
        ArrayList<T> result = getDataList(markdown, queryClass, param);
        return result.isEmpty() ? null : result.get(0);
    }

    /**
     * Runs a named statement in a transaction of its own.
     */
    public boolean executeCommand(String markdown, Map<String, ?> param) throws SqliteException {
        return exec(markdown, toParamMap(param));
    }

    /**
     * Runs a named statement on a database inside a transaction the caller holds; param is a map of
     * values, a bean whose fields are the values, or null.
     */
    public boolean executeWithDatabase(SQLiteDatabase db, String markdown, Object param) throws SqliteException {
        // Only a Map or null goes to execMap; any other object is read field by field through its
        // ClassInfo.
        if (param == null || param instanceof Map) {
            return execMap(db, markdown, toParamMap((Map<String, ?>) param));
        }
        return execBean(db, markdown, param);
    }

    /**
     * Runs an action in one transaction; if any of its statements fails, none of them stays.
     */
    public void executeAction(final IAction action) throws SqliteException {
        transaction(new TransactionBody() {
            @Override
            public void run(SQLiteDatabase db) throws SqliteException {
                // Every accessor call runs on this transaction's database; a failure escapes as
                // IllegalStateException, which transaction catches, so nothing the action ran is
                // kept.
                action.execute(new TransactionAccessor(db));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toParamMap(Map<String, ?> param) {
        // Only a cast: the caller's map itself is passed on.
        return (Map<String, Object>) param;
    }

    /**
     * The accessor an action works through, bound to the database of the running transaction.
     */
    private class TransactionAccessor implements IAccessor {
        /**
         * Held from the transaction that created this accessor.
         */
        private final SQLiteDatabase db;

        TransactionAccessor(SQLiteDatabase db) {
            this.db = db;
        }

        @Override
        public void insertData(String sqlName, Object param) {
            // insertData, updateData and deleteData all run the named statement the same way; the
            // method name does not change what runs.
            run(sqlName, param);
        }

        @Override
        public void updateData(String sqlName, Object param) {
            run(sqlName, param);
        }

        @Override
        public void deleteData(String sqlName, Object param) {
            run(sqlName, param);
        }

        @Override
        public void executeSql(String sqlName) {
            // With a null param the statement is run through execMap with no values.
            run(sqlName, null);
        }

        private void run(String sqlName, Object param) {
            try {
                executeWithDatabase(db, sqlName, param);
            } catch (SqliteException e) {
                // The accessor methods declare no checked exceptions, so SqliteException travels
                // out unchecked and is wrapped again by transaction.
                throw new IllegalStateException("statement " + sqlName + " failed", e);
            }
        }
    }
}
