/*
 * Shows a reference screen where six buttons each load a picture and a text description of one
 * handcuff model into one shared image view and one scrollable text view. onCreate applies the
 * theme and font size, enables edge-to-edge drawing, activates analytics, and wires a bottom bar
 * and a side drawer that open other screens of the app. It then binds the buttons to onClick and
 * finally loads a banner ad through setupAds. Window insets are handled by a listener on the decor
 * view that pads the content by the system bar sizes. The font size helper runs in
 * attachBaseContext before onCreate, and twice more inside onCreate.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
 * The activity is its own click listener for the six description buttons, so onClick must tell
 * them apart by view id.
 */
public class NaruchActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Ad unit identifier passed to the banner view in setupAds; the banner requests ads for this
     * unit.
     */
    private static final String AdUnitId = "YOUR_AD_UNIT_ID";
    /**
     * Log tag used only for the ad SDK initialization callback.
     */
    private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";
    /**
     * Kept as fields, but after binding they are only used as click sources; onClick reads the
     * clicked view's id, not these fields.
     */
    Button button11;    Button button12;    Button button13;
    Button button23;    Button button24;    Button button25;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it changes on the activity is
        // in place before the layout is inflated.
        ThemeChange.adjustTheme(this);
        //переопределяю размер всего текста
        LocaleConfigurationUtil.adjustFontSize(this);  //переопределяю размер всего текста
        // Enable Edge-to-Edge for the activity
        EdgeToEdge.enable(this);
        // Called after EdgeToEdge.enable, so the window is already set to draw behind the system
        // bars when the activity is created.
        super.onCreate(savedInstanceState);
        // Every later findViewById depends on this layout, so the view lookups must stay after
        // this call.
        setContentView(R.layout.activity_naruch);
        // Makes the status and navigation bars visible, so the insets listener in setupUI has real
        // bar sizes to pad by.
        showSystemUICompat(getWindow());
        // requireNonNull throws NullPointerException if the current theme gives the activity no
        // action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        // Создание объекта конфигурации, используя ключ API
        AppMetricaConfig config = AppMetricaConfig
                .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .build();
        // Инициализация AppMetrica SDK
        AppMetrica.activate(this, config);

        // Получение компонентов по их идентификаторам
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // The drawer and its menu are used by the navigation listener below; the bottom bar's home
        // item also opens this drawer.
        NavigationView navigationView = findViewById(R.id.nav_view);
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav_view);

        // Asks the bottom bar to account for system window insets itself.
        bottomNavigationView.setFitsSystemWindows(true);
        // Получение меню BottomNavigationView
        Menu menu = bottomNavigationView.getMenu();
        // Either lookup returns null if the menu has no item with that id.
        MenuItem menuItem = menu.findItem(R.id.navigation_bookmark);
        MenuItem menuItem2 = menu.findItem(R.id.navigation_search);
        // Проверьте, существует ли элемент, прежде чем пытаться его скрыть
        if (menuItem != null) {
            // Hides the bookmark and search entries, so this screen shows only the remaining
            // bottom items.
            menuItem.setVisible(false); // Скрыть элемент меню
            menuItem2.setVisible(false); // Скрыть элемент меню
        }
