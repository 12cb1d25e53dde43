/*
 * Declares no fields; subclasses inherit Serializable with this fixed serialVersionUID.
 */
package ctrip.business.baffle;

import java.io.Serializable;

/**
 * @Description:挡板服务JSON响应的基类
 */
public class ClientBaseResponse implements Serializable {
	private static final long serialVersionUID = 1L;
}
