package com.selmero.recetaland.Model;

/**
 * An ingredient of the nav list, or of a recipe with its measure and abbreviation.
 */
public class Ingredient {
    private Integer id;
    private String name;
    private String measure;
    private String abbreviation;

    public Ingredient(Integer id, String name, String measure, String abbreviation) {
        this.id = id;
        this.name = name;
        this.measure = measure;
        this.abbreviation = abbreviation;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMeasure() {
        return measure;
    }

    public String getAbbreviation() {
        return abbreviation;
    }
}
