/*
 * Checks the protection listeners through place, break and right-click at 1 64 1, which lies in
 * chunk 0, 0 where alice takes her plot. The owner and a trusted player see each event go ahead,
 * while carol sees all three cancelled with the no-permission message; on a free chunk the three
 * config keys alone decide.
 */
package de.norvitor.project.plots;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

public class ProtectionTest extends ConsoleServer {

	private static final String[] ACTIONS = {"carol place 1 64 1", "carol break 1 64 1", "carol click 1 64 1"};

	@Test
	public void onlyOwnerAndTrustedMayActOnPlot() {
		run("join alice", "op alice", "join bob", "join carol", "alice /takeplot", "alice /plot trust bob");
		assertTrue(run("alice place 1 64 1").contains("BlockPlaceEvent: done"));
		assertTrue(run("bob break 1 64 1").contains("BlockBreakEvent: done"));
		assertTrue(run("bob click 1 64 1").contains("PlayerInteractEvent: done"));
		String out = run(ACTIONS);
		assertTrue(out.contains("carol: §8[§6Plots§8] §7§cAuf diesem Grundstück hast du keinerlei Berechtigungen"));
		assertFalse(out.contains(": done"));
	}

	@Test
	public void freeChunkFollowsWorldKeys() throws IOException {
		run("join carol");
		setWorldKeys(false);
		assertFalse(run(ACTIONS).contains(": done"));
		setWorldKeys(true);
		assertFalse(run(ACTIONS).contains("cancelled"));
	}

	private static void setWorldKeys(boolean allowed) throws IOException {
		// Rewrites config.yml with all three free-chunk keys set to the same value and reloads it,
		// so the next events read the new values.
		Files.writeString(new File(server.pluginFolder, "config.yml").toPath(), "world: {destorywhenplotisnottaken: "
				+ allowed + ", buildwhenplotisnottaken: " + allowed + ", interactwhenplotisnottaken: " + allowed + "}");
		Plots.getInstance().reloadConfig();
	}
}
