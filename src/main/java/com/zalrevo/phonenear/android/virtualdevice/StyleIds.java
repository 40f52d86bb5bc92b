package com.zalrevo.phonenear.android.virtualdevice;

/**
 * Declares no members and holds no ids.
 */
public final class StyleIds
{
}
