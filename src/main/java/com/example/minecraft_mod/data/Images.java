package com.example.minecraft_mod.data;

import java.io.Serializable;

/**
 * One screenshot of an entry. The url is the file name under the entry's folder.
 */
public class Images implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
