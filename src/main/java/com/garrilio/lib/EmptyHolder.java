/*
 * Declares a final class with no members.
 */
package com.garrilio.lib;

public final class EmptyHolder {
}
