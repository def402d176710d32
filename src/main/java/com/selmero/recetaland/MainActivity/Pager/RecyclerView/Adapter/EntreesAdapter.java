/*
 * Binds the Store's getEntreesByIngredient list to recipe rows, reading the list again on each
 * bind and count. Tapping a row opens that recipe and sets the shared header back button to return
 * to the main screen in one step.
 */
package com.selmero.recetaland.MainActivity.Pager.RecyclerView.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.recetaland.Helper;
import com.selmero.recetaland.MainActivity.Pager.RecyclerView.Holder.EntreesHolder;
import com.selmero.recetaland.Model.Recipe;
import com.selmero.recetaland.R;
import com.selmero.recetaland.Store;

public class EntreesAdapter extends RecyclerView.Adapter<EntreesHolder> {
    Store store;
    /**
     * Holds the row inflated most recently; the click handlers use its Context to navigate.
     */
    View view;
    public EntreesAdapter(Context context) {
        // The given Context must be an Activity, or this cast throws ClassCastException.
        this.store = (Store) ((Activity) context).getApplication();
    }

    @Override
    public EntreesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params on the row's XML root are not applied.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe, null, false);
        return new EntreesHolder(view);
    }

    @Override
    public void onBindViewHolder(EntreesHolder holder, int position) {
        final Recipe recipe = store.getEntreesByIngredient().get(position);

        holder.setName(recipe.getName());
        holder.setThumbnail("file:///android_asset" + recipe.getImages().get(0).getSrc());
        holder.setTime(recipe.getTimes().get(0).getValue());
        holder.setCalorie(recipe.getCalories().get(0).getValue());
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.showRecipeFragmentFromRight(EntreesAdapter.this.view.getContext(), recipe.getId());

                store.getHeaderButtonBack().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Helper.showMainFragmentFromLeft(EntreesAdapter.this.view.getContext());
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return store.getEntreesByIngredient().size();
    }
}
