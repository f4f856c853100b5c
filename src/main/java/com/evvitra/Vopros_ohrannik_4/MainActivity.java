/*
 * Main menu screen. It applies the saved theme before it inflates and the saved font scale when
 * its context is attached. One click handler then sends each of the four buttons to its own
 * screen.
 */
package com.evvitra.Vopros_ohrannik_4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: one button each for the test, the question list, training and the special
 * means section.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so the layout inflates with it.
        ThemeChange.adjustTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // All four buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.button7).setOnClickListener(this);
        findViewById(R.id.button9).setOnClickListener(this);
        findViewById(R.id.button10).setOnClickListener(this);
        findViewById(R.id.btnActTwo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button7) {
            startActivity(new Intent(this, StartActivity.class));
        } else if (id == R.id.button9) {
            startActivity(new Intent(this, VoprosActivity.class));
        } else if (id == R.id.button10) {
            startActivity(new Intent(this, UchebActivity.class));
        } else if (id == R.id.btnActTwo) {
            startActivity(new Intent(this, Specsred.class));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the layout and every resource this activity
        // loads already see the saved scale; newBase is wrapped, not changed.
        super.attachBaseContext(LocaleConfigurationUtil.adjustFontSize(newBase));
    }
}
