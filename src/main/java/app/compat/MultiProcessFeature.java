/*
 * Reports multi-process mode as available only when the parent check passes, c_2.u accepts
 * "MULTI_PROCESS" and the provider statics say it is enabled. If DismissListener's multi-process
 * feature is missing at that point, it throws instead of returning false.
 */
package app.compat;

import webkitcompat.WebViewInfo;

public final class MultiProcessFeature extends VersionedFeature {
    @Override
    public final boolean isAvailable() {
        boolean available = super.isAvailable();
        boolean enabled = false;
        if (available) {
            if (!com.bumptech.glide.c_2.u("MULTI_PROCESS")) {
                return false;
            } else {
                int ignored = WebViewInfo.flag;
                if (!DismissListener.multiProcessFeature.isAvailable()) {
                    throw DismissListener.unsupportedException();
                } else {
                    enabled = CollectClickListener.providerFactory.getStatics().isMultiProcessEnabled();
                    return enabled;
                }
            }
        } else {
            return enabled;
        }
    }

    public MultiProcessFeature(int level, String name, String internalName) {
        super(level, name, internalName);
    }
}
