/*
 * Reflects over a model class once to learn its table name and the ordered list of fields to
 * persist. Fields marked NO_PERSISTENCE are left out; for a class annotated TABLE the PK field
 * must exist and is put first, which is what getIdField relies on.
 */
package ctrip.business.orm;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ClassInfo {
	private static final String TAG = "TableInfo";

	public List<FieldInfo> fieldInfoList = null;
	public String mTableName = null;
	public Class<?> mModelType = null;

    /**
     * Constructor
     * @param cls
     */
	public ClassInfo(Class<?> cls) {
		if (cls == null) {
			Log.e(TAG, "the class type is null!");
		}
		mModelType = cls;
		TABLE table = cls.getAnnotation(TABLE.class);
		boolean hasTableAnno = (table != null);
		if (hasTableAnno) {
			mTableName = table.name();
		}

        if (fieldInfoList == null) {
            fieldInfoList = new ArrayList<FieldInfo>();
            FieldInfo idFieldInfo = null;
			List<Field> fields = ReflectUtil.getAllFields(cls);
			for (Field f : fields) {
				// 排除不持久化字段
				NO_PERSISTENCE nopersistence = f.getAnnotation(NO_PERSISTENCE.class);
				if (nopersistence != null) {
					continue;
				}
				PK pk = f.getAnnotation(PK.class);
				// If several fields carry PK, the last one found is kept; without a TABLE
				// annotation the PK field is not added to the list at all.
				if (pk != null) {
					// 主键字段作为id字段
					idFieldInfo = new FieldInfo(f);

				} else {
					fieldInfoList.add(new FieldInfo(f));
				}
			}

			if (hasTableAnno) {
				if (idFieldInfo == null) {
					throw new RuntimeException(
							"no id field in " + cls.getName());
				}
				fieldInfoList.add(0, idFieldInfo);
			}
		}
	}

	public FieldInfo getIdField() {
		if (this.fieldInfoList != null && !this.fieldInfoList.isEmpty()) {
			// Index 0 is the PK field only for TABLE classes; otherwise it is simply the first
			// persisted field.
			return this.fieldInfoList.get(0);
		} else {
			Log.d(TAG, "don't have the id field !");
		}
		return null;
	}
}
