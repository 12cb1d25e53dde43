/*
 * Turns calls on an annotated interface into HTTP requests. invoke reads Command4Http for the
 * method and URL, maps each later argument through its HttpParam into form fields or file fields,
 * and sends them with HttpService on a new thread. The response reaches args[0], an IDataEvent, on
 * the looper of the calling thread, or on the main looper when that thread has none. The proxied
 * call itself always returns null.
 */
package ctrip.sender.destination.core.http;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ctrip.business.http.HttpHelper;
import ctrip.sender.destination.core.IDataEvent;
import ctrip.sender.destination.core.http.anno.Command4Http;
import ctrip.sender.destination.core.http.anno.HttpParam;
import ctrip.sender.destination.core.http.anno.ParamType;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

/**
 * IDestinationService的代理：按方法上的Command4Http发HTTP请求，参数按HttpParam命名(第一个参数是回调)；
 * 在后台线程发送，响应文本在调用线程上经IDataEvent.onProcessFinish回传，0为成功，1为失败(结果为null)
 */
@SuppressLint("HandlerLeak")
public class HttpProxy implements InvocationHandler {

	@Override
	public Object invoke(Object proxy, Method method, final Object[] args) {
		Command4Http command = method.getAnnotation(Command4Http.class);
		// isProcessUrl时走应用的HTTP服务器设置(HttpHelper.serverUrl)，路径不变
		final String url = command.isProcessUrl() ? HttpHelper.toServerUrl(command.url()) : command.url();
		final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		final LinkedHashMap<String, String> files = new LinkedHashMap<String, String>();
		Annotation[][] paramAnnotations = method.getParameterAnnotations();
		// Starts at 1 because args[0] is the callback. Arguments without HttpParam are skipped,
		// null arguments become null values, and a repeated name keeps the last value.
		for (int i = 1; i < args.length; i++) {
			for (Annotation annotation : paramAnnotations[i]) {
				if (annotation instanceof HttpParam) {
					HttpParam httpParam = (HttpParam) annotation;
					String value = args[i] == null ? null : String.valueOf(args[i]);
					if (httpParam.paramType() == ParamType.FILE) {
						files.put(httpParam.value(), value);
					} else {
						params.put(httpParam.value(), value);
					}
				}
			}
		}
		// Falling back to the main looper lets callers on plain threads without a looper still get
		// the callback.
		Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
		final Handler callback = new Handler(looper) {
			@Override
			public void handleMessage(Message msg) {
				if (args[0] != null) {
					((IDataEvent) args[0]).onProcessFinish(msg.what, msg.obj);
				}
			}
		};
		final HttpService service = new HttpService();
		final Command4Http finalCommand = command;
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = null;
				// The message's what field is the result code: 0 with the response text, or 1 with
				// a null result after any throwable.
				int type = 0;
				try {
					result = service.request(finalCommand.method(), url, params, files);
				} catch (Throwable e) {
					type = 1;
					e.printStackTrace();
				}
				callback.obtainMessage(type, result).sendToTarget();
			}
		}, "destination http").start();
		return null;
	}
}
