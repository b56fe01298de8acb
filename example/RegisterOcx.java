/*
Plays the installer's part: makes the inputs of one step and calls its action. Usage: RegisterOcx STEP FILE [NODE...]
 */

import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicDeinstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiix.OiixProgressListener;

public class RegisterOcx
{
	public static void main(String[] args)
	{
		// Arguments are read outside the try, so fewer than two end in an uncaught
		// ArrayIndexOutOfBoundsException, not exit code 1.
		String step = args[0];
		Vector<Object> inputs = new Vector<>();
		inputs.add(new SimpleEntry<>("OcxPath", args[1]));
		// The cast gives the method reference its target type; each status the action reports is
		// printed to standard output.
		inputs.add(new SimpleEntry<>("ProgressListener", (OiixProgressListener) System.out::println));
		// Every argument after FILE is a node name; with exactly two arguments this is an empty
		// array.
		inputs.add(new SimpleEntry<>("remoteNodes", Arrays.copyOfRange(args, 2, args.length)));
		OiicSessionContext context = new OiicSessionContext();
		context.setVariable("ORACLE_HOME", System.getProperty("user.dir"));
		// Only the cluster steps get a session, pull for install and deinstall for removal, both
		// holding ORACLE_HOME set to the current directory.
		if (step.equals("cluster-install"))
			inputs.add(new SimpleEntry<>("installSession", new OiicPullSession(context)));
		if (step.equals("cluster-deinstall"))
			inputs.add(new SimpleEntry<>("installSession", new OiicDeinstallSession(context)));
		ssRegisterOCXw32 action = new ssRegisterOCXw32();
		try
		{
			switch (step)
			{
				case "install": action.installAction(inputs, null); break;
				case "clone": action.cloneAction(inputs, null); break;
				case "save-install": action.saveAndInstallAction(inputs, null, null); break;
				case "deinstall": action.deinstallAction(inputs, null); break;
				case "cluster-install": action.clusterInstallAction(inputs, null); break;
				case "cluster-deinstall": action.clusterDeinstallAction(inputs, null); break;
				// Thrown inside the try, so an unknown step prints its message to standard error
				// and exits with 1.
				default: throw new IllegalArgumentException("Unknown step " + step);
			}
		}
		catch (Exception e)
		{
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}
}
