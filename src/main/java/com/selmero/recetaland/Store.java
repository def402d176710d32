/*
 * Application-wide store that holds the loaded recipes and ingredients, the current ingredient
 * filter, search state and references to shared header, navigation and search views. fill() loads
 * the entrees and ingredients from the JSON assets, inserts a catch-all ingredient with id 0 and
 * selects it. The views and adapters must be registered through their setters first, because
 * selecting an ingredient writes to the header text and setting search results touches the
 * no-results label and the search adapter.
 */
package com.selmero.recetaland;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmero.recetaland.MainActivity.Fragment.Search.RecyclerView.Adapter.SearchItemAdapter;
import com.selmero.recetaland.MainActivity.Pager.RecyclerView.Adapter.EntreesAdapter;
import com.selmero.recetaland.Model.Ingredient;
import com.selmero.recetaland.Model.Recipe;

import java.util.ArrayList;
import java.util.List;

public class Store extends Application {
    /**
     * Only entrees is filled by fill() and used by lookup, filtering and search; the other
     * category lists are set and read solely through their accessors.
     */
    private List<Recipe> entrees;
    private List<Recipe> soups;
    private List<Recipe> mainDishes;
    private List<Recipe> drinks;
    private List<Recipe> desserts;
    private EntreesAdapter entreesAdapter;
    private SearchItemAdapter searchAdapter;
    private List<Ingredient> ingredients;
    private ImageButton headerButtonBack;
    private ImageButton headerButtonNav;
    private ImageButton headerButtonSearch;
    private TextView headerText;
    private TextView textSearchNotRecipes;
    private String searchText = "";
    private List<Recipe> searchResults = new ArrayList<>();
    /**
     * Recipes shown for the current ingredient; for id 0 this is the entrees list itself, not a
     * copy.
     */
    private List<Recipe> entreesByIngredient;
    private Integer ingredientId;
    private RelativeLayout nav;

    public RelativeLayout getNav() {
        return nav;
    }

