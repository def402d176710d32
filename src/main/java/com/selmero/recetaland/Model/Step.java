/*
 * One instruction text among a recipe's steps, with no setter.
 */
package com.selmero.recetaland.Model;

public class Step {
    private String text;

    public String getText() {
        return text;
    }
}
