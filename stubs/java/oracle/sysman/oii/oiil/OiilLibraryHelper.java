// Stand-in for the installer's API (Oracle Universal Installer).
package oracle.sysman.oii.oiil;

import java.util.Map;
import java.util.Vector;

public class OiilLibraryHelper
{
	// each input is a name/value pair
	public static Object retItem(Vector inputs, String name)
	{
		for (Object input : inputs)
		{
			Map.Entry entry = (Map.Entry) input;
			if (name.equals(entry.getKey()))
				return entry.getValue();
		}
		return null;
	}
}
