/*
 * Forwards each MeasurementApi call to the shared k1_2 by wrapping the call's arguments, with
 * service itself, in a task object and passing it to service.a. Calls that report something
 * (events, actions, bundles) return straight away. Query calls give their task a fresh g0_2, read
 * the answer back through future.o with a per-call number, and cast it with g0_2.l0. A null answer
 * gets a fallback: 25, an empty collection or a locally generated id, while string queries return
 * it as is.
 */
package app.measurement;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.e1;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.measurement.y0_2;
import com.google.android.gms.internal.measurement.z0_2;

import app.measurementapi.MeasurementApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementClient implements MeasurementApi {
    /**
     * Every task is built around this same instance, passed as its first argument.
     */
    public final k1_2 service;

    public MeasurementClient(k1_2 service) {
        this.service = service;
    }

    @Override
    public final void postEvent(String name, Bundle params, String origin) {
        k1_2 service = this.service;
        // Passes name then origin with flag 1, whereas postDefaultEvent puts its origin and name
        // parameters in those positions with flag 0, so the two calls differ in argument order as
        // well as flag.
        service.a(new x0_2(service, name, origin, params, 1));
    }

    @Override
    public final int getLimit(String name) {
        g0_2 future = new g0_2();
        k1_2 service = this.service;
        service.a(new z0_2(service, name, future, 1));
        Integer result = (Integer) g0_2.l0(Integer.class, future.o(10_000L));
        return result != null ? result : 25;
    }

    @Override
    public final void postDefaultEvent(String origin, Bundle params, String name) {
        k1_2 service = this.service;
        service.a(new x0_2(service, origin, name, params, 0));
    }

    @Override
    public final List getEntries(String origin, String name) {
        g0_2 future = new g0_2();
        k1_2 service = this.service;
        service.a(new y0_2(service, origin, name, future));
        List result = (List) g0_2.l0(List.class, future.o(5_000L));
        return result == null ? Collections.EMPTY_LIST : result;
    }

    @Override
    public final Map getProperties(String name, String origin, boolean includeInternal) {
        g0_2 future = new g0_2();
        k1_2 service = this.service;
        service.a(new e1(service, name, origin, includeInternal, future));
        BaseBundle result = future.o(5_000L);
        // A null and an empty result both yield the immutable empty map, so callers must copy it
        // before adding entries.
        if (result == null || result.size() == 0) {
            return Collections.<String, Object>emptyMap();
        }
        Map<String, Object> map = new HashMap<>(result.size());
        for (String key : result.keySet()) {
            Object value = result.get(key);
            // Only Double, Long and String values are kept; a result {a=1L, b=true, c="x"} becomes
            // a map of a and c, with b dropped.
            if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
                continue;
            }
            map.put(key, value);
        }
        return map;
    }

    @Override
    public final void beginAction(String str) {
        k1_2 service = this.service;
        service.a(new a1_2(service, str, 0));
    }

    /**
     * The string fetches differ only in the selector given to c1_2 (3 here, then 4, 1 and 0) and
     * the number passed to future.o, which is 50L for fetchStringFast and 500L for the rest.
     */
    @Override
    public final String fetchSecondaryString() {
        k1_2 service = this.service;
        g0_2 res = new g0_2();
        service.a(new c1_2(service, res, 3));
        return (String) g0_2.l0(String.class, res.o(500L));
    }

    @Override
    public final String fetchTertiaryString() {
        k1_2 service = this.service;
        g0_2 future = new g0_2();
        service.a(new c1_2(service, future, 4));
        return (String) g0_2.l0(String.class, future.o(500L));
    }

    @Override
    public final String fetchStringFast() {
        k1_2 service = this.service;
        g0_2 future = new g0_2();
        service.a(new c1_2(service, future, 1));
        return (String) g0_2.l0(String.class, future.o(50L));
    }

    @Override
    public final String fetchString() {
        k1_2 service = this.service;
        g0_2 future = new g0_2();
        service.a(new c1_2(service, future, 0));
        return (String) g0_2.l0(String.class, future.o(500L));
    }

    @Override
    public final long generateId() {
        k1_2 service = this.service;
        g0_2 future = new g0_2();
        service.a(new c1_2(service, future, 2));
        Long l = (Long) g0_2.l0(Long.class, future.o(500L));
        if (l != null) {
            return l;
        }
        // With no Long returned, the id comes from a Random seeded with nanoTime XOR
        // currentTimeMillis, plus service.d after it is pre-incremented, so successive fallbacks
        // add d+1, d+2 and so on. The sum wraps on long overflow.
        long seed = System.nanoTime() ^ System.currentTimeMillis();
        return new Random(seed).nextLong() + ++service.d;
    }

    @Override
    public final void endAction(String str) {
        k1_2 service = this.service;
        service.a(new a1_2(service, str, 1));
    }

    @Override
    public final void submitBundle(Bundle bundle) {
        k1_2 service = this.service;
        service.a(new w0_2(service, bundle, 1));
    }
}
