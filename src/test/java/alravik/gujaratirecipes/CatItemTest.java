/*
 * Robolectric tests for the category screen, CatItem, driven either through the home screen's grid
 * or with a hand-built intent. openCategory is shared with RecipesDetailsTest, and gridOf starts
 * MainActivity first so the database exists before CatItem queries it. Cells come from calling the
 * grid adapter's getView directly, so they are checked without a layout pass.
 */
package alravik.gujaratirecipes;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCloseGuard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CatItemTest {

    /** Starts the app and taps the category at position on the home screen. */
    static CatItem openCategory(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((GridView) main.findViewById(R.id.grid)).performItemClick(null, position, 0);
        // Robolectric records rather than starts the intent MainActivity sent, so that intent is
        // replayed to build CatItem with the same extras the app would give it.
        return Robolectric.buildActivity(CatItem.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Starts the app, so the database exists, then CatItem with the given intent. */
    private static GridView gridOf(Intent intent) {
        // The activity itself is dropped; only its side effect of creating the database is needed.
        Robolectric.buildActivity(MainActivity.class).setup();
        CatItem activity = Robolectric.buildActivity(CatItem.class, intent).setup().get();
        return (GridView) activity.findViewById(R.id.grid);
    }

    private static View cell(GridView grid, int position) {
        // A null convertView makes the adapter inflate a fresh cell on each call.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static String name(View cell) {
        return ((TextView) cell.findViewById(R.id.text)).getText().toString();
    }

    private static ImageView image(View cell) {
        return (ImageView) cell.findViewById(R.id.image);
    }

    @Test
    public void showsTheCategoryTitleAndItsRecipesWithNameAndPicture() {
        // Position 2 is the third category, Mithai, which holds exactly two recipes in the asset
        // script.
        CatItem activity = openCategory(2);
        GridView grid = (GridView) activity.findViewById(R.id.grid);

        assertEquals("Mithai", activity.getSupportActionBar().getTitle());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Shrikhand", name(cell(grid, 0)));
        assertEquals("Mohanthal", name(cell(grid, 1)));
        assertNotNull(image(cell(grid, 0)).getDrawable());
        assertNotNull(image(cell(grid, 1)).getDrawable());
    }

    @Test
    public void readingACategoryLeavesNoCursorOpen() {
        openCategory(0);

        // Close guards record objects released without close; any report mentioning Cursor means
        // CatItem left a query open.
        for (Throwable unclosed : ShadowCloseGuard.getErrors()) {
            assertFalse(unclosed.getMessage(), unclosed.getMessage().contains("Cursor"));
        }
    }

    @Test
    public void upArrowClosesTheScreen() {
        CatItem activity = openCategory(0);

        // A true return means CatItem handled the up arrow itself, and isFinishing shows that it
        // ended the screen.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noIdExtraGivesCategoryOne() {
        // With no id extra, CatItem still shows the rows of category 1, the first of which is
        // Khaman Dhokla.
        GridView grid = gridOf(new Intent().putExtra("alpha", "a"));

        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Khaman Dhokla", name(cell(grid, 0)));
    }

    @Test
    public void aCategoryWithNoRowsGivesAnEmptyGrid() {
        // Id 4 has no rows in the script, so the adapter gets an empty cursor and reports 0 cells.
        assertEquals(0, gridOf(new Intent().putExtra("alpha", "d").putExtra("id", 4)).getAdapter().getCount());
    }

    @Test
    public void aMissingPictureLeavesTheCellWithItsText() {
        // With alpha z the cell's picture is not found, yet the first recipe of category 2,
        // Undhiyu, still shows its name.
        View cell = cell(gridOf(new Intent().putExtra("alpha", "z").putExtra("id", 2)), 0);

        assertEquals("Undhiyu", name(cell));
        assertNull(image(cell).getDrawable());
    }
}
