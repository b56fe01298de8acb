/*
 * Runs the local and cluster actions of ssRegisterOCXw32 against files made in a temporary folder,
 * then reads the text file named by the OCX_REGISTRY environment variable to see what got
 * registered. Each test starts with no registry file and a context whose ORACLE_HOME is the
 * temporary folder. Progress messages are collected in status. Expected lines hold the absolute
 * path, with the node name and a tab in front for cluster registrations. Expected errors have the
 * form "id: text".
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicDeinstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiix.OiixProgressListener;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ssRegisterOCXw32Test
{
	/**
	 * OCX_REGISTRY must be set, since Paths.get(null) throws a NullPointerException and the class
	 * then fails to load.
	 */
	static final Path REGISTRY = Paths.get(System.getenv("OCX_REGISTRY"));

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	ssRegisterOCXw32 action = new ssRegisterOCXw32();
	List<String> status = new ArrayList<>();
	OiicSessionContext context = new OiicSessionContext();
	String dir;

	@Before
	public void setUp() throws Exception
	{
		// Deleting the file first lets assertFalse(Files.exists(REGISTRY)) prove that a call wrote
		// nothing.
		Files.deleteIfExists(REGISTRY);
		dir = tmp.getRoot().getPath();
		context.setVariable("ORACLE_HOME", dir);
	}

	// the inputs as the installer hands them on, the file relative to WorkingDir
	Vector<Object> inputs(String ocx, Object session, String... nodes)
	{
		Vector<Object> inputs = new Vector<>();
		inputs.add(new SimpleEntry<>("OcxPath", ocx));
		inputs.add(new SimpleEntry<>("WorkingDir", dir));
		// Every status message is appended in order, so tests can compare the whole list or its
		// first entry.
		inputs.add(new SimpleEntry<>("ProgressListener", (OiixProgressListener) status::add));
		inputs.add(new SimpleEntry<>("remoteNodes", nodes));
		inputs.add(new SimpleEntry<>("installSession", session));
		return inputs;
	}

	@Test
	public void installRegistersOnceAndDeinstallUnregisters() throws Exception
	{
		tmp.newFile("a.ocx");
		// All three local steps run on the same file, yet exactly one line with the absolute path
		// must result.
		action.installAction(inputs("a.ocx", null), null);
		action.cloneAction(inputs("a.ocx", null), null);
		action.saveAndInstallAction(inputs("a.ocx", null), null, null);
		assertEquals(List.of(dir + "/a.ocx"), Files.readAllLines(REGISTRY));
		assertEquals("Registering a.ocx", status.get(0));
		action.deinstallAction(inputs("a.ocx", null), null);
		// Deinstalling leaves the registry file in place but empty.
		assertEquals(List.of(), Files.readAllLines(REGISTRY));
	}

	@Test
	public void fileNotOcxOrDllIsRefused() throws Exception
	{
		tmp.newFile("notes.txt");
		// A .txt file is refused with the NotAnOCXException bundle text before any registration,
		// so no registry file is ever created.
		OiilActionException e = assertThrows(OiilActionException.class, () -> action.installAction(inputs("notes.txt", null), null));
		assertEquals("NotAnOCXException: The file is not an OCX or a DLL.", e.getMessage());
		assertFalse(Files.exists(REGISTRY));
	}

	@Test
	public void missingFileIsAnError()
	{
		OiilActionException e = assertThrows(OiilActionException.class, () -> action.installAction(inputs("missing.ocx", null), null));
		assertEquals("ErrorRegisteringOCXException: The OCX or DLL could not be registered.", e.getMessage());
		// On deinstall, a missing file raises OiilDeinstallException instead of
		// OiilActionException.
		assertThrows(OiilDeinstallException.class, () -> action.deinstallAction(inputs("missing.ocx", null), null));
	}

	@Test
	public void clusterInstallRegistersOnEachNodeAndDeinstallOnTheOnesGiven() throws Exception
	{
		// The upper-case .DLL suffix is expected to register, so the suffix check must ignore
		// case.
		tmp.newFile("b.DLL");
		tmp.newFile("notes.txt");
		OiicPullSession install = new OiicPullSession(context);
		action.clusterInstallAction(inputs("b.DLL", install), null);
		// Unlike a local install, a cluster install of a non-OCX file throws nothing; together
		// with the empty node list above, it must leave no registry file.
		action.clusterInstallAction(inputs("notes.txt", install, "node1"), null);
		assertFalse(Files.exists(REGISTRY));
		action.clusterInstallAction(inputs("b.DLL", install, "node1", "node2"), null);
		// One line per node, in the order the nodes were given.
		assertEquals(List.of("node1\t" + dir + "/b.DLL", "node2\t" + dir + "/b.DLL"), Files.readAllLines(REGISTRY));
		// Only the call that registered something reported a status, so the two calls before it
		// stayed silent.
		assertEquals(List.of("Registering b.DLL"), status);
		// Deinstalling on node1 removes only node1's line and keeps node2's.
		action.clusterDeinstallAction(inputs("b.DLL", new OiicDeinstallSession(context), "node1"), null);
		assertEquals(List.of("node2\t" + dir + "/b.DLL"), Files.readAllLines(REGISTRY));
	}

	@Test
	public void clusterMissingFileIsARemoteFileError()
	{
		// The cluster actions pass on the remote file error text with the absolute path, and
		// install and deinstall give the same message.
		String message = "RemoteFileOperationException: File not found on the cluster nodes: " + dir + "/missing.ocx";
		OiilActionException e = assertThrows(OiilActionException.class, () -> action.clusterInstallAction(inputs("missing.ocx", new OiicPullSession(context), "node1"), null));
		assertEquals(message, e.getMessage());
		OiilDeinstallException d = assertThrows(OiilDeinstallException.class, () -> action.clusterDeinstallAction(inputs("missing.ocx", new OiicDeinstallSession(context), "node1"), null));
		assertEquals(message, d.getMessage());
	}
}
