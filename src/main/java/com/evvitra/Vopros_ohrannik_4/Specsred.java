/*
 * Shows a menu screen whose buttons open other screens, plus a bottom navigation bar, a side
 * drawer and a banner ad. attachBaseContext wraps the context with the font-scale setting before
 * onCreate runs. onCreate then applies the saved theme and edge-to-edge mode ahead of
 * super.onCreate, and inflates the layout. It then wires the buttons to the shared onClick handler
 * and installs the insets padding, the navigation listeners and the ad, in that order. Apart from
 * the four button fields, no state is kept between callbacks.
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
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Implements View.OnClickListener so that a single onClick method serves every button; it tells
 * the buttons apart by view id.
 */
public class Specsred extends AppCompatActivity implements View.OnClickListener {

    // ================== КОНСТАНТЫ РЕКЛАМЫ ==================
    private static final String AdUnitId = "YOUR_AD_UNIT_ID";
    /**
     * Used only as the log tag for the SDK initialization message in setupAds.
     */
    private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";
    // =======================================================

    Button button14, button15, button16, button17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, because views are
        // inflated with whatever theme is active at that moment.
        ThemeChange.adjustTheme(this);
        LocaleConfigurationUtil.adjustFontSize(this);
        // Lets the content draw behind the system bars; setupUI later pads the decor view so the
        // content is not covered by them.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specsred);
        // findViewById returns null when the layout has no view with that id, and the next
        // setOnClickListener would then throw. All four ids must therefore exist in
        // activity_specsred.
        button14 = findViewById(R.id.button14);
        button14.setOnClickListener(this);
        button15 = findViewById(R.id.button15);
        button15.setOnClickListener(this);
        button16 = findViewById(R.id.button16);
        button16.setOnClickListener(this);
        button17 = findViewById(R.id.button17);
        button17.setOnClickListener(this);

        showSystemUICompat(getWindow());
        // requireNonNull throws NullPointerException if the applied theme provides no action bar,
        // so the theme set above must have one.
        Objects.requireNonNull(getSupportActionBar()).hide();

        // Инициализация AppMetrica
        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        AppMetrica.activate(this, config);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        BottomNavigationView bottomNavView = findViewById(R.id.bottom_nav_view);

        // Removes the bookmark and search entries from this screen's bottom bar; the null check
        // looks at the bookmark item only.
        Menu menu = bottomNavView.getMenu();
        MenuItem bookmarkItem = menu.findItem(R.id.navigation_bookmark);
        MenuItem searchItem = menu.findItem(R.id.navigation_search);
        if (bookmarkItem != null) {
            bookmarkItem.setVisible(false);
            searchItem.setVisible(false);
        }

