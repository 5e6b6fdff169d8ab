package com.teltario.weathertime.theme;

import android.content.res.Resources;

/**
 * A class that represent theme information of an Asus app. The information
 * includes data as resources loaded from a theme package, theme type of a
 * theme package, key to access these types of themes.
 */
public class AsusThemeInfo {

    /** Type of loaded theme */
    private String mThemeType = null;
    
    /** Package name of loaded theme */
    private String mThemePackage = null;
    
    /** Key to access loaded theme */
    private String mThemeKey = null;
    
    /** Resource from loaded theme package */
    private Resources mThemeResource = null;
    
    /** Theme resource package name */
    private String mThemeResourcePkg = null;

    /**
     * Set theme type for this theme.
     * 
     * @param theme_type
     *            Type of theme
     */
    public void setThemeType(String theme_type) {
        // The value is stored without any check, so null or an empty type is kept as is.
        mThemeType = theme_type;
    }

    /**
     * Set package name to specific theme package name.
     * 
     * @param theme_package
     *            Theme package name
     */
    public void setThemePackageName(String theme_package) {
        mThemePackage = theme_package;
    }

    /**
     * Set key to access a theme.
     * 
     * @param theme_key
     *            Key to access a theme
     */
    public void setThemeKey(String theme_key) {
        mThemeKey = theme_key;
    }

    /**
     * Get a resource from a theme.
     * 
     * @return
     *         A resource of a theme
     */
    public Resources getThemeResource() {
        // Returns null until setThemeResource has been called, so callers must check for null
        // before loading anything from it.
        return mThemeResource;
    }

    /**
     * Store resources from a theme.
     * 
     * @param themeRes
     *            Resources of a theme
     */
    public void setThemeResource(Resources themeRes) {
        // The Resources object is kept as given, not copied, and null is accepted, which puts the
        // holder back into its unset state.
        mThemeResource = themeRes;
    }

    /**
     * Get the package name of theme resource.
     * 
     * @return
     *         A theme resource package name
     */
    public String getThemeResourcePackage() {
        // This package is stored separately from the theme package name and may differ from it. It
        // is null until setThemeResourcePackage is called.
        return mThemeResourcePkg;
    }

    /**
     * Set the package name of theme resource.
     * 
     * @param themeResPkg
     *            Theme resource package name
     */
    public void setThemeResourcePackage(String themeResPkg) {
        mThemeResourcePkg = themeResPkg;
    }
}
