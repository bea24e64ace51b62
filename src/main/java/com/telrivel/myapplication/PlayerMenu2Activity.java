/*
 * Main menu of the game. On creation it applies a bundled font to the title, opens BoardDB and
 * hides the resume controls when stored board record 1 is marked game over. onClick routes each
 * button to its screen. Before either new game it calls resetRecord and passes the user's and
 * computer's sides as the "user" and "computer" extras.
 */
package com.telrivel.myapplication;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PlayerMenu2Activity extends AppCompatActivity {

    Button button;
    final Context context = this;

    BoardDB database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_menu2);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        TextView tv = findViewById(R.id.text1);
        tv.setTypeface(typeface);

        database = new BoardDB(this);
        this.checkOldOrNewGame();
    }

    protected void checkOldOrNewGame() {
        // Only a value of exactly 1 hides resume and its caption. Otherwise both stay visible, and
        // resume reopens MainActivity.
        if (database.getBoardItem(1).getIsGameOver() == 1) {
            Button resume = findViewById(R.id.resume);
            resume.setVisibility(View.GONE);
            TextView tv = findViewById(R.id.smalltext);
            tv.setVisibility(View.GONE);
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.button1) {
            database.resetRecord();
            // This button gives the user the tigers and the computer the goats; button2 below is
            // the mirror case.
            Intent goat = new Intent(context, MainActivity.class);
            goat.putExtra("user", "tiger");
            goat.putExtra("computer", "goat");
            goat.setFlags( Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(goat);
        }
        else if (v.getId() == R.id.button2) {
            database.resetRecord();
            Intent tiger = new Intent(context, MainActivity.class);
            tiger.putExtra("user", "goat");
            tiger.putExtra("computer", "tiger");
            tiger.setFlags( Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(tiger);
        }
        else if (v.getId() == R.id.button3) {
            Intent h = new Intent(context, HowToPlayActivity.class);
            h.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(h);
        }
        else if (v.getId() == R.id.resume) {
            // Resume sends no extras and does not call resetRecord, unlike the two new-game
            // buttons.
            Intent r = new Intent(context, MainActivity.class);
            r.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(r);
        }
        else if (v.getId() == R.id.settings) {
            Intent r = new Intent(context, Settings.class);
            r.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(r);
        }
    }

    /**
     * Back goes to the home screen instead of any earlier activity; every screen this menu opens
     * is started with NO_HISTORY.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }
}
