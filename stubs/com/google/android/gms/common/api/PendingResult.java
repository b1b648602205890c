// Stand-in for Play services' PendingResult.
package com.google.android.gms.common.api;
/**
 * Has no methods here, unlike Play services' await and setResultCallback.
 */
public interface PendingResult<R> {
}
