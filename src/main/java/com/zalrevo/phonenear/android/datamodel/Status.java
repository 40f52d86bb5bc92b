/*
 * Mutable, final container for a device status snapshot. It holds a date string, cellular and wifi
 * readings, the battery level, the latest location, the last notification, and the call forwarding
 * and location services flags. Each member is a plain getter or setter with no validation, so
 * ranges and units are whatever callers store.
 */
package com.zalrevo.phonenear.android.datamodel;

public final class Status {

	/**
	 * The date is kept as a String, and this class neither parses nor formats it.
	 */
	private String date;

    private CellularType cellularType;

	private Location location;

	/**
	 * The wildcard type lets a notification with any payload type be stored.
	 */
	private Notification<?> lastEvent;

    /**
     * The int readings default to 0 when never set, which looks the same as a real reading of 0.
     */
    private int wifiLevel;

    private int batteryLevel;

    private int cellularStrength;

    private boolean callForwarding;

	private boolean locationServicesEnabled;

	public String getDate() {
		return this.date;
	}

	public void setDate(final String date) {
		this.date = date;
	}

	public CellularType getCellularType() {
		return this.cellularType;
	}

	public void setCellularType(final CellularType cellularType) {
		this.cellularType = cellularType;
	}

	public Location getLocation() {
		return this.location;
	}

	public void setLocation(final Location location) {
		this.location = location;
	}

    public Notification<?> getLastEvent() {
        return this.lastEvent;
    }

    public void setLastEvent(final Notification<?> lastEvent) {
        this.lastEvent = lastEvent;
    }

    public int getWifiLevel() {
        return this.wifiLevel;
    }

    public void setWifiLevel(final int wifiLevel) {
        this.wifiLevel = wifiLevel;
    }

    public int getBatteryLevel() {
        return this.batteryLevel;
    }

    public void setBatteryLevel(final int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getCellularStrength() {
        return this.cellularStrength;
    }

    public void setCellularStrength(final int cellularStrength) {
        this.cellularStrength = cellularStrength;
    }

    public boolean isCallForwarding() {
        return this.callForwarding;
    }

    public void setCallForwarding(boolean callForwarding) {
        this.callForwarding = callForwarding;
    }

    public boolean isLocationServicesEnabled() {
        return this.locationServicesEnabled;
    }

    public void setLocationServicesEnabled(boolean locationServicesEnabled) {
        this.locationServicesEnabled = locationServicesEnabled;
    }

}
