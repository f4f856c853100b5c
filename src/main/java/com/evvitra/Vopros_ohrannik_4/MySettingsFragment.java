/*
 * Builds the settings list from R.xml.preferences and makes each of its three switch groups act
 * like one choice. Theme and font switches write the choice to their own preferences file through
 * saveTheme or saveFontScale. They then finish the host activity and start a new
 * MySettingsActivity, whose onCreate applies the stored values. The day/night switches write
 * "night_mode" into the APP_NIGHT file that the activities read, and set the app-wide mode at
 * once. Checked states for the theme and font switches are taken from the default shared
 * preferences, with blue and mid marked on when nothing is stored.
 */
package com.evvitra.Vopros_ohrannik_4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

/**
 * Three groups of switches: theme, day/night mode and font size. Within a group, turning one
 * switch on unchecks the other two, and the switch that is on can't be turned off. Theme and
 * font choices are saved and the settings screen is restarted. The day/night choice is saved and
 * applied at once.
 */
public class MySettingsFragment extends PreferenceFragmentCompat {
    /**
     * Handle to the APP_NIGHT preferences file; the day/night listeners write "night_mode" through
     * it.
     */
    SharedPreferences sharedPreferences;
    /**
     * Name of the preferences file that MySettingsActivity.applyDayNightSettings reads
     * "night_mode" from.
     */
    public static final String APP_NIGHT = "ANight4";
    // Ключ на тему
    public static final String APP_THEME = "THEME4";
    public static final String KEY_NIGHT_MODE = "night";
    /**
     * Name of the file saveFontScale writes; the scale is stored under "aFloat4".
     */
    public static final String APP_FLOAT = "AFloat4";
    /**
     * Static, so the last chosen style id outlives this fragment instance; each theme listener
     * sets it right before saveTheme writes it.
     */
    public static int theme;
    /**
     * Static like theme; each font listener sets it right before saveFontScale writes it.
     */
    public static float fontScale;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The returned context is not kept; only whatever the call does to the passed context
        // takes effect.
        LocaleConfigurationUtil.adjustFontSize(requireContext());
        setPreferencesFromResource(R.xml.preferences, rootKey);
        sharedPreferences = requireContext().getSharedPreferences(APP_NIGHT, Context.MODE_PRIVATE);
        // код, который меняет тему на основе настроек
        final SwitchPreferenceCompat tblue = findPreference("tblue");
        final SwitchPreferenceCompat tdark = findPreference("tdark");
        final SwitchPreferenceCompat tgreen = findPreference("tgreen");
        // Default preferences are where a switch with a key stores its own checked state, so
        // reading "tblue" and the other keys here gives the state the framework saved last time.
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        tblue.setChecked(mPrefs.getBoolean("tblue", true));
        // Flipping this switch either way selects this theme. Turning it off is not kept, so one
        // switch of each group stays on; the same holds for the other switches below.
        tblue.setOnPreferenceChangeListener((preference, newValue) -> {
            tdark.setChecked(false);
            tgreen.setChecked(false);
            // Example: tapping the blue switch sets theme to VoprosTheme4, saveTheme stores it
            // under "keyTh4", and the restarted activity is built with that style.
            theme = R.style.VoprosTheme4;
            saveTheme();
            // The fragment's own activity is finished first and a new one started, so the back
            // stack holds one settings screen and not two.
            getActivity().finish();
            Intent j = new Intent(requireContext(), MySettingsActivity.class);
            startActivity(j);
            return (Boolean) newValue;
        });
        tdark.setChecked(mPrefs.getBoolean("tdark", false));
        tdark.setOnPreferenceChangeListener((preference, newValue) -> {
            tblue.setChecked(false);
            tgreen.setChecked(false);
            theme = R.style.Dark;
            saveTheme();
            getActivity().finish();
            Intent j = new Intent(requireContext(), MySettingsActivity.class);
            startActivity(j);
            return (Boolean) newValue;
        });
        tgreen.setChecked(mPrefs.getBoolean("tgreen", false));
        tgreen.setOnPreferenceChangeListener((preference, newValue) -> {
            tblue.setChecked(false);
            tdark.setChecked(false);
            theme = R.style.AppTheme;
            saveTheme();
            getActivity().finish();
            Intent j = new Intent(requireContext(), MySettingsActivity.class);
            startActivity(j);
            return (Boolean) newValue;
        });
        // код, который меняет режим дня и ночи
        final SwitchPreferenceCompat tnight = findPreference("tnight");
        final SwitchPreferenceCompat tsys = findPreference("tsys");
        final SwitchPreferenceCompat tday = findPreference("tday");
        sharedPreferences = requireContext().getSharedPreferences(APP_NIGHT, Context.MODE_PRIVATE);
        // The day/night switches get no setChecked from default preferences here, so their first
        // state is whatever the preference framework loads for their keys.
        tnight.setOnPreferenceChangeListener((preference, newValue) -> {
            tsys.setChecked(false);
            tday.setChecked(false);
            // Writes the same key applyDayNightSettings reads, so the next created activity
            // applies dark mode too.
            sharedPreferences.edit().putInt("night_mode", AppCompatDelegate.MODE_NIGHT_YES).apply();
            // No restart is started here, unlike theme and font; the mode is applied app-wide
            // through AppCompatDelegate.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            return (Boolean) newValue;
        });
        tday.setOnPreferenceChangeListener((preference, newValue) -> {
            tnight.setChecked(false);
            tsys.setChecked(false);
            sharedPreferences.edit().putInt("night_mode", AppCompatDelegate.MODE_NIGHT_NO).apply();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            return (Boolean) newValue;
        });
        tsys.setOnPreferenceChangeListener((preference, newValue) -> {
            tnight.setChecked(false);
            tday.setChecked(false);
            // Stores 0, not MODE_NIGHT_FOLLOW_SYSTEM; readers send any value other than YES or NO
            // to follow the system, so 0 gives the same result.
            sharedPreferences.edit().putInt("night_mode", 0).apply();
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            return (Boolean) newValue;
        });
        // Код, который меняет размер шрифта
        final SwitchPreferenceCompat bigfont = findPreference("bigfont");
        final SwitchPreferenceCompat midfont = findPreference("midfont");
        final SwitchPreferenceCompat smfont = findPreference("smfont");
        bigfont.setChecked(mPrefs.getBoolean("bigfont", false));
        bigfont.setOnPreferenceChangeListener((preference, newValue) -> {
            midfont.setChecked(false);
            smfont.setChecked(false);
            // Scale factors: big is 1.4, mid is 1.2, small is 0.8. saveFontScale saves the value
            // before the restart.
            fontScale = 1.4f;
            saveFontScale();
            getActivity().finish();
            Intent j = new Intent(requireContext(), MySettingsActivity.class);
            startActivity(j);
            return (Boolean) newValue;
        });
        midfont.setChecked(mPrefs.getBoolean("midfont", true));
        midfont.setOnPreferenceChangeListener((preference, newValue) -> {
            bigfont.setChecked(false);
            smfont.setChecked(false);
            fontScale = 1.2f;
            saveFontScale();
            getActivity().finish();
            Intent j = new Intent(requireContext(), MySettingsActivity.class);
            startActivity(j);
            return (Boolean) newValue;
        });
        smfont.setChecked(mPrefs.getBoolean("smfont", false));
        smfont.setOnPreferenceChangeListener((preference, newValue) -> {
            bigfont.setChecked(false);
            midfont.setChecked(false);
            fontScale = 0.8f;
            saveFontScale();
            getActivity().finish();
            Intent j = new Intent(requireContext(), MySettingsActivity.class);
            startActivity(j);
            return (Boolean) newValue;
        });
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk later, so the activity
     * started right after saveTheme already reads the new value.
     */
    public void saveTheme() {
        SharedPreferences.Editor editor = requireContext().getSharedPreferences(APP_THEME, Context.MODE_PRIVATE).edit();
        editor.putInt("keyTh4", theme);
        editor.apply();
    }

    /**
     * As in saveTheme, apply makes the new scale readable at once by the MySettingsActivity
     * started right after the call.
     */
    public void saveFontScale() {
        SharedPreferences.Editor editor = requireContext().getSharedPreferences(APP_FLOAT, Context.MODE_PRIVATE).edit();
        editor.putFloat("aFloat4", fontScale);
        editor.apply();
    }
}
