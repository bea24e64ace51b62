/*
 * Reads and writes the saved game held in the Board table of the app's SQLite database. The
 * constructor builds a DatabaseHandler and opens one writable SQLiteDatabase that every method
 * then shares, so the table and its seeded row with id 1 exist before any query runs. getBoardItem
 * copies a row into a BoardItem by column position, and updateBoardItem writes every column of a
 * BoardItem back into row 1. isGameOver and resetRecord read and set only the game-over flag of
 * row 1. Column names are repeated from DatabaseHandler and must match its CREATE statement.
 */
package com.telrivel.myapplication;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class BoardDB {

    /**
     * These names are a second copy of DatabaseHandler's constants; a rename made in only one
     * class leaves the SQL here pointing at a column the table does not have.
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

    private DatabaseHandler dbHandler;

    /**
     * Opened once in the constructor and shared by every method, so each call works on the same
     * connection.
     */
    private SQLiteDatabase database;

    public BoardDB(Context context) {
        dbHandler = new DatabaseHandler(context);
        // getWritableDatabase runs DatabaseHandler.onCreate or onUpgrade when the file is new or
        // its version is older, which creates the table and inserts row 1.
        database = dbHandler.getWritableDatabase();
    }

    /**
     * Returns null when no row has boardId, otherwise a new BoardItem built from that row; because
     * id is the primary key, at most one row matches.
     */
    public BoardItem getBoardItem(int boardId) {
        BoardItem item;
        // The projection order fixes each value's cursor index: id is 0, isgameover 1, occupantN
        // is N + 1 (occupant23 is 24), then the totals and player columns run from 25 to 36
        // exactly as listed.
        Cursor cursor = database.query(TABLE_NAME, new String[] {KEY_USER_ID, KEY_GAME_OVER,
                KEY_OCCUPANT1, KEY_OCCUPANT2, KEY_OCCUPANT3, KEY_OCCUPANT4, KEY_OCCUPANT5,
                KEY_OCCUPANT6, KEY_OCCUPANT7, KEY_OCCUPANT8, KEY_OCCUPANT9, KEY_OCCUPANT10,
                KEY_OCCUPANT11, KEY_OCCUPANT12, KEY_OCCUPANT13, KEY_OCCUPANT14, KEY_OCCUPANT15,
                KEY_OCCUPANT16, KEY_OCCUPANT17, KEY_OCCUPANT18, KEY_OCCUPANT19, KEY_OCCUPANT20,
                KEY_OCCUPANT21, KEY_OCCUPANT22, KEY_OCCUPANT23, KEY_TOTAL_GOATS_USED,KEY_TOTAL_GOATS_KILLED,
                KEY_PLAYER1_NAME,KEY_PLAYER1_MODE,KEY_PLAYER1_STATUS,KEY_PLAYER2_NAME,KEY_PLAYER2_MODE,KEY_PLAYER2_STATUS,
                KEY_TOTAL_GOATS_MOVES,KEY_TOTAL_TIGERS_MOVES,KEY_TOTAL_GOATS_TIME,KEY_TOTAL_TIGERS_TIME}, KEY_USER_ID + "=?",
                new String[] { String.valueOf(boardId) }, null, null, null, null);

        // An unknown id yields an empty cursor, which is closed before null is returned.
        if (cursor.getCount() <= 0) {
            cursor.close();
            return null;
        }

        if (cursor != null) {
            // moveToFirst positions the cursor on the single matching row before the getString
            // calls.
            cursor.moveToFirst();
            // prepare board item
            item = new BoardItem();
            // Every value except the two names is read as text and parsed; Integer.parseInt throws
            // NumberFormatException when a column is NULL or not numeric, so the row must hold an
            // integer in each of these columns, as initializeRecord provides.
            item.setId(Integer.parseInt(cursor.getString(0)));
            item.setIsGameOver(Integer.parseInt(cursor.getString(1)));
            item.setOccupant1(Integer.parseInt(cursor.getString(2)));
            item.setOccupant2(Integer.parseInt(cursor.getString(3)));
            item.setOccupant3(Integer.parseInt(cursor.getString(4)));
            item.setOccupant4(Integer.parseInt(cursor.getString(5)));
            item.setOccupant5(Integer.parseInt(cursor.getString(6)));
            item.setOccupant6(Integer.parseInt(cursor.getString(7)));
            item.setOccupant7(Integer.parseInt(cursor.getString(8)));
            item.setOccupant8(Integer.parseInt(cursor.getString(9)));
            item.setOccupant9(Integer.parseInt(cursor.getString(10)));
            item.setOccupant10(Integer.parseInt(cursor.getString(11)));
            item.setOccupant11(Integer.parseInt(cursor.getString(12)));
            item.setOccupant12(Integer.parseInt(cursor.getString(13)));
            item.setOccupant13(Integer.parseInt(cursor.getString(14)));
            item.setOccupant14(Integer.parseInt(cursor.getString(15)));
            item.setOccupant15(Integer.parseInt(cursor.getString(16)));
            item.setOccupant16(Integer.parseInt(cursor.getString(17)));
            item.setOccupant17(Integer.parseInt(cursor.getString(18)));
            item.setOccupant18(Integer.parseInt(cursor.getString(19)));
            item.setOccupant19(Integer.parseInt(cursor.getString(20)));
            item.setOccupant20(Integer.parseInt(cursor.getString(21)));
            item.setOccupant21(Integer.parseInt(cursor.getString(22)));
            item.setOccupant22(Integer.parseInt(cursor.getString(23)));
            item.setOccupant23(Integer.parseInt(cursor.getString(24)));
            item.setTotalGoatsUsed(Integer.parseInt(cursor.getString(25)));
            item.setTotalGoatsKilled(Integer.parseInt(cursor.getString(26)));
            // Names are stored as TEXT and copied unparsed, so a NULL column gives a null name.
            item.setPlayer1Name(cursor.getString(27));
            item.setPlayer1Mode(Integer.parseInt(cursor.getString(28)));
            item.setPlayer1Status(Integer.parseInt(cursor.getString(29)));
            item.setPlayer2Name(cursor.getString(30));
            item.setPlayer2Mode(Integer.parseInt(cursor.getString(31)));
            item.setPlayer2Status(Integer.parseInt(cursor.getString(32)));
            item.setTotalGoatsMoves(Integer.parseInt(cursor.getString(33)));
            item.setTotalTigersMoves(Integer.parseInt(cursor.getString(34)));
            item.setTotalGoatsTime(Integer.parseInt(cursor.getString(35)));
            item.setTotalTigersTime(Integer.parseInt(cursor.getString(36)));
            // close the cursor
            cursor.close();
        } else {
            return null;
        }

        return item;
    }

    /**
     * Reads only row 1's flag and returns whatever integer is stored; the result stays at 1 when
     * the column is NULL, the same value that resetRecord writes.
     */
    protected int isGameOver() {
        int result = 1;

        // read the game-over flag of the single board record
        Cursor cursor = database.rawQuery("SELECT "+KEY_GAME_OVER+" FROM "+ TABLE_NAME +" WHERE id=1", null);
        if (cursor != null) {
            cursor.moveToFirst();
            // getString returns null for a NULL column; checking first keeps parseInt from
            // throwing and leaves the default of 1.
            if (cursor.getString(0) != null)
                result = Integer.parseInt(cursor.getString(0));
            cursor.close();
        }

        return result;
    }

    /**
     * Writes every stored field of item into row 1 in one UPDATE; the item's own id is not read,
     * so a BoardItem loaded from any id is saved over row 1.
     */
    protected void updateBoardItem(BoardItem item) {
        // Integer fields are concatenated straight into the SQL text, while the two names use ?
        // placeholders; SQLite binds them in order, so the first ? takes player1name and the
        // second player2name, matching the array below.
        String queryString = "UPDATE " + TABLE_NAME + " SET " + KEY_GAME_OVER + " = " + item.getIsGameOver() +
                "," + KEY_OCCUPANT1 + " = " + item.getOccupant1() +
                "," + KEY_OCCUPANT2 + " = " + item.getOccupant2() +
                "," + KEY_OCCUPANT3 + " = " + item.getOccupant3() +
                "," + KEY_OCCUPANT4 + " = " + item.getOccupant4() +
                "," + KEY_OCCUPANT5 + " = " + item.getOccupant5() +
                "," + KEY_OCCUPANT6 + " = " + item.getOccupant6() +
                "," + KEY_OCCUPANT7 + " = " + item.getOccupant7() +
                "," + KEY_OCCUPANT8 + " = " + item.getOccupant8() +
                "," + KEY_OCCUPANT9 + " = " + item.getOccupant9() +
                "," + KEY_OCCUPANT10 + " = " + item.getOccupant10() +
                "," + KEY_OCCUPANT11 + " = " + item.getOccupant11() +
                "," + KEY_OCCUPANT12 + " = " + item.getOccupant12() +
                "," + KEY_OCCUPANT13 + " = " + item.getOccupant13() +
                "," + KEY_OCCUPANT14 + " = " + item.getOccupant14() +
                "," + KEY_OCCUPANT15 + " = " + item.getOccupant15() +
                "," + KEY_OCCUPANT16 + " = " + item.getOccupant16() +
                "," + KEY_OCCUPANT17 + " = " + item.getOccupant17() +
                "," + KEY_OCCUPANT18 + " = " + item.getOccupant18() +
                "," + KEY_OCCUPANT19 + " = " + item.getOccupant19() +
                "," + KEY_OCCUPANT20 + " = " + item.getOccupant20() +
                "," + KEY_OCCUPANT21 + " = " + item.getOccupant21() +
                "," + KEY_OCCUPANT22 + " = " + item.getOccupant22() +
                "," + KEY_OCCUPANT23 + " = " + item.getOccupant23() +
                "," + KEY_TOTAL_GOATS_USED + " = " + item.getTotalGoatsUsed() +
                "," + KEY_TOTAL_GOATS_KILLED + " = " + item.getTotalGoatsKilled() +
                "," + KEY_PLAYER1_NAME + " = ?" +
                "," + KEY_PLAYER1_MODE + " = " + item.getPlayer1Mode() +
                "," + KEY_PLAYER1_STATUS + " = " + item.getPlayer1Status() +
                "," + KEY_PLAYER2_NAME + " = ?" +
                "," + KEY_PLAYER2_MODE + " = " + item.getPlayer2Mode() +
                "," + KEY_PLAYER2_STATUS + " = " + item.getPlayer2Status() +
                "," + KEY_TOTAL_GOATS_MOVES + " = " + item.getTotalGoatsMoves() +
                "," + KEY_TOTAL_TIGERS_MOVES + " = " + item.getTotalTigersMoves() +
                "," + KEY_TOTAL_GOATS_TIME + " = " + item.getTotalGoatsTime() +
                "," + KEY_TOTAL_TIGERS_TIME + " = " + item.getTotalTigersTime() +
                " WHERE " + KEY_USER_ID + " = " + 1;

        // The printed text shows the placeholders, not the names bound to them.
        System.out.println("Query >>>>>>>: " + queryString);

        // player names are bound as parameters
        Cursor cursor = database.rawQuery(queryString, new String[] {
                String.valueOf(item.getPlayer1Name()), String.valueOf(item.getPlayer2Name()) });
        // rawQuery only prepares the statement; it runs when the cursor is first stepped, so
        // moveToFirst is what applies the UPDATE, and close then releases the cursor.
        cursor.moveToFirst();

        cursor.close();
    }

    /**
     * Sets only row 1's flag to 1, the value initializeRecord seeds; occupants, totals and player
     * fields keep their last saved values.
     */
    public void resetRecord() {
        String queryString = "UPDATE " + TABLE_NAME + " SET " + KEY_GAME_OVER + " = " + 1 +
                " WHERE " + KEY_USER_ID + " = " + 1;

        Cursor cursor = database.rawQuery(queryString, null);
        // As in updateBoardItem, stepping the cursor is what executes the UPDATE.
        cursor.moveToFirst();

        cursor.close();
    }

}
