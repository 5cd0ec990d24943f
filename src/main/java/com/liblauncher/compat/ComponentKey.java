/*
 * Wraps a ComponentName so it can travel in a Parcel. writeToParcel writes the one field as a
 * nested parcelable, and CREATOR reads it back in the same order.
 */
package com.liblauncher.compat;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An app's component, passed between screens in a parcel.
 */
public class ComponentKey implements Parcelable {
    public final ComponentName componentName;

    public ComponentKey(ComponentName componentName) {
        this.componentName = componentName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(componentName, flags);
    }

    public static final Creator<ComponentKey> CREATOR = new Creator<ComponentKey>() {
        @Override
        public ComponentKey createFromParcel(Parcel source) {
            // ComponentName's own class loader is passed so the nested object can be rebuilt.
            return new ComponentKey((ComponentName) source.readParcelable(ComponentName.class.getClassLoader()));
        }

        @Override
        public ComponentKey[] newArray(int size) {
            return new ComponentKey[size];
        }
    };
}
