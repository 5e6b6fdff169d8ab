/*
 * Holds a Context so that callers can pass a number and a string to DcUtils.dispatch under fixed
 * keys. Each mirror method first reads a count or size from DcUtils for the string, then
 * dispatches that value, then returns the value it read.
 */
package com.teltario.abcdatasdk.service;

import android.content.Context;
import com.teltario.abcdatasdk.store.DcUtils;

public final class RecordHelper {

	private Context mContext;
	
	public RecordHelper(Context context){
		mContext = context;
	}
	
	/**
	 * Widens the int to long before the dispatch and returns the int that DcUtils.dispatch
	 * reports.
	 */
	protected final int recordAlertInt(int value, String s){
		return DcUtils.dispatch(mContext, "R_AL_R", Long.valueOf((long)value), s);
	}
	
	/**
	 * Differs from mirrorIntPrefR only in passing true rather than false and in its key. The same
	 * pairing holds for mirrorLongPrefP and mirrorLongPrefB. The dispatch result is discarded.
	 */
	protected final int mirrorIntPrefP(String s){
		int i = DcUtils.getRecordCount(mContext, s, true);
		DcUtils.dispatch(mContext, "P_AP_R", Long.valueOf(i), s);
		return i;
	}
	
	protected final long mirrorLongPrefB(String s){
		long l = DcUtils.getPackedTotalSize(mContext, s, false);
		DcUtils.dispatch(mContext, "R_AP_B", Long.valueOf(l), s);
		return l;
	}
	
	protected final int mirrorIntPrefR(String s){
		int i = DcUtils.getRecordCount(mContext, s, false);
		DcUtils.dispatch(mContext, "R_AP_R", Long.valueOf(i), s);
		return i; 
	}
	
	protected final long mirrorLongPrefP(String s){
		long l = DcUtils.getPackedTotalSize(mContext, s, true);
		DcUtils.dispatch(mContext, "P_AP_B", Long.valueOf(l), s);
		return l;
	}
	
	protected final int pushIntPrefP(int i, String s){
		return DcUtils.dispatch(mContext, "P_AL_R", Long.valueOf(i), s);
	}
	
	protected final int recordLongAlert(long value, String s){
		return DcUtils.dispatch(mContext, "R_AL_B", Long.valueOf(value), s);
	}
	
	protected final int persistLongAlert(long value, String s){
		return DcUtils.dispatch(mContext, "P_AL_B", Long.valueOf(value), s);
	}
	
	protected final int writeLongW(long value, String s){
		return DcUtils.dispatch(mContext, "W_B", Long.valueOf(value), s);
	}
	
}
