/*
 * Exposes the app's persisted settings as RxSharedPreferences Preference objects, each created
 * lazily. The constructor stores the RxSharedPreferences and wraps one provider per setting in a
 * Kotlin Lazy. A setting's first read runs its provider, which asks the store for a Preference
 * under a fixed "SharedPreferencesHelper:" key with a default, and later reads return that cached
 * Preference. Providers are inner classes that reach the store through the static getPrefs
 * accessor. Five boolean settings default to true, the token, gaid and hidden-ad-list strings
 * default to empty, the token date defaults to 0, and the ad setting defaults to a built-in JSON
 * document.
 */
package app.cleaner;

import kotlin.LazyKt;

import com.f2prateek.rx.preferences2.Preference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

public final class PreferencesHelper {
    /**
     * Companion holds nothing. Its public constructor ignores the DefaultConstructorMarker
     * argument, so passing null is fine.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * A Lazy over the ad-configuration Preference<String>. Like every Lazy field here it is
     * declared raw, so any reader must cast the value it returns.
     */
    private final Lazy adConfig;
    /**
     * The one store behind every setting. Each provider reads it through getPrefs when it first
     * runs.
     */
    private final RxSharedPreferences prefs;
    /**
     * The four delete-dialog flags are each a Lazy over a Preference<Boolean> that defaults to
     * true when its key is unset.
     */
    private final Lazy deleteAppDialog$delegate;
    private final Lazy deleteBigFileDialog$delegate;
    private final Lazy deleteFastCleanDialog$delegate;
    private final Lazy deletePhotoDialog$delegate;
    /**
     * A Lazy over the first-open Preference<Boolean>, which also defaults to true.
     */
    private final Lazy firstOpen$delegate;
    /**
     * A Lazy over the gaid Preference<String>, which defaults to an empty string.
     */
    private final Lazy gaid;
    /**
     * A Lazy over the hidden-ad-list Preference<String>, which defaults to an empty string.
     */
    private final Lazy todayHideAdList;
    /**
     * A Lazy over the token Preference<String>, which defaults to an empty string.
     */
    private final Lazy token;
    /**
     * A Lazy over the token-date Preference<Long>, which defaults to 0.
     */
    private final Lazy tokenDate;

    /**
     * Only builds the Lazy wrappers. No provider runs here, so constructing the helper does not
     * touch storage. LazyKt.lazy without a mode is synchronized, so concurrent first reads still
     * create a single Preference per setting.
     */
    public PreferencesHelper(RxSharedPreferences rxSharedPreferences) {
        // Each local is assigned once and copied straight into the field of the same setting.
        Lazy firstOpenLazy;
        Lazy deleteFastCleanLazy;
        Lazy deleteBigFileLazy;
        Lazy deletePhotoLazy;
        Lazy deleteAppLazy;
        Lazy tokenLazy;
        Lazy gaidLazy;
        Lazy adConfigLazy;
        Lazy tokenDateLazy;
        Lazy todayHideAdListLazy;
        Intrinsics.checkNotNullParameter(rxSharedPreferences, "rxSharedPreferences");
        // prefs is assigned before the Lazy fields because every provider dereferences it through
        // getPrefs whenever a Lazy is first read.
        this.prefs = rxSharedPreferences;
        // Each provider is handed to LazyKt.lazy here. The provider's invoke() is the only place that reaches
        // the prefs store.
        firstOpenLazy = LazyKt.lazy(new FirstOpenProvider());
        this.firstOpen$delegate = firstOpenLazy;
        deleteFastCleanLazy = LazyKt.lazy(new DeleteFastCleanProvider());
        this.deleteFastCleanDialog$delegate = deleteFastCleanLazy;
        deleteBigFileLazy = LazyKt.lazy(new DeleteBigFileProvider());
        this.deleteBigFileDialog$delegate = deleteBigFileLazy;
        deletePhotoLazy = LazyKt.lazy(new DeletePhotoProvider());
        this.deletePhotoDialog$delegate = deletePhotoLazy;
        deleteAppLazy = LazyKt.lazy(new DeleteAppProvider());
        this.deleteAppDialog$delegate = deleteAppLazy;
        tokenLazy = LazyKt.lazy(new TokenProvider());
        this.token = tokenLazy;
        gaidLazy = LazyKt.lazy(new GaidProvider());
        this.gaid = gaidLazy;
        adConfigLazy = LazyKt.lazy(new AdConfigProvider());
        this.adConfig = adConfigLazy;
        tokenDateLazy = LazyKt.lazy(new TokenDateProvider());
        this.tokenDate = tokenDateLazy;
        todayHideAdListLazy = LazyKt.lazy(new TodayHideAdListProvider());
        this.todayHideAdList = todayHideAdListLazy;
    }

