package ctrip.android.view.flight.global;

/**
 * 国际机票返程列表页：与去程列表页相同，承载 GlobalListFragment；单独成类，页面注册与跳转按类区分去程和返程
 */
public class GlobalListActivityForReturn extends GlobalListActivityForGo {
}
