package app.cleaner;

import nb.l_2;

import q3.d_2;

import zb.q_2;
import zb.r_2;

/**
 * Exposes stored app settings. Every value is read from the injected prefs store under a key
 * prefixed "SharedPreferencesHelper:". Changing a key string stops reading what devices already
 * saved under the old one.
 */
public final class PreferencesHelper {
    public static final Companion Companion = new Companion(null);
    private final nb.k_2 adConfig;
    private final q3.f_2 prefs;
    private final nb.k_2 deleteAppDialog$delegate;
    private final nb.k_2 deleteBigFileDialog$delegate;
    private final nb.k_2 deleteFastCleanDialog$delegate;
    private final nb.k_2 deletePhotoDialog$delegate;
    private final nb.k_2 firstOpen$delegate;
    private final nb.k_2 gaid;
    private final nb.k_2 todayHideAdList;
    private final nb.k_2 token;
    private final nb.k_2 tokenDate;

    public PreferencesHelper(q3.f_2 rxSharedPreferences) {
        nb.k_2 firstOpenLazy;
        nb.k_2 deleteFastCleanLazy;
        nb.k_2 deleteBigFileLazy;
        nb.k_2 deletePhotoLazy;
        nb.k_2 deleteAppLazy;
        nb.k_2 tokenLazy;
        nb.k_2 gaidLazy;
        nb.k_2 adConfigLazy;
        nb.k_2 tokenDateLazy;
        nb.k_2 todayHideAdListLazy;
        q_2.f(rxSharedPreferences, "rxSharedPreferences");
        this.prefs = rxSharedPreferences;
        // Each provider is handed to l_2.b here. The provider's b() is the only place that reaches
        // the prefs store.
        firstOpenLazy = l_2.b(new FirstOpenProvider());
        this.firstOpen$delegate = firstOpenLazy;
        deleteFastCleanLazy = l_2.b(new DeleteFastCleanProvider());
        this.deleteFastCleanDialog$delegate = deleteFastCleanLazy;
        deleteBigFileLazy = l_2.b(new DeleteBigFileProvider());
        this.deleteBigFileDialog$delegate = deleteBigFileLazy;
        deletePhotoLazy = l_2.b(new DeletePhotoProvider());
        this.deletePhotoDialog$delegate = deletePhotoLazy;
        deleteAppLazy = l_2.b(new DeleteAppProvider());
        this.deleteAppDialog$delegate = deleteAppLazy;
        tokenLazy = l_2.b(new TokenProvider());
        this.token = tokenLazy;
        gaidLazy = l_2.b(new GaidProvider());
        this.gaid = gaidLazy;
        adConfigLazy = l_2.b(new AdConfigProvider());
        this.adConfig = adConfigLazy;
        tokenDateLazy = l_2.b(new TokenDateProvider());
        this.tokenDate = tokenDateLazy;
        todayHideAdListLazy = l_2.b(new TodayHideAdListProvider());
        this.todayHideAdList = todayHideAdListLazy;
    }

    /**
     * The four delete-dialog flags each default to true when nothing is stored under their key.
     */
    public final d_2<Boolean> getDeleteAppDialog() {
        return (d_2) this.deleteAppDialog$delegate.getValue();
    }

    public final d_2<Boolean> getDeleteBigFileDialog() {
        return (d_2) this.deleteBigFileDialog$delegate.getValue();
    }

    public final d_2<Boolean> getDeleteFastCleanDialog() {
        return (d_2) this.deleteFastCleanDialog$delegate.getValue();
    }

    public final d_2<Boolean> getDeletePhotoDialog() {
        return (d_2) this.deletePhotoDialog$delegate.getValue();
    }

    /**
     * Static accessor through which the inner provider classes reach prefs on their outer
     * instance.
     */
    public static final q3.f_2 getPrefs(PreferencesHelper helper) {
        return helper.prefs;
    }

    final class FirstOpenProvider extends r_2 implements yb.a_2<d_2<Boolean>> {
        FirstOpenProvider() {
            super(0);
        }

        @Override
        public final d_2<Boolean> b() {
            // The default is true, so a fresh install reads as a first open.
            return PreferencesHelper.getPrefs(PreferencesHelper.this).b("SharedPreferencesHelper:firstOpen", Boolean.TRUE);
        }
    }

    final class TokenProvider extends r_2 implements yb.a_2<d_2<String>> {
        TokenProvider() {
            super(0);
        }

        @Override
        public final d_2<String> b() {
            return PreferencesHelper.getPrefs(PreferencesHelper.this).d("SharedPreferencesHelper:token", "");
        }
    }

