// Stand-in for the installer's API (Oracle Universal Installer).
package oracle.sysman.oii.oiic;

public class OiicDeinstallSession
{
	private final OiicSessionContext context;

	public OiicDeinstallSession(OiicSessionContext context)
	{
		this.context = context;
	}

	public OiicSessionContext getSessionContext()
	{
		return context;
	}
}
