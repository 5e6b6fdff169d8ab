/*
 * Configures an HttpsURLConnection to use a TLS SSLContext whose sockets are wrapped by
 * Tls12SocketFactory, optionally with trust managers the caller supplies. SystemTrustManager is
 * one such manager. It looks up the platform's default X509 trust manager once per instance and
 * forwards each check to it. It rethrows the checked CertificateException without declaring it, so
 * its overrides need no throws clause.
 */
package com.dradenix.mjweather.register;

import com.dradenix.mjweather.manager.MJLogger;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 为HTTPS连接设置只启用TLS协议的套接字工厂，可传入自定义的信任管理器.
 * <p>
 */
public class PermitHttpsUtils {

    public static void applyTrustManagers(HttpsURLConnection https, TrustManager[] manager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null array and an empty array both become null, which SSLContext.init treats as a
            // request for the installed default trust managers.
            if (manager == null || manager.length <= 0) {
                // 未指定时使用系统默认的证书校验
                manager = null;
            }
            // Key managers are left null, so the provider defaults apply to them too; a fresh
            // SecureRandom seeds this context.
            sslContext.init(null, manager, new SecureRandom());
            https.setSSLSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()));
        } catch (Exception e) {
            // Any failure from getInstance, init or setSSLSocketFactory is only logged by message.
            // The connection then keeps the socket factory it already had, and the caller gets no
            // signal.
            MJLogger.warn("PermitHttpsUtils", e.getMessage());
        }
    }

    /**
     * 使用系统默认证书校验的信任管理器
     */
    public static class SystemTrustManager implements X509TrustManager {
        /**
         * Resolved when the instance is constructed; platformTrustManager throws
         * IllegalStateException, so constructing a SystemTrustManager fails if no X509 manager can
         * be found.
         */
        private final X509TrustManager platformManager = platformTrustManager();

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
            try {
                platformManager.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                // rethrow is instantiated with RuntimeException, so the compiler sees no checked
                // exception, yet the original CertificateException reaches the handshake
                // unchanged.
                SystemTrustManager.<RuntimeException>rethrow(e);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
            try {
                platformManager.checkClientTrusted(chain, authType);
            } catch (CertificateException e) {
                SystemTrustManager.<RuntimeException>rethrow(e);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {// 返回受信任的X509证书数组
            return platformManager.getAcceptedIssuers();
        }

        private static X509TrustManager platformTrustManager() {
            try {
                TrustManagerFactory factory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Passing a null KeyStore makes the factory load the platform's default set of
                // trusted certificates.
                factory.init((KeyStore) null);
                // The first X509TrustManager among the returned managers is used; if none is
                // present the loop ends and the throw below runs.
                for (TrustManager tm : factory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No X509TrustManager available");
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> void rethrow(Throwable t) throws T {
            // Generics are erased, so this unchecked cast never fails at runtime and any Throwable
            // leaves as is.
            throw (T) t;
        }
    }


}
