/*
 * One selectable trail. It holds a bundled preview drawable and frame drawables, or, for
 * downloaded items, a name, a data array and a preview url. It is parcelable so it can travel in a
 * Bundle or Intent.
 */
package launcher.d3d.launcher.fingerslideanim;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class MagicFingerItem implements Parcelable {
    public static final Creator<MagicFingerItem> CREATOR = new Creator<MagicFingerItem>() {
        @Override
        public MagicFingerItem createFromParcel(Parcel in) {
            return new MagicFingerItem(in);
        }

        @Override
        public MagicFingerItem[] newArray(int size) {
            return new MagicFingerItem[size];
        }
    };
    // 预览图ID
    private int imageID;
    // 资源图ID数组
    private int[] resourcesIDs;
    private int type;

    /**
     * It is empty by default, but the Parcel constructor can set it to null when null was written.
     */
    private String name = "";
    /**
     * The adapter uses data[0] together with previewUrl as the bitmap cache key.
     */
    private String[] data;
    private String previewUrl;

    /**
     * The read order must exactly match writeToParcel, or the fields come back shifted.
     */
    public MagicFingerItem(Parcel in) {
        imageID = in.readInt();
        resourcesIDs = in.createIntArray();
        type = in.readInt();
        name = in.readString();
        data = in.createStringArray();
        previewUrl = in.readString();
    }

    /**
     * This form sets type to 1. The no-arg form leaves it at 0.
     */
    public MagicFingerItem(int imageID, int[] resourcesIDs) {
        this.imageID = imageID;
        this.resourcesIDs = resourcesIDs;
        type = 1;
    }

    public MagicFingerItem(int imageID, int[] resourcesIDs, int type) {
        this.imageID = imageID;
        this.resourcesIDs = resourcesIDs;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int[] getResourcesIDs() {
        return resourcesIDs;
    }

    public int getImageID() {
        return imageID;
    }

    public void setResourcesIDs(int[] resourcesIDs) {
        this.resourcesIDs = resourcesIDs;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MagicFingerItem() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(imageID);
        dest.writeIntArray(resourcesIDs);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeStringArray(data);
        dest.writeString(previewUrl);
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setData(String[] data) {
        this.data = data;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String[] getData() {
        return data;
    }
}
