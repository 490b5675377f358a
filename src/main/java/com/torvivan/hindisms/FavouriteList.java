/*
 * Lists the saved favourite messages under a banner ad, and a long press on a row offers Delete or
 * Share through a context menu. onCreate loads four parallel lists from FavouritesDatabase:
 * message text, category, entry and page. Items at the same index describe one favourite, and all
 * four lists go to StringListAdapter. A long press records the row index, and
 * onContextItemSelected uses it to get the key triple for removal or the text for sharing. After a
 * deletion the activity restarts, so the lists are read again.
 */
package com.torvivan.hindisms;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.GooglePlayServicesBanner;
import com.mopub.mobileads.GooglePlayServicesInterstitial;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

public class FavouriteList extends AppCompatActivity {
    /**
     * Parallel lists that must keep the same length and order: index n in each describes the same
     * favourite. onCreate replaces them with the database results.
     */
    ArrayList<String> messages=new ArrayList<String>();
    ArrayList<Integer>categories=new ArrayList<Integer>();
    ArrayList<Integer>entries=new ArrayList<Integer>();
    ArrayList<Integer>pages=new ArrayList<Integer>();
    FavouritesDatabase favouriteStore;
    /**
     * Items are matched by their title strings, so the titles in context_menu must be exactly
     * "Delete" and "Share". Any other item returns false, which leaves it to the default handling.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Intent i;
        if(item.getTitle().equals("Delete")){
            selectedCategory=categories.get(longPressPosition);
            selectedEntry=entries.get(longPressPosition);
            selectedPage=pages.get(longPressPosition);
            favouriteStore.removeFavourite(selectedCategory,selectedEntry,selectedPage);
            // reopen this screen to show the updated list
            finish();
            i = getIntent();
            startActivity(i);
        }
        else if(item.getTitle().equals("Share")){
            // The store link is appended directly after the message text, with no separator.
            i=new Intent();i.setAction(Intent.ACTION_SEND);i.putExtra(Intent.EXTRA_TEXT,messages.get(longPressPosition) + "Hindi SMS App:https://play.google.com/store/apps/details?id=com.example.hindisms");
            i.setType("text/plain");
            startActivity(i);
        }
        else {
            return false;
        }
        return true;
    }

    ListView listView;
    int selectedCategory,selectedEntry,selectedPage;
    /**
     * Set by the long-click handler before the menu opens, and read when a menu item is chosen.
     */
    int  longPressPosition;
    private MoPubView adView;
    private SdkInitializationListener createSdkInitializationListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                adView.loadAd();
            }
        };
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu,View v,ContextMenu.ContextMenuInfo menuInfo) {
         super.onCreateContextMenu(menu,v,menuInfo);
         MenuInflater inflater=getMenuInflater();
         inflater.inflate(R.menu.context_menu,menu);
         menu.setHeaderTitle("Select Action");
         menu.setHeaderIcon(R.mipmap.ic_launcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_list);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Lets vector drawables be loaded from resources through AppCompat on older platform
        // versions.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        // The Hindi title is wrapped in an HTML font tag and parsed with Html.fromHtml so it is
        // drawn in white.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>\u092e\u0928\u092a\u0938\u0902\u0926  \u0938\u0902\u0926\u0947\u0936</font>"));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        // request non-personalised ads
        Bundle npaBundle = new Bundle();
        npaBundle.putString("npa", "1");
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The configuration is keyed by the banner ad unit rather than the medium-rectangle unit
        // used on the other screens.
        final SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.banner))
                .withMediationSettings(new GooglePlayServicesBanner.GooglePlayServicesMediationSettings(npaBundle), new GooglePlayServicesInterstitial.GooglePlayServicesMediationSettings(npaBundle)).build();
        adView = findViewById(R.id.adview);
        adView.setAdUnitId(getString(R.string.banner));
        try
        {
            if(MoPub.isSdkInitialized())
            {
                adView.loadAd();
            }
            else
                MoPub.initializeSdk(this, sdkConfiguration, createSdkInitializationListener());
        }
        catch (Exception ex)
        {
            MoPub.initializeSdk(this, sdkConfiguration, createSdkInitializationListener());
        }
        favouriteStore=new FavouritesDatabase(this);
        // The four getters must return rows in the same order, because the lists are paired only
        // by index.
        messages=favouriteStore.getNames();
        categories=favouriteStore.getPosition1s();
        entries=favouriteStore.getPosition2s();
        pages=favouriteStore.getPosition3s();
        listView=findViewById(R.id.listView1);
        listView.setDivider(new ColorDrawable(Color.parseColor("#FF621C8B")));
        listView.setDividerHeight(4);
        StringListAdapter listAdapter=new StringListAdapter(this,messages,categories,entries,pages);
        listView.setAdapter(listAdapter);
        // Plain taps do nothing; every action goes through the long-press menu.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                longPressPosition=position;
                // The list is registered for a context menu on each long press and the menu is
                // opened at once. Returning true consumes the long click.
                registerForContextMenu(listView);
                openContextMenu(listView);
                return  true;
            }
        });




    }


}
