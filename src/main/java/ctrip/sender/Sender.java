/*
 * Base class for business senders. A subclass builds a SenderResultModel with a unique token, runs
 * an optional check that decides whether the request may go, then hands its request entities to
 * the thread pool as a SenderTask queued under that token. The check has to come first, because
 * the send methods do nothing unless canSender is true, and a model made by createSenderResult
 * alone leaves canSender false. Each task built afterward takes the current useCache value.
 */
package ctrip.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderPrepareCall;
import ctrip.business.util.SenderTask;
import ctrip.business.util.ThreadPool;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Sender 业务发送的抽象
 */
public abstract class Sender {

    /**
     * Static, so one counter is shared by every Sender subclass and instance; each token therefore
     * gets a number that no other token in the process has.
     */
    private static final AtomicLong SEND_NUMBER = new AtomicLong();

    protected boolean useCache = false;

    /**
     * canSender is taken from the boolean returned by checkValueInterface (true when it is null).
     * When it is false, the message written to errMessage is kept as the model's errorInfo.
     */
    protected void checkValue(SenderResultModel resultModel,
                              CheckValueInterface checkValueInterface) {
        StringBuilder errMessage = new StringBuilder();
        boolean canSender = true;
        if (checkValueInterface != null) {
            // The check receives the model's token as its threadName argument.
            canSender = checkValueInterface.checkValue(resultModel.getToken(), errMessage);
        }
        resultModel.setCanSender(canSender);
        if (!canSender) {
            resultModel.setErrorInfo(errMessage.toString());
        }
    }

    /**
     * Uses task type 1 by default.
     */
    protected SenderResultModel checkValueAndGetSenderResul(CheckValueInterface checkValueInterface, String methodName) {
        return checkValueAndGetSenderResul(checkValueInterface, methodName,
                1);
    }

    protected SenderResultModel checkValueAndGetSenderResul(CheckValueInterface checkValueInterface, String methodName,
                                                            int errorTaskType) {
        SenderResultModel resultModel = createSenderResult(methodName,
                errorTaskType);
        checkValue(resultModel, checkValueInterface);
        return resultModel;
    }

    /**
     * The child token is just methodName, an underscore and childNum, with no class name, time or
     * counter, so it is unique only when callers pass distinct childNum values. Its task type is
     * 3, and canSender stays false until it is set.
     */
    protected SenderResultModel createChildSenderResult(String methodName, int childNum) {//创建子线程标识
        SenderResultModel resultModel = new SenderResultModel();
        resultModel.setToken(methodName + "_" + childNum);
        resultModel.setTaskType(3);
        return resultModel;
    }

    protected SenderResultModel createSenderResult(String methodName) {//创建发送任务
        return createSenderResult(methodName, 1);
    }

    /**
     * The token is the simple class name, a dot, the method name, and the current milliseconds
     * with no separator, then a dot and the send's number, so that two sends in the same
     * millisecond get their own tokens (the thread pool keeps each answer under its token).
     */
    protected SenderResultModel createSenderResult(String methodName,
                                                   int taskType) {
        SenderResultModel resultModel = new SenderResultModel();
        // Example: class FlightSender, method query, time 123456789 and counter 5 give the token
        // FlightSender.query123456789.5.
        resultModel.setToken(this.getClass().getSimpleName() + "."
                + methodName + System.currentTimeMillis() + "." + SEND_NUMBER.incrementAndGet());
        resultModel.setTaskType(taskType);
        return resultModel;
    }

    public boolean isUseCache() {
        return useCache;
    }

    protected void senderService(SenderResultModel resultModels,
                                 SenderCallBack callBack, RequestEntity... requestEntities) {
        senderServiceWithPrepare(resultModels, null, callBack,
                requestEntities);
    }

    protected void senderServiceWithAddInforIndex(
            Integer addInforIndex, SenderResultModel resultModels,
            SenderCallBack callBack, RequestEntity... requestEntities) {
        senderServiceWithPrepareAndAddInforIndex(addInforIndex,
                resultModels, null, callBack, requestEntities);
    }

    protected void senderServiceWithPrepare(SenderResultModel resultModels,
                                            SenderPrepareCall prepareCall, SenderCallBack callBack,
                                            RequestEntity... requestEntities) {
        // When the check failed, nothing is queued and the callback is never handed to a task.
        if (resultModels.isCanSender()) {
            // null stands in for addInforIndex; senderServiceWithPrepareAndAddInforIndex takes the
            // same path with an index supplied.
            SenderTask task = new SenderTask(resultModels.isLocation(), null,
                    useCache, resultModels.getToken(), prepareCall,
                    callBack, requestEntities);
            task.setTaskType(resultModels.getTaskType());
            // 网络请求任务，放入主线程池.
            ThreadPool.getInstance().executeSenderTask(
                    resultModels.getToken(), task, true);
        }
    }

    protected void senderServiceWithPrepareAndAddInforIndex(
            Integer addInforIndex, SenderResultModel resultModels,
            SenderPrepareCall prepareCall, SenderCallBack callBack,
            RequestEntity... requestEntities) {
        if (resultModels.isCanSender()) {
            SenderTask task = new SenderTask(resultModels.isLocation(),
                    addInforIndex, useCache, resultModels.getToken(),
                    prepareCall, callBack, requestEntities);
            task.setTaskType(resultModels.getTaskType());
            ThreadPool.getInstance().executeSenderTask(
                    resultModels.getToken(), task, true);
        }
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /**
     * 参数检查：missing为true时把message写入errMessage
     */
    protected SenderResultModel checkRequired(final boolean missing, final String message, String methodName) {
        // Builds the model and runs the check in one step. When missing is false the model may
        // send; when it is true, canSender is false and errorInfo is message.
        return checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String threadName, StringBuilder errMessage) {
                if (missing) {
                    errMessage.append(message);
                    return false;
                }
                return true;
            }
        }, methodName);
    }

    /**
     * 失败时不再继续后面的请求
     */
    protected abstract static class StopOnFailCallBack extends SenderCallBack {
        @Override
        public boolean senderFail(SenderTask task, int index) {
            return false;
        }
    }

    /**
     * CheckValueInterface 校验值接口
     */
    public interface CheckValueInterface {
        /**
         * Return true to let the request go. On false, any text appended to errMessage becomes the
         * model's errorInfo.
         */
        boolean checkValue(String threadName, StringBuilder errMessage);
    }
}
