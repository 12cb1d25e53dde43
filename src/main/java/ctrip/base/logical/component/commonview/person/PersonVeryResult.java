/*
 * Mutable result of checking one person: whether it passed, which field to highlight, a match
 * index and which name form to use. The defaults describe a passing result with no match:
 * matchIndex -1, highlight NULL and no name type.
 */
package ctrip.base.logical.component.commonview.person;

public class PersonVeryResult {
    public enum HighLightType {
        /**
         * NULL is the default and means that no field is highlighted.
         */
        CN_NAME, E_NAME_L, E_NAME_F, CARD_TYPE, CARD_NO, NATION, GENDER, BIRTHDAY, NULL;
    }
    public enum FinalNameType {
        EN, CN;
    }

    private int matchIndex = -1;
    private boolean valid = true; //是否通过校验
    private HighLightType highLightType = HighLightType.NULL;
    /**
     * Stays null until set, so getFinalNameType can return null.
     */
    private FinalNameType finalNameType = null;

    public FinalNameType getFinalNameType() {
        return finalNameType;
    }

    public void setMatchIndex(int matchIndex) {
        this.matchIndex = matchIndex;
    }

    public void setFinalNameType(FinalNameType finalNameType) {
        this.finalNameType = finalNameType;
    }

    public void setHighLightType(HighLightType highLightType) {
        this.highLightType = highLightType;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public int getMatchIndex() {
        return matchIndex;
    }

    public boolean isValid() {
        return valid;
    }

    public HighLightType getHighLightType() {
        return highLightType;
    }
}
