/*
 * Holds two independent switches, one for a contact white list and one for an app white list, each
 * paired with a revision number. All members are plain getters and setters with no checks.
 */
package com.zalrevo.phonenear.android.datamodel;

public class ParentalControl {
	private boolean whiteListContactsEnabled;
	/**
	 * The revision starts at 0 and this class never compares or increments it, so callers decide
	 * how it advances.
	 */
	private long whiteListContactsRevision;
	
	private boolean whiteListAppsEnabled;
	private long whiteListAppsRevision;
	
	public boolean isWhiteListContactsEnabled() {
		return whiteListContactsEnabled;
	}
	public void setWhiteListContactsEnabled(boolean whiteListContactsEnabled) {
		this.whiteListContactsEnabled = whiteListContactsEnabled;
	}
	public long getWhiteListContactsRevision() {
		return whiteListContactsRevision;
	}
	public void setWhiteListContactsRevision(long whiteListContactsRevision) {
		this.whiteListContactsRevision = whiteListContactsRevision;
	}
	public boolean isWhiteListAppsEnabled() {
		return whiteListAppsEnabled;
	}
	public void setWhiteListAppsEnabled(boolean whiteListAppsEnabled) {
		this.whiteListAppsEnabled = whiteListAppsEnabled;
	}
	public long getWhiteListAppsRevision() {
		return whiteListAppsRevision;
	}
	public void setWhiteListAppsRevision(long whiteListAppsRevision) {
		this.whiteListAppsRevision = whiteListAppsRevision;
	}
	
}
