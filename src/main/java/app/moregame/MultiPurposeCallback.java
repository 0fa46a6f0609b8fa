/*
 * Implements many unrelated callback interfaces, and each method casts payload to the type it
 * needs. The types are a MoreGamesDialog for catalog errors, a ConvertClickListener for menus, a
 * ByteBuffer for digest updates and a GameHost reader for MP4 WebVTT cues. Others are a
 * ContentProviderClient for font queries, an AssetManager for loaders, an activity or
 * CountDownLatch for task completion, and a HelperHolder for the app set ID continuation. An
 * instance therefore works only for the methods whose cast matches its payload; the rest throw
 * ClassCastException. Among the methods, only onComplete reads kind.
 */
package app.moregame;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorlario.pellatix.R;
import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;
import com.google.android.gms.internal.ads.e8_2;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import actionmenu.ConvertClickListener;

import api.ApiFailure;

import cache.KeyUpdater;

import captions.CaptionParser;
import captions.CaptionTrack;
import captions.ParseOptions;
import captions.TimedCues;

import cue.CueBuilder;
import cue.TextCue;

import fonts.ContentQuery;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import loader.AssetFetcherFactory;
import loader.AssetPathLoader;
import loader.DataLoader;
import loader.LoaderFactory;
import loader.SystemUiListener2;

import media.GameHost;
import media.PlatformUtil;
import media.ResultConsumer;

import menu.EventChestDialog;
import menu.MenuCallback;
import menu.MenuModel;

import app.text.MessageFormat;

import util.AppSetIdProvider;
import app.achievement.GameUtils;
import app.util.HelperHolder;

import webvtt.CueTextParser;

