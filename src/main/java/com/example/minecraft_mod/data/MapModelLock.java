/*
 * Extends MapModel with a lock flag. An object can be built from an existing MapModel, whose
 * downloads, id, images, text and title are set on the new object, or from the raw field values.
 */
package com.example.minecraft_mod.data;

import java.util.List;

public class MapModelLock extends MapModel {
    private boolean isLocked = false;
    /**
     * Implicitly calls MapModel's no-argument constructor and then sets each field; isLocked stays
     * false.
     */
    public MapModelLock(MapModel model) {
        super.setDownloads(model.getDownloads());
        super.setId(model.getId());
        super.setImages(model.getImages());
        super.setText(model.getText());
        super.setTitle(model.getTitle());
    }

    public MapModelLock(MapModel model, boolean isLocked) {
        super.setDownloads(model.getDownloads());
        super.setId(model.getId());
        super.setImages(model.getImages());
        super.setText(model.getText());
        super.setTitle(model.getTitle());
        this.isLocked = isLocked;
    }

    public MapModelLock(List<Downloads> downloads, String id, String text, List<Images> images, String title, boolean isLocked) {
        super(downloads, id, text, images, title);
        this.isLocked = isLocked;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }
}
