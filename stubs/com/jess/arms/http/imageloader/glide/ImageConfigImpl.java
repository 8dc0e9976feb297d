// Stands in for MVPArms' glide ImageConfigImpl: the Glide options of one load
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

public class ImageConfigImpl extends ImageConfig {
    int fallback;
    int imageRadius;
    boolean isCircle;
    boolean isCenterCrop;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final ImageConfigImpl c = new ImageConfigImpl();

        private Builder() {}

        public Builder url(String url) { c.url = url; return this; }

        public Builder imageView(ImageView imageView) { c.imageView = imageView; return this; }

        public Builder placeholder(int placeholder) { c.placeholder = placeholder; return this; }

        public Builder errorPic(int errorPic) { c.errorPic = errorPic; return this; }

        public Builder fallback(int fallback) { c.fallback = fallback; return this; }

        public Builder imageRadius(int imageRadius) { c.imageRadius = imageRadius; return this; }

        public Builder isCircle(boolean isCircle) { c.isCircle = isCircle; return this; }

        public Builder isCenterCrop(boolean isCenterCrop) { c.isCenterCrop = isCenterCrop; return this; }

        /**
         * This build returns the single config the builder has been filling, so builder calls made
         * after build still change it, whereas MVPArms copies the builder into a fresh config.
         */
        public ImageConfigImpl build() { return c; }
    }
}
