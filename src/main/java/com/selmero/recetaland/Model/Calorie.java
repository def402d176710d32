/*
 * One calorie figure of a recipe; the field has no setter.
 */
package com.selmero.recetaland.Model;

public class Calorie {
    private Integer value;

    public Integer getValue() {
        return value;
    }
}
