// Stand-in for Play services' LocationRequest.
package com.google.android.gms.location;
/**
 * Has no methods here, unlike Play services' create and setInterval.
 */
public class LocationRequest {
}
