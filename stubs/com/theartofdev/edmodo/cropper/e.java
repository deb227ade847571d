// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), not served here:
// the crop options, under the names the app's code uses.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the image cropper's CropImageOptions (the library is not served): the options the crop
 * screen gets under "CROP_IMAGE_EXTRA_OPTIONS". D: keep a fixed aspect ratio; z: when to show the
 * guidelines; a() validates the options before the crop screen is started.
 */
public class e implements Parcelable {
    public boolean D;
    public CropImageView.Guidelines z = CropImageView.Guidelines.ON;

    public e() {
    }

    protected e(Parcel in) {
        D = in.readByte() != 0;
        z = CropImageView.Guidelines.values()[in.readInt()];
    }

    public void a() {
        if (z == null) {
            throw new IllegalArgumentException("Cannot set guidelines to null");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (D ? 1 : 0));
        dest.writeInt(z.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<e> CREATOR = new Creator<e>() {
        @Override
        public e createFromParcel(Parcel in) {
            return new e(in);
        }

        @Override
        public e[] newArray(int size) {
            return new e[size];
        }
    };
}
