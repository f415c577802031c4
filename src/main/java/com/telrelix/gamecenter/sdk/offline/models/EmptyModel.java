/*
 * Declares a final class with no members at all.
 */
package com.telrelix.gamecenter.sdk.offline.models;

public final class EmptyModel {
}
