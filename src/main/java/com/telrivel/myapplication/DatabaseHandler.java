/*
 * Creates and versions the app's SQLite file gat01.db, which holds the single Board table used by
 * BoardDB. The framework calls onCreate when the file is first opened through getWritableDatabase,
 * and onUpgrade when the stored version is below DATABASE_VERSION. Both end by creating the table
 * and inserting the seeded row with id 1. An upgrade drops the table first, so any saved game is
 * lost and replaced by the seed values. The column-name constants must match the copies in
 * BoardDB.
 */
package com.telrivel.myapplication;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Each constant must equal BoardDB's copy, since BoardDB builds its queries from its own
     * names.
     */
    private static final String TABLE_NAME = "Board";
    private static final String KEY_USER_ID = "id";
    private static final String KEY_GAME_OVER = "isgameover";
    private static final String KEY_OCCUPANT1 = "occupant1";
    private static final String KEY_OCCUPANT2 = "occupant2";
    private static final String KEY_OCCUPANT3 = "occupant3";
    private static final String KEY_OCCUPANT4 = "occupant4";
    private static final String KEY_OCCUPANT5 = "occupant5";
    private static final String KEY_OCCUPANT6 = "occupant6";
    private static final String KEY_OCCUPANT7 = "occupant7";
    private static final String KEY_OCCUPANT8 = "occupant8";
    private static final String KEY_OCCUPANT9 = "occupant9";
    private static final String KEY_OCCUPANT10 = "occupant10";
    private static final String KEY_OCCUPANT11 = "occupant11";
    private static final String KEY_OCCUPANT12 = "occupant12";
    private static final String KEY_OCCUPANT13 = "occupant13";
    private static final String KEY_OCCUPANT14 = "occupant14";
    private static final String KEY_OCCUPANT15 = "occupant15";
    private static final String KEY_OCCUPANT16 = "occupant16";
    private static final String KEY_OCCUPANT17 = "occupant17";
    private static final String KEY_OCCUPANT18 = "occupant18";
    private static final String KEY_OCCUPANT19 = "occupant19";
    private static final String KEY_OCCUPANT20 = "occupant20";
    private static final String KEY_OCCUPANT21 = "occupant21";
    private static final String KEY_OCCUPANT22 = "occupant22";
    private static final String KEY_OCCUPANT23 = "occupant23";
    private static final String KEY_TOTAL_GOATS_USED = "totalgoatsused";
    private static final String KEY_TOTAL_GOATS_KILLED = "totalgoatskilled";
    private static final String KEY_PLAYER1_STATUS = "player1status";
    private static final String KEY_PLAYER2_STATUS = "player2status";
    private static final String KEY_PLAYER1_NAME = "player1name";
    private static final String KEY_PLAYER2_NAME = "player2name";
    private static final String KEY_PLAYER1_MODE = "player1mode";
    private static final String KEY_PLAYER2_MODE = "player2mode";
    private static final String KEY_TOTAL_GOATS_MOVES = "totalgoatsmoves";
    private static final String KEY_TOTAL_TIGERS_MOVES = "totaltigersmoves";
    private static final String KEY_TOTAL_GOATS_TIME = "totalgoatstime";
    private static final String KEY_TOTAL_TIGERS_TIME = "totaltigerstime";
    // Database Statements
    private static final String CREATE_TABLE_BOARD = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + "("
            + KEY_USER_ID + " INTEGER PRIMARY KEY," + KEY_GAME_OVER + " INTEGER," + KEY_OCCUPANT1 + " INTEGER,"
            + KEY_OCCUPANT2 + " INTEGER," + KEY_OCCUPANT3 + " INTEGER," + KEY_OCCUPANT4 + " INTEGER,"
            + KEY_OCCUPANT5 + " INTEGER," + KEY_OCCUPANT6 + " INTEGER,"+ KEY_OCCUPANT7 + " INTEGER,"
            + KEY_OCCUPANT8 + " INTEGER," + KEY_OCCUPANT9 + " INTEGER," + KEY_OCCUPANT10 + " INTEGER,"
            + KEY_OCCUPANT11 + " INTEGER,"+ KEY_OCCUPANT12 + " INTEGER,"+ KEY_OCCUPANT13 + " INTEGER,"
            + KEY_OCCUPANT14 + " INTEGER,"+ KEY_OCCUPANT15 + " INTEGER,"+ KEY_OCCUPANT16 + " INTEGER,"
            + KEY_OCCUPANT17 + " INTEGER,"+ KEY_OCCUPANT18 + " INTEGER,"+ KEY_OCCUPANT19 + " INTEGER,"
            + KEY_OCCUPANT20 + " INTEGER,"+ KEY_OCCUPANT21 + " INTEGER,"+ KEY_OCCUPANT22 + " INTEGER,"
            + KEY_OCCUPANT23 + " INTEGER,"+ KEY_TOTAL_GOATS_USED + " INTEGER,"+ KEY_TOTAL_GOATS_KILLED + " INTEGER,"
            + KEY_PLAYER1_NAME + " TEXT,"+ KEY_PLAYER1_MODE + " INTEGER,"+ KEY_PLAYER1_STATUS + " INTEGER,"
            + KEY_PLAYER2_NAME + " TEXT,"+ KEY_PLAYER2_MODE + " INTEGER,"+ KEY_PLAYER2_STATUS + " INTEGER,"
            + KEY_TOTAL_GOATS_MOVES + " INTEGER,"+ KEY_TOTAL_TIGERS_MOVES + " INTEGER,"
            + KEY_TOTAL_GOATS_TIME + " INTEGER,"+ KEY_TOTAL_TIGERS_TIME + " INTEGER"+")";

    /**
     * Raising this number makes every existing install run onUpgrade on next open, which discards
     * the stored row; lowering it below an installed version makes SQLiteOpenHelper call
     * onDowngrade, whose default throws.
     */
    private static final int DATABASE_VERSION = 23;
    private static final String DATABASE_NAME = "gat01.db";

    /**
     * Passes a null CursorFactory, so cursors use the default type; the file is not opened until
     * getReadableDatabase or getWritableDatabase is called.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * Runs once, when the database file has no version yet; inserting row 1 straight after the
     * CREATE ensures BoardDB's queries on id 1 find a row.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // creating table
        db.execSQL(CREATE_TABLE_BOARD);

        // Insert the record id = 1.
        initializeRecord(db);
    }

    /**
     * Ignores oldVersion and newVersion: every upgrade drops the whole table and reruns onCreate,
     * which recreates it and reseeds row 1 with default values.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // drop table if exists

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // create tables again
        onCreate(db);
    }

    /**
     * Inserts the initial board record.
     * */
    public void initializeRecord(SQLiteDatabase db) {

        // Gives every column an explicit value so no field is NULL; getBoardItem parses each
        // non-name column with Integer.parseInt, which throws on NULL.
        ContentValues values = new ContentValues();
        // Fixed id 1 is the row every BoardDB method other than getBoardItem reads or writes.
        values.put(KEY_USER_ID, 1);
        // The game-over flag starts at 1, the same value resetRecord writes and isGameOver returns
        // when the column is NULL.
        values.put(KEY_GAME_OVER, 1);
        values.put(KEY_OCCUPANT1, 0);
        values.put(KEY_OCCUPANT2, 0);
        values.put(KEY_OCCUPANT3, 0);
        values.put(KEY_OCCUPANT4, 0);
        values.put(KEY_OCCUPANT5, 0);
        values.put(KEY_OCCUPANT6, 0);
        values.put(KEY_OCCUPANT7, 0);
        values.put(KEY_OCCUPANT8, 0);
        values.put(KEY_OCCUPANT9, 0);
        values.put(KEY_OCCUPANT10, 0);
        values.put(KEY_OCCUPANT11, 0);
        values.put(KEY_OCCUPANT12, 0);
        values.put(KEY_OCCUPANT13, 0);
        values.put(KEY_OCCUPANT14, 0);
        values.put(KEY_OCCUPANT15, 0);
        values.put(KEY_OCCUPANT16, 0);
        values.put(KEY_OCCUPANT17, 0);
        values.put(KEY_OCCUPANT18, 0);
        values.put(KEY_OCCUPANT19, 0);
        values.put(KEY_OCCUPANT20, 0);
        values.put(KEY_OCCUPANT21, 0);
        values.put(KEY_OCCUPANT22, 0);
        values.put(KEY_OCCUPANT23, 0);
        values.put(KEY_TOTAL_GOATS_USED, 0);
        values.put(KEY_TOTAL_GOATS_KILLED, 0);
        // Names start as empty text rather than NULL, so a fresh row reads back as two empty
        // names.
        values.put(KEY_PLAYER1_NAME, "");
        values.put(KEY_PLAYER2_NAME, "");
        values.put(KEY_PLAYER1_MODE, 0);
        values.put(KEY_PLAYER2_MODE, 0);
        values.put(KEY_PLAYER1_STATUS, 0);
        values.put(KEY_PLAYER2_STATUS, 0);
        values.put(KEY_TOTAL_GOATS_MOVES, 0);
        values.put(KEY_TOTAL_TIGERS_MOVES, 0);
        values.put(KEY_TOTAL_GOATS_TIME, 0);
        values.put(KEY_TOTAL_TIGERS_TIME, 0);

        // Inserting Row
        db.insert(TABLE_NAME, null, values);
    }
}
