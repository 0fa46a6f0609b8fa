/*
 * Runnable that serves two unrelated jobs, picked by the constructor used, and reuses the same
 * four Object fields for both. Mode 0 advances a dealt card to the next seat in Playing. Mode 1
 * runs after a service task and may stop the service and complete its wakeful intent. run must
 * cast each field back to the type its mode stored.
 */
package app.ui;

import android.app.Service;
import android.content.Intent;
import android.widget.ImageView;

import app.achievement.GameUtils;
import handler.ServiceTask;
import consent.ConsentLogger;
import consent.ConsentManager;
import app.pellatix.billing.WakefulService;
import com.dorlario.pellatix.Playing;

import java.util.ArrayList;

public final class DeferredTaskRunnable implements Runnable {
    public final int mode;
    public final int index;
    /**
     * Mode 0 stores the piece list here, while mode 1 stores the ConsentLogger; extra and target
     * likewise change meaning with the mode.
     */
    public final Object list;
    public final Object extra;
    public final Object target;

    public DeferredTaskRunnable(ServiceTask task, int startId, ConsentLogger logger, Intent intent) {
        this.mode = 1;
        this.target = task;
        this.index = startId;
        this.list = logger;
        this.extra = intent;
    }

    public DeferredTaskRunnable(Playing playing, int index, ImageView target, ArrayList pieces) {
        this.mode = 0;
        this.extra = playing;
        this.index = index;
        this.target = target;
        this.list = pieces;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // The seat wraps around: when index equals GameUtils.PHASE_3 the card goes to seat
                // 0, otherwise to index + 1, so index 1 moves it to seat 2.
                Playing.animateCardToSeat((Playing) this.extra, this.index == GameUtils.PHASE_3 ? 0 : this.index + 1, (ImageView) this.target, (ArrayList) this.list);
                return;
            default:
                ServiceTask task = (ServiceTask) this.target;
                ConsentLogger logger = (ConsentLogger) this.list;
                Intent intent = (Intent) this.extra;
                Service service = (Service) task.owner;
                // The start id goes to stopSelfIfLast, and only a true result logs and completes
                // the wakeful intent; otherwise the run ends with no effect.
                if (((WakefulService) service).stopSelfIfLast(this.index)) {
                    logger.verbose.logValue(this.index, "Local AppMeasurementService processed last upload request. StartId");
                    ConsentLogger serviceLogger = ConsentManager.getInstance(service, null, null).logger;
                    ConsentManager.checkInitialized(serviceLogger);
                    serviceLogger.verbose.log("Completed wakeful intent.");
                    ((WakefulService) service).completeWakefulIntent(intent);
                    return;
                }
                return;
        }
    }
}
