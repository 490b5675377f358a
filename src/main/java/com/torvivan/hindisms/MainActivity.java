/*
 * Home screen: a grid of six tiles with a banner ad and an interstitial. Tiles 0 to 2 open
 * DisplayList with the tile index as "position1". Tile 3 opens DisplaySMSInDetails with
 * "position1" 3, tile 4 opens FavouriteList, and tile 5 opens a store developer page. A tap
 * counter decides when an interstitial is offered: if one is loaded, navigation waits until it is
 * dismissed, and otherwise it happens at once. The database is set up at launch, and Back asks for
 * confirmation before switching to the home screen.
 */
package com.torvivan.hindisms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.GooglePlayServicesBanner;
import com.mopub.mobileads.GooglePlayServicesInterstitial;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import java.io.File;

public class MainActivity extends AppCompatActivity {
    DatabaseHelper mydb;
    /**
     * Indexed by grid position and also sent as the "name" extra shown as the heading on the next
     * screen, so it must match images in length and order.
     */
    String titles[]={"\u0935\u093f\u092d\u093e\u0917","\u0909\u0924\u094d\u0938\u0935","\u0935\u093f\u0936\u0947\u0937 \u0926\u093f\u0928","\u0935\u093f\u0928\u093e\u0915\u094d\u0930\u092e","\u092a\u0938\u0902\u0926\u0940\u0926\u093e","\u0939\u092e\u093e\u0930\u0947 \u0905\u0928\u094d\u092f \u0905\u0945\u092a"};
    int images[]={R.drawable.im1,R.drawable.im2,R.drawable.im4,R.drawable.im3,R.drawable.im5,R.drawable.im6};
    GridView gridView;
    /**
     * Created in onCreate and loaded by the initialization listener once the SDK is ready.
     */
    MoPubInterstitial interstitial;
    private MoPubView adView;

