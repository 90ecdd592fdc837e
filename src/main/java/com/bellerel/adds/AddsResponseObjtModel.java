/*
 * Holds the image URL that Gson reads from the JSON key "livepath".
 */
package com.bellerel.adds;

/**
 * One ad or banner: the URL of its image.
 */
public class AddsResponseObjtModel {

    private String livepath;

    public String getLivepath() {
        return livepath;
    }
}
