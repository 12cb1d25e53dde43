/*
 * Stores queued messages in one SQLite table behind a singleton. QueueDumpService calls save,
 * Consumer reads batches with get and removes sent ones with delete, and QueueCleanService calls
 * deleteExpired. initDBManage must run first; until then dbHelper is null, save drops its input
 * with a warning, get returns an empty list and the other calls do nothing. Each row holds the
 * type, version, priority, absolute expiry time and the Java-serialized UBTData, and the row's _id
 * becomes the message id used to acknowledge it.
 */
package com.ctrip.ubt.mobile.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ctrip.ubt.mobile.common.Message;
import com.ctrip.ubt.mobile.common.UBTData;
import com.ctrip.ubt.mobile.util.LogCatUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps queued messages in a SQLite database, so they last across restarts until the collector
 * has them or they expire. The event itself is stored as the serialized UBTData.
 */
public class QueueStorageService {

    private static final String LOG_TAG = "UBTMobileAgent-QueueStorageService";
    private static final String DB_NAME = "ubt_queue.db";
    /**
     * Raising this number makes onUpgrade run, which drops the table and every stored message.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE = "ubt_message";

    /**
     * Volatile so that the double-checked null test in initDBManage sees a helper set by another
     * thread.
     */
    private volatile QueueDBHelper dbHelper;

    QueueStorageService() {
    }

    public static QueueStorageService getInstance() {
        return InstanceEnum.Storage.instance;
    }

    /**
     * Opens the database once; later calls keep the first one.
     */
    public static void initDBManage(Context context) {
        QueueStorageService service = getInstance();
        // The unlocked check avoids the lock once a helper exists; the locked check stops two
        // racing callers from both creating one.
        if (service.dbHelper == null) {
            synchronized (QueueStorageService.class) {
                if (service.dbHelper == null) {
                    service.dbHelper = new QueueDBHelper(context);
                }
            }
        }
    }

    /**
     * Uses Java serialization, so UBTData and everything it holds must be Serializable, and get
     * can read a row back only while the class stays compatible.
     */
    private static byte[] serialize(UBTData ubtData) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(ubtData);
        out.close();
        return bytes.toByteArray();
    }

    private static UBTData deserialize(byte[] data) throws Exception {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
        try {
            return (UBTData) in.readObject();
        } finally {
            in.close();
        }
    }

    public void save(List<Message> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        if (dbHelper == null) {
            LogCatUtil.w(LOG_TAG, "db not initialized, lose " + messages.size() + " messages.");
            return;
        }
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // One transaction per batch, so all the inserts are committed together.
            db.beginTransaction();
            try {
                for (Message msg : messages) {
                    try {
                        ContentValues values = new ContentValues();
                        values.put("type", msg.getType());
                        values.put("version", msg.getVersion());
                        values.put("priority", msg.getPriority());
                        values.put("expire_time", msg.getExpireTime());
                        values.put("data", serialize(msg.getUbtData()));
                        // The offer time is not stored; AUTOINCREMENT assigns _id, and get sets
                        // that value as the message id.
                        db.insert(TABLE, null, values);
                    } catch (java.io.IOException e) {
                        LogCatUtil.e(LOG_TAG, "message not serializable, lost: " + e.getMessage());
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Throwable e) {
            LogCatUtil.e(LOG_TAG, e.getMessage(), e);
        }
    }

    /**
     * Up to maxSize unexpired messages, highest priority first, oldest first within a priority.
     * A row that can no longer be read is removed.
     */
    public List<Message> get(int maxSize) {
        List<Message> result = new ArrayList<Message>();
        if (dbHelper == null) {
            return result;
        }
        List<Integer> unreadable = new ArrayList<Integer>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Rows whose expire_time is at or before now are skipped here but left for
            // deleteExpired. For example, rows with _id 1 priority 1, _id 2 priority 3 and _id 3
            // priority 3 come back in the order 2, 3, 1, and maxSize caps how many are returned.
            cursor = db.query(TABLE, new String[]{"_id", "type", "version", "priority", "expire_time", "data"},
                    "expire_time > ?", new String[]{String.valueOf(System.currentTimeMillis())},
                    null, null, "priority DESC, _id ASC", String.valueOf(maxSize));
            while (cursor.moveToNext()) {
                // The id is read before decoding, so a row that fails can still be recorded and
                // removed.
                int id = cursor.getInt(0);
                try {
                    Message msg = new Message(cursor.getString(1), cursor.getString(2));
                    msg.setId(id);
                    msg.setPriority(cursor.getShort(3));
                    msg.setExpireTime(cursor.getLong(4));
                    msg.setUbtData(deserialize(cursor.getBlob(5)));
                    result.add(msg);
                } catch (Exception e) {
                    LogCatUtil.e(LOG_TAG, "unreadable message " + id + ": " + e.getMessage());
                    unreadable.add(id);
                }
            }
        } catch (Throwable e) {
            LogCatUtil.e(LOG_TAG, e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs after the cursor is closed; without it, unreadable rows would be read and fail
        // again on every later get.
        delete(unreadable);
        return result;
    }

    public void delete(List<Integer> ids) {
        if (ids == null || ids.isEmpty() || dbHelper == null) {
            return;
        }
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                for (Integer id : ids) {
                    // An id with no matching row deletes nothing, and all the deletes commit
                    // together.
                    db.delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Throwable e) {
            LogCatUtil.e(LOG_TAG, e.getMessage(), e);
        }
    }

    /**
     * Removes the messages whose expiry time is at or before the given time; returns how many.
     */
    public int deleteExpired(long time) {
        if (dbHelper == null) {
            return 0;
        }
        try {
            // This condition is the complement of get's expire_time > now, so at any given time a
            // row is either returnable or deletable. Returns the row count SQLite reports.
            return dbHelper.getWritableDatabase().delete(TABLE, "expire_time <= ?", new String[]{String.valueOf(time)});
        } catch (Throwable e) {
            LogCatUtil.e(LOG_TAG, e.getMessage(), e);
            return 0;
        }
    }

    /**
     * Closes the connection; the next call opens it again.
     */
    public void closeDB() {
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * onCreate runs when the database file is first made, and onUpgrade runs when DB_VERSION is
     * above the stored version.
     */
    static class QueueDBHelper extends SQLiteOpenHelper {

        QueueDBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, version TEXT, "
                    + "priority INTEGER, expire_time INTEGER, data BLOB)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Stored messages are not migrated; the table is recreated empty.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }

    enum InstanceEnum {
        Storage(new QueueStorageService());

        QueueStorageService instance;

        InstanceEnum(QueueStorageService instance) {
            this.instance = instance;
        }
    }
}
