package com.telrivel.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app under Robolectric as a user and Android would: screens start from the intents
 * the app sends, the board is touched at its points and drawn, since each turn runs in onDraw.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    static final int T = ChartPoint.TIGER;
    static final int G = ChartPoint.GOAT;

    final Context context = RuntimeEnvironment.getApplication();
    /** Every MediaPlayer the app creates, in order. */
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUpMedia() {
        // The host's part: a device decodes the sound files, Robolectric needs to be told of them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Shadows are kept in creation order, so tests can still check players the app has
        // dropped.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    static void idle() {
        // Robolectric's paused looper holds posted work until this runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    <A extends Activity> A start(Intent intent) {
        try {
            // The intent must name its class; a null intent (nothing was started) fails here.
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start and resume, so the screen is laid out.
            A activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Intent next(Activity activity) {
        // Takes the intent off the queue, so a second call won't see it again; gives null when
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    PlayerMenu2Activity launch() {
        // The manifest's launcher activity, started as the home screen would start it.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Presses a button by its id and starts what it asks for. */
    <A extends Activity> A press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // A click may post work; idle lets it start the next screen.
        idle();
        return start(next(activity));
    }

    static MainActivity.MyView board(MainActivity game) {
        // The content's first child is the game layout, and the board is that layout's first
        // child.
        ViewGroup layout = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        return (MainActivity.MyView) layout.getChildAt(0);
    }

    /** Draws the board, which runs a turn, and returns the text drawn. */
    static String draw(MainActivity.MyView view) {
        // A zero width or height makes createBitmap throw, so the view must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // This holds only in legacy graphics mode; the history lists the drawText calls in order.
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            text.append(shadow.getDrawnTextEvent(i).text).append('\n');
        }
        return text.toString();
    }

    /** A drag from one point to another (a tap when they are the same), then the draw it asks for. */
    static String touch(MainActivity.MyView view, int from, int to) {
        // Down and up share one time, with no move events between them.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                view.getXCoordinate(from), view.getYCoordinate(from), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                view.getXCoordinate(to), view.getYCoordinate(to), 0));
        return draw(view);
    }

    BoardItem saved() {
        return database().getBoardItem(1);
    }

    private BoardDB database;

    /**
     * One BoardDB per test, made on first use.
     */
    BoardDB database() {
        if (database == null) {
            database = new BoardDB(context);
        }
        return database;
    }

    static int count(int[] board, int occupant) {
        int n = 0;
        for (int point : board) {
            if (point == occupant) {
                n++;
            }
        }
        return n;
    }

    /** The result page that the game opened, as its text. */
    String result(Activity game) {
        NextGameActivity page = start(next(game));
        return ((TextView) page.findViewById(R.id.result)).getText().toString();
    }

    /** The saved game's 23 points, as ChartPoint occupants. */
    int[] savedBoard() {
        BoardItem item = saved();
        int[] points = new int[ChartPoint.MAX_POINTS];
        try {
            for (int i = 0; i < points.length; i++) {
                // A missing getter fails the test instead of reading a zero.
                points[i] = (int) BoardItem.class.getDeclaredMethod("getOccupant" + (i + 1)).invoke(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return points;
    }

    /**
     * An unfinished game in row 1, as the autosave leaves it: tigers and goats on the given
     * points, the user on one side and the computer on the other.
     */
    static BoardItem position(int[] tigers, int[] goats, int goatsUsed, int goatsKilled,
                              boolean userIsTiger, boolean tigerToMove) {
        BoardItem item = new BoardItem();
        try {
            // Points are 1-based; a goat listed on a tiger's point replaces it, and an unknown
            // point fails the test.
            for (int p : tigers) {
                BoardItem.class.getDeclaredMethod("setOccupant" + p, int.class).invoke(item, T);
            }
            for (int p : goats) {
                BoardItem.class.getDeclaredMethod("setOccupant" + p, int.class).invoke(item, G);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        item.setId(1);
        item.setIsGameOver(0);
        item.setTotalGoatsUsed(goatsUsed);
        item.setTotalGoatsKilled(goatsKilled);
        // Player 1 plays the tigers: mode 0 is the user, mode 1 the computer, and status 1 the
        // side to move.
        item.setPlayer1Name(userIsTiger ? "Player" : "Computer");
        item.setPlayer1Mode(userIsTiger ? 0 : 1);
        item.setPlayer1Status(tigerToMove ? 1 : 0);
        item.setPlayer2Name(userIsTiger ? "Computer" : "Player");
        item.setPlayer2Mode(userIsTiger ? 1 : 0);
        item.setPlayer2Status(tigerToMove ? 0 : 1);
        return item;
    }

    /** Saves the position and opens it the way the menu's Resume does; the first draw is done. */
    MainActivity.MyView resume(BoardItem item) {
        // Overwrites row 1, which the game loads.
        database().updateBoardItem(item);
        MainActivity game = start(new Intent(context, MainActivity.class));
        MainActivity.MyView view = board(game);
        draw(view);
        return view;
    }
}
