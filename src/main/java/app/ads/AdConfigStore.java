/*
 * Keeps the ad-config JSON, the advertising id, the install referrer and the first-open flag in
 * the private SharedPreferences file "deep_clean". The static block opens that file and one shared
 * editor when the class is first loaded, and picks the built-in placement list at the same moment.
 * Readers never return null: getAdConfig falls back to the built-in list and the other getters
 * fall back to an empty string or true. Writers stage a single key on the shared editor and call
 * apply, so a value is readable at once and reaches disk in the background. Because the static
 * block calls BeaverApplication.Companion.getInstance(), the first use of this class must come
 * after that call can return a usable context.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.cleaner.UiExtensions;

import net.ralrilor.cleaner.BeaverApplication;

public final class AdConfigStore {
    /**
     * The one SharedPreferences handle for the "deep_clean" file; every getter reads through it,
     * directly or through getPrefs.
     */
    private static final SharedPreferences prefs;
    /**
     * Shared by all three save methods; each of them stages one key and applies it straight away,
     * so no save leaves staged changes behind for another.
     */
    private static final SharedPreferences.Editor editor;

    /**
     * Holds no state of its own, since every field is static; it is only the access point for the
     * instance methods.
     */
    public static final AdConfigStore instance = new AdConfigStore();

    // Built-in placement list: test ad units when logging is enabled, release units otherwise
    private static String DEFAULT_AD_LIST_VALUE;
    static {
        // The editor is taken from prefs, so prefs has to be assigned first.
        prefs = BeaverApplication.Companion.getInstance().getSharedPreferences("deep_clean", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Evaluated once at class load, so switching logging later in the same process does not
        // change which default getAdConfig returns.
        if (UiExtensions.isLogEnabled()) {
            // One top-level object whose fvzryubkn is 200, the value AdConfigSuccessCallback
            // requires before saving a fetched config, with a nine-entry placement array under
            // rtlkzirdntij: two Splash, four Interstitial and three Native entries.
            DEFAULT_AD_LIST_VALUE = "{\"elvxqe\":\"success\",\"fvzryubkn\":200,\"haosnu\":true,\"rtlkzirdntij\":[{\"fqafgk\":\"1\",\"fwcqsavqx\":\"ca-app-pub-3940256099942544/9257395921\",\"mrmdzdvcc\":\"1\",\"mscpkd\":\"\u00e5\u00bc\u0080\u00e5\u00b1\u008f\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"nqvkelymudpej\":5,\"sameykvwwkm\":\"1\",\"tamncu\":20,\"ungzjkwzkl\":\"Splash\",\"vexwnrenpuv\":\"day\",\"vrrlgknp\":1,\"vukafwo\":\"day\",\"xvcqnrx\":1776869210081857536,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776865990072733696},{\"fqafgk\":\"1\",\"fwcqsavqx\":\"ca-app-pub-3940256099942544/9257395921\",\"mrmdzdvcc\":\"1\",\"mscpkd\":\"\u00e5\u00bc\u0080\u00e5\u00b1\u008f\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"nqvkelymudpej\":5,\"sameykvwwkm\":\"1\",\"tamncu\":20,\"ungzjkwzkl\":\"Splash\",\"vexwnrenpuv\":\"day\",\"vrrlgknp\":1,\"vukafwo\":\"day\",\"xvcqnrx\":1776869243594608640,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776865990104584192},{\"fwcqsavqx\":\"ca-app-pub-3940256099942544/1033173712\",\"mrmdzdvcc\":\"0\",\"mscpkd\":\"\u00e6\u008f\u0092\u00e9\u00a1\u00b5\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"ungzjkwzkl\":\"Interstitial\",\"vrrlgknp\":0,\"xvcqnrx\":1776869343114170368,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776865990131585024},{\"fwcqsavqx\":\"ca-app-pub-3940256099942544/1033173712\",\"mrmdzdvcc\":\"0\",\"mscpkd\":\"\u00e6\u008f\u0092\u00e9\u00a1\u00b5\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"ungzjkwzkl\":\"Interstitial\",\"vrrlgknp\":0,\"xvcqnrx\":1776869312022581248,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776865990162255872},{\"fqafgk\":\"1\",\"fwcqsavqx\":\"ca-app-pub-3940256099942544/1033173712\",\"mrmdzdvcc\":\"1\",\"mscpkd\":\"\u00e6\u008f\u0092\u00e9\u00a1\u00b5\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"nqvkelymudpej\":10,\"sameykvwwkm\":\"1\",\"tamncu\":30,\"ungzjkwzkl\":\"Interstitial\",\"vexwnrenpuv\":\"day\",\"vrrlgknp\":1,\"vukafwo\":\"day\",\"xvcqnrx\":1776869375568252928,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776867942597529600},{\"fqafgk\":\"1\",\"fwcqsavqx\":\"ca-app-pub-3940256099942544/1033173712\",\"mrmdzdvcc\":\"1\",\"mscpkd\":\"\u00e6\u008f\u0092\u00e9\u00a1\u00b5\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"nqvkelymudpej\":10,\"sameykvwwkm\":\"1\",\"tamncu\":30,\"ungzjkwzkl\":\"Interstitial\",\"vexwnrenpuv\":\"day\",\"vrrlgknp\":1,\"vukafwo\":\"day\",\"xvcqnrx\":1776869403180142592,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776868074395013120},{\"fqafgk\":\"1\",\"fwcqsavqx\":\"ca-app-pub-3940256099942544/2247696110\",\"mrmdzdvcc\":\"1\",\"mscpkd\":\"\u00e5\u008e\u009f\u00e7\u0094\u009f\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"nqvkelymudpej\":5,\"sameykvwwkm\":\"1\",\"tamncu\":30,\"ungzjkwzkl\":\"Native\",\"vexwnrenpuv\":\"day\",\"vrrlgknp\":1,\"vukafwo\":\"day\",\"xvcqnrx\":1776869453696077824,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776868223562813440},{\"fqafgk\":\"1\",\"fwcqsavqx\":\"ca-app-pub-3940256099942544/2247696110\",\"mrmdzdvcc\":\"1\",\"mscpkd\":\"\u00e5\u008e\u009f\u00e7\u0094\u009f\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"nqvkelymudpej\":10,\"sameykvwwkm\":\"1\",\"tamncu\":30,\"ungzjkwzkl\":\"Native\",\"vexwnrenpuv\":\"day\",\"vrrlgknp\":1,\"vukafwo\":\"day\",\"xvcqnrx\":1776869482292449280,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776868374128365568},{\"fqafgk\":\"1\",\"fwcqsavqx\":\"ca-app-pub-3940256099942544/2247696110\",\"mrmdzdvcc\":\"1\",\"mscpkd\":\"\u00e5\u008e\u009f\u00e7\u0094\u009f\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"nqvkelymudpej\":5,\"sameykvwwkm\":\"1\",\"tamncu\":30,\"ungzjkwzkl\":\"Native\",\"vexwnrenpuv\":\"day\",\"vrrlgknp\":1,\"vukafwo\":\"day\",\"xvcqnrx\":1776869511612207104,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776868448142233600}]}";
        } else {
            // The same nine entries as the branch above, differing only in the fwcqsavqx values.
            DEFAULT_AD_LIST_VALUE = "{\"elvxqe\":\"success\",\"fvzryubkn\":200,\"haosnu\":true,\"rtlkzirdntij\":[{\"fqafgk\":\"1\",\"fwcqsavqx\":\"YOUR_SPLASH_AD_UNIT_ID\",\"mrmdzdvcc\":\"1\",\"mscpkd\":\"\u00e5\u00bc\u0080\u00e5\u00b1\u008f\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"nqvkelymudpej\":5,\"sameykvwwkm\":\"1\",\"tamncu\":20,\"ungzjkwzkl\":\"Splash\",\"vexwnrenpuv\":\"day\",\"vrrlgknp\":1,\"vukafwo\":\"day\",\"xvcqnrx\":1776869210081857536,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776865990072733696},{\"fqafgk\":\"1\",\"fwcqsavqx\":\"YOUR_SPLASH_AD_UNIT_ID\",\"mrmdzdvcc\":\"1\",\"mscpkd\":\"\u00e5\u00bc\u0080\u00e5\u00b1\u008f\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"nqvkelymudpej\":5,\"sameykvwwkm\":\"1\",\"tamncu\":20,\"ungzjkwzkl\":\"Splash\",\"vexwnrenpuv\":\"day\",\"vrrlgknp\":1,\"vukafwo\":\"day\",\"xvcqnrx\":1776869243594608640,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776865990104584192},{\"fwcqsavqx\":\"YOUR_INTERSTITIAL_AD_UNIT_ID\",\"mrmdzdvcc\":\"0\",\"mscpkd\":\"\u00e6\u008f\u0092\u00e9\u00a1\u00b5\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"ungzjkwzkl\":\"Interstitial\",\"vrrlgknp\":0,\"xvcqnrx\":1776869343114170368,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776865990131585024},{\"fwcqsavqx\":\"YOUR_INTERSTITIAL_AD_UNIT_ID\",\"mrmdzdvcc\":\"0\",\"mscpkd\":\"\u00e6\u008f\u0092\u00e9\u00a1\u00b5\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"ungzjkwzkl\":\"Interstitial\",\"vrrlgknp\":0,\"xvcqnrx\":1776869312022581248,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776865990162255872},{\"fqafgk\":\"1\",\"fwcqsavqx\":\"YOUR_INTERSTITIAL_AD_UNIT_ID\",\"mrmdzdvcc\":\"1\",\"mscpkd\":\"\u00e6\u008f\u0092\u00e9\u00a1\u00b5\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"nqvkelymudpej\":10,\"sameykvwwkm\":\"1\",\"tamncu\":30,\"ungzjkwzkl\":\"Interstitial\",\"vexwnrenpuv\":\"day\",\"vrrlgknp\":1,\"vukafwo\":\"day\",\"xvcqnrx\":1776869375568252928,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776867942597529600},{\"fqafgk\":\"1\",\"fwcqsavqx\":\"YOUR_INTERSTITIAL_AD_UNIT_ID\",\"mrmdzdvcc\":\"1\",\"mscpkd\":\"\u00e6\u008f\u0092\u00e9\u00a1\u00b5\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"nqvkelymudpej\":10,\"sameykvwwkm\":\"1\",\"tamncu\":30,\"ungzjkwzkl\":\"Interstitial\",\"vexwnrenpuv\":\"day\",\"vrrlgknp\":1,\"vukafwo\":\"day\",\"xvcqnrx\":1776869403180142592,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776868074395013120},{\"fqafgk\":\"1\",\"fwcqsavqx\":\"YOUR_NATIVE_AD_UNIT_ID\",\"mrmdzdvcc\":\"1\",\"mscpkd\":\"\u00e5\u008e\u009f\u00e7\u0094\u009f\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"nqvkelymudpej\":5,\"sameykvwwkm\":\"1\",\"tamncu\":30,\"ungzjkwzkl\":\"Native\",\"vexwnrenpuv\":\"day\",\"vrrlgknp\":1,\"vukafwo\":\"day\",\"xvcqnrx\":1776869453696077824,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776868223562813440},{\"fqafgk\":\"1\",\"fwcqsavqx\":\"YOUR_NATIVE_AD_UNIT_ID\",\"mrmdzdvcc\":\"1\",\"mscpkd\":\"\u00e5\u008e\u009f\u00e7\u0094\u009f\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"nqvkelymudpej\":10,\"sameykvwwkm\":\"1\",\"tamncu\":30,\"ungzjkwzkl\":\"Native\",\"vexwnrenpuv\":\"day\",\"vrrlgknp\":1,\"vukafwo\":\"day\",\"xvcqnrx\":1776869482292449280,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776868374128365568},{\"fqafgk\":\"1\",\"fwcqsavqx\":\"YOUR_NATIVE_AD_UNIT_ID\",\"mrmdzdvcc\":\"1\",\"mscpkd\":\"\u00e5\u008e\u009f\u00e7\u0094\u009f\u00e5\u00b9\u00bf\u00e5\u0091\u008a\",\"nqvkelymudpej\":5,\"sameykvwwkm\":\"1\",\"tamncu\":30,\"ungzjkwzkl\":\"Native\",\"vexwnrenpuv\":\"day\",\"vrrlgknp\":1,\"vukafwo\":\"day\",\"xvcqnrx\":1776869511612207104,\"ydzgctckj\":\"Admob\",\"zqdrfrifvwkru\":\"0\",\"ztbzdocr\":1776868448142233600}]}";
        }
    }

    /**
     * This is true until the splash, having reported the first open, stores false under
     * "first_open".
     */
    public final boolean isFirstOpen() {
        // The default true also covers a fresh install or cleared app data, where the key does not
        // exist yet.
        return prefs.getBoolean("first_open", true);
    }

    public final String getInstallRefer() {
        // An empty string means no referrer has been saved; the null check keeps the return value
        // non-null for callers.
        String installRefer = prefs.getString("install_refer", "");
        return installRefer != null ? installRefer : "";
    }

    public final String getGaid() {
        // fetchAdConfig sends this value as nhsgglx whenever logging is disabled, so an empty
        // result means the request goes out with an empty id.
        String gaid = prefs.getString("gaid", "");
        return gaid != null ? gaid : "";
    }

    /**
     * Exposes the same handle the getters use, so getAdConfig and outside callers read one shared
     * file.
     */
    public final SharedPreferences getPrefs() {
        return prefs;
    }

    public final String getAdConfig() {
        // Until saveAdConfig has run, this yields the built-in list; after one successful fetch
        // the stored string is returned instead, even if the logging setting later changes.
        String adConfig = getPrefs().getString("ad_config", DEFAULT_AD_LIST_VALUE);
        if (adConfig == null) {
            adConfig = DEFAULT_AD_LIST_VALUE;
        }
        return adConfig;
    }

    /**
     * Called by AdConfigSuccessCallback with the extracted config object as a string; apply makes
     * it visible to getAdConfig immediately while the disk write happens asynchronously.
     */
    public final void saveAdConfig(String value) {
        editor.putString("ad_config", value).apply();
    }

    /**
     * On Android, putString with a null value removes the key, so passing null makes getGaid
     * return an empty string again.
     */
    public final void saveGaid(String value) {
        editor.putString("gaid", value).apply();
    }

    /**
     * Same behaviour as saveGaid: a null value removes "install_refer" and getInstallRefer then
     * returns an empty string.
     */
    public final void saveInstallRefer(String value) {
        editor.putString("install_refer", value).apply();
    }

    /**
     * Private so the static instance stays the only object.
     */
    private AdConfigStore() {}
}
