// Stand-in for Play services' location API.
package com.google.android.gms.location;
public class LocationServices {
    /**
     * A plain Object here; in Play services this is a typed Api token.
     */
    public static final Object API = new Object();
}
