/*
 * Lets the user switch vibration, background audio and tiger audio on or off. Each option is
 * stored as an int flag, 1 or 0, in the private MY_PREFS_NAME preferences file.
 * loadCurrentSettings copies the stored flags into the three checkboxes on creation, and onClick
 * writes the flag of whichever checkbox was tapped.
 */
package com.telrivel.myapplication;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

public class Settings extends AppCompatActivity {

    public static final String MY_PREFS_NAME = "MyPrefsFile";
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        this.loadCurrentSettings();
    }

    protected void loadCurrentSettings() {
        SharedPreferences prefs = this.getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // A missing key defaults to 1, so on first run all three options show as on. Any stored
        // value other than 1 shows unchecked.
        int vib = prefs.getInt("vibration", 1);
        int bg = prefs.getInt("bgaudio", 1);
        int ta = prefs.getInt("tigeraudio", 1);
        // The decor view lookup finds these checkboxes only because setContentView ran in onCreate
        // before this method.
        if (vib == 1) {
            ((CheckBox) getWindow().getDecorView().findViewById(R.id.vibration)).setChecked(true);
        } else {
            ((CheckBox) getWindow().getDecorView().findViewById(R.id.vibration)).setChecked(false);
        }

        if (bg == 1) {
            ((CheckBox) getWindow().getDecorView().findViewById(R.id.bgaudio)).setChecked(true);
        } else {
            ((CheckBox) getWindow().getDecorView().findViewById(R.id.bgaudio)).setChecked(false);
        }

        if (ta == 1) {
            ((CheckBox) getWindow().getDecorView().findViewById(R.id.tigeraudio)).setChecked(true);
        } else {
            ((CheckBox) getWindow().getDecorView().findViewById(R.id.tigeraudio)).setChecked(false);
        }
    }

    /**
     * By the time onClick runs, the CheckBox has already toggled, so isChecked gives the new
     * state. commit writes synchronously before returning. Views other than the three checkboxes
     * get an editor but write nothing.
     */
    public void onClick(View v) {
        SharedPreferences.Editor editor = this.getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
        if (v.getId() == R.id.vibration) {
            boolean checked = ((CheckBox) v).isChecked();
            if (checked == true) {
                editor.putInt("vibration", 1);
                editor.commit();
            } else {
                editor.putInt("vibration", 0);
                editor.commit();
            }

        } else if (v.getId() == R.id.bgaudio) {
            boolean checked = ((CheckBox) v).isChecked();
            if (checked == true) {
                editor.putInt("bgaudio", 1);
                editor.commit();
            } else {
                editor.putInt("bgaudio", 0);
                editor.commit();
            }
        } else if (v.getId() == R.id.tigeraudio) {
            boolean checked = ((CheckBox) v).isChecked();
            if (checked == true) {
                editor.putInt("tigeraudio", 1);
                editor.commit();
            } else {
                editor.putInt("tigeraudio", 0);
                editor.commit();
            }
        }
    }

    /**
     * Back reopens the player menu rather than finishing through the superclass. The menu starts
     * this activity with NO_HISTORY, so it leaves the back stack once the menu is shown.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Settings.this, PlayerMenu2Activity.class);
        i.setFlags( Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(i);
    }
}
