/*
 * Gson reads each private field from the JSON key of the same name and leaves any absent key null.
 * Every element type in its lists also implements Serializable, which the whole-object Intent
 * extra needs. A field of a non-serializable type would make that extra fail at runtime.
 */
package com.bellerel.news;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One story with its media; Serializable so it can travel as DetailsActivity's "DATA" extra.
 */
public class NewsResponseObjtModel implements Serializable {

    private String headline;
    private String description;
    private String updated_at;
    private ArrayList<MediaObjt> arr_images;
    private ArrayList<MediaObjt> arr_videos;
    private ArrayList<YouTubeResObjtModel> arr_youtube_videos;
    private ArrayList<QuestionAnswerModel> arr_newsquestions;

    public String getHeadline() {
        return headline;
    }

    public String getDescription() {
        return description;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public ArrayList<MediaObjt> getArr_images() {
        return arr_images;
    }

    public ArrayList<MediaObjt> getArr_videos() {
        return arr_videos;
    }

    public ArrayList<YouTubeResObjtModel> getArr_youtube_videos() {
        return arr_youtube_videos;
    }

    public ArrayList<QuestionAnswerModel> getArr_newsquestions() {
        return arr_newsquestions;
    }
}
