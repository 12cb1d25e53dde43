/*
 * Maps six-digit service-code prefixes to bean classes. The static block builds lookup once from
 * every constant, and getClass and getMethodName then read it by key.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ServiceEntityType {
	DistrictMustPlaySearchResponse(DistrictMustPlaySearchResponse.class),
	;
	/**
	 * Declared after the constants, so it is initialized only after their constructors have run.
	 */
	private static Map<Integer, Object> lookup = new HashMap<Integer, Object>();

	// Maps the first six digits of each bean's service code to its class (or name when no class is set)
	static {
		for (ServiceEntityType s : EnumSet.allOf(ServiceEntityType.class)) {
			if (s.getClazz() == null) {
				lookup.put(220001, s.name());
				continue;
			}
			int v;
			try {
				// Needs a no-argument constructor. A realServiceCode of "22011301" would give key
				// 220113. Any failure, including a code shorter than six characters, falls back to
				// 220001.
				v = Integer.parseInt(((CtripBusinessBean) s.getClazz().newInstance()).getRealServiceCode().substring(0, 6));
			} catch (Exception e) {
				e.printStackTrace();
				v = 220001;
			}
			// put replaces earlier values, so constants with the same prefix leave only the last
			// class.
			lookup.put(v, s.getClazz());
		}
	}

	public static Class getClass(int s) {
		Object o = lookup.get(s);
		// Returns null when the key is absent or maps to a name instead of a class.
		return o instanceof Class ? (Class) o : null;
	}

	public static String getMethodName(int s) {
		Object o = lookup.get(s);
		return o instanceof String ? (String) o : null;
	}



	private Class clazz;

	private ServiceEntityType() {
	}

	private ServiceEntityType(Class clazz) {
		this.clazz = clazz;
	}

	public Class getClazz() {
		return clazz;
	}

	/**
	 * Changing clazz here does not update lookup, which the static block builds only once.
	 */
	public void setClazz(Class clazz) {
		this.clazz = clazz;
	}

}
