/*
 * Waits on one request's response queue and hands each response to the caller. run finds the queue
 * registered under token in ThreadPool and polls it with a timeout in seconds. It stores the
 * result through BusinessController, then sends a copy of message to the handler and calls the
 * callback. A type-2 response announces child responses on the same queue, and each is polled and
 * delivered the same way. setWait(true) holds back each delivery until setWait(false) signals the
 * shared lock, and the queue and stored response are removed at the end.
 */
package ctrip.business.util;

import android.os.Handler;
import android.os.Message;

import ctrip.business.controller.BusinessConfig2;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.business.ErrorMessages;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class DataReadThread extends Thread {

    private String token = "";

    public Handler handler;

    private Message message;

    /**
     * Monitor that run waits on before each delivery while wait is true. setWait(false) notifies
     * it.
     */
    private Object lock = new Object();

    private boolean wait = false;

    private DataReadThreadCallBack dataReadThreadCallBack;

    public DataReadThread(String token, Handler handler, Message message,
            DataReadThreadCallBack dataReadThreadCallBack) {
        this.token = token;
        this.handler = handler;
        this.message = message;
        this.dataReadThreadCallBack = dataReadThreadCallBack;
    }

    /**
     * Failure response used when nothing arrives before the timeout: error 90003 with its message
     * from ErrorMessages. Its task type is 1, so no child polling follows it.
     */
    private ResponseModel createRespsonseModelForError() {
        ResponseModel model = new ResponseModel();
        model.setBusinessCode(token);
        model.setTaskType(1);
        model.setSuccess(false);
        model.setCanceled(false);
        model.setErrorCode(90003);
        model.setErrorInfo(ErrorMessages.getErrorMessage(90003));
        return model;
    }

    public Handler getHandler() {
        return handler;
    }

    public String getToken() {
        return token;
    }

    public boolean isWait() {
        return wait;
    }

    @Override
    public void run() {
        // An empty token skips everything, including the ThreadPool cleanup at the end.
        if (!StringUtil.emptyOrNull(token)) {
            // The configured default timeout is replaced by 50 for the first prefix and by 40 for
            // either check-in token. The later check wins when both match.
            int timeout = BusinessConfig2.getInstance().timeout;
            if (token.startsWith("CtripPaymentSender.sendGetVerfiyCode")) {
                timeout = 50;
            }
            if (token.contains("sendCheckInSubmit") || token.contains("sendCheckInCraftMapSearch")) {
                timeout = 40;
            }
            Map<String, ArrayBlockingQueue<ResponseModel>> map = ThreadPool
                    .getInstance().getNowExeNames();
            // With no queue under this token there is nothing to wait for, and run goes straight
            // to cleanup.
            if (map.containsKey(token)) {
                ResponseModel model = null;
                try {
                    System.currentTimeMillis();
                    // poll returns null on timeout. An interrupt also leaves model null.
                    model = map.get(token).poll(timeout, TimeUnit.SECONDS);
                    if (model != null)
                        LogUtil.d(token + "**cancel**" + model.isCanceled());
                } catch (InterruptedException e) {
                    LogUtil.d("Exception", e);
                }
                // On timeout, the token's thread state is set to cancel and the error response is
                // delivered in its place, so the handler and callback still get a model.
                if (model == null) {
                    BusinessController.setThreadState(token,
                            ThreadStateEnum.cancel);
                    model = createRespsonseModelForError();
                }
                BusinessController.putResponseModel(token,
                        model);
                // Runs after the response is stored but before the handler or callback sees it.
                // While wait is true, the thread blocks here until setWait(false).
                synchronized (lock) {
                    if (wait) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (handler != null && message != null) {
                    message.obj = token;
                    // Message.obtain copies the template, so the same message can be reused for
                    // each child response. obj carries the key the response was stored under.
                    handler.sendMessage(Message.obtain(message));
                }
                if (dataReadThreadCallBack != null) {
                    dataReadThreadCallBack.onBusinessFinish(model);
                }
                // After the first response, getChildTaskCount more are polled from the same queue.
                // A child that times out sets the token state to cancel and is skipped, but the
                // loop still polls the rest. Each child is stored under its own business code.
                if (model != null && model.getTaskType() == 2) {
                    int count = model.getChildTaskCount();
                    for (int i = 0; i < count; i++) {
                        System.currentTimeMillis();
                        try {
                            model = map.get(token).poll(timeout,
                                    TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            LogUtil.d("Exception", e);
                        }
                        if (model == null) {
                            BusinessController.setThreadState(token,
                                    ThreadStateEnum.cancel);
                        } else {
                            BusinessController.putResponseModel(
                                    model.getBusinessCode(), model);
                            synchronized (lock) {
                                if (wait) {
                                    try {
                                        lock.wait();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            if (handler != null && message != null) {
                                message.obj = model.getBusinessCode();
                                handler.sendMessage(Message.obtain(message));
                            }
                            if (dataReadThreadCallBack != null) {
                                dataReadThreadCallBack.onBusinessFinish(model);
                            }
                        }
                    }
                }
                if (handler != null) {
                    // Cleared so that nothing more is sent to this handler through the thread.
                    handler = null;
                }
            }

            // Cleanup runs whether or not a queue was found, removing the queue and any stored
            // response for the token.
            ThreadPool.getInstance().getNowExeNames().remove(token);
            ThreadPool.getInstance().removeResponseModel(token);
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Setting false wakes the run thread if it is blocked on lock. Setting true takes effect at
     * the next delivery check.
     */
    public void setWait(boolean wait) {
        this.wait = wait;
        synchronized (lock) {
            if (!wait) {
                try {
                    lock.notify();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
