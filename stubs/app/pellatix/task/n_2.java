// Stand-in for media3 CuesResolver: keeps timed cues and answers which are active.
package app.pellatix.task;

import n3.a_2;
import va.d0_2;

public interface n_2 {
    long a(long j);

    d0_2 e(long j);

    long g(long j);

    boolean h(a_2 a, long j);

    void j(long j);

    void clear();
}
