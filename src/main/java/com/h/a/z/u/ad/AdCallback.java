/*
 * Marker interface for ad result callbacks; it declares no methods.
 */
package com.h.a.z.u.ad;

public interface AdCallback {
}
