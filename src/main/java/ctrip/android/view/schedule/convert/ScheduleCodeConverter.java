/*
 * Maps integer type codes between code sets with fixed switch tables, giving a default for any
 * code the tables don't list. toScheduleCode sends 1 to 4 into 9 to 12, fromScheduleCode sends 9
 * to 12 into a third set, and fromSwitchCode gives the result of applying both in turn. The
 * conversions aren't inverses: 3 goes to 12 and then to 0, not back to 3.
 */
package ctrip.android.view.schedule.convert;

/**
 * 日程类型代码转换类
 *
 */
public class ScheduleCodeConverter {

    /**
     * 2 gives 10, 3 gives 12 and 4 gives 11; 1 and any other code give 9.
     */
    public static int toScheduleCode(int code) {
        int newCode = 9;
        switch (code) {
            case 2:
                newCode = 10;
                break;
            case 3:
                newCode = 12;
                break;
            case 4:
                newCode = 11;
                break;
            case 1:
            default:
                break;
        }
        return newCode;
    }

    /**
     * 10 stays 10, 12 gives 0 and 11 gives 5; 9 and any other code give 1.
     */
    public static int fromScheduleCode(int newCode) {
        int code = 1;
        switch (newCode) {
            case 10:
                code = 10;
                break;
            case 12:
                code = 0;
                break;
            case 11:
                code = 5;
                break;
            case 9:
            default:
                break;
        }
        return code;
    }

    /**
     * 直接把 switch 代码转换为 fromScheduleCode 所得的代码，未知代码返回 1
     */
    public static int fromSwitchCode(int switchCode) {
        int code = 1;
        switch (switchCode) {
            case 2:
                code = 10;
                break;
            case 3:
                code = 0;
                break;
            case 4:
                code = 5;
                break;
            case 1:
            default:
                code = 1;
                break;
        }
        return code;
    }

    /**
     * True only for order types 15 and 16.
     */
    public static boolean isTrainTypeCode(int orderType) {
        return orderType == 15 || orderType == 16;
    }
}
