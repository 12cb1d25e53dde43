/*
 * Holds one script step's outcome. The caller checks isSuccess for the result and needContinue to
 * decide whether to run requestHeads and call the script again with that result.
 */
package ctrip.business.train6.model;

import java.util.HashMap;

/**
 * 脚本一步的返回：结果码、消息、数据、交换信息，以及下一步要执行的HTTP请求
 */
public class TrainResponse {
    private int code;
    /**
     * Defaults to an empty string, so an unset message reads as empty rather than null.
     */
    private String message = "";
    private Object dataInfo;
    private HashMap<String, Object> swapInfo;
    private TrainRequestHeads requestHeads;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return dataInfo;
    }

    public void setDataInfo(Object dataInfo) {
        this.dataInfo = dataInfo;
    }

    public HashMap<String, Object> getSwapInfo() {
        return swapInfo;
    }

    public void setSwapInfo(HashMap<String, Object> swapInfo) {
        this.swapInfo = swapInfo;
    }

    public TrainRequestHeads getRequestHeads() {
        return requestHeads;
    }

    public void setRequestHeads(TrainRequestHeads requestHeads) {
        this.requestHeads = requestHeads;
    }

    /**
     * 结果码为正即成功
     */
    public boolean isSuccess() {
        // Zero, which is the default of an unset code, and every negative code count as failure.
        return code > 0;
    }

    /**
     * 脚本给出了下一步的HTTP请求时，须带着它的结果再调一次脚本
     */
    public boolean needContinue() {
        return requestHeads != null;
    }
}
