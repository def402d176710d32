/*
 * Shows the search results held in the application-wide Store as a list of recipe rows. The
 * constructor registers the adapter with the Store through setSearchAdapter. onBindViewHolder
 * looks up results by position and getItemCount returns their size, both reading
 * store.getSearchResults() on every call. Tapping a row opens the recipe and rewires the shared
 * header back button, so the first back goes to the search and a second back goes to the main
 * screen.
 */
package com.selmero.recetaland.MainActivity.Fragment.Search.RecyclerView.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.recetaland.Helper;
import com.selmero.recetaland.MainActivity.Fragment.Search.RecyclerView.Holder.SearchItemHolder;
import com.selmero.recetaland.Model.Recipe;
import com.selmero.recetaland.R;
import com.selmero.recetaland.Store;

public class SearchItemAdapter extends RecyclerView.Adapter<SearchItemHolder> {
    Store store;
    /**
     * Reassigned to each row as it is inflated, so the click handlers take their Context from
     * whichever row was inflated last.
     */
    View view;

    public SearchItemAdapter(Context context, Store store) {
        this.store = store;

        store.setSearchAdapter(this);
    }

    @Override
    public SearchItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe, null, false);
        return new SearchItemHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchItemHolder holder, int position) {
        final Recipe recipe = store.getSearchResults().get(position);

        holder.setName(recipe.getName());
        holder.setThumbnail("file:///android_asset" + recipe.getImages().get(0).getSrc());
        holder.setTime(recipe.getTimes().get(0).getValue());
        holder.setCalorie(recipe.getCalories().get(0).getValue());
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.showRecipeFragmentFromRight(SearchItemAdapter.this.view.getContext(), recipe.getId());

                // Back from the recipe returns to the search; back again returns to the main screen
                store.getHeaderButtonBack().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Helper.showSearchFragmentFromLeft(SearchItemAdapter.this.view.getContext());

                        store.getHeaderButtonBack().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Helper.showMainFragmentFromLeft(SearchItemAdapter.this.view.getContext());
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return store.getSearchResults().size();
    }

}
