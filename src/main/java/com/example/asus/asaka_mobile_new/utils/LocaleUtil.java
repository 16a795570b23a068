/*
 * Maps a language's display name, compared against the app's localized name strings, to three
 * codes: a language code, a region code and a request code. Any name that matches none of the four
 * falls back to the Russian values.
 */
package com.example.asus.asaka_mobile_new.utils;

import android.content.Context;

import com.example.asus.asaka_mobile_new.R;

public class LocaleUtil {

    private String language;
    private Context context;

    public LocaleUtil(Context context, String language) {
        this.language = language;
        this.context = context;
    }

    public String getLang() {
        // Both Uzbek script names map to "uz"; only getRegion and getLangCode tell them apart.
        if (language.equals(context.getString(R.string.russian)))
            return "ru";
        else if (language.equals(context.getString(R.string.english)))
            return "en";
        else if (language.equals(context.getString(R.string.uzbekc)))
            return "uz";
        else if (language.equals(context.getString(R.string.uzbekl)))
            return "uz";

        return "ru";
    }

    public String getRegion() {
        if (language.equals(context.getString(R.string.russian)))
            return "RU";
        else if (language.equals(context.getString(R.string.english)))
            return "US";
        else if (language.equals(context.getString(R.string.uzbekc)))
            return "CR";
        else if (language.equals(context.getString(R.string.uzbekl)))
            return "LN";

        return "RU";
    }

    public String getLangCode() {
        if (language.equals(context.getString(R.string.russian)))
            return "RU";
        else if (language.equals(context.getString(R.string.english)))
            return "EN";
        else if (language.equals(context.getString(R.string.uzbekc)))
            return "UZC";
        else if (language.equals(context.getString(R.string.uzbekl)))
            return "UZL";

        return "RU";
    }

    /**
     * The comparison ignores case, so "RU" and "ru" both pass. Only the three codes listed are
     * accepted, and a null argument throws NullPointerException.
     */
    public static boolean checkLang(String lang) {

        if (lang.equalsIgnoreCase("ru"))
            return true;
        else if (lang.equalsIgnoreCase("en"))
            return true;
        else if (lang.equalsIgnoreCase("uz"))
            return true;

        return false;
    }


}