    /**
     * The first call runs DeleteAppProvider and later calls return the same cached Preference. The
     * raw cast matches the Preference<Boolean> that the provider builds.
     */
    public final Preference<Boolean> getDeleteAppDialog() {
        return (Preference) this.deleteAppDialog$delegate.getValue();
    }

    /**
     * Cached Preference for the "DeleteBigFileDialog" key, built by DeleteBigFileProvider on first
     * call.
     */
    public final Preference<Boolean> getDeleteBigFileDialog() {
        return (Preference) this.deleteBigFileDialog$delegate.getValue();
    }

    /**
     * Cached Preference for the "DeleteFastCleanDialog" key, built by DeleteFastCleanProvider on
     * first call.
     */
    public final Preference<Boolean> getDeleteFastCleanDialog() {
        return (Preference) this.deleteFastCleanDialog$delegate.getValue();
    }

    /**
     * Cached Preference for the "DeletePhotoDialog" key, built by DeletePhotoProvider on first
     * call.
     */
    public final Preference<Boolean> getDeletePhotoDialog() {
        return (Preference) this.deletePhotoDialog$delegate.getValue();
    }

    /**
     * getDeleteAppDialog under the name AppManagerViewModel reads.
     */
    public final Preference<Boolean> getShouldShowDeleteAppDialog() {
        // Returns the very object getDeleteAppDialog returns, so changes made through either name
        // are seen by the other.
        return getDeleteAppDialog();
    }

    /**
     * getDeletePhotoDialog under the name PhotoCleanActivityViewModel reads.
     */
    public final Preference<Boolean> getShowDeletePhotoDialog() {
        // Returns the very object getDeletePhotoDialog returns, so both names read and write the
        // same key.
        return getDeletePhotoDialog();
    }

    /**
     * The inner providers use this static accessor to reach the private prefs field. It does not
     * check helper for null.
     */
    public static final RxSharedPreferences getPrefs(PreferencesHelper helper) {
        return helper.prefs;
    }

    /**
     * super(0) records an arity of zero for the Lambda base, which fits Function0. Every provider
     * below follows the same shape.
     */
    final class FirstOpenProvider extends Lambda<Preference<Boolean>> implements Function0<Preference<Boolean>> {
        FirstOpenProvider() {
            super(0);
        }

        @Override
        public final Preference<Boolean> invoke() {
            // Preference.get() reads the store each time, so the TRUE default applies whenever the
            // key is unset at that moment, not only on first launch.
            return PreferencesHelper.getPrefs(PreferencesHelper.this).getBoolean("SharedPreferencesHelper:firstOpen", Boolean.TRUE);
        }
    }

    final class TokenProvider extends Lambda<Preference<String>> implements Function0<Preference<String>> {
        TokenProvider() {
            super(0);
        }

        @Override
        public final Preference<String> invoke() {
            // An empty string is what a read returns while no token has been stored, so it cannot
            // be told apart from a stored empty token.
            return PreferencesHelper.getPrefs(PreferencesHelper.this).getString("SharedPreferencesHelper:token", "");
        }
    }

    final class GaidProvider extends Lambda<Preference<String>> implements Function0<Preference<String>> {
        GaidProvider() {
            super(0);
        }

        @Override
        public final Preference<String> invoke() {
            // Same rule as the token: an unset gaid reads as an empty string.
            return PreferencesHelper.getPrefs(PreferencesHelper.this).getString("SharedPreferencesHelper:gaid", "");
        }
    }

    // Default ad configuration: test ad units when logging is enabled, release units otherwise
    final class AdConfigProvider extends Lambda<Preference<String>> implements Function0<Preference<String>> {
        AdConfigProvider() {
            super(0);
        }

