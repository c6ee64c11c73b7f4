/*
 * Carries a text label with a latitude and longitude and moves it across an Android Parcel as one
 * string followed by two floats, which the Parcel constructor reads back in that same order.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelCreator;

public final class  LabeledPoint implements Parcelable {
    public static final Creator<LabeledPoint> CREATOR = new ParcelCreator(3);
    public final String label;
    public final float latitude;
    public final float longitude;

    public LabeledPoint(String label, float latitude, float longitude) {
        this.label = label;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final int describeContents() {
        // Zero flags that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field order here fixes the wire layout the Parcel constructor depends on.
        parcel.writeString(this.label);
        parcel.writeFloat(this.latitude);
        parcel.writeFloat(this.longitude);
    }

    /**
     * Must mirror writeToParcel's order, or the floats and label get misread.
     */
    public LabeledPoint(Parcel parcel) {
        this.label = parcel.readString();
        this.latitude = parcel.readFloat();
        this.longitude = parcel.readFloat();
    }
}
