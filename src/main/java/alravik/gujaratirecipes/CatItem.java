/*
 * Shows one category's recipes as a grid and opens a detail screen for the tapped one. onCreate
 * reads the category number, image prefix and title from the launching intent into static fields.
 * It loads that category's rows through getCatitemlist into catitemlist and hands the same list to
 * GridAdapter. The adapter and the click listener both build each image path from alphacat plus
 * the row's image_id, so the tile shown and the path sent to RecipesDetails match.
 */
package alravik.gujaratirecipes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.view.SquareImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CatItem extends AppCompatActivity {
    MessagesAdapter dbAdp;
    GridView grid;
    /**
     * These are static so the inner adapter and the listener can read them, and each new launch of
     * this screen overwrites them for every reader.
     */
    public static String alphacat,title;
    public static int id;
    ArrayList<Message> catitemlist;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_item);

        dbAdp = new MessagesAdapter(this);

        // Falls back to category 1 when the intent has no "id" extra; alpha and title have no
        // fallback and stay null if absent.
        id = getIntent().getIntExtra("id",1);
        alphacat = getIntent().getStringExtra("alpha");
        title=getIntent().getStringExtra("title");
        // Wrapped so that a missing support action bar prints the error instead of ending
        // onCreate.
        try {

            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }catch (Exception e){
            e.printStackTrace();
        }



        // The grid and the click handler both use this list, so positions match between them.
        catitemlist = getCatitemlist(String.valueOf(id));





        grid= (GridView) findViewById(R.id.grid);

        grid.setAdapter(new GridAdapter(this,catitemlist));

        //on Grid View Item Click
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // With alphacat "a" and image_id "3", this becomes "images/a3.jpg", the same
                // string GridAdapter opened for that tile.
                final String imagepath = "images/" + alphacat +catitemlist.get(position).getImage_id() + ".jpg";
                final String title =catitemlist.get(position).getName();
                final String samgri=catitemlist.get(position).getSamgri();
                final String strot=catitemlist.get(position).getStrot();


                Intent recipesdetails = new Intent(CatItem.this, RecipesDetails.class);
                recipesdetails.putExtra("imagepath",imagepath);
                recipesdetails.putExtra("title",title);
                recipesdetails.putExtra("samgri",samgri);
                recipesdetails.putExtra("strot",strot);
                startActivity(recipesdetails);
                StartAppAd.showAd(CatItem.this);

            }
        });



    }

    /**
     * Opens the database adapter, copies every row of the category's cursor into a Message, then
     * closes both, so each call stands on its own. Only name, samgri, strot and image_id are
     * copied. id and cat_id stay unset. A category with no rows gives an empty list and an empty
     * grid.
     */
    private ArrayList<Message> getCatitemlist(String id) {
        ArrayList<Message> objlist_msg = new ArrayList<>();

        Message objmsg;

        dbAdp.open();
        Cursor c = dbAdp.Catitemlist(id);

        c.moveToFirst();
        // Bounded by getCount, so on an empty cursor the body never runs and no column is read.
        for (int i = 0; i < c.getCount(); i++) {
            objmsg = new Message();
            String cat_name = c.getString(c.getColumnIndex("name"));
            String samgri=c.getString(c.getColumnIndex("samgri"));
            String strot=c.getString(c.getColumnIndex("strot"));
            String image_id=c.getString(c.getColumnIndex("image_id"));
            objmsg.setName(cat_name);
            objmsg.setSamgri(samgri);
            objmsg.setStrot(strot);
            objmsg.setImage_id(image_id);
            objlist_msg.add(objmsg);
            c.moveToNext();

        }


        // The cursor is closed first, then the adapter.
        c.close();
        dbAdp.close();
        return objlist_msg;
    }



    /**
     * getCount follows the list's size, so the list order built by getCatitemlist decides each
     * grid position.
     */
    public class GridAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<Message> objlist;

        public GridAdapter(Context context,ArrayList<Message> objlist)
        {
            this.context = context;
            this.objlist=objlist;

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

            txt.setText(objlist.get(position).getName().toString());

            SquareImageView image=(SquareImageView)grid.findViewById(R.id.image);
            InputStream ims;
            try {
                ims = getAssets().open("images/" + alphacat +objlist.get(position).getImage_id() + ".jpg");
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
