// Stand-in for the third-party sign-in service whose account a withdrawal is paid to (a sign-in
// service is not rebuilt here): it "authorizes" at once and answers an openid and unionid derived
// from the app user's account, so the same user always binds the same account.
package signin;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class ThirdPartySignIn {

    public interface Callback {
        void onAuthorized(String openid, String unionid);
    }

    private ThirdPartySignIn() {
    }

    /** Answers on the main thread, as a sign-in screen returning to the app would. */
    public static void authorize(String account, Callback callback) {
        String openid = "o" + UUID.nameUUIDFromBytes(("openid:" + account).getBytes()).toString().replace("-", "");
        String unionid = "u" + UUID.nameUUIDFromBytes(("unionid:" + account).getBytes()).toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(() -> callback.onAuthorized(openid, unionid));
    }
}
