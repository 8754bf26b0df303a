// Stand-in for CountryPicker (com.github.mukeshsolanki:country-picker-android), which no registry here
// serves. Dial codes come from the served libphonenumber.
package com.mukesh.countrypicker.interfaces;

public interface CountryPickerListener {
    /**
     * name as the device's language writes it, code the ISO region ("IN"), dialCode with its plus
     * ("+91"); this stand-in has no flag pictures, so flagDrawableResID is 0.
     */
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
