/*
 * Wraps one inflated recipe row and lets an adapter fill in its name, thumbnail, time and calorie,
 * and attach a click listener to the whole row. The constructor finds the four child views once,
 * so each setter only writes to a view it already holds.
 */
package com.selmero.recetaland.MainActivity.Fragment.Search.RecyclerView.Holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.recetaland.R;
import com.squareup.picasso.Picasso;

public class SearchItemHolder extends RecyclerView.ViewHolder {
    private ImageView imageViewThumbnail;
    private TextView textViewName, text_time, text_calorie;
    private View view;

    public SearchItemHolder(View view) {
        super(view);
        this.view = view;
        imageViewThumbnail = view.findViewById(R.id.image);
        textViewName = view.findViewById(R.id.name);
        text_time = view.findViewById(R.id.text_time);
        text_calorie = view.findViewById(R.id.text_calorie);
    }

    public void setName(String name) {
        textViewName.setText(name);
    }

    /**
     * Picasso loads the image in the background, then scales and center-crops it to 50 by 50
     * pixels before placing it in the thumbnail.
     */
    public void setThumbnail(String url) {
        Picasso.get()
                .load(url)
                .resize(50, 50)
                .centerCrop()
                .into(imageViewThumbnail);
    }

    /**
     * For example, 25 becomes "25 min", and a null value prints as "null min".
     */
    public void setTime(Integer minutes) {
        String text = minutes + " min";
        text_time.setText(text);
    }

    public void setCalorie(Integer calories) {
        String text = calories + " cal";
        text_calorie.setText(text);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
