/*
 * Wraps another SSLSocketFactory so that each socket from any createSocket overload has its
 * SSL-named protocols disabled, leaving the TLS versions that socket supports. Every overload
 * delegates creation to the wrapped factory and then passes the socket through
 * enableTls12Protocols. Cipher suite queries are forwarded untouched.
 */
package com.dradenix.mjweather.register;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory {

    /**
     * Performs all real socket creation; set once in the constructor.
     */
    final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    @Override public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Layered variant: the delegate wraps an existing socket for the given host, and the result is
     * filtered like the others.
     */
    @Override public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls12Protocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override public Socket createSocket(String host, int port) throws IOException {
        return enableTls12Protocols(delegate.createSocket(host, port));
    }

    @Override public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls12Protocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12Protocols(delegate.createSocket(host, port));
    }

    @Override public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls12Protocols(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Non-SSL sockets come back unchanged. Example: supported {SSLv3, TLSv1, TLSv1.1, TLSv1.2}
     * gives enabled {TLSv1, TLSv1.1, TLSv1.2}.
     */
    private Socket enableTls12Protocols(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = ((SSLSocket) socket);
            String[] supportedProtocols = sslSocket.getSupportedProtocols();
            List<String> protols = new ArrayList<>(Arrays.asList(supportedProtocols));
            //删除所有SSL版本协议
            Iterator<String> iterator = protols.iterator();
            while (iterator.hasNext()) {
                String protocol = iterator.next();
                // The match is case-insensitive on a substring, so SSLv3 and SSLv2Hello are both
                // removed and every other name stays.
                if (protocol.toLowerCase().contains("ssl")) {
                    iterator.remove();
                }
            }
            // If filtering leaves nothing, the full supported list is enabled rather than an empty
            // array.
            if (!protols.isEmpty()) {
                String[] enables = new String[protols.size()];
                sslSocket.setEnabledProtocols(protols.toArray(enables));
            } else {
                sslSocket.setEnabledProtocols(supportedProtocols);
            }
        }
        return socket;
    }

}
