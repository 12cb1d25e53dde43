/*
 * Builds a new list holding a clone of each bean in the given list; null input gives an empty
 * list, and a bean whose clone throws CloneNotSupportedException is logged and left out.
 */
package ctrip.business.privateClass;

import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

public class BeanListCloner {
	public static <T extends CtripBusinessBean> ArrayList<T> cloneBeans(ArrayList<T> beans){
		if (null==beans){
			return new ArrayList<T>();
		}
		
		//遍历拷贝对象
		ArrayList<T> copy=new ArrayList<T>(beans.size());
		CtripBusinessBean cloneItem=null;
		for (T beanItem:beans){
			try{
				cloneItem=(T)beanItem.clone();
				copy.add((T)cloneItem);

			}catch (CloneNotSupportedException e){
				//说明beanItem复制Bean失败了，遇到这种情况就只能跳过.
				ExceptionLogger.logException("Exception", e);
			}
		}
		
		return copy;
	}
}