    final class GaidProvider extends r_2 implements yb.a_2<d_2<String>> {
        GaidProvider() {
            super(0);
        }

        @Override
        public final d_2<String> b() {
            return PreferencesHelper.getPrefs(PreferencesHelper.this).d("SharedPreferencesHelper:gaid", "");
        }
    }

    // Default ad configuration: test ad units when logging is enabled, release units otherwise
    final class AdConfigProvider extends r_2 implements yb.a_2<d_2<String>> {
        AdConfigProvider() {
            super(0);
        }

        @Override
        public final d_2<String> b() {
            // Both JSON strings are only the fallback passed with the key. The choice between them
            // is made when b() runs, and because isLogEnabled() always returns false, the second
            // string is the one in effect. Both list the same eight adsLocation values (51, 50,
            // 46, 45, 12, 11, 10, 9), but in different order, so a record's position in the array
            // differs between them. In the second string, locations 51, 50, 46 and 45 have
            // showStatus 0, while in the first every record has 1. Only the first string ends with
            // a newline.
            return PreferencesHelper.getPrefs(PreferencesHelper.this).d("SharedPreferencesHelper:ad", UiExtensions.isLogEnabled() ? "{\"backState\":200,\"notes\":\"success\",\"record\":[{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-3940256099942544/4411468910\",\"advButtionCondition\":2,\"gainForm\":\"9m8j\",\"handOut\":\"cj\",\"adsLocation\":51,\"definition\":\"点击app管理出插页\",\"clickNumber\":1,\"handsetId\":\"64500037\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-3940256099942544/4411468910\",\"advButtionCondition\":2,\"gainForm\":\"9h\",\"handOut\":\"pj8\",\"adsLocation\":50,\"definition\":\"点击文件清理出插页\",\"clickNumber\":1,\"handsetId\":\"64500037\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-3940256099942544/4411468910\",\"advButtionCondition\":2,\"gainForm\":\"vfa3h\",\"handOut\":\"d1q9u\",\"adsLocation\":46,\"definition\":\"点击图片清理出插页\",\"clickNumber\":1,\"handsetId\":\"64500037\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-3940256099942544/4411468910\",\"advButtionCondition\":2,\"gainForm\":\"tw2\",\"handOut\":\"uk4qr\",\"adsLocation\":45,\"definition\":\"点击快速清理出插页\",\"clickNumber\":1,\"handsetId\":\"64500037\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-3940256099942544/4411468910\",\"advButtionCondition\":2,\"gainForm\":\"sb\",\"handOut\":\"jo9j\",\"adsLocation\":12,\"definition\":\"清理完成（插页视频）\",\"clickNumber\":1,\"handsetId\":\"64500037\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":5,\"advertiseKey\":\"ca-app-pub-3940256099942544/5662855259\",\"advButtionCondition\":2,\"gainForm\":\"9t6\",\"handOut\":\"kp\",\"adsLocation\":11,\"definition\":\"热启动\",\"clickNumber\":1,\"handsetId\":\"64500037\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":5,\"advertiseKey\":\"ca-app-pub-3940256099942544/5662855259\",\"advButtionCondition\":2,\"gainForm\":\"cy\",\"handOut\":\"s3c\",\"adsLocation\":10,\"definition\":\"冷启动（试试插页）\",\"clickNumber\":1,\"handsetId\":\"64500037\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":0,\"advertiseKey\":\"ca-app-pub-3940256099942544/3986624511\",\"advButtionCondition\":2,\"gainForm\":\"zpdo\",\"handOut\":\"gtk\",\"adsLocation\":9,\"definition\":\"各位置原生\",\"clickNumber\":1,\"handsetId\":\"64500037\"}]}\n" : "{\"backState\":200,\"notes\":\"success\",\"record\":[{\"showAmount\":10,\"showStatus\":0,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-0000000000000000/1111111111\",\"advButtionCondition\":2,\"gainForm\":\"6dnx\",\"handOut\":\"br\",\"adsLocation\":51,\"definition\":\"点击app管理出插页\",\"clickNumber\":1,\"handsetId\":\"61104371\"},{\"showAmount\":10,\"showStatus\":0,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-0000000000000000/1111111111\",\"advButtionCondition\":2,\"gainForm\":\"sbn3\",\"handOut\":\"tgy\",\"adsLocation\":50,\"definition\":\"点击文件清理出插页\",\"clickNumber\":1,\"handsetId\":\"61104371\"},{\"showAmount\":10,\"showStatus\":0,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-0000000000000000/1111111111\",\"advButtionCondition\":2,\"gainForm\":\"aha6q\",\"handOut\":\"dg\",\"adsLocation\":46,\"definition\":\"点击图片清理出插页\",\"clickNumber\":1,\"handsetId\":\"61104371\"},{\"showAmount\":10,\"showStatus\":0,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-0000000000000000/1111111111\",\"advButtionCondition\":2,\"gainForm\":\"hzr\",\"handOut\":\"br\",\"adsLocation\":45,\"definition\":\"点击快速清理出插页\",\"clickNumber\":1,\"handsetId\":\"61104371\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":0,\"advertiseKey\":\"ca-app-pub-0000000000000000/2222222222\",\"advButtionCondition\":2,\"gainForm\":\"jljv\",\"handOut\":\"ceme\",\"adsLocation\":9,\"definition\":\"各位置原生\",\"clickNumber\":1,\"handsetId\":\"61104371\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":3,\"advertiseKey\":\"ca-app-pub-0000000000000000/1111111111\",\"advButtionCondition\":2,\"gainForm\":\"cv6u5\",\"handOut\":\"yrfm\",\"adsLocation\":12,\"definition\":\"清理完成出插页\",\"clickNumber\":1,\"handsetId\":\"61104371\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":5,\"advertiseKey\":\"ca-app-pub-0000000000000000/3333333333\",\"advButtionCondition\":2,\"gainForm\":\"gf\",\"handOut\":\"y0e\",\"adsLocation\":11,\"definition\":\"热启动\",\"clickNumber\":1,\"handsetId\":\"61104371\"},{\"showAmount\":10,\"showStatus\":1,\"adPallet\":0,\"infoMold\":5,\"advertiseKey\":\"ca-app-pub-0000000000000000/3333333333\",\"advButtionCondition\":2,\"gainForm\":\"0jy\",\"handOut\":\"h28\",\"adsLocation\":10,\"definition\":\"冷启动\",\"clickNumber\":1,\"handsetId\":\"61104371\"}]}");
        }
    }

