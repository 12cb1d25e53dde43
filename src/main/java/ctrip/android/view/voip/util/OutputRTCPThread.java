/*
 * Lazily created singleton thread that runs a Looper and exposes a Handler for posting work onto
 * it.
 */
package ctrip.android.view.voip.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 发送rtcp线程类
 */
public class OutputRTCPThread extends Thread {
	public static OutputRTCPThread outputRTCPThread;
	public Handler handler;

	public static OutputRTCPThread getInstance(){
		if(outputRTCPThread == null){
			outputRTCPThread = new OutputRTCPThread();
		}
		return outputRTCPThread;
	}
	
	@Override
	public void run() {
		Looper.prepare();
		// handler stays null until the started thread reaches this line.
		outputRTCPThread.handler = new Handler(Looper.myLooper());
		Looper.loop();
	}

	public void stopThread(){
		Looper.myLooper().quit();
		try{
			outputRTCPThread.interrupt();
		} catch(Exception e){}
		outputRTCPThread = null;
	}
}
