/*
 * Stores the chosen app language in default shared preferences and applies it to a Context so that
 * resources load in that language. onAttach reads the stored code, falling back to the device
 * language or a given default, and passes it to setLocale. setLocale saves the code again and
 * builds the localized Context, using the locale list API from Android N onward and the older
 * configuration field before that. getLanguage and getSelectedLang read the stored code back, with
 * Russian as the fallback.
 */
package com.example.asus.asaka_mobile_new.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import com.example.asus.asaka_mobile_new.AppPreferences;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Preference key for the stored language code.
     */
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static Context onAttach(Context context) {
        String lang = getPersistedData(context, Locale.getDefault().getLanguage());
        return setLocale(context, lang);
    }

    public static Context onAttach(Context context, String defaultLanguage) {
        String lang = getPersistedData(context, defaultLanguage);
        return setLocale(context, lang);
    }

    public static String getLanguage(Context context) {
        // The stored value is returned when present; the device language is used only when nothing
        // is stored, and an empty stored string falls back to "ru".
        if (getPersistedData(context, Locale.getDefault().getLanguage()) != null &&
                !getPersistedData(context, Locale.getDefault().getLanguage()).isEmpty()) {
            return getPersistedData(context, Locale.getDefault().getLanguage());
        } else {
            return "ru";
        }
    }

    public static Context setLocale(Context context, String language) {
        // Saved before the resources change, so later getLanguage calls already see the new code.
        persist(context, language);

        // updating the language for devices above android nougat
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }
        // for devices having lower version of android os
        return updateResourcesLegacy(context, language);
    }

    public static int getSelectedLang(Context context) {
        String language = getLanguage(context);
        if (language.equals("ru")) {
            return AppPreferences.LANG_RU;
        } else if (language.equals("uz")) {
            return AppPreferences.LANG_UC;
        } else if (language.equals("uzl")) {
            return AppPreferences.LANG_UL;
        } else if (language.equals("en")) {
            return AppPreferences.LANG_EN;
        }
        // Any code other than the four listed, such as "de", maps to Russian.
        return AppPreferences.LANG_RU;
    }


    private static String getPersistedData(Context context, String defaultLanguage) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void persist(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(SELECTED_LANGUAGE, language);
        editor.apply();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Also changes the process-wide default locale, not only this Context.
        Locale.setDefault(locale);

        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocales(localeList);

        // Callers must use the returned Context for the new locale to take effect.
        return context.createConfigurationContext(configuration);

    }

    @SuppressWarnings("deprecation")
    private static Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        // Here the resources are updated in place, so the same Context is returned.
        return context;
    }
}
