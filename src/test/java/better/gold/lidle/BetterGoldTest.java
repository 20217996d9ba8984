/*
 * Exercises the plug-in end to end against the stub Bukkit classes. Each test calls enable, which
 * installs a new Server as Bukkit's, loads the plug-in from a fresh temporary folder and runs
 * onEnable. Events are then fired through the plugin manager, and results are read back from the
 * world's drops and effects lists, from block types and from event fields. The @After method runs
 * onDisable once, so a test that disables the plug-in midway enables it again before it ends.
 */
package better.gold.lidle;

import static org.bukkit.Material.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import events.GoldHorseArmorEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.spigotmc.event.entity.EntityMountEvent;

// Drives the plug-in as a server does: loaded through plugin.yml, enabled, fed events.
public class BetterGoldTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * JUnit builds a new instance for every test, so blocks, drops and effects start empty each
	 * time, but they persist across the loop passes inside one test.
	 */
	private final World world = new World();
	private Server server;
	private PluginManager pm;
	private BetterGold plugin;
	private File folder;

	/**
	 * With no arguments no config.yml is written, which is the plug-in's first start. Each
	 * argument becomes one line of the file.
	 */
	private void enable(String... config) throws Exception {
		folder = tmp.newFolder();
		if (config.length > 0) Files.write(new File(folder, "config.yml").toPath(), Arrays.asList(config));
		server = new Server();
		// Set before loadPlugin and onEnable, so anything they look up through Bukkit.getServer
		// gets this server.
		Bukkit.setServer(server);
		pm = server.getPluginManager();
		plugin = (BetterGold) pm.loadPlugin(folder);
		plugin.onEnable();
	}

	@After
	public void disable() {
		plugin.onDisable();
	}

	/**
	 * Every player stands at 0 64 0. The stub Player answers every hasPermission check with its op
	 * flag, so op decides all permissions.
	 */
	private Player player(Material inHand, boolean op) {
		Player player = new Player(new Location(world, 0, 64, 0));
		player.getInventory().setItemInMainHand(new ItemStack(inHand));
		player.setOp(op);
		return player;
	}

	private BlockBreakEvent breakBlock(Player player, Block block) throws Exception {
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		// A non-zero XP lets a test see whether a listener changes it. An operator mining a
		// spawner gets it set to 0, and anyone else keeps 20.
		event.setExpToDrop(20);
		pm.callEvent(event);
		return event;
	}

	private BlockBreakEvent breakBlock(Player player, Material type) throws Exception {
		// Always uses the block at 5 64 5, so successive calls retype that same block.
		world.getBlockAt(5, 64, 5).setType(type);
		return breakBlock(player, world.getBlockAt(5, 64, 5));
	}

	private void assertNinePermissions() {
		// After onDisable and onEnable, the static list must still hold nine entries, and the
		// plugin manager must return that very object for each name.
		assertEquals(9, BetterGold.permissions.size());
		for (Permission permission : BetterGold.permissions) {
			assertSame(permission, pm.getPermission(permission.getName()));
		}
	}

	@Test
	public void enableWritesConfigAndPermissionsAndSurvivesARestart() throws Exception {
		enable();
		assertTrue(new File(folder, "config.yml").isFile());
		assertNinePermissions();
		plugin.onDisable();
		plugin.onEnable();
		assertNinePermissions();
	}

	@Test
	public void goldPickaxeDropsOresAndStoneOnFirstStart() throws Exception {
		enable();
		for (Material ore : Arrays.asList(IRON_ORE, STONE)) {
			BlockBreakEvent event = breakBlock(player(GOLD_PICKAXE, false), ore);
			// Each gold-pickaxe break must drop the block's own material, leave AIR behind and
			// cancel the event.
			assertEquals(ore, world.drops.remove(0).getType());
			assertEquals(AIR, event.getBlock().getType());
			assertTrue(event.isCancelled());
		}
		// A different tool must leave the event uncancelled and drop nothing.
		assertFalse(breakBlock(player(GOLD_SPADE, false), IRON_ORE).isCancelled());
		assertTrue(world.drops.isEmpty());
	}

	private BlockBreakEvent mineSpawner(Player player, EntityType type) throws Exception {
		Block spawner = world.getBlockAt(2, 64, 0);
		spawner.setType(MOB_SPAWNER);
		((CreatureSpawner) spawner.getState()).setSpawnedType(type);
		return breakBlock(player, spawner);
	}

	@Test
	public void goldPickaxeMinesSpawnersForOperatorsOnly() throws Exception {
		enable();
		assertEquals(0, mineSpawner(player(GOLD_PICKAXE, true), EntityType.ZOMBIE).getExpToDrop());
		ItemStack item = world.drops.remove(0);
		assertEquals(MOB_SPAWNER, item.getType());
		// Only the end of the first lore line is checked.
		assertTrue(item.getItemMeta().getLore().get(0).endsWith("Zombie Spawner"));
		// A non-operator keeps the 20 XP and gets no spawner item.
		assertEquals(20, mineSpawner(player(GOLD_PICKAXE, false), EntityType.ZOMBIE).getExpToDrop());
		assertTrue(world.drops.isEmpty());
	}

	@Test
	public void silkTouchNeededForSpawnersWhenConfigured() throws Exception {
		// With this key set to true, mining without silk touch drops nothing.
		enable("gold-pickaxe-spawners-needs-silktouch: true");
		Player op = player(GOLD_PICKAXE, true);
		mineSpawner(op, EntityType.BLAZE);
		assertTrue(world.drops.isEmpty());
		// getItemInHand returns the held stack itself, so this enchants the pickaxe the operator
		// is holding.
		op.getItemInHand().addEnchantment(Enchantment.SILK_TOUCH, 1);
		mineSpawner(op, EntityType.BLAZE);
		assertEquals(MOB_SPAWNER, world.drops.get(0).getType());
	}

	@Test
	public void minedSpawnerPlacedBackSpawnsTheSameMob() throws Exception {
		enable();
		Block placed = world.getBlockAt(9, 64, 9);
		// Every mob type must survive mining and then placing: the mined item goes into a new
		// player's hand, and the place event must set that mob on the spawner at 9 64 9.
		for (EntityType type : EntityType.values()) {
			mineSpawner(player(GOLD_PICKAXE, true), type);
			Player placer = player(AIR, false);
			placer.getInventory().setItemInMainHand(world.drops.remove(0));
			// setType resets the mob to PIG, so the mob asserted below can only come from the
			// place listener.
			placed.setType(MOB_SPAWNER);
			pm.callEvent(new BlockPlaceEvent(placed, placer));
			assertEquals(type, ((CreatureSpawner) placed.getState()).getSpawnedType());
		}
		((CreatureSpawner) placed.getState()).setSpawnedType(EntityType.BLAZE);
		pm.callEvent(new BlockPlaceEvent(placed, player(MOB_SPAWNER, false)));
		assertEquals(EntityType.PIG, ((CreatureSpawner) placed.getState()).getSpawnedType());
	}

	private Player goldArmoured() {
		Player player = player(AIR, false);
		player.getInventory().setHelmet(new ItemStack(GOLD_HELMET));
		player.getInventory().setChestplate(new ItemStack(GOLD_CHESTPLATE));
		player.getInventory().setLeggings(new ItemStack(GOLD_LEGGINGS));
		player.getInventory().setBoots(new ItemStack(GOLD_BOOTS));
		return player;
	}

	// 1 in 10 a hit: 300 without lightning is a fault
	private void hitUntilLightning(Entity damager, Entity target) throws Exception {
		// At 1 in 10 a hit, 300 misses in a row has odds of 0.9^300, about 2e-14. The loop also
		// stops at the first recorded effect.
		for (int i = 0; i < 300 && world.effects.isEmpty(); i++) {
			pm.callEvent(new EntityDamageByEntityEvent(damager, target, 1));
		}
	}

	@Test
	public void goldArmourBringsLightningOnMonsters() throws Exception {
		enable();
		Player player = goldArmoured();
		Monster zombie = new Monster(new Location(world, 3, 64, 0));
		// The strike must happen in both directions, and it lands on the zombie at 3 64 0 either
		// way.
		for (Entity[] hit : new Entity[][] {{player, zombie}, {zombie, player}}) {
			world.effects.clear();
			hitUntilLightning(hit[0], hit[1]);
			assertEquals(Arrays.asList("LIGHTNING at 3 64 0"), world.effects);
			// The player's invulnerability must last exactly 20 ticks: still set after 19, gone
			// after the 20th.
			server.getScheduler().advance(19);
			assertTrue(player.isInvulnerable());
			server.getScheduler().advance(1);
			assertFalse(player.isInvulnerable());
		}
		// One non-gold piece, here a pumpkin helmet, must stop the lightning in both directions.
		player.getInventory().setHelmet(new ItemStack(PUMPKIN));
		world.effects.clear();
		hitUntilLightning(player, zombie);
		hitUntilLightning(zombie, player);
		assertTrue(world.effects.isEmpty());
	}

	@Test
	public void goldHorseArmourSoundAndParticles() throws Exception {
		enable();
		Player rider = player(AIR, false);
		Horse horse = new Horse(new Location(world, 0, 64, 0));
		horse.addPassenger(rider);
		pm.callEvent(new EntityMountEvent(rider, horse));
		pm.callEvent(new PlayerMoveEvent(rider));
		// After mounting and one move, the only effect is the sound.
		assertEquals(Arrays.asList("ENTITY_DONKEY_CHEST at 0 64 0"), world.effects);
		horse.getInventory().setArmor(new ItemStack(GOLD_BARDING));
		pm.callEvent(new PlayerMoveEvent(rider));
		// With gold armour, a second move adds 2 lava and 6 enchantment-table particles and does
		// not play the sound again.
		assertEquals(Arrays.asList("ENTITY_DONKEY_CHEST at 0 64 0", "2 LAVA at 0 64 0", "6 ENCHANTMENT_TABLE at 0 64 0"), world.effects);
	}

	@Test
	public void struckTamedHorseMorphsAndMorphChanceIsClamped() throws Exception {
		enable("morph-chance: 150");
		// 150 is clamped down to 100, and below -5 is clamped up to 0.
		assertEquals(100, GoldHorseArmorEvent.morphChance);
		// Cleared because the field is static and could still be true from an earlier test in the
		// same JVM.
		GoldHorseArmorEvent.lightningStruck = false;
		Horse horse = new Horse(new Location(world, 0, 64, 2));
		horse.setTamed(true);
		horse.getInventory().setArmor(new ItemStack(GOLD_BARDING));
		// At a chance of 100 the first strike must turn the tamed horse into a skeleton horse,
		// leaving a saddle and no gold armour in its inventory.
		hitUntilLightning(goldArmoured(), horse);
		assertEquals(Horse.Variant.SKELETON_HORSE, horse.getVariant());
		assertTrue(horse.getInventory().contains(SADDLE));
		assertFalse(horse.getInventory().contains(GOLD_BARDING));
		// The old plug-in is shut down before enable loads a new one.
		plugin.onDisable();
		enable("morph-chance: -5");
		assertEquals(0, GoldHorseArmorEvent.morphChance);
	}

	@Test
	public void goldAxeFellsTheLogsAboveOnlyWhenSwitchedOn() throws Exception {
		for (boolean on : new boolean[] {true, false}) {
			// Logs at heights 64 to 67 sit under leaves at 68. Breaking 64 must drop the three
			// logs above it when the switch is on and none when it is off. The stub event does not
			// break the struck block itself, and the leaves stop the felling.
			enable("enable-gold-axe-event: " + on);
			for (int y = 64; y <= 67; y++) world.getBlockAt(0, y, 0).setType(LOG);
			world.getBlockAt(0, 68, 0).setType(LEAVES);
			breakBlock(player(GOLD_AXE, false), world.getBlockAt(0, 64, 0));
			assertEquals(on ? 3 : 0, world.drops.size());
			assertEquals(on ? AIR : LOG, world.getBlockAt(0, 67, 0).getType());
			assertEquals(LEAVES, world.getBlockAt(0, 68, 0).getType());
			plugin.onDisable();
			world.drops.clear();
		}
		// Re-enabled so the @After onDisable has an enabled plug-in to shut down.
		plugin.onEnable();
	}

	@Test
	public void goldShovelDropsGrassAndMycelium() throws Exception {
		enable();
		for (Material ground : Arrays.asList(GRASS, MYCEL)) {
			assertTrue(breakBlock(player(GOLD_SPADE, false), ground).isCancelled());
			assertEquals(ground, world.drops.remove(0).getType());
		}
	}

	@Test
	public void goldHoeHarvestsTheCropsAround() throws Exception {
		enable();
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) world.getBlockAt(x, 64, z).setType(CROPS);
		}
		// The eight neighbours minus the stone corner give 7 drops. The middle crop is not counted
		// because the event breaks nothing itself.
		world.getBlockAt(1, 64, 1).setType(STONE);
		breakBlock(player(GOLD_HOE, false), world.getBlockAt(0, 64, 0));
		assertEquals(7, world.drops.size());
		assertEquals(STONE, world.getBlockAt(1, 64, 1).getType());
	}

	@Test
	public void goldSwordDoublesDamageOnMonstersOnly() throws Exception {
		enable();
		// A player is neither a Monster nor an Animals, so its 3 damage must stay 3, while the
		// monster's 3 becomes 6.
		Entity[] targets = {new Monster(new Location(world, 1, 64, 0)), player(AIR, false)};
		for (int i = 0; i < 2; i++) {
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player(GOLD_SWORD, false), targets[i], 3);
			pm.callEvent(hit);
			assertEquals(i == 0 ? 6 : 3, hit.getDamage(), 0);
		}
	}
}
