/*
 * Feeds a recipe's ingredients to a RecyclerView. Each row inflates the ingredient layout into an
 * IngredientHolder, and binding copies the name, measure and abbreviation of the ingredient at
 * that position into the holder. The adapter keeps a reference to the caller's list, so that
 * list's size sets the row count.
 */
package com.selmero.recetaland.MainActivity.Fragment.Recipe.RecyclerView.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.recetaland.MainActivity.Fragment.Recipe.RecyclerView.Holder.IngredientHolder;
import com.selmero.recetaland.Model.Ingredient;
import com.selmero.recetaland.R;

import java.util.List;

public class IngredientAdapter extends RecyclerView.Adapter<IngredientHolder> {
    private List<Ingredient> ingredients;

    public IngredientAdapter(List<Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

    @Override
    public IngredientHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the row layout's root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ingredient, null,false);

        return new IngredientHolder(view);
    }

    @Override
    public void onBindViewHolder(IngredientHolder holder, int position) {
        Ingredient ingredient = this.ingredients.get(position);

        holder.setIngredient(ingredient.getName());
        holder.setMeasure(ingredient.getMeasure());
        holder.setAbbreviation(ingredient.getAbbreviation());
    }

    @Override
    public int getItemCount() {
        return this.ingredients.size();
    }
}
