/*
 * Helpers for copying bean lists, joining and slicing byte arrays, and dumping bean getters to the
 * debug log. The clone methods build a new list and clone each element. The byte helpers copy with
 * System.arraycopy, though combineByteArr can return one of its inputs. printList passes each
 * element to printJavaBean, which reads values by reflection and writes one line through
 * LogUtil.d.
 */
package ctrip.business.util;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * ArrayList帮助类
 * 
 */
public class ListUtil {

	/**
	 * 列表克隆
	 * 
	 * @param list
	 * @return 返回list的Clone影子列表
	 */
	@SuppressWarnings("unchecked")
	public static <T extends CtripBusinessBean> ArrayList<T> cloneList(
			ArrayList<T> list) {
		// A null list gives a new empty list; an element whose clone throws
		// CloneNotSupportedException is logged and left out, so the copy can be shorter than the
		// input.
		ArrayList<T> ret = null;
		if (list == null) {
			ret = new ArrayList<T>();
		} else {
			ret = new ArrayList<T>(list.size());

			for (T model : list) {
				try {
					ret.add((T) model.clone());
				} catch (CloneNotSupportedException e) {
					LogUtil.d("Exception", e);
				}
			}

		}
		return ret;
	}

	/**
	 * Same as cloneList, for ViewModel elements.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends ViewModel> ArrayList<T> cloneViewModelList(
			ArrayList<T> list) {
		ArrayList<T> ret = null;
		if (list == null) {
			ret = new ArrayList<T>();
		} else {
			ret = new ArrayList<T>(list.size());

			for (T model : list) {
				try {
					ret.add((T) model.clone());
				} catch (CloneNotSupportedException e) {
					LogUtil.d("Exception", e);
				}
			}

		}
		return ret;
	}

	/**
	 * A new array is built only when both inputs are non-empty, e.g. {1,2} and {3} give {1,2,3};
	 * if just one is empty or null the other is returned as the same array, and if both are, a new
	 * empty one.
	 */
	public static byte[] combineByteArr(byte[] arr1, byte[] arr2) {
		byte[] dest1 = null;
		boolean arr1valid = (arr1 != null && arr1.length > 0);
		boolean arr2valid = (arr2 != null && arr2.length > 0);

		if (arr1valid || arr2valid) {
			if (arr1valid) {
				if (arr2valid) {
					int firstLength = arr1.length;
					int secondLength = arr2.length;
					byte[] dest = new byte[firstLength + secondLength];
					System.arraycopy(arr1, 0, dest, 0, firstLength);
					System.arraycopy(arr2, 0, dest, firstLength, secondLength);
					dest1 = dest;
				} else {
					dest1 = arr1;
				}
			} else {
				dest1 = arr2;
			}
		} else {
			dest1 = new byte[0];
		}
		return dest1;
	}

	/* 返回各列表中第一个与t相等的元素 */
	public static <T> T getCompareModel(T t, ArrayList<T>... arrList) {
		// Lists are searched in argument order, calling equals on each element, so no list or
		// element may be null.
		for (ArrayList<T> objs : arrList) {
			for (T obj : objs) {
				if (obj.equals(t)) {
					return obj;
				}
			}
		}
		return null;
	}

	/**
	 * Every public method named get* or is* is invoked with no arguments, except getClass and
	 * getBusinessHandleBean; ArrayList results appear as name.size()=n, and a method that needs
	 * arguments or throws just prints a stack trace.
	 */
	public static void printJavaBean(Object m) {
		@SuppressWarnings("rawtypes")
		Class c = m.getClass();
		Method[] methods = c.getMethods();
		List<String> methodValue = new ArrayList<String>();
		for (int i = 0; i < methods.length; i++) {
			if (!methods[i].getName().startsWith("get")
					&& !methods[i].getName().startsWith("is"))
				continue;
			if ("getClass".equals(methods[i].getName()))
				continue;
			if ("getBusinessHandleBean".equals(methods[i].getName()))
				continue;

			Method method = methods[i];
			Object r;
			try {
				r = method.invoke(m, null);

				if (r instanceof ArrayList) {

					ArrayList<?> list = (ArrayList<?>) r;
					methodValue.add(method.getName() + ".size()=" + list.size());
				} else {
					methodValue.add(method.getName() + "=" + r);
				}

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

		}

		StringBuffer result = new StringBuffer();
		result.append("--CtripBusinessBean value--:" + c.getSimpleName() + " [");
		for (String item : methodValue) {
			result.append(item + ",");
		}
		result.deleteCharAt(result.length() - 1);
		result.append("]");
		LogUtil.d(result.toString());

	}

	public static void printList(ArrayList list) {
		if (list == null) {
			LogUtil.d("list is null!!!!!");
			return;
		}
		LogUtil.d("list.size():" + list.size());
		for (Object object : list) {
			ListUtil.printJavaBean(object);
		}

	}

	/**
	 * A null array or start past the end gives an empty array; e.g. length 5 and start 2 copies
	 * bytes 2 to 4, and start 5 copies nothing.
	 */
	public static byte[] subByteArr(byte[] data, int start) {
		byte[] dstBytes;
		if (data == null || data.length < start) {
			dstBytes = new byte[0];
		} else {

			dstBytes = new byte[data.length - start];
			System.arraycopy(data, start, dstBytes, 0, dstBytes.length);

		}
		return dstBytes;
	}

	/**
	 * Callers must keep start + length within data; only a null array or start past the end
	 * returns an empty array.
	 */
	public static byte[] subByteArr(byte[] data, int start, int length) {
		byte[] dstBytes;
		if (data == null || data.length < start) {
			dstBytes = new byte[0];
		} else {
			dstBytes = new byte[length];
			System.arraycopy(data, start, dstBytes, 0, length);

		}
		return dstBytes;
	}
}