    final class DeleteAppProvider extends r_2 implements yb.a_2<d_2<Boolean>> {
        DeleteAppProvider() {
            super(0);
        }

        @Override
        public final d_2<Boolean> b() {
            return PreferencesHelper.getPrefs(PreferencesHelper.this).b("SharedPreferencesHelper:DeleteAppDialog", Boolean.TRUE);
        }
    }

    final class DeletePhotoProvider extends r_2 implements yb.a_2<d_2<Boolean>> {
        DeletePhotoProvider() {
            super(0);
        }

        @Override
        public final d_2<Boolean> b() {
            return PreferencesHelper.getPrefs(PreferencesHelper.this).b("SharedPreferencesHelper:DeletePhotoDialog", Boolean.TRUE);
        }
    }

    final class DeleteBigFileProvider extends r_2 implements yb.a_2<d_2<Boolean>> {
        DeleteBigFileProvider() {
            super(0);
        }

        @Override
        public final d_2<Boolean> b() {
            return PreferencesHelper.getPrefs(PreferencesHelper.this).b("SharedPreferencesHelper:DeleteBigFileDialog", Boolean.TRUE);
        }
    }

    final class DeleteFastCleanProvider extends r_2 implements yb.a_2<d_2<Boolean>> {
        DeleteFastCleanProvider() {
            super(0);
        }

        @Override
        public final d_2<Boolean> b() {
            return PreferencesHelper.getPrefs(PreferencesHelper.this).b("SharedPreferencesHelper:DeleteFastCleanDialog", Boolean.TRUE);
        }
    }

    final class TokenDateProvider extends r_2 implements yb.a_2<d_2<Long>> {
        TokenDateProvider() {
            super(0);
        }

        @Override
        public final d_2<Long> b() {
            // Stored as a Long, with default 0L when nothing was saved.
            return PreferencesHelper.getPrefs(PreferencesHelper.this).c("SharedPreferencesHelper:tokenDate", 0L);
        }
    }

    final class TodayHideAdListProvider extends r_2 implements yb.a_2<d_2<String>> {
        TodayHideAdListProvider() {
            super(0);
        }

        @Override
        public final d_2<String> b() {
            return PreferencesHelper.getPrefs(PreferencesHelper.this).d("SharedPreferencesHelper:TodayHideAdList", "");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument is ignored. This constructor only delegates to the private one.
         */
        public Companion(zb.j_2 marker) {
            this();
        }
    }
}
