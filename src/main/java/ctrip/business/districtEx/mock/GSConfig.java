/*
 * Holds global static switches; IS_DEVELOP_MODE is a compile-time constant, while the other two
 * can change at runtime.
 */
package ctrip.business.districtEx.mock;

/**
 * Mock配置文件
 *
 */
public final class GSConfig {
    // 是否用Mock Json 作为本地缓存，默认配置为false
    public static boolean USE_MOCK_DATA = false;

    public static final boolean IS_DEVELOP_MODE = false;

    public static boolean IS_MEIZU_DEVICE = false;
}
