package app.core;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import adsdk.SdkCallback;

import app.achievement.GameUtils;
import app.util.HelperHolder;

import com.dorlario.pellatix.R;
import com.google.android.gms.internal.ads.h32;
import com.google.android.gms.internal.ads.i32;
import com.google.android.gms.internal.ads.is0;
import com.google.android.gms.internal.ads.k2_2;
import com.google.android.gms.internal.ads.m32;
import com.google.android.gms.internal.ads.nu;
import com.google.android.gms.internal.ads.oi;
import com.google.android.gms.internal.ads.q32;
import com.google.android.gms.internal.ads.s2_2;
import com.google.android.gms.internal.ads.s81;
import com.google.android.gms.internal.ads.t91;
import com.google.android.gms.internal.ads.v6_2;
import com.google.android.gms.internal.ads.v81;
import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.x81;
import com.google.android.gms.internal.ads.y6_2;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;

import h9.a1_2;
import h9.e4_2;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import utility.GamePreferences;

/**
 * Each constructor fills source, cache, holder and enabled with different types, and each method
 * casts them to the types of one constructor; calling a method on an instance built by another
 * constructor throws ClassCastException.
 */
public final class AnimationCallback implements x1_2, q32, q2.m_2 {
		/**
		 * Lock plus parallel long and boolean arrays of equal length capacity.
		 */
		public AnimationCallback(int capacity) {
			source = new ReentrantLock();
			cache = new long[capacity];
			holder = new boolean[capacity];
		}
    public final Object source;
	public Object cache;
	public Object holder;
	public boolean enabled;

	public AnimationCallback(Context context, Looper textApplierLooper, Looper cameraPlannerLooper, c2.z_2 seekParameters, y1.u_2 clock) {
		cache = context.getApplicationContext();
		holder = clock.a(textApplierLooper, null);
        source = new w1.a_2(this, clock.a(cameraPlannerLooper, null), seekParameters);
	}


	public AnimationCallback(z.l_2 callback) {
		source = new Intent("android.intent.action.VIEW");
		// enabled starts true here and is written as the instant-apps extra in buildIntentOptions.
		cache = new l1.d_2(21);
		enabled = true;
		// With no callback the intent has no target package and no session binder;
		// buildIntentOptions adds a null session binder then.
		if (callback != null) {
			((Intent) source).setPackage(callback.d.getPackageName());
			z.e_2 session = callback.c;
			Bundle bundle = new Bundle();
			bundle.putBinder("android.support.customtabs.extra.SESSION", session);
			((Intent) source).putExtras(bundle);
		}
	}

	public AnimationCallback(int type, boolean isInstantAppsEnabled) {
		switch (type) {
			case 14:
				source = new Intent("android.intent.action.VIEW");
				cache = new l1.d_2(21);
				enabled = true;
				return;
			default:
				// Two 4x4 matrices of 16 floats each.
				source = new float[16];
				cache = new float[16];
				holder = new is0(1);
		}
	}

    /**
     * Type 1 builds a rewarded ad; any other value builds an interstitial. enabled starts false,
     * which the load methods need in order to act.
     */
    public AnimationCallback(Activity activity,Context context, int type) {
		switch (type){
			case 1:
				source = activity;
				this.cache = context;
				holder = new LevelPlayRewardedAd(activity.getResources().getString(R.string.id_Reward_Ad_Unit));
				break;
			default:
				source = activity;
				this.cache = context;
				holder = new LevelPlayInterstitialAd(activity.getResources().getString(R.string.id_Interstitial_Ad_Unit));

		}

    }

	public AnimationCallback(a1_2 handler, String str) {
        holder = handler;
		d8.c0_2.e(str);
        source = str;
	}

	public AnimationCallback(com.google.android.gms.internal.ads.b_2 inner, m32 transformation, boolean flag, int[] indices) {
        source = inner;
        cache = transformation;
		enabled = flag;
        holder = indices;
	}

	public AnimationCallback(x1_2 downstream, v6_2 transformationListener) {
        source = downstream;
        cache =transformationListener;
        holder =new SparseArray();

	}

