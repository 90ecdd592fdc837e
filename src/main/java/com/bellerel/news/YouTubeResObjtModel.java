/*
 * Gson reads youtube_url from the JSON key of that name; YouTubeAdapter both shows and opens it.
 */
package com.bellerel.news;

import java.io.Serializable;

/**
 * A YouTube video of a story: the link that opens it.
 */
public class YouTubeResObjtModel implements Serializable {

    private String youtube_url;

    public String getYoutube_url() {
        return youtube_url;
    }
}
