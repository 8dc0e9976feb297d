// Stands in for PictureSelector's entry point.
package com.luck.picture.lib;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class PictureSelector {
    private final FragmentActivity activity;

    private PictureSelector(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The pick runs in a fragment, so the activity must be a FragmentActivity. */
    public static PictureSelector create(Activity activity) {
        return new PictureSelector((FragmentActivity) activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }
}
