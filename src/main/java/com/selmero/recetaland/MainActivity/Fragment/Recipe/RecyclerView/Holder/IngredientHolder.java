/*
 * Holds the three text views of one ingredient row, found once when the holder is made, so that
 * rebinding by IngredientAdapter only sets text.
 */
package com.selmero.recetaland.MainActivity.Fragment.Recipe.RecyclerView.Holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.recetaland.R;

public class IngredientHolder extends RecyclerView.ViewHolder {
    private TextView text_ingredient, text_measure, text_abbreviation;

    /**
     * The row layout must contain all three ids; a missing one leaves its field null, and the
     * matching setter then throws.
     */
    public IngredientHolder(View view) {
        super(view);

        text_ingredient = view.findViewById(R.id.text_ingredient);
        text_measure = view.findViewById(R.id.text_measure);
        text_abbreviation = view.findViewById(R.id.text_abbreviation);
    }

    public void setIngredient(String ingredient) {
        this.text_ingredient.setText(ingredient);
    }

    public void setMeasure(String measure) {
        this.text_measure.setText(measure);
    }

    public void setAbbreviation(String abbreviation) {
        this.text_abbreviation.setText(abbreviation);
    }
}
