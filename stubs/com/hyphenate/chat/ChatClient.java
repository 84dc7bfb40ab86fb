/** Stand-in for Hyphenate helpdesk's ChatClient: accounts registered in this process. */
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class ChatClient {

    private static final int ERROR_LOGIN = 1;
    private static final int ERROR_USER_EXISTS = 2;
    private static ChatClient sInstance;
    private final Map<String, String> accounts = new HashMap<>();

    private ChatClient() {
    }

    public static synchronized ChatClient getInstance() {
        if (sInstance == null) {
            sInstance = new ChatClient();
        }
        return sInstance;
    }

    /**
     * Checks only accounts registered in this process and calls back at once, unlike the SDK,
     * which asks its server.
     */
    public void login(String user, String pwd, Callback callback) {
        if (accounts.containsKey(user) && accounts.get(user).equals(pwd)) {
            callback.onSuccess();
        } else {
            callback.onError(ERROR_LOGIN, "wrong user name or password");
        }
    }

    public void register(String user, String pwd, Callback callback) {
        if (accounts.containsKey(user)) {
            callback.onError(ERROR_USER_EXISTS, "user already exists");
        } else {
            accounts.put(user, pwd);
            callback.onSuccess();
        }
    }
}
