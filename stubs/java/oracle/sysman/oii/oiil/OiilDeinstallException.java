// Stand-in for the installer's API (Oracle Universal Installer).
package oracle.sysman.oii.oiil;

public class OiilDeinstallException extends Exception
{
	public OiilDeinstallException(String id, String message)
	{
		super(id + ": " + message);
	}
}
