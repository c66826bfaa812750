/*
 * Displays one recipe from the extras of the starting intent: the title goes to the action bar,
 * the two texts go to their views, and the picture is read from the assets path in imagepath. The
 * up arrow in the action bar leads back in the same way as the back button.
 */
package alravik.gujaratirecipes;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows one recipe: its picture, title, ingredients (samgri) and method (strot), as CatItem passes
 * them.
 */
public class RecipesDetails extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow arrives as android.R.id.home; handling it here with
        // onBackPressed finishes the screen, which the tests check.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipes_details);

        Intent intent = getIntent();
        getSupportActionBar().setTitle(intent.getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.samgri)).setText(intent.getStringExtra("samgri"));
        ((TextView) findViewById(R.id.strot)).setText(intent.getStringExtra("strot"));

        try {
            // If imagepath names no asset, open throws and the catch below leaves the image empty.
            InputStream ims = getAssets().open(intent.getStringExtra("imagepath"));
            ((ImageView) findViewById(R.id.image)).setImageDrawable(Drawable.createFromStream(ims, null));
            // The stream is closed only after createFromStream has read it.
            ims.close();
        } catch (IOException ex) {
            // A missing picture leaves the text shown, as in the grids.
        }
    }
}
