/*
 * A single-method factory contract that builds an object from a map of named parameters.
 */
package ctrip.business.viewmodel;

import java.util.HashMap;

public interface BuildInterface {
	/**
	 * 根据参数构建对象
	 */
	Object build(HashMap<String, Object> produceParam);
}
