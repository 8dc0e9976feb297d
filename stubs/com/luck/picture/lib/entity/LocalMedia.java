// Stands in for PictureSelector's LocalMedia: a picked picture (its content uri) and its compressed copy.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path, compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    /** The JPEG copy in the cache dir, or null when compression was off. */
    public String getCompressPath() {
        return compressPath;
    }
}
