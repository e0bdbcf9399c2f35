package de.norvitor.project.plots;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SignTest extends ConsoleServer {

	@Test
	public void signBecomesSaleSign() {
		assertTrue(run("join alice", "op alice", "alice sign 1 64 1 plot|3,4|100")
				.contains("Sign: §7[§cGrundstück§7] | §8Chunk §73 §7/ §74 | §aPreis§7: §6100§6$ | §8[===========]"));
	}

	@Test
	public void signsThatStayAsWrittenOrBreak() {
		run("join alice", "op alice", "join bob");
		assertTrue(run("bob sign 1 64 1 plot|3,4|100").contains("Sign: plot | 3,4 | 100 | \n"));
		assertTrue(run("alice sign 1 64 2 plot|3,4|abc").contains("Sign: plot | 3,4 | abc | \n"));
		run("alice /takeplot");
		String out = run("alice sign 1 64 3 plot|0,0|100");
		assertTrue(out.contains("Dieses Grundstück hat bereits einen Besitzer"));
		assertFalse(out.contains("Sign:"));
	}

	@Test
	public void buyingTakesPriceAndGivesPlot() {
		run("join alice", "op alice", "join dave", "alice sign 1 64 1 plot|3,4|100", "money dave 150");
		assertTrue(run("dave click 1 64 1").contains("Grundstück für §6100 Coins§6$ §agekauft"));
		// Depositing 0 only prints the balance: 150 minus the price of 100 leaves 50.
		assertTrue(run("money dave 0").contains("dave has 50.0"));
		// tp 48 64 64 puts dave in chunk 3, 4 (48 >> 4 is 3, 64 >> 4 is 4), the chunk the sign
		// sold.
		assertTrue(run("dave tp 48 64 64", "dave /plot").contains("Besitzer§8: §adave"));
		// A second click by the new owner sends dave no chat message at all.
		assertFalse(run("dave click 1 64 1").contains("dave:"));
	}

	@Test
	public void buyingRefusals() {
		run("join alice", "op alice", "join erin", "alice sign 1 64 1 plot|3,4|100", "alice sign 1 64 2 plot|0,0|50",
				"alice /takeplot", "money erin 50");
		assertTrue(run("erin click 1 64 1").contains("Du hast nicht genügend Geld"));
		// A left click is no purchase attempt, so no money message appears.
		assertFalse(run("erin leftclick 1 64 1").contains("Geld"));
		assertTrue(run("erin click 1 64 2").contains("bereits einen Besitzer"));
		assertTrue(run("money erin 0").contains("erin has 50.0"));
		assertTrue(run("erin tp 48 64 64", "erin /plot").contains("noch in keinem Besitz"));
	}

	@Test
	public void saleSignBreaksOnlyWithPermission() {
		run("join alice", "op alice", "join bob", "alice sign 1 64 1 plot|3,4|100");
		assertTrue(run("bob break 1 64 1").contains("BlockBreakEvent: cancelled"));
		assertTrue(run("alice break 1 64 1").contains("BlockBreakEvent: done"));
	}
}
