/*
 * Shows one of three Hindi text lists, picked by the "position1" intent extra, in a vertical
 * RecyclerView with a drawable from a matching resource array beside each row. Tapping a row opens
 * DisplaySMSInDetails with the list index, the row index and the row text. The activity also sets
 * up banner and interstitial ads, and every ad SDK initialization ends by loading both ads. Taps
 * on all rows share one counter. On every third tap the interstitial is shown if it is ready, and
 * in that case the details screen opens only after the ad is dismissed.
 */
package com.torvivan.hindisms;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;

public class DisplayList extends androidx.appcompat.app.AppCompatActivity {
    RecyclerView recyclerView;
    ArrayList<String> items;
    /**
     * Obtained in onCreate and recycled in onDestroy; entry i supplies the icon for row i of
     * items.
     */
    TypedArray imageArray;
    int selectedArrayResId;
    private MoPubView bannerAd;
    MoPubInterstitial interstitialAd;
    /**
     * Kept as a field because the interstitial dismissal callback initializes the SDK again with
     * this same configuration.
     */
    SdkConfiguration interstitialSdkConfiguration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flags are set before setContentView, so the layout is inflated into a
        // window that already has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_display_list);

        // This one bundle is passed to the Google mediation settings of both SDK configurations
        // below, so banner and interstitial requests carry the same extras.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        // The completion callback is empty, and nothing here waits for this initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Built with the banner unit id. It is only used as a fallback when the first
        // initialization below has not finished or has thrown.
        SdkConfiguration bannerSdkConfiguration = new SdkConfiguration
                .Builder(getString(R.string.banner))
                .withMediationSettings(
                        new GooglePlayServicesBanner.GooglePlayServicesMediationSettings(extras),
                        new GooglePlayServicesInterstitial.GooglePlayServicesMediationSettings(extras))
                .build();
        interstitialSdkConfiguration = new SdkConfiguration.Builder(getString(R.string.interstitial))
                .withMediationSettings(
                        new GooglePlayServicesBanner.GooglePlayServicesMediationSettings(extras),
                        new GooglePlayServicesInterstitial.GooglePlayServicesMediationSettings(extras))
                .build();
        // The banner view comes from the layout and the interstitial is created here, but neither
        // loads now; loading happens in the initialization listener.
        bannerAd = findViewById(R.id.adview);
        bannerAd.setAdUnitId(getString(R.string.banner));
        interstitialAd = new MoPubInterstitial(this, getString(R.string.interstitial));

        // The first initialization uses the interstitial configuration. If the SDK already reports
        // itself initialized, the banner is loaded at once; otherwise, or if anything throws, a
        // second initialization runs with the banner configuration. Each call gets its own new
        // listener.
        MoPub.initializeSdk(this, interstitialSdkConfiguration, createInitializationListener());
        try {
            if (MoPub.isSdkInitialized()) {
                bannerAd.loadAd();
            } else {
                MoPub.initializeSdk(this, bannerSdkConfiguration, createInitializationListener());
            }
        }catch (Exception e){
            MoPub.initializeSdk(this, bannerSdkConfiguration, createInitializationListener());
        }

