/*
 * Carries one send's state between Sender and its callers: whether the check allowed sending, the
 * token the task is queued under, the task type, and the error text from a failed check. It also
 * holds flags for local data and asynchrony, and an extra info string. It is a plain bean with
 * getters and setters and does no checks of its own.
 */
package ctrip.sender;

import java.io.Serializable;

/**
 * SenderResultModel 发送结果model
 */
public class SenderResultModel implements Serializable {
    private static final long serialVersionUID = 7861359584211892420L;
    /**
     * Starts false, so a request goes out only after something sets it to true, as
     * Sender.checkValue does.
     */
    private boolean canSender;// 是否可以发送请求
    /**
     * Sender passes this as the first argument of each SenderTask it builds.
     */
    private boolean isLocation = false;// 是否本地数据
    private String token;// sender唯一标识
    private String errorInfo;// 错误信息
    private String addInfo = "";// 扩展信息
    private int taskType;// 任务类型
    private boolean isUnSync = true;// 是否异步

    public String getAddInfo() {
        return addInfo;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getToken() {
        return token;
    }

    public boolean isCanSender() {
        return canSender;
    }

    public boolean isLocation() {
        return isLocation;
    }

    public boolean isUnSync() {
        return isUnSync;
    }

    public void setAddInfo(String addInfo) {
        this.addInfo = addInfo;
    }

    public void setCanSender(boolean canSender) {
        this.canSender = canSender;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setLocation(boolean isLocation) {
        this.isLocation = isLocation;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnSync(boolean isUnSync) {
        this.isUnSync = isUnSync;
    }

}
