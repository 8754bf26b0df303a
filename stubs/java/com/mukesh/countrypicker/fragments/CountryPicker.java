// Stand-in for CountryPicker (com.github.mukeshsolanki:country-picker-android), which no registry here
// serves. Dial codes come from the served libphonenumber.
package com.mukesh.countrypicker.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.mukesh.countrypicker.interfaces.CountryPickerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A dialog listing every country libphonenumber knows, by name with its dial code, above a search
 * field; a tap tells the listener. The caller dismisses it.
 */
public class CountryPicker extends DialogFragment {
    private static final String TITLE = "title";
    private CountryPickerListener listener;

    public static CountryPicker newInstance(String title) {
        CountryPicker picker = new CountryPicker();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        picker.setArguments(args);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Rows are plain text with no flag images, unlike the library's picker, which shows each
        // country's flag beside its name.
        final ArrayAdapter<Country> adapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1, countries());
        EditText search = new EditText(requireContext());
        search.setHint(android.R.string.search_go);
        search.setInputType(InputType.TYPE_CLASS_TEXT);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ListView list = new ListView(requireContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Country country = adapter.getItem(position);
            if (listener != null && country != null) {
                listener.onSelectCountry(country.name, country.code, country.dialCode, 0);
            }
        });
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(TITLE))
                .setView(content)
                .create();
    }

    private static List<Country> countries() {
        PhoneNumberUtil phoneNumbers = PhoneNumberUtil.getInstance();
        List<Country> countries = new ArrayList<>();
        for (String region : phoneNumbers.getSupportedRegions()) {
            countries.add(new Country(new Locale("", region).getDisplayCountry(), region,
                    "+" + phoneNumbers.getCountryCodeForRegion(region)));
        }
        Collections.sort(countries, (a, b) -> a.name.compareToIgnoreCase(b.name));
        return countries;
    }

    private static class Country {
        final String name;
        final String code;
        final String dialCode;

        Country(String name, String code, String dialCode) {
            this.name = name;
            this.code = code;
            this.dialCode = dialCode;
        }

        /** The row text, and what the search matches words of. */
        @Override
        public String toString() {
            return name + " " + dialCode;
        }
    }
}
