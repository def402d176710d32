/*
 * Feeds a recipe's steps to a RecyclerView, one row per step: it inflates the step layout into a
 * StepHolder and sets only the step's text on bind. The row count is the size of the list passed
 * in, which is kept by reference.
 */
package com.selmero.recetaland.MainActivity.Fragment.Recipe.RecyclerView.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.recetaland.MainActivity.Fragment.Recipe.RecyclerView.Holder.StepHolder;
import com.selmero.recetaland.Model.Step;
import com.selmero.recetaland.R;

import java.util.List;

public class StepAdapter extends RecyclerView.Adapter<StepHolder> {
    List<Step> steps;

    public StepAdapter(List<Step> steps) {
        this.steps = steps;
    }

    @Override
    public StepHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root means the layout attributes on the row's root are ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.step, null, false);

        return new StepHolder(view);
    }

    @Override
    public void onBindViewHolder(StepHolder holder, int position) {
        Step step = this.steps.get(position);

        holder.setStep(step.getText());
    }

    @Override
    public int getItemCount() {
        return this.steps.size();
    }
}
