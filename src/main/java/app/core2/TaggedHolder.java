/*
 * Implements many unrelated interfaces in one class, with kind deciding which behaviour an
 * instance serves. value holds a different object per use: a LinkedHashSet for kind 9, null for
 * kind 11, an 8-byte ByteBuffer for other kinds built by the int constructor, or any object passed
 * to the two-argument constructor. Each method casts value to the type it needs, so it must be
 * called only on an instance whose value has that type. Callers choose the kind and the matching
 * method.
 */
package app.core2;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TaggedHolder implements wiring.Provider, org.chromium.net.c_2, loading.LoaderFactory, loading.FetcherFactory, supply.ValueSupplier, channels.ChannelSource, splitting.SplitStrategy, menus.MenuCallback {
    // Selects which of the merged behaviours this instance provides.
    public final int kind;
    public Object value;

    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.value = new LinkedHashSet();
                break;
            case 11:
                this.value = null;
                break;
            default:
                this.value = ByteBuffer.allocate(8);
                break;
        }
    }

    @Override
    public final FileChannel openChannel() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.value;
        // A stat size of -1 means the descriptor is not a regular file; it is closed and null
        // returned.
        if (parcelFileDescriptor.getStatSize() == -1) {
            parcelFileDescriptor.close();
            com.bumptech.glide.l_2.r(parcelFileDescriptor, "Not a file: ");
            return null;
        }
        // AutoCloseInputStream closes the descriptor when the stream is closed, so the channel
        // owns it from here.
        return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
    }

    /**
     * Synchronized on this so concurrent removals from the kind 9 set do not interleave.
     */
    public final synchronized void removeEntry(observers.Subscriber subscriber) {
        ((LinkedHashSet) this.value).remove(subscriber);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // For kind 0, value is another holder whose own value is the installation context;
                // a new app info object is built on each call.
                platform.InstallationContext context = (platform.InstallationContext) ((TaggedHolder) this.value).value;
                context.getClass();
                AppInfoFactory factory = AppInfoFactory.INSTANCE;
                return AppInfoFactory.create(context);
            }
            default:
                return this.value;
        }
    }

    @Override
    public final boolean onItemSelected(menus.MenuModel menuModel, MenuItem menuItem) {
        // Returns false, so selections are left to other handlers.
        return false;
    }

    @Override
    public final void onModeChange(menus.MenuModel menuModel) {
        Toolbar toolbar = (Toolbar) this.value;
        if (toolbar.isOverflowMenuShowing()) {
            // An open overflow menu is left alone; the menu is rebuilt only when it is closed.
            return;
        }
        // The served Toolbar keeps its menu contributors private; invalidateMenu has them prepare
        // the menu again.
        toolbar.invalidateMenu();
    }

    @Override
    public final loading.Loader build(loading.LoaderRegistry registry) {
        switch (this.kind) {
            case 4:
                // Kind 4 reads from the AssetManager and passes this holder as the fetcher
                // factory, using createFetcher below.
                return new loading.ResourceLoader(0, (AssetManager) this.value, this);
            default:
                // Other kinds resolve resource ids to Uris and read them through the registry's
                // Uri to InputStream loader.
                return new loading.ResourceLoader((Resources) this.value, registry.build(Uri.class, InputStream.class));
        }
    }

    @Override
    public final Iterator iterator(matching.SplitRule rule, CharSequence sequence) {
        return new splitting.SplitIterator(this, rule, sequence, 0);
    }

    @Override
    public final void b(byte[] bytes, Object key, MessageDigest messageDigest) {
        Long longKey = (Long) key;
        messageDigest.update(bytes);
        synchronized (((ByteBuffer) this.value)) {
            ((Buffer) ((ByteBuffer) this.value)).position(0);
            // Feeds the bytes, then the key as 8 big-endian bytes (ByteBuffer's default), so 1
            // adds seven zero bytes and then 01. Resetting the position lets the shared buffer be
            // reused on each call, since a second putLong without it would overflow the 8 bytes.
            // The lock keeps concurrent callers from overwriting each other.
            messageDigest.update(((ByteBuffer) this.value).putLong(longKey.longValue()).array());
        }
    }

    @Override
    public final com.bumptech.glide.load.data.d_2 createFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.j_2(assetManager, path, 0);
    }

    public TaggedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * A non-null instance is wrapped with kind 6; null is reported and yields null.
     */
    public static TaggedHolder wrap(Object instance) {
        if (instance != null) {
            return new TaggedHolder(instance, 6);
        }
        checks.ErrorLogger.report("instance cannot be null");
        return null;
    }
}
