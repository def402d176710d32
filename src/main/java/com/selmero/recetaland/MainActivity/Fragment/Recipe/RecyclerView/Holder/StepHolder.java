/*
 * Holds the single text view of a step row, found once at creation, and sets its text when
 * StepAdapter binds a step.
 */
package com.selmero.recetaland.MainActivity.Fragment.Recipe.RecyclerView.Holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.recetaland.R;

public class StepHolder extends RecyclerView.ViewHolder {
    private TextView text_step;

    public StepHolder(View view) {
        super(view);

        text_step = view.findViewById(R.id.text_step);
    }

    public void setStep(String step) {
        this.text_step.setText(step);
    }
}
