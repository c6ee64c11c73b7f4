/*
 * Carries the settings of one image crop request: target width and height, compression format and
 * quality, and the source and destination paths, all fixed at construction.
 */
package app.media;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ImageCropOptions {
    public final Bitmap.CompressFormat format;
    public final int quality;
    public final int reqHeight;
    public final int reqWidth;
    public final String destPath;
    public final String sourcePath;
    /**
     * The constructor never sets the two Uri fields, so they stay null until a caller assigns
     * them, and unlike the rest they can be changed afterwards.
     */
    public Uri sourceUri;
    public Uri outputUri;

    public ImageCropOptions(int reqWidth, int reqHeight, Bitmap.CompressFormat compressFormat, int quality, String sourcePath, String destPath, ArtistReviewAdapter artistReviewAdapter) {
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.format = compressFormat;
        this.quality = quality;
        this.sourcePath = sourcePath;
        this.destPath = destPath;
    }
}
