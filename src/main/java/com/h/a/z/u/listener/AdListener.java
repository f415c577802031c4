/*
 * Marker interface for ad event listeners; it declares no methods, and HlgeActivity registers
 * itself as one.
 */
package com.h.a.z.u.listener;

public interface AdListener {
}
