/*
 * Maps each cursor row to a new instance of the model class through DbModelUtil.cursorToNewModel,
 * turning reflection failures into SqliteException.
 */
package ctrip.business.orm;

import android.database.Cursor;

public class ListBeanHandler<T> extends AbstractListHandler<T> {

	@Override
	protected T handleRow(Cursor cursor, Class<?> modelcls, ClassInfo info) throws SqliteException{
		try {
			return DbModelUtil.cursorToNewModel(modelcls, info, cursor);
		} catch (InstantiationException e) {
			e.printStackTrace();
			throw new SqliteException(e);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new SqliteException(e);
		}
	}

}
