// Stands in for PictureSelector's ImageEngine: how pictures are drawn into image views (preview, picked uri, album cover, grid cell).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface ImageEngine {
    void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

    void loadImage(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView);

    void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

    void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);
}
