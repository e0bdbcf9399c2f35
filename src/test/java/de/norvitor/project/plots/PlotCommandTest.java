package de.norvitor.project.plots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.norvitor.project.plots.manager.PlotManager;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.junit.Test;

public class PlotCommandTest extends ConsoleServer {

	@Test
	public void takeplotMakesOwner() {
		assertTrue(run("join alice", "op alice", "alice /takeplot").contains("Du bist nun im Besitz"));
		assertTrue(run("alice /plot").contains("Besitzer§8: §aalice"));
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
		run("bob tp 40 64 0", "bob /takeplot");
		assertTrue(run("bob /plot").contains("noch in keinem Besitz"));
		assertTrue(run("alice tp 40 64 0", "alice /sellplot").contains("ist in keinem Besitz"));
	}

	@Test
	public void plotShowsChunkOwnerAndTrusts() {
		run("join alice", "op alice", "alice tp 35 64 -20", "alice /takeplot");
		String plot = run("alice /plot");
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
		assertTrue(run("alice /plot trust alice").contains("bereits Inhaber"));
		assertTrue(run("alice /plot trust carol").contains("nicht online"));
		assertTrue(run("alice /plot untrust bob").contains("nicht vertraut"));
		run("alice /plot trust bob");
		assertTrue(run("alice /plot trust bob").contains("bereits vertraut"));
	}

	@Test
	public void plotListsAllAndOnePlayers() {
		run("join alice", "op alice", "join bob", "op bob", "alice /takeplot", "alice tp 32 64 16", "alice /takeplot",
				"bob tp -1 64 0", "bob /takeplot");
		PlotManager pm = Plots.getInstance().getPlotManager();
		assertEquals(3, pm.getPlotList().size());
		List<String> own = pm.getPlotListFrom(Bukkit.getPlayer("alice")).stream()
				.map(p -> p.getX() + "," + p.getZ()).collect(Collectors.toList());
		assertEquals(List.of("0,0", "2,1"), own);
	}
}
