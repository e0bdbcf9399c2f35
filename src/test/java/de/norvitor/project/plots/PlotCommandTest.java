package de.norvitor.project.plots;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlotCommandTest extends ConsoleServer {

	@Test
	public void takeplotMakesOwner() {
		assertTrue(run("join alice", "op alice", "alice /takeplot").contains("Du bist nun im Besitz"));
	}

	@Test
	public void sellplotFreesChunk() {
		run("join alice", "op alice", "alice /takeplot");
		assertTrue(run("alice /sellplot").contains("hat nun §ckeinen §aBesitzer"));
		assertTrue(run("alice /plot").contains("noch in keinem Besitz"));
	}

	@Test
	public void takeAndSellRefusals() {
		run("join alice", "op alice", "join bob", "alice /takeplot");
		assertTrue(run("alice /takeplot").contains("bereits in Besitz"));
		// bob is not an op, and his /takeplot at x 40 (chunk 2, since 40 >> 4 is 2) leaves that
		// chunk unowned, as the next assert checks.
		run("bob tp 40 64 0", "bob /takeplot");
		assertTrue(run("bob /plot").contains("noch in keinem Besitz"));
		assertTrue(run("alice tp 40 64 0", "alice /sellplot").contains("ist in keinem Besitz"));
	}

	@Test
	public void plotShowsChunkOwnerAndTrusts() {
		run("join alice", "op alice", "alice tp 35 64 -20", "alice /takeplot");
		String plot = run("alice /plot");
		// tp 35 64 -20 lands in chunk 2, -2, since 35 >> 4 is 2 and -20 >> 4 rounds down to -2.
		assertTrue(plot.contains("[§e2 §8| §e-2§7]"));
		assertTrue(plot.contains("Besitzer§8: §aalice"));
		assertTrue(plot.contains("Keine Spieler"));
	}

	@Test
	public void trustShowsInPlot() {
		run("join alice", "op alice", "join bob", "alice /takeplot");
		assertTrue(run("alice /plot trust bob").contains("Du vertraust §6bob"));
		assertTrue(run("alice /plot").contains("- §abob"));
	}

	@Test
	public void untrustRemovesTrust() {
		run("join alice", "op alice", "join bob", "alice /takeplot", "alice /plot trust bob");
		assertTrue(run("alice /plot untrust bob").contains("§cnicht §amehr vertraut"));
		assertTrue(run("alice /plot").contains("Keine Spieler"));
	}

	@Test
	public void trustAndUntrustRefusals() {
		run("join alice", "op alice", "join bob", "alice /takeplot");
		// Refusals in order: the owner trusting herself, trusting carol who never joined,
		// untrusting bob before any trust, trusting bob twice, and bob, not the owner, untrusting
		// on alice's plot.
		assertTrue(run("alice /plot trust alice").contains("bereits Inhaber"));
		assertTrue(run("alice /plot trust carol").contains("nicht online"));
		assertTrue(run("alice /plot untrust bob").contains("nicht vertraut"));
		run("alice /plot trust bob");
		assertTrue(run("alice /plot trust bob").contains("bereits vertraut"));
		assertTrue(run("bob /plot untrust bob").contains("nicht Inhaber"));
	}
}
