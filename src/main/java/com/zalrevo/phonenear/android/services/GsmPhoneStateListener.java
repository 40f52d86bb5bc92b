/*
 * Copies each telephony callback it overrides into the static TelephonyInfo held by
 * GSMStateServiceListener. Every override calls the superclass first and writes only while that
 * field is non-null. Callbacks that arrive after unregisterService has cleared the field, or
 * before registerService has set it, are therefore dropped.
 */
package com.zalrevo.phonenear.android.services;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

public class GsmPhoneStateListener extends PhoneStateListener
{
	final GSMStateServiceListener service;
	
	public GsmPhoneStateListener(GSMStateServiceListener service) 
	{
		super();
	
		this.service = service;
	}

	@Override
	public void onCallForwardingIndicatorChanged(boolean cfi) {
		super.onCallForwardingIndicatorChanged(cfi);
		
		// Only a changed value is written: if true is stored and the callback also reports true,
		// no setter is called. A null field short-circuits the test before
		// isCallForwardingIndicator is reached.
		if(GSMStateServiceListener.telephonyInfo != null && GSMStateServiceListener.telephonyInfo.isCallForwardingIndicator() != cfi)
			GSMStateServiceListener.telephonyInfo.setCallForwardingIndicator(cfi);
	}
	
	@Override
	public void onCellLocationChanged(CellLocation location) {
		super.onCellLocationChanged(location);
		
		// The CellLocation is stored as passed, with no check of its contents or subtype.
		if(GSMStateServiceListener.telephonyInfo != null)
			GSMStateServiceListener.telephonyInfo.setLocation(location);
	}
	
	@Override
	public void onDataActivity(int direction) 
	{
		super.onDataActivity(direction);
		
		if(GSMStateServiceListener.telephonyInfo != null)
			GSMStateServiceListener.telephonyInfo.setDataActivity(direction);
	}
	
	/**
	 * This overload records the network type as well as the state. The one-argument overload below
	 * updates only the state, so the network type keeps whatever this overload last wrote.
	 */
	@Override
	public void onDataConnectionStateChanged(int state, int networkType) 
	{
		super.onDataConnectionStateChanged(state, networkType);
		
		if(GSMStateServiceListener.telephonyInfo != null)
		{
			GSMStateServiceListener.telephonyInfo.setConnectionStateChanged(state);
			GSMStateServiceListener.telephonyInfo.setNetworkType(networkType);
		}
	}
	
	/**
	 * Only the connection state is updated here. If both overloads fire for one change, the state
	 * is written twice with the same value.
	 */
	@Override
	public void onDataConnectionStateChanged(int state) 
	{
		super.onDataConnectionStateChanged(state);
		
		if(GSMStateServiceListener.telephonyInfo != null)
			GSMStateServiceListener.telephonyInfo.setConnectionStateChanged(state);
	}
	
	@Override
	public void onMessageWaitingIndicatorChanged(boolean mwi) {
		super.onMessageWaitingIndicatorChanged(mwi);
		
		if(GSMStateServiceListener.telephonyInfo != null)
			GSMStateServiceListener.telephonyInfo.setMessageWaitingIndicator(mwi);
	}
	
	@Override
	public void onServiceStateChanged(ServiceState serviceState) 
	{
		super.onServiceStateChanged(serviceState);
		
		if(GSMStateServiceListener.telephonyInfo != null)
			GSMStateServiceListener.telephonyInfo.setServiceState(serviceState);
	}
	
	/**
	 * The SignalStrength object replaces the previous one rather than being merged into it.
	 */
	@Override
	public void onSignalStrengthsChanged(SignalStrength signalStrength) 
	{
		super.onSignalStrengthsChanged(signalStrength);
		
		if(GSMStateServiceListener.telephonyInfo != null)
			GSMStateServiceListener.telephonyInfo.setSignalStrength(signalStrength);
	}
}
