/*
 * Builds Content directly from phrases, without Android, and checks the split point, the two
 * 20-cell rows padded with underscores, and the indexes of the spaces. The last test fills the
 * level map through ContentGenerator and checks every level.
 */
package content.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/** How a phrase is laid out on the two rows of 20 cells. */
public class ContentTest {

    @Test
    public void phraseOfUpTo20CharactersFillsRow1Only() {
        Content content = new Content("time is money", new int[3]);

        // "time is money" has 13 characters, so it fits row 1 whole, with spaces at indexes 4 and
        // 7.
        assertEquals(13, content.getSplitPointIndex());
        assertEquals(13, content.getLettersAmount());
        assertRows(content, "time_is_money_______", "____________________");
        assertEquals(Arrays.asList(4, 7), content.getSpaceIndex());
    }

    @Test
    public void longerPhraseSplitsAtTheLastSpaceBelow20AndMapsRow2SpacesPastCell20() {
        Content content = new Content("a picture is worth a thousand words", new int[3]);

        // Spaces fall at 1, 9, 12, 18, 20 and 29; 20 is not below 20, so the split is at 18. Row-2
        // spaces are listed as 20 plus their row-2 index: 1 becomes 21 and 10 becomes 30.
        assertEquals(18, content.getSplitPointIndex());
        assertRows(content, "a_picture_is_worth__", "a_thousand_words____");
        assertEquals(Arrays.asList(1, 9, 12, 18, 21, 30), content.getSpaceIndex());
    }

    @Test
    public void everyLevelFitsItsTwoRows() {
        // No splash runs in this plain JUnit test, so the map is filled here.
        ContentGenerator.getInstance().generateContentMapA();
        ContentHandler levels = new ContentHandler();

        for (int level = 1; level <= 40; level++) {
            Map<Integer, char[]> rows = levels.getContentALevel(level).getRowCharsMap();
            assertEquals(20, rows.get(1).length);
            assertEquals(20, rows.get(2).length);
        }
        assertNull(levels.getContentALevel(41));
    }

    private static void assertRows(Content content, String row1, String row2) {
        assertEquals(row1, new String(content.getRowCharsMap().get(1)));
        assertEquals(row2, new String(content.getRowCharsMap().get(2)));
    }
}
