/*
 * Keeps one Tag Manager entry point for the whole process. The first getInstance call creates it,
 * starts loading the container in the background and registers ContainerLoadCallback, which fills
 * containerHolder on success. Until then, getContainer and getContainerHolder return null, so
 * callers must handle a container that has not loaded yet.
 */
package com.teltario.weathertime.browser;

import android.content.Context;

import com.teltario.weathertime.R;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class TagManagerHolder {
    private static TagManagerHolder instance = null;

	private TagManager tagManager;
	ContainerHolder containerHolder;
	private Context context;
	Map<String, Object> values = null;

	private TagManagerHolder(Context context) {
		this.context = context;
		tagManager = TagManager.getInstance(this.context);
		PendingResult<ContainerHolder> pending = tagManager.loadContainerPreferNonDefault(
				"GTM-XXXXXX", R.raw.gtm_default_container);
		// If no result arrives within two seconds, the callback gets a non-success status, and
		// containerHolder stays null.
		pending.setResultCallback(new ContainerLoadCallback(this), 2, TimeUnit.SECONDS);
	}
	
	/**
	 * Only the context from the first call is kept, and later contexts are ignored.
	 */
	public static TagManagerHolder getInstance(Context context) {
		if (instance == null) {
			instance = new TagManagerHolder(context);
		}
		return instance;
	}
	
	public Container getContainer() {
		if (containerHolder != null) {
			return containerHolder.getContainer();
		}
		else return null;
	}

    public ContainerHolder getContainerHolder() {
      return containerHolder;
    }
}
