/*
 * Gathers the status words found in flight records as plain string constants, so callers compare
 * statusRemark values with equals against one shared spelling. The private constructor keeps the
 * class from being instantiated.
 */
package ctrip.android.view.flight.showboard;

/**
 * 航班动态的状态文字（服务端下发的 statusRemark / flightStatus 取值），行程卡片按它选状态图标。
 */
public final class FlightStatus {

    /** 计划 */
    public static final String PLANNED = "计划";
    /** 正常 */
    public static final String ON_TIME = "正常";
    /** 未起飞 */
    public static final String NOT_DEPARTED = "未起飞";
    /** 延误 */
    public static final String DELAYED = "延误";
    /** 起飞 */
    public static final String DEPARTED = "起飞";
    /** 到达 */
    public static final String ARRIVED = "到达";
    /** 取消 */
    public static final String CANCELLED = "取消";
    /** 没有动态信息 */
    public static final String WITHOUT_DYNAMICS = "无动态";

    private FlightStatus() {
    }
}
