/*
 * Receives native SIP events, writes trace logs for some codes, and forwards each event on the
 * main thread to the registered listeners whose type matches. The static listener list is shared
 * by the add, remove and dispatch methods. For code 15 it parses RTCP rows and judges call quality
 * against thresholds from the cached VoIP view model. It then stores the verdict in
 * VoipNetworkChecker.currentState and wakes a thread waiting on VoipNetworkChecker.lock.
 */
package ctrip.android.view.voip.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ctrip.android.view.voip.listener.CtripSipListenerInterface;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.VoipInfoViewModel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * voip callback类
 */
public class CtripSipCallBack {

	/**
	 * Iterated directly on the main thread, and as a copy when dispatch is posted from another
	 * thread.
	 */
	static ArrayList<CtripSipListenerInterface> arrayList = new ArrayList<CtripSipListenerInterface>();

	public static final String CACHE_FOLDER = Environment.getExternalStorageDirectory().getPath() + "/VOIP/LOG/";

	/**
	 * 添加监听
	 * @param csli
	 */
	public static void addListener(CtripSipListenerInterface csli) {
		// contains uses equals, so re-adding a listener does nothing and no listener gets the same
		// event twice in one dispatch.
		if (!arrayList.contains(csli)) {
			arrayList.add(csli);
		}
	}

