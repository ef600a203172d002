// Stand-in for the Baidu search SDK's suggestion result; SuggestionInfo is parcelable for Intents.
package com.baidu.mapapi.search.sug;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
    List<SuggestionInfo> suggestions;

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo implements Parcelable {
        public String key;
        public String city;
        public String district;
        public String address;
        public String uid;
        public LatLng pt;

        public SuggestionInfo() {
        }

        protected SuggestionInfo(Parcel in) {
            key = in.readString();
            city = in.readString();
            district = in.readString();
            address = in.readString();
            uid = in.readString();
            pt = in.readParcelable(LatLng.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(city);
            dest.writeString(district);
            dest.writeString(address);
            dest.writeString(uid);
            dest.writeParcelable(pt, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SuggestionInfo> CREATOR = new Creator<SuggestionInfo>() {
            @Override
            public SuggestionInfo createFromParcel(Parcel in) {
                return new SuggestionInfo(in);
            }

            @Override
            public SuggestionInfo[] newArray(int size) {
                return new SuggestionInfo[size];
            }
        };
    }
}
