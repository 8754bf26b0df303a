/*
 * Decides whether a phone number is an acceptable mobile number for a dialing code, using
 * libphonenumber with a narrow fallback.
 */
package com.obveNix.app;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import timber.log.Timber;

public class Utils {
    public static boolean checkValidMobileNumber(String countryCode, String phone) {

        String regionCode;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        // countryCode must be digits only; a non-numeric value throws NumberFormatException here,
        // outside the try.
        int regionCodePhone = Integer.parseInt(countryCode);
        regionCode = phoneUtil.getRegionCodeForCountryCode(regionCodePhone);

        boolean isValid = false;
        String substring = "";
        com.google.i18n.phonenumbers.Phonenumber.PhoneNumber swissNumberProto = null;
        com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType isMobile = null;
        try {
            swissNumberProto = phoneUtil.parse(phone, regionCode);
            isValid = phoneUtil.isValidNumber(swissNumberProto);
            isMobile = phoneUtil.getNumberType(swissNumberProto);
            substring = phone.substring(0, 1);
            Timber.e(" phone " + phone);
            Timber.e(" firstNumber " + substring);
            Timber.e(" isValid " + isValid);
        } catch (NumberParseException | NullPointerException e) {
            e.printStackTrace();
        }
        if (isValid && (PhoneNumberUtil.PhoneNumberType.MOBILE == isMobile ||
                PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE == isMobile)) {
            Timber.e("TRUE");
            phone = phoneUtil.format(swissNumberProto, PhoneNumberUtil.PhoneNumberFormat.E164).substring(1);
            return true;
        } else if (!substring.equals("6") || phone.length() != 10) {
            Timber.e("FALSE");
            return false;
        } else {
            Timber.e("TRUE");
            return true;
        }
    }
}
