/*
 * Drops both tables through a direct JDBC connection, starts the plug-in in a fresh folder and
 * checks that enabling writes the default config.yml, reads the prefix and currency from it and
 * creates both tables again. It needs the MySQL database the JDBC URL names, with that user and
 * password.
 */
package de.norvitor.project.plots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.norvitor.project.plots.utils.Sql;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import org.bukkit.Server;
import org.junit.Test;

public class StartTest {

	@Test
	public void enablingWritesConfigAndCreatesTables() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/plots", "plots", "plots")) {
			con.createStatement().execute("DROP TABLE IF EXISTS plots, trusts");
		}
		File dir = Files.createTempDirectory("plots").toFile();
		new Server(dir);
		assertTrue(new File(dir, "plugins/Plots/config.yml").exists());
		assertEquals("§8[§6Plots§8] §7", Plots.getPrefix());
		assertEquals("§6$", Plots.getCurrency());
		assertNotNull(Sql.getResult("SELECT * FROM plots"));
		assertNotNull(Sql.getResult("SELECT * FROM trusts"));
	}
}
