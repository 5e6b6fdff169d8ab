package b.d.a.a;

import android.util.Base64;

import com.dradenix.mjweather.register.PermitHttpsUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of a network security config (read by c_2) for devices older than Android 7,
 * which do not apply the config themselves: the platform's trust, plus the SHA-256 key pins of the
 * host's domain. a(host) picks the host; a() is its pin count.
 */
public class b_2 implements X509TrustManager {
    private final X509TrustManager platform = new PermitHttpsUtils.UnSafeTrustManager();
    private final Map<String, Set<String>> domainPins;
    private Set<String> pins = Collections.emptySet();

    b_2(Map<String, Set<String>> domainPins) {
        this.domainPins = domainPins;
    }

    public void a(String host) {
        Set<String> hostPins = domainPins.get(host);
        pins = hostPins == null ? Collections.<String>emptySet() : hostPins;
    }

    public int a() {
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
