/*
 * Opens the app with a grid of recipe categories and starts CatItem for the tapped one. onCreate
 * prepares the database through MessagesAdapter and starts the StartApp SDK. It then loads three
 * resource string arrays that are read in parallel by position: names for labels and titles, image
 * names for tiles, and a per-category prefix passed on as "alpha". The category number sent to
 * CatItem is the grid position plus one.
 */
package alravik.gujaratirecipes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.view.SquareImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    GridView grid;
    MessagesAdapter dbAdp;
    List<String> recipeslist,recipeslist_image,alphabaticlist_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        dbAdp = new MessagesAdapter(this);
        // createDatabase is called first, then the adapter is opened and closed once before the
        // grid is built.
        dbAdp.createDatabase();
        dbAdp.open();
        dbAdp.close();
        StartAppSDK.init(this, getResources().getString(R.string.startapp_appid), true);

        grid= (GridView) findViewById(R.id.grid);

        recipeslist = Arrays.asList(getResources().getStringArray(R.array.recipeslist));
        recipeslist_image = Arrays.asList(getResources().getStringArray(R.array.recipeslist_image));
        alphabaticlist_image = Arrays.asList(getResources().getStringArray(R.array.alphabaticlist_image));

        // The adapter counts tiles from recipeslist alone, so that array's length sets how many
        // categories appear.
        grid.setAdapter(new GridAdapter(this,recipeslist,recipeslist_image));

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions start at 0 and category numbers at 1, so the first tile sends id
                // 1 and the third sends id 3.
                final int id1=position+1;
                // alphabaticlist_image needs an entry for every position in recipeslist, because
                // the grid's size comes only from recipeslist.
                final String alphacaracter=alphabaticlist_image.get(position);
                final String title = recipeslist.get(position);

                Intent cat_item = new Intent(MainActivity.this, CatItem.class);
                cat_item.putExtra("alpha",alphacaracter);
                cat_item.putExtra("title",title);
                cat_item.putExtra("id",id1);
                startActivity(cat_item);
                StartAppAd.showAd(MainActivity.this);

            }
        });



    }




    public class GridAdapter extends BaseAdapter {
        private Context context;
        private List<String> objlist;
        private List<String> imagelist;

        public GridAdapter(Context context,List<String> objlist,List<String> imagelist)
        {
            this.context = context;
            this.objlist=objlist;
            this.imagelist=imagelist;
        }

        //Return number of grids you want
        @Override
        public int getCount() {
            return objlist.size();
        }
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint({ "ViewHolder", "InflateParams" })
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater linflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View grid = linflator.inflate(R.layout.list_item, null);

            TextView txt = (TextView) grid.findViewById(R.id.text);

            SquareImageView image=(SquareImageView)grid.findViewById(R.id.image);

            txt.setText(objlist.get(position));

            InputStream ims;
            try {
                // get input stream
                ims = getAssets().open("images/" + imagelist.get(position) + ".png");
                // load image as Drawable
                Drawable d = Drawable.createFromStream(ims, null);
                // set image to ImageView
                image.setImageDrawable(d);
                ims.close();
            }
            catch(IOException ex) {
                return grid;
            }
            return grid;
        }
    }


}
