package com.example.minecraft_mod.data;

import java.io.Serializable;

/**
 * One downloadable file of an entry. The url is the file name under the entry's folder.
 */
public class Downloads implements Serializable {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
