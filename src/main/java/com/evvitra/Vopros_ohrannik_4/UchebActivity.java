/*
 * Shows a quiz question read from the test4 table and lets the user answer with one of three
 * buttons, marking the answer right or wrong. The bell button draws another random question.
 * onCreate prepares the theme, navigation, ads and button listeners and creates the database.
 * onResume then opens it and loads every row into the parallel lists voprosList and otvetList, so
 * answers are only checked after onResume has filled them. Dalee picks the next index from a range
 * chosen by score and draws again through the Povtor methods while the index is already in
 * povtorList.
 */
package com.evvitra.Vopros_ohrannik_4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

@SuppressWarnings("all")
public class UchebActivity extends AppCompatActivity implements View.OnClickListener {

	SQLiteDatabase db;
	DataBaseHelper myDatabaseHelper;

	/**
	 * Start position in the question lists, from 1 to 30: Math.random() is in [0,1), so times 30
	 * and truncated gives 0..29, plus 1; e.g. 0.5 gives 15+1=16.
	 */
	int index = (int) (Math.random() * 30) + 1;
	/**
	 * Raised only by the first answer button and used by Dalee to pick the index range.
	 */
	int score = 0;

	final Random rand = new Random();

	/**
	 * Positions of questions already answered; duplicates are kept, and Dalee only asks
	 * contains().
	 */
	final List<Integer> povtorList = new ArrayList<>();
	/**
	 * voprosList and otvetList are parallel: the same position holds the text and the correct
	 * button number of one row.
	 */
	final List<String> voprosList = new ArrayList<>();
	final List<Integer> otvetList = new ArrayList<>();
	/**
	 * Static, so it is shared by every instance of this activity; onCreate clears it.
	 */
	public static final List<String> resultList = new ArrayList<>();

	String textvop;
	int otvet;

	private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";
	private static final String AdUnitId = "YOUR_AD_UNIT_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView, so whatever it applies is in effect when
		// the layout is inflated.
		ThemeChange.adjustTheme(this); // Передаем контекст
		LocaleConfigurationUtil.adjustFontSize(this);

		EdgeToEdge.enable(this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ucheb);
		showSystemUICompat(getWindow());
		Objects.requireNonNull(getSupportActionBar()).hide();

		AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build());

		DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
		NavigationView navigationView = findViewById(R.id.nav_view);
		BottomNavigationView bNavigationView = findViewById(R.id.bottom_nav_view);

		Menu menu = bNavigationView.getMenu();
		MenuItem navBookmark = menu.findItem(R.id.navigation_bookmark);
		MenuItem navSearch = menu.findItem(R.id.navigation_search);

		// Both items are hidden only when the bookmark item exists.
		if (navBookmark != null) {
			navBookmark.setVisible(false);
			navSearch.setVisible(false);
		}

		setupUI();

		// Every branch returns true, so the tapped item is shown as selected, even for an unknown
		// id.
		bNavigationView.setOnItemSelectedListener(item -> {

			int itemId = item.getItemId();
			if (itemId == R.id.navigation_home) {
				drawerLayout.openDrawer(GravityCompat.START);
				return true;

			} else if (itemId == R.id.navigation_dashboard) {
				startActivity(new Intent(UchebActivity.this, MySettingsActivity.class));
				return true;

			} else if (itemId == R.id.navigation_notifications) {
				Intent intent = new Intent(UchebActivity.this, StartActivity.class);
				// With CLEAR_TOP, an existing StartActivity in the task is brought forward and the
				// activities above it are finished, instead of stacking a new copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				return true;

			} else if (itemId == R.id.navigation_q) {
				startActivity(new Intent(UchebActivity.this, VoprosActivity.class));
				return true;
			}
			return true;
		});

		navigationView.setNavigationItemSelectedListener(item -> {
			// The drawer is closed first, so it is not still open when the user comes back.
			drawerLayout.closeDrawer(GravityCompat.START);
			int item_id = item.getItemId();

			if (item_id == R.id.item7) {
				startActivity(new Intent(UchebActivity.this, MainActivity.class));
				return true;
			} else if (item_id == R.id.item1) {
				Intent intent = new Intent(UchebActivity.this, StartActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				return true;
			} else if (item_id == R.id.item2) {
				startActivity(new Intent(UchebActivity.this, VoprosActivity.class));
				return true;
			} else if (item_id == R.id.item3) {
				startActivity(new Intent(UchebActivity.this, ResultActivity.class));
				return true;
			} else if (item_id == R.id.item8) {
				// Launching this activity with CLEAR_TOP finishes the current instance and creates
				// a new one, which gets a fresh index and cleared lists.
				Intent i = new Intent(UchebActivity.this, UchebActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				return true;
			} else if (item_id == R.id.item9) {
				startActivity(new Intent(UchebActivity.this, Specsred.class));
				return true;
			} else if (item_id == R.id.item4) {
				startActivity(new Intent(UchebActivity.this, MySettingsActivity.class));
				return true;
			} else if (item_id == R.id.item5) {
				// Finishes this activity and those below it in the task that share its affinity.
				finishAffinity();
				return true;
			} else if (item_id == R.id.item6) {
				startActivity(new Intent(UchebActivity.this, PrilActivity.class));
				return true;
			} else {
				drawerLayout.closeDrawer(GravityCompat.START);
				return true;
			}

		});

		setupAds();

		// кнопка Ответ 1
		final Button buttons1 = findViewById(R.id.button);
		// All four buttons share onClick, which branches on the view id.
		buttons1.setOnClickListener(this);

		// кнопка Ответ 2
		final Button buttons2 = findViewById(R.id.button2);
		buttons2.setOnClickListener(this);

		// кнопка Ответ 3
		final Button buttons3 = findViewById(R.id.button3);
		buttons3.setOnClickListener(this);

		// кнопка Ударить в колокол
		final Button buttons8 = findViewById(R.id.button8);
		buttons8.setOnClickListener(this);

		((TextView) findViewById(R.id.textView8)).setText(" ");

		resultList.clear();
		povtorList.clear();

		// The database is created here before onResume calls open() on the helper.
		myDatabaseHelper = new DataBaseHelper(getApplicationContext());
		myDatabaseHelper.create_db();
	} // Oncreate

	@Override
	public void onResume() {
		super.onResume();

		// Opened on every resume and closed only in onDestroy.
		db = myDatabaseHelper.open();
		Cursor cursor = db.rawQuery("SELECT "
				+ "_id, "
				+ "vopros, "
				+ "otvet "
				+ "FROM test4", null);

		// Rows are appended in cursor order; _id is selected but not read.
		while (cursor.moveToNext()) {
				@SuppressLint("Range") String string_vopros = cursor.getString(cursor.getColumnIndex("vopros"));
				@SuppressLint("Range") Integer integerOtvet = cursor.getInt(cursor.getColumnIndex("otvet"));

				otvetList.add(integerOtvet);
				voprosList.add(string_vopros);
		}
		cursor.close();

		// Needs more than index rows, otherwise get() throws IndexOutOfBoundsException.
		textvop = voprosList.get(index);
		otvet = otvetList.get(index);

		TextView textViewX = findViewById(R.id.textView1);
		textViewX.setMovementMethod(new ScrollingMovementMethod()); // делает текст в активити прокручиваемым
		textViewX.setText(textvop);

	} // OnResume

	@Override
	public void onDestroy() {
		super.onDestroy();
		db.close();
	} // OnDestroy

	@Override
	public void onClick(View view) {

		// Button ids map to answers as button → 1, button2 → 2, button3 → 3; each branch records
		// the index and compares otvet with its number.
		if (view.getId() == R.id.button) {
			TextView t2 = findViewById(R.id.textView8);
			score++;

			// With a single element this is the same as add().
			Collections.addAll(povtorList, index);
			otvet = otvetList.get(index);
			textvop = voprosList.get(index);

			// Green #008000 for a match, red #ff0000 otherwise; e.g. otvet 2 with this button
			// shows НЕВЕРНО.
			if (otvet == 1) {
				t2.setTextColor(Color.parseColor("#008000"));
				t2.setText("ПРАВИЛЬНО");

			} else {
				t2.setTextColor(Color.parseColor("#ff0000"));
				t2.setText("НЕВЕРНО");

			}// else
		} // 1

		if (view.getId() == R.id.button2) {
			TextView t2 = findViewById(R.id.textView8);
			Collections.addAll(povtorList, index);
			otvet = otvetList.get(index);
			textvop = voprosList.get(index);

			if (otvet == 2) {
				t2.setTextColor(Color.parseColor("#008000"));
				t2.setText("ПРАВИЛЬНО");

			} else {
				t2.setTextColor(Color.parseColor("#ff0000"));
				t2.setText("НЕВЕРНО");

			}// else
		} // 2

		if (view.getId() == R.id.button3) {
			TextView t2 = findViewById(R.id.textView8);
			Collections.addAll(povtorList, index);
			otvet = otvetList.get(index);
			textvop = voprosList.get(index);

			if (otvet == 3) {
				t2.setTextColor(Color.parseColor("#008000"));
				t2.setText("ПРАВИЛЬНО");

			} else {
				t2.setTextColor(Color.parseColor("#ff0000"));
				t2.setText("НЕВЕРНО");

			}// else
		} // 3

		// Picks any position in the list without checking povtorList and blanks the verdict line.
		if (view.getId() == R.id.button8) {

			TextView textViewX = findViewById(R.id.textView1);
			textViewX.setMovementMethod(new ScrollingMovementMethod()); // делает текст в активити прокручиваемым

			Random rand = new Random();
			// nextInt(n) gives 0..n-1, so with 100 rows the index is 0..99.
			index = rand.nextInt(voprosList.size());
			textvop = voprosList.get(index);
			textViewX.setText(textvop);
			TextView t2 = findViewById(R.id.textView8);
			t2.setText(" ");
		}
	} // OnClick

	/**
	 * Chooses the next index by score and shows that question. Scores 1–3 use 1..30, 4 uses
	 * 32..73, 5 and 6 use 32..72 and 33..72, and 7–10 use 73..113. Any other score keeps the
	 * current index.
	 */
	@SuppressLint("SetTextI18n")
	public void Dalee() {

		if (score == 1) {

			index = (int) (Math.random() * 30) + 1;

			if (povtorList.contains(index)) {
				Povtor1();
			}
		}
		if (score == 2) {

			index = (int) (Math.random() * 30) + 1;
			if (povtorList.contains(index)) {
				Povtor1();
			}
		}
		if (score == 3) {

			index = (int) (Math.random() * 30) + 1;

			if (povtorList.contains(index)) {
				Povtor1();
			}
		}
		if (score == 4) {

			// nextInt(42) is 0..41, plus 32 gives 32..73.
			index = rand.nextInt(42) + 32;

			if (povtorList.contains(index)) {
				Povtor4();
			}
		}
		if (score == 5) {

			// The upper bound is exclusive, so 32..72.
			index = ThreadLocalRandom.current().nextInt(32, 73);

			if (povtorList.contains(index)) {
				Povtor2();
			}
		}
		if (score == 6) {

			// 0..39 plus 33 gives 33..72.
			index = (int) (Math.random() * 40) + 33;

			if (povtorList.contains(index)) {
				Povtor2();
			}
		}
		if (score == 7) {

			// 0..40 plus 73 gives 73..113.
			index = (int) (Math.random() * 41) + 73;

			if (povtorList.contains(index)) {
				Povtor3();
			}
		}
		if (score == 8) {

			index = (int) (Math.random() * 41) + 73;

			if (povtorList.contains(index)) {
				Povtor3();
			}
		}
		if (score == 9) {

			index = (int) (Math.random() * 41) + 73;

			if (povtorList.contains(index)) {
				Povtor3();
			}
		}
		if (score == 10) {

			index = (int) (Math.random() * 41) + 73;

			if (povtorList.contains(index)) {
				Povtor3();
			}
		}

		// Reached after any nested Dalee call returns, so the question at the final index is shown
		// again.
		TextView textViewX = findViewById(R.id.textView1);
		textViewX.setMovementMethod(new ScrollingMovementMethod()); // делает вопрос прокручиваемым
		// For scores 7–10 the list needs at least 114 rows.
		textvop = voprosList.get(index);
		textViewX.setText(textvop);// показываем следующий вопрос из БД
	} // Dalee

	/**
	 * Draws from 1..30 and re-enters Dalee, which draws again from its own range for the current
	 * score.
	 */
	public void Povtor1() {
		index = (int) (Math.random() * 30) + 1;
		Dalee();
	}

	/**
	 * Draws from 33..72 and re-enters Dalee, which draws again for the current score.
	 */
	public void Povtor2() {
		index = (int) (Math.random() * 40) + 33;
		Dalee();
	}

	/**
	 * Draws from 73..113 and re-enters Dalee, which draws again for the current score.
	 */
	public void Povtor3() {
		index = (int) (Math.random() * 41) + 73;
		Dalee();
	}

	/**
	 * Draws from 32..73 and re-enters Dalee, which draws again for the current score.
	 */
	public void Povtor4() {
		index = rand.nextInt(42) + 32;
		Dalee();
	}

	/**
	 * Wraps the base context before any resources are resolved; onCreate also calls adjustFontSize
	 * with the activity itself.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		// Код для настройки конфигурации
		super.attachBaseContext(LocaleConfigurationUtil.adjustFontSize(newBase));
	}

	/**
	 * Shows the status and navigation bars through the compat controller, which works across API
	 * levels.
	 */
	public void showSystemUICompat(Window window) {

		final View decorView = window.getDecorView();
		WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);

		windowInsetsController.show(WindowInsetsCompat.Type.systemBars());

	}

	private void setupUI() {
		// Pads the decor view by the system bar insets so content is not drawn under the bars
		// after EdgeToEdge. Returning CONSUMED stops the children from applying the insets a
		// second time.
		ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
			return ViewCompat.onApplyWindowInsets(v, WindowInsetsCompat.CONSUMED);
		});
	}

	private void setupAds() {
		// Инициализация SDK перед загрузкой объявлений.
		MobileAds.initialize(this, () -> Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized"));



		// Создание объекта BannerAdView.
		final BannerAdView bannerAdView = findViewById(R.id.banner_ad_view);
		bannerAdView.setAdUnitId(AdUnitId);

		// getSize reports pixels; dividing by density gives dp for the banner width, e.g. 1080 px
		// at density 3.0 is 360 dp, with a height of 50 dp.
		final Display display = getWindowManager().getDefaultDisplay();
		final Point outSize = new Point();
		display.getSize(outSize);
		// Баннер шириной во весь экран.
		final BannerAdSize adSize = BannerAdSize.inlineSize(this, (int) (outSize.x / getResources().getDisplayMetrics().density), 50);
		bannerAdView.setAdSize(adSize);


		// Создание объекта с параметрами рекламного запроса.
		final AdRequest adRequest = new AdRequest.Builder().build();

		// Назначение Listener'a для BannerAdView.
		final BannerAdEventListener bannerEventListener = new BannerAdEventListener() {

			@Override
			public void onAdLoaded() {}

			@Override
			public void onAdFailedToLoad(@NonNull final AdRequestError error) {}

			@Override
			public void onAdClicked() {}

			@Override
			public void onLeftApplication() {}

			@Override
			public void onReturnedToApplication() {}

			@Override
			public void onImpression(@Nullable final ImpressionData impressionData) {}


		};
		bannerAdView.setBannerAdEventListener(bannerEventListener);

		// Загрузка BannerAdView.
		bannerAdView.loadAd(adRequest);
	}

}
