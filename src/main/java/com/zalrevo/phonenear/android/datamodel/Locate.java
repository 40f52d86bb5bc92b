package com.zalrevo.phonenear.android.datamodel;

/**
 * Has no fields or methods, so instances carry no data.
 */
public class Locate {
}
