/*
 * Shows a rules screen whose text view scrolls on its own, with a bottom navigation bar and a side
 * drawer that each open other screens. The base context is replaced in attachBaseContext before
 * onCreate runs. onCreate then applies theme and font settings, enables edge-to-edge drawing and
 * inflates the layout. Next it shows the system bars, hides the action bar and activates
 * analytics. It then wires both menus, pads the root by the system-bar insets and finally loads a
 * banner ad sized to the display width.
 */
package com.evvitra.Vopros_ohrannik_4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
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

public class Pravila extends AppCompatActivity {

    /**
     * Log tag used only by the message printed once the ads SDK reports that it has initialized.
     */
    private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";
    /**
     * Ad unit id passed to the banner in setupAds before its first load.
     */
    private static final String AdUnitId = "YOUR_AD_UNIT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever these helpers change is
        // already in place when the window and layout are created.
        ThemeChange.adjustTheme(this);
        LocaleConfigurationUtil.adjustFontSize(this);
        // Lets content draw behind the status and navigation bars, which is why setupUI pads the
        // root view by the bar insets.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pravila);
        // Looked up early but configured only at the end of onCreate, where it gets its scrolling
        // behaviour.
        TextView textView = findViewById(R.id.textView9);

        // Использование метода showSystemUICompat для отображения системного интерфейса
        showSystemUICompat(getWindow());

        // Throws a NullPointerException, aborting onCreate, if the current theme provides no
        // action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        // Analytics is activated each time this activity is created, not once per process.
        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        AppMetrica.activate(this, config);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav_view);

        // findItem returns null for an id that is not in the menu.
        Menu menu = bottomNavigationView.getMenu();
        MenuItem bookmarkItem = menu.findItem(R.id.navigation_bookmark);
        MenuItem searchItem = menu.findItem(R.id.navigation_search);

        // Only bookmarkItem is checked for null, and both items are hidden together.
        if (bookmarkItem != null) {
            bookmarkItem.setVisible(false);
            searchItem.setVisible(false);
        }

        setupUI();

        // Returning true marks the tapped item as selected, and ids that no branch matches also
        // return true.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.navigation_home) {
                drawerLayout.openDrawer(GravityCompat.START);
                return true;
            } else if (id == R.id.navigation_dashboard) {
                startActivity(new Intent(Pravila.this, MySettingsActivity.class));
                return true;
            } else if (id == R.id.navigation_notifications) {
                Intent intent = new Intent(Pravila.this, StartActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if StartActivity is already in the task, every
                // activity above it, this one included, is finished and the existing instance is
                // brought forward instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            } else if (id == R.id.navigation_q) {
                startActivity(new Intent(Pravila.this, VoprosActivity.class));
                return true;
            }
            return true;
        });

        navigationView.setNavigationItemSelectedListener(item -> {
            // The drawer is closed first, so it is not still open when the user comes back.
            drawerLayout.closeDrawer(GravityCompat.START);
            int id = item.getItemId();
            if (id == R.id.item7) {
                startActivity(new Intent(Pravila.this, MainActivity.class));
                return true;
            }
            if (id == R.id.item1) {
                Intent intent2 = new Intent(Pravila.this, StartActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                return true;
            }
            if (id == R.id.item2) {
                startActivity(new Intent(this, VoprosActivity.class));
                return true;
            }
            if (id == R.id.item3) {
                startActivity(new Intent(this, ResultActivity.class));
                return true;
            }
            if (id == R.id.item8) {
                Intent intent1 = new Intent(Pravila.this, UchebActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                return true;
            }
            if (id == R.id.item9) {
                startActivity(new Intent(Pravila.this, Specsred.class));
                return true;
            }
            if (id == R.id.item4) {
                Intent intent3 = new Intent(Pravila.this, MySettingsActivity.class);
                startActivity(intent3);
                return true;
            }
            if (id == R.id.item8) {
                startActivity(new Intent(Pravila.this, UchebActivity.class));
                return true;
            }
            if (id == R.id.item9) {
                startActivity(new Intent(Pravila.this, Specsred.class));
                return true;
            }
            if (id == R.id.item5) {
                // Finishes this activity and all activities below it in the task that share its
                // affinity, which closes the app's screens in one step.
                finishAffinity();
                return true;
            }
            if (id == R.id.item6) {
                startActivity(new Intent(Pravila.this, PrilActivity.class));
                return true;
            }
            // Reached only for ids that no branch above handles.
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        });

        setupAds();

        LocaleConfigurationUtil.adjustFontSize(this);
        // ScrollingMovementMethod makes the TextView scroll its own text under touch, which only
        // matters when the text is taller than the view.
        textView.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Builds a compat insets controller for the window and asks it to show the status and
     * navigation bars, so they are visible even if the window had them hidden.
     */
    public void showSystemUICompat(Window window) {
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);

        // Отображение системных панелей
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars());
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Called before onCreate, so the context returned by the helper becomes the base that
        // every later resource lookup in this activity goes through.
        super.attachBaseContext(LocaleConfigurationUtil.adjustFontSize(base));
    }

    private void setupUI() {
        // Padding the decor view keeps content out from under the bars. Returning CONSUMED stops
        // child views from receiving the same insets and padding themselves a second time.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (View v, WindowInsetsCompat insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return ViewCompat.onApplyWindowInsets(v, WindowInsetsCompat.CONSUMED);
        });
    }

    private void setupAds() {
        // Initialization is asynchronous and its callback only logs. The banner below is
        // configured and loaded without waiting for it.
        MobileAds.initialize(this, () -> Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized"));

        BannerAdView bannerAdView = findViewById(R.id.banner_ad_view);
        bannerAdView.setAdUnitId(AdUnitId);

        // The size is in physical pixels. For example, a width of 1080 px at density 2.625 becomes
        // 411.4 dp, which the int cast truncates to 411.
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);

        // The banner takes the full display width, in dp, and at most 50 in height.
        bannerAdView.setAdSize(BannerAdSize.inlineSize(this, (int) (outSize.x / getResources().getDisplayMetrics().density), 50));

        AdRequest adRequest = new AdRequest.Builder().build();

        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            public void onAdClicked() {}
            public void onAdFailedToLoad(AdRequestError adRequestError) {}
            public void onAdLoaded() {}
            public void onImpression(ImpressionData data) {}
            public void onLeftApplication() {}
            public void onReturnedToApplication() {}
        });

        // Starts fetching an ad with a default request, and the banner shows it once loading
        // succeeds.
        bannerAdView.loadAd(adRequest);
    }

}
