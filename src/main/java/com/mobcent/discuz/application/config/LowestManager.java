/*
 * Holds one process-wide Config callback that is told a JS share's platform type and whether it
 * succeeded. getConfig returns null until setConfig is called.
 */
package com.mobcent.discuz.application.config;

public class LowestManager {

	private static LowestManager instance = new LowestManager();
	private Config config;

	public static LowestManager getInstance() {
		return instance;
	}

	public Config getConfig() {
		return config;
	}

	public void setConfig(Config config) {
		this.config = config;
	}

	public interface Config {
		void onJsShareResult(int platType, boolean isSuccess);
	}
}
