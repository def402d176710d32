/*
 * Sets up the main screen and shares its header and navigation views with the rest of the app
 * through the Store application object. onCreate registers those views in Store, calls fill,
 * attaches click handlers, builds the navigation ingredient list and puts MainFragment into the
 * fragment container. Fragments read the header views from Store, so these registrations must come
 * before the fragment transaction. Last, it starts the Mobile Ads SDK and requests a banner ad.
 */
package com.selmero.recetaland.MainActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.recetaland.Helper;
import com.selmero.recetaland.MainActivity.Fragment.MainFragment;
import com.selmero.recetaland.Navigation.RecyclerView.Adapter.NavIngredientAdapter;
import com.selmero.recetaland.R;
import com.selmero.recetaland.Store;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {

    Store store;
    RecyclerView nav_recycler_ingredients;
    MainFragment mainFragment;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        nav_recycler_ingredients = findViewById(R.id.nav_recycler_ingredients);

        this.store = (Store) getApplication();

        this.store.setNav(findViewById(R.id.nav));

        this.store.setHeaderText(findViewById(R.id.header_text));
        this.store.setHeaderButtonNav(findViewById(R.id.header_button_nav));
        this.store.setHeaderButtonBack(findViewById(R.id.header_button_back));
        this.store.setHeaderButtonSearch(findViewById(R.id.header_button_search));

        // Runs once the header views are in Store, ahead of the navigation list and the main
        // fragment.
        this.store.fill(MainActivity.this);

        this.store.getHeaderButtonNav().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.showView(store.getNav());
            }
        });

        this.store.getHeaderButtonNav().setVisibility(View.VISIBLE);

        this.store.getHeaderButtonSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button gets its handler only here, so it returns to the main fragment
                // only after search has been opened once; each click sets a new listener that
                // replaces the old one.
                Helper.showSearchFragmentFromRight(MainActivity.this);

                store.getHeaderButtonBack().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Helper.showMainFragmentFromLeft(MainActivity.this);
                    }
                });
            }
        });

        NavIngredientAdapter nav_ingredient_adapter = new NavIngredientAdapter(MainActivity.this);

        nav_recycler_ingredients.setLayoutManager(new LinearLayoutManager(this));
        nav_recycler_ingredients.setAdapter(nav_ingredient_adapter);

        mainFragment = MainFragment.newInstance();

        // commit is asynchronous, so MainFragment's views are built later, after this method
        // finishes.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mainFragment).commit();

        initializeAdmob();
    }

    private void initializeAdmob() {
        // The completion callback is empty, and the ad request below is made without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }
}
