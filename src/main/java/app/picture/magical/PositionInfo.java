package app.picture.magical;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mainly used to save positioning information
 * 主要用于保存定位信息
 */
public class PositionInfo implements Parcelable {

    public int width;
    public int left;
    public int top;
    public int height;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.left);
        dest.writeInt(this.top);
        dest.writeInt(this.height);
    }

    public static final Parcelable.Creator<PositionInfo> CREATOR = new Parcelable.Creator<PositionInfo>() {
        @Override
        public PositionInfo createFromParcel(Parcel source) {
            return new PositionInfo(source);
        }

        @Override
        public PositionInfo[] newArray(int size) {
            return new PositionInfo[size];
        }
    };

    public PositionInfo() {

    }

    public PositionInfo(Parcel in) {
        this.width = in.readInt();
        this.left = in.readInt();
        this.top = in.readInt();
        this.height = in.readInt();
    }
}
