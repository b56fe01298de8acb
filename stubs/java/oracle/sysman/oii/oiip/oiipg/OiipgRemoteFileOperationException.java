// Stand-in for the installer's API (Oracle Universal Installer).
package oracle.sysman.oii.oiip.oiipg;

public class OiipgRemoteFileOperationException extends Exception
{
	public OiipgRemoteFileOperationException(String message)
	{
		super(message);
	}

	public String getErrorMessage()
	{
		return getMessage();
	}
}
