/*
 * Serializable so that a story holding it can travel whole inside an Intent extra.
 */
package com.bellerel.news;

import java.io.Serializable;

/**
 * A picture or video of a story: the URL of the file.
 */
public class MediaObjt implements Serializable {

    private String livepath;

    public String getLivepath() {
        return livepath;
    }
}
