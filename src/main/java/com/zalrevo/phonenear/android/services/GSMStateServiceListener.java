/*
 * Gathers telephony state into a shared TelephonyInfo while the service runs. start and stop send
 * intents to the service. onCreate puts a fresh TelephonyInfo into the static field and registers
 * a GsmPhoneStateListener with TelephonyManager for several event types. That listener writes each
 * change into the static field. onDestroy clears the field and stops listening, so
 * getTelephonyInfo returns null before creation and after destruction.
 */
package com.zalrevo.phonenear.android.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.datamodel.TelephonyInfo;

public class GSMStateServiceListener extends Service 
{

	private static final String TAG = GSMStateServiceListener.class.getSimpleName();
	
	private TelephonyManager telephonyManager;
	
	private GsmPhoneStateListener phoneStateListener;
	
	/**
	 * Package-private so that GsmPhoneStateListener, in the same package, can write into it
	 * directly; outside readers go through getTelephonyInfo.
	 */
	static TelephonyInfo telephonyInfo = null;

	public static void start(Context context) {
		context.startService(new Intent(context, GSMStateServiceListener.class));
	}
	
	public static void stop(Context context) {
		context.stopService(new Intent(context, GSMStateServiceListener.class));
	} 
	
	public static synchronized TelephonyInfo getTelephonyInfo()
	{
		return telephonyInfo;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override 
	public void onCreate() { 	
        super.onCreate(); 
        // Android calls onCreate once per service instance, so repeated start calls on a running
        // service keep the same TelephonyInfo and listener.
        registerService(this);
        Logger.verbose(TAG, "[GSMStateServiceListener] onCreate"); 
	}
	
	@Override 
	public void onDestroy() { 
        super.onDestroy(); 
        unregisterService();
        Logger.verbose(TAG, "[GSMStateServiceListener] onDestroy"); 
	} 
	
	private void registerService(Context context)
	{
		Logger.info(TAG, "[GSMStateServiceListener] registerService");
		
		// A new instance on each creation means values collected by an earlier run of the service
		// are not carried over.
		telephonyInfo = new TelephonyInfo();
		
		this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		this.phoneStateListener = new GsmPhoneStateListener(this);
		// The flags are ORed into one mask. LISTEN_CALL_STATE and LISTEN_CELL_INFO are requested,
		// but GsmPhoneStateListener overrides neither onCallStateChanged nor onCellInfoChanged, so
		// those events get only PhoneStateListener's default handling.
		telephonyManager.listen(phoneStateListener, 
								PhoneStateListener.LISTEN_CALL_FORWARDING_INDICATOR	| 
								PhoneStateListener.LISTEN_CELL_LOCATION				| 
								PhoneStateListener.LISTEN_CALL_STATE				|
								PhoneStateListener.LISTEN_DATA_CONNECTION_STATE		|
								PhoneStateListener.LISTEN_DATA_ACTIVITY				|
								PhoneStateListener.LISTEN_MESSAGE_WAITING_INDICATOR	|
								PhoneStateListener.LISTEN_SERVICE_STATE				|
								PhoneStateListener.LISTEN_SIGNAL_STRENGTHS			|
								PhoneStateListener.LISTEN_CELL_INFO);
	}
	
	private void unregisterService()
	{
		// The field is cleared before listening stops, so any callback that arrives in between
		// finds null and is skipped by the listener's null checks.
		telephonyInfo = null;
		// Both fields stay null if registerService never assigned them, and then no listen call is
		// made.
		if(telephonyManager != null && phoneStateListener != null)
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		
		Logger.info(TAG, "[GSMStateServiceListener] unregisterService");
	}
}
