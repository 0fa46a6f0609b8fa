// Stand-in for an IronSource SDK internal (obfuscated x5) passed to InlineStoreActivity; only its type is used.
package com.ironsource;

public class x5_2 {
}
