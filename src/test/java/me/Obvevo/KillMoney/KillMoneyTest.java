/*
 * Checks the KillMoney plugin end to end. Each test sends standard output into a buffer, clears
 * every Essentials balance and builds a server over a temporary plugins folder. It then loads
 * Vault and Essentials by name along with the compiled classes folder, triggers deaths through
 * Server.kill, and compares balances and captured text. Standard output is restored after each
 * test, so out holds everything printed since that test began.
 */
package me.Obvevo.KillMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.earth2me.essentials.api.Economy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KillMoneyTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private Server start(String... plugins) throws Exception {
		// Redirecting before any plugin loads captures the enable message, and autoflush puts each
		// println into out at once; out keeps accumulating across repeated starts in one test.
		System.setOut(new PrintStream(out, true));
		// The accounts map is static and outlives a test, so it is emptied before each new server.
		Economy.accounts.clear();
		Server server = new Server(folder.getRoot());
		for(String plugin : plugins) {
			server.load(plugin);
		}
		return server;
	}
	@After
	public void restore() {
		System.setOut(console);
	}
	private File config() {
		return new File(folder.getRoot(), "KillBoosters/config.yml");
	}
	// A reward of exactly 5, and the killer Steve at 10.50.
	private Server killServer() throws Exception {
		Server server = start("Vault", "Essentials", "target/classes");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config());
		cfg.set("Min-coins", 5);
		cfg.set("Max-coins", 5);
		cfg.save(config());
		Economy.accounts.put("Steve", new BigDecimal("10.50"));
		return server;
	}

	@Test
	public void enableWritesDefaultsOnce() throws Exception {
		start("Vault", "Essentials", "target/classes");
		assertTrue(out.toString().contains(Api.C("&aEnabled plugin!")));
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config());
		assertEquals(3, cfg.getInt("Min-coins"));
		assertEquals(20, cfg.getInt("Max-coins"));
		// Leaving only one key checks that a second enable keeps the existing file unchanged
		// instead of adding the missing Max-coins.
		Files.writeString(config().toPath(), "Min-coins: 7\n");
		start("Vault", "Essentials", "target/classes");
		assertEquals("Min-coins: 7\n", Files.readString(config().toPath()));
	}

	@Test
	public void disablesWithoutVaultOrEssentials() throws Exception {
		// Each pair loads only its first plugin, so the second must be reported missing; Steve
		// joined at 0 and, with the plugin disabled, stays at exactly zero.
		for(String[] present : new String[][] {{"Essentials", "Vault"}, {"Vault", "Essentials"}}) {
			start(present[0], "target/classes").kill("Steve", "Alex");
			assertTrue(out.toString().contains(present[1] + " not found, disabling plugin..."));
			assertEquals(BigDecimal.ZERO, Economy.getMoneyExact("Steve"));
		}
	}

	@Test
	public void killPaysRewardKeepingCents() throws Exception {
		Server server = killServer();
		server.kill("Steve", "Alex");
		// The start of 10.50 plus the reward of 5 gives 15.50, so the cents must survive the
		// payment.
		assertEquals(new BigDecimal("15.50"), Economy.getMoneyExact("Steve"));
		assertTrue(out.toString().contains("NMONEY: 5"));
		assertTrue(out.toString().contains("[Steve] " + Api.C("&8(&a!&8)&7 You've got &a&n$5&7 by killing Alex\n")));
		server.kill("-", "Steve");
		// A death with no player killer pays nobody, so Steve's balance is unchanged at 15.50.
		assertEquals(new BigDecimal("15.50"), Economy.getMoneyExact("Steve"));
	}

	@Test
	public void boosterMultipliesReward() throws Exception {
		Server server = killServer();
		server.kill("Steve", "Alex", "killboosters.booster.3");
		// A booster of 3 turns the reward of 5 into 15, and 10.50 + 15 = 25.50.
		assertEquals(new BigDecimal("25.50"), Economy.getMoneyExact("Steve"));
		assertTrue(out.toString().contains(Api.C("$15&7 by killing Alex &8(Boosted by: &a&nx3&8)")));
		// A false or numberless booster pays unboosted.
		server.kill("Steve", "Alex", "-killboosters.booster.2", "killboosters.booster.*");
		// Neither permission boosts, so the plain reward of 5 takes 25.50 to 30.50.
		assertEquals(new BigDecimal("30.50"), Economy.getMoneyExact("Steve"));
	}
}