    /**
     * Counts tile taps. From the third tap on, the first tap on a tile other than the last resets it
     * and offers an interstitial.
     */
    public int clickCount;
    /**
     * Kept in a field so the dismiss handler can start initialization again with it.
     */
    SdkConfiguration interstitialSdkConfiguration;
    /**
     * Loads both the banner and the interstitial, so every initializeSdk call that finishes with
     * this listener reloads both.
     */
    private SdkInitializationListener createSdkInitializationListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                adView.loadAd();
                interstitial.load();
            }
        };
    }

    /**
     * The file is checked first, so a readable database is requested only on a launch where the
     * file does not exist yet.
     */
    private void initDatabase() {
        mydb = new DatabaseHelper(this);
        File databaseFile = getApplicationContext().getDatabasePath("HindiSDb.sqlite");
        if(!databaseFile.exists())
            mydb.getReadableDatabase();

    }
    /**
     * Answering yes switches to the device home screen with ACTION_MAIN and CATEGORY_HOME instead
     * of finishing this activity; answering no just dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("\u0915\u094d\u092f\u093e \u0906\u092a \u092f\u0947 \u0905\u0945\u092a \u092c\u0902\u0926  \u0915\u0930\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u0948 ?")
                .setTitle("Hindi SMS")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("\u0939\u093e\u0901   ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("\u0928\u0939\u0940\u0902  ", null)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setTitle("Hindi SMS");

        // request non-personalised ads
        Bundle npaBundle = new Bundle();
        npaBundle.putString("npa", "1");
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        final SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.mediumrectangular))
                .withMediationSettings(new GooglePlayServicesBanner.GooglePlayServicesMediationSettings(npaBundle), new GooglePlayServicesInterstitial.GooglePlayServicesMediationSettings(npaBundle)).build();
        interstitialSdkConfiguration = new SdkConfiguration.Builder(getString(R.string.interstitial))
                .withMediationSettings(new GooglePlayServicesBanner.GooglePlayServicesMediationSettings(npaBundle), new GooglePlayServicesInterstitial.GooglePlayServicesMediationSettings(npaBundle)).build();

        adView = findViewById(R.id.adview);
        adView.setAdUnitId(getString(R.string.mediumrectangular));

        interstitial = new MoPubInterstitial(this,getString(R.string.interstitial));
        // Initialization starts here with the interstitial configuration. The check below then
        // either loads the banner directly or starts a second initialization with the
        // medium-rectangle configuration, and each one that finishes runs the shared listener.
        MoPub.initializeSdk(this, interstitialSdkConfiguration, createSdkInitializationListener());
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
        // Set up after the ad views, so the database exists before any tile can open a screen that
        // reads it.
        initDatabase();

        gridView=findViewById(R.id.gridView);
        ImageTextGridAdapter adapter=new ImageTextGridAdapter(this,images,titles);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Example: the first two taps navigate directly. The third tap on tiles 0 to 4
                // resets the count to 0 and takes the ad path. Tile 5 increments the count but
                // never resets it, so the count keeps growing until a tile other than the last is
                // tapped.
                clickCount++;
                // on the third click an interstitial is shown before opening the screen
                if(clickCount>=3 && position!=5){
                    clickCount = 0;
                    // When no interstitial is loaded yet, navigation happens at once with the same
                    // tile mapping; tile 5 never reaches this branch.
                    if(interstitial.isReady()) {
                       interstitial.show();
                    }
                    else
                    {
                        Intent i;
                if(position==0||position==1||position==2){
                    i=new Intent(MainActivity.this,DisplayList.class);
                    i.putExtra("position1",position);
                    String name=titles[position];
                    i.putExtra("name",name);
                    startActivity(i);
                }
                else if(position==3){
                    i=new Intent(MainActivity.this,DisplaySMSInDetails.class);
                    i.putExtra("position1",position);
                    String name=titles[position];
                    i.putExtra("name",name);
                    startActivity(i);
                }
                else if(position==4){
                    i=new Intent(MainActivity.this,FavouriteList.class);
                    startActivity(i);
                }

                    }
                    // Replaces any earlier listener and captures this tap's position. On dismissal
                    // it opens the matching screen and restarts SDK initialization, so the shared
                    // listener loads a new interstitial.
                    interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial interstitial) {

                        }

                        @Override
                        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

                        }

                        @Override
                        public void onInterstitialShown(MoPubInterstitial interstitial) {

                        }

                        @Override
                        public void onInterstitialClicked(MoPubInterstitial interstitial) {

                        }

                        @Override
                        public void onInterstitialDismissed(MoPubInterstitial interstitial) {

                            Intent i;
                            if (position == 0 || position == 1 || position == 2) {
                                i = new Intent(MainActivity.this, DisplayList.class);
                                i.putExtra("position1", position);
                                String name = titles[position];
                                i.putExtra("name", name);
                                startActivity(i);
                            } else if (position == 3) {
                                i = new Intent(MainActivity.this, DisplaySMSInDetails.class);
                                i.putExtra("position1", position);
                                String name = titles[position];
                                i.putExtra("name", name);
                                startActivity(i);
                            } else if (position == 4) {
                                i = new Intent(MainActivity.this, FavouriteList.class);
                                startActivity(i);
                            }
                            // reload the next interstitial
                            MoPub.initializeSdk(MainActivity.this, interstitialSdkConfiguration, createSdkInitializationListener());

                        }
                    });
                    // Returns so the direct navigation below does not run as well.
                    return;
                }
                // Direct navigation, used for taps before the counter reaches three and for every
                // tap on tile 5.
                Intent i;
                if(position==0||position==1||position==2){
                    i=new Intent(MainActivity.this,DisplayList.class);
                    i.putExtra("position1",position);
                    String name=titles[position];
                    i.putExtra("name",name);
                    startActivity(i);
                }
                else if(position==3){
                    i=new Intent(MainActivity.this,DisplaySMSInDetails.class);
                    i.putExtra("position1",position);
                    String name=titles[position];
                    i.putExtra("name",name);
                    startActivity(i);
                }
                else if(position==4){
                    i=new Intent(MainActivity.this,FavouriteList.class);
                    startActivity(i);
                }
                else if(position==5){

                    // Tile 5 opens a store developer page through ACTION_VIEW; no extras are
                    // passed.
                    i=new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio&hl=en"));
                    startActivity(i);
                }
            }
        });

    }


}
