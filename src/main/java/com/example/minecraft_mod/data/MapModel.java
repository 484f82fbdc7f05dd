/*
 * Holds one catalogue entry: an id, a title, a body text, and lists of download files and
 * screenshots. Gson fills an entry through the no-argument constructor, and the setters or the
 * full constructor let code build or change one by hand. Because it is Serializable, an entry can
 * travel as an Intent extra, as DetailActivityTest does under the "data" key.
 */
package com.example.minecraft_mod.data;

import java.io.Serializable;
import java.util.List;

/**
 * One catalogue entry of assets/maps.json. Its fields are the JSON keys.
 */
public class MapModel implements Serializable {
    /**
     * Stays null when the JSON has no "downloads" key, since Gson leaves missing keys unset; the
     * same holds for images.
     */
    private List<Downloads> downloads;
    private String id;
    private String text;
    private List<Images> images;
    private String title;

    public MapModel() {
    }

    public MapModel(List<Downloads> downloads, String id, String text, List<Images> images, String title) {
        this.downloads = downloads;
        this.id = id;
        this.text = text;
        this.images = images;
        this.title = title;
    }

    public List<Downloads> getDownloads() {
        return downloads;
    }

    public void setDownloads(List<Downloads> downloads) {
        this.downloads = downloads;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Images> getImages() {
        return images;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