	public AnimationCallback(q2.m_2 inner, n3.h_2 frameMetadataListener) {
        source = inner;
        cache =frameMetadataListener;
        holder = new SparseArray();

	}

	public AnimationCallback(byte[] data,Map map, List list, boolean flag) {
        source = data;
        cache =map;
		// A null list stays null; otherwise the list is wrapped read-only.
		if (list == null) {
			holder = null;
		} else {
			holder = Collections.unmodifiableList(list);
		}
		enabled = flag;
	}

	public AnimationCallback(byte[] data, boolean flag, List list) {
        // Headers given as a list are also kept as a case-insensitive map, so lookups ignore key
        // case.
        this(data,toTreeMap(list), list, flag);
	}

	public AnimationCallback(byte[] data, Map map) {
		this(data, map, toEntryList(map), false);
	}

	public AnimationCallback(i6.c_2 fileEditor, i6.b_2 fileEntry) {
        holder = fileEditor;
        source = fileEntry;
        // The per-file flag array is only created when the entry's e flag is false; getCacheFile
        // writes to it only in that case.
        cache = !fileEntry.e ? new boolean[fileEditor.g] : null;
	}

	public AnimationCallback(Exception error) {
		source = null;
		cache = null;
		holder = error;
	}

	public AnimationCallback(Object first, Object second) {
		source = first;
		cache = second;
		holder = null;
	}

	public AnimationCallback(rb.c_2 owner, boolean internal) {
		holder = owner;
		cache = new AtomicReference<>(null);
		enabled = internal;
		// The internal variant sizes its key store at 8192, the other at 1024.
		nb.d_2 keys = new nb.d_2(internal ? 8192 : 1024);
		source = new AtomicMarkableReference<>(keys, false);
	}