//edge -to -edge
        setupUI();


        // Обработчик выбора пунктов меню BottomNavigationView
        bottomNavigationView.setOnItemSelectedListener(item -> {
            // Each matched id either opens the drawer or starts another activity on top of this
            // one; this activity is not finished, so Back returns here.
            int itemId = item.getItemId();
            if (itemId == R.id.navigation_home) {
            // The home item does not navigate; it slides the side drawer open from the start edge.
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        } else if (itemId == R.id.navigation_dashboard) {
            Intent intent = new Intent(NaruchActivity.this, MySettingsActivity.class);
            startActivity(intent);
            return true;
        } else if (itemId == R.id.navigation_notifications) {
            Intent intent = new Intent(NaruchActivity.this, StartActivity.class);
            startActivity(intent);
            return true;
        } else if (itemId == R.id.navigation_q) {
            Intent intent = new Intent(NaruchActivity.this, VoprosActivity.class);
            startActivity(intent);
        }
            // Every path ends by returning true, including the question item and any unmatched id,
            // so the bottom bar marks whichever item was tapped as selected.
            return true;
    });

        // Обработчик выбора пунктов меню NavigationView
        navigationView.setNavigationItemSelectedListener(item -> {
            // The drawer is closed first, so it is not still open when the user comes back.
            drawerLayout.closeDrawer(GravityCompat.START);
            // Ids are compared one after another; the first match starts its screen and returns,
            // so later branches are skipped.
            int itemId = item.getItemId();
        if (itemId == R.id.item7) {
            Intent intent = new Intent(NaruchActivity.this, MainActivity.class);
            startActivity(intent);
            return true;
        } else if (itemId == R.id.item1) {
            Intent intent = new Intent(NaruchActivity.this, StartActivity.class);
            startActivity(intent);
            return true;
        } else if (itemId == R.id.item2) {
            Intent intent = new Intent(NaruchActivity.this, VoprosActivity.class);
            startActivity(intent);
            return true;
        } else if (itemId == R.id.item3) {
            Intent intent = new Intent(NaruchActivity.this, ResultActivity.class);
            startActivity(intent);
            return true;
        }
        else if (itemId == R.id.item8) {
            Intent intent = new Intent(NaruchActivity.this, UchebActivity.class);
            startActivity(intent);
            return true;
        }
        else if (itemId == R.id.item9) {
            Intent intent = new Intent(NaruchActivity.this, Specsred.class);
            startActivity(intent);
            return true;
        }
            else if (itemId == R.id.item4) {
            Intent intent = new Intent(NaruchActivity.this, MySettingsActivity.class);
            startActivity(intent);
            return true;
        }
            else if (itemId == R.id.item5) {
            // The exit item finishes this activity and the activities below it in the task that
            // share its affinity, instead of opening a screen.
            finishAffinity(); // завершаем все активности приложения
            return true;
        }
        else if (itemId == R.id.item6) {
            Intent intent = new Intent(NaruchActivity.this, PrilActivity.class);
            startActivity(intent);
            return true;
        }
        // Reached only when no listed id matched.
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true here as well means every drawer item counts as handled and is shown as
        // selected.
        return true;
    });

        // Each button is bound right after lookup; a missing id in the layout would make this line
        // throw NullPointerException.
        button11 = findViewById(R.id.button11); button11.setOnClickListener(this);
        button12 = findViewById(R.id.button12); button12.setOnClickListener(this);
        button13 = findViewById(R.id.button13); button13.setOnClickListener(this);
        button23 = findViewById(R.id.button23); button23.setOnClickListener(this);
        button24 = findViewById(R.id.button24); button24.setOnClickListener(this);
        button25 = findViewById(R.id.button25); button25.setOnClickListener(this);

        // Same text view that onClick fills; it starts at the top and scrolls inside its own
        // bounds instead of the page scrolling.
        TextView textView = findViewById(R.id.textView13); //устанавливаю прокрутку для описания
        textView.scrollTo(0, 0);
        // ScrollingMovementMethod lets the text view scroll by touch when the description is
        // taller than the view.
        textView.setMovementMethod(new ScrollingMovementMethod());

        // requireNonNull guards only this call; the next line reuses the same action bar without a
        // check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Must run after setContentView, because setupAds looks up the banner view by id.
        setupAds();
        //Применение размера шрифта к текстовым элементам
        LocaleConfigurationUtil.adjustFontSize(this);
    }

    @Override
    public void onClick(View v) {

        // The six if blocks are independent, but a view has one id, so at most one runs per click;
        // a click from any other view changes nothing.
        if (v.getId() == R.id.button11){
            // Each block fetches the shared image and text views again, sets the model's drawable,
            // and makes the image visible.
            ImageView imageView = findViewById(R.id.imageView4);
            imageView.setImageResource(R.drawable.br_s2);
            imageView.setVisibility(View.VISIBLE);
            TextView textView = findViewById(R.id.textView13);
            // Scroll is reset to the top before the new text is set, so a new description does not
            // open at the position where the previous one was left.
            textView.scrollTo(0, 0);
            textView.setMovementMethod(new ScrollingMovementMethod());
            textView.setText(
"БР-С2 - наручники оперативные, двухзвенные (с замком повышенной сложности, в комплекте с двумя ключами," +
" фиксируются в заданном положении), с дугами большого размера и фиксатором, выступающим наружу, что" +
" позволяет стопорить дуги без применения ключа, в отличие от других аналогов, при этом, фиксация" +
" снимается при повороте ключа в ту же сторону, что и для открытия. Из достоинств – защелка разделена" +
" на две части и между ними в замке стоит перемычка, что не дает возможности отжать обе защелки чем-то простым" +
" вроде скрепки." +
                    ""
            );
            // Making the text visible after filling it means the view never shows with empty
            // content on the first click.
            textView.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.button12){
            ImageView imageView = findViewById(R.id.imageView4);
            imageView.setImageResource(R.drawable.br_s);
            TextView textView = findViewById(R.id.textView13);
            textView.scrollTo(0, 0);
            textView.setMovementMethod(new ScrollingMovementMethod());
            textView.setText(
"Наручники БРС оцинкованные, оперативные, двухзвенные с фиксацией в заданном положении." +
"Комплектуются одним ключом. Вес наручников: 340 гр."
            );
            // In this block the image is made visible after the text is set rather than before;
            // both end up visible, as in the other blocks.
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.button13){
            ImageView imageView = findViewById(R.id.imageView4);
            imageView.setImageResource(R.drawable.bos);
            imageView.setVisibility(View.VISIBLE);
            TextView textView = findViewById(R.id.textView13);
            textView.scrollTo(0, 0);
            textView.setMovementMethod(new ScrollingMovementMethod());
            textView.setText(
"БОС - наручники специальные оперативные, с жесткой системой крепления браслетов между собой. Половинки наручников соединяются вместо цепочки тремя металлическими серьгами, что обеспечивает более жесткую фиксацию рук. Имеют антиотжимные штифты и канавку на дуге, фиксатор, позволяющий заблокировать дальнейшее движение дуги и предотвратить возможное чрезмерное затягивание."
            );

            textView.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.button23){
            ImageView imageView = findViewById(R.id.imageView4);
            imageView.setImageResource(R.drawable.bks_1nejnost);
            imageView.setVisibility(View.VISIBLE);
            TextView textView = findViewById(R.id.textView13);
            textView.scrollTo(0, 0);
            textView.setMovementMethod(new ScrollingMovementMethod());
            textView.setText(
"БКС-1 «Нежность-1» - наручники специальные конвойные. Браслеты соединяются между собой при помощи цепи, обладают повышенной устойчивостью, выдерживая растяжение силой свыше 1500 Н длительностью 30 сек. Полужесткое шарнирное крепление звеньев. Автоматическое защелкивание. Храповый механизм  выполнен  с отрицательным углом зацепления зубьев (с поднутрением), что обеспечивает работу по принципу «акулий зуб». Увеличенный угол тыльной плоскости скольжения зуба гарантирует облегченное защелкивание, повышает механическую прочность  зацепления и стойкость к износу."

            );

            textView.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.button24){
            ImageView imageView = findViewById(R.id.imageView4);
            imageView.setImageResource(R.drawable.bks_1prikol);
            imageView.setVisibility(View.VISIBLE);
            TextView textView = findViewById(R.id.textView13);
            textView.scrollTo(0, 0);
            textView.setMovementMethod(new ScrollingMovementMethod());
            textView.setText(
"БКС-1 «Прикол» - разновидность наручников со стационарным креплением к стене."

            );

            textView.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.button25){
            ImageView imageView = findViewById(R.id.imageView4);
            imageView.setImageResource(R.drawable.bks_1buket);
            imageView.setVisibility(View.VISIBLE);
            TextView textView = findViewById(R.id.textView13);
            textView.scrollTo(0, 0);
            textView.setMovementMethod(new ScrollingMovementMethod());
            textView.setText(
"БКС-1 «Букет» рассчитаны на 5 человек, представляют собой пять пар «браслетов», скрепленных между собой длинными цепями. Предназначены для задержания группы преступников."

            );

            textView.setVisibility(View.VISIBLE);
        }
        }

    /**
     * Pads the whole decor view by the system bar insets, so content drawn edge to edge is not
     * covered by the bars.
     */
    private void setupUI() {
        View decorView = getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, windowInsets) -> {
            // Takes the combined status and navigation bar sizes in pixels, for example top 63 and
            // bottom 126 on a device with bars of those heights.
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The padding follows those numbers side by side: with top 63 and bottom 126, the
            // content starts 63 px down and ends 126 px above the bottom edge.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Passing CONSUMED stops the insets here, so child views do not pad for the system
            // bars a second time.
            return ViewCompat.onApplyWindowInsets(v, WindowInsetsCompat.CONSUMED);
        });
    }

