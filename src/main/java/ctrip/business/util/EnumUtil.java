/*
 * Converts between int bit masks and arrays of enum constants implementing IEnum, treating each
 * getValue as a flag bit. A mask is split into its set powers of two, and each is matched to a
 * constant through the enum's reflected values method. An array is folded back into a mask with
 * bitwise OR.
 */
package ctrip.business.util;

import ctrip.business.enumclass.IEnum;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class EnumUtil {
	/**
	 * Returns null for a class that is not an enum. Bits with no matching constant are dropped, so
	 * mask 11 with constants only for 1 and 8 gives two entries.
	 */
	public static IEnum[] getEnumArrByValue(int flag, Class<?> classType) {
		IEnum[] emArr = null;
		if (!classType.isEnum())
			return emArr;

		List<Integer> list = to2nValueList(flag);
		List<IEnum> enumList = new ArrayList<IEnum>();
		for (int i = 0; i < list.size(); i++) {
			IEnum em = getEnumByValue(list.get(i), classType);
			if (em != null)
				enumList.add(em);
		}

		emArr = (IEnum[]) Array.newInstance(classType, enumList.size());
		for (int i = 0; i < emArr.length; i++) {
			emArr[i] = enumList.get(i);
		}
		return emArr;
	}

	public static IEnum getEnumByValue(int flag, Class<?> classType) {
		if (!classType.isEnum())
			return null;

		IEnum em = null;
		try {
			IEnum[] ies = (IEnum[]) classType.getMethod("values").invoke(
					classType);
			for (IEnum e : ies) {
				if (e.getValue() == flag) {
					em = e;
					break;
				}
			}
		} catch (Exception e) {
			// Reflection failures are rethrown unchecked. A value with no matching constant
			// returns null.
			throw new RuntimeException(e);
		}
		return em;
	}

	public static boolean isContainEnum(int totalValue, IEnum currEnum) {
		return ((totalValue & currEnum.getValue()) == currEnum.getValue());
	}

	public static int serialzeEnumArrayToInt(IEnum[] emArr) {
		int item = 0;
		if (emArr != null) {
			for (IEnum e : emArr) {
				item |= e.getValue();
			}
		}
		return item;
	}

	/**
	 * Reads the binary digits from least significant first. For example, 6 is "110", reversed to
	 * "011", which gives [2, 4], and 0 gives an empty list.
	 */
	public static List<Integer> to2nValueList(int num) {
		String s = "";
		s = Integer.toBinaryString(num);
		s = new StringBuffer(s).reverse().toString();
		List<Integer> list = new ArrayList<Integer>(10);
		for (int i = 0; i < s.length(); i++) {
			int v = Integer.parseInt("" + s.charAt(i));
			if (v == 1) {
				int pow = (int) Math.pow(2, i);
				list.add(pow);
			}
		}
		return list;
	}
}
