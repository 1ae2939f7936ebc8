/*
 * Carries a meeting id, a password and a join flag between Android components as a Parcelable.
 * writeToParcel writes the two strings and then the flag as one byte, and the Parcel constructor
 * reads them back in that same order, so the two must change together.
 */
package com.telretix.app.liveClasses.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ZoomDataModel implements Parcelable {

    private String meetid;
    private String password;
    private boolean joinMeeting;

    public ZoomDataModel(String meetid, String password, boolean joinMeeting) {
        this.meetid = meetid;
        this.password = password;
        this.joinMeeting = joinMeeting;
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; a byte of 1 becomes true, and so
     * would any other nonzero byte.
     */
    protected ZoomDataModel(Parcel in) {
        meetid = in.readString();
        password = in.readString();
        joinMeeting = in.readByte() != 0;
    }

    public static final Creator<ZoomDataModel> CREATOR = new Creator<ZoomDataModel>() {
        @Override
        public ZoomDataModel createFromParcel(Parcel in) {
            return new ZoomDataModel(in);
        }

        @Override
        public ZoomDataModel[] newArray(int size) {
            return new ZoomDataModel[size];
        }
    };

    public String getMeetid() {
        return meetid;
    }

    public void setMeetid(String meetid) {
        this.meetid = meetid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isJoinMeeting() {
        return joinMeeting;
    }

    public void setJoinMeeting(boolean joinMeeting) {
        this.joinMeeting = joinMeeting;
    }

    @Override
    public int describeContents() {
        // 0 tells the framework that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(meetid);
        dest.writeString(password);
        // true is written as 1 and false as 0.
        dest.writeByte((byte) (joinMeeting ? 1 : 0));
    }
}
