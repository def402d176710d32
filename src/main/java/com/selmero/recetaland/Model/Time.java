/*
 * One time figure of a recipe, held as a nullable Integer.
 */
package com.selmero.recetaland.Model;

public class Time {
    /**
     * Minutes.
     */
    private Integer value;

    public Integer getValue() {
        return value;
    }
}
