package de.norvitor.project.plots;

import de.norvitor.project.plots.utils.Sql;

import java.nio.file.Files;
import java.sql.SQLException;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.BeforeClass;

/** Starts the stand-in server with the plug-in once per test class; each test begins with empty tables. */
public abstract class ConsoleServer {

	static Server server;

	@BeforeClass
	public static void start() throws Exception {
		server = new Server(Files.createTempDirectory("plots").toFile());
	}

	@Before
	public void clearTables() throws SQLException {
		Sql.getStatement("DELETE FROM plots").execute();
		Sql.getStatement("DELETE FROM trusts").execute();
	}

	/** Types the lines at the console and returns what it was sent. */
	static String run(String... lines) {
		String out = "";
		for (String line : lines) {
			out += server.run(line);
		}
		return out;
	}
}
