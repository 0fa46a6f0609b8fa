// Stand-in for Play Core's ReviewManagerFactory as merged into this package (obfuscated z3): a review manager for the context.
package com.google.android.gms.internal.measurement;

import android.content.Context;

import app.pellatix.billing.ReviewManager;
import review.ReviewRequester;

public final class z3 {
    public static ReviewManager e(Context context) {
        Context appContext = context.getApplicationContext();
        return new ReviewManager(new ReviewRequester(appContext != null ? appContext : context));
    }
}
