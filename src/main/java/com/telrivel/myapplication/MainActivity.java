/*
 * Runs a tiger-and-goat board game on a 23-point triangular board drawn by an inner custom view,
 * where one side can be played by a simple computer strategy. A touch records a start point and an
 * end point; each redraw then checks and applies that move, adds to the timing statistics, tests
 * for the end of the game and passes the turn to the other side. When the computer is to move, the
 * redraw picks its move and requests another redraw. After each redraw the whole board is written
 * to row 1 of a BoardDB store, so a later launch resumes the game, and an earlier copy of that row
 * backs a rewarded-video undo that writes it back and restarts the activity. Ads, background
 * music, vibration and a scream sound are driven from the same activity, and the sound and
 * vibration switches are read from shared preferences.
 */
package com.telrivel.myapplication;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MotionEventCompat;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the settings, ad objects and undo state that the inner view reads and writes. MyView is a
 * non-static inner class, so it uses these fields directly and needs this activity instance to
 * exist.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Name of the private preferences file that loadCurrentSettings reads the "vibration",
     * "bgaudio" and "tigeraudio" keys from. Each key defaults to 1, which the code treats as on.
     */
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    /**
     * Set only by the load callback in loadVideoAd and cleared once the ad shows, so a second tap
     * cannot replay the same ad. The only load request is made in onCreate, so after one showing
     * this field stays null for the rest of this activity instance.
     */
    private RewardedAd mRewardedAd;
    /**
     * Set when the interstitial finishes loading and cleared once it shows. While it is null,
     * showInterstitial goes straight to the next-game page.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * The three audio and vibration modes are compared against 1 to mean on, and any other stored
     * value means off.
     */
    private int vibrationMode;
    private int bgAudioMode;
    private int tigerAudioMode;
    AdView adView;
    private RelativeLayout layout;
    MediaPlayer player;
    /**
     * Alias of the activity that anonymous listeners and the inner view use to build toasts,
     * intents and system-service lookups.
     */
    final Context context = this;
    private Button undoButton;
    /**
     * Created in onCreate before the view, because the MyView constructor immediately calls
     * isGameOver and getBoardItem on it.
     */
    BoardDB database;
    /**
     * Copy of row 1 taken just before a human move is saved in a game against the computer.
     * Dismissing the rewarded video writes it back, which is how the undo restores the previous
     * board. A new game starts it as an empty BoardItem.
     */
    private BoardItem lastSavedBoardItem = null;
    /**
     * Cleared when the undo video is requested, so saveExistingGame writes nothing between the tap
     * and the restore. It is set again only if the video fails to show.
     */
    private boolean isDatabaseSaveAllowed = true;
    /**
     * Counts backups taken by savePreviousMovement. The undo button appears from the third backup
     * onwards. It starts at 0 for each activity instance, so it is reset after the undo restarts
     * the activity.
     */
    private int backupMovementCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below run in a fixed order: the database must exist before the view is built,
        // and the layout must exist before the undo button is added to it.
        super.onCreate(savedInstanceState);
        database = new BoardDB(this);
        // Both full-screen ads are requested at startup so that they may be loaded by the time the
        // back dialog or the undo button needs them.
        loadInterstitialAd();
        loadVideoAd();
        layout = new RelativeLayout(this);
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        // Building the view already loads or starts a game and reads the preferences, which also
        // sets bgAudioMode before the first onResume checks it.
        MyView view = new MyView(this);
        layout.addView(view);
        layout.setBackgroundResource(R.drawable.bg01);
        // The button is added after the view, so the RelativeLayout draws it on top of the board
        // along the bottom edge.
        defineUndoButtonParams();
        setContentView(layout);

        // Initialises the ads SDK. The completion callback is empty, so nothing waits for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });
    }
    /**
     * Builds the full-width undo strip with a height of one tenth of the display; for example, a
     * 1920-pixel-high display gives 192 pixels. It is aligned to the parent's bottom and starts
     * GONE, so it takes no space until savePreviousMovement shows it.
     */
    private  void defineUndoButtonParams() {
        undoButton = new Button(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        undoButton.setLayoutParams(params);
        undoButton.setHeight(getHeightInPixels() / 10);
        undoButton.setWidth(getWidthInPixels());
        undoButton.setText("Watch video to undo your last move?");
        undoButton.setTextColor(Color.parseColor("#000000"));
        undoButton.setBackgroundColor(Color.parseColor("#FFC300"));
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video needs a connection. Without one, a toast appears and saving stays
                // enabled, so play continues unchanged.
                if(isNetworkConnected()) {
                    // Saving is switched off before the video starts, so the restored row written
                    // on dismissal is not overwritten by a board saved in the meantime.
                    isDatabaseSaveAllowed = false;
                    showVideoAd();
                } else {
                    Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_LONG).show();
                }
            }
        });
        hideUndoButton();
        layout.addView(undoButton);
    }
    /**
     * Places adView at the bottom centre of the layout. adView must already have been created by
     * loadBannerAd, otherwise a null view is added.
     */
    private void defineBannerAdParams() {
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(adView, adParams);
    }
    /**
     * Returns true only when the system reports an active network that is connected. With no
     * active network, getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connMgr.getActiveNetworkInfo() != null &&
                connMgr.getActiveNetworkInfo().isConnected());
    }
    /**
     * Reads the size of the default display rather than the size of the game view. It is used only
     * to size the undo button.
     */
    private int getWidthInPixels() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
    private int getHeightInPixels() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
    /**
     * Music is stopped on every pause and released when the activity is finishing; a stopped one is
     * released when the music of a later resume replaces it.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        if (player != null){
            player.stop();
            if (isFinishing()){
                // When the activity is finishing, the player is released after stopping so that
                // its resources are freed. Otherwise it stays stopped and is released later, when
                // a new BackgroundSound replaces it.
                player.stop();
                player.release();
            }
        }
    }
    @Override
    public void onResume() {
        // A new music task starts on every resume while background audio is on. The task itself
        // releases the previous player before it assigns the new one.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // bgAudioMode was set by the view's constructor during onCreate, so it already holds the
        // preference on the first resume.
        if (bgAudioMode == 1) {
            new BackgroundSound().execute();
        }
    }
    @Override
    public void onDestroy() {
        // Only a created banner needs destroying. adView stays null unless loadBannerAd has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Creates a looping track off the UI thread. Back on the UI thread it replaces the activity's
     * player field, which onPause stops, and plays only if the activity is still resumed.
     */
    public class BackgroundSound extends AsyncTask<Void, Void, MediaPlayer> {
        @Override
        protected MediaPlayer doInBackground(Void... params) {
            // The player is prepared on the background thread so that the UI thread does not block
            // while the track loads.
            MediaPlayer created = MediaPlayer.create(MainActivity.this, R.raw.bgmusic);
            created.setLooping(true); // Set looping
            created.setVolume(1.0f, 1.0f);
            return created;
        }
        @Override
        protected void onPostExecute(MediaPlayer created) {
            // If the activity has been paused while the player was being created, the new player
            // is released unstarted. Otherwise it would keep playing with no onPause left to stop
            // it.
            if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                created.release();
                return;
            }
            if (player != null) {
                player.release();
            }
            player = created;
            player.start();
        }
    }
    /**
     * Back press opens the confirmation dialog instead of finishing the activity directly.
     */
    @Override
    public void onBackPressed() {
        endGame();
    }
    /**
     * Shows a dialog that cannot be cancelled. "Yes" goes through the interstitial, whose
     * dismissal or show failure then opens the next-game page. "No" only closes the dialog, and
     * the game continues.
     */
    protected void endGame() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_TRADITIONAL);
        builder.setTitle("Goat and Tiger");
        builder.setMessage("Do you want to go back to the main menu?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showInterstitial();
                            }
                        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    /**
     * Opens NextGameActivity with FLAG_ACTIVITY_NO_HISTORY, so that screen is not kept on the back
     * stack once the user leaves it. This activity is not finished here.
     */
    protected void goToNextGamePage() {

        Intent myIntent = new Intent(context, NextGameActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(myIntent);
    }
    /**
     * Vibrates for 500 ms. It is called for each goat captured while vibrationMode is 1.
     */
    protected void vibrateDevice() {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(500);
    }
    /**
     * Each scream gets its own MediaPlayer, which releases itself when playback completes. Screams
     * can therefore overlap, and none stays allocated after it finishes.
     */
    protected void tigerSound() {
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.scream);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mediaPlayer.start();
    }
    /**
     * Creates a banner view and starts loading it. The view is not attached to the layout here;
     * defineBannerAdParams does that.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.banner));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads one interstitial using the ad-unit id from the string resources. The full-screen
        // callback is attached only after loading succeeds.
        InterstitialAd.load(this,
                getString(R.string.interstitial),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                             @Override
                             public void onAdDismissedFullScreenContent() {
                                 Log.d("TAG", "The ad was dismissed.");
                                 // Leaving for the next page happens after the ad closes, so the
                                 // user sees the whole ad first.
                                 goToNextGamePage();
                             }

                             @Override
                             public void onAdFailedToShowFullScreenContent(AdError adError) {
                                 Log.d("TAG", "The ad failed to show.");
                                 // A failed show still leads to the next page, so the "Yes" answer
                                 // is never lost.
                                 goToNextGamePage();
                             }

                             @Override
                             public void onAdShowedFullScreenContent() {
                                 // Cleared once shown, so a later showInterstitial call cannot
                                 // show the same ad again and instead goes directly to the next
                                 // page.
                                 mInterstitialAd = null;
                                 Log.d("TAG", "The ad was shown.");
                             }
                         });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // A failed load leaves the field null, and showInterstitial then skips the
                        // ad.
                        mInterstitialAd = null;

                    }
        });
    }
    /**
     * With an ad loaded, navigation waits for the ad's callbacks. Without one, it navigates
     * immediately.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            goToNextGamePage();
        }
    }
    /**
     * On dismissal the board saved before the last human move is written back and the activity
     * restarts, which loads that row as the undone game. If the video fails to show, autosave
     * resumes.
     */
    private void loadVideoAd() {
        // The full-screen callback is attached inside onAdLoaded, so the undo behaviour exists
        // only if loading succeeded.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(MainActivity.this, getString(R.string.rewarded),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.i(TAG, "onAdLoaded");

                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d(TAG, "Ad was shown.");
                                // Cleared on show, so a repeated tap on the undo button falls into
                                // showVideoAd's not-ready branch.
                                mRewardedAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.d(TAG, "Ad failed to show.");
                                // Re-enables saving, which the undo tap had switched off, because
                                // no restore will follow.
                                isDatabaseSaveAllowed = true;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                Log.d(TAG, "Ad was dismissed.");
                                // Writes the backed-up board into row 1. The fresh MainActivity
                                // then resumes that row through loadAnExistingGame, and finish
                                // removes this instance with its current board.
                                database.updateBoardItem(lastSavedBoardItem);
                                startActivity(new Intent(MainActivity.this, MainActivity.class));
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(TAG, loadAdError.getMessage());
                        mRewardedAd = null;
                    }
        });
    }
    /**
     * Shows the rewarded video if one is loaded. The undo itself happens in the dismissal callback
     * set in loadVideoAd, not in the reward listener.
     */
    private void showVideoAd() {
        if (mRewardedAd != null) {
            mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                }
            });
        } else {
            // With no rewarded ad loaded, the undo button leads to the next-game page instead.
            goToNextGamePage();
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }
    private void showUndoButton() {
        undoButton.setVisibility(View.VISIBLE);
    }
    private void hideUndoButton() {
        undoButton.setVisibility(View.GONE);
    }
    /**
     * Custom view that owns the board state and does all drawing, move checking and computer move
     * choice. Every game step runs inside onDraw: touch handlers and the computer's choice only
     * store the source and destination points and request a redraw.
     */
    public class MyView extends View {
        /**
         * Radius in pixels of an empty point circle. It also sets the touch margin, which is four
         * times this value.
         */
        private int RADIUS;
        private boolean isInitialized = false;
        /**
         * Canvas of the draw pass in progress, stored at the start of onDraw. Every drawing
         * helper, including highlightMovement inside processMovements, uses it, so they are only
         * valid while onDraw is running.
         */
        private Canvas canvas;
        /**
         * View size in pixels, refreshed by setDimentions on each draw. Before the first draw both
         * are 0.
         */
        private int maxScreenWidth = 0;
        private int maxScreenHeight = 0;
        /**
         * Side length of the board triangle, 85% of the view's shorter side. boxWidth and
         * boxHeight derive from it.
         */
        private int triangleBaseLength = 0;
        private int boxWidth = 0;
        private int boxHeight = 0;
        /**
         * 1-based points where the last touch went down and came up, or the computer's chosen
         * source and destination. 0 means no point was hit, and processMovements then rejects the
         * move.
         */
        private int lastDownPosition = 0;
        private int lastUpPosition = 0;
        /**
         * Point of the goat jumped over by the current tiger move, or 0. It is reset at the start
         * of each onDraw and set only by processTwoPointMove.
         */
        private int lastKillPosition = 0;
        /**
         * Error text from the current draw's move check. It is cleared on each draw and prefixed
         * to the status line by displayMessage.
         */
        private String lastErrorMessage = "";
        private Player player1, player2;
        private int textSize, strokeWidth;
        private int totalGoatsUsed = 0;
        private int totalGoatsKilled = 0;
        /**
         * Count of goats the goat side can bring on the board. It is also the kill count that ends
         * the game for the tigers.
         */
        private final int MAX_GOATS = 15;
        /**
         * Set when the game ends. It stops further saving, prompts and computer moves in onDraw,
         * and stops touches from requesting redraws.
         */
        private boolean gameOver = false;
        /**
         * Name of the winning player, as set in isGameOver. nextPage compares it with "Computer"
         * to choose a win or a loss message.
         */
        private String winner = "";
        /**
         * One ChartPoint per board point, indexed by point number minus one. Point 1 is the apex
         * and points 20 to 23 are the base.
         */
        private ChartPoint[] chartPoints;
        private int totalTigersMoves = 0, totalGoatsMoves = 0;
        /**
         * Time when the current turn began. updateStats credits the time elapsed since then to the
         * side that just moved and then resets it.
         */
        private long startTime = 0;
        /**
         * Accumulated thinking time in milliseconds per side, saved with the board and shown as
         * minutes and seconds.
         */
        private int totalTigerTime = 0, totalGoatTime = 0;
        /**
         * Two-move sliding windows for each side: index 0 holds the older move and index 1 the
         * newer one. isRepeatedMove uses them to detect back-and-forth moves.
         */
        private int[] tigerSrcHistory = new int[] {0, 0};
        private int[] tigerDestHistory = new int[] {0, 0};
        private int[] goatSrcHistory = new int[] {0, 0};
        private int[] goatDestHistory = new int[] {0, 0};
        /**
         * Holds the database's game-over flag. 0 means a game is in progress, and it is forced to
         * 0 after the first successful move. It is saved as the row's isGameOver value.
         */
        private int isNewGame = 0;
        /**
         * 1 when the tiger side won and 2 when the goat side won. Set by isGameOver and used by
         * nextPage to choose which side's statistics to report.
         */
        private int finalWinner = 0;
        public MyView(Context context) {
            super(context);
            // Creates all 23 points before any game loading, because both the resume path and the
            // first draw write into them.
            chartPoints = new ChartPoint[ChartPoint.MAX_POINTS];
            for(int i = 0; i < ChartPoint.MAX_POINTS; i++) {
                chartPoints[i] = new ChartPoint();
            }
            // At this point maxScreenWidth is still 0, so the smallest sizes apply (radius 10,
            // text 20, stroke 2). onDraw recomputes them once the view has a size.
            deviceSpecificAdjustments();
            loadCurrentSettings();
            // A 0 from the store means an unfinished game is saved, so that game is resumed. Any
            // other value starts a new game with the roles taken from the launching intent.
            isNewGame = database.isGameOver();
            if (isNewGame == 0) {
                loadAnExistingGame();
            } else {
                // A new game has no earlier row yet, so an undo before any backup writes an empty
                // BoardItem.
                lastSavedBoardItem = new BoardItem();
                processUserInputs();
                // Player1 always plays the tigers and player2 the goats. Player1 starts ACTIVE,
                // but the first onDraw swaps the turn, so the goats move first.
                player1.setRole(1);
                player2.setRole(2);
                player1.setStatus(Player.ACTIVE);
                player2.setStatus(Player.INACTIVE);
            }
            // Starts timing the first turn from when the view is constructed.
            startTime = System.currentTimeMillis();
        }

        /**
         * Copies the three on/off switches from preferences into the activity fields. A missing
         * key counts as on (1).
         */
        protected void loadCurrentSettings() {
            SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
            vibrationMode = prefs.getInt("vibration", 1);
            bgAudioMode = prefs.getInt("bgaudio", 1);
            tigerAudioMode = prefs.getInt("tigeraudio", 1);
        }

        /**
         * Writes the entire board and game counters into row 1 after each draw while the game is
         * running. The call returns early while an undo video is pending.
         */
        protected void saveExistingGame() {
            if(!isDatabaseSaveAllowed) {
                return;
            }
            BoardItem board = new BoardItem();
            // The game always lives in the single row with id 1. Updating that row replaces the
            // previous save.
            board.setId(1);
            board.setIsGameOver(this.isNewGame);
            board.setOccupant1(chartPoints[0].getOccupant());
            board.setOccupant2(chartPoints[1].getOccupant());
            board.setOccupant3(chartPoints[2].getOccupant());
            board.setOccupant4(chartPoints[3].getOccupant());
            board.setOccupant5(chartPoints[4].getOccupant());
            board.setOccupant6(chartPoints[5].getOccupant());
            board.setOccupant7(chartPoints[6].getOccupant());
            board.setOccupant8(chartPoints[7].getOccupant());
            board.setOccupant9(chartPoints[8].getOccupant());
            board.setOccupant10(chartPoints[9].getOccupant());
            board.setOccupant11(chartPoints[10].getOccupant());
            board.setOccupant12(chartPoints[11].getOccupant());
            board.setOccupant13(chartPoints[12].getOccupant());
            board.setOccupant14(chartPoints[13].getOccupant());
            board.setOccupant15(chartPoints[14].getOccupant());
            board.setOccupant16(chartPoints[15].getOccupant());
            board.setOccupant17(chartPoints[16].getOccupant());
            board.setOccupant18(chartPoints[17].getOccupant());
            board.setOccupant19(chartPoints[18].getOccupant());
            board.setOccupant20(chartPoints[19].getOccupant());
            board.setOccupant21(chartPoints[20].getOccupant());
            board.setOccupant22(chartPoints[21].getOccupant());
            board.setOccupant23(chartPoints[22].getOccupant());
            board.setTotalGoatsUsed(totalGoatsUsed);
            board.setTotalGoatsKilled(totalGoatsKilled);
            board.setPlayer1Name(player1.getName());
            board.setPlayer1Mode(player1.getMode());
            board.setPlayer1Status(player1.getStatus());
            board.setPlayer2Name(player2.getName());
            board.setPlayer2Mode(player2.getMode());
            board.setPlayer2Status(player2.getStatus());
            board.setTotalGoatsMoves(totalGoatsMoves);
            board.setTotalTigersMoves(totalTigersMoves);
            board.setTotalGoatsTime(totalGoatTime);
            board.setTotalTigersTime(totalTigerTime);
            // A backup is taken only when the computer is the side about to move, which happens
            // right after a human move. The row read at that moment still holds the board from
            // before that human move, for example the board just after the computer's previous
            // reply.
            if (
                (player1.getMode() == Player.AUTO_MODE && player1.getStatus() == Player.ACTIVE)
                        || (player2.getMode() == Player.AUTO_MODE && player2.getStatus() == Player.ACTIVE)
            ) {
                savePreviousMovement();
            }
            database.updateBoardItem(board);
        }
        /**
         * Reads row 1 before saveExistingGame overwrites it, keeping the board from before the
         * human's move. The third and each later backup make the undo button visible.
         */
        private void savePreviousMovement() {
            lastSavedBoardItem = database.getBoardItem(1);
            if(++backupMovementCount > 2) {
                showUndoButton();
            }
        }
        /**
         * Restores a game from row 1. The player whose mode is 1 in the row is treated as the
         * computer; with neither, two players play. Roles are always player1 tiger and player2
         * goat. Returns false if no row exists.
         */
        protected boolean loadAnExistingGame() {
            BoardItem resumeGame = database.getBoardItem(1);
            // The backup is a second, separate read of the same row, so the undo target starts as
            // the resumed board.
            lastSavedBoardItem = database.getBoardItem(1);
            // With no saved row, nothing is restored and the players stay unset.
            if (resumeGame == null) {
                return false;
            }
            isNewGame = resumeGame.getIsGameOver();
            chartPoints[0].setOccupant(resumeGame.getOccupant1());
            chartPoints[1].setOccupant(resumeGame.getOccupant2());
            chartPoints[2].setOccupant(resumeGame.getOccupant3());
            chartPoints[3].setOccupant(resumeGame.getOccupant4());
            chartPoints[4].setOccupant(resumeGame.getOccupant5());
            chartPoints[5].setOccupant(resumeGame.getOccupant6());
            chartPoints[6].setOccupant(resumeGame.getOccupant7());
            chartPoints[7].setOccupant(resumeGame.getOccupant8());
            chartPoints[8].setOccupant(resumeGame.getOccupant9());
            chartPoints[9].setOccupant(resumeGame.getOccupant10());
            chartPoints[10].setOccupant(resumeGame.getOccupant11());
            chartPoints[11].setOccupant(resumeGame.getOccupant12());
            chartPoints[12].setOccupant(resumeGame.getOccupant13());
            chartPoints[13].setOccupant(resumeGame.getOccupant14());
            chartPoints[14].setOccupant(resumeGame.getOccupant15());
            chartPoints[15].setOccupant(resumeGame.getOccupant16());
            chartPoints[16].setOccupant(resumeGame.getOccupant17());
            chartPoints[17].setOccupant(resumeGame.getOccupant18());
            chartPoints[18].setOccupant(resumeGame.getOccupant19());
            chartPoints[19].setOccupant(resumeGame.getOccupant20());
            chartPoints[20].setOccupant(resumeGame.getOccupant21());
            chartPoints[21].setOccupant(resumeGame.getOccupant22());
            chartPoints[22].setOccupant(resumeGame.getOccupant23());
            totalGoatsUsed = resumeGame.getTotalGoatsUsed();
            totalGoatsKilled = resumeGame.getTotalGoatsKilled();
            // Player names are rebuilt from the saved modes rather than from the saved names.
            // "Computer" goes to whichever player was in auto mode.
            if (resumeGame.getPlayer1Mode() == Player.AUTO_MODE) {
                player1 = new Player("Computer");
                player2 = new Player("Player");
                player1.setMode(Player.AUTO_MODE);
                player2.setMode(Player.MANUAL_MODE);
            } else if (resumeGame.getPlayer2Mode() == Player.AUTO_MODE) {
                player1 = new Player("Player");
                player2 = new Player("Computer");
                player1.setMode(Player.MANUAL_MODE);
                player2.setMode(Player.AUTO_MODE);
            } else {
                player1 = new Player("Player1");
                player2 = new Player("Player2");
                player1.setMode(Player.MANUAL_MODE);
                player2.setMode(Player.MANUAL_MODE);
            }
            player1.setStatus(resumeGame.getPlayer1Status());
            player2.setStatus(resumeGame.getPlayer2Status());
            player1.setRole(1);
            player2.setRole(2);
            totalGoatsMoves = resumeGame.getTotalGoatsMoves();
            totalTigersMoves = resumeGame.getTotalTigersMoves();
            totalGoatTime = resumeGame.getTotalGoatsTime();
            totalTigerTime = resumeGame.getTotalTigersTime();
            // Marks the board as set up, so the first onDraw neither places the starting tigers
            // nor swaps the saved turn.
            isInitialized = true;
            return true;
        }
        /**
         * Picks drawing sizes by view width in four bands. For example, a 1080-pixel-wide view
         * falls in the 801 to 1200 band and gets radius 20, text size 35 and stroke 3; a 720-pixel
         * view gets 15, 25 and 2.
         */
        protected void deviceSpecificAdjustments() {
            if(maxScreenWidth <= 600) {
                RADIUS = 10;
                textSize = 20;
                strokeWidth = 2;
            }
            if(maxScreenWidth > 600 && maxScreenWidth <= 800) {
                RADIUS = 15;
                textSize = 25;
                strokeWidth = 2;
            }
            if(maxScreenWidth > 800 && maxScreenWidth <= 1200) {
                RADIUS = 20;
                textSize = 35;
                strokeWidth = 3;
            }
            if(maxScreenWidth > 1200) {
                RADIUS = 25;
                textSize = 45;
                strokeWidth = 4;
            }
        }
        /**
         * Sets up the two players from the launching intent. A user playing goat against a
         * computer tiger makes player1 the computer. A user playing tiger against a computer goat
         * makes player2 the computer. Missing extras, or any other combination, fall through to
         * two manual players named Player1 and Player2.
         */
        protected void processUserInputs() {
            Bundle extras = getIntent().getExtras();
            if(extras != null) {
                if (extras.getString("user") != null && extras.getString("user").equals("goat") && extras.getString("computer").equals("tiger")) {
                    player1 = new Player("Computer");
                    player2 = new Player("Player");
                    player1.setMode(Player.AUTO_MODE);
                    player2.setMode(Player.MANUAL_MODE);
                    return;
                }
                else if (extras.getString("user") != null && extras.getString("user").equals("tiger") && extras.getString("computer").equals("goat")) {
                    player1 = new Player("Player");
                    player2 = new Player("Computer");
                    player1.setMode(Player.MANUAL_MODE);
                    player2.setMode(Player.AUTO_MODE);
                    return;
                }
            }
            player1 = new Player("Player1");
            player2 = new Player("Player2");
            player1.setMode(Player.MANUAL_MODE);
            player2.setMode(Player.MANUAL_MODE);
        }
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The canvas is kept for the helpers, and the per-move error and kill markers are
            // cleared, so a result from the previous draw cannot leak into this one.
            this.canvas = canvas;
            lastErrorMessage = "";
            lastKillPosition = 0;
            // Dimensions are computed before the sizes, because deviceSpecificAdjustments reads
            // maxScreenWidth and every coordinate depends on both.
            setDimentions();
            deviceSpecificAdjustments();
            // The lines and legends are drawn first, so pieces and the move highlight paint over
            // them.
            drawChart();
            displayLegends();
            // First draw of a new game: tigers are placed on points 1, 4 and 5, and the turn
            // passes from player1 to player2, so the goats start.
            if (!isInitialized) {
                chartPoints[0].setOccupant(ChartPoint.TIGER);
                chartPoints[3].setOccupant(ChartPoint.TIGER);
                chartPoints[4].setOccupant(ChartPoint.TIGER);
                isInitialized = true;
                swapStatus();
            } else {
                // Applies the pending move for the side to play. A failed move leaves the turn
                // unchanged and only sets lastErrorMessage, if it sets anything.
                if (processMovements(lastDownPosition, lastUpPosition)) {
                    // After any successful move, the saved row is marked as a game in progress.
                    isNewGame = 0;
                    // Statistics are updated before the turn swaps, so the elapsed time and the
                    // move count go to the side that just moved.
                    updateStats();
                    if (isGameOver()) {
                        // A finished game clears the stored record, so the next launch starts
                        // fresh. nextPage sets gameOver, so the save below is skipped.
                        database.resetRecord();
                        nextPage();
                    } else {
                        swapStatus();
                    }
                }
            }
            // Pieces are drawn after the move is applied, so the board shows the new position.
            showAllPositions();
            displayScore();
            if(!gameOver) {
                displayMessage(lastErrorMessage);
                notifyNextMove();
                // checkAutoMode runs before saveExistingGame, but the computer's move is only
                // applied on the next draw. The row saved here is therefore the board waiting for
                // the computer, which is what savePreviousMovement backs up.
                checkAutoMode();
                saveExistingGame();
            }
        }
        /**
         * Credits the time since the turn began to the side that just moved. For example, a goat
         * move made 4500 ms after the turn began adds 4500 to totalGoatTime and 1 to
         * totalGoatsMoves, and then the clock restarts.
         */
        protected void updateStats() {
            long endTime = System.currentTimeMillis();
            long timeTaken = endTime - startTime;
            if (getActiveRole() == 1) {
               totalTigerTime += (int)timeTaken;
               totalTigersMoves++;
            }
            if (getActiveRole() == 2) {
                totalGoatTime += (int)timeTaken;
                totalGoatsMoves++;
            }
            startTime = System.currentTimeMillis();
        }
        /**
         * Ends the game and opens the result page. The reported moves and time are the human's
         * side against the computer, or the winner's side in a two-player game. For example,
         * 125000 ms becomes 125 seconds, which is shown as "Time: 2 minutes and 05 seconds".
         */
        protected void nextPage() {
            gameOver = true;
            String message = "Congratulations! You won the game!";
            int time = 0;
            String moves = "";
            if (winner.equals("Computer")) {
                message = "Sorry! You lost the game!";
            }
            // The computer winning as goats (finalWinner 2) means the human played tiger, so the
            // tiger statistics are shown.
            if (winner.equals("Computer") && finalWinner == 2 ) {
                time = totalTigerTime;
                moves = "Moves: " + totalTigersMoves;
            }
            if (winner.equals("Computer") && finalWinner == 1 ) {
                time = totalGoatTime;
                moves = "Moves: " + totalGoatsMoves;
            }
            //you won the game
            if (!winner.equals("Computer") && finalWinner == 1 ) {
                time = totalTigerTime;
                moves = "Moves: " + totalTigersMoves;
            }
            if (!winner.equals("Computer") && finalWinner == 2 ) {
                time = totalGoatTime;
                moves = "Moves: " + totalGoatsMoves;
            }
            displayMessage(message);
            int totalSeconds = time / 1000;
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            String chartTime = "Time: " + String.format("%d minutes and %02d seconds", minutes, seconds);
            Intent myIntent = new Intent(context, NextGameActivity.class);
            myIntent.putExtra("message", message+"\n");
            myIntent.putExtra("moves", moves+"\n");
            myIntent.putExtra("time", chartTime+"\n");
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(myIntent);
        }
        /**
         * Draws the tiger and goat icons with their labels on a line at 20% of the apex height.
         * For a 1080×1920 view, the apex is at y 501, so the legends sit at y 100, with the tiger
         * at one eighth of the width and the goat at three quarters.
         */
        protected void displayLegends() {
            Paint paint = new Paint();
            int y = 20 * getYCoordinate(1);
            y = y / 100;
            Paint tigerPaint = new Paint();
            Bitmap tigerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tiger);
            canvas.drawBitmap(tigerBitmap, maxScreenWidth / 8 - tigerBitmap.getWidth() / 2, y - tigerBitmap.getHeight() / 2, tigerPaint);
            paint.setColor(Color.BLACK);
            paint.setTextSize(textSize);
            canvas.drawText("Tiger", (maxScreenWidth / 8) + 30, y + 10, paint);

            Paint goatPaint = new Paint();
            Bitmap goatBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.goat);
            canvas.drawBitmap(goatBitmap, (maxScreenWidth * 3 / 4)  - goatBitmap.getWidth() / 2, y - goatBitmap.getHeight() / 2, goatPaint);
            paint.setColor(Color.BLACK);
            paint.setTextSize(textSize);
            canvas.drawText("Goat", (maxScreenWidth * 3 / 4) + 30, y + 10, paint);

        }
        /**
         * Builds the turn prompt for manual players only. The player named "Player", who plays
         * against the computer, gets a hint that depends on the role and on whether all goats are
         * placed. Player1 and Player2 get a plain turn message. During the computer's turn both
         * parts stay empty, so only a space is drawn.
         */
        protected void notifyNextMove() {
            int role = getActiveRole();
            String roleText = "";
            if (role == 1) {
                roleText = "tiger";
            }
            if (getActiveRole() == 2) {
                roleText = "goat";
            }
            String message = "";
            String player = "";
            if (getActivePlayer().equals("Player") && getActiveMode() == Player.MANUAL_MODE) {
                message = "turn to play.  ";
                if (roleText.equals("goat") && totalGoatsUsed < MAX_GOATS) {
                    message += "Bring one goat on board.  ";
                }
                if (roleText.equals("goat") && totalGoatsUsed == MAX_GOATS) {
                    message += "Move one of your goats.  ";
                }
                if (roleText.equals("tiger")) {
                    message += "Move one of your tigers.  ";
                }
                player = "Your";
            }
            //for player1 & 2
            if (getActivePlayer().equals("Player1") && getActiveMode() == Player.MANUAL_MODE) {
                message = "turn to play.  ";
                player = "Player1";
            }
            if (getActivePlayer().equals("Player2") && getActiveMode() == Player.MANUAL_MODE) {
                message = "turn to play.  ";
                player = "Player2";
            }
            displayMessage(player + " " + message);
        }
        /**
         * When the active player is the computer, this stores its chosen move as the pending
         * source and destination and requests a redraw. The move is then applied by the next
         * onDraw, exactly like a touch.
         */
        protected void checkAutoMode() {
            if (player1.getStatus() == Player.ACTIVE && player1.getMode() == Player.AUTO_MODE) {
                //tiger mode
                if (player1.getRole() == 1) {
                    int[] bestMove = getBestTigerMove();
                    lastDownPosition = bestMove[0];
                    lastUpPosition = bestMove[1];
                }
                this.invalidate();
            }
            if (player2.getStatus() == Player.ACTIVE && player2.getMode() == Player.AUTO_MODE) {
                if (player2.getRole() == 2) {
                    int[] bestMove = getBestGoatMove();
                    lastDownPosition = bestMove[0];
                    lastUpPosition = bestMove[1];
                }
                this.invalidate();
            }
        }
        /**
         * Chooses the goat's move as a source and destination pair; during placement both are the
         * same point. In placement it first blocks a point that a tiger could jump to. Otherwise
         * it places on the first point in preference order where no jump opens up. In movement it
         * takes the safe move that leaves the tigers the fewest steps, and it avoids repeating a
         * back-and-forth move.
         */
        protected int[] getBestGoatMove() {
            int[] bestMove = {0, 0};
            // Placement preference order for all 23 points, read by index up to MAX_POINTS - 1.
            int[] preferredCenterPositions = {2, 8, 14, 20, 21, 22, 23, 15, 16, 17, 19, 18, 13, 1, 7, 9, 10, 11, 12, 3, 4, 5, 6};
            // Landing points of every possible tiger jump on the current board. A goat placed on
            // one of them makes that jump impossible, because a jump needs a blank landing point.
            ArrayList<Integer> eatDestinations = getAllValidTwoPointMoves(chartPoints);
            if (totalGoatsUsed < MAX_GOATS) {
                // placement phase: not all goats are on the board yet
                Iterator<Integer> iterator = eatDestinations.iterator();
                // Only the first landing point found is used, in the order of tiger positions from
                // point 1 upwards.
                if (iterator.hasNext()) { // place a goat on a point a tiger could jump to
                    bestMove[0] = iterator.next();
                    bestMove[1] = bestMove[0];
                } else {
                    // otherwise place on the first preferred free point that is safe
                    ArrayList<Integer> safeDestinations = getAllValidOnePointMoves(ChartPoint.BLANK, chartPoints);
                    // safeDestinations holds blank points that have a blank neighbour, possibly
                    // with duplicates. Candidates are checked in preference order, and the first
                    // one that leaves no tiger jump anywhere is returned. If none qualifies, the
                    // last candidate tried remains in bestMove.
                    for(int i = 0; i < ChartPoint.MAX_POINTS; i++) {
                        for (Integer value : safeDestinations) {
                            if (preferredCenterPositions[i] == value) {
                                bestMove[1] = value;
                                bestMove[0] = value;
                                if (!isGoatInDanger(bestMove[0], bestMove[1])
                                ) {
                                    return bestMove;
                                }
                            }
                        }
                    }
                }
            } else {
                // movement phase: move one of the goats
                int minDest = 12;
                // 12 is the starting bound, so a safe move replaces the current choice only when
                // it leaves the tigers strictly fewer than 12 one-point steps.
                int lastSafeSrc = 0;
                int lastSafeDest = 0;
                boolean isFirstSafeDest = true;
                for (int src = 1; src <= ChartPoint.MAX_POINTS; src++) {
                    if (chartPoints[src - 1].getOccupant() == ChartPoint.GOAT) { //if it is a goat
                        ArrayList<Integer> nextSafeDestinations = getValidOnePointMoves(src, chartPoints);
                        for (Integer dest : nextSafeDestinations) {
                            // The first legal goat move found becomes the fallback, so there is
                            // still a move when no safe move exists.
                            if (isFirstSafeDest == true) {
                                bestMove[0] = src;
                                bestMove[1] = dest;
                                isFirstSafeDest = false;
                            }
                            boolean isGoatInDanger = isGoatInDanger(src, dest);
                            //when goat in not in danger
                            if (!isGoatInDanger) {
                                // prefer the move that leaves the tigers the fewest one-point moves
                                ChartPoint[] tempPoints = makeCopy(chartPoints);
                                // Simulates the move on a copy and counts the tigers' one-point
                                // steps. For example, candidate moves that leave 7 and then 5
                                // tiger steps make the second one the choice, and the first is
                                // kept as the runner-up.
                                tempPoints[src - 1].setOccupant(ChartPoint.BLANK);
                                tempPoints[dest - 1].setOccupant(ChartPoint.GOAT);
                                ArrayList<Integer> tigerDests = getAllValidOnePointMoves(ChartPoint.TIGER, tempPoints);
                                int destSize = tigerDests.size();
                                // Before being replaced, the previous choice is kept as the
                                // runner-up, which is used if the winner would repeat a move.
                                if (destSize < minDest) {
                                    minDest = destSize;
                                    lastSafeSrc = bestMove[0];
                                    lastSafeDest = bestMove[1];
                                    bestMove[0] = src;
                                    bestMove[1] = dest;
                                }
                            }
                        }
                    }
                }
                // avoid repeating the same back-and-forth move
                if (isRepeatedMove(bestMove[0], bestMove[1], 2) && lastSafeSrc != 0 && lastSafeDest != 0) {
                    // Falls back to the runner-up when the chosen move would undo the goat's last
                    // move and then repeat it. This applies only when a runner-up exists.
                    bestMove[0] = lastSafeSrc;
                    bestMove[1] = lastSafeDest;
                }
            }
            return bestMove;
        }
        /**
         * Returns a new array of fresh ChartPoint objects, so a simulation never changes the live
         * board. The occupants are copied from the view's chartPoints field.
         */
        protected ChartPoint[] makeCopy(ChartPoint[] originalChart) {
            ChartPoint[] chart = new ChartPoint[ChartPoint.MAX_POINTS];
            for (int i = 0; i < ChartPoint.MAX_POINTS; i++) {
                chart[i] = new ChartPoint();
            }
            for (int i = 0; i < ChartPoint.MAX_POINTS; i++) {
                chart[i].setOccupant(chartPoints[i].getOccupant());
            }
            return chart;
        }
        /**
         * Chooses the tiger's move in three tiers: a capture, then a step to a point from which a
         * capture is available, then a step toward a point in preference order. Each tier skips
         * moves that repeat the tiger's last back-and-forth. With no legal step at all, the result
         * is {0, 0}, which processMovements rejects.
         */
        protected int[] getBestTigerMove() {
            int[] bestMove = {0, 0};
            int[] preferredCenterPositions = {1, 10, 11, 4, 5, 9, 12, 17, 2, 3, 6, 7, 14, 15, 16, 18, 19, 20, 21, 22, 23, 8, 13};
            //find and eat goat
            ArrayList<Integer> tigers = getAllTigerPositions();
            // Tier one: the first non-repeating capture in point order is returned. If every
            // capture is a repeat, bestMove keeps the last one tried and the later tiers may
            // overwrite it.
            for(Integer tiger: tigers) {
                ArrayList<Integer> eatDestinations = getValidTwoPointMoves(tiger, chartPoints);
                if (eatDestinations.size() > 0) {
                    for(Integer ed: eatDestinations) {
                        bestMove[0] = tiger;
                        bestMove[1] = ed;
                        //avoid repeated moves
                        if (!isRepeatedMove(tiger, ed, 1)) {
                            return bestMove;
                        }
                    }
                }
            }
            //move to a point from which a goat can be captured next
            for(Integer tiger: tigers) {
                ArrayList<Integer> safeDestinations = getValidOnePointMoves(tiger, chartPoints);
                if(safeDestinations.size() > 0) {
                    for (Integer sd : safeDestinations) {
                        bestMove[0] = tiger;
                        bestMove[1] = sd;
                        // Jumps are looked up from the candidate point on the current board, where
                        // the moving tiger is still at its source and the candidate point is
                        // blank.
                        ArrayList<Integer> eatDestinations = getValidTwoPointMoves(sd, chartPoints);
                        if (eatDestinations.size() > 0) {
                            //avoid repeated moves
                            if(isRepeatedMove(tiger, sd, 1)) {
                                continue;
                            } else {
                                return bestMove;
                            }
                        }
                    }
                }
            }
            // The list holds flattened source and destination pairs, so each pass of the inner
            // loop reads two items.
            ArrayList<Integer> tigerSteps = getAllValidOnePointMoves2D(ChartPoint.TIGER);
            // The outer loop walks the preference order, so the first non-repeating step to the
            // most preferred reachable point wins.
            for (int i = 0; i < ChartPoint.MAX_POINTS; i++) {
                Iterator<Integer> iterator = tigerSteps.iterator();
                while (iterator.hasNext()) {
                    Integer src = iterator.next();
                    Integer dest = iterator.next();
                    if (preferredCenterPositions[i] == dest) {
                        bestMove[0] = src;
                        bestMove[1] = dest;
                        //avoid repeated moves
                        if (isRepeatedMove(src, dest, 1)) {
                            continue;
                        } else {
                            return bestMove;
                        }
                    }
                }
            }
            return bestMove;
        }
        /**
         * Collects the jump landing points of every tiger, possibly with duplicates. Tiger
         * positions come from the live board, while occupancy is checked on the given chart; this
         * matches as long as only goats differ between them.
         */
        protected ArrayList<Integer> getAllValidTwoPointMoves(ChartPoint[] chart) {
            ArrayList<Integer> list = new ArrayList<Integer>();
            for (Integer tiger : getAllTigerPositions()) {
                ArrayList<Integer> validDest = getValidTwoPointMoves(tiger, chart);
                if (validDest.size() > 0) {
                    for (Integer vd : validDest) {
                        list.add(vd);
                    }
                }
            }
            return list;
        }
        /**
         * Redraws every point from its occupant, converting the array index to the 1-based point
         * number that the coordinate helpers expect.
         */
        protected void showAllPositions() {
            for(int i = 0; i < ChartPoint.MAX_POINTS; i++) {
                int result = chartPoints[i].getOccupant();
                switch(result) {
                    case ChartPoint.TIGER: {
                        drawTiger(i+1);
                        break;
                    }
                    case ChartPoint.GOAT: {
                        drawGoat(i+1);
                        break;
                    }
                    default: {
                        drawBlank(i+1);
                    }
                }
            }
        }
        /**
         * Called after a move, before turns swap. Fifteen kills or, once all goats are placed, a
         * goat turn with no legal step ends the game for the tiger side; tigers with no step and
         * no jump end it for the goat side. finalWinner and winner drive the messages in nextPage.
         */
        protected boolean isGameOver() {
            if (totalGoatsKilled == MAX_GOATS) {
                gameOver = true;
                finalWinner = 1;
                if (player1.getRole() == 1) {
                    winner = player1.getName();
                } else {
                    winner = player2.getName();
                }
                return true;
            }
            if(getActiveRole() == 2 && totalGoatsUsed == MAX_GOATS
                    && getAllValidOnePointMoves(ChartPoint.GOAT, chartPoints).size() == 0) {
                // Called before the turn swaps, so the active role here is the side that just
                // moved.
                gameOver = true;
                finalWinner = 1;
                if (player1.getRole() == 1) {
                    winner = player1.getName();
                } else {
                    winner = player2.getName();
                }
                return true;
            }

            // The goat side wins only if no tiger has either a one-point step or a jump. Any
            // single legal tiger move returns false straight away.
            ArrayList<Integer> tigers = getAllTigerPositions();
            for(Integer tiger: tigers) {
                ArrayList<Integer> oneMoves = getValidOnePointMoves(tiger, chartPoints);
                if (oneMoves.size() > 0) {
                    return false;
                }
            }
            for(Integer tiger: tigers) {
                ArrayList<Integer> twoMoves = getValidTwoPointMoves(tiger, chartPoints);
                if (twoMoves.size() > 0) {
                    return false;
                }
            }
            // finalWinner becomes 2 and the goat player is named the winner. gameOver itself is
            // set afterwards by nextPage.
            if (player1.getRole() == 2) {
                winner = player1.getName();
            } else {
                winner = player2.getName();
            }
            finalWinner = 2;
            return true;
        }
        /**
         * Returns the 1-based points holding a tiger, in ascending order. The computer strategies
         * rely on this order when they pick the first match.
         */
        protected ArrayList<Integer> getAllTigerPositions() {
            ArrayList<Integer> tigerPositions = new ArrayList<Integer>();
            for(int i = 0; i < ChartPoint.MAX_POINTS; i++) {
                if (chartPoints[i].getOccupant() == ChartPoint.TIGER) {
                    tigerPositions.add(i + 1);
                }
            }
            return tigerPositions;
        }
        protected void setBackground() {}
        /**
         * Derives the board geometry from the view size. For a 1080×1920 view, the base is 1080 ×
         * 85% = 918, the box width is 963 and the box height is 275. In landscape the height is
         * the shorter side and is used instead.
         */
        protected void setDimentions() {
            maxScreenWidth = getWidth();
            maxScreenHeight = getHeight();
            if (maxScreenWidth < maxScreenHeight) {
                triangleBaseLength = maxScreenWidth * 85 / 100;
            } else {
                triangleBaseLength = maxScreenHeight * 85 / 100;
            }
            boxWidth = triangleBaseLength * 105 / 100;
            boxHeight = triangleBaseLength * 30 / 100;
        }
        protected void displayHistory() {}
        /**
         * Draws the goat count bar at 40% of the apex height and, for a manual player, that side's
         * moves and time. For example, 10 goats used and 2 killed show Active 8, Inactive 5 and
         * Killed 2. A time of 125000 ms shows as 2:05.
         */
        protected void displayScore() {
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#937e5d")); // brown
            paint.setStyle(Paint.Style.FILL);
            int y = 40 * getYCoordinate(1);
            y = y / 100;
            canvas.drawRect(0,y, maxScreenWidth, y + 50, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(textSize);
            int activeGoats = totalGoatsUsed - totalGoatsKilled;
            int goatRemaining = MAX_GOATS - totalGoatsUsed;
            String goatChart = "Goats   |      Active: " + activeGoats + "     Inactive: " + goatRemaining + "     Killed: " + totalGoatsKilled;
            canvas.drawText(goatChart, 50, y + 35, paint);

            int totalSecondsTiger = totalTigerTime / 1000;
            int minutesTiger = totalSecondsTiger / 60;
            int secondsTiger = totalSecondsTiger % 60;
            String formattedTimeTiger = String.format("%d:%02d", minutesTiger, secondsTiger);

            int totalSecondsGoat = totalGoatTime / 1000;
            int minutesGoat = totalSecondsGoat / 60;
            int secondsGoat = totalSecondsGoat % 60;
            String formattedTimeGoat = String.format("%d:%02d", minutesGoat, secondsGoat);

            paint.setColor(Color.BLACK);
            if (getActiveRole() == 1 && getActiveMode() == Player.MANUAL_MODE) {
                canvas.drawText("Moves: " + totalTigersMoves, maxScreenWidth / 12, getYCoordinate(1) + 75, paint);
                canvas.drawText("Time: " + formattedTimeTiger, 6 * (maxScreenWidth) / 8, getYCoordinate(1) + 75, paint);
            }
            if (getActiveRole() == 2 && getActiveMode() == Player.MANUAL_MODE) {
                canvas.drawText("Moves: " + totalGoatsMoves, maxScreenWidth / 12, getYCoordinate(1) + 75, paint);
                canvas.drawText("Time: " + formattedTimeGoat, 6 * (maxScreenWidth)  / 8, getYCoordinate(1) + 75, paint);
            }
        }
        /**
         * Toggles the turn. It relies on exactly one player being ACTIVE; if player1 is not
         * ACTIVE, player1 becomes active whatever player2's status was.
         */
        protected void swapStatus() {
            if (player1.getStatus() == Player.ACTIVE) {
                player1.setStatus(Player.INACTIVE);
                player2.setStatus(Player.ACTIVE);
            } else {
                player1.setStatus(Player.ACTIVE);
                player2.setStatus(Player.INACTIVE);
            }
        }
        /**
         * The active mode, name and role always come from player1 when it is ACTIVE, and otherwise
         * from player2.
         */
        protected int getActiveMode() {
            if (player1.getStatus() == Player.ACTIVE) {
                return player1.getMode();
            } else {
                return player2.getMode();
            }
        }
        protected String getActivePlayer() {
            if (player1.getStatus() == Player.ACTIVE) {
                return player1.getName();
            } else {
                return player2.getName();
            }
        }
        protected int getActiveRole() {
            if (player1.getStatus() == Player.ACTIVE) {
                return player1.getRole();
            }
            else {
                return player2.getRole();
            }
        }
        /**
         * Checks the pending move against the board and applies it. It returns true only when the
         * board changed. A 0 point means the touch missed every point, so the move is rejected
         * silently.
         */
        protected boolean processMovements(int src, int dest) {
            int roleID = getActiveRole();
            if (src <= 0 || dest <= 0) {
                return false;
            }
            //Goat mode
            if (roleID == 2) {
                // In the placement phase a goat move is a tap on one point. Down and up on
                // different points count as an error.
                if (totalGoatsUsed < MAX_GOATS) {
                    //put all your pieces in place
                    if (src != dest) {
                        lastErrorMessage = "Wrong move";
                        return false;
                    }
                    // Placement needs an empty point. Each placement uses up one of the 15 goats.
                    if (chartPoints[dest - 1].getOccupant() == ChartPoint.BLANK ) {
                        chartPoints[dest - 1].setOccupant(ChartPoint.GOAT);
                        totalGoatsUsed++;
                        addToHistory(src, dest, 2);
                        return true;
                    } else {
                        lastErrorMessage = "Wrong placement";
                        return false;
                    }
                } else {
                    //you already put all your pieces in place
                    if (chartPoints[src - 1].getOccupant() == ChartPoint.GOAT              // make sure that the src is a goat
                            && chartPoints[dest - 1].getOccupant() == ChartPoint.BLANK      // make sure that the dest is blank
                    ) {
                        // After placement, a goat may only step along one board line to an
                        // adjacent empty point; goats never jump.
                        if (checkOnePointMove(src, dest)) { // you can move only to one space
                            chartPoints[src - 1].setOccupant(ChartPoint.BLANK);
                            chartPoints[dest - 1].setOccupant(ChartPoint.GOAT);
                        } else {
                            lastErrorMessage = "Wrong move";
                            return false;
                        }
                        highlightMovement(src, dest);
                        addToHistory(src, dest, 2);
                        return true;
                    } else {
                        lastErrorMessage = "Wrong move";
                        return false;
                    }
                }
            }
            //Tiger mode
            if (roleID == 1) {
                // A plain tap on a tiger is ignored without an error message, so a half-finished
                // gesture does not count as a wrong move.
                if (src == dest) {
                    return false;
                }
                if (chartPoints[src - 1].getOccupant() != ChartPoint.TIGER     // make sure that the src is a tiger
                    || chartPoints[dest - 1].getOccupant() != ChartPoint.BLANK // make sure that the dest is blank
                    ) {
                    lastErrorMessage = "Wrong move";
                    return false;
                }
                // A step is checked first. Because of short-circuiting, processTwoPointMove runs
                // only for non-adjacent destinations, and it records the jumped goat in
                // lastKillPosition.
                if (checkOnePointMove(src, dest) || processTwoPointMove(src, dest)) { // check for valid moves
                    chartPoints[src - 1].setOccupant(ChartPoint.BLANK);
                    chartPoints[dest - 1].setOccupant(ChartPoint.TIGER);
                    // A positive lastKillPosition means this move was a jump. The goat between the
                    // two points is removed, the kill is counted, and vibration and the scream
                    // follow the user's switches.
                    if (lastKillPosition > 0) {
                        chartPoints[lastKillPosition - 1].setOccupant(ChartPoint.BLANK);
                        totalGoatsKilled++;

                        if(vibrationMode == 1) {
                            vibrateDevice();
                        }
                        
                        if(tigerAudioMode == 1) {
                            tigerSound();
                        }

                    }
                } else {
                    lastErrorMessage = "Wrong move";
                    return false;
                }
                highlightMovement(src, dest);
                addToHistory(src, dest, 1);
                return true;
            }
            return false;
        }
        /**
         * Shifts the side's two-move window: the newer move becomes the older one, and the given
         * move becomes the newer one.
         */
        protected void addToHistory(int src, int dest, int roleID) {
            if (roleID == 1) {
                tigerSrcHistory[0] = tigerSrcHistory[1];
                tigerSrcHistory[1] = src;
                tigerDestHistory[0] = tigerDestHistory[1];
                tigerDestHistory[1] = dest;
            }
            if (roleID == 2) {
                goatSrcHistory[0] = goatSrcHistory[1];
                goatSrcHistory[1] = src;
                goatDestHistory[0] = goatDestHistory[1];
                goatDestHistory[1] = dest;
            }
        }
        /**
         * Detects a back-and-forth. For example, after tiger moves 4→10 then 10→4, the window
         * holds sources {4,10} and destinations {10,4}, so the candidate 4→10 returns true. Any
         * other candidate, or any history that is not a reversal, returns false.
         */
        protected boolean isRepeatedMove(int src, int dest, int roleID) {
            if (roleID == 1) {
                if (tigerSrcHistory[0] == tigerDestHistory[1] &&
                        tigerDestHistory[0] == tigerSrcHistory[1] &&
                        tigerSrcHistory[0] == src &&
                        tigerDestHistory[0] == dest
                    ) {
                    return true;
                }
            }
            if (roleID == 2) {
                if (goatSrcHistory[0] == goatDestHistory[1]  &&
                        goatDestHistory[0] == goatSrcHistory[1] &&
                        goatSrcHistory[0] == src &&
                        goatDestHistory[0] == dest
                    ) {
                    return true;
                }
            }
            return false;
        }
        /**
         * Draws a blue line from source to destination three times the normal stroke width, for
         * example 9 pixels at stroke 3. It is drawn before the pieces, so they paint over its
         * ends.
         */
        protected void highlightMovement(int src, int dest) {
            Paint paint = new Paint();
            paint.setColor(Color.BLUE);
            paint.setStrokeWidth(strokeWidth * 3);
            //the 'strokeWidth' is used to set the Stroke width of lines of shape like circles and rectangle.
            canvas.drawLine(getXCoordinate(src), getYCoordinate(src), getXCoordinate(dest), getYCoordinate(dest), paint);
        }
        /**
         * For every point holding the given occupant, adds its empty neighbours. The list can
         * repeat a point reachable from two pieces. With BLANK as the occupant, it lists empty
         * points next to another empty point.
         */
        protected ArrayList<Integer> getAllValidOnePointMoves(int occupier, ChartPoint[] chart) {
            ArrayList<Integer> list = new ArrayList<Integer>();
            for(int i = 1; i <= ChartPoint.MAX_POINTS; i++) {
                if (chart[i-1].getOccupant() == occupier){
                    ArrayList<Integer> oneMoves = getValidOnePointMoves(i, chart);
                    for (Integer om: oneMoves) {
                        list.add(om);
                    }
                }
            }
            return list;
        }
        /**
         * Like the method above, but on the live board, and it stores pairs. For example, a tiger
         * on point 1 with points 3 and 4 empty contributes 1, 3, 1, 4.
         */
        protected ArrayList<Integer> getAllValidOnePointMoves2D(int occupier) {
            ArrayList<Integer> list = new ArrayList<Integer>();
            for(int i = 1; i <= ChartPoint.MAX_POINTS; i++) {
                if (chartPoints[i-1].getOccupant() == occupier){
                    ArrayList<Integer> oneMoves = getValidOnePointMoves(i, chartPoints);
                    Iterator<Integer> iterator = oneMoves.iterator();
                    while (iterator.hasNext()) {
                        list.add(i);
                        list.add(iterator.next());
                    }
                }
            }
            return list;
        }
        /**
         * Adjacency table of the board: each point's neighbours along the drawn lines, filtered to
         * the empty ones. For example, point 2 has neighbours 3 and 8; if 3 holds a goat and 8 is
         * empty, the result is [8]. An unknown point yields an empty list.
         */
        protected ArrayList<Integer> getValidOnePointMoves(int src, ChartPoint[] chart) {
            ArrayList<Integer> neigbours = new ArrayList<Integer>();
            ArrayList<Integer> validPositions = new ArrayList<Integer>();
            switch(src) {
                case 1: {
                    neigbours.add(3);
                    neigbours.add(4);
                    neigbours.add(5);
                    neigbours.add(6);
                    break;
                }
                case 2: {
                    neigbours.add(3);
                    neigbours.add(8);
                    break;
                }
                case 3: {
                    neigbours.add(1);
                    neigbours.add(2);
                    neigbours.add(4);
                    neigbours.add(9);
                    break;
                }
                case 4: {
                    neigbours.add(1);
                    neigbours.add(3);
                    neigbours.add(5);
                    neigbours.add(10);
                    break;
                }
                case 5: {
                    neigbours.add(1);
                    neigbours.add(4);
                    neigbours.add(6);
                    neigbours.add(11);
                    break;
                }
                case 6: {
                    neigbours.add(1);
                    neigbours.add(5);
                    neigbours.add(7);
                    neigbours.add(12);
                    break;
                }
                case 7: {
                    neigbours.add(6);
                    neigbours.add(13);
                    break;
                }
                case 8: {
                    neigbours.add(2);
                    neigbours.add(9);
                    neigbours.add(14);
                    break;
                }
                case 9: {
                    neigbours.add(3);
                    neigbours.add(8);
                    neigbours.add(10);
                    neigbours.add(15);
                    break;
                }
                case 10: {
                    neigbours.add(4);
                    neigbours.add(9);
                    neigbours.add(11);
                    neigbours.add(16);
                    break;
                }
                case 11: {
                    neigbours.add(5);
                    neigbours.add(10);
                    neigbours.add(12);
                    neigbours.add(17);
                    break;
                }
                case 12: {
                    neigbours.add(6);
                    neigbours.add(11);
                    neigbours.add(13);
                    neigbours.add(18);
                    break;
                }
                case 13: {
                    neigbours.add(7);
                    neigbours.add(12);
                    neigbours.add(19);
                    break;
                }
                case 14: {
                    neigbours.add(8);
                    neigbours.add(15);
                    break;
                }
                case 15: {
                    neigbours.add(9);
                    neigbours.add(14);
                    neigbours.add(16);
                    neigbours.add(20);
                    break;
                }
                case 16: {
                    neigbours.add(10);
                    neigbours.add(15);
                    neigbours.add(17);
                    neigbours.add(21);
                    break;
                }
                case 17: {
                    neigbours.add(11);
                    neigbours.add(16);
                    neigbours.add(18);
                    neigbours.add(22);
                    break;
                }
                case 18: {
                    neigbours.add(12);
                    neigbours.add(17);
                    neigbours.add(19);
                    neigbours.add(23);
                    break;
                }
                case 19: {
                    neigbours.add(13);
                    neigbours.add(18);
                    break;
                }
                case 20: {
                    neigbours.add(15);
                    neigbours.add(21);
                    break;
                }
                case 21: {
                    neigbours.add(16);
                    neigbours.add(20);
                    neigbours.add(22);
                    break;
                }
                case 22: {
                    neigbours.add(17);
                    neigbours.add(21);
                    neigbours.add(23);
                    break;
                }
                case 23: {
                    neigbours.add(18);
                    neigbours.add(22);
                    break;
                }
            }
            for (Integer i: neigbours) {
                if (chart[i-1].getOccupant() == ChartPoint.BLANK) {
                    validPositions.add(i);
                }
            }
            return validPositions;
        }
        /**
         * Table of jump landing points for each point, two steps along a line, each kept only if
         * checkTwoPointMove confirms an empty landing point and a goat in between. For example,
         * point 8 can only jump to 10, over 9.
         */
        protected ArrayList<Integer> getValidTwoPointMoves(int src, ChartPoint[] chart) {
            ArrayList<Integer> neigbours = new ArrayList<Integer>();
            ArrayList<Integer> validPositions = new ArrayList<Integer>();
            switch(src) {
                case 1: {
                    neigbours.add(9);
                    neigbours.add(10);
                    neigbours.add(11);
                    neigbours.add(12);
                    break;
                }
                case 2: {
                    neigbours.add(4);
                    neigbours.add(14);
                    break;
                }
                case 3: {
                    neigbours.add(5);
                    neigbours.add(15);
                    break;
                }
                case 4: {
                    neigbours.add(2);
                    neigbours.add(6);
                    neigbours.add(16);
                    break;
                }
                case 5: {
                    neigbours.add(3);
                    neigbours.add(7);
                    neigbours.add(17);
                    break;
                }
                case 6: {
                    neigbours.add(4);
                    neigbours.add(18);
                    break;
                }
                case 7: {
                    neigbours.add(5);
                    neigbours.add(19);
                    break;
                }
                case 8: {
                    neigbours.add(10);
                    break;
                }
                case 9: {
                    neigbours.add(1);
                    neigbours.add(11);
                    neigbours.add(20);
                    break;
                }
                case 10: {
                    neigbours.add(1);
                    neigbours.add(8);
                    neigbours.add(12);
                    neigbours.add(21);
                    break;
                }
                case 11: {
                    neigbours.add(1);
                    neigbours.add(9);
                    neigbours.add(13);
                    neigbours.add(22);
                    break;
                }
                case 12: {
                    neigbours.add(1);
                    neigbours.add(10);
                    neigbours.add(23);
                    break;
                }
                case 13: {
                    neigbours.add(11);
                    break;
                }
                case 14: {
                    neigbours.add(2);
                    neigbours.add(16);
                    break;
                }
                case 15: {
                    neigbours.add(3);
                    neigbours.add(17);
                    break;
                }
                case 16: {
                    neigbours.add(4);
                    neigbours.add(14);
                    neigbours.add(18);
                    break;
                }
                case 17: {
                    neigbours.add(5);
                    neigbours.add(15);
                    neigbours.add(19);
                    break;
                }
                case 18: {
                    neigbours.add(6);
                    neigbours.add(16);
                    break;
                }
                case 19: {
                    neigbours.add(7);
                    neigbours.add(17);
                    break;
                }
                case 20: {
                    neigbours.add(9);
                    neigbours.add(22);
                    break;
                }
                case 21: {
                    neigbours.add(10);
                    neigbours.add(23);
                    break;
                }
                case 22: {
                    neigbours.add(11);
                    neigbours.add(20);
                    break;
                }
                case 23: {
                    neigbours.add(12);
                    neigbours.add(21);
                    break;
                }
            }
            for (Integer i: neigbours) {
                if (checkTwoPointMove(src,i, chart)) {
                    validPositions.add(i);
                }
            }
            return validPositions;
        }
        /**
         * Confirms a jump on the live board and records the jumped point. For example, source 1
         * with destination 10 and a goat on point 4 (index 3) sets lastKillPosition to 4. The
         * landing point is not checked here, because processMovements has already required it to
         * be empty.
         */
        protected boolean processTwoPointMove(int src, int dest) {
            switch(src) {
                case 1: {
                    if (dest == 9 && chartPoints[2].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 3;
                    } else if (dest == 10 && chartPoints[3].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 4;
                    } else if (dest == 11 && chartPoints[4].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 5;
                    } else if (dest == 12 && chartPoints[5].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 6;
                    } else {
                        return false;
                    }
                    break;
                }
                case 2: {
                    if (dest == 4 && chartPoints[2].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 3;
                    } else if (dest == 14 && chartPoints[7].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 8;
                    } else {
                        return false;
                    }
                    break;
                }
                case 3: {
                    if (dest == 5 && chartPoints[3].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 4;
                    } else if (dest == 15 && chartPoints[8].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 9;
                    } else {
                        return false;
                    }
                    break;
                }
                case 4: {
                    if (dest == 2 && chartPoints[2].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 3;
                    } else if (dest == 6 && chartPoints[4].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 5;
                    } else if (dest == 16 && chartPoints[9].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 10;
                    }  else {
                        return false;
                    }
                    break;
                }
                case 5: {
                    if (dest == 3 && chartPoints[3].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 4;
                    } else if (dest == 7 && chartPoints[5].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 6;
                    } else if (dest == 17 && chartPoints[10].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 11;
                    } else {
                        return false;
                    }
                    break;
                }
                case 6: {
                    if (dest == 4 && chartPoints[4].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 5;
                    } else if (dest == 18 && chartPoints[11].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 12;
                    } else {
                        return false;
                    }
                    break;
                }
                case 7: {
                    if (dest == 5 && chartPoints[5].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 6;
                    } else if (dest == 19 && chartPoints[12].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 13;
                    } else {
                        return false;
                    }
                    break;
                }
                case 8: {
                    if (dest == 10 && chartPoints[8].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 9;
                    } else {
                        return false;
                    }
                    break;
                }
                case 9: {
                    if (dest == 1 && chartPoints[2].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 3;
                    } else if (dest == 11 && chartPoints[9].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 10;
                    } else if (dest == 20 && chartPoints[14].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 15;
                    } else {
                        return false;
                    }
                    break;
                }
                case 10: {
                    if (dest == 1 && chartPoints[3].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 4;
                    } else if (dest == 8 && chartPoints[8].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 9;
                    } else if (dest == 12 && chartPoints[10].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 11;
                    } else if (dest == 21 && chartPoints[15].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 16;
                    } else {
                        return false;
                    }
                    break;
                }
                case 11: {
                    if (dest == 1 && chartPoints[4].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 5;
                    } else if (dest == 9 && chartPoints[9].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 10;
                    } else if (dest == 13 && chartPoints[11].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 12;
                    } else if (dest == 22 && chartPoints[16].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 17;
                    } else {
                        return false;
                    }
                    break;
                }
                case 12: {
                    if (dest == 1 && chartPoints[5].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 6;
                    } else if (dest == 10 && chartPoints[10].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 11;
                    } else if (dest == 23 && chartPoints[17].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 18;
                    } else {
                        return false;
                    }
                    break;
                }
                case 13: {
                    if (dest == 11 && chartPoints[11].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 12;
                    } else {
                        return false;
                    }
                    break;
                }
                case 14: {
                    if (dest == 2 && chartPoints[7].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 8;
                    } else if (dest == 16 && chartPoints[14].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 15;
                    } else {
                        return false;
                    }
                    break;
                }
                case 15: {
                    if (dest == 3 && chartPoints[8].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 9;
                    } else if (dest == 17 && chartPoints[15].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 16;
                    } else {
                        return false;
                    }
                    break;
                }
                case 16: {
                    if (dest == 4 && chartPoints[9].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 10;
                    } else if (dest == 14 && chartPoints[14].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 15;
                    } else if (dest == 18 && chartPoints[16].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 17;
                    } else {
                        return false;
                    }
                    break;
                }
                case 17: {
                    if (dest == 5 && chartPoints[10].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 11;
                    } else if (dest == 15 && chartPoints[15].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 16;
                    } else if (dest == 19 && chartPoints[17].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 18;
                    } else {
                        return false;
                    }
                    break;
                }
                case 18: {
                    if (dest == 6 && chartPoints[11].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 12;
                    } else if (dest == 16 && chartPoints[16].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 17;
                    } else {
                        return false;
                    }
                    break;
                }
                case 19: {
                    if (dest == 7 && chartPoints[12].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 13;
                    } else if (dest == 17 && chartPoints[17].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 18;
                    } else {
                        return false;
                    }
                    break;
                }
                case 20: {
                    if (dest == 9 && chartPoints[14].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 15;
                    } else if (dest == 22 && chartPoints[20].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 21;
                    } else {
                        return false;
                    }
                    break;
                }
                case 21: {
                    if (dest == 10 && chartPoints[15].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 16;
                    } else if (dest == 23 && chartPoints[21].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 22;
                    } else {
                        return false;
                    }
                    break;
                }
                case 22: {
                    if (dest == 11 && chartPoints[16].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 17;
                    } else if (dest == 20 && chartPoints[20].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 21;
                    } else {
                        return false;
                    }
                    break;
                }
                case 23: {
                    if (dest == 12 && chartPoints[17].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 18;
                    } else if (dest == 21 && chartPoints[21].getOccupant() == ChartPoint.GOAT) {
                        lastKillPosition = 22;
                    } else {
                        return false;
                    }
                    break;
                }
                default:
                    return false;
            }
            return true;
        }
        /**
         * Simulates moving a goat from one point to another, or placing one when both are the same
         * point, on a copy. It reports danger when any tiger jump exists anywhere afterwards, not
         * only one over the moved goat. An occupied target gives false.
         */
        protected boolean isGoatInDanger(int goatCurrent, int goatNext) {
            ChartPoint[] tempPoints = new ChartPoint[ChartPoint.MAX_POINTS];
            for (int i = 0; i < ChartPoint.MAX_POINTS; i++) {
                tempPoints[i] = new ChartPoint();
            }
            for (int i = 0; i < ChartPoint.MAX_POINTS; i++) {
                tempPoints[i].setOccupant(chartPoints[i].getOccupant());
            }
            tempPoints[goatCurrent - 1].setOccupant(ChartPoint.BLANK);
            if (tempPoints[goatNext - 1].getOccupant() == ChartPoint.BLANK) {
                tempPoints[goatNext - 1].setOccupant(ChartPoint.GOAT);
                ArrayList<Integer> eatDestinations = getAllValidTwoPointMoves(tempPoints);
                if (eatDestinations.size() > 0) {
                    return true;
                }
            }
            return false;
        }
        /**
         * Same adjacency as getValidOnePointMoves, but it ignores occupancy. For example, from 1
         * any of 3 to 6 is adjacent. Callers check occupancy separately.
         */
        protected boolean checkOnePointMove(int src, int dest) {
            switch(src) {
                case 1: {
                   if (dest >= 3 && dest <= 6) {
                        return true;
                    }
                    break;
                }
                case 2: {
                    if (dest == 3 || dest == 8) {
                        return true;
                    }
                    break;
                }
                case 3: {
                    if (dest == 1 || dest == 2 || dest == 4 || dest == 9) {
                        return true;
                    }
                    break;
                }
                case 4: {
                    if (dest == 1 || dest == 3 || dest == 5 || dest == 10) {
                        return true;
                    }
                    break;
                }
                case 5: {
                    if (dest == 1 || dest == 4 || dest == 6 || dest == 11) {
                        return true;
                    }
                    break;
                }
                case 6: {
                    if (dest == 1 || dest == 5 || dest == 7 || dest == 12) {
                        return true;
                    }
                    break;
                }
                case 7: {
                    if (dest == 6 || dest == 13) {
                        return true;
                    }
                    break;
                }
                case 8: {
                    if (dest == 2 || dest == 9 || dest == 14) {
                        return true;
                    }
                    break;
                }
                case 9: {
                    if (dest == 3 || dest == 8 || dest == 10 || dest == 15) {
                        return true;
                    }
                    break;
                }
                case 10: {
                    if (dest == 4 || dest == 9 || dest == 11 || dest == 16) {
                        return true;
                    }
                    break;
                }
                case 11: {
                    if (dest == 5 || dest == 10 || dest == 12 || dest == 17) {
                        return true;
                    }
                    break;
                }
                case 12: {
                    if (dest == 6 || dest == 11 || dest == 13 || dest == 18) {
                        return true;
                    }
                    break;
                }
                case 13: {
                    if (dest == 7 || dest == 12 || dest == 19) {
                        return true;
                    }
                    break;
                }
                case 14: {
                    if (dest == 8 || dest == 15) {
                        return true;
                    }
                    break;
                }
                case 15: {
                    if (dest == 9 || dest == 14 || dest == 16 || dest == 20) {
                        return true;
                    }
                    break;
                }
                case 16: {
                    if (dest == 10 || dest == 15 || dest == 17 || dest == 21) {
                        return true;
                    }
                    break;
                }
                case 17: {
                    if (dest == 11 || dest == 16 || dest == 18 || dest == 22) {
                        return true;
                    }
                    break;
                }
                case 18: {
                    if (dest == 12 || dest == 17 || dest == 19 || dest == 23) {
                        return true;
                    }
                    break;
                }
                case 19: {
                    if (dest == 13 || dest == 18) {
                        return true;
                    }
                    break;
                }
                case 20: {
                    if (dest == 15 || dest == 21) {
                        return true;
                    }
                    break;
                }
                case 21: {
                    if (dest == 16 || dest == 20 || dest == 22) {
                        return true;
                    }
                    break;
                }
                case 22: {
                    if (dest == 17 || dest == 21 || dest == 23) {
                        return true;
                    }
                    break;
                }
                case 23: {
                    if (dest == 18 || dest == 22) {
                        return true;
                    }
                    break;
                }
            }
            return false;
        }
        /**
         * Checks one jump on the given chart: the landing point must be empty and the point midway
         * along the line must hold a goat. In the chains below, the empty branch bodies mean a
         * matching condition falls through to true, while no match returns false.
         */
        protected boolean checkTwoPointMove(int src, int dest, ChartPoint[] chart) {
            if (chart[dest - 1].getOccupant() != ChartPoint.BLANK) {
                return false;
            }
            switch(src) {
                case 1: {
                    // From the apex, the landing points 9 to 12 lie two rows down, and the goat
                    // must sit on the point between them, 3 to 6.
                    if (dest == 9 && chart[2].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 10 && chart[3].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 11 && chart[4].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 12 && chart[5].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 2: {
                    if (dest == 4 && chart[2].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 14 && chart[7].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 3: {
                    if (dest == 5 && chart[3].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 15 && chart[8].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 4: {
                    if (dest == 2 && chart[2].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 6 && chart[4].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 16 && chart[9].getOccupant() == ChartPoint.GOAT) {
                    }  else {
                        return false;
                    }
                    break;
                }
                case 5: {
                    if (dest == 3 && chart[3].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 7 && chart[5].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 17 && chart[10].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 6: {
                    if (dest == 4 && chart[4].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 18 && chart[11].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 7: {
                    if (dest == 5 && chart[5].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 19 && chart[12].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 8: {
                    if (dest == 10 && chart[8].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 9: {
                    if (dest == 1 && chart[2].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 11 && chart[9].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 20 && chart[14].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 10: {
                    if (dest == 1 && chart[3].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 8 && chart[8].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 12 && chart[10].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 21 && chart[15].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 11: {
                    if (dest == 1 && chart[4].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 9 && chart[9].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 13 && chart[11].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 22 && chart[16].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 12: {
                    if (dest == 1 && chart[5].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 10 && chart[10].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 23 && chart[17].getOccupant() == ChartPoint.GOAT) {
                   } else {
                        return false;
                    }
                    break;
                }
                case 13: {
                    if (dest == 11 && chart[11].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 14: {
                    if (dest == 2 && chart[7].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 16 && chart[14].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 15: {
                    if (dest == 3 && chart[8].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 17 && chart[15].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 16: {
                    if (dest == 4 && chart[9].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 14 && chart[14].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 18 && chart[16].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 17: {
                    if (dest == 5 && chart[10].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 15 && chart[15].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 19 && chart[17].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 18: {
                    if (dest == 6 && chart[11].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 16 && chart[16].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 19: {
                    if (dest == 7 && chart[12].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 17 && chart[17].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 20: {
                    if (dest == 9 && chart[14].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 22 && chart[20].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 21: {
                    if (dest == 10 && chart[15].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 23 && chart[21].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 22: {
                    if (dest == 11 && chart[16].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 20 && chart[20].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                case 23: {
                    if (dest == 12 && chart[17].getOccupant() == ChartPoint.GOAT) {
                    } else if (dest == 21 && chart[21].getOccupant() == ChartPoint.GOAT) {
                    } else {
                        return false;
                    }
                    break;
                }
                default:
                    return false;
            }
            return true;
        }
        /**
         * Draws the status bar at 83% of the view height, for example y 1593 on a 1920-pixel view.
         * When the current move failed, the error text is shown before the message.
         */
        protected void displayMessage(String message) {
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#937e5d")); // brown
            paint.setStyle(Paint.Style.FILL);
            int y = 83 * maxScreenHeight;
            y = y / 100;
            canvas.drawRect(0,y, maxScreenWidth, y + 50, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(textSize);
            if(lastErrorMessage.equals("")){
                canvas.drawText(message, 50, y+ 35, paint);
            } else {
                canvas.drawText(lastErrorMessage + ". " + message, 50, y+ 35, paint);
            }
        }
        /**
         * Draws the board lines: the triangle from apex 1 to base corners 20 and 23, the two inner
         * lines from the apex to 21 and 22, the three horizontal rows, and the two box sides that
         * join 2 to 14 and 7 to 19.
         */
        protected void drawChart() {
            Paint paint = new Paint();
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(Color.WHITE);
            canvas.drawLine(getXCoordinate(1), getYCoordinate(1), getXCoordinate(20), getYCoordinate(20), paint);
            canvas.drawLine(getXCoordinate(20), getYCoordinate(20), getXCoordinate(23), getYCoordinate(23), paint);
            canvas.drawLine(getXCoordinate(23), getYCoordinate(23), getXCoordinate(1), getYCoordinate(1), paint);
            canvas.drawLine(getXCoordinate(22), getYCoordinate(22), getXCoordinate(1), getYCoordinate(1), paint);
            canvas.drawLine(getXCoordinate(21), getYCoordinate(21), getXCoordinate(1), getYCoordinate(1), paint);
            //Horizontal rows
            canvas.drawLine(getXCoordinate(2), getYCoordinate(2), getXCoordinate(7), getYCoordinate(7), paint);
            canvas.drawLine(getXCoordinate(8), getYCoordinate(8), getXCoordinate(13), getYCoordinate(13), paint);
            canvas.drawLine(getXCoordinate(14), getYCoordinate(14), getXCoordinate(19), getYCoordinate(19), paint);
            //Box sides
            canvas.drawLine(getXCoordinate(2), getYCoordinate(2), getXCoordinate(14), getYCoordinate(14), paint);
            canvas.drawLine(getXCoordinate(7), getYCoordinate(7), getXCoordinate(19), getYCoordinate(19), paint);
        }
        /**
         * Draws an empty point as a filled circle and then a white outline of the same radius.
         */
        protected void drawBlank(int position) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#FFBEA480"));
            paint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(getXCoordinate(position),getYCoordinate(position), RADIUS, paint);
            //Draw Outline
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(getXCoordinate(position),getYCoordinate(position), RADIUS, paint);
        }
        /**
         * The bitmap is centred on the point by offsetting half its width and height.
         */
        protected void drawTiger(int position) {
            Paint paint = new Paint();
            Bitmap tigerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tiger);
            paint.setColor(Color.RED);
            canvas.drawBitmap(tigerBitmap, getXCoordinate(position) - tigerBitmap.getWidth() / 2, getYCoordinate(position) - tigerBitmap.getHeight() / 2, paint);
        }
        protected void drawGoat(int position) {
            Paint paint = new Paint();
            Bitmap goatBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.goat);
            paint.setColor(Color.RED);
            canvas.drawBitmap(goatBitmap, getXCoordinate(position) - goatBitmap.getWidth() / 2, getYCoordinate(position) - goatBitmap.getHeight() / 2, paint);
        }
        /**
         * Places points on the drawn lines. A row's depth below the apex is d = T/2 - boxHeight/4
         * for row 2 and T/2 + boxHeight/4 for row 3. The outer sides move T/2 sideways over a
         * height of T, so they sit d/2 from the centre; the inner lines end T/6 from the centre,
         * so they sit d/6 from it. For T 918 and box height 275, point 3 is at 540 - 391/2 = 345.
         * Unknown points return 0.
         */
        protected int getXCoordinate(int position) {
           switch(position) {
               case 1: {
                   return maxScreenWidth / 2;
               }
               case 2: {
                   return maxScreenWidth / 2 - boxWidth / 2;
               }
               case 3: {
                   // The first and last points of each row (2, 7, 8, 13, 14, 19) sit at half the
                   // box width from the centre, outside the triangle, on the box sides.
                   return maxScreenWidth / 2 - ((triangleBaseLength / 2 - boxHeight / 4) / 2);
               }
               case 4: {
                   return maxScreenWidth / 2 - ((triangleBaseLength / 2 - boxHeight / 4) / 6);
               }
               case 5: {
                   return maxScreenWidth / 2 + ((triangleBaseLength / 2 - boxHeight / 4) / 6);
               }
               case 6: {
                   return maxScreenWidth / 2 + ((triangleBaseLength / 2 - boxHeight / 4) / 2);
               }
               case 7: {
                   return maxScreenWidth / 2 + boxWidth / 2;
               }
               case 8: {
                   return maxScreenWidth / 2 - boxWidth / 2;
               }
               case 9: {
                   return maxScreenWidth / 2 - ((triangleBaseLength / 2 + boxHeight / 4) / 2);
               }
               case 10: {
                   return maxScreenWidth / 2 - ((triangleBaseLength / 2 + boxHeight / 4) / 6);
               }
               case 11: {
                   return maxScreenWidth / 2 + ((triangleBaseLength / 2 + boxHeight / 4) / 6);
               }
               case 12: {
                   return maxScreenWidth / 2 + ((triangleBaseLength / 2 + boxHeight / 4) / 2);
               }
               case 13: {
                   return maxScreenWidth / 2 + boxWidth / 2;
               }
               case 14: {
                   return maxScreenWidth / 2 - boxWidth / 2;
               }
               case 15: {
                   return maxScreenWidth / 2 - ((triangleBaseLength / 2 + ((boxHeight * 3) / 4)) / 2);
               }
               case 16: {
                   return maxScreenWidth / 2 - ((triangleBaseLength / 2 + ((boxHeight * 3) / 4)) / 6);
               }
               case 17: {
                   return maxScreenWidth / 2 + ((triangleBaseLength / 2 + ((boxHeight * 3) / 4)) / 6);
               }
               case 18: {
                   return maxScreenWidth / 2 + ((triangleBaseLength / 2 + ((boxHeight * 3) / 4)) / 2);
               }
               case 19: {
                   return maxScreenWidth / 2 + boxWidth / 2;
               }
               case 20: {
                   return maxScreenWidth / 2 - triangleBaseLength / 2;
               }
               case 21: {
                   // Base points 21 and 22 sit one third of the base in from each corner. For
                   // example, 540 - 459 + 306 = 387 for point 21.
                   return maxScreenWidth / 2 - triangleBaseLength / 2 + triangleBaseLength / 3;
               }
               case 22: {
                   return maxScreenWidth / 2 + triangleBaseLength / 2 - (triangleBaseLength / 3);
               }
               case 23: {
                   return maxScreenWidth / 2 + triangleBaseLength / 2;
               }
           }
            return 0;
        }
        /**
         * Alternative horizontal layout that puts interior points at fixed fractions of the base
         * length instead of on the slanted lines. For example, it puts point 9 at T/4 left of the
         * centre.
         */
        protected int BACKUP_getXCoordinate(int position) {
            switch(position) {
                case 1: {
                    return maxScreenWidth / 2;
                }
                case 2: {
                    return maxScreenWidth / 2 - boxWidth / 2;
                }
                case 3: {
                    return maxScreenWidth / 2 - triangleBaseLength / 8;
                }
                case 4: {
                    return maxScreenWidth / 2 - triangleBaseLength / 16;
                }
                case 5: {
                    return maxScreenWidth / 2 + triangleBaseLength / 16;
                }
                case 6: {
                    return maxScreenWidth / 2 + triangleBaseLength / 8;
                }
                case 7: {
                    return maxScreenWidth / 2 + boxWidth / 2;
                }
                case 8: {
                    return maxScreenWidth / 2 - boxWidth / 2;
                }
                case 9: {
                    return maxScreenWidth / 2 - triangleBaseLength / 4;
                }
                case 10: {
                    return maxScreenWidth / 2 - triangleBaseLength / 8;
                }
                case 11: {
                    return maxScreenWidth / 2 + triangleBaseLength / 8;
                }
                case 12: {
                    return maxScreenWidth / 2 + triangleBaseLength / 4;
                }
                case 13: {
                    return maxScreenWidth / 2 + boxWidth / 2;
                }
                case 14: {
                    return maxScreenWidth / 2 - boxWidth / 2;
                }
                case 15: {
                    return maxScreenWidth / 2 - triangleBaseLength * 3 / 8;
                }
                case 16: {
                    return maxScreenWidth / 2 - triangleBaseLength * 3 / 16;
                }
                case 17: {
                    return maxScreenWidth / 2 + triangleBaseLength * 3 / 16;
                }
                case 18: {
                    return maxScreenWidth / 2 + triangleBaseLength * 3 / 8;
                }
                case 19: {
                    return maxScreenWidth / 2 + boxWidth / 2;
                }
                case 20: {
                    return maxScreenWidth / 2 - triangleBaseLength / 2;
                }
                case 21: {
                    return maxScreenWidth / 2 - triangleBaseLength / 4;
                }
                case 22: {
                    return maxScreenWidth / 2 + triangleBaseLength / 4;
                }
                case 23: {
                    return maxScreenWidth / 2 + triangleBaseLength / 2;
                }
            }
            return 0;
        }
        /**
         * Row heights: the apex and the base are half the base length above and below the centre.
         * The three box rows are spaced by half the box height and shifted down by a quarter of
         * it. For a 1080×1920 view this gives y values of 501, 891, 1028, 1165 and 1419.
         */
        protected int getYCoordinate(int position) {
            switch(position) {
                case 1: {
                    return maxScreenHeight / 2 - triangleBaseLength / 2;
                }
                case 2: case 3: case 4: case 5: case 6: case 7: {
                    return maxScreenHeight / 2 - boxHeight / 2 + boxHeight / 4;
                }
                case 8: case 9: case 10: case 11: case 12: case 13: {
                    return maxScreenHeight / 2 + boxHeight / 4;
                }
                case 14: case 15: case 16: case 17: case 18: case 19: {
                    return maxScreenHeight / 2 + boxHeight / 2 + boxHeight / 4;
                }
                case 20: case 21: case 22: case 23: {
                    return maxScreenHeight / 2 + triangleBaseLength / 2;
                }
            }
            return 0;
        }
        /**
         * Alternative vertical layout with the box rows centred without the quarter-height shift.
         */
        protected int BACKUP_getYCoordinate(int position) {
            switch(position) {
                case 1: {
                    return maxScreenHeight / 2 - triangleBaseLength / 2;
                }
                case 2: case 3: case 4: case 5: case 6: case 7: {
                    return maxScreenHeight / 2 - boxHeight / 2;
                }
                case 8: case 9: case 10: case 11: case 12: case 13: {
                    return maxScreenHeight / 2 ;
                }
                case 14: case 15: case 16: case 17: case 18: case 19: {
                    return maxScreenHeight / 2 + boxHeight / 2;
                }
                case 20: case 21: case 22: case 23: {
                    return maxScreenHeight / 2 + triangleBaseLength / 2;
                }
            }
            return 0;
        }
        protected int getPosition(int touchX, int touchY) {
            // Maps a touch to a point within four radii, for example 80 pixels at radius 20. The
            // rows are tested from the top down, and the first row whose band contains the touch
            // decides, even when no point in it matches. Row bands can overlap: at y 960, rows 2
            // (811 to 971) and 3 (948 to 1108) both match, and row 2 wins.
            int margin = 4 * RADIUS;
            // row 1
            if (touchY >= getYCoordinate(1) - margin && touchY <= getYCoordinate(1) + margin) {
                if (touchX >= getXCoordinate(1) - margin && touchX <= getXCoordinate(1) + margin) {
                    return 1;
                }
                return 0;
            }
            // row 2
            if (touchY >= getYCoordinate(2) - margin && touchY <= getYCoordinate(2) + margin) {
                // Both branches apply the same horizontal test, so each of points 2 to 7 is hit
                // within the margin, checked from left to right.
                for (int i = 2; i <= 7; i++) {
                    if (i == 3 || i == 4 || i == 5 || i == 6) {
                        if (touchX >= getXCoordinate(i) - margin && touchX <= getXCoordinate(i) + margin) {
                            return i;
                        }
                    } else {
                        if (touchX >= getXCoordinate(i) - margin && touchX <= getXCoordinate(i) + margin) {
                            return i;
                        }
                    }
                }
                return 0;
            }
            // row 3
            if (touchY >= getYCoordinate(8) - margin && touchY <= getYCoordinate(8) + margin) {
                for (int i = 8; i <= 13; i++) {

                    if (touchX >= getXCoordinate(i) - margin && touchX <= getXCoordinate(i) + margin) {
                        return i;
                    }
                }
                return 0;
            }
            // row 4
            if (touchY >= getYCoordinate(14) - margin && touchY <= getYCoordinate(14) + margin) {
                for (int i = 14; i <= 19; i++) {
                    if (touchX >= getXCoordinate(i) - margin && touchX <= getXCoordinate(i) + margin) {
                        return i;
                    }
                }
                return 0;
            }
            // row 5
            if (touchY >= getYCoordinate(20) - margin && touchY <= getYCoordinate(20) + margin) {
                for (int i = 20; i <= 23; i++) {
                    if (touchX >= getXCoordinate(i) - margin && touchX <= getXCoordinate(i) + margin) {
                        return i;
                    }
                }
                return 0;
            }
            return 0;
        }
        /**
         * Records the point under the finger on down and on up, and ignores movement in between.
         * Release requests a redraw while the game runs, and that redraw applies the move. Actions
         * not listed go to the default handler.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = MotionEventCompat.getActionMasked(event);
            int x = (int)event.getX();
            int y = (int)event.getY();
            switch(action) {
                case (MotionEvent.ACTION_DOWN) :
                    // A down outside every point stores 0, so the resulting move is rejected.
                    lastDownPosition = getPosition(x, y);
                    return true;
                case (MotionEvent.ACTION_MOVE) :
                    return true;
                case (MotionEvent.ACTION_UP) :
                    lastUpPosition = getPosition(x, y);
                    if(!gameOver) {
                        this.invalidate();
                    }
                    return true;
                case (MotionEvent.ACTION_CANCEL) :
                    return true;
                case (MotionEvent.ACTION_OUTSIDE) :
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
