/*
 * Fills a BoardItem through every declared setter by reflection, saves it, and expects BoardDB to
 * return each column unchanged from row 1, so a column added to BoardItem is covered without a
 * change here.
 */
package com.telrivel.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.lang.reflect.Method;

public class BoardDBTest extends GameTestBase {

    @Test
    public void everyColumnIsSavedInRowOneAndReadBack() throws Exception {
        BoardItem item = new BoardItem();
        // Values start at 2 and rise by one per setter, so no two columns hold the same value and
        // the game-over flag is not 1 until resetRecord sets it.
        int value = 2;
        for (Method setter : BoardItem.class.getDeclaredMethods()) {
            if (setter.getName().startsWith("set")) {
                boolean text = setter.getParameterTypes()[0] == String.class;
                setter.invoke(item, text ? (Object) ("name" + value) : (Object) value);
                value++;
            }
        }
        database().updateBoardItem(item);

        BoardItem read = database().getBoardItem(1);
        for (Method getter : BoardItem.class.getDeclaredMethods()) {
            if (getter.getName().startsWith("get") && !getter.getName().equals("getId")) {
                assertEquals(getter.getName(), getter.invoke(item), getter.invoke(read));
            }
        }
        assertEquals(1, read.getId());
        assertEquals(item.getIsGameOver(), database().isGameOver());
        assertNull(database().getBoardItem(2));

        database().resetRecord();
        assertEquals(1, database().isGameOver());
        assertEquals(item.getOccupant23(), database().getBoardItem(1).getOccupant23());
    }
}
