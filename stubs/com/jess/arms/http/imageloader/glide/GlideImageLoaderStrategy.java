// Stands in for MVPArms' GlideImageLoaderStrategy: loads an ImageConfigImpl with Glide
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {
    @Override
    public void loadImage(Context ctx, ImageConfigImpl config) {
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        RequestOptions options = new RequestOptions();
        if (config.getPlaceholder() != 0) options = options.placeholder(config.getPlaceholder());
        if (config.getErrorPic() != 0) options = options.error(config.getErrorPic());
        if (config.fallback != 0) options = options.fallback(config.fallback);
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (config.isCenterCrop) transformations.add(new CenterCrop());
        if (config.isCircle) transformations.add(new CircleCrop());
        else if (config.imageRadius > 0) transformations.add(new RoundedCorners(config.imageRadius));
        if (!transformations.isEmpty()) options = options.transform(new MultiTransformation<>(transformations));
        // Only placeholder, error, fallback and crop or corner options reach Glide here; the
        // library's strategy also applies cache strategy, cross-fade and blur settings.
        Glide.with(ctx).load(config.getUrl()).apply(options).into(config.getImageView());
    }
}
