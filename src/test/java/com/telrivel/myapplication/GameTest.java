/*
 * The tests start a game from the menu or from a position saved in row 1, then touch and draw the
 * board. They check the saved row, the drawn text, the started intents and Robolectric's shadows
 * for vibration, sound, toasts and dialogs. Each turn runs when the board is drawn, so a test
 * draws once more after a move whenever it needs the computer's reply.
 */
package com.telrivel.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A game as the user plays it, from the menu to the result page. */
public class GameTest extends GameTestBase {

    @Test
    public void newGameAsTigerAgainstTheComputersGoats() {
        PlayerMenu2Activity menu = launch();
        menu.findViewById(R.id.button1).performClick();
        Intent intent = next(menu);
        assertEquals("tiger", intent.getStringExtra("user"));
        // Two draws are needed before the user's prompt shows. By then the computer's goats have
        // placed one on point 2, and the tigers stand on points 1, 4 and 5.
        MainActivity.MyView view = board(start(intent));
        draw(view);
        assertTrue(draw(view).contains("Your turn to play.  Move one of your tigers."));
        // Indexes are points minus one, so board[3] is point 4.
        int[] board = savedBoard();
        assertEquals(T, board[0]);
        assertEquals(T, board[3]);
        assertEquals(T, board[4]);
        assertEquals(G, board[1]);

        // Point 2 holds a goat, which the tigers' side may not move, so the drag is refused and
        // the saved board stays as it was.
        assertTrue(touch(view, 2, 3).contains("Wrong move"));
        assertArrayEquals(board, savedBoard());

        // The tiger steps from 4 to 10, and the following draw gives the computer its turn, which
        // brings a second goat on board.
        touch(view, 4, 10);
        draw(view);
        board = savedBoard();
        assertEquals(0, board[3]);
        assertEquals(T, board[9]);
        assertEquals(2, count(board, G));
    }

    @Test
    public void newGameAsGoatAgainstTheComputersTigers() {
        MainActivity.MyView view = board(press(launch(), R.id.button2));
        assertTrue(draw(view).contains("Your turn to play.  Bring one goat on board."));

        // A tap on point 1, where a tiger stands, is not a placement.
        assertTrue(touch(view, 1, 1).contains("Wrong placement"));

        // A tap on the empty point 2 places the goat. The next draw lets a computer tiger leave
        // its start, so the three tigers are no longer all on 1, 4 and 5, and one tiger move is
        // counted.
        touch(view, 2, 2);
        draw(view);
        int[] board = savedBoard();
        assertEquals(G, board[1]);
        assertEquals(3, count(board, T));
        assertFalse(board[0] == T && board[3] == T && board[4] == T);
        assertEquals(1, saved().getTotalTigersMoves());
    }

