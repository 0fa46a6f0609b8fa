/*
 * Decides whether algorithmic darkening can be used. isSupported needs API 33 or later.
 * isAvailable starts from the parent's answer and, below API 29, also requires the installed
 * WebView package's leading version number to be at least 105. From API 29 on, the parent's answer
 * stands alone.
 */
package app.compat;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import platform.WebViewPackages;
import webkitcompat.WebViewInfo;

public final class AlgorithmicDarkeningFeature extends FeatureCheck {
    /**
     * Matches only the run of digits at the very start of a version name, so "105.0.1" yields 105
     * and "x105" yields no match.
     */
    public final Pattern versionPattern;

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        this.versionPattern = Pattern.compile("\\A\\d+");
    }

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isAvailable() {
        boolean available = super.isAvailable();
        boolean result = false;
        if (available) {
            boolean versionOk;
            if (Build.VERSION.SDK_INT < 29) {
                PackageInfo info = null;
                int ignored = WebViewInfo.flag;
                // API 26 and up read the package directly. Older releases go through WebViewInfo,
                // where any reflection failure is swallowed and leaves info null, so the check
                // fails.
                if (Build.VERSION.SDK_INT >= 26) {
                    info = WebViewPackages.currentWebViewPackage();
                } else {
                    try {
                        info = WebViewInfo.loadPackageInfo();
                    } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                    }
                }

                if (info == null) {
                    versionOk = false;
                } else {
                    Matcher matcher = this.versionPattern.matcher(info.versionName);
                    // Example: versionName "105.0.1" parses to 105 and passes. "99.0" parses to 99
                    // and fails. A name without leading digits makes find() false and fails too.
                    if (matcher.find() && Integer.parseInt(info.versionName.substring(matcher.start(), matcher.end())) >= 105) {
                        versionOk = true;
                    } else {
                        versionOk = false;
                    }
                }

                if (versionOk) {
                    result = true;
                }
            } else {
                result = true;
            }
        }
        return result;
    }
}
