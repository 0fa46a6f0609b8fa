// Stand-in for the Google Mobile Ads SDK's internal nc_2 (the interpreter), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import java.util.Optional;

public final class nc_2 {
    public final jc_2 a;
    public final f11 b = new f11();
    public final cc_2 c;

    public nc_2(jc_2 stack, cc_2 reader) {
        this.a = stack;
        this.c = reader;
    }

    public Optional a() {
        return Optional.empty();
    }
}
