// Stand-in for the installer's API (Oracle Universal Installer).
package oracle.sysman.oii.oiic;

public class OiicPullSession
{
	private final OiicSessionContext context;

	public OiicPullSession(OiicSessionContext context)
	{
		this.context = context;
	}

	public OiicSessionContext getSessionContext()
	{
		return context;
	}
}
