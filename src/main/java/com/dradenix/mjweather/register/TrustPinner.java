package com.dradenix.mjweather.register;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of a network security config (read by NetworkConfigParser) for devices older than Android 7,
 * which do not apply the config themselves: the platform's trust, plus the SHA-256 key pins of the
 * host's domain. selectHost(host) picks the host; pinCount() is its pin count.
 */
public class TrustPinner implements X509TrustManager {
    private final X509TrustManager platform = new PermitHttpsUtils.SystemTrustManager();
    private final Map<String, Set<String>> domainPins;
    private Set<String> pins = Collections.emptySet();

    TrustPinner(Map<String, Set<String>> domainPins) {
        this.domainPins = domainPins;
    }

    public void selectHost(String host) {
        Set<String> hostPins = domainPins.get(host);
        pins = hostPins == null ? Collections.<String>emptySet() : hostPins;
    }

    public int pinCount() {
        return pins.size();
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkClientTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkServerTrusted(chain, authType);
        if (pins.isEmpty()) {
            return;
        }
        try {
            for (X509Certificate cert : chain) {
                byte[] hash = MessageDigest.getInstance("SHA-256").digest(cert.getPublicKey().getEncoded());
                if (pins.contains(Base64.encodeToString(hash, Base64.NO_WRAP))) {
                    return;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        throw new CertificateException("no pinned key in the chain");
    }
}