        /**
         * The Lazy caches the Preference this returns, so the default picked on that first run
         * stays in force for this helper's lifetime.
         */
        @Override
        public final Preference<String> invoke() {
            // Both JSON strings are only the fallback passed with the key. The choice between them
            // is made when invoke() runs, and because isLogEnabled() always returns false, the second
            // string is the one in effect. Both list the same eight adsLocation values (51, 50,
            // 46, 45, 12, 11, 10, 9), but in different order, so a record's position in the array
            // differs between them. In the second string, locations 51, 50, 46 and 45 have
            // showStatus 0, while in the first every record has 1. Only the first string ends with
            // a newline.
            return PreferencesHelper.getPrefs(PreferencesHelper.this).getString("SharedPreferencesHelper:ad", UiExtensions.isLogEnabled() ? "{\"backState\":200,\"notes\":\"success\",\"record\":[{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-3940256099942544/4411468910\",\"advButtionCondition\":2,\"gainForm\":\"9m8j\",\"handOut\":\"cj\",\"adsLocation\":51,\"definition\":\"点击app管理出插页\",\"clickNumber\":1,\"handsetId\":\"64500037\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-3940256099942544/4411468910\",\"advButtionCondition\":2,\"gainForm\":\"9h\",\"handOut\":\"pj8\",\"adsLocation\":50,\"definition\":\"点击文件清理出插页\",\"clickNumber\":1,\"handsetId\":\"64500037\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-3940256099942544/4411468910\",\"advButtionCondition\":2,\"gainForm\":\"vfa3h\",\"handOut\":\"d1q9u\",\"adsLocation\":46,\"definition\":\"点击图片清理出插页\",\"clickNumber\":1,\"handsetId\":\"64500037\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-3940256099942544/4411468910\",\"advButtionCondition\":2,\"gainForm\":\"tw2\",\"handOut\":\"uk4qr\",\"adsLocation\":45,\"definition\":\"点击快速清理出插页\",\"clickNumber\":1,\"handsetId\":\"64500037\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-3940256099942544/4411468910\",\"advButtionCondition\":2,\"gainForm\":\"sb\",\"handOut\":\"jo9j\",\"adsLocation\":12,\"definition\":\"清理完成（插页视频）\",\"clickNumber\":1,\"handsetId\":\"64500037\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":5,\"advertiseKey\":\"ca-app-pub-3940256099942544/5662855259\",\"advButtionCondition\":2,\"gainForm\":\"9t6\",\"handOut\":\"kp\",\"adsLocation\":11,\"definition\":\"热启动\",\"clickNumber\":1,\"handsetId\":\"64500037\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":5,\"advertiseKey\":\"ca-app-pub-3940256099942544/5662855259\",\"advButtionCondition\":2,\"gainForm\":\"cy\",\"handOut\":\"s3c\",\"adsLocation\":10,\"definition\":\"冷启动（试试插页）\",\"clickNumber\":1,\"handsetId\":\"64500037\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":0,\"advertiseKey\":\"ca-app-pub-3940256099942544/3986624511\",\"advButtionCondition\":2,\"gainForm\":\"zpdo\",\"handOut\":\"gtk\",\"adsLocation\":9,\"definition\":\"各位置原生\",\"clickNumber\":1,\"handsetId\":\"64500037\"}]}\n" : "{\"backState\":200,\"notes\":\"success\",\"record\":[{\"showAmount\":10,\"showStatus\":0,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-0000000000000000/1111111111\",\"advButtionCondition\":2,\"gainForm\":\"6dnx\",\"handOut\":\"br\",\"adsLocation\":51,\"definition\":\"点击app管理出插页\",\"clickNumber\":1,\"handsetId\":\"61104371\"},{\"showAmount\":10,\"showStatus\":0,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-0000000000000000/1111111111\",\"advButtionCondition\":2,\"gainForm\":\"sbn3\",\"handOut\":\"tgy\",\"adsLocation\":50,\"definition\":\"点击文件清理出插页\",\"clickNumber\":1,\"handsetId\":\"61104371\"},{\"showAmount\":10,\"showStatus\":0,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-0000000000000000/1111111111\",\"advButtionCondition\":2,\"gainForm\":\"aha6q\",\"handOut\":\"dg\",\"adsLocation\":46,\"definition\":\"点击图片清理出插页\",\"clickNumber\":1,\"handsetId\":\"61104371\"},{\"showAmount\":10,\"showStatus\":0,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-0000000000000000/1111111111\",\"advButtionCondition\":2,\"gainForm\":\"hzr\",\"handOut\":\"br\",\"adsLocation\":45,\"definition\":\"点击快速清理出插页\",\"clickNumber\":1,\"handsetId\":\"61104371\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":0,\"advertiseKey\":\"ca-app-pub-0000000000000000/2222222222\",\"advButtionCondition\":2,\"gainForm\":\"jljv\",\"handOut\":\"ceme\",\"adsLocation\":9,\"definition\":\"各位置原生\",\"clickNumber\":1,\"handsetId\":\"61104371\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-0000000000000000/1111111111\",\"advButtionCondition\":2,\"gainForm\":\"cv6u5\",\"handOut\":\"yrfm\",\"adsLocation\":12,\"definition\":\"清理完成出插页\",\"clickNumber\":1,\"handsetId\":\"61104371\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":5,\"advertiseKey\":\"ca-app-pub-0000000000000000/3333333333\",\"advButtionCondition\":2,\"gainForm\":\"gf\",\"handOut\":\"y0e\",\"adsLocation\":11,\"definition\":\"热启动\",\"clickNumber\":1,\"handsetId\":\"61104371\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":5,\"advertiseKey\":\"ca-app-pub-0000000000000000/3333333333\",\"advButtionCondition\":2,\"gainForm\":\"0jy\",\"handOut\":\"h28\",\"adsLocation\":10,\"definition\":\"冷启动\",\"clickNumber\":1,\"handsetId\":\"61104371\"}]}");
        }
    }

