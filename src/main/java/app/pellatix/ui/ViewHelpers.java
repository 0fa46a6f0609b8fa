/*
 * Stateless static helpers for text, views, billing results, list lookups and resource release.
 * Each method works only on its arguments and shares no state, so calls can come in any order.
 * Most string helpers append to a caller-supplied StringBuilder, so the builder's earlier contents
 * stay in the result. closeQuietly picks a release call by the runtime type of its argument.
 */
package app.pellatix.ui;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.dorlario.pellatix.HomeScreen;
import com.dorlario.pellatix.Playing;

import app.achievement.GameUtils;
import app.popup.HomeSwipePopup;

import resource.Closeable;
import concurrent.ExecutorUtils;
import app.mapviews.UnreachableUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/** Small shared helpers for views, strings, billing results and resource cleanup. */
public abstract class ViewHelpers {

  /**
   * Shifts x by inMin, scales, then offsets; for example x=5, inMin=2, scale=3, outMin=1 gives
   * (5-2)*3+1 = 10.
   */
  public static float mapRange(float x, float inMin, float scale, float outMin) {
    return (x - inMin) * scale + outMin;
  }

  /**
   * Multiplies before dividing so integer truncation happens once: a scaled value of 30 with
   * multiplier 2 and divider 3 gives 60/3 = 20, not 30/3*2 with a truncated middle step. A divider
   * of 0 throws ArithmeticException.
   */
  public static int scaleDimension(int value, int multiplier, int divider) {
    return GameUtils.scaleByDensity(value) * multiplier / divider;
  }

  public static int addFour(int base, int delta1, int delta2, int delta3) {
    return base + delta1 + delta2 + delta3;
  }

  /**
   * Sets target1's text from the string resource id, then looks up targetViewId inside the popup
   * rather than the activity.
   */
  public static View setTextAndFindView(
      HomeScreen activity, int id, TextView target1, HomeSwipePopup login, int targetViewId) {
    target1.setText(activity.getResources().getString(id));
    return login.findViewById(targetViewId);
  }

  public static BillingResult buildBillingResult(int code, String message) {
    BillingResult.Builder builder = BillingResult.newBuilder();
    builder.setResponseCode(code);
    builder.setDebugMessage(message);
    return builder.build();
  }

  /**
   * Offset counts back from the end: offset 1 returns the last element. Offset 0, or an offset
   * larger than the size, gives an index outside the list and throws.
   */
  public static Object getFromEnd(ArrayList<?> list, int offset) {
    return list.get(list.size() - offset);
  }

  /**
   * Appends in the order text1, value1, text2, value2, and returns the builder's whole contents,
   * including anything appended before.
   */
  public static String appendIntPairs(
      int value1, int value2, String text1, String text2, StringBuilder builder) {
    return builder.append(text1).append(value1).append(text2).append(value2).toString();
  }

  public static String appendIntAndString(int value, String text, StringBuilder builder) {
    return builder.append(value).append(text).toString();
  }

  public static String concatStrings(String prefix, String value) {
    return new StringBuilder(prefix).append(value).toString();
  }

  public static String appendTwoStrings(String value1, String value2, StringBuilder builder) {
    return builder.append(value1).append(value2).toString();
  }

  public static String appendThreeStrings(
      StringBuilder builder, String first, String second, String third) {
    return builder.append(first).append(second).append(third).toString();
  }

  public static String buildFourStrings(
      StringBuilder builder, String first, String second, String third, String fourth) {
    return builder.append(first).append(second).append(third).append(fourth).toString();
  }

  public static StringBuilder newStringBuilder(String first, String second) {
    return new StringBuilder().append(first).append(second);
  }

  public static void logDebug(int value, String prefix, String tag) {
    Log.d(tag, prefix + value);
  }

  public static void setTextFromResource(HomeScreen activity, int id, TextView target1) {
    target1.setText(activity.getResources().getString(id));
  }

  /**
   * Each id is looked up on the activity; an id that is not found returns null and the call fails.
   * If both ids are equal, view2Visibility wins because it is applied last.
   */
  public static void setPlayingVisibilities(
      Playing activity,
      int view1Id,
      int view1Visibility,
      int view2Id,
      int view2Visibility) {
    activity.findViewById(view1Id).setVisibility(view1Visibility);
    activity.findViewById(view2Id).setVisibility(view2Visibility);
  }

  public static void setScreenVisibilities(
      HomeSwipePopup login, int view1Id, int view1Visibility, int view2Id, int view2Visibility) {
    login.findViewById(view1Id).setVisibility(view1Visibility);
    login.findViewById(view2Id).setVisibility(view2Visibility);
  }

  /**
   * The view shows the whole builder, not just value, so earlier appended text stays visible.
   */
  public static void appendAndSetText(StringBuilder builder, int value, TextView target1) {
    builder.append(value);
    target1.setText(builder.toString());
  }

  public static void appendValues(StringBuilder builder, String text1, long value, String text2) {
    builder.append(text1).append(value).append(text2);
  }

  public static void appendFourStringsTo(
      StringBuilder builder, String text1, String text2, String text3, String text4) {
    builder.append(text1).append(text2).append(text3).append(text4);
  }

  /**
   * The checks run in order and stop at the first match, so an object that is also AutoCloseable
   * is closed through close() and never reaches the type-specific release branches. A type that
   * matches no branch ends in UnreachableUtils.unsupported().
   */
  public static void closeQuietly(Closeable autoCloseable) throws Exception {
    if (autoCloseable instanceof AutoCloseable) {
      autoCloseable.close();
      return;
    }
    if (autoCloseable instanceof ExecutorService) {
      ExecutorUtils.shutdown((ExecutorService) autoCloseable);
      return;
    }
    if (autoCloseable instanceof TypedArray) {
      ((TypedArray) autoCloseable).recycle();
      return;
    }
    if (autoCloseable instanceof MediaMetadataRetriever) {
      ((MediaMetadataRetriever) autoCloseable).release();
      return;
    }
    if ((Object) autoCloseable instanceof MediaDrm) {
      ((MediaDrm) (Object) autoCloseable).release();
      return;
    }
    if (autoCloseable instanceof DrmManagerClient) {
      ((DrmManagerClient) autoCloseable).release();
      return;
    }
    if (autoCloseable instanceof ContentProviderClient) {
      ((ContentProviderClient) autoCloseable).release();
      return;
    }
    UnreachableUtils.unsupported();
  }

  public static boolean isNotNull(Object ref) {
    return ref != null;
  }

  /**
   * Maps 1 to 9 onto alignment names, for example 4 gives "RIGHT". Any other value reaches throw
   * null, which raises a NullPointerException.
   */
  public static String alignmentName(int flag) {
    return switch (flag) {
      case 1 -> "NONE";
      case 2 -> "LEFT";
      case 3 -> "TOP";
      case 4 -> "RIGHT";
      case 5 -> "BOTTOM";
      case 6 -> "BASELINE";
      case 7 -> "CENTER";
      case 8 -> "CENTER_X";
      case 9 -> "CENTER_Y";
      default -> throw null;
    };
  }
}
