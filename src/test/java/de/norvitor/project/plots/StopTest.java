/*
 * Typing stop at the console disables the plug-in, which must log its database disconnect.
 */
package de.norvitor.project.plots;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StopTest extends ConsoleServer {

	@Test
	public void stopDisablesAndDisconnects() {
		assertTrue(run("stop").contains("Verbindung wurde von der Datenbank getrennt"));
	}
}
