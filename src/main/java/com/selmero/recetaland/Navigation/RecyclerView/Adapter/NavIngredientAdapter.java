/*
 * Fills a navigation list with one row per ingredient held in the app-wide Store, and turns a tap
 * on a row into a recipe filter for that ingredient. Row count and binding both read the Store's
 * ingredient list, so they stay in step as long as that list is not changed without notifying this
 * adapter.
 */
package com.selmero.recetaland.Navigation.RecyclerView.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.recetaland.Helper;
import com.selmero.recetaland.Model.Ingredient;
import com.selmero.recetaland.Navigation.RecyclerView.Holder.NavIngredientHolder;
import com.selmero.recetaland.R;
import com.selmero.recetaland.Store;

public class NavIngredientAdapter extends RecyclerView.Adapter<NavIngredientHolder> {

    Store store;

    public NavIngredientAdapter(Context c) {
        // The Context must be an Activity whose Application is Store, or these casts throw
        // ClassCastException.
        store = (Store) ((Activity) c).getApplication();
    }

    @NonNull
    @Override
    public NavIngredientHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the row layout's own layout_* attributes get no parent to apply to.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_ingredient, null, false);
        return new NavIngredientHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NavIngredientHolder holder, int position) {
        // position indexes the store's ingredient list directly, as getItemCount does.
        Ingredient ingredient = store.getIngredients().get(position);
        holder.setName(ingredient.getName());

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filter the recipes first, then notify the entrees adapter so it redraws from the
                // new set before the id is recorded and the navigation view is hidden.
                store.setRecipesByIngredientId(ingredient.getId());
                store.getEntreesAdapter().notifyDataSetChanged();
                store.setIngredientId(ingredient.getId());
                Helper.goneView(store.getNav());
            }
        });
    }

    @Override
    public int getItemCount() {
        return store.getIngredients().size();
    }
}