    @Test
    public void aJumpCapturesTheGoatWithVibrationAndTigerSound() {
        // With 5 goats used and 3 killed, the 2 goats on points 4 and 9 match the counts.
        MainActivity.MyView view = resume(position(new int[] {1, 20, 23}, new int[] {4, 9}, 5, 3, true, true));

        // The user's tiger jumps from 1 over the goat on 4 to 10, which raises the kill count from
        // 3 to 4.
        touch(view, 1, 10);

        int[] board = savedBoard();
        assertEquals(0, board[0]);
        assertEquals(0, board[3]);
        assertEquals(T, board[9]);
        assertEquals(4, saved().getTotalGoatsKilled());
        // With no settings written beforehand, the capture vibrates for 500 ms and starts the
        // scream sound.
        assertEquals(500, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(played(R.raw.scream));
    }

    @Test
    public void aCaptureIsSilentWhenVibrationAndTigerSoundAreOff() {
        // Both settings are set to 0 before the game starts. The same capture still counts the
        // kill but neither vibrates nor plays the scream.
        context.getSharedPreferences(Settings.MY_PREFS_NAME, 0).edit()
                .putInt("vibration", 0).putInt("tigeraudio", 0).commit();
        MainActivity.MyView view = resume(position(new int[] {1, 20, 23}, new int[] {4, 9}, 5, 3, true, true));

        touch(view, 1, 10);

        assertEquals(4, saved().getTotalGoatsKilled());
        assertFalse(shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertFalse(played(R.raw.scream));
    }

    /**
     * True if any MediaPlayer the app created is set to that raw resource and is in the started
     * state; a player that was created but not started does not count.
     */
    private boolean played(int sound) {
        for (ShadowMediaPlayer player : players) {
            if (player.getSourceResId() == sound && player.getState() == ShadowMediaPlayer.State.STARTED) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theLastMoveOpensTheResultPageWhoseButtonOpensTheMenu() {
        // The computer's goats must block the jump 14 to 2, and that leaves them no step: the
        // user's tigers win, and the page reports the tigers' moves and time.
        BoardItem item = position(new int[] {3, 9, 14}, new int[] {8}, 14, 13, true, false);
        // 125000 ms is 125 s, which the page shows as 2 minutes and 05 seconds, with the seconds
        // padded to two digits.
        item.setTotalTigersMoves(7);
        item.setTotalTigersTime(125000);
        item.setTotalGoatsMoves(9);
        MainActivity.MyView view = resume(item);
        // This further draw lets the game reach its end, and the result page is then the next
        // activity started.
        draw(view);

        NextGameActivity page = start(next((MainActivity) view.getContext()));
        assertEquals("Congratulations! You won the game!\nMoves: 7\nTime: 2 minutes and 05 seconds\n",
                ((TextView) page.findViewById(R.id.result)).getText().toString());
        assertEquals(1, database().isGameOver());

        page.findViewById(R.id.nextgame).performClick();
        assertEquals(PlayerMenu2Activity.class.getName(), next(page).getComponent().getClassName());
    }

    @Test
    public void everyTurnIsSavedAndResumeFromTheMenuContinuesIt() {
        MainActivity.MyView view = board(press(launch(), R.id.button2));
        draw(view);
        touch(view, 2, 2);
        draw(view);
        int[] board = savedBoard();

        PlayerMenu2Activity menu = launch();
        // With an unfinished game in row 1, the menu shows Resume and its small text.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.resume).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.smalltext).getVisibility());
        view = board(press(menu, R.id.resume));
        String text = draw(view);
        // After one placement there is one goat on board, 14 still to bring in and none killed.
        // The computer's tiger has already replied, so it is the user's turn again.
        assertTrue(text.contains("Active: 1     Inactive: 14     Killed: 0"));
        assertTrue(text.contains("Your turn to play.  Bring one goat on board."));
        assertArrayEquals(board, savedBoard());

        // Right after the tap on point 8, only that point changes in the saved board.
        touch(view, 8, 8);
        board[7] = G;
        assertArrayEquals(board, savedBoard());

        // A game of two players stays one when resumed.
        BoardItem twoPlayers = position(new int[] {1, 4, 5}, new int[] {2}, 1, 0, true, false);
        // Both players get mode 0 and new names, so the computer plays neither side. Resuming
        // shows that Player2, on the goats' side, is to move, and no goat is added.
        twoPlayers.setPlayer1Name("Player1");
        twoPlayers.setPlayer2Name("Player2");
        twoPlayers.setPlayer2Mode(0);
        assertTrue(draw(resume(twoPlayers)).contains("Player2 turn to play."));
        assertEquals(1, count(savedBoard(), G));
    }

    @Test
    public void undoAfterThreeComputerTurnsRestoresTheBoardBeforeTheLastMove() {
        MainActivity game = press(launch(), R.id.button1);
        MainActivity.MyView view = board(game);
        // The undo button is the second child of the board's parent layout.
        View undo = ((ViewGroup) view.getParent()).getChildAt(1);
        draw(view);
        draw(view);
        touch(view, 4, 10);
        draw(view);
        // This is the board before the user's move from 5 to 11, which undo must bring back.
        int[] beforeLastMove = savedBoard();
        assertEquals(View.GONE, undo.getVisibility());
        touch(view, 5, 11);
        // Undo stays hidden until the user's second move has been played.
        assertEquals(View.VISIBLE, undo.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, undo only shows a toast and starts nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        undo.performClick();
        assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast());
        assertNull(next(game));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Once online, undo finishes this game and starts a new MainActivity on the board saved
        // before the move from 5 to 11, with the user to move.
        undo.performClick();
        assertTrue(game.isFinishing());
        view = board(start(next(game)));
        assertTrue(draw(view).contains("Your turn to play.  Move one of your tigers."));
        assertArrayEquals(beforeLastMove, savedBoard());
    }

    @Test
    public void backAsksFirstThenYesLeavesThroughTheAdAndNoStays() {
        MainActivity game = press(launch(), R.id.button2);

        game.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to go back to the main menu?", shadowOf(dialog).getMessage().toString());
        // The negative button closes the dialog and keeps the game open, with nothing started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(next(game));

        game.onBackPressed();
        // The positive button ends in the result page with no result lines, so its text is empty.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", result(game));
    }

    @Test
    public void musicLoopsWhileTheBoardIsShownIfItsSettingIsOn() {
        // Running AsyncTask work on the calling thread makes the music player ready by the time
        // setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<MainActivity> shown =
                Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup();
        MediaPlayer music = shown.get().player;
        assertEquals(R.raw.bgmusic, shadowOf(music).getSourceResId());
        assertTrue(music.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music).getState());

        // Pausing stops the player. Resuming releases the old player, so its state is END, and
        // starts a new one held in the same field.
        shown.pause();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(music).getState());
        shown.resume();
        idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(shown.get().player).getState());

        // Paused again before the music of the next resume is ready: none plays.
        List<Runnable> creating = new ArrayList<>();
        // Collecting the work instead of running it lets the activity pause again before the new
        // player exists; running that work afterwards must start nothing.
        ShadowPausedAsyncTask.overrideExecutor(creating::add);
        shown.pause().resume().pause();
        creating.forEach(Runnable::run);
        idle();
        for (ShadowMediaPlayer player : players) {
            assertNotEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        }

        context.getSharedPreferences(Settings.MY_PREFS_NAME, 0).edit().putInt("bgaudio", 0).commit();
        // With background audio set to 0, the activity creates no player at all.
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().player);
    }
}
