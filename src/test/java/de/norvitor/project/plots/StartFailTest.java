/*
 * Starts the plug-in with a config whose mysql port is 1, expecting the connection to fail, and
 * checks that it logs that failure, ends up disabled and logs a failed disconnect while disabling.
 */
package de.norvitor.project.plots;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class StartFailTest {

	@Test
	public void unreachableDatabaseDisablesPlugin() throws Exception {
		File dir = Files.createTempDirectory("plots").toFile();
		new File(dir, "plugins/Plots").mkdirs();
		Files.writeString(new File(dir, "plugins/Plots/config.yml").toPath(), "mysql: {port: 1}");
		String log = new Server(dir).log.toString();
		assertTrue(log.contains("Verbindung zur Datenbank konnte nicht hergestellt werden"));
		assertFalse(Plots.getInstance().isEnabled());
		assertTrue(log.contains("Verbindung von der Datenbank konnte nicht getrennt werden"));
	}
}
