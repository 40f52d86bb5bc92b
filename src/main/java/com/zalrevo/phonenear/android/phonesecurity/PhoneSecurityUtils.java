package com.zalrevo.phonenear.android.phonesecurity;

public final class PhoneSecurityUtils {
}
