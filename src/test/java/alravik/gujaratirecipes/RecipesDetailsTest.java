/*
 * Robolectric tests for the recipe screen. tapKhandvi walks the app from home to category 0 to
 * recipe 1 and returns the intent CatItem would start. One test checks that intent's extras, and
 * another feeds it to RecipesDetails and checks the views. A third test builds an intent by hand
 * whose picture is not in the assets.
 */
package alravik.gujaratirecipes;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecipesDetailsTest {

    /** Opens the first category and taps its second recipe, Khandvi. */
    private static Intent tapKhandvi() {
        // Reuses CatItemTest's helper, which also starts MainActivity and so creates the database.
        CatItem catItem = CatItemTest.openCategory(0);
        ((GridView) catItem.findViewById(R.id.grid)).performItemClick(null, 1, 0);
        // The recorded intent is returned instead of a started activity, leaving the caller to
        // build RecipesDetails from it.
        return shadowOf(catItem).getNextStartedActivity();
    }

    private static String text(RecipesDetails activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tappingARecipeStartsRecipesDetailsWithItsExtras() {
        Intent next = tapKhandvi();

        assertEquals(RecipesDetails.class.getName(), next.getComponent().getClassName());
        // The picture path for the first category's second recipe is pinned to images/a2.jpg.
        assertEquals("images/a2.jpg", next.getStringExtra("imagepath"));
        assertEquals("Khandvi", next.getStringExtra("title"));
        // startsWith checks only the opening words of the long texts, not their full wording.
        assertTrue(next.getStringExtra("samgri").startsWith("1 cup gram flour, 1 cup curd"));
        assertTrue(next.getStringExtra("strot").startsWith("Cook the flour, curd, water"));
    }

    @Test
    public void showsTheRecipesPictureTitleIngredientsAndMethod() {
        Intent intent = tapKhandvi();
        // Building with the recorded intent gives RecipesDetails exactly the extras that CatItem
        // supplied.
        RecipesDetails activity = Robolectric.buildActivity(RecipesDetails.class, intent).setup().get();

        assertEquals("Khandvi", activity.getSupportActionBar().getTitle());
        assertEquals(intent.getStringExtra("samgri"), text(activity, R.id.samgri));
        assertEquals(intent.getStringExtra("strot"), text(activity, R.id.strot));
        // A non-null drawable shows that the asset at imagepath was found and decoded.
        assertNotNull(((ImageView) activity.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void aMissingPictureLeavesTheTextAndTheUpArrowCloses() {
        // Only imagepath and samgri are set; title and strot are absent, and the screen still has
        // to come up.
        Intent intent = new Intent().putExtra("imagepath", "images/z1.jpg").putExtra("samgri", "salt");
        RecipesDetails activity = Robolectric.buildActivity(RecipesDetails.class, intent).setup().get();

        assertEquals("salt", text(activity, R.id.samgri));
        // There is no asset at images/z1.jpg, so the catch in onCreate leaves the image unset
        // while the text stays.
        assertNull(((ImageView) activity.findViewById(R.id.image)).getDrawable());
        // The up arrow still has to be handled and finish the screen after the picture failed to
        // load.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
