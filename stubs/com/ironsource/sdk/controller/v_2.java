// Stand-in for an IronSource SDK web-controller internal (obfuscated v); nothing in the app builds one.
package com.ironsource.sdk.controller;

public class v_2 {

    public static void f(v_2 controller, String message) {
    }
}
