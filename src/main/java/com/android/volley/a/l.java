package com.android.volley.a;

/**
 * Implementations supply one string through o(), which takes no arguments.
 */
public interface l {

    public String o();
}
