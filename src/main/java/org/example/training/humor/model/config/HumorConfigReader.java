/*
 * Looks up string settings in a ResourceBundle that is loaded on the first lookup and cached in a
 * static field for all later calls; lookup and load failures are rethrown as HumorException.
 */
package org.example.training.humor.model.config;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.example.training.humor.model.util.HumorException;

public final class HumorConfigReader {
	
	private final static String configFile = "org.example.training.humor.model.config.HumorConfigFile";
		
	private static ResourceBundle currentConfig;
	
	
	public static String getConfig(String item) throws HumorException  {
		if (currentConfig == null) loadConfig();
		
		String answer = null;
		try {
			// Keys are trimmed; a null key or a non-string value ends up in the generic catch.
			answer = currentConfig.getString(item.trim());
		}
		catch (MissingResourceException missing) {
			throw new HumorException(missing.toString());
		}
		catch (Exception oops) {
			throw new HumorException(oops);
		}
		return answer;

	}
	
	private static void loadConfig() throws HumorException {
		try {
			currentConfig = ResourceBundle.getBundle(HumorConfigReader.configFile);
		}
		catch (MissingResourceException missing) {
			throw new HumorException(missing);
		}
	}
}
