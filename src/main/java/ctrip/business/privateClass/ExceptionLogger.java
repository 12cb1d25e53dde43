/*
 * Prints the tag to standard output, then the throwable's stack trace to standard error.
 */
package ctrip.business.privateClass;

public class ExceptionLogger{
	public static void logException(String tag,Throwable e){
		System.out.println("##异常信息##:["+tag+"]");
		e.printStackTrace();
	}
}
