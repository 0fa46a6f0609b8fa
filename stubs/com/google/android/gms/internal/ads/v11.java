// Stand-in for the Google Mobile Ads SDK's internal v11 (the offline signal database helper), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class v11 {

    public static int A(SQLiteDatabase database, int statistic) {
        return 0;
    }

    public static Cursor V(SQLiteDatabase database, int statistic) {
        return null;
    }

    public static void b0(SQLiteDatabase database, String statistic) {
    }
}
