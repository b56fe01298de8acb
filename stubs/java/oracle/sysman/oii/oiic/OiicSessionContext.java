// Stand-in for the installer's API (Oracle Universal Installer).
package oracle.sysman.oii.oiic;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

public class OiicSessionContext
{
	private final Map<String, Object> variables = new HashMap<>();

	public void setVariable(String name, Object value)
	{
		variables.put(name, value);
	}

	public Map.Entry<String, Object> getVariable(String name)
	{
		return new AbstractMap.SimpleEntry<>(name, variables.get(name));
	}
}
