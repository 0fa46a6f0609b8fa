// Stand-in for the IronSource ads InlineStoreActivity: its store-event step; nothing in the app opens it.
package com.unity3d.ironsourceads.internal.services;

import com.ironsource.x5_2;

import java.util.Map;

public class InlineStoreActivity {

    public static void b(Map params, x5_2 event) {
    }
}
