/** Stand-in for Qiyu (Unicorn) customer service: no chat screen here; opening a consult records the session. */
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.unicorn.api.pop.POPManager;

public class Unicorn {

    private Unicorn() {
    }

    /**
     * Opens no screen here, unlike Qiyu's SDK; it only records the session.
     */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        POPManager.openSession(source.shopId, title, source.uri, System.currentTimeMillis());
    }

    public static void logout() {
        POPManager.clearSessions();
    }
}
