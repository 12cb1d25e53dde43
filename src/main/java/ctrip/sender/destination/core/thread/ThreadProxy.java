/*
 * Runs annotated interface calls on a background thread through a dynamic proxy, then hands each
 * result back to the calling thread. For each call, invoke reads the method's Delegate annotation
 * and gets a target instance of that class from BeanFactory. It removes the first argument, an
 * IDataEvent callback, and finds the target method with the remaining parameter types. A worker
 * Handler runs that method, and a second Handler created on the caller's Looper passes the outcome
 * to onProcessFinish.
 */
package ctrip.sender.destination.core.thread;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import ctrip.sender.destination.core.IDataEvent;
import ctrip.sender.destination.help.BeanFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

@SuppressLint("HandlerLeak")
public class ThreadProxy implements InvocationHandler {

    /**
     * One worker thread per proxy, so calls made through the same proxy run one at a time in the
     * order they were posted.
     */
    HandlerThread handlerThread = new HandlerThread("data process");

    public ThreadProxy() {
        handlerThread.start();

    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args)
            throws NoSuchMethodException {
        // Every proxied method must carry Delegate and take the callback as its first parameter.
        // For example, load(IDataEvent cb, String id, int n) becomes target.load(String, int).
        Delegate delegate = method.getAnnotation(Delegate.class);
        // 获取目标实例
        Object target = BeanFactory.getInstance4Clazz(delegate.clazz());
        // 去除第一个的其余参数类型
        Class[] paramsGeneric = method.getParameterTypes();
        Class[] targetParamsGeneric = new Class[paramsGeneric.length - 1];
        Object[] targetParams = new Object[args.length - 1];
        for (int i = 1; i < args.length; i++) {
            targetParamsGeneric[i - 1] = paramsGeneric[i];
            targetParams[i - 1] = args[i];
        }
        // 获取函数
        final Method targetMethod = delegate.clazz().getMethod(
                method.getName(),
                targetParamsGeneric);
        // The no-argument Handler binds to the current thread's Looper, so invoke must be called
        // from a thread that has one, such as the main thread.
        final Handler callback = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (args[0] != null) {
                    ((IDataEvent) args[0]).onProcessFinish(msg.what, msg.obj);
                }
            }
        };
        Handler handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Object result = null;
                int type = 0;
                try {
                    result = targetMethod.invoke(target, targetParams);
                } catch (Throwable throwable) {
                    // what is 0 on success and 1 on any throwable; on failure result stays null.
                    type = 1;
                    throwable.printStackTrace();
                }
                callback.obtainMessage(type, result).sendToTarget();
            }
        };
        // The work is queued rather than run here, so the proxy call returns null at once and the
        // real result arrives only through the callback.
        handler.sendEmptyMessage(0);
        return null;
    }

}