    final class DeleteAppProvider extends Lambda<Preference<Boolean>> implements Function0<Preference<Boolean>> {
        DeleteAppProvider() {
            super(0);
        }

        @Override
        public final Preference<Boolean> invoke() {
            // Stored under "DeleteAppDialog". It reads true until something writes false to that
            // key.
            return PreferencesHelper.getPrefs(PreferencesHelper.this).getBoolean("SharedPreferencesHelper:DeleteAppDialog", Boolean.TRUE);
        }
    }

    final class DeletePhotoProvider extends Lambda<Preference<Boolean>> implements Function0<Preference<Boolean>> {
        DeletePhotoProvider() {
            super(0);
        }

        @Override
        public final Preference<Boolean> invoke() {
            // Stored under "DeletePhotoDialog", with the same true default.
            return PreferencesHelper.getPrefs(PreferencesHelper.this).getBoolean("SharedPreferencesHelper:DeletePhotoDialog", Boolean.TRUE);
        }
    }

    final class DeleteBigFileProvider extends Lambda<Preference<Boolean>> implements Function0<Preference<Boolean>> {
        DeleteBigFileProvider() {
            super(0);
        }

        @Override
        public final Preference<Boolean> invoke() {
            // Stored under "DeleteBigFileDialog", with the same true default.
            return PreferencesHelper.getPrefs(PreferencesHelper.this).getBoolean("SharedPreferencesHelper:DeleteBigFileDialog", Boolean.TRUE);
        }
    }

    final class DeleteFastCleanProvider extends Lambda<Preference<Boolean>> implements Function0<Preference<Boolean>> {
        DeleteFastCleanProvider() {
            super(0);
        }

        @Override
        public final Preference<Boolean> invoke() {
            // Stored under "DeleteFastCleanDialog", with the same true default.
            return PreferencesHelper.getPrefs(PreferencesHelper.this).getBoolean("SharedPreferencesHelper:DeleteFastCleanDialog", Boolean.TRUE);
        }
    }

    final class TokenDateProvider extends Lambda<Preference<Long>> implements Function0<Preference<Long>> {
        TokenDateProvider() {
            super(0);
        }

        @Override
        public final Preference<Long> invoke() {
            // 0 also stands for "no date recorded", because a stored 0 reads the same as the
            // default.
            return PreferencesHelper.getPrefs(PreferencesHelper.this).getLong("SharedPreferencesHelper:tokenDate", 0L);
        }
    }

    final class TodayHideAdListProvider extends Lambda<Preference<String>> implements Function0<Preference<String>> {
        TodayHideAdListProvider() {
            super(0);
        }

        @Override
        public final Preference<String> invoke() {
            // An unset key reads as an empty string, the same as a stored empty list.
            return PreferencesHelper.getPrefs(PreferencesHelper.this).getString("SharedPreferencesHelper:TodayHideAdList", "");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
