/*
 * Shows one recipe picked by id: its name goes in the shared header, and its description, first
 * image and lists of ingredients and steps fill this screen. newInstance stores the id in the
 * arguments bundle, and onCreate reads it back and takes the Store from the application.
 * onCreateView inflates the layout and finds the views, then onViewCreated sets the header buttons
 * and calls showRecipeById to fill them. The fragment lifecycle runs onCreateView before
 * onViewCreated, so the views are found before showRecipeById uses them.
 */
package com.selmero.recetaland.MainActivity.Fragment.Recipe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.recetaland.Helper;
import com.selmero.recetaland.MainActivity.Fragment.Recipe.RecyclerView.Adapter.IngredientAdapter;
import com.selmero.recetaland.MainActivity.Fragment.Recipe.RecyclerView.Adapter.StepAdapter;
import com.selmero.recetaland.Model.Recipe;
import com.selmero.recetaland.R;
import com.selmero.recetaland.Store;
import com.squareup.picasso.Picasso;

import java.util.Objects;

public class MainRecipeFragment extends Fragment {
    private static final String ARG_RECIPE_ID = "_recipe_id";

    private Integer _recipe_id;

    private View view;

    ImageView image_thumbnail;
    ImageButton image_back_button;
    TextView text_title, text_description;
    RecyclerView recycler_ingredients, recycler_steps;

    IngredientAdapter ingredient_adapter;
    StepAdapter step_adapter;

    private Store store;

    public MainRecipeFragment() {
    }

    /**
     * putInt unboxes the id, so a null id throws NullPointerException here.
     */
    public static MainRecipeFragment newInstance(Integer _recipe_id) {
        MainRecipeFragment fragment = new MainRecipeFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_RECIPE_ID, _recipe_id);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the id stays null; with arguments but no such key, getInt yields 0.
        if (getArguments() != null) {
            this._recipe_id = getArguments().getInt(ARG_RECIPE_ID);
        }

        this.store = (Store) Objects.requireNonNull(getActivity()).getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_main_recipe, container, false);

        this.image_thumbnail = this.view.findViewById(R.id.image_thumbnail);
        this.text_description = this.view.findViewById(R.id.text_description);
        this.recycler_ingredients = this.view.findViewById(R.id.recycler_ingredients);
        this.recycler_steps = this.view.findViewById(R.id.recycler_steps);

        return this.view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Helper.goneView(this.store.getHeaderButtonNav());
        Helper.goneView(this.store.getHeaderButtonSearch());
        Helper.showView(this.store.getHeaderButtonBack());

        showRecipeById(this._recipe_id);
    }

    /**
     * Looks up the recipe in Store, puts its name in the header text and binds the description,
     * image and both lists; each list gets a fresh adapter every time this runs.
     */
    private void showRecipeById(Integer _recipe_id) {
        Recipe recipe = this.store.getRecipeById(_recipe_id);

        this.store.getHeaderText().setText(recipe.getName());

        this.text_description.setText(recipe.getDescription());

        Picasso.get().load("file:///android_asset" + recipe.getImages().get(0).getSrc()).into(image_thumbnail);

        // Nested scrolling is turned off so each list moves with the surrounding layout rather
        // than handling the scroll itself.
        recycler_ingredients.setNestedScrollingEnabled(false);
        recycler_ingredients.setLayoutManager(new LinearLayoutManager(getContext()));

        this.ingredient_adapter = new IngredientAdapter(recipe.getIngredients());
        recycler_ingredients.setAdapter(this.ingredient_adapter);

        recycler_steps.setNestedScrollingEnabled(false);
        recycler_steps.setLayoutManager(new LinearLayoutManager(getContext()));

        this.step_adapter = new StepAdapter(recipe.getSteps());
        recycler_steps.setAdapter(this.step_adapter);
    }
}
