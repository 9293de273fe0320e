/*
 * Provides one lazily created AppConfig through double-checked locking on the volatile instance
 * field, so concurrent first calls build only one object. The constructor starts with enabled
 * false and calls ScreenScale.adapt with the application twice, first with 16 and then with 100.
 */
package app.core;

import com.wellarix.co.tech.zcxy.moxiepai.MainApplication;

public class AppConfig {
	public static volatile AppConfig instance;
	
	public boolean enabled;
	
	public static AppConfig getInstance() {
		if (instance == null) {
			synchronized (AppConfig.class) {
				if (instance == null) {
					instance = new AppConfig();
				}
			}
			
		}
		
		return instance;
	}
	
	public AppConfig() {
		enabled = false;
		
		ScreenScale.adapt(MainApplication.getInstance(), 16f);
		ScreenScale.adapt(MainApplication.getInstance(), 100f);
	}
	
	public void reset() {
		
	}

	public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
}
