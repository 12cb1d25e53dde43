/*
 * Maps each cursor row to a map through DbModelUtil.cursorToMap; info is null when DbAccess.query
 * chooses this handler.
 */
package ctrip.business.orm;

import android.database.Cursor;

import java.util.Map;

public class ListMapHandler extends AbstractListHandler<Map<String,Object>> {

	@Override
	protected Map<String,Object> handleRow(Cursor cursor, Class<?> modelcls, ClassInfo info) throws SqliteException{
		return DbModelUtil.cursorToMap(modelcls, info, cursor);
	}

}
