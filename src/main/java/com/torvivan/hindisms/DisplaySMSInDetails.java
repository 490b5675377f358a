/*
 * Shows the messages of one chosen entry as swipeable pages, with a page counter, previous and
 * next buttons, sharing, a favourite toggle and a medium-rectangle ad. onCreate reads the launch
 * extras and uses the category to pick both the header image and the DatabaseHelper query. It then
 * gives the resulting list to a TextPagerAdapter. Every button handler and the page listener use
 * the pager's current item as the index into that same list. Favourite state is stored per
 * category, entry and page in FavouritesDatabase, and the star drawable is refreshed each time the
 * page changes.
 */
package com.torvivan.hindisms;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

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

public class DisplaySMSInDetails extends AppCompatActivity {
    /**
     * The "position1" extra, expected to be 0 to 3: it indexes arrayIds and chooses the query, so
     * any other value throws when arrayIds is indexed.
     */
    int category;

    /**
     * itemPosition is the zero-based entry within the category, from "position2". pageNumberBase
     * turns the zero-based pager index into the one-based number shown in the counter. currentPage
     * keeps the last one-based page reported by onPageSelected.
     */
    int itemPosition,currentPage,pageCount,pageNumberBase=1;
    DatabaseHelper database;
    ArrayList<String> messages;
    ViewPager viewPager;
    TextPagerAdapter pagerAdapter;
    TextView pageCounter;
    Button previousButton,nextButton,shareButton,favouriteButton;
    FavouritesDatabase favouriteStore;
    /**
     * Last value returned by isFavourite; only 1 and 0 change the button drawable, and any other
     * value leaves it as it is.
     */
    int favouriteState;
    private MoPubView adView;
    /**
     * Passed to MoPub.initializeSdk so the banner loads only once the SDK reports it is ready;
     * adView must already be assigned when initialization starts.
     */
    private SdkInitializationListener createSdkInitializationListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                adView.loadAd();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_display_smsin_details);
        // getExtras gives null when the intent carries no extras, and the next line would then
        // throw. A missing "position2" makes getInt return 0, which happens when MainActivity
        // opens this screen from its fourth tile.
        Bundle bundle=getIntent().getExtras();
        category=bundle.getInt("position1");
        itemPosition=bundle.getInt("position2");
        String headingName=bundle.getString("name");
        // With only DISPLAY_SHOW_CUSTOM set, the default title is hidden and the custom layout's t
        // and img views, looked up next, take its place.
        getSupportActionBar().setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.customactionbar);
        TextView textView=findViewById(R.id.t);
        textView.setText(headingName);
        ImageView imageView=findViewById(R.id.img);
        // image arrays per category; the last category reuses the third one
        Integer[] arrayIds={R.array.first,R.array.second,R.array.third,R.array.third};
        int currentArrayId= arrayIds[category];
        // Obtained before the category branch and recycled after it, including for category 3,
        // which does not use it for the image.
        TypedArray imageArray=getResources().obtainTypedArray(currentArrayId);
        // request non-personalised ads
        Bundle npaBundle = new Bundle();
        npaBundle.putString("npa", "1");
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The SDK configuration is keyed by the medium-rectangle ad unit, and the npa bundle is
        // passed to both the banner and the interstitial mediation settings.
        final SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.mediumrectangular))
                .withMediationSettings(new GooglePlayServicesBanner.GooglePlayServicesMediationSettings(npaBundle), new GooglePlayServicesInterstitial.GooglePlayServicesMediationSettings(npaBundle)).build();
        adView = findViewById(R.id.adview);
        adView.setAdUnitId(getString(R.string.mediumrectangular));
        // If an earlier screen already initialized the SDK, the banner loads straight away;
        // otherwise initialization is started and the listener loads it. An exception from the
        // check also falls back to initialization.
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

        database=new DatabaseHelper(this);
        // Message ids are one-based, so the entry at itemPosition 2 queries id 3. Category 3 loads
        // every message and shows the launcher icon instead of a category image. Any other
        // category leaves messages null, and messages.size() below then throws.
        if(category==0) {
            imageView.setImageDrawable(imageArray.getDrawable(itemPosition));
            messages=database.getCategoryMessages(itemPosition + 1);
        }
        else if(category==1){
            imageView.setImageDrawable(imageArray.getDrawable(itemPosition));
            messages=database.getFestivalMessages(itemPosition + 1);
        }
        else if(category==2){
             imageView.setImageDrawable(imageArray.getDrawable(itemPosition));
            messages=database.getSpecialDayMessages(itemPosition + 1);
        }
        else if(category==3) {
            getSupportActionBar().setIcon(R.mipmap.ic_launcher);
            messages = database.getAllMessages();
        }
        imageArray.recycle();
        viewPager=findViewById(R.id.view_pager);
        previousButton=findViewById(R.id.btnpre);
        nextButton=findViewById(R.id.btnnext);
        pageCounter=findViewById(R.id.txtcitem);
        shareButton=findViewById(R.id.share);
        favouriteButton=findViewById(R.id.checkBox);
        RelativeLayout layout=findViewById(R.id.relativeLayout);
        layout.setBackgroundColor(Color.parseColor("#FF621C8B"));
        // Fixed when the screen loads and used only for the first counter text; onPageSelected
        // reads messages.size() instead.
        pageCount=messages.size();
        pagerAdapter=new TextPagerAdapter(this,messages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // The true argument asks ViewPager to draw the page views from last to first for this
        // transformer.
        viewPager.setPageTransformer(true,new b.a.a.a.b_2());
        // get favourite state
        favouriteStore=new FavouritesDatabase(this);
        // Page 0 is queried because the pager has just been set to its first item.
        favouriteState= favouriteStore.isFavourite(category,itemPosition,0);
        if(favouriteState==1)
            favouriteButton.setBackgroundResource(R.drawable.star);
        else if(favouriteState==0)
            favouriteButton.setBackgroundResource(R.drawable.picture1);
        // With 10 messages this shows "1/10"; later updates from onPageSelected use spaces, as in
        // "2 / 10".
        pageCounter.setText((pageNumberBase +viewPager.getCurrentItem())+ "/" + String.valueOf(pageCount));
       favouriteButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The stored state for the current page is read again on every click, so the branch
               // taken depends on the database and not on the drawable currently shown.
               favouriteState= favouriteStore.isFavourite(category,itemPosition,viewPager.getCurrentItem());
               if(favouriteState==1){
                   favouriteButton.setBackgroundResource(R.drawable.picture1);
                   // The message text is stored together with its category, entry and page, which
                   // lets FavouriteList display it without querying DatabaseHelper.
                   favouriteStore.addFavourite(1,category,itemPosition,viewPager.getCurrentItem(),messages.get(viewPager.getCurrentItem()));
                   Toast.makeText(DisplaySMSInDetails.this, "added to favourite", Toast.LENGTH_LONG).show();
               }
               else if(favouriteState==0){
                   favouriteButton.setBackgroundResource(R.drawable.star);
                   favouriteStore.removeFavourite(category,itemPosition,viewPager.getCurrentItem());
                   Toast.makeText(DisplaySMSInDetails.this, "removed from favourite", Toast.LENGTH_LONG).show();
               }

           }
       });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first page: from index 0 the value becomes -1 and is moved back to
                // 0, so the click does not change the page.
                int current= viewPager.getCurrentItem()-1;
                if(current<0)
                    current+=1;
                viewPager.setCurrentItem(current);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last page: with 5 pages and index 4, the value 5 is moved back to
                // 4.
                int current= viewPager.getCurrentItem()+1;
                if(current>=viewPager.getAdapter().getCount())
                    current-=1;
                viewPager.setCurrentItem(current);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the current message followed by a newline and a store link.
                sendIntent.putExtra(Intent.EXTRA_TEXT,messages.get(viewPager.getCurrentItem())+ "\nHindi SMS App at: https://play.google.com/store/apps/details?id=com.example.hindisms");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        // Runs for swipes and also for setCurrentItem calls from the buttons, which keeps the
        // counter and the star in step with the page shown.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage=position+1;
                pageCounter.setText(Integer.toString(currentPage)+" / "+Integer.toString(messages.size()));
                // The page index is the third key, so each message within an entry has its own
                // favourite state.
                favouriteState= favouriteStore.isFavourite(category,itemPosition,position);
                if(favouriteState==1)
                    favouriteButton.setBackgroundResource(R.drawable.star);
                else if(favouriteState==0)
                    favouriteButton.setBackgroundResource(R.drawable.picture1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }
}