	private static List toEntryList(Map headers) {
		List<g6.e_2> entries;
		// null maps to null and empty to an immutable empty list, so callers can tell absent from
		// empty.
		if (headers == null) {
			entries = null;
		} else if (headers.isEmpty()) {
			entries = Collections.emptyList();
		} else {
			entries = new ArrayList<>(headers.size());
			for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) headers.entrySet()) {
				entries.add(new g6.e_2(entry.getKey(), entry.getValue()));
			}
		}
		return entries;
	}

	private static Map toTreeMap(List headers) {
		Map<String, String> map;
		if (headers == null) {
			map = null;
		} else if (headers.isEmpty()) {
			map = Collections.emptyMap();
		} else {
			// With duplicate keys differing only in case, the later entry wins.
			map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
			for (g6.e_2 entry : (List<g6.e_2>) headers) {
				map.put(entry.a, entry.b);
			}
		}
		return map;
	}

	public static void setBillboardMatrix(final float[] modelMatrix, final float[] viewMatrix){
		Matrix.setIdentityM(modelMatrix,0);
		// Normalises the (viewMatrix[10], viewMatrix[8]) pair so the model rotates only about the
		// Y axis; e.g. values 3 and 4 give up = 5, yielding 0.6 and 0.8. Both zero gives a divide
		// by zero and NaN entries.
		float up = (float) Math.sqrt(viewMatrix[10] * viewMatrix[10] + viewMatrix[8] * viewMatrix[8]);

		modelMatrix[0] = viewMatrix[10] / up;
		modelMatrix[2] = viewMatrix[8] / up;
		modelMatrix[8] = -viewMatrix[8] / up;
		modelMatrix[10] = viewMatrix[10] / up;

	}


	@Override
	public final void C(final k2_2 output) {
		((x1_2) source).C(output);
	}



    public final void commitEditor() throws IOException {
		i6.c_2.c((i6.c_2) holder, this, false);
	}



	public e4_2 buildIntentOptions() {
		final Intent intent = (Intent) source;
		// A session extra is always present, null when no session was given.
		if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
			Bundle bundle2 = new Bundle();
			bundle2.putBinder("android.support.customtabs.extra.SESSION", null);
			intent.putExtras(bundle2);
		}
		intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", enabled);
		l1.d_2 state = (l1.d_2) cache;
		state.getClass();
		intent.putExtras(new Bundle());
		intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
		final int sdk = Build.VERSION.SDK_INT;
		if (sdk >= 24) {
			String acceptLanguageHeader = z.h_2.a();
			// The Accept-Language header is added only when non-empty and never overrides a header
			// already set.
			if (!TextUtils.isEmpty(acceptLanguageHeader)) {
				Bundle headersBundle;
				if (intent.hasExtra("com.android.browser.headers")) {
					headersBundle = intent.getBundleExtra("com.android.browser.headers");
				} else {
					headersBundle = new Bundle();
				}
				if (!headersBundle.containsKey("Accept-Language")) {
					headersBundle.putString("Accept-Language", acceptLanguageHeader);
					intent.putExtra("com.android.browser.headers", headersBundle);
				}
			}
		}
		// On API 34 and above an ActivityOptions is created if missing and configured before being
		// bundled.
		if (sdk >= 34) {
			if ((ActivityOptions) this.holder == null) {
				this.holder = z.g_2.a();
			}
			z.i_2.a((ActivityOptions) this.holder,false);
		}
		ActivityOptions activityOptions = (ActivityOptions) this.holder;
		final Bundle launchOptionsBundle = activityOptions != null ? activityOptions.toBundle() : null;

		return new e4_2(26,intent, launchOptionsBundle, false);
	}

	@Override
	public final t91 c(final int rendererIndex, final oi trackGroups, final int[] selectedTracks) {
		i32 factory = new i32((com.google.android.gms.internal.ads.b_2) this.source, (m32) this.cache);
		v81 initial = x81.b;
		int indexInRenderer = ((int[]) this.holder)[rendererIndex];
		nu.q(4, "initialCapacity");
		Object[] objArr = new Object[4];
		int length = 0;
		// Builds one definition per track group, growing the array from 4 as needed.
		for (int trackIndex = 0; trackIndex < trackGroups.a; trackIndex++) {
			h32 definition = new h32(rendererIndex,trackGroups, trackIndex, (m32) this.cache, selectedTracks[trackIndex], this.enabled, factory);
			int capacity = objArr.length;
			int newSize = length + 1;
			int newCapacity = s81.d(capacity, newSize);
			if (newCapacity > capacity) {
				objArr = Arrays.copyOf(objArr, newCapacity);
			}
			objArr[length] = definition;
			length = newSize;
		}
		return x81.r(length, objArr);
	}
	public final File getCacheFile() {
		synchronized ((i6.c_2) this.holder) {
			// Only the editor currently owning the entry may get its file; any other throws.
			if (((i6.b_2) this.source).f != this) {
				throw new IllegalStateException();
			}
			i6.b_2 fileEntry = (i6.b_2) this.source;
			if (!fileEntry.e) {
				((boolean[]) this.cache)[0] = true;
			}
			File[] files = fileEntry.d;
			((i6.c_2) this.holder).a.mkdirs();
			return files[0];
		}
	}

    public void loadInterstitialAd(SdkCallback listener) {

		if (((LevelPlayInterstitialAd) this.holder) == null) {
			this.holder = new LevelPlayInterstitialAd(((Activity) this.source).getResources().getString(R.string.id_Interstitial_Ad_Unit));
		}

		if (!enabled) {
			// Offline, premium or mid-deal fails at once. enabled marks a load in flight; while it
			// is true, further calls do nothing and the listener is never called.
			if (!GamePreferences.isNetworkAvailable((Context) this.cache) || GamePreferences.isAdFree() || GameUtils.isCardsDealt) {
				Log.d("ALEX_INTERSTITIAL__", "onAdLoadFailed: ironsource interstitial");
                listener.onFail();
				return;
            }
            if ((LevelPlayInterstitialAd) this.holder != null && ((LevelPlayInterstitialAd) this.holder).isAdReady()) {
				Log.d("ALEX_INTERSTITIAL__", "onAdLoaded: ironsource interstitial");
                listener.onSuccess();

			} else {
				// The listener is attached after loadAd; it receives the load outcome.
				enabled = true;
				if ((LevelPlayInterstitialAd) this.holder != null) {
					((LevelPlayInterstitialAd) this.holder).loadAd();
					((LevelPlayInterstitialAd) this.holder).setListener(new HelperHolder(1, this, listener));
				}

			}
		}
	}
	public void loadRewardedAd(SdkCallback listener) {

		if (((LevelPlayRewardedAd) this.holder) == null) {
			this.holder = new LevelPlayRewardedAd(((Activity) this.source).getResources().getString(R.string.id_Reward_Ad_Unit));
		}

		if (!enabled) {
			// Unlike interstitials, premium users can still load rewarded ads.
			if (!GamePreferences.isNetworkAvailable((Context) this.cache) || GameUtils.isCardsDealt) {
				Log.d("ALEX_INTERSTITIAL__", "onAdLoadFailed: ironsource rewardAd");
                listener.onFail();
				return;
			}
			if ((LevelPlayRewardedAd) this.holder != null && ((LevelPlayRewardedAd) this.holder).isAdReady()) {
				Log.d("ALEX_INTERSTITIAL__", "onAdLoaded: ironsource rewardAd");
                listener.onSuccess();
			} else {
				enabled = true;
				if ((LevelPlayRewardedAd) this.holder != null) {
					((LevelPlayRewardedAd) this.holder).loadAd();
					((LevelPlayRewardedAd) this.holder).setListener(new HelperHolder(2, this, listener));
				}
			}
		}
	}
	public final String getStoredString() {
		// The preference is read once and cached; later calls return the cache even if storage
		// changed elsewhere.
		if (!enabled) {
			enabled = true;
            cache = ((a1_2) this.holder).r().getString((String) this.source, null);
		}
		return (String) cache;
	}

	@Override
	public final void i(q2.s_2 value) {
        ((q2.m_2) source).i(value);
	}




    public final void setStoredString(final String str) {
		android.content.SharedPreferences.Editor edit = ((a1_2) this.holder).r().edit();
		edit.putString((String) this.source, str);
		// apply writes asynchronously; the cache is updated immediately.
		edit.apply();
        cache = str;
	}

	@Override
	public void o() {
		 SparseArray holdersSparseArray = (SparseArray) this.holder;
		(( q2.m_2) this.source).o();
		// enabled is set once any non-type-3 output is requested; only then are the wrapped
		// outputs flagged.
		if (enabled) {
			for (int i = 0; i < holdersSparseArray.size(); i++) {
				((n3.k_2)holdersSparseArray.valueAt(i)).i = true;
			}
		}
	}
	@Override
	public final s2_2 y(int id, int type) {
        x1_2 inner = (x1_2) this.source;
		// Only type 3 outputs are wrapped, once per id, and repeated ids reuse the same wrapper.
		if (type != 3) {
			enabled = true;
			return inner.y(id, type);
		}
		SparseArray sparseArray = (SparseArray) this.holder;
		y6_2 transformedOutput = (y6_2) sparseArray.get(id);
		if (transformedOutput != null) {
			return transformedOutput;
		}
		y6_2 transformedOutput2 = new y6_2(inner.y(id, 3), (v6_2) this.cache);
		sparseArray.put(id, transformedOutput2);
		return transformedOutput2;
	}

	@Override
	public final q2.z_2 z(int id, int type) {
        SparseArray sparseArray = (SparseArray) this.holder;
        q2.m_2 inner = (q2.m_2) this.source;
		if (type != 3) {
			enabled = true;
			return inner.z(id, type);
		}

		n3.k_2 transformedMetadata = (n3.k_2) sparseArray.get(id);
		if (transformedMetadata != null) {
			return transformedMetadata;
		}

		n3.k_2 transformedMetadata2 = new n3.k_2(inner.z(id, type), (n3.h_2) this.cache);
		sparseArray.put(id, transformedMetadata2);
		return transformedMetadata2;
	}

	@Override
    public final void zzv() {
		((x1_2) this.source).zzv();
		if (enabled) {
			SparseArray metadataQueue;
			int i = 0;

			while (true) {
				metadataQueue = (SparseArray) this.holder;
				if (i >= metadataQueue.size()) {
					break;
				}
				((y6_2) metadataQueue.valueAt(i)).i = true;
				i++;
			}
		}
	}

}
