package com.telrivel.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown when a game ends or is left. Shows the result lines it was given ("message", "moves" and
 * "time", each ending in a line break), or nothing when it was given none.
 */
public class NextGameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_game);

        // Keys are joined in this fixed order and an absent one is skipped, so a page started with
        // no extras shows empty text.
        String result = "";
        for (String key : new String[] {"message", "moves", "time"}) {
            if (getIntent().getStringExtra(key) != null) {
                result += getIntent().getStringExtra(key);
            }
        }
        ((TextView) findViewById(R.id.result)).setText(result);
    }

    /**
     * The "Next game" button opens the menu, as back does.
     */
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this page; it only starts the menu on top.
        Intent i = new Intent(NextGameActivity.this, PlayerMenu2Activity.class);
        // The menu started here is dropped from the back stack once the user leaves it.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(i);
    }
}