//рекламный блок
    private void setupAds() {
        // Инициализация Yandex Mobile Ads SDK
        MobileAds.initialize(this, () -> Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized"));
        // Создание объекта рекламы с указанием идентификатора рекламного блока
        BannerAdView mAdView = findViewById(R.id.banner_ad_view);
        // The unit id has to be set before loadAd, since the request is made for this unit.
        mAdView.setAdUnitId(AdUnitId);
        // The banner width follows the display width, in dp. 50 is the height limit for inlineSize.
        Display display = getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);
        // Pixel width divided by density gives dp; for example 1080 px at density 2.625 gives
        // 411.4, and the int cast truncates it to 411 dp.
        BannerAdSize adSize = BannerAdSize.inlineSize(this, (int) (outPoint.x / getResources().getDisplayMetrics().density), 50);
        mAdView.setAdSize(adSize);
        // Создание объекта запроса объявления.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Установка слушателя событий для баннерной рекламы
        mAdView.setBannerAdEventListener(new BannerAdEventListener() {

            // Every callback in this listener is empty, so load failures, clicks and impressions
            // cause no change in this activity.
            @Override
            public void onAdLoaded() {
                // Вызывается, когда рекламный материал успешно загружен.
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                // Вызывается, когда лоадер запроса не смог загрузить рекламный материал.
            }

            @Override
            public void onAdClicked() {
                // Вызывается, когда пользователь кликает на объявление.
            }

            @Override
            public void onLeftApplication() {
                // Вызывается, когда пользователь покидает приложение
            }

            @Override
            public void onReturnedToApplication() {
                // Вызывается, когда пользователь возвращается в приложение
            }

            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {
                // Вызывается, когда информация о показе готова
            }
        });

        // Загрузка рекламного контента
        mAdView.loadAd(adRequest);
    }
//рекламный блок завершен

    public void showSystemUICompat(Window window) {
        // Public helper used from onCreate; it works from any window passed in, not only this
        // activity's own.
        View decor = window.getDecorView();
        WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, decor);
        // Shows the status and navigation bars together, because systemBars covers both types.
        windowInsetsControllerCompat.show(WindowInsetsCompat.Type.systemBars());
    }
    //применяю настроенный размер шрифта к базовому контексту
    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context before any resources are read, so the adjusted font configuration
        // already applies when the theme and layout load in onCreate.
        super.attachBaseContext(LocaleConfigurationUtil.adjustFontSize(base));
    }
}