	/**
	 * native层回调方法
	 * @param reason
	 * @param code
	 * @param listenerType
	 */
	public void callBackFromNative(final String reason, final int code, final int listenerType) {
		LogUtil.e("ctrip reason=" + reason + "……code =" + code + "..Thread name=" + Thread.currentThread().getName() + "..Thread id=" + Thread.currentThread().getId());

		// Each dash-separated value is labelled with the key at its position, so "10-20" becomes
		// "|tx.totalPackets=10|tx.totalBytes=20".
		if (code == 16 && ApplicationCache.getInstance().getVoipViewModel() != null && 1 == ApplicationCache.getInstance().getVoipViewModel().version) {
			String[] temps = reason.split("-");
			String rtcpLog = "";
			for (int i = 0; i < temps.length; i++) {
				rtcpLog += keys[i] + temps[i];
			}
			CtripActionLogUtil.logTrace("o_voip_rtcp", rtcpLog);
		}

		// Each line is one row of four pipe-separated columns; malformed rows and unparsable
		// fields are skipped, but they still count in lines.length for the averages below.
		if (code == 15) {
			int total = 0;
			int discardTotal = 0;
			int errorTotal = 0;
			float RTTlossRate = 0;
			float JITVerage = 0;
			float JITMax = 0;

			CtripActionLogUtil.logTrace("o_rtcp", reason.replaceAll("\\n", "").replace("\\t", ""));
			String[] lines = reason.split("\\n");
			for (int i = 0; i < lines.length; i++) {
				String line = lines[i];
				String[] cols = line.split("\\|");

				if (cols.length == 4) {
					// A CNT field needs five colon parts; "CNT:100:5:2:x" adds 100 to total, 5 to
					// discarded and 2 to errors.
					if (cols[1].contains("CNT")) {
						String[] temp = cols[1].split(":");
						if (temp.length == 5) {
							try {
								total += Integer.valueOf(temp[1].trim());
							} catch (Exception e) {
							}
							try {
								discardTotal += Integer.valueOf(temp[2].trim());
							} catch (Exception e) {
							}
							try {
								errorTotal += Integer.valueOf(temp[3].trim());
							} catch (Exception e) {
							}
						}
					}

					// An RTT field needs four parts and only its last is summed; a JIT field needs
					// five, and indexes 2 and 3 are summed.
					if (cols[2].contains("RTT")) {
						String[] temp = cols[2].split(":");
						if (temp.length == 4) {
							try {
								RTTlossRate += Float.valueOf(temp[3].trim());
							} catch (Exception e) {
							}
						}
					}

					if (cols[3].contains("JIT")) {
						String[] temp = cols[3].split(":");
						if (temp.length == 5) {
							try {
								JITVerage += Float.valueOf(temp[2].trim());
							} catch (Exception e) {
							}
							try {
								JITMax += Float.valueOf(temp[3].trim());
							} catch (Exception e) {
							}
						}
					}
				}
			}

			VoipInfoViewModel voipInfoViewModel = ApplicationCache.getInstance().getVoipViewModel();
			if (voipInfoViewModel != null) {
				// With those sums, lostRate is 5/100 = 0.05 and errorRate is 2/5 = 0.4.
				float lostRate = discardTotal / (float) total;
				try {
					float errorRate = errorTotal / (float) discardTotal;
					float delay = RTTlossRate / lines.length;
					float jitMax = JITMax / lines.length;
					float jitVer = JITVerage / lines.length;

					// All four conditions must hold to pass. The stored lostRate and errorRate are
					// divided by 10000 and uDPDelay is doubled before comparing. State 3 means
					// pass and 4 means fail.
					if (delay <= voipInfoViewModel.uDPDelay * 2 && (1 - lostRate) <= voipInfoViewModel.lostRate / 10000f && errorRate >= voipInfoViewModel.errorRate / 10000f && jitMax <= 0.8 * jitVer) {
						VoipNetworkChecker.currentState = 3;
						CtripActionLogUtil.logTrace("o_voip_vchecksuccess", "SipID:" + voipInfoViewModel.voipID + "|lost=" + lostRate + "|error=" + errorRate + "|delay=" + delay + "|jitMax" + jitMax + "|jitVer" + jitVer);
					} else {
						VoipNetworkChecker.currentState = 4;
						CtripActionLogUtil.logTrace("o_voip_vcheckfail", "SipID:" + voipInfoViewModel.voipID + "|lost=" + lostRate + "|error=" + errorRate + "|delay=" + delay + "|jitMax" + jitMax + "|jitVer" + jitVer);
					}
				} catch (Exception e) {
				}
			}
			// notify must hold the monitor or it throws IllegalMonitorStateException; it also runs
			// when no view model exists, in which case currentState is left unchanged.
			synchronized (VoipNetworkChecker.lock) {
				try {
					VoipNetworkChecker.lock.notify();
				} catch (Exception e) {
				}
			}
		} else if (code == 14) {
			CtripActionLogUtil.logTrace("o_rtcp", reason.replaceAll("\n", "").replace("\t", ""));
		}

		// From other threads the dispatch is posted to the main looper and iterates a copy, so
		// listeners added or removed meanwhile do not disturb the loop.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			for (CtripSipListenerInterface csli : arrayList) {
				if (csli.isSameType(listenerType)) {
					csli.dispatchEvent(reason, code);
				}
			}
		} else {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					ArrayList<CtripSipListenerInterface> tempList = new ArrayList<CtripSipListenerInterface>();
					tempList.addAll(arrayList);
					for (CtripSipListenerInterface csli : tempList) {
						if (csli.isSameType(listenerType)) {
							csli.dispatchEvent(reason, code);
						}
					}
				}

			});
		}
	}

	private static String keys[] = {
		"|tx.totalPackets=",
		"|tx.totalBytes=",
		"|tx.discard=",
		"|tx.loss=",
		"|tx.reorder=",
		"|tx.dup=",
		"|tx.loss_period=",
		"|tx.jitter=",
		"|rx.totalPackets=",
		"|rx.totalBytes=",
		"|rx.discard=",
		"|rx.loss=",
		"|rx.reorder=",
		"|rx.dup=",
		"|rx.loss_period=",
		"|rx.jitter=",
		"|rtt.mean=|"};

	private static final double MOS_Config = 3.5;

	private boolean networkCheckVersion2(double delay) {
		// R falls as delay rises; MOS is 1 when R is at most 0 and 4.5 from R 100 upward. With
		// delay 0, R is 83.2 and MOS is about 4.14, which is above the 3.5 threshold.
		double R = 93.2 - (19.8 * Math.log(1 + 29.7 * delay) + 10);
		double MOS = 1;
		if (R <= 0) {
			MOS = 1;
		} else if (R >= 100) {
			MOS = 4.5;
		} else {
			MOS = 1 + 0.035 * R + (100 - R) * ((R - 60) * R) * 7 * Math.pow(10, -6);
		}

		CtripActionLogUtil.logMetrics("o_voip_mos", MOS, null);
		return MOS >= MOS_Config;
	}

	/**
	 * 清空listener
	 */
	public static void removeALLListener() {
		arrayList.clear();
	}

	/**
	 * 清除listener
	 * @param csli
	 */
	public static void removeListener(CtripSipListenerInterface csli) {
		if (arrayList.contains(csli)) {
			arrayList.remove(csli);
		}
	}

	/**
	 * Creates the folder and file as needed, then appends the log plus a newline; I/O failures are
	 * printed, not thrown.
	 */
	public static void writeRTCPLog(String FILE_NAME, String log) {
		File dir = new File(CACHE_FOLDER);
		dir.mkdirs();
		File file = new File(CACHE_FOLDER + File.separatorChar + FILE_NAME);
		BufferedWriter writer = null;
		if (!file.exists()) {
			try {
				file.createNewFile();
				Log.e("rtcp", file.getAbsolutePath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {

			writer = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(file, true)));
			writer.write(log + "\n");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
