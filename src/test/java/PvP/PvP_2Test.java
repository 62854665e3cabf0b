/*
 * Drives the PvP plug-in end to end. Each test starts a fresh Server with arrancar, which enables
 * the plug-in compiled in ../classes. It then acts through join, dispatch, rightClick and respawn,
 * and checks console and chat messages, inventories, health, location and the YAML files in
 * CARPETA. The helpers share the server field, so arrancar must run before consola, clic or
 * conSpawns. limpiar wipes the plugins folder and resets the update-check URL before every test.
 */
package PvP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

// Cada prueba arranca el servidor sustituto en target/work, que carga el plug-in de su plugin.yml.
class PvP_2Test {

	/**
	 * Prefix expected before most plug-in messages; the PvP entry notice and the edited
	 * Active-PvP-Message come without it.
	 */
	static final String NOMBRE = "§f[ §3§lMine§e§lMoon§f ] ";
	static final File CARPETA = new File("plugins/MineMoonPvP");

	/**
	 * Replaced by each arrancar call; null before the first one.
	 */
	Server server;

	@BeforeEach
	void limpiar() throws IOException {
		System.setProperty("minemoon.update.url", "http://127.0.0.1:9/?resource=");
		if (new File("plugins").exists()) {
			try (var archivos = Files.walk(new File("plugins").toPath())) {
				// Reverse order deletes children before parents, e.g.
				// plugins/MineMoonPvP/config.yml, then plugins/MineMoonPvP, then plugins, since
				// File.delete leaves a non-empty folder in place.
				archivos.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
			}
		}
	}

	/**
	 * A new Server registers itself as Bukkit's static server, creates world and starts with no
	 * players; calling this twice does not disable the previous plug-in.
	 */
	Server arrancar() throws Exception {
		server = new Server();
		server.load(new File("../classes").toURI().toURL());
		return server;
	}

	/**
	 * Live list, not a snapshot: asynchronous tasks may still append to it, hence the polling with
	 * esperar.
	 */
	List<String> consola() {
		return server.getConsoleSender().getMessages();
	}

	/**
	 * Rewrites the whole file; the value keeps its Java type, so false stays a boolean while si is
	 * saved as text.
	 */
	void editar(String archivo, String ruta, Object valor) throws IOException {
		final FileConfiguration yml = YamlConfiguration.loadConfiguration(new File(CARPETA, archivo));
		yml.set(ruta, valor);
		yml.save(new File(CARPETA, archivo));
	}

	/**
	 * The slot is set first because rightClick fires the interact event once per hand, main hand
	 * first.
	 */
	void clic(Player jugador, int hueco, Action accion) {
		jugador.getInventory().setHeldItemSlot(hueco);
		server.rightClick(jugador, accion);
	}

	// Guarda los dos spawns con el comando, el del PvP en el mundo "arena".
	Player conSpawns() {
		final Player admin = server.join("admin", true);
		admin.teleport(new Location(server.createWorld("arena"), 10.5, 70, -3, 90, 15));
		server.dispatch(admin, "MineMoon SpawnPvP");
		// Saving SpawnPvP first makes its confirmation admin's message 0 and the Spawn one message
		// 1.
		admin.teleport(new Location(server.getWorld("world"), 0, 64, 0, 0, 0));
		server.dispatch(admin, "MineMoon Spawn");
		return admin;
	}

	// Los valores de un spawn tal como quedaron en config.yml.
	static List<String> enDisco(String spawn, String... claves) {
		// Read fresh from disk, so it checks what was saved; a missing key gives null in the list.
		final FileConfiguration config = YamlConfiguration.loadConfiguration(new File(CARPETA, "config.yml"));
		return java.util.Arrays.stream(claves).map(clave -> config.getString("Config.SpawnValue." + spawn + "." + clave)).toList();
	}

	static void esperar(BooleanSupplier condicion) throws InterruptedException {
		// Up to 100 polls 50 ms apart, about 5 seconds, then one final check, so a condition that
		// never holds fails instead of hanging.
		for (int i = 0; i < 100 && !condicion.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condicion.getAsBoolean());
	}

