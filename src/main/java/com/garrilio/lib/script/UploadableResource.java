package com.garrilio.lib.script;

/**
 * Called on the GL thread once the resource's queued pixmaps are textures.
 */
public interface UploadableResource {
	/**
	 * Textures may be used from here on.
	 */
	void onUploaded();
}