    /**
     * Clicking the curtain view inside the nav layout hides the whole nav with GONE.
     */
    public void setNav(RelativeLayout nav) {
        this.nav = nav;
        View view = nav.findViewById(R.id.view_curtain);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.goneView(getNav());
            }
        });
    }

    public Integer getIngredientId() {
        return ingredientId;
    }

    public void setIngredientId(Integer ingredientId) {
        this.ingredientId = ingredientId;
    }

    public TextView getHeaderText() {
        return headerText;
    }

    public List<Recipe> getSearchResults() {
        return searchResults;
    }

    /**
     * An empty list shows the no-recipes label, any other list hides it, then the adapter is told
     * to redraw. Both the label and the adapter must have been set before this is called.
     */
    public void setSearchResults(List<Recipe> searchResults) {
        this.searchResults = searchResults;
        if (searchResults.size() == 0) {
            Helper.showView(getTextSearchNotRecipes());
        } else {
            Helper.goneView(getTextSearchNotRecipes());
        }
        getSearchAdapter().notifyDataSetChanged();
    }

    public TextView getTextSearchNotRecipes() {
        return textSearchNotRecipes;
    }

    public void setTextSearchNotRecipes(TextView textSearchNotRecipes) {
        this.textSearchNotRecipes = textSearchNotRecipes;
    }

    public ImageButton getHeaderButtonSearch() {
        return headerButtonSearch;
    }

    public void setHeaderButtonSearch(ImageButton headerButtonSearch) {
        this.headerButtonSearch = headerButtonSearch;
    }

    public SearchItemAdapter getSearchAdapter() {
        return searchAdapter;
    }

    public void setSearchAdapter(SearchItemAdapter searchAdapter) {
        this.searchAdapter = searchAdapter;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setHeaderText(TextView headerText) {
        this.headerText = headerText;
    }

    public ImageButton getHeaderButtonBack() {
        return headerButtonBack;
    }

    public void setHeaderButtonBack(ImageButton headerButtonBack) {
        this.headerButtonBack = headerButtonBack;
    }

    public ImageButton getHeaderButtonNav() {
        return headerButtonNav;
    }

    public void setHeaderButtonNav(ImageButton headerButtonNav) {
        this.headerButtonNav = headerButtonNav;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

    public List<Recipe> getEntrees() {
        return entrees;
    }

    public void setEntrees(List<Recipe> entrees) {
        this.entrees = entrees;
    }

    public List<Recipe> getSoups() {
        return soups;
    }

    public void setSoups(List<Recipe> soups) {
        this.soups = soups;
    }

    public List<Recipe> getMainDishes() {
        return mainDishes;
    }

    public void setMainDishes(List<Recipe> mainDishes) {
        this.mainDishes = mainDishes;
    }

    public List<Recipe> getDrinks() {
        return drinks;
    }

    public void setDrinks(List<Recipe> drinks) {
        this.drinks = drinks;
    }

    public List<Recipe> getDesserts() {
        return desserts;
    }

    public void setDesserts(List<Recipe> desserts) {
        this.desserts = desserts;
    }

    public EntreesAdapter getEntreesAdapter() {
        return entreesAdapter;
    }

    public void setEntreesAdapter(EntreesAdapter entreesAdapter) {
        this.entreesAdapter = entreesAdapter;
    }

    /**
     * Searches only the entrees list and returns null when no id matches.
     */
    public Recipe getRecipeById(Integer id) {
        Recipe recipe = getEntreeById(id);
        if (recipe != null)
            return recipe;

        return null;
    }

    private Recipe getEntreeById(Integer id) {
        for(int i = 0; i < this.entrees.size(); i++) {
            Recipe r = this.entrees.get(i);
            // equals compares Integer values; == would compare boxed references and could fail for
            // ids outside the small Integer cache.
            if (r.getId().equals(id)) {
                return r;
            }
        }
        return null;
    }

    public List<Recipe> getEntreesByIngredient() {
        return entreesByIngredient;
    }

    private void setEntreesByIngredient(List<Recipe> entreesByIngredient) {
        this.entreesByIngredient = entreesByIngredient;
    }

    public void fill(Context context) {
        // The entrees must be loaded before setRecipesByIngredientId(0) below, which assigns this
        // list as the filtered result.
        this.setEntrees(Helper.getRecipesFromJSON(context, "json/entrees.json"));
        this.setIngredients(Helper.getIngredientsFromJSON(context, "json/ingredients.json"));
        this.getIngredients().add(0, new Ingredient(0, "Todo", null, null));
        setRecipesByIngredientId(0);
    }

    public void setRecipesByIngredientId(Integer ingredientId) {
        setIngredientId(ingredientId);
        // The header text must already be set, because the title is written on every filter
        // change, including the first one from fill().
        getHeaderText().setText(getHeaderTextTitle());
        if (ingredientId.equals(0)) {
            setEntreesByIngredient(this.entrees);
        } else {
            setEntreesByIngredientId(ingredientId);
        }
    }

    /**
     * Id 0 gives the app name; any other id gives that ingredient's name, looked up in the
     * ingredients list.
     */
    public String getHeaderTextTitle() {
        return getIngredientId().equals(0) ? getResources().getString(R.string.app_name) : getIngredientById(getIngredientId()).getName();
    }

    /**
     * Builds a new list of the entrees whose ingredients include the given id, keeping the entrees
     * order.
     */
    private void setEntreesByIngredientId(Integer ingredientId) {
        List<Recipe> entreesByIngredient = new ArrayList<>();
        for (Recipe r : entrees) {
            for (int i = 0; i < r.getIngredients().size(); i++) {
                Ingredient ingredient = r.getIngredients().get(i);
                if (ingredient.getId().equals(ingredientId)) {
                    entreesByIngredient.add(r);
                    // The break adds a recipe only once, even if it lists the same ingredient
                    // twice.
                    break;
                }
            }
        }
        setEntreesByIngredient(entreesByIngredient);
    }

    public Ingredient getIngredientById(Integer ingredientId) {
        for (int i = 0; i < this.getIngredients().size(); i++) {
            Ingredient ingredient = this.getIngredients().get(i);
            if (ingredient.getId().equals(ingredientId)) {
                return ingredient;
            }
        }
        return null;
    }

    /**
     * A recipe matches when every space-separated keyword is a case-insensitive substring of its
     * name. For example, "soup chi" matches "Chicken Soup" because both "soup" and "chi" occur in
     * "chicken soup". An empty text splits to [""], and "" is contained in every name, so all
     * entrees match. Two spaces in a row give an empty keyword that always matches, so "a  b"
     * behaves like "a b".
     */
    public List<Recipe> getRecipesBySearchText(String searchText) {
        List<Recipe> recipes = new ArrayList<>();
        for (int i = 0; i < this.getEntrees().size(); i++) {
            Recipe r = this.getEntrees().get(i);

            // The split is done again for each recipe, though the keywords depend only on
            // searchText.
            String[] keywords = searchText.split(" ");
            Boolean include = true;
            for (int x = 0; x < keywords.length; x++) {
                String keyword = keywords[x];
                if (!r.getName().toLowerCase().contains(keyword.toLowerCase())) {
                    include = false;
                    break;
                }
            }
            if (include) {
                recipes.add(r);
            }
        }
        return recipes;
    }
}
