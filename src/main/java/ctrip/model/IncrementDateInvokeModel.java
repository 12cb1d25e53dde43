/*
 * Pairs a class with a reflective Method to call on it, as a view model. clone copies both
 * references and returns null, after logging, if the superclass clone throws.
 */
package ctrip.model;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;

import java.lang.reflect.Method;

/**
 * @ClassName: IncrementDateInvokeModel
 * @Description: 动态加载调用的封装类
 */
public class IncrementDateInvokeModel extends ViewModel{
	public Class<?> clazzSender = null; // 调用类
	public Method invokeMethod = null;	// 调用的方法
	public IncrementDateInvokeModel clone(){
		IncrementDateInvokeModel model = null;
		try{
            model = (IncrementDateInvokeModel)super.clone();
        } catch (Exception e) {
        	LogUtil.d("Exception", e);
        }
        return model;
	}
}
