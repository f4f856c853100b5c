/*
 * Hosts the settings screen. onCreate first passes the activity through
 * LocaleConfigurationUtil.adjustFontSize and ThemeChange.adjustTheme. It then inflates the layout,
 * shows the system bars and applies the saved day/night mode. After that it wires the bottom bar
 * and side drawer to open other screens, loads a banner and places a MySettingsFragment into
 * settings_container. The night mode it reads comes from the same preferences file and
 * "night_mode" key the fragment writes, so a choice made there is applied again each time this
 * activity is created.
 */
package com.evvitra.Vopros_ohrannik_4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.util.Objects;

public class MySettingsActivity extends AppCompatActivity {
    /**
     * Log tag used only for the message written when the ads SDK reports it has finished
     * initializing.
     */
    private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";
    private static final String AdUnitId = "YOUR_AD_UNIT_ID";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These two calls and EdgeToEdge.enable run before super.onCreate and setContentView, so
        // whatever they change is in place before any view of this screen is inflated.
        LocaleConfigurationUtil.adjustFontSize(this);
        ThemeChange.adjustTheme(this);
        // Content may now draw behind the status and navigation bars; setupUI further down pads
        // the decor view by the bar sizes so the layout is not covered.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_settings);
        showSystemUICompat(getWindow());
        // Runs after setContentView; the mode chosen here becomes the app-wide default through
        // AppCompatDelegate, not just this screen's.
        applyDayNightSettings();
        // requireNonNull makes a theme without an action bar fail here with a NullPointerException
        // instead of at hide().
        Objects.requireNonNull(getSupportActionBar()).hide();
        // Analytics is activated on every onCreate, including each restart the fragment triggers
        // after a theme or font change.
        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        AppMetrica.activate(this, config);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        BottomNavigationView navigationBView = findViewById(R.id.bottom_nav_view);
        // Lets the bottom bar pad itself for the system windows it overlaps.
        navigationBView.setFitsSystemWindows(true);
        // Убираем кнопки закладок и поиска из нижнего меню
        Menu menuNav = navigationBView.getMenu();
        MenuItem bookmarkItem = menuNav.findItem(R.id.navigation_bookmark);
        MenuItem searchItem = menuNav.findItem(R.id.navigation_search);
        // Both items are hidden only when the menu holds the bookmark item; the search item is not
        // looked at on its own.
        if (bookmarkItem != null) {
            bookmarkItem.setVisible(false);
            searchItem.setVisible(false);
        }
        setupUI();
        // Home opens the side drawer instead of going to another screen. Every branch returns
        // true, so the tapped item is always shown as selected.
        navigationBView.setOnItemSelectedListener(menuItem -> {
            int id = menuItem.getItemId();
            if (id == R.id.navigation_home) {
                drawer.openDrawer(GravityCompat.START);
                return true;
            } else if (id == R.id.navigation_dashboard) {
                // No intent flags are set, so this pushes a fresh copy of the settings screen on
                // top of the current one in the back stack.
                Intent intent4 = new Intent(MySettingsActivity.this, MySettingsActivity.class);
                startActivity(intent4);
                return true;
            } else if (id == R.id.navigation_notifications) {
                Intent intent1 = new Intent(MySettingsActivity.this, StartActivity.class);
                startActivity(intent1);
                return true;
            } else if (id == R.id.navigation_q) {
                Intent intent2 = new Intent(MySettingsActivity.this, VoprosActivity.class);
                startActivity(intent2);
                return true;
            } else {
                return true;
            }
        });

