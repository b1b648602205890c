// Stand-in for Play services' App Indexing API.
package com.google.android.gms.appindexing;
public class AppIndex {
    /**
     * A plain Object here; in Play services this is a typed Api token.
     */
    public static final Object API = new Object();
}
