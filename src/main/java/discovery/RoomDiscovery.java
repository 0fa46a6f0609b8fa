package discovery;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import network.ApiClient;

/**
 * The Wi-Fi rooms on the local network, over Android NSD. A host advertises its room under a name
 * that carries the room's settings, "Pellatix/room/bet/grouping/scoreType/target"; a phone in the
 * lobby browses, resolves each room to the host's address and lists it in services, telling the
 * lobby with message 103 whenever the list changes.
 */
public final class RoomDiscovery implements NsdManager.DiscoveryListener, NsdManager.RegistrationListener {
    public static final String SERVICE_TYPE = "_pellatix._tcp.";
    // Resolved rooms, changed on the main thread only.
    public static final ArrayList<NsdServiceInfo> services = new ArrayList<>();

    public final NsdManager nsdManager;
    /**
     * NSD calls back on its own threads; every change to the lists and flags is posted to the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Rooms found and waiting to be resolved; NSD resolves one at a time.
    private final ArrayList<NsdServiceInfo> pending = new ArrayList<>();
    private boolean resolving = false;
    private boolean registered = false;
    private boolean discovering = false;
    private boolean closed = false;

    public RoomDiscovery(Context context) {
        nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    /** Advertises the host's room on the given port. */
    public void register(String serviceName, int port) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(serviceName);
        info.setServiceType(SERVICE_TYPE);
        info.setPort(port);
        nsdManager.registerService(info, NsdManager.PROTOCOL_DNS_SD, this);
        // Set right after asking NSD, so close() unregisters even while registration is pending;
        // onRegistrationFailed clears it.
        registered = true;
    }

    /** Starts browsing for rooms; the list starts empty. */
    public void discover() {
        // Rooms from an earlier browse are dropped, and message 103 lets the lobby show the empty
        // list at once.
        services.clear();
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, this);
        discovering = true;
        ApiClient.deliver(103, null);
    }

    /** Stops advertising and browsing. */
    public void close() {
        // Set first, so found and resolved rooms posted after closing are not listed.
        closed = true;
        try {
            if (registered) {
                // Each flag is cleared before its call, so a second close() does not ask NSD
                // again.
                registered = false;
                nsdManager.unregisterService(this);
            }
            if (discovering) {
                discovering = false;
                nsdManager.stopServiceDiscovery(this);
            }
        } catch (IllegalArgumentException e) {
            // The listener was never taken by NSD (its start failed).
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceFound(final NsdServiceInfo serviceInfo) {
        mainHandler.post(() -> {
            if (closed) {
                return;
            }
            pending.add(serviceInfo);
            resolveNext();
        });
    }

    @Override
    public void onServiceLost(final NsdServiceInfo serviceInfo) {
        mainHandler.post(() -> {
            // Walks backwards so removing an entry does not skip the next. Every entry with that
            // name goes.
            for (int i = services.size() - 1; i >= 0; i--) {
                if (services.get(i).getServiceName().equals(serviceInfo.getServiceName())) {
                    services.remove(i);
                }
            }
            ApiClient.deliver(103, null);
        });
    }

    // Main thread: resolves the next found room; a resolved room replaces one of the same name.
    private void resolveNext() {
        // Only one resolve runs at a time, and nothing new starts after close().
        if (resolving || pending.isEmpty() || closed) {
            return;
        }
        resolving = true;
        // Rooms are resolved in the order they were found.
        NsdServiceInfo next = pending.remove(0);
        nsdManager.resolveService(next, new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                mainHandler.post(() -> {
                    // A room that fails to resolve is dropped until NSD finds it again; the queue
                    // carries on.
                    resolving = false;
                    resolveNext();
                });
            }

            @Override
            public void onServiceResolved(final NsdServiceInfo serviceInfo) {
                mainHandler.post(() -> {
                    resolving = false;
                    // After close() a late result is not listed, but the flag is still cleared.
                    if (!closed) {
                        for (int i = services.size() - 1; i >= 0; i--) {
                            if (services.get(i).getServiceName().equals(serviceInfo.getServiceName())) {
                                services.remove(i);
                            }
                        }
                        services.add(serviceInfo);
                        ApiClient.deliver(103, null);
                    }
                    resolveNext();
                });
            }
        });
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        // Cleared so close() does not stop a discovery that never started.
        discovering = false;
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
    }

    @Override
    public void onServiceRegistered(NsdServiceInfo serviceInfo) {
    }

    @Override
    public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        // Cleared so close() does not unregister a service that was never registered.
        registered = false;
    }

    @Override
    public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
    }

    @Override
    public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
    }
}