        navigationView.setNavigationItemSelectedListener(menuItem -> {
            // The drawer is closed first, so it is not still open when the user comes back.
            drawer.closeDrawer(GravityCompat.START);
            int id = menuItem.getItemId();
            if (id == R.id.item7) {
                Intent i0 = new Intent(MySettingsActivity.this, MainActivity.class);
                startActivity(i0);
                return true;
            } else if (id == R.id.item1) {
                Intent i1 = new Intent(MySettingsActivity.this, StartActivity.class);
                startActivity(i1);
                return true;
            } else if (id == R.id.item2) {
                Intent i2 = new Intent(MySettingsActivity.this, VoprosActivity.class);
                startActivity(i2);
                return true;
            } else if (id == R.id.item3) {
                Intent i3 = new Intent(MySettingsActivity.this, ResultActivity.class);
                startActivity(i3);
                return true;
            } else if (id == R.id.item4) {
                Intent i4 = new Intent(MySettingsActivity.this, MySettingsActivity.class);
                startActivity(i4);
                return true;
            } else if (id == R.id.item8) {
                Intent i8 = new Intent(MySettingsActivity.this, UchebActivity.class);
                startActivity(i8);
                return true;
            } else if (id == R.id.item9) {
                Intent i9 = new Intent(MySettingsActivity.this, Specsred.class);
                startActivity(i9);
                return true;
            } else if (id == R.id.item5) {
                // Finishes this activity and every activity under it in the task that shares its
                // affinity, which closes the app's screens.
                finishAffinity();
                return true;
            } else if (id == R.id.item6) {
                Intent i6 = new Intent(MySettingsActivity.this, PrilActivity.class);
                startActivity(i6);
                return true;
            } else {
                // Only ids not matched above get here.
                drawer.closeDrawer(GravityCompat.START);
            }
            return true;
        });
        // Runs after the layout is inflated, because setupAds looks up banner_ad_view by id.
        setupAds();
        // The fragment is replaced on every onCreate, so after a restart or recreation the screen
        // always shows a new MySettingsFragment in settings_container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.settings_container, new MySettingsFragment())
                .commit();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleConfigurationUtil.adjustFontSize(newBase));
    }

    /**
     * Asks the window to show the status and navigation bars in case an earlier screen or mode had
     * hidden them.
     */
    public void showSystemUICompat(Window window) {
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat windowInsetsControllerCompat =
                new WindowInsetsControllerCompat(window, decorView);
        windowInsetsControllerCompat.show(WindowInsetsCompat.Type.systemBars());
    }

    // Выбор режима Ночной день-система
    private void applyDayNightSettings() {
        // A missing key yields 0, which matches neither MODE_NIGHT_YES (2) nor MODE_NIGHT_NO (1),
        // so a first launch falls through to following the system. The fragment's system switch
        // also stores 0 for the same result.
        SharedPreferences prefs = getSharedPreferences(MySettingsFragment.APP_NIGHT, MODE_PRIVATE);
        int nightMode = prefs.getInt("night_mode", 0);
        if (nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            // включаем тёмную тему
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (nightMode == AppCompatDelegate.MODE_NIGHT_NO) {
            // включаем светлую тему
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            //следуем теме системы
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /**
     * Initializes the ads SDK, sizes the banner to the screen width and starts one load; it needs
     * banner_ad_view to be inflated already.
     */
    private void setupAds() {
        MobileAds.initialize(this, () -> Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized"));
        BannerAdView mAdView = findViewById(R.id.banner_ad_view);
        mAdView.setAdUnitId(AdUnitId);
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        // Example: a display 1080 px wide at density 2.625 gives 411.43, which the int cast cuts
        // to 411.
        int deviceWidth = (int) (outSize.x / getResources().getDisplayMetrics().density);
        // The banner width is the width the default display reports, turned from pixels into dp, and
        // the height is capped at 50.
        BannerAdSize adSize = BannerAdSize.inlineSize(this, deviceWidth, 50);
        mAdView.setAdSize(adSize);
        final AdRequest adRequest = new AdRequest.Builder().build();
        // All listener methods are empty, so a failed load is neither logged nor retried, and
        // clicks and impressions cause no action here.
        mAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Called when an ad is loaded
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                // Called when an ad fails to load
            }

            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad
            }

            @Override
            public void onLeftApplication() {
                // Called when user might have left the app
            }

            @Override
            public void onReturnedToApplication() {
                // Called when user returned to the app after the click processing, for example, after closing the browser
            }

            @Override
            public void onImpression(ImpressionData impressionData) {
                // Called when an impression is recorded for an ad
            }

        });
        // Starts a single load with the request built above; nothing in this activity calls loadAd
        // again.
        mAdView.loadAd(adRequest);
    }

    // Задаём корневому view отступы под системные панели
    private void setupUI() {
        // The listener is set on the decor view, the top of the window, so the padding below
        // shifts the whole layout, bottom bar included.
        final View rootView = getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            // Берём отступы системных панелей и выставляем их как padding
            Insets insets1 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Example: a 24 px status bar and a 48 px navigation bar give a top padding of 24 and
            // a bottom padding of 48.
            v.setPadding(insets1.left, insets1.top, insets1.right, insets1.bottom);

            // Return CONSUMED to indicate that the insets are handled
            return ViewCompat.onApplyWindowInsets(v, WindowInsetsCompat.CONSUMED);
        });
    }
}
