/*
 * Implements InvocationHandler so that calls on an annotated interface become sender requests.
 * Each call first validates its arguments through ValidationChecker. If sending is allowed, it
 * rebuilds the request map, fills request beans from ProtcolParam arguments and screen size, wraps
 * each bean in a RequestEntity, and submits them with a chosen callback. The SenderResultModel is
 * always returned to the caller.
 */
package ctrip.sender.destination.common;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import ctrip.business.CtripBusinessBean;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.RequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.destination.core.DataEvent;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class SenderProxy extends Sender implements InvocationHandler{

	/**
	 * Holds the request beans for the current call, keyed by class name, so each class gets one
	 * instance that several parameters can fill.
	 */
	Map<String, CtripBusinessBean>  requestMap = new HashMap<String, CtripBusinessBean>();
	
	private CtripBusinessBean getBusinessBean(Class<? extends CtripBusinessBean> clazz)
			throws IllegalAccessException, InstantiationException {
		String responseClassName = clazz.getName();
		CtripBusinessBean business = requestMap.get(responseClassName);
		if (business == null) {
			// newInstance needs an accessible no-argument constructor; otherwise
			// InstantiationException or IllegalAccessException propagates out of invoke.
			business = clazz.newInstance();
			requestMap.put(responseClassName, business);
		}
		return business;
	}
	
	private RequestEntity[] getBusinessRequestEntities(Map<String, CtripBusinessBean> rmap) {
		Collection<CtripBusinessBean> requests = rmap.values();
		RequestEntity[] rentities = new RequestEntity[requests.size()];
		int ii = 0;
		for (CtripBusinessBean bean : requests) {
			setHeightWidth(bean);

			
			rentities[ii] = RequestEntity.create();
			rentities[ii].setRequestBean(bean);
			ii++;
		}
		return rentities;
	}
	
	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
			throws IllegalAccessException, InstantiationException,
			NoSuchFieldException {
		
		ValidationChecker groupChecker = new ValidationChecker(this);
		groupChecker.setMethod(method);
		groupChecker.setArgs(args);
		
		String serviceCode = method.getName();
		SenderResultModel senderResultModel = checkValueAndGetSenderResul(groupChecker, serviceCode);

		if (senderResultModel.isCanSender()) {
			// The map is cleared before filling so that beans from an earlier call are not sent
			// again.
			requestMap.clear();
			// A no-argument interface method yields null args, and the loops below index
			// args.length.
			if (args == null) {
				args = new Object[0];
			}
			
			putArgsIntoMap(method, args);
			
			SenderCallBack senderCallBack = getSenderCallBack(method, args, senderResultModel);
			senderService(senderResultModel, senderCallBack, getBusinessRequestEntities(requestMap));
		}
		
		return senderResultModel;
	}

	/**
	 * An explicit ResponseCallBack annotation takes priority. Otherwise a DataEvent argument gets
	 * a Handler-based callback, and with neither, responses are cached under the result token.
	 */
	private SenderCallBack getSenderCallBack(Method method, Object[] args, SenderResultModel senderResultModel)
			throws IllegalAccessException, InstantiationException {
		SenderCallBack senderCallBack = null;
		ResponseCallBack responseCallBack = method.getAnnotation(ResponseCallBack.class);
		if (responseCallBack != null) {
			senderCallBack = responseCallBack.senderCallBackClazz().newInstance();
			
		} else {
			final DataEvent callback = getCallback(args);
			if (callback == null) {
				CacheSenderCallBack temCallBack = new CacheSenderCallBack(this);
				// The cache is bound here because CacheSenderCallBack writes into this field on
				// success.
				temCallBack.cacheBean = CacheBean.get(senderResultModel.getToken());
				senderCallBack = temCallBack;
				
			} else {
				// The no-argument Handler binds to the calling thread's looper, so onSuccess and
				// onFail run on that thread.
				senderCallBack = new HandlerSenderCallBack(this, new Handler(){
					@Override
					public void handleMessage(Message msg) {
						if (msg.what == HandlerSenderCallBack.successFlag) {
							callback.onSuccess(msg.obj);
						} else {
							ResponseModel response = (ResponseModel)msg.obj;
							callback.onFail(response.getErrorCode(), response);
						}
					}
				});
				
			}
		}
		return senderCallBack;
	}

	private void putArgsIntoMap(Method method, Object[] args)
			throws IllegalAccessException, InstantiationException,
			NoSuchFieldException {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		Class<? extends CtripBusinessBean> sourceRequestClazz = null;
		CtripBusinessBean sourceRequest = null;
		
		RequestParam defaultRequestParam = method.getAnnotation(RequestParam.class);
		if (defaultRequestParam != null) {
			sourceRequestClazz = defaultRequestParam.requestBean();
			sourceRequest = getBusinessBean(sourceRequestClazz);
		}
		Annotation[][] annos = method.getParameterAnnotations();
		for (int ii = 0 ; ii < args.length; ii++) {
			// Null arguments and arguments whose toString is empty are skipped, so such values
			// leave the target field untouched.
			if (args[ii] == null || args[ii].toString().length() <= 0) {
				continue;
			}
			
			Annotation[] annArr = annos[ii];
			if (annArr.length <= 0) {
				continue;
			}
			
			// Only the first annotation on a parameter is checked; a ProtcolParam in a later
			// position is not seen.
			if (annArr[0] instanceof ProtcolParam) {
				ProtcolParam curAnn = (ProtcolParam) annArr[0];
				Class<? extends CtripBusinessBean> requestClass = curAnn.requestBean();
				
				String fieldName = curAnn.fieldName();
				if (this.toUseDefaultRequest(requestClass)) {
					if (sourceRequest != null)  {
						// getField finds only public fields, including inherited ones; a missing
						// name throws NoSuchFieldException out of invoke.
						Field field = sourceRequest.getClass().getField(fieldName);
						field.set(sourceRequest, args[ii]);
					}
					continue;
				}
				
				// Example: two parameters annotated with the same bean class and fields a and b
				// both land on the one shared instance from getBusinessBean.
				CtripBusinessBean targetRequest = getBusinessBean(requestClass);
				Field areaRequestField = requestClass
						.getField(fieldName);
				areaRequestField.set(targetRequest, args[ii]);
			}
		}
	}

	private boolean toUseDefaultRequest(
			Class<? extends CtripBusinessBean> requestClass) {
		return CtripBusinessBean.class.getName().equalsIgnoreCase(requestClass.getName());
	}

	/**
	 * Scans every argument for a DataEvent; more than one throws IllegalStateException, and none
	 * returns null.
	 */
	public static DataEvent getCallback(Object[] args) {
	    DataEvent callback = null;
	    for (int ii = 0; ii < args.length; ii++) {
	      Object arg = args[ii];
	      if (arg instanceof DataEvent) {
	        if (callback != null) {
	          throw new IllegalStateException("Only one DataEvent argument is allowed in Sender interface");
	        }
	        callback = (DataEvent) arg;
	      }
	    }
	    return callback;
	  }
	
	/**
	 * Fills public screenWidth and screenHeight fields from the display metrics when they hold
	 * zero, handling both String and numeric field types. Returns false if either field is missing
	 * or any read or write fails.
	 */
	boolean setHeightWidth(CtripBusinessBean request) {
		Field heightField, widthField;
		try {
			heightField =  request.getClass().getField("screenHeight");
			widthField =  request.getClass().getField("screenWidth");
		} catch (NoSuchFieldException e) {
			return false;
		}
		if (heightField == null || widthField == null) {
			return false;
		}
		
		DisplayMetrics dm = BusinessController.getApplication().getResources()
				.getDisplayMetrics();
		try {
			// Both values are parsed from toString before anything is set, so a null field or a
			// non-numeric string returns false with no change.
			int widthPix = Integer.parseInt( widthField.get(request).toString());
			int heightPix = Integer.parseInt(heightField.get(request).toString());
			// Example: a String screenWidth of "0" becomes "1080" on a 1080-pixel-wide display,
			// while an int field is set to 1080 directly.
			if (widthPix == 0) {
				if (widthField.getType() == String.class) {
					widthField.set(request, String.valueOf(dm.widthPixels));
				} else {
					widthField.set(request, dm.widthPixels);
				}
			}
			if (heightPix == 0) {
				if (heightField.getType() == String.class) {
					heightField.set(request, String.valueOf(dm.heightPixels));
				} else {
					heightField.set(request, dm.heightPixels);
				}
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}
}