	@Test
	void arrancarEscribeLosArchivosYLosConservaEditados() throws Exception {
		arrancar();
		assertEquals(List.of(NOMBRE + "§aPlugin activado", NOMBRE + "§dThe directory has been created successfuly"), consola());
		final Yaml yaml = new Yaml();
		// Compares parsed YAML, so layout is ignored; the cast picks the Object overload for the
		// generic load result.
		assertEquals((Object) yaml.load(getClass().getResourceAsStream("/Messages.yml")), yaml.load(Files.readString(new File(CARPETA, "Messages.yml").toPath())));
		assertEquals("true", YamlConfiguration.loadConfiguration(new File(CARPETA, "config.yml")).getString("Config.PvP"));
		assertTrue(server.dispatch(server.getConsoleSender(), "minemoon reload"));
		assertEquals(Material.IRON_SWORD, server.join("ana", false).getInventory().getItem(2).getType());

		editar("config.yml", "Config.PvP", false);
		editar("Messages.yml", "Messages.Activated-Plugin", "%plugin_name% editado");
		arrancar();
		assertEquals(List.of(NOMBRE + "editado"), consola());
		assertEquals("false", YamlConfiguration.loadConfiguration(new File(CARPETA, "config.yml")).getString("Config.PvP"));
	}

	@Test
	void avisaDeUnaVersionNueva() throws Exception {
		final HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		web.createContext("/", intercambio -> {
			final byte[] respuesta = "2.0 extra".getBytes(StandardCharsets.UTF_8);
			intercambio.sendResponseHeaders(200, respuesta.length);
			intercambio.getResponseBody().write(respuesta);
			intercambio.close();
		});
		web.start();
		try {
			System.setProperty("minemoon.update.url", "http://127.0.0.1:" + web.getAddress().getPort() + "/?resource=");
			arrancar();
			final List<String> aviso = List.of(NOMBRE + "§eHay una nueva version: §b2.0", NOMBRE + "§eDescargala en §dhttps://www.spigotmc.org/resources/minemoon-pvp.94577/");
			// The update lines arrive asynchronously after the two startup lines, hence waiting
			// for four and taking the sublist from index 2.
			esperar(() -> consola().size() == 4);
			assertEquals(aviso, consola().subList(2, 4));
			final Player bob = server.join("bob", false);
			final Player admin = server.join("admin", true);
			// Only the op receives the notice on joining, and it may arrive later.
			esperar(() -> admin.getMessages().size() == 2);
			assertEquals(aviso, admin.getMessages());
			assertEquals(List.of(), bob.getMessages());
		} finally {
			web.stop(0);
		}
	}