        setupUI();
        // =================== НАСТРОЙКА НАВИГАЦИИ ===================
        // Слушатель для нижней навигации
        bottomNavView.setOnItemSelectedListener(item -> {
            // Returning true at the end shows the tapped item as selected. Home stays on this
            // screen and only slides the drawer open, while the other ids start a new screen.
            int itemId = item.getItemId();

            if (itemId == R.id.navigation_home) {
                drawerLayout.openDrawer(GravityCompat.START);
            } else if (itemId == R.id.navigation_dashboard) {
                Intent mySet = new Intent(Specsred.this, MySettingsActivity.class);
                startActivity(mySet);
            } else if (itemId == R.id.navigation_notifications) {
                Intent intent = new Intent(Specsred.this, StartActivity.class);
                // If StartActivity is already in the back stack, FLAG_ACTIVITY_CLEAR_TOP finishes
                // every activity above it, this one included, instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (itemId == R.id.navigation_q) {
                Intent intent = new Intent(Specsred.this, VoprosActivity.class);
                startActivity(intent);
            }
            return true;
        });
        // =================== НАСТРОЙКА БОКОВОГО МЕНЮ ===================
        // Обработчик кликов для бокового меню
        navigationView.setNavigationItemSelectedListener(item -> {
            // The drawer is closed first, so it is not still open when the user comes back.
            drawerLayout.closeDrawer(GravityCompat.START);
            int id = item.getItemId();
            // Each branch starts its screen and returns true, so the chosen drawer item is shown
            // as selected.
            if (id == R.id.item7) {
                Intent intentMain = new Intent(Specsred.this, MainActivity.class);
                startActivity(intentMain);
                return true;
            } else if (id == R.id.item1) {
                Intent intentStart = new Intent(Specsred.this, StartActivity.class);
                intentStart .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentStart);
                return true;
            } else if (id == R.id.item2) {
                Intent intentQuestions = new Intent(Specsred.this, VoprosActivity.class);
                startActivity(intentQuestions);
                return true;
            } else if (id == R.id.item3) {
                Intent intentResults = new Intent(Specsred.this, ResultActivity.class);
                startActivity(intentResults);
                return true;
            } else if (id == R.id.item8) {
                // Обработчик для учебного режима
                Intent intentTraining = new Intent(Specsred.this, UchebActivity.class);
                // With CLEAR_TOP, an existing UchebActivity below this screen is reached by
                // finishing everything above it.
                intentTraining.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentTraining);
                return true;
            } else if (id == R.id.item9) {
                // Starts a new instance of this same activity on top of the current one, with no
                // flags.
                Intent intentSpecsred = new Intent(Specsred.this, Specsred.class);
                startActivity(intentSpecsred);
                return true;
            } else if (id == R.id.item4) {
                // Обработчик для настроек
                Intent intentSettings = new Intent(Specsred.this, MySettingsActivity.class);
                startActivity(intentSettings);
                return true;
            } else if (id == R.id.item5) {
                // Закрытие всех активностей и выход в меню телефона
                finishAffinity();
                return true;
            } else if (id == R.id.item6) {
                Intent intentAbout = new Intent(Specsred.this, PrilActivity.class);
                startActivity(intentAbout);
                return true;
            }
            // Reached only for ids with no branch above.
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        });
        setupAds(); // Настройка рекламы
        LocaleConfigurationUtil.adjustFontSize(this);
    }
    // Применение настройки размера шрифта к базовому контексту
    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so resources resolved through this activity's base context already
        // use the adjusted font scale. The calls in onCreate pass the activity itself rather than
        // this base context.
        super.attachBaseContext(LocaleConfigurationUtil.adjustFontSize(newBase));
    }
    // ==================== ОБРАБОТКА НАЖАТИЙ НА КНОПКИ ======================
    @Override
    public void onClick(View view) {
        // The checks are separate ifs, but view ids differ, so at most one branch runs for a
        // single click.
        if (view.getId() == R.id.button14) {
            Intent intent = new Intent(Specsred.this, SpecActivity.class);
            startActivity(intent);
        }
        if  (view.getId() == R.id.button15) {
            Intent intent = new Intent(Specsred.this, NaruchActivity.class);
            startActivity(intent);
        }
        if (view.getId() == R.id.button16) {
            Intent intent = new Intent(Specsred.this, Pravila.class);
            startActivity(intent);
        }
    }
    // ================== ПРИНУДИТЕЛЬНОЕ ПОЯВЛЕНИЕ СТАТУС БАРА ========================
    public void showSystemUICompat(Window window) {
        // Asks for the status and navigation bars to be visible even if the theme or window flags
        // had hidden them.
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(window, decorView);

        // Показ системных панелей
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars());
    }
    // Настраивает обработку отступов системных панелей для корректного отображения контента.
    private void setupUI() {
        // Обработка системных отступов для Edge-to-Edge
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
            // Pads the decor view by the system bar sizes so that content sits between the bars.
            // For example, a 24 px status bar and a 48 px navigation bar give top padding 24 and
            // bottom padding 48.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Returning CONSUMED leaves no insets for child views, so they do not add the same
            // padding a second time.
            return ViewCompat.onApplyWindowInsets(v, WindowInsetsCompat.CONSUMED);
        });
    }
    // =======================================================
    // Инициализирует и настраивает рекламный баннер Yandex Mobile Ads.
    private void setupAds() {
        // Инициализация Yandex Mobile Ads SDK
        MobileAds.initialize(this, () -> Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized"));

        // Настройка контейнера для баннера
        BannerAdView mBannerAdView = findViewById(R.id.banner_ad_view);
        mBannerAdView.setAdUnitId(AdUnitId);

        // Получение размеров экрана
        Display display = getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        // getSize fills outPoint with the display size in pixels; only the width is used below.
        display.getSize(outPoint);

        // Установка размера рекламного баннера
        mBannerAdView.setAdSize(BannerAdSize.inlineSize(this, (int) (outPoint.x / getResources().getDisplayMetrics().density), 50));

        // Создание запроса рекламы
        AdRequest adRequest = new AdRequest.Builder().build();

        // Установка слушателя для событий баннера
        mBannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Этот метод вызывается, когда реклама загружена
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError error) {
                // Этот метод вызывается, если реклама не загрузилась
            }

            @Override
            public void onAdClicked() {
                // Этот метод вызывается, когда пользователь кликнул на рекламу
            }

            @Override
            public void onLeftApplication() {
                // Этот метод вызывается, когда пользователь покинул приложение, например, чтобы перейти по ссылке
            }

            @Override
            public void onReturnedToApplication() {
                // Этот метод вызывается, когда пользователь вернулся в приложение
            }

            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {
                // Этот метод вызывается, когда реклама отобразилась
            }
        });

        // Загрузка рекламы
        mBannerAdView.loadAd(adRequest);
    }
}
