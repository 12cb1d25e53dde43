/*
 * Opens each database file of the app through the platform's SQLiteOpenHelper and keeps one shared
 * helper per DBProp. On first open, and again on a version change, it runs the statements of the
 * file's raw schema resource. The schema alone must therefore be safe to run against a file that
 * already exists.
 */
package ctrip.business.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens one database file of the app. A file that holds no tables yet (new, or copied from an
 * empty bundled resource) gets its tables, and the rows a fresh install starts with, from the raw
 * resource "schema_" + the file's base name (ctrip.db: raw/schema_ctrip.sql), statements separated
 * by a semicolon at the end of a line.
 */
public class DbOpenHelper extends SQLiteOpenHelper {
	private static final String TAG = "DbOpenHelper";
	/**
	 * Cache of shared helpers, looked up by DBProp's own equality and guarded by the lock of
	 * getInstance.
	 */
	private static final Map<DBProp, DbOpenHelper> helpers = new HashMap<DBProp, DbOpenHelper>();

	private final Context context;
	private final DBProp prop;

	private DbOpenHelper(Context context, DBProp prop) {
		super(context, prop.dbFileName, null, prop.dbVersion);
		this.context = context;
		this.prop = prop;
	}

	/**
	 * The shared helper of one file and version.
	 */
	public static synchronized DbOpenHelper getInstance(Context context, DBProp prop) {
		DbOpenHelper helper = helpers.get(prop);
		if (helper == null) {
			helper = create(context, prop);
			helpers.put(prop, helper);
		}
		return helper;
	}

	/**
	 * A helper of its own, which the caller closes.
	 */
	public static DbOpenHelper create(Context context, DBProp prop) {
		// The application context is preferred, so a helper, and the cache that holds it, keeps no
		// activity alive.
		Context appContext = context.getApplicationContext();
		return new DbOpenHelper(appContext != null ? appContext : context, prop);
	}

	public SQLiteDatabase openDatabase() {
		// Both accessors return the writable database. The first call creates or upgrades the file
		// through onCreate or onUpgrade.
		return getWritableDatabase();
	}

	public SQLiteDatabase getDatabase() {
		return getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// the schema only creates what is missing, so it brings an older file up to date
		createTables(db);
	}

	private void createTables(SQLiteDatabase db) {
		// user.db gives schema_user, and a name without .db is used whole.
		String baseName = prop.dbFileName.endsWith(".db")
				? prop.dbFileName.substring(0, prop.dbFileName.length() - 3) : prop.dbFileName;
		int resId = context.getResources().getIdentifier("schema_" + baseName, "raw", context.getPackageName());
		// Without the resource no tables are made, and only an error is logged.
		if (resId == 0) {
			Log.e(TAG, "no schema for " + prop.dbFileName);
			return;
		}
		String schema;
		try {
			InputStream input = context.getResources().openRawResource(resId);
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int length;
			while ((length = input.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}
			input.close();
			schema = output.toString("UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException("cannot read the schema of " + prop.dbFileName, e);
		}
		// Splits only where a semicolon ends a line: "a;\nb;\n" gives a and b, while "x; y" stays
		// one statement. Lines that start with -- are removed, and empty pieces are skipped.
		for (String statement : schema.split(";\\s*\\n")) {
			String sql = statement.replaceAll("(?m)^\\s*--.*$", "").trim();
			if (sql.length() > 0) {
				db.execSQL(sql);
			}
		}
	}
}
