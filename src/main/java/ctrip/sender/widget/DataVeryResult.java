/*
 * Holds a data check outcome through plain getters and setters: a pass flag starting true, an
 * execute flag starting false, an empty name and an error value.
 */
package ctrip.sender.widget;

public class DataVeryResult {
    /**
     * 0xffffffff is the int -1, which getErrorInfo returns until setErrorInfo is called.
     */
    private int errorInfo = 0xffffffff;
    private boolean varifyPass;
    private boolean shouldExcute;
    private String nameInLaw;

    public DataVeryResult() {
        varifyPass = true;
        shouldExcute = false;
        nameInLaw = "";
    }

    public int getErrorInfo() {
        return errorInfo;
    }

    public String getNameInLaw() {
        return nameInLaw;
    }

    public boolean isShouldExcute() {
        return shouldExcute;
    }

    public boolean isVarifyPass() {
        return varifyPass;
    }

    public void setErrorInfo(int count) {
        errorInfo = count;
    }

    public void setNameInLaw(String s) {
        nameInLaw = s;
    }

    public void setShouldExcute(boolean shouldexcute) {
        shouldExcute = shouldexcute;
    }

    public void setVarifyPass(boolean varifyPass) {
        this.varifyPass = varifyPass;
    }
}
