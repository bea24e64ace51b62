/*
 * Each test saves a position in row 1 with the position helper, resumes it, and then touches or
 * draws the board. It then checks the saved row, the drawn text or the result page.
 */
package com.telrivel.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** The rules that the games rest on, each through a saved position that the game resumes. */
public class RulesTest extends GameTestBase {

    @Test
    public void goatsArePlacedByATapAndThenStepAlongTheLines() {
        // With no goat used yet, a drag from 2 to 3 is refused, and no goat is counted as used.
        MainActivity.MyView view = resume(position(new int[] {1, 4, 5}, new int[] {}, 0, 0, false, false));
        assertTrue(touch(view, 2, 3).contains("Wrong move"));
        assertEquals(0, saved().getTotalGoatsUsed());

        // With all 15 goats used (14 killed and one on point 2), goats may only step: 2 to 9 is
        // refused and 2 to 8 is accepted.
        view = resume(position(new int[] {1, 4, 5}, new int[] {2}, 15, 14, false, false));
        int[] board = savedBoard();
        assertTrue(touch(view, 2, 9).contains("Wrong move"));
        assertArrayEquals(board, savedBoard());
        touch(view, 2, 8);
        board = savedBoard();
        assertEquals(0, board[1]);
        assertEquals(G, board[7]);
    }

    @Test
    public void tigersStepAlongTheLinesOrJump() {
        MainActivity.MyView view = resume(position(new int[] {1, 4, 5}, new int[] {3}, 1, 0, true, true));
        int[] board = savedBoard();

        // A tap on the user's tiger on point 1 draws no warning, while a drag from 5 to 17 is
        // refused and changes nothing.
        assertFalse(touch(view, 1, 1).contains("Wrong"));
        assertTrue(touch(view, 5, 17).contains("Wrong move"));
        assertArrayEquals(board, savedBoard());
    }

    @Test
    public void theGameEndsOnTheFifteenthKillOrWhenTheTigersAreBlocked() {
        // The computer's tiger takes the last goat: the user, on the goats' side, sees their moves.
        BoardItem item = position(new int[] {1, 20, 23}, new int[] {10}, 15, 14, false, false);
        // The result page counts the user's side's moves including the last one, so 30 goat moves
        // become 31.
        item.setTotalGoatsMoves(30);
        item.setTotalTigersMoves(40);
        MainActivity.MyView view = resume(item);
        touch(view, 10, 4);
        draw(view);
        assertTrue(result((Activity) view.getContext()).startsWith("Sorry! You lost the game!\nMoves: 31\n"));

        // The user's goat closes the last way out of the tigers on 2, 14 and 20.
        item = position(new int[] {2, 14, 20}, new int[] {3, 4, 8, 9, 15, 16, 17, 21}, 15, 7, false, false);
        // With 15 used and 7 killed, the 8 goats listed are all that remain; the winning move
        // raises the user's 12 goat moves to 13.
        item.setTotalGoatsMoves(12);
        item.setTotalTigersMoves(50);
        view = resume(item);
        touch(view, 17, 22);
        assertTrue(result((Activity) view.getContext()).startsWith("Congratulations! You won the game!\nMoves: 13\n"));
    }

    @Test
    public void theComputerTakesACaptureBlocksOneAndDoesNotGoBackAndForth() {
        MainActivity.MyView view = resume(position(new int[] {1, 20, 23}, new int[] {4}, 1, 0, false, true));
        // The computer's tiger on 1 jumps the goat on 4 and lands on 10, killing one.
        draw(view);
        int[] board = savedBoard();
        assertEquals(0, board[3]);
        assertEquals(T, board[9]);
        assertEquals(1, saved().getTotalGoatsKilled());

        // A tiger on 4 could jump the goat on 10 to 16: the goats place there.
        view = resume(position(new int[] {1, 4, 5}, new int[] {10}, 1, 0, true, false));
        draw(view);
        assertEquals(G, savedBoard()[15]);

        // getBestTigerMove returns the from and to points. Once that move and its reverse are both
        // in the history, the next choice must differ.
        view = resume(position(new int[] {1, 4, 5}, new int[] {2, 8}, 2, 0, false, true));
        int[] first = view.getBestTigerMove();
        view.addToHistory(first[0], first[1], 1);
        view.addToHistory(first[1], first[0], 1);
        int[] again = view.getBestTigerMove();
        assertFalse(first[0] == again[0] && first[1] == again[1]);
    }
}
