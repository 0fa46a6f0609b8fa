// Stand-in for the Google Mobile Ads SDK's internal p70, its copy of Volley's RequestQueue. The files fill its queues
// themselves (RequestQueue.add inlined); once started, every queued request is handed on to a served Volley
// RequestQueue, which runs it (no cache, BasicNetwork over HurlStack, the pair the files build) and delivers the
// answer or the error on the main thread.
package com.google.android.gms.internal.ads;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class p70 {
    public final AtomicInteger a = new AtomicInteger();
    public final HashSet b = new HashSet();
    public final PriorityBlockingQueue c = new PriorityBlockingQueue();
    public final PriorityBlockingQueue d = new PriorityBlockingQueue();
    public final za_2 cache;
    public final Object network;
    public RequestQueue served;

    public p70(za_2 cache, Object network) {
        this.cache = cache;
        this.network = network;
    }

    // Request events have no listeners here.
    public void a() {
    }

    // start: the first call starts the served queue and a hand-on thread for the cache and the network queue.
    public void b() {
        if (served != null) {
            return;
        }
        served = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        served.start();
        handOn(c);
        handOn(d);
    }

    private void handOn(final PriorityBlockingQueue queue) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    Request request;
                    try {
                        request = (Request) queue.take();
                    } catch (InterruptedException e) {
                        return;
                    }
                    synchronized (b) {
                        // A request leaves b as soon as it is handed on, whereas Volley keeps it
                        // in its current set until it finishes.
                        b.remove(request);
                    }
                    served.add(request);
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
