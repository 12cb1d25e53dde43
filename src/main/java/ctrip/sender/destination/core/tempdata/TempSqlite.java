/*
 * Opens the version 4 SQLite database used by TempDataDao and creates its history, down_temp and
 * search tables. There are two lazily created static instances: one named from PathUtil's cache
 * path and one named from an app id.
 */
package ctrip.sender.destination.core.tempdata;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ctrip.sender.destination.help.PathUtil;

public class TempSqlite extends SQLiteOpenHelper {

    public static final String TB_NAME_HIS = "history";

    /**
     * Built on the first call of the one-argument getInstance, and returned by every later call.
     */
    static TempSqlite tempSqliteOffline = null;

    /**
     * Built on the first call of the two-argument getInstance; e.g. calling with "a" and then "b"
     * keeps the "adb_temp" database.
     */
    static TempSqlite tempSqlitePath = null;

    private TempSqlite(Context context, String appId) {
        super(context, appId, null, 4);
    }

    public static TempSqlite getInstance(Context context) {
        if (tempSqliteOffline == null) {
            String dbname = PathUtil.getCacheDbPath() + "db_temp";
            tempSqliteOffline = new TempSqlite(context, dbname);
        }
        return tempSqliteOffline;
    }

    public static TempSqlite getInstance(Context context, String strAppId) {
        if (tempSqlitePath == null) {
            String dbname = strAppId + "db_temp";
            tempSqlitePath = new TempSqlite(context, dbname);
        }
        return tempSqlitePath;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 建历史record表
        String sql = "CREATE TABLE IF NOT EXISTS history(id TEXT PRIMARY KEY, "
                + "key TEXT, type TEXT, content TEXT);";
        // The id primary key makes each key-and-type concatenation unique, which update and insert
        // in TempDataDao depend on.
        db.execSQL(sql);
        // 建临时表
        String sqlma = "CREATE TABLE IF NOT EXISTS down_temp (_id INTEGER PRIMARY KEY "
                + "AUTOINCREMENT, key TEXT ,type TEXT, content TEXT);";
        db.execSQL(sqlma);
        // 建搜索缓存表
        String sqlst = "CREATE TABLE IF NOT EXISTS search (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "id TEXT, key TEXT, type TEXT, content TEXT);";
        db.execSQL(sqlst);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade reruns the IF NOT EXISTS statements, so existing tables and their data are
        // kept and only missing tables are added.
        this.onCreate(db);
    }
}
