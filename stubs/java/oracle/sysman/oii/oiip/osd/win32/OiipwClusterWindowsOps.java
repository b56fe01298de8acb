// Stand-in for the installer's API (Oracle Universal Installer).
// No node is reached: a registration is a line "node<TAB>ocx" of $OCX_REGISTRY, else ocxreg.txt.
package oracle.sysman.oii.oiip.osd.win32;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.oii.oiip.oiipg.OiipgRemoteFileOperationException;
import oracle.sysman.oii.oiip.oiipg.OiipgRemoteOpsException;

public class OiipwClusterWindowsOps
{
	public static void registerOCX(String[] nodes, String ocx, String workingDir, boolean register, String oracleHome)
		throws OiipgRemoteOpsException, OiipgRemoteFileOperationException
	{
		File file = new File(ocx);
		if (!file.isAbsolute() && !workingDir.isEmpty())
			file = new File(workingDir, ocx);
		if (!file.exists())
			throw new OiipgRemoteFileOperationException("File not found on the cluster nodes: " + file);
		String env = System.getenv("OCX_REGISTRY");
		Path registry = Paths.get(env == null ? "ocxreg.txt" : env);
		try
		{
			List<String> lines = Files.exists(registry) ? Files.readAllLines(registry) : new ArrayList<>();
			for (String node : nodes)
			{
				String line = node + "\t" + file;
				lines.remove(line);
				if (register)
					lines.add(line);
			}
			Files.write(registry, lines);
		}
		catch (IOException e)
		{
			throw new OiipgRemoteOpsException("Cannot update the registry file " + registry + ": " + e.getMessage());
		}
	}
}