// Shared callback for several unrelated interfaces; kind selects the behaviour and payload holds its target.
public final class MultiPurposeCallback implements LoaderFactory, AssetFetcherFactory, OnCompleteListener,
        KeyUpdater, ContentQuery, MenuCallback, CaptionParser,
        Continuation, Response.ErrorListener {
    /**
     * Selects which interface behaviour applies; the constructors and onComplete give meaning only
     * to 2, 4 and 6, and 0 is the more-games catalog's error listener.
     */
    public final int kind;
    /**
     * May be null from the Context/Uri constructor when no provider matches the uri; close and
     * query both allow for that.
     */
    public final Object payload;

    public MultiPurposeCallback(Object o4, int kind) {
        this.kind = kind;
        this.payload = o4;
    }

    /**
     * Kind 6 gets a fresh GameHost for parse; every other kind gets a 4-byte buffer that update
     * reuses to encode one int.
     */
    public MultiPurposeCallback(int kind) {
        this.kind = kind;
        this.payload = switch (kind) {
            case 6 -> new GameHost();
            default -> ByteBuffer.allocate(4);
        };
    }

    public MultiPurposeCallback(Context context, Uri uri) {
        this.kind = 4;
        this.payload = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Closing an EventChestDialog first closes its whole root menu. In every case the close is
     * then passed on to the ConvertClickListener's callback, if one is set.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean b) {
        if (menu instanceof EventChestDialog cloneDialog) {
            cloneDialog.parentMenu.getRootMenu().close(false);
        }

        MenuCallback cloneListener = ((ConvertClickListener)this.payload).callback;

        if (cloneListener != null) {
            cloneListener.onCloseMenu(menu, b);
        }
    }

    @Override
    public void update(byte[] bytes, Object o, MessageDigest messageDigest) {
        Integer i5;
        // A null key object adds nothing to the digest, not even the bytes.
        if ((i5 = (Integer)o) == null) {
            return;
        } else {
            messageDigest.update(bytes);
            // The lock keeps two digests from interleaving position and putInt on the shared
            // buffer. position(0) makes putInt always write bytes 0 to 3 in big-endian order, so
            // 258 adds 00 00 01 02.
            synchronized ((ByteBuffer) this.payload) {
                ((ByteBuffer)(ByteBuffer)this.payload).position(0);
                messageDigest.update(((ByteBuffer)this.payload).putInt(i5).array());
            }
        }
    }

    @Override
    public com.bumptech.glide.load.data.d_2 buildFetcher(AssetManager am, String assetPath) {
        return new com.bumptech.glide.load.data.j_2(am, assetPath, 1);
    }

    /**
     * Releases the client acquired in the Context/Uri constructor and skips a null one.
     */
    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) payload;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public CaptionTrack parseToLegacySubtitle(byte[] bs, int n4, int n5) {
        return MessageFormat.toSubtitle(this, bs, n5);
    }

    /**
     * Reads the boxes in bs from offset n4 up to n4 + n5. Each box starts with a 4-byte size,
     * which counts its own 8-byte header, followed by a 4-byte type. All cues found are passed to
     * consumer together in one TimedCues.
     */
    @Override
    public void parse(byte[] bs, int n4, int n5, ParseOptions parseOptions, ResultConsumer consumer) {
        GameHost wVar = (GameHost) this.payload;
        wVar.reset((n4 + n5), bs);
        wVar.setPosition(n4);
        ArrayList<TextCue> arrayList = new ArrayList<>();
        TextCue cue;
        while (wVar.bytesLeft() > 0) {
            e5_2.p("Incomplete Mp4Webvtt Top Level box header found.", wVar.bytesLeft() >= 8);
            int n6 = wVar.readInt();
            // only "vttc" boxes carry a cue
            if (wVar.readInt() != 1987343459) {
                wVar.skipBytes(n6 - 8);
                continue;
            } else {
                // n7 counts the bytes left in the cue box. For example, a cue box of size 40
                // leaves 32; a 20-byte child then uses 8 header bytes and 12 data bytes, leaving
                // 12.
                int n7 = n6 - 8;
                CharSequence charSequence2 = null;
                CueBuilder cueBuilder = null;
                while (n7 > 0) {
                    e5_2.p("Incomplete vtt cue box header found.", n7 >= 8);
                    int n8 = wVar.readInt();
                    int n9 = wVar.readInt();
                    n7 -= 8;
                    int n10 = n8 - 8;
                    byte[] dataArray = wVar.data;
                    int dataIndex = wVar.position;
                    String info = PlatformUtil.info;
                    // Each child's data is read as UTF-8 and skipped whatever its type, so unknown
                    // children are passed over.
                    String string = new String(dataArray, dataIndex, n10, StandardCharsets.UTF_8);
                    wVar.skipBytes(n10);
                    n7 -= n10;
                    // "sttg": cue settings
                    if (n9 == 1937011815) {
                        e8_2 e8 = new e8_2();
                        CueTextParser.parseSettings(string, e8);
                        cueBuilder = e8.a();
                        continue;
                    }
                    // "payl": cue text
                    if (n9 != 1885436268) {
                        continue;
                    }
                    charSequence2 = CueTextParser.parseText(null, string.trim(), Collections.EMPTY_LIST);
                }
                // A cue box without a payl child gets empty text rather than null.
                if (charSequence2 == null) {
                    charSequence2 = "";
                }
                // If several sttg or payl children appear, the last of each wins. A builder from
                // settings keeps those settings and has only its text and bitmap replaced;
                // otherwise a fresh e8_2 with c set to the text supplies the builder.
                if (cueBuilder != null) {
                    cueBuilder.text = charSequence2;
                    cueBuilder.bitmap = null;
                    cue = cueBuilder.build();
                } else {
                    Pattern pattern = CueTextParser.headerPattern;
                    e8_2 e8 = new e8_2();
                    e8.c = charSequence2;
                    CueBuilder builder = e8.a();
                    cue = builder.build();
                }
                arrayList.add(cue);
            }
        }
        consumer.accept(new TimedCues(-9223372036854775807L, -9223372036854775807L, arrayList));
    }

    /**
     * Returns false for the presenter's own menu or when no callback is set; otherwise the
     * callback's answer is returned.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        ConvertClickListener presenter = (ConvertClickListener)this.payload;
        if (menu != presenter.menu) {
            // fails on a sub-menu without an item
            ((EventChestDialog)menu).item.getClass();
            MenuCallback cloneListener = presenter.callback;
            if (cloneListener != null) {
                return cloneListener.onOpenSubMenu(menu);
            }
        }
        return false;
    }

    /**
     * The selection is fixed to "query = ?", so arrstring2 supplies its argument. A missing client
     * or a RemoteException yields null instead of a cursor.
     */
    @Override
    public Cursor query(Uri uri, String[] arrstring, String[] arrstring2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) payload;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, arrstring, "query = ?", arrstring2, null, null);
        } catch (RemoteException remoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", remoteException);
            return null;
        }
    }

    /**
     * Wraps the payload AssetManager in an AssetPathLoader together with this object.
     */
    @Override
    public DataLoader build(SystemUiListener2 systemUiListener2) {
        return new AssetPathLoader(0, ((AssetManager) this.payload), this);
    }

    /**
     * Kind 2 starts the task's Intent for result with request code 1005000000 on success, and logs
     * and finishes the activity on failure. Every other kind counts the latch down whether the
     * task succeeded or not, so a waiting thread is released either way.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 2:
                final PlayGamesAppShortcutsActivity loginActivity = (PlayGamesAppShortcutsActivity) payload;
                if (!task.isSuccessful()) {
                    Log.e("PGShortcutsActivity", "Failed to access intent.", task.getException());
                    loginActivity.finish();
                } else {
                    Intent signInIntent = (Intent) task.getResult();
                    loginActivity.startActivityForResult(signInIntent, 1005000000);
                }
                break;
            default:
                ((CountDownLatch) this.payload).countDown();
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Kind 0: the catalog could not be loaded, so the dialog's progress bar stops and the
        // connectivity message is shown over it.
        MoreGamesDialog moreGamesDialog = (MoreGamesDialog) this.payload;
        Log.e("MoreGames", "Catalog request failed", error);
        // The dialog used below is the static field, which belongs to the newest MoreGamesDialog
        // and is not necessarily the one in payload.
        if (moreGamesDialog.activity.isFinishing()) {
            return;
        }
        MoreGamesDialog.dialog.findViewById(R.id.pro_moreGame).setVisibility(View.GONE);
        GameUtils.showPopupWithWindow(moreGamesDialog.activity, MoreGamesDialog.dialog.getWindow(), moreGamesDialog.activity.getString(R.string._TextCrosscheckConnectivity));
    }

    /**
     * Successful and canceled tasks pass through unchanged. A failed task whose exception is an
     * ApiFailure is mapped by status code: 43000 and 15 become tasks failing with a readable
     * message, and 43001 to 43003 and 17 retry through the AppSetIdProvider in the holder's
     * secondary field. Any other code or exception returns the original task.
     */
    @Override
    public Object then(Task task) {
        HelperHolder model = (HelperHolder)this.payload;
        boolean bl = true;
        if (task.isSuccessful() || task.isCanceled()) {
            bl = false;
        }
        if (bl) {
            Exception exception = task.getException();
            if (exception instanceof ApiFailure) {
                int n4 = ((ApiFailure)exception).status.code;
                if (n4 == 43000) {
                    task = Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                } else if (n4 == 15) {
                    task = Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                } else if (n4 == 43001 || n4 == 43002 || n4 == 43003 || n4 == 17) {
                    task = ((AppSetIdProvider)model.secondary).getAppSetIdInfo();
                }
            }
        }
        return task;
    }

}
