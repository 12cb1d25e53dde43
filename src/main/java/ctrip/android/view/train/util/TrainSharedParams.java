/*
 * Process-wide map of "__"-prefixed keys saved from Lua replies and merged into later requests.
 */
package ctrip.android.view.train.util;

import java.util.HashMap;

/**
 * 公共参数，参数的key以双下划线开头（__）
 */
public class TrainSharedParams {
    public static HashMap<String, Object> sharedParams=new HashMap<>();
}
