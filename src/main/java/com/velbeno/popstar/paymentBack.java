/*
 * Declares an empty public class with no fields or methods.
 */
package com.velbeno.popstar;

public class paymentBack {
}
