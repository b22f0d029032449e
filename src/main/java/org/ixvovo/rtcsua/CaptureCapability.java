package org.ixvovo.rtcsua;

/**
 * Camera capture format passed to rtc_start_local_preview.
 */
public class CaptureCapability {
	public int width;
	public int height;
	public int maxFPS;

	public CaptureCapability(int width, int height, int maxFPS) {
		this.width = width;
		this.height = height;
		this.maxFPS = maxFPS;
	}
}
