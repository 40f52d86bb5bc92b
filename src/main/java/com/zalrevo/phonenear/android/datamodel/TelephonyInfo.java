/*
 * Gathers the latest telephony readings in one mutable object: service state, signal strength,
 * cell location, network type, data activity, connection state and two indicator flags. Each
 * member is a plain getter or setter, so fields change only when a caller stores a new reading.
 */
package com.zalrevo.phonenear.android.datamodel;

import android.telephony.CellLocation;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

public class TelephonyInfo {
    /**
     * Object fields start as null until a reading is stored.
     */
    private ServiceState serviceState = null;

    private SignalStrength signalStrength = null;

    /**
     * Boolean flags start as false, so a flag that was never set reads the same as a reported
     * false.
     */
    private boolean messageWaitingIndicator = false;

    /**
     * The int fields start at -1, so a field that was never set can be told apart from one set to
     * 0, as long as -1 is never stored itself.
     */
    private int connectionStateChanged = -1;

    private int networkType = -1;

    private int dataActivity = -1;

    /**
     * This is the platform's CellLocation, not the Location type used elsewhere in this package.
     */
    private CellLocation location = null;

    private boolean callForwardingIndicator = false;

    public ServiceState getServiceState() {
	return this.serviceState;
    }

    public void setServiceState(ServiceState serviceState) {
	this.serviceState = serviceState;
    }

    public SignalStrength getSignalStrength() {
	return this.signalStrength;
    }

    public void setSignalStrength(SignalStrength signalStrength) {
	this.signalStrength = signalStrength;
    }

    public boolean isMessageWaitingIndicator() {
	return this.messageWaitingIndicator;
    }

    public void setMessageWaitingIndicator(boolean messageWaitingIndicator) {
	this.messageWaitingIndicator = messageWaitingIndicator;
    }

    public int getConnectionStateChanged() {
	return this.connectionStateChanged;
    }

    public void setConnectionStateChanged(int connectionStateChanged) {
	this.connectionStateChanged = connectionStateChanged;
    }

    public int getNetworkType() {
	return this.networkType;
    }

    public void setNetworkType(int networkType) {
	this.networkType = networkType;
    }

    public int getDataActivity() {
	return this.dataActivity;
    }

    public void setDataActivity(int dataActivity) {
	this.dataActivity = dataActivity;
    }

    public CellLocation getLocation() {
	return this.location;
    }

    public void setLocation(CellLocation location) {
	this.location = location;
    }

    public boolean isCallForwardingIndicator() {
	return this.callForwardingIndicator;
    }

    public void setCallForwardingIndicator(boolean callForwardingIndicator) {
	this.callForwardingIndicator = callForwardingIndicator;
    }

}
