/*
 * A lazily created single registry that maps business codes to result listeners and to cached
 * Sender instances. When a response arrives, reciverSuccess or reciverError notifies the listener
 * registered for the code. If the pool has a waiting queue for that code, it also puts a
 * ResponseModel into it, then removes the listener, so each registration gets one result. A code
 * with no registration is only logged, and no queue is filled for it.
 */
package ctrip.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.util.LogUtil;
import ctrip.business.util.ThreadPool;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;

public class SenderController {
    private static SenderController senderController;
    /**
     * Keyed by business code. A key that maps to null still counts as registered, so its response
     * is queued even though no listener is called.
     */
    private HashMap<String, SenderResultListener> hashMap;

    private HashMap<String, Sender> senderMap;

    private SenderController() {
        hashMap = new HashMap<String, SenderResultListener>();
        senderMap = new HashMap<String, Sender>();
    }

    public static SenderController getInstance() {//获取
        if (null == senderController) {
            senderController = new SenderController();
        }
        return senderController;
    }

    /**
     * Returns the sender that putSender stored for this code. Otherwise it treats businessCode as
     * a class name and builds a new instance by reflection without caching it, so each such call
     * returns a fresh object. Returns null if the class can't be found or built.
     */
    public Sender getSender(String businessCode) {
        Sender mSender = null;
        if (senderMap.containsKey(businessCode)) {
            mSender = senderMap.get(businessCode);
        } else {
            try {
                Class<?> mClass;
                mClass = Class.forName(businessCode);
                mSender = (Sender) mClass.newInstance();
                return mSender;
            } catch (IllegalAccessException e) {
                LogUtil.d("Exception", e);
            } catch (InstantiationException e) {
                LogUtil.d("Exception", e);

            } catch (ClassNotFoundException e) {
                LogUtil.d("Exception", e);
            }

        }
        return mSender;
    }

    public void putSender(String businessCode, Sender mSender) {
        // The first sender stored for a code is kept, and later puts for that code are ignored.
        if (!senderMap.containsKey(businessCode)) {
            senderMap.put(businessCode, mSender);
        }
    }

    public void reciverError(String businessCode, ResponseEntity responseEntity) {
        if (null != senderController && hashMap.containsKey(businessCode)) {
            if (hashMap.get(businessCode) != null) {
                hashMap.get(businessCode).senderFail(
                        responseEntity.getErrorInfo());
            }
            // The queue comes from the pool's map of running task names. ArrayBlockingQueue.put
            // waits while the queue is full.
            ArrayBlockingQueue<ResponseModel> mQueue = ThreadPool.getInstance()
                    .getNowExeNames().get(businessCode);
            if (mQueue != null) {
                ResponseModel mResponseModel = new ResponseModel();
                mResponseModel.setSuccess(false);
                mResponseModel.setErrorInfo(responseEntity.getErrorInfo());
                try {
                    mQueue.put(mResponseModel);
                } catch (InterruptedException e) {
                    LogUtil.d("Exception", e);
                }
            }
            // The listener is removed after it is notified, so a second result for the same code
            // is only logged.
            senderController.unregisterBusinessListener(businessCode);
        } else {
            LogUtil.e("Can't Find businessCode");
        }
    }

    public void reciverSuccess(String businessCode, ResponseEntity responseEntity) {
        if (null != senderController && hashMap.containsKey(businessCode)) {
            if (hashMap.get(businessCode) != null) {
                hashMap.get(businessCode).senderSuccess(
                        responseEntity);
            }
            ArrayBlockingQueue<ResponseModel> mQueue = ThreadPool.getInstance()
                    .getNowExeNames().get(businessCode);
            if (mQueue != null) {
                ResponseModel mResponseModel = new ResponseModel();
                mResponseModel.setSuccess(true);
                // addInfo is copied only when it is not empty; otherwise the model keeps its own
                // default.
                if (!StringUtil.isEmpty(responseEntity.getAddInfo())) {
                    mResponseModel.setAddInfo(responseEntity.getAddInfo());
                }
                try {
                    mQueue.put(mResponseModel);
                } catch (InterruptedException e) {
                    LogUtil.d("Exception", e);
                }
            }
            senderController.unregisterBusinessListener(businessCode);
        } else {
            LogUtil.e("Can't Find businessCode");
        }
    }

    public void registerBusinessListener(String businessCode,
                                         SenderResultListener mSenderResultListener) {
        // Replaces any listener already registered for the code.
        hashMap.put(businessCode, mSenderResultListener);
    }

    public void unregisterBusinessListener(String businessCode) {
        if (hashMap.containsKey(businessCode)) hashMap.remove(businessCode);
    }

    public interface SenderResultListener {

        //发送结果失败
        void senderFail(String errorInfo);

        //发送结果成功
        void senderSuccess(ResponseEntity responseEntity);

        //可执行其他
        void excutePage();
    }

}
