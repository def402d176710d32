/*
 * Holds one ingredient row, keeping the whole row for clicks and looking up its name view once, so
 * binding only sets text and a listener.
 */
package com.selmero.recetaland.Navigation.RecyclerView.Holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.recetaland.R;

public class NavIngredientHolder extends RecyclerView.ViewHolder {
    View view;
    TextView text_name;

    public NavIngredientHolder(@NonNull View itemView) {
        super(itemView);
        view = itemView;
        // findViewById returns null if the row layout lacks text_name, so setName would then fail.
        text_name = itemView.findViewById(R.id.text_name);
    }

    public void setName(String name) {
        this.text_name.setText(name);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.view.setOnClickListener(listener);
    }
}
