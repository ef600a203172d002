// Stand-in helper (no Baidu counterpart): the place table (places.txt, next to this class) that the
// stand-in geocoder, suggestion search, location client and map answer from.
package com.baidu.mapapi;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceTable {
    public static final class Place {
        public final String uid, name, province, city, district, street, number;
        public final int adcode;
        public final LatLng location;

        Place(String uid, String[] f) {
            this.uid = uid;
            name = f[0];
            location = new LatLng(Double.parseDouble(f[1]), Double.parseDouble(f[2]));
            province = f[3];
            city = f[4];
            district = f[5];
            adcode = Integer.parseInt(f[6]);
            street = f[7];
            number = f.length > 8 ? f[8] : "";
        }

        public String address() {
            return (province.equals(city) ? "" : province) + city + district + street + number;
        }
    }

    private static List<Place> places;

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    PlaceTable.class.getResourceAsStream("places.txt"), "UTF-8"))) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) {
                        list.add(new Place("place" + list.size(), line.trim().split("\\|", -1)));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("places.txt missing or broken", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** Places within radius metres of the point, nearest first. */
    public static List<Place> near(final LatLng point, double radius) {
        List<Place> list = new ArrayList<>();
        for (Place p : all()) {
            if (distance(point, p.location) <= radius) {
                list.add(p);
            }
        }
        Collections.sort(list, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(point, a.location), distance(point, b.location));
            }
        });
        return list;
    }

    public static double distance(LatLng a, LatLng b) {
        double la1 = Math.toRadians(a.latitude), la2 = Math.toRadians(b.latitude);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(b.longitude - a.longitude) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
