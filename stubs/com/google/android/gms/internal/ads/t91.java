// Stand-in for the Google Mobile Ads SDK's internal t91 (an immutable collection), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public abstract class t91 extends AbstractList {
}
