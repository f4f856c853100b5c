/*
 * Shows the strings passed in the starting intent under EXTRA_RESULT_LIST as a vertical list
 * through MyRecyclerViewAdapter. If the intent has no extras or no such list, the list is empty.
 * The screen shares the settings screen's setup: theme and font adjustment before super.onCreate,
 * shown system bars, inset padding, analytics, a banner ad and the same bottom bar and drawer.
 * Here StartActivity is opened with FLAG_ACTIVITY_CLEAR_TOP, and the bottom bar hides while the
 * list scrolls down.
 */
package com.evvitra.Vopros_ohrannik_4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.Objects;

public class OtvetActivity extends AppCompatActivity {
    private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";
    private static final String AdUnitId = "YOUR_AD_UNIT_ID";
    /**
     * Built at the end of onCreate around the list read from the intent.
     */
    MyRecyclerViewAdapter adapter;
    /**
     * Key a caller must use to put an ArrayList of String into the intent that starts this screen.
     */
    public static final String EXTRA_RESULT_LIST = "extra_result_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme and font are adjusted before super.onCreate, so both are in place before the
        // layout is inflated.
        ThemeChange.adjustTheme(this);
        LocaleConfigurationUtil.adjustFontSize(this);
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otvet);
        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        AppMetrica.activate(this, config);
        // Starts empty so the adapter never gets null: it stays empty when the intent has no
        // extras or the key is missing or not a string list.
        ArrayList<String> itemCollection = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        if (extras!=null) {
            ArrayList<String> afterResultList = extras.getStringArrayList(EXTRA_RESULT_LIST);
            if (afterResultList != null) {
                // The bundle's list object is used as it is, with no copy made.
                itemCollection = afterResultList;
            }
        }
        showSystemUICompat(getWindow());
        Objects.requireNonNull(getSupportActionBar()).hide();
        setupUI();
        // Called after setContentView, because setupAds looks up banner_ad_view in the inflated
        // layout.
        setupAds();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        BottomNavigationView navigationBView = findViewById(R.id.bottom_nav_view);
        // Убираем кнопки закладок и поиска из нижнего меню
        Menu menuNav = navigationBView.getMenu();
        MenuItem bookmarkItem = menuNav.findItem(R.id.navigation_bookmark);
        MenuItem searchItem = menuNav.findItem(R.id.navigation_search);
        // Both items are hidden only when the menu holds the bookmark item.
        if (bookmarkItem != null) {
            bookmarkItem.setVisible(false);
            searchItem.setVisible(false);
        }
        // Home opens the drawer instead of leaving the screen; every path returns true, so the
        // tapped item is shown as selected.
        navigationBView.setOnItemSelectedListener(menuItem -> {
            int menu_id = menuItem.getItemId();
            if (menu_id == R.id.navigation_home) {
                drawer.openDrawer(GravityCompat.START);
                return true;
            } else if (menu_id == R.id.navigation_dashboard) {
                Intent intent4 = new Intent(OtvetActivity.this, MySettingsActivity.class);
                startActivity(intent4);
                return true;
            } else if (menu_id == R.id.navigation_notifications) {
                Intent intent1 = new Intent(OtvetActivity.this, StartActivity.class);
                // If a StartActivity is already in the task, every screen above it, this one
                // included, is finished and that instance is brought back instead of stacking a
                // new copy.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                return true;
            } else if (menu_id == R.id.navigation_q) {
                Intent intent2 = new Intent(OtvetActivity.this, VoprosActivity.class);
                startActivity(intent2);
                return true;
            }
            return true; });
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            // The drawer is closed first, so it is not still open when the user comes back.
            drawer.closeDrawer(GravityCompat.START);
            int menu_id = menuItem.getItemId();
            if (menu_id == R.id.item7) {
                Intent i0 = new Intent(OtvetActivity.this, MainActivity.class);
                startActivity(i0);
                return true;
            } else if (menu_id == R.id.item1) {
                Intent i1 = new Intent(OtvetActivity.this, StartActivity.class);
                i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i1);
                return true;
            } else if (menu_id == R.id.item2) {
                Intent i2 = new Intent(OtvetActivity.this, VoprosActivity.class);
                startActivity(i2);
                return true;
            } else if (menu_id == R.id.item3) {
                Intent i3 = new Intent(OtvetActivity.this, ResultActivity.class);
                startActivity(i3);
                return true;
            } else if (menu_id == R.id.item4) {
                Intent i4 = new Intent(OtvetActivity.this, MySettingsActivity.class);
                startActivity(i4);
                return true;
            } else if (menu_id == R.id.item8) {
                Intent i8 = new Intent(OtvetActivity.this, UchebActivity.class);
                startActivity(i8);
                return true;
            } else if (menu_id == R.id.item9) {
                Intent i9 = new Intent(OtvetActivity.this, Specsred.class);
                startActivity(i9);
                return true;
            } else if (menu_id == R.id.item5) {
                // Finishes this and every activity below it with the same affinity, closing the
                // app's screens.
                finishAffinity();
                return true;
            } else if(menu_id == R.id.item6){
                Intent i6 = new Intent(OtvetActivity.this, PrilActivity.class);
                startActivity(i6);
                return true;
            }
            // Only ids not matched above get here.
            drawer.closeDrawer(GravityCompat.START);
            return true; });

        RecyclerView recyclerView = findViewById(R.id.rvAnimals);
        // Прячем нижнее меню при прокрутке вниз и показываем при прокрутке вверх
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: a scroll with dy = 12 (content moving up) hides the bar, while dy = -5
                // or 0 shows it again. GONE also frees the bar's space in the layout.
                if (dy > 0) {
                    navigationBView.setVisibility(View.GONE);
                } else {
                    navigationBView.setVisibility(View.VISIBLE);
                }
            }
        });
        // set up the RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyRecyclerViewAdapter(this, itemCollection);
        recyclerView.setAdapter(adapter);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleConfigurationUtil.adjustFontSize(newBase));
    }

    /**
     * Asks the window to show the status and navigation bars in case they had been hidden.
     */
    public void showSystemUICompat(Window window) {
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat windowInsetsControllerCompat =
                new WindowInsetsControllerCompat(window, decorView);
        windowInsetsControllerCompat.show(WindowInsetsCompat.Type.systemBars());
    }
    // Задаём корневому view отступы под системные панели
    private void setupUI() {
        // The listener sits on the decor view, so the padding below moves the whole layout clear
        // of the system bars that EdgeToEdge lets it draw under.
        final View content = getWindow().getDecorView();
        // Создаем  и реализуем обработчик событий оконных вставок insets
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            // Берём отступы системных панелей и выставляем их как padding
            Insets insets1 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(insets1.left, insets1.top, insets1.right, insets1.bottom);
            // Return CONSUMED to indicate that the insets are handled
            return ViewCompat.onApplyWindowInsets(v, WindowInsetsCompat.CONSUMED);
        });
    }
    /**
     * Initializes the ads SDK, sizes the banner to the screen width and requests one ad; nothing
     * here loads again after a failure.
     */
    private void setupAds() {
        MobileAds.initialize(this, () -> Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized"));
        final BannerAdView mAdView = findViewById(R.id.banner_ad_view);
        mAdView.setAdUnitId(AdUnitId);
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        // Example: 720 px at density 2.0 gives a banner width of 360 dp.
        int deviceWidth = (int) (outSize.x / getResources().getDisplayMetrics().density);
        // The banner width is the width the default display reports, turned from pixels into dp, and
        // the height is capped at 50.
        BannerAdSize adSize = BannerAdSize.inlineSize(this, deviceWidth, 50);
        mAdView.setAdSize(adSize);
        final AdRequest adRequest = new AdRequest.Builder().build();
        // Every callback is empty, so load results, clicks and impressions trigger nothing on this
        // screen.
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
        mAdView.loadAd(adRequest);
    }
}
