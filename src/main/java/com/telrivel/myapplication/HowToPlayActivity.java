/*
 * Shows the game's rules as formatted text and returns to the player menu when back is pressed.
 * onCreate inflates the layout, fills helpMessage through loadHelpMessage and then passes the HTML
 * to Html.fromHtml for the helptext view. The message must be loaded before setText, or the view
 * would show the field's empty initial value.
 */
package com.telrivel.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class HowToPlayActivity extends AppCompatActivity {

    /**
     * Starts empty and is filled only by loadHelpMessage, which onCreate calls just before reading
     * it.
     */
    private String helpMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);

        final TextView tv = findViewById(R.id.helptext);
        this.loadHelpMessage();
        // fromHtml turns the tags and the bullet entity into styled text. The newline characters
        // in the string collapse to spaces, so visible line breaks come only from the br tags.
        tv.setText(Html.fromHtml(this.helpMessage));
    }

    /**
     * Assigns the rules text to helpMessage. Bullets are written as the HTML entity for a bullet
     * so fromHtml renders them.
     */
    protected void loadHelpMessage() {
        // Markup used here is b and i for emphasis and br for breaks. Any new rule line needs its
        // own br before the next bullet, or it runs on in the same line.
        this.helpMessage = "<b>" + "Goat and Tiger " +
                "</b>game is a traditional game that is played in south India. It is locally called <b><i>Aadu Puli Aattam</i></b>." +
                "<br>\n<br>\nIt is a strategic game in which one player controls a group of three tigers and the other player controls up to 15 goats. The tigers hunt the goats while the goats attempt to block the tigers' \n" +
                "movements. The game ends when either all goats are killed by the tigers or all tigers' movements are blocked by the goats. This games goes to prove that <i>Union is strength</i>.\n<br> " +
                "\n<br>\nLet us say, Player #1 controls the tigers and Player #2 controls the goats. One of these players is actually your " +
                " computer/tablet/mobile. " +
                "\n<br>\n" +
                "&#8226; At the beginning of the game, one tiger is placed on the apex and the other two on the intersections closest to the apex. The initial placement is fixed<br>\n" +
                "&#8226; Player #2 places a goat on one of the free intersections" +
                "<br>\n&#8226; Player #1 moves one of " +
                "the tigers to an adjacent position along the lines<br>\n" +
                "&#8226; Player #2 places another goat on one of the free intersections<br>\n&#8226; Player #1 moves one of the tigers to an adjacent position along the lines<br>\n" +
                "<br>             \nThese two players continue to play the same way until all 15 goats are placed. Then both Player #1 and Player #2 move their animals alternately. Goats cannot move until all 15 are placed on the \n" +
                "board. A tiger hunts a goat by jumping over to an adjacent free position.  " +
                "\n<br>    " +
                "\n<br>\n" +
                "<b>Rules for tigers</b>\n<br> \n" +
                "&#8226; They can start hunting goats any moment after the game has started<br>\n&#8226; They can hunt only one goat at a time<br>\n" +
                "&#8226; A tiger can jump over a goat to an adjacent intersection that is free along the lines<br>\n" +
                "&#8226; A tiger cannot jump over another tiger<br>" +
                "\n<br>\n" +
                "<b>Rules for goats</b>" +
                "\n<br>\n" +
                "&#8226; Only after all 15 have been placed on the board, can they start moving" +
                "<br> \n&#8226; They must leave the board once they are captured" +
                "<br>\n&#8226; They cannot jump over tigers or goats" +
                "<br>\n<br>Player #1 is declared winner if all goats are hunted. " +
                "Player #2 is declared winner if all tigers' movements are blocked. \n<br>" +
                "\n<br>\n" +
                "<b>Guidelines</b>" +
                "\n<br>\n" +
                "&#8226; Each free intersection is represented by an empty circle  <br>\n" +
                "&#8226; Placement of a goat is done by just touching the free intersection  <br>\n" +
                "&#8226; Movement of a tiger or goat is done by touching the source point " +
                "with your finger, dragging it up to the destination point and releasing it from there  <br>\n" +
                "&#8226; Each movement is highlighted in blue color" +
                "<br>" +
                "\n<br> <br>\n" +
                "Good luck! \n";
    }

    /**
     * Back opens the player menu instead of calling the superclass, so this activity is not
     * finished here. Because the menu launches it with FLAG_ACTIVITY_NO_HISTORY, it is dropped
     * from the back stack once the menu takes over.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(HowToPlayActivity.this, PlayerMenu2Activity.class);
        // NO_HISTORY drops the menu from the back stack once it is left, so repeated trips between
        // help and menu do not stack up copies of either screen.
        i.setFlags( Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(i);
    }
}
