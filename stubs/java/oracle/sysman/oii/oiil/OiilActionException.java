// Stand-in for the installer's API (Oracle Universal Installer).
package oracle.sysman.oii.oiil;

public class OiilActionException extends Exception
{
	public OiilActionException(String id, String message)
	{
		super(id + ": " + message);
	}
}
