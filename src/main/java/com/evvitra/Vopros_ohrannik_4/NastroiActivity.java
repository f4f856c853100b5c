/*
 * Settings screen where the user picks a font scale and a theme; each choice is saved to
 * SharedPreferences and the activity restarts itself so the choice is applied. onCreate runs
 * ThemeChange and LocaleConfigurationUtil before inflating the layout, loads a Yandex banner as
 * wide as the display, and then restores both radio groups from their saved child indexes. Each
 * choice is stored twice: the checked child index, written by the group change listeners, and the
 * value itself (the font scale or the theme style id), written by the click handlers. The static
 * theme and fontScale fields hold the values that those handlers save.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;

import java.util.Objects;

/**
 * Acts as the click listener only for button19; the radio buttons use the two group listeners and
 * the two public onRadioButtonClicked handlers.
 */
public class NastroiActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Names of four separate preference files: the font group index, the theme group index, the
     * float font scale and the theme id; in this class each file is written under a single key.
     */
    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_PREFERENCEST = "mysettingsT";
    public static final String APP_FLOAT = "AFloat";
    public static final String APP_THEME = "THEME";
    /**
     * Static, so the last chosen values are shared across instances and are still there after the
     * activity restarts itself; both are 0 until a handler assigns them.
     */
    public static int theme;
    public static float fontScale;
    Button button19;
    RadioGroup radioGroup;
    RadioGroup radioGroupT;
    /**
     * Keys for the checked child positions, not the view ids, so a saved value stays meaningful
     * only while the layout keeps its children in the same order.
     */
    final String KEY_RADIOBUTTON_INDEX = "SAVED_RADIO_BUTTON_INDEX";
    final String KEY_RADIOBUTTON_INDEXT = "SAVED_RADIO_BUTTON_INDEXT";
    private static final String AdUnitId = "YOUR_YANDEX_AD_UNIT_ID";
    private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so that whatever these helpers change is
        // already in place when the layout is inflated.
        ThemeChange.adjustTheme(this);
        LocaleConfigurationUtil.adjustFontSize(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nastroi);
        ActionBar ab = getSupportActionBar();
        // next two lines implement ActionBar BACK button
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        /* Add for yandex banner */
        // Инициализация SDK
        MobileAds.initialize(this, () -> {
            // SDK проинициализирован. Можно загружать рекламу.
            Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized");
        });

        // Создание рекламного баннера
        BannerAdView bannerAdView = findViewById(R.id.banner_ad_view);

        //Устанавливает рекламный идентификатор для баннера
        bannerAdView.setAdUnitId(AdUnitId);  //blockID

        // getSize reports the display width in pixels; the next lines convert it to dp for the
        // banner.
        Display display = getWindowManager().getDefaultDisplay();  //banner flexible size
        Point outSize = new Point();  //banner flexible size
        display.getSize(outSize);  //banner flexible size
        // The banner width is the full display width reported by getSize, in dp, and the height is
        // fixed at 50. For example, a display 1080 pixels wide at density 3 gives a 360 by 50 banner.
        final AdSize adSize = AdSize.flexibleSize((int) (outSize.x / getResources().getDisplayMetrics().density), 50);  //banner flexible size
        bannerAdView.setAdSize(adSize); //устанавливает размер баннера AdSize.BANNER_320x50, BANNER_300x250, BANNER_240x400, BANNER_728x90

        //Создание загрузчика рекламы
        AdRequest adRequest = new AdRequest.Builder()

                .build();
        // Регистрация слушателя баннерных событий
        bannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Этот метод вызывается, когда объявление загружено в BannerAdView
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError error) {
                // Метод вызывается, когда ошибка, и объявление не может быть загружено
            }

            @Override
            public void onAdClicked() {
                // Метод вызывается, когда пользователь нажимает на рекламу
            }

            @Override
            public void onLeftApplication() {
                // Этот метод вызывается, когда пользователь нажал на рекламу и уходит из
                // приложения, чтобы открыть другие приложения, например, системный браузер или любые
                // другие приложения, установленные на устройстве пользователя
            }

            @Override
            public void onReturnedToApplication() {
                // Этот метод вызывается, когда пользователь возвращается в приложение
                // после перехода по рекламе
            }

            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {
                // Этот метод вызывается, когда объявление показывается пользователю
            }
        });
        // Начало загрузки рекламы
        bannerAdView.loadAd(adRequest); // завершение рекламы Яндекса

        button19 = findViewById(R.id.button19);
        button19.setOnClickListener(this);
        TextView textView6 = findViewById(R.id.textView6);
        textView6.setText("Настройки \n Измените размер шрифта \n Измените тему приложения \n Тема может меняться в зависимости \n  от Настроек телефона");

        // Each listener is registered before its Load call. The Load call's setChecked then fires
        // the listener, which saves the same index again; setChecked is not a click, so the
        // restart handlers do not run.
        radioGroup = findViewById(R.id.radios);
        radioGroup.setOnCheckedChangeListener(radioGroupOnCheckedChangeListener);
        LoadPreferences();
        radioGroupT = findViewById(R.id.radioT);

        radioGroupT.setOnCheckedChangeListener(radioGroupOnCheckedChangeListenerT);
        LoadPreferencesT();

    }

    RadioGroup.OnCheckedChangeListener radioGroupOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Maps the checked view id to its position in the group; that position is what gets
            // stored and later passed to getChildAt.
            RadioButton rb = radioGroup.findViewById(checkedId);
            int radioId = radioGroup.indexOfChild(rb);

            SavePreferences(radioId);
        }
    };


    /**
     * apply writes asynchronously, so a read soon afterwards in this process still sees the new
     * value through the same SharedPreferences object.
     */
    private void SavePreferences(int radioButtonID ) {

        SharedPreferences sharedPref = getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPref.edit();
        ed.putInt(KEY_RADIOBUTTON_INDEX, radioButtonID);
        ed.apply();
    }


    private void LoadPreferences() {
        SharedPreferences sharedPref = getSharedPreferences(APP_PREFERENCES,MODE_PRIVATE);
        // With nothing saved yet the default 0 checks the first child, so a fresh install shows
        // the first option as selected.
        int savedRadioIndex = sharedPref.getInt(KEY_RADIOBUTTON_INDEX, 0);
        RadioButton savedCheckedRadioButton = (RadioButton) radioGroup.getChildAt(savedRadioIndex);
        savedCheckedRadioButton.setChecked(true);
    }

    RadioGroup.OnCheckedChangeListener radioGroupOnCheckedChangeListenerT = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Same mapping as the font group, but for the theme group, and saved in its own file.
            RadioButton rb = radioGroupT.findViewById(checkedId);
            int radioId = radioGroupT.indexOfChild(rb);

            SavePreferencesT(radioId);
        }
    };


    private void SavePreferencesT(int radioButtonID ) {

        SharedPreferences sharedPref = getSharedPreferences(APP_PREFERENCEST, MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPref.edit();
        ed.putInt(KEY_RADIOBUTTON_INDEXT, radioButtonID);
        ed.apply();
    }


    private void LoadPreferencesT() {
        SharedPreferences sharedPref = getSharedPreferences(APP_PREFERENCEST,MODE_PRIVATE);
        // Restores the theme group the same way, defaulting to its first child.
        int savedRadioIndex = sharedPref.getInt(KEY_RADIOBUTTON_INDEXT, 0);
        RadioButton savedCheckedRadioButton = (RadioButton) radioGroupT.getChildAt(savedRadioIndex);
        savedCheckedRadioButton.setChecked(true);
    }

    @Override
    //This part of option menu
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Every item is handled in onOptionsItemSelected; returning true shows the menu.
        inflater.inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Each matching branch returns true to mark the item as handled; unmatched ids go to the
        // superclass, which also handles the home/up button.
        int id = item.getItemId();

        if (id == R.id.item1) {
            Intent startIntent = new Intent(NastroiActivity.this, StartActivity.class);
            startActivity(startIntent);
            return true;
        }
        if (id == R.id.item2) {
            Intent voprosIntent = new Intent(NastroiActivity.this, VoprosActivity.class);
            startActivity(voprosIntent);
            return true;
        }
        if (id == R.id.item3) {
            Intent resultIntent = new Intent(NastroiActivity.this, ResultActivity.class);
            startActivity(resultIntent);
            return true;
        }
        if (id == R.id.item4) {
            // Starts a new copy of this screen on top of the current one instead of reusing it.
            Intent nastroiIntent = new Intent(NastroiActivity.this, NastroiActivity.class);
            startActivity(nastroiIntent);
            return true;
        }
        if (id == R.id.item5) {
            // Finishes this activity and all activities below it in the task that share its
            // affinity, which closes the app's screens.
            this.finishAffinity();
            return true;
        }
        if (id == R.id.item7) {
            Intent uchebIntent = new Intent(NastroiActivity.this, UchebActivity.class);
            startActivity(uchebIntent);
            return true;
        }
        if (id == R.id.item6) {
            Intent prilIntent = new Intent(NastroiActivity.this, PrilActivity.class);
            startActivity(prilIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Check which font size radio button was clicked, save it and restart the activity
    public void onRadioButtonClicked(View view) {
        // Проверка нажата ли кнопка RadioButton
        boolean checked = ((RadioButton) view).isChecked();
        // Получить идентификатор RadioButton
        int id = view.getId();
        // A view with no id only gets a toast; a known id with checked false falls through each
        // branch and does nothing.
        if (id == View.NO_ID) {
            Toast.makeText(getApplicationContext(), "Ничего не выбрано", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.smallF) {
            if (checked) {
                // Example: choosing the small option stores 1.1 in the AFloat file under aFloat.
                // Restarting with the same intent and then calling finish makes a new instance
                // whose attachBaseContext sees the new value.
                fontScale = 1.1f;
                saveFontScale();
                startActivity(getIntent());
                finish();
            }
        } else if (id == R.id.midlleF) {
            if (checked) {
                // The middle option scales to 1.3 and then restarts the same way.
                fontScale = 1.3f;
                saveFontScale();
                startActivity(getIntent());
                finish();
            }
        } else if (id == R.id.BigF) {
            if (checked) {
                // The big option scales to 1.5.
                fontScale = 1.5f;
                saveFontScale();
                startActivity(getIntent());
                finish();

            }
        }

    }
    public void onRadioButtonClicked1(View view) {
        // Проверка нажата ли кнопка RadioButton
        boolean checked = ((RadioButton) view).isChecked();
        // Получить идентификатор RadioButton
        int id = view.getId();
        if (id == View.NO_ID) {
            Toast.makeText(getApplicationContext(), "Ничего не выбрано", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.lightT) {
            if (checked) {

                // Stores a style resource id, not an index; that id is what saveTheme writes under
                // keyTh.
                theme = R.style.Theme_ВопросыЭкзаменаОхранника4Разряда;
                saveTheme();
                startActivity(getIntent());
                finish();
            }
        } else if (id == R.id.darkT) {
            if (checked) {

                // The dark option stores the AppCompat base theme id, and the system option below
                // stores AppTheme.
                theme = R.style.Theme_AppCompat;
                saveTheme();
                startActivity(getIntent());
                finish();
            }
        } else if (id == R.id.SysT) {
            if (checked) {
                theme = R.style.AppTheme;
                saveTheme();
                startActivity(getIntent());
                finish();

            }
        }

    }

    // Applies the saved font scale to the base context
    @Override
    protected void attachBaseContext(Context newBase) { // Load fontScale
        // Runs before onCreate, so the context returned by the helper is the one the whole
        // activity uses, including when the layout is inflated.
        super.attachBaseContext(LocaleConfigurationUtil.adjustFontSize(newBase));
    }

    @Override
    public boolean 	onSupportNavigateUp() {
        // Makes the action bar up arrow behave the same as the system back button.
        onBackPressed();
        return true;
    }

    public void saveFontScale(){

        // Writes the current static fontScale, so callers must set fontScale first, as each click
        // branch does.
        SharedPreferences sharedPref = getSharedPreferences(APP_FLOAT, MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPref.edit();
        ed.putFloat("aFloat",fontScale);
        ed.apply();
        // The helper's return value is ignored here; the restart that follows in the click
        // handlers is what applies the scale.
        LocaleConfigurationUtil.adjustFontSize(this);

    }

    public void saveTheme(){

        SharedPreferences sharedPref = getSharedPreferences(APP_THEME, MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPref.edit();
        // Writes the static theme id under keyTh in the THEME file; the caller sets theme before
        // calling this and restarts the activity afterwards.
        ed.putInt("keyTh",theme);
        ed.apply();

    }

    @Override
    public void onClick(View v) {
        // Only button19 is registered with this listener; it opens MainActivity without finishing
        // this screen.
        if (v.getId() == R.id.button19) {
            Intent startIntent = new Intent(com.evvitra.Vopros_ohrannik_4.NastroiActivity.this, MainActivity.class);
            startActivity(startIntent);
        }
    }
}
