/*
 * Runs on a worker thread to serialize and upload each service code of a fixed list under one
 * batch number, posting the fraction done to the fragment's handler after each code.
 */
package ctrip.android.view.myctrip.fragment;

import ctrip.business.baffle.CtripDataServerUtil;
import ctrip.business.xml.ServiceXmlSerializer;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

class UploadAllRunnable implements Runnable {
	final String batchNumber;
	final SettingXmlUploadFragment fragment;
	
	UploadAllRunnable(SettingXmlUploadFragment uploadFragment, String batchId) {
		fragment = uploadFragment;
		batchNumber = batchId;
	}

	@Override
	public void run() {
		// The service codes that ServiceCodeJavabeanUtil maps to request and response beans.
		Set<String> requestKeys = new LinkedHashSet<String>(Arrays.asList("10400101", "11000101", "11000102",
				"25100101", "21000101", "15100102"));
		// LinkedHashSet keeps list order and drops duplicates, so max is the count of distinct
		// codes: six here.
		int max = requestKeys.size();
		int count = 0;
		
		for (String serviceCode : requestKeys) {
			ServiceXmlSerializer serialzier = new ServiceXmlSerializer();
			if (serialzier.serializeService(serviceCode)) {
				CtripDataServerUtil.uploadServiceXml(serviceCode, serialzier.getXml(), batchNumber);
			}
			// Sent whether or not the code serialized, so progress always reaches 1.0. The cast
			// applies before dividing, giving float division: after the first code 1/6 ≈ 0.167,
			// shown as 16%.
			fragment.handler.sendMessage(fragment.handler.obtainMessage(3, (float)++count/max));
		}
	}
}
