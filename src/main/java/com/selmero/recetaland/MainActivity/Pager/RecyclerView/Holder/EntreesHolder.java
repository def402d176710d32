/*
 * Holds the views of one entree row and lets the adapter set the name, thumbnail, time and calorie
 * text and attach a click listener to the whole row. The child views are found once in the
 * constructor, so binding only writes to them.
 */
package com.selmero.recetaland.MainActivity.Pager.RecyclerView.Holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.recetaland.R;
import com.squareup.picasso.Picasso;

public class EntreesHolder extends RecyclerView.ViewHolder {
    private Context context;
    private ImageView imageViewThumbnail;
    private TextView textViewName, text_time, text_calorie;
    private View view;

    public EntreesHolder(View view) {
        super(view);
        this.view = view;
        this.imageViewThumbnail = view.findViewById(R.id.image);
        this.textViewName = view.findViewById(R.id.name);
        this.text_time = view.findViewById(R.id.text_time);
        this.text_calorie = view.findViewById(R.id.text_calorie);
        this.context = view.getContext();
    }

    public void setName(String name) {
        textViewName.setText(name);
    }

    /**
     * Picasso loads the asset URL in the background and fits it into a 50 by 50 pixel
     * center-cropped thumbnail.
     */
    public void setThumbnail(String url) {
        Picasso.get()
            .load(url)
            .resize(50, 50)
            .centerCrop()
            .into(imageViewThumbnail);
    }

    public void setTime(Integer minutes) {
        String text = minutes + " min";
        text_time.setText(text);
    }

    /**
     * For example, 320 becomes "320 cal", and a null value prints as "null cal".
     */
    public void setCalorie(Integer calories) {
        String text = calories + " cal";
        text_calorie.setText(text);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
