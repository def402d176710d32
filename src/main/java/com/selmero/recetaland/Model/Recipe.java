/*
 * Holds one recipe's text and its lists of images, ingredients, steps, times and calories, with
 * getters only. Each list getter hands back the stored list itself, so changes made through it
 * alter this recipe.
 */
package com.selmero.recetaland.Model;

import java.util.List;

/**
 * A recipe as Gson reads it from the json assets.
 */
public class Recipe {
    private Integer id;
    private String name;
    private String description;
    /**
     * A list missing from the json stays null, not empty.
     */
    private List<Image> images;
    private List<Ingredient> ingredients;
    private List<Step> steps;
    private List<Time> times;
    private List<Calorie> calories;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    public List<Step> getSteps() {
        return steps;
    }

    public List<Time> getTimes() {
        return times;
    }

    public List<Calorie> getCalories() {
        return calories;
    }
}