        // "position1" selects the list and "name" sets the screen title. The position field is
        // kept because every click intent passes it back to the details screen.
        Bundle bundle = this.getIntent().getExtras();
        position = bundle.getInt("position1");
        setTitle(bundle.getString("name"));
        // Example: position 1 selects arrayResIds[1], which is R.array.second, together with the
        // festival list. The list order and the image array order must match, because row index j
        // is used for both.
        if (position == 0) {

            selectedArrayResId = arrayResIds[0];
            items = getWishMessages();
        } else if (position == 1) {
            selectedArrayResId = arrayResIds[1];
            items = getFestivalNames();
        } else if (position == 2) {
            selectedArrayResId = arrayResIds[2];
            items = getSpecialDays();
        }
        // A TypedArray holds resources until it is recycled, which onDestroy does after the
        // adapter is no longer needed.
        imageArray = getResources().obtainTypedArray(selectedArrayResId);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps references to this same list and typed array rather than its own
        // copies.
        ItemAdapter adapter = new ItemAdapter(this, items, imageArray);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Both ads and the typed array are released before super.onDestroy runs.
        bannerAd.destroy();
        interstitialAd.destroy();
        imageArray.recycle();
        super.onDestroy();
    }

    /**
     * Binds row i to the text items.get(i) and to the drawable at index i of the typed array; the
     * item count comes only from the list.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
        ArrayList<String> items;
        TypedArray images;

        public ItemAdapter(Context context, ArrayList<String> items, TypedArray images) {
            this.items = items;
            this.images = images;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
            itemViewHolder.label.setText(items.get(position));
            // The icon is looked up by the same adapter position as the label, so the image array
            // needs an entry at every list index.
            itemViewHolder.icon.setImageDrawable(images.getDrawable(position));

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because the RecyclerView attaches the row itself once the
            // holder is returned.
            View view = inflater.inflate(R.layout.anothercustrow, parent, false);

            ItemViewHolder viewHolder = new ItemViewHolder(view);
            return viewHolder;
        }

        /**
         * Holds the row's label and icon views. The whole row layout, not just the text, is
         * registered as the click target.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView label;
            ImageView icon;

            public ItemViewHolder(View itemLayoutView) {
                super(itemLayoutView);
                icon = itemLayoutView.findViewById(R.id.imageView2);
                label = itemLayoutView.findViewById(R.id.text2);
                itemLayoutView.setOnClickListener(this);

            }

            @Override
            public void onClick(View view) {
                // j is the row's current index in the adapter. It picks the row text and is sent
                // to the details screen as "position2".
                int j = getAdapterPosition();
                // clickCount is a field of the activity, so taps on different rows add up
                // together. Example: the first and second taps open details directly, and the
                // third takes the branch below and sets the count back to 0.
                clickCount = clickCount + 1;
                // every third click tries to show the interstitial before opening the details
                if (clickCount == 3) {

                    // The counter resets whether or not the ad is ready. When the interstitial is
                    // ready it is shown, but the details screen is not opened here; only the
                    // dismissal callback below opens it.
                    clickCount = 0;
                    if (interstitialAd.isReady()) {
                        interstitialAd.show();
                    } else {
                        // No ad is ready, so the details screen opens at once with the same three
                        // extras as the other paths.
                        Intent intent = new Intent(DisplayList.this, DisplaySMSInDetails.class);
                        intent.putExtra("position1", position);
                        intent.putExtra("position2", j);
                        intent.putExtra("name", DisplayList.this.items.get(j));
                        startActivity(intent);
                    }
                    // A new listener is set on each third tap and replaces any earlier one. Only
                    // its dismissal callback does any work.
                    interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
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

                            // Opening details here uses the j and position captured when the third
                            // tap happened.
                            Intent intent = new Intent(DisplayList.this, DisplaySMSInDetails.class);
                            intent.putExtra("position1", position);
                            intent.putExtra("position2", j);
                            intent.putExtra("name", DisplayList.this.items.get(j));
                            startActivity(intent);
                            // Running initialization again makes its listener load the banner and
                            // a fresh interstitial, so a later third tap can find an ad ready.
                            MoPub.initializeSdk(DisplayList.this, interstitialSdkConfiguration, createInitializationListener());
                        }
                    });

                }else{
                    // Taps that are not the third open the details screen without any ad.
                    Intent intent = new Intent(DisplayList.this, DisplaySMSInDetails.class);
                    intent.putExtra("position1", position);
                    intent.putExtra("position2", j);
                    intent.putExtra("name", DisplayList.this.items.get(j));
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Each call returns a new listener. When the SDK reports it has finished initializing, that
     * listener loads the banner and the interstitial.
     */
    private SdkInitializationListener createInitializationListener() {
        SdkInitializationListener listener = new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() { // load both ads once the SDK is ready
                bannerAd.loadAd();
                interstitialAd.load();
            }
        };
        return listener;
    }

    /**
     * Indexed by position 0 to 2, in the same order as the three list builders used in onCreate.
     */
    int[] arrayResIds = {R.array.first, R.array.second, R.array.third};
    int position;
    /**
     * Starts at 0 when the activity is created and counts taps from 0 up to 3 before it resets.
     */
    public int clickCount;

    /**
     * Builds a new list of 37 entries on each call. The order of entries fixes each row's index,
     * which also selects its icon and is sent as "position2".
     */
    ArrayList<String> getWishMessages() {
        ArrayList<String> smsList = new ArrayList<>();
        smsList.add("शुभ प्रभात ");
        smsList.add("शुभ रात्र ");
        smsList.add("जीवन");
        smsList.add("प्रेम");
        smsList.add("जन्मदिन");
        smsList.add("मैत्री दिन");
        smsList.add("प्रजासतत्ता दिन");
        smsList.add("स्वतंत्रता दिवस ");
        smsList.add("शादी की वर्षंगांठ");
        smsList.add("दिल टूटना ");
        smsList.add("भूल न जाना");
        smsList.add("प्रेरणादायी ");
        smsList.add("मित्रता ");
        smsList.add("याद ");
        smsList.add("जुदाई ");
        smsList.add("माता-पिता ");
        smsList.add("मोहब्बत ");
        smsList.add("नया साल ");
        smsList.add("बेवफा ");
        smsList.add("मौसम ");
        smsList.add("वास्तविक तथ्य ");
        smsList.add("रूठना-मनाना ");
        smsList.add("दुःखी ");
        smsList.add("रोमांचक ");
        smsList.add("\u092e\u0928\u094b\u0935\u0943\u0924\u094d\u0924\u0940 ");
        smsList.add("क्षमा ");
        smsList.add("वैचारिक ");
        smsList.add("रिश्ते ");
        smsList.add("आध्यात्मिक ");
        smsList.add("पाठशाला ");
        smsList.add("शुभ सप्ताह ");
        smsList.add("चुटकुले ");
        smsList.add("रोमांटिक शायरी ");
        smsList.add("\u0938\u0945\u0921 \u0936\u093e\u092f\u0930\u0940 ");
        smsList.add("सॉरी शायरी ");
        smsList.add("दोस्ती शायरी ");
        smsList.add("जन्मदिवस शायरी");
        return smsList;
    }

    /**
     * Builds a new list of 46 festival entries on each call. Position in this list is the row
     * index used for the icon lookup and for the details intent.
     */
    ArrayList<String> getFestivalNames() {
        ArrayList<String> festivals = new ArrayList<>();

        festivals.add("मकर संक्रांत ");
        festivals.add("महाशिवरात्रि ");
        festivals.add("नागपंचमी ");
        festivals.add("होली ");
        festivals.add("गुरुपौर्णिमा ");
        festivals.add("रक्षाबंधन ");
        festivals.add("जन्माष्टमी ");
        festivals.add("गणेश चतुर्थी ");
        festivals.add("नवरात्री ");
        festivals.add("दशहरा ");
        festivals.add("दिवाली ");
        festivals.add("ख्रिसमस/गुड फ्राइडे ");
        festivals.add("अक्षय तृतिया ");
        festivals.add("आंबेडकर जयंती ");
        festivals.add("हनुमान जयंती ");
        festivals.add("राम नवमी ");
        festivals.add("रमजान ईद ");
        festivals.add("करवा चौथ ");
        festivals.add("बैसाखी ");
        festivals.add("गांधी जयंती");
        festivals.add("तीज ");
        festivals.add("दुर्गा पूजा ");
        festivals.add("धनतेरस ");
        festivals.add("बुद्ध पूर्णिमा ");
        festivals.add("\u0932\u094b\u0939\u095c\u0940");
        festivals.add("विश्वकर्मा पूजा");
        festivals.add("वसंत पंचमी ");
        festivals.add("रंग पंचमी ");
        festivals.add("धुलंडी");
        festivals.add("परशुराम जयंती");
        festivals.add("दुर्गा अष्टमी ");
        festivals.add("गणगौर शुभकामना");
        festivals.add("cheti chand");
        festivals.add("\u0917\u0941\u095c\u0940 \u092a\u095c\u0935\u093e");
        festivals.add("संत कबीर दास जयंती");
        festivals.add("महाराणा प्रताप जयंती");
        festivals.add("राधा अष्टमी ");
        festivals.add("रक्षाबंधन ");
        festivals.add("शरद पूर्णिमा ");
        festivals.add("अग्रसेन जयंती");
        festivals.add("अनंत चतुर्दशी");
        festivals.add("मुहरम ताजिया");
        festivals.add("स्वामी विवेकानंद जयंती");
        festivals.add(" कोजागिरी पूर्णिमा");
        festivals.add("महावीर जयंती ");
        festivals.add("गुरु गोविन्द जयंती");
        return festivals;
    }

    /**
     * Builds a new list of 28 day entries on each call. It is shown when position is 2, paired
     * with the third image array.
     */
    ArrayList<String> getSpecialDays() {
        ArrayList<String> days = new ArrayList<>();

        days.add("मातृ दिवस");
        days.add("पिता दिवस");
        days.add("महिला दिवस");
        days.add("रोज डे");
        days.add("\u092a\u094d\u0930\u094b\u092a\u094b\u095b \u0921\u0947");
        days.add("चॉकलेट डे");
        days.add("टेडी डे");
        days.add("प्रॉमिस डे");
        days.add("किस डे");
        days.add("हग डे");
        days.add("वैलेंटाइन्स डे");
        days.add("शिक्षक दिवस");
        days.add("मित्रता दिवस");
        days.add("हिंदी दिवस");
        days.add("विजय दिवस ");
        days.add("योग दिवस");
        days.add("मजदुर दिवस");
        days.add("बाल दिवस");
        days.add("झंडा दिवस");
        days.add("सेना दिवस");
        days.add("अंतरराष्ट्रीय मातृभाषा दिवस");
        days.add("सर्जिकल स्ट्राइक दिवस");
        days.add("अप्रिल फूल दिवस");
        days.add("भारतीय नेवी दिवस");
        days.add("स्माइल दिवस");
        days.add("स्वतंत्रता दिवस");
        days.add("earth डे ");
        days.add("रिपब्लिक दिवस");
        return days;
    }

}