	@Test
	void sinServidorDeActualizacionSoloSeAnotaUnaLinea() throws Exception {
		final List<String> registro = new CopyOnWriteArrayList<>();
		final Handler manejador = new Handler() {
			public void publish(LogRecord linea) {
				registro.add(linea.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// The logger is JVM-wide, so the handler is removed in finally to keep later tests out of
		// this list.
		Logger.getLogger("MineMoonPvP").addHandler(manejador);
		try {
			arrancar();
			// Una tarea de una prueba anterior también puede anotar su línea aquí.
			esperar(() -> !registro.isEmpty());
			// Every captured line, including one from an earlier test's task, must be the failure
			// notice.
			registro.forEach(linea -> assertTrue(linea.startsWith(NOMBRE + "§cCannot look for updates: "), linea));
			assertEquals(2, consola().size());
		} finally {
			Logger.getLogger("MineMoonPvP").removeHandler(manejador);
		}
	}

	@Test
	void pararAvisaEnLaConsola() throws Exception {
		arrancar().disable();
		assertEquals(NOMBRE + "§cPlugin desactivado", consola().get(consola().size() - 1));
	}

	@Test
	void spawnPvPSeGuardaEnConfig() throws Exception {
		arrancar();
		final Player admin = conSpawns();
		// Coordinates are saved as number text, so 70 becomes 70.0; this section uses lowercase
		// keys, the Spawn one capitalised keys.
		assertEquals(List.of("arena", "10.5", "70.0", "-3.0", "90.0", "15.0"), enDisco("PvP", "world", "x", "y", "z", "yaw", "pitch"));
		assertEquals(NOMBRE + "§aSpawn del PvP guardado", admin.getMessages().get(0));
	}

	@Test
	void spawnSeGuardaEnConfig() throws Exception {
		arrancar();
		final Player admin = conSpawns();
		assertEquals(List.of("world", "0.0", "64.0", "0.0", "0.0", "0.0"), enDisco("Spawn", "World", "X", "Y", "Z", "Yaw", "Pitch"));
		assertEquals(NOMBRE + "§aSpawn guardado", admin.getMessages().get(1));
	}

	@Test
	void recargarLeeDeNuevoLosArchivos() throws Exception {
		arrancar();
		final Player admin = server.join("admin", true);
		editar("config.yml", "Config.PvP", false);
		editar("Messages.yml", "Messages.Active-PvP-Message", "PvP apagado en %config.yml%");
		server.dispatch(admin, "MineMoon reload");
		server.dispatch(admin, "MineMoon Spawn");
		assertEquals(List.of(NOMBRE + "§aConfiguracion recargada", "PvP apagado en config.yml"), admin.getMessages());

		editar("config.yml", "Config.PvP", true);
		server.dispatch(server.getConsoleSender(), "MineMoon RELOAD");
		assertEquals(NOMBRE + "§aConfiguracion recargada desde la consola", consola().get(consola().size() - 1));
		server.dispatch(admin, "MineMoon Spawn");
		assertEquals(NOMBRE + "§aSpawn guardado", admin.getMessages().get(2));
	}

	@Test
	void comandoRechazado() throws Exception {
		arrancar();
		final Player bob = server.join("bob", false);
		final Player admin = server.join("admin", true);
		server.dispatch(bob, "MineMoon Spawn");
		server.dispatch(admin, "MineMoon");
		// Lowercase spawnpvp counts as an unknown argument.
		server.dispatch(admin, "MineMoon spawnpvp");
		// Counted after the player commands so only the two console commands are measured; they
		// must print nothing to the console.
		final int lineas = consola().size();
		server.dispatch(server.getConsoleSender(), "MineMoon Spawn");
		server.dispatch(server.getConsoleSender(), "MineMoon");
		assertEquals(lineas, consola().size());
		// The text si is not taken as true: Spawn then gets the disabled reply as message 3, and
		// no SpawnValue is written.
		editar("config.yml", "Config.PvP", "si");
		server.dispatch(admin, "MineMoon reload");
		assertEquals(List.of(NOMBRE + "§cNo tienes permiso"), bob.getMessages());
		assertEquals(List.of(NOMBRE + "§cFaltan argumentos: /MineMoon <SpawnPvP>, <Spawn> o reload",
				NOMBRE + "§cArgumento desconocido: usa <SpawnPvP>, <Spawn> o reload", NOMBRE + "§aConfiguracion recargada"), admin.getMessages());
		server.dispatch(admin, "MineMoon Spawn");
		assertEquals(NOMBRE + "§cEl PvP esta desactivado en config.yml", admin.getMessages().get(3));
		assertNull(YamlConfiguration.loadConfiguration(new File(CARPETA, "config.yml")).getString("Config.SpawnValue"));
	}

	@Test
	void entrarSinItemJoinVaciaElInventario() throws Exception {
		arrancar();
		final Player bob = server.join("bob", false);
		bob.getInventory().setItem(5, new ItemStack(Material.BOW, 1));
		bob.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET, 1));
		// Joining again reuses the same player and inventory, so the bow and helmet are still
		// there to be wiped.
		server.join("bob", false);
		assertNull(bob.getInventory().getItem(5));
		assertNull(bob.getInventory().getHelmet());
		assertEquals("IRON_SWORD x1, name §b§lPvP, lore [§d§lClick derecho para activar el PvP]", bob.getInventory().getItem(2).toString());

		editar("config.yml", "Config.PvP", false);
		server.dispatch(server.getConsoleSender(), "MineMoon reload");
		// Cleared so the earlier sword cannot hide whether this join gives one; with PvP off it
		// gives none and keeps the bow.
		bob.getInventory().clear();
		bob.getInventory().setItem(5, new ItemStack(Material.BOW, 1));
		server.join("bob", false);
		assertEquals(Material.BOW, bob.getInventory().getItem(5).getType());
		assertNull(bob.getInventory().getItem(2));
	}

	@Test
	void entrarConItemJoinQuitaElKit() throws Exception {
		arrancar();
		// An empty file with this name changes join handling; assertTrue confirms limpiar removed
		// any earlier one.
		assertTrue(new File("plugins/ItemJoin.jar").createNewFile());
		final Player bob = server.join("bob", false);
		assertEquals(Material.IRON_SWORD, bob.getInventory().getItem(2).getType());

		final PlayerInventory inventario = bob.getInventory();
		inventario.clear();
		inventario.setChestplate(new ItemStack(Material.IRON_CHESTPLATE, 1));
		inventario.setBoots(new ItemStack(Material.IRON_BOOTS, 1));
		inventario.setItem(3, new ItemStack(Material.ENDER_PEARL, 2));
		inventario.setItem(4, new ItemStack(Material.ARROW, 15));
		final ItemStack arco = new ItemStack(Material.BOW, 1);
		arco.addEnchantment(Enchantment.ARROW_KNOCKBACK, 2);
		inventario.setItem(5, arco);
		inventario.setItem(6, new ItemStack(Material.BOW, 1));
		// Armour, pearls, arrows and the enchanted bow are removed and the sword is given again,
		// while the plain bow in slot 6 stays.
		server.join("bob", false);
		assertNull(inventario.getChestplate());
		assertNull(inventario.getBoots());
		assertEquals(List.of(Material.IRON_SWORD, Material.BOW), java.util.stream.IntStream.range(0, 36).mapToObj(inventario::getItem).filter(java.util.Objects::nonNull).map(ItemStack::getType).toList());
		assertEquals(new ItemStack(Material.BOW, 1), inventario.getItem(6));

		// La espada "Spawn" del hueco 0 se quita al entrar.
		final ItemStack espada = new ItemStack(Material.DIAMOND_SWORD, 1);
		final ItemMeta meta = espada.getItemMeta();
		meta.setDisplayName("§b§lSpawn");
		meta.setLore(List.of("§d§lClick derecho para desactivar el PvP"));
		espada.setItemMeta(meta);
		inventario.setItem(0, espada);
		server.join("bob", false);
		assertNull(inventario.getItem(0));
	}

	@Test
	void espadaDeHierroDaElKitYLlevaAlPvP() throws Exception {
		arrancar();
		conSpawns();
		for (Action accion : Action.values()) {
			// Only the RIGHT_CLICK_AIR player is an op, so entering is shown for both kinds of
			// player.
			final Player jugador = server.join(accion.name(), accion == Action.RIGHT_CLICK_AIR);
			final PlayerInventory inventario = jugador.getInventory();
			// Con la espada en el hueco 0, la de diamante queda en la mano para el evento de la otra mano.
			inventario.setItem(0, inventario.getItem(2));
			inventario.setItem(2, null);
			clic(jugador, 0, accion);
			assertEquals(Material.DIAMOND_SWORD, inventario.getItem(0).getType());
			assertEquals("BOW x1, name null, lore null, unbreakable, enchantments {ARROW_KNOCKBACK=2, ARROW_INFINITE=1}", inventario.getItem(1).toString());
			assertEquals(new ItemStack(Material.ARROW, 1), inventario.getItem(2));
			assertEquals(List.of(Material.IRON_HELMET, Material.IRON_CHESTPLATE, Material.IRON_LEGGINGS, Material.IRON_BOOTS),
					List.of(inventario.getHelmet().getType(), inventario.getChestplate().getType(), inventario.getLeggings().getType(), inventario.getBoots().getType()));
			// Moved to the SpawnPvP location saved by conSpawns, healed to 20 and told of the
			// entry without prefix.
			assertEquals("arena 10.5 70.0 -3.0 yaw 90.0 pitch 15.0", jugador.getLocation().toString());
			assertEquals(20D, jugador.getHealth());
			assertEquals(List.of("§c" + accion.name() + " ha entrado al PvP"), jugador.getMessages());
		}
	}

	@Test
	void espadaDeHierroSinSpawns() throws Exception {
		arrancar();
		final Player bob = server.join("bob", false);
		final Player admin = server.join("admin", true);
		clic(bob, 2, Action.RIGHT_CLICK_AIR);
		clic(admin, 2, Action.RIGHT_CLICK_AIR);
		assertEquals(List.of(), bob.getMessages());
		assertEquals(List.of(NOMBRE + "§cFaltan los spawns: /MineMoon SpawnPvP y /MineMoon Spawn"), admin.getMessages());
		assertEquals(Material.IRON_SWORD, bob.getInventory().getItem(2).getType());
		assertNull(admin.getInventory().getItem(0));
	}

	@Test
	void cooldownDaLosSegundosQueFaltan() throws Exception {
		arrancar();
		conSpawns();
		final Player bob = server.join("bob", false);
		bob.setCooldown(Material.IRON_SWORD, 59);
		clic(bob, 2, Action.RIGHT_CLICK_AIR);
		// Cooldown ticks are read as seconds by dividing by 20, so 59 / 20 = 2.95; no kit is
		// given.
		assertEquals(List.of(NOMBRE + "§cEspera 2.95 segundos"), bob.getMessages());
		assertEquals(Material.IRON_SWORD, bob.getInventory().getItem(2).getType());
		assertNull(bob.getInventory().getHelmet());

		bob.setCooldown(Material.IRON_SWORD, 0);
		clic(bob, 2, Action.RIGHT_CLICK_AIR);
		// Message 1 is the entry notice; 10 ticks give 10 / 20 = 0.5 seconds, and health stays 20
		// because the blocked click does not kill.
		bob.setCooldown(Material.DIAMOND_SWORD, 10);
		clic(bob, 0, Action.RIGHT_CLICK_BLOCK);
		assertEquals(NOMBRE + "§cEspera 0.5 segundos", bob.getMessages().get(2));
		assertEquals(20D, bob.getHealth());
	}

	@Test
	void espadaDeDiamanteMataYLaMuerteQuitaElKit() throws Exception {
		arrancar();
		conSpawns();
		// Live list of the arena world, where entering PvP sends each player, so it gathers each
		// death's drops.
		final List<ItemStack> suelo = server.getWorld("arena").getDroppedItems();
		for (Action accion : Action.values()) {
			final Player jugador = server.join(accion.name(), accion == Action.RIGHT_CLICK_BLOCK);
			jugador.getInventory().setItem(8, new ItemStack(Material.ENDER_PEARL, 2));
			clic(jugador, 2, Action.RIGHT_CLICK_AIR);
			// Cleared after entering so only this iteration's death is compared.
			suelo.clear();
			clic(jugador, 0, accion);
			assertEquals(0D, jugador.getHealth());
			// Del kit no cae nada al morir; lo demás sí.
			assertEquals(List.of(new ItemStack(Material.ENDER_PEARL, 2)), suelo);
		}
	}

	@Test
	void reaparecerDevuelveLaEspadaDeHierro() throws Exception {
		arrancar();
		conSpawns();
		final Player bob = server.join("bob", false);
		clic(bob, 2, Action.RIGHT_CLICK_AIR);
		// respawn heals to 20 and fires the respawn event without a death; the plug-in then strips
		// the kit and returns the iron sword, now unbreakable.
		server.respawn(bob);
		final PlayerInventory inventario = bob.getInventory();
		assertEquals("IRON_SWORD x1, name §b§lPvP, lore [§d§lClick derecho para activar el PvP], unbreakable", inventario.getItem(2).toString());
		assertNull(inventario.getHelmet());
		assertNull(inventario.getBoots());
		assertNull(inventario.getItem(0));
		assertNull(inventario.getItem(1));
	}
}
