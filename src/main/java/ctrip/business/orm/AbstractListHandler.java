/*
 * Turns every row of a cursor into one element of a list through the handleRow each subclass
 * supplies, then closes the cursor; a null cursor yields an empty list.
 */
package ctrip.business.orm;

import android.database.Cursor;

import java.util.ArrayList;

public abstract class AbstractListHandler<T> implements ResultSetHandler<ArrayList<T>>{
    private static final String TAG = "AbstractListHandler";
    
	@Override
	public ArrayList<T> handleFromCursor(Cursor cursor, Class<?> modelcls, ClassInfo info) throws SqliteException {
		ArrayList<T> ret = new ArrayList<T>();
        try {
        	if(cursor!=null){
        		cursor.moveToFirst();
        		int count = cursor.getCount();
        		// moveToNext after the last row sets the position to count: with 3 rows, positions
        		// 0, 1 and 2 are handled, then 3 stops the loop.
        		while (cursor.getPosition() != count) {
        			ret.add(handleRow(cursor, modelcls, info));
        			cursor.moveToNext();
        		}
        	}
		}  catch(SqliteException e){
			e.printStackTrace();
			throw new SqliteException(e);
		}finally{
        	// Runs even when handleRow throws, so the cursor is always closed.
        	if(cursor!=null)
        		cursor.close();
        }
        
		return ret;
	}

    /**
     * 将cursor当前行转换为Model
     */
    protected abstract T handleRow(Cursor cursor, Class<?> modelcls, ClassInfo info) throws SqliteException;

}
