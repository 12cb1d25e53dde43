/*
 * Pre-send check: false cancels the task, with sb as error text.
 */
package ctrip.business.util;

import ctrip.business.controller.RequestEntity;

public  interface SenderPrepareCall {
	
	boolean  executePrepare(RequestEntity[]requestEntityArr, StringBuilder sb );

}
