/*
 * Empty interface that declares no methods or constants at all.
 */
package com.telrelix.gamecenter.sdk.offline.listener;

public abstract interface Marker {
}
