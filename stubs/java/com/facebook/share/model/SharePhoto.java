/*
 * Stand-in for Facebook sharing (a social service, not rebuilt here): a photo to share, built
 * from a bitmap. Only the members that the app calls.
 */
package com.facebook.share.model;

import android.graphics.Bitmap;

public final class SharePhoto {

    public final Bitmap bitmap;

    private SharePhoto(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static final class Builder {

        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(bitmap);
        }
    }
}
