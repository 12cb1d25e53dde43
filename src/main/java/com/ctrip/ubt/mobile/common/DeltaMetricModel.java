/*
 * Tracks the last value reported under each trimmed key, so each new report returns its change
 * from the previous one; the models live in one static map shared across the process.
 */
package com.ctrip.ubt.mobile.common;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DeltaMetricModel {
		
	private static ConcurrentMap<String, DeltaMetricModel> deltaMetricHolder = new ConcurrentHashMap<String,DeltaMetricModel>();
	
	private double value;
	
	private DeltaMetricModel(){
	}
	
	/**
	 * A null or empty key returns 0.0 and stores nothing; keys are trimmed, so " a" and "a" share
	 * a model. A new model starts at 0.0, so reporting 5 then 8 returns 5.0 then 3.0.
	 */
	public static double initOrUpdateDeltaMetric(String key, double value){
		if (TextUtils.isEmpty(key)) {
		    return 0.0;
        }
		DeltaMetricModel deltaMetricModel = deltaMetricHolder.get(key.trim());
		
		if (deltaMetricModel == null) {
			deltaMetricModel = new DeltaMetricModel();
			deltaMetricHolder.put(key.trim(), deltaMetricModel);			
		}
		
		return deltaMetricModel.updateAndGetDelta(value);
	}
	
	private double updateAndGetDelta(double value){
		double delta = value - this.value;
		this.value = value;
		return delta;
	}
	
	public double getCurrentValue(){
		return value;
	}
	
	public DeltaMetricModel getDeltaMetricModel(String key){
		return deltaMetricHolder.get(key);
	}
}
