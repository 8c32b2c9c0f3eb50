/*
 * Keeps one socket.io client Socket in a static field, created lazily by getInstance against
 * Api.SOCKETURL, and routes every other method through getInstance. On creation the AUTHENTICATED
 * listener is attached. authenticate connects if needed, then emits the token on the
 * AUTHENTICATION event.
 */
package com.calvofen.daniel.url;

import com.apkfuns.logutils.LogUtils;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

public class SocketConnection {
    private static Socket mSocket;

    public static final String AUTHENTICATION = "authentication";

    public static final String AUTHENTICATED = "authenticated";

    public static final String UNREADMESSAGES = "Conversations/unreadMessages";

    private static boolean mIsAuthenticated = false;

    public static Socket getInstance() {
        if (mSocket == null) {
            try {
                mSocket = IO.socket(Api.SOCKETURL);

                // mSocket is already assigned here, so the getInstance call inside addListener
                // returns it instead of creating a second socket.
                addListener(AUTHENTICATED, mAuthListener);

            } catch (URISyntaxException e) {
                // On a malformed URL the error is logged and null is returned; mSocket stays null,
                // so the next call tries again.
                LogUtils.e("======== SOCKET ======= error with socket");
                LogUtils.e(e);
            }
        }
        return mSocket;
    }

    public static void authenticate(String token) {

        LogUtils.e("======== SOCKET ======= Authenticating...");
        if (!getInstance().connected()) {
            getInstance().connect();
        }
        getInstance().emit(AUTHENTICATION, token);
    }

    public static boolean isConnected() {
        return getInstance().connected();
    }

    public static void addListener(String event, Emitter.Listener listener) {
        getInstance().on(event, listener);
    }

    public static void removeListener(String event) {
        // Emitter.off(event) removes every listener for that event, including mAuthListener when
        // event is AUTHENTICATED.
        getInstance().off(event);
    }

    public static void disconnect() {
        getInstance().disconnect();
        mIsAuthenticated = false;
    }


    private static Emitter.Listener mAuthListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            LogUtils.e("======== SOCKET ======= GOT SOMETHING FROM THE SERVER FOR AUTHENTICATION");
            LogUtils.e(args);
            if (args != null) {
                mIsAuthenticated = true;
            }
        }
    };
}
