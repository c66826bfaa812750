/*
 * Robolectric tests for the home screen, MainActivity. Each test gets a freshly set-up activity
 * from the field initialisers, and starting it is what creates recipes.db. The tests check the
 * three category cells and the intent that a tap starts.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, launched as the app starts; run alone, it is the app's start here. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new instance for each test, so every test starts from its own newly set-up
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final GridView grid = (GridView) activity.findViewById(R.id.grid);

    @Test
    public void startCreatesTheDatabaseAndShowsEveryCategoryWithNameAndPicture() {
        // The file exists only if start-up opened the database, which runs onCreate and the asset
        // script.
        assertTrue(activity.getDatabasePath("recipes.db").exists());
        String[] names = {"Farsan", "Shaak", "Mithai"};
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // getView with no recycled view builds each cell straight from the adapter.
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.text)).getText().toString());
            assertNotNull(((ImageView) cell.findViewById(R.id.image)).getDrawable());
        }
    }

    @Test
    public void tappingACategoryStartsCatItemWithItsAlphaTitleAndId() {
        // Position 1 is the second category; its intent carries alpha b, title Shaak and id 2, so
        // ids start at 1 while positions start at 0.
        grid.performItemClick(null, 1, 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatItem.class.getName(), next.getComponent().getClassName());
        assertEquals("b", next.getStringExtra("alpha"));
        assertEquals("Shaak", next.getStringExtra("title"));
        // Missing the id extra would yield the default 0 and fail here.
        assertEquals(2, next.getIntExtra("id", 0));
    }
}
