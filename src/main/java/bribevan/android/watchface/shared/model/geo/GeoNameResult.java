/*
 * Holds one place's name, country name, latitude and longitude in final fields set once by the
 * constructor, so an instance never changes after it is built and the getters only read those
 * fields back.
 */
package bribevan.android.watchface.shared.model.geo;

/**
 * One place from the location search, used as the weather location.
 */
public class GeoNameResult {

    private final String mName;
    private final String mCountryName;
    /**
     * Coordinates are kept exactly as passed, with no range check or rounding.
     */
    private final double mLatitude;
    private final double mLongitude;

    public GeoNameResult(String name, String countryName, double latitude, double longitude) {
        mName = name;
        mCountryName = countryName;
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public String getName() {
        return mName;
    }

    public String getCountryName() {
        return mCountryName;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
