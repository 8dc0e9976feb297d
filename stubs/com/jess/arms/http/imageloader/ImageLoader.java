// Stands in for MVPArms' ImageLoader: loads images through its strategy
package com.jess.arms.http.imageloader;

import android.content.Context;

public final class ImageLoader {
    @SuppressWarnings("rawtypes")
    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy<?> strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        mStrategy.loadImage(context, config);
    }
}
