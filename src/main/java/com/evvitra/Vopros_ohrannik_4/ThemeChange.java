package com.evvitra.Vopros_ohrannik_4;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class ThemeChange {

    public static void adjustTheme(Context context){
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A style resource id saved under "keyTh4"; VoprosTheme4 when nothing is saved.
        int theme = prefs.getInt("keyTh4", R.style.VoprosTheme4);
        // Must run before the activity inflates views for the theme to apply.
        context.setTheme(theme);
    }
}
