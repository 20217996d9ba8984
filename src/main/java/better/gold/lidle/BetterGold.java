/*
 * Main plugin class: when the server enables it, it makes sure a config file exists, copies each
 * feature switch from the config into the static fields of the listener classes, constructs the
 * listeners with the plugin, and then registers nine permission nodes with the server. The static
 * permissions list is the state shared between onEnable and onDisable, which removes the same
 * objects and empties the list. The axe listener is always constructed, while every other listener
 * is constructed only when its switch reads true.
 */
package better.gold.lidle;

import events.GoldArmorEvent;
import events.GoldAxeEvent;
import events.GoldHoeEvent;
import events.GoldHorseArmorEvent;
import events.GoldPickaxeEvent;
import events.GoldShovelEvent;
import events.GoldSwordEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterGold extends JavaPlugin implements Listener  {
	
	public static final String PLUGIN_AUTHOR = "Marlo Finch";
	public static final String PLUGIN_NAME = "BetterGold";
	public static final String PLUGIN_VERSION = "v2.5.2";
	/**
	 * Used as the loop bound in onEnable, so it must equal the number of adds in initPermissions:
	 * with fewer entries permissions.get throws IndexOutOfBoundsException, and with more the extra
	 * ones are never registered with the server.
	 */
	public static final int PERMISSION_AMOUNT = 9;
	
	/**
	 * Static list shared across enables; onDisable removes the nine from the server and empties it.
	 */
	public static List<Permission> permissions = new ArrayList<>();
	
	//general
	public static final String betterGoldPermission = "betterGold";
	/**
	 * Each Permission is built once when the class loads, and these same objects are added to and
	 * removed from the server on every enable and disable; the string above each is its node name.
	 */
	public static Permission betterGoldPermission_ = new Permission(betterGoldPermission);
	//gold pickaxe
	public static final String mineSpawnerPermission = "betterGold.goldPickAxeEvent.mineSpawners";
	/**
	 * GoldPickaxeEvent checks this permission before letting a gold pickaxe drop a mined spawner.
	 */
	public static Permission mineSpawnerPermission_ = new Permission(mineSpawnerPermission);
	public static final String goldPickAxeEvent = "betterGold.goldPickAxeEvent";
	public static Permission goldPickAxeEvent_ = new Permission(goldPickAxeEvent);
	//gold shovel
	public static final String goldShovelEvent = "betterGold.goldShovelEvent";
	public static Permission goldShovelEvent_ = new Permission(goldShovelEvent);
	//gold axe
	public static final String goldAxeEvent = "betterGold.goldAxeEvent";
	public static Permission goldAxeEvent_ = new Permission(goldAxeEvent);
	//gold sword
	public static final String goldSwordEvent = "betterGold.goldSwordEvent";
	public static Permission goldSwordEvent_ = new Permission(goldSwordEvent);
	//gold hoe 
	public static final String goldHoeEvent = "betterGold.goldHoeEvent";
	public static Permission goldHoeEvent_ = new Permission(goldHoeEvent);
	//gold armor
	public static final String goldArmorEvent = "betterGold.goldArmorEvent";
	public static Permission goldArmorEvent_ = new Permission(goldArmorEvent);
	//gold horse
	public static final String goldHorseArmorEvent = "betterGold.goldHorseArmorEvent";
	public static Permission goldHorseArmorEvent_ = new Permission(goldHorseArmorEvent);
	
	@Override
	public void onEnable()
	{
		this.getLogger().info("BetterGold " + PLUGIN_VERSION + " enabled!");
		// The defaults are copied before the events read their switches.
		initConfig();
		initEvents();
		
		//register and add permissions to list
		initPermissions();
		
		//add them all to server plugin manager
		PluginManager pm = this.getServer().getPluginManager();
		// Runs after initPermissions has filled the list; if onDisable had not cleared it, a
		// second enable would append nine more and this loop would reach only the first nine.
		for (int i = 0; i < PERMISSION_AMOUNT; i++) {
			pm.addPermission(permissions.get(i));
		}
	}
	
	@Override
	public void onDisable() {
		this.getLogger().info("BetterGold " + PLUGIN_VERSION + " disabled!");
		// Removes the same Permission objects that onEnable added.
		for (Permission permission : permissions) {
			this.getServer().getPluginManager().removePermission(permission);
		}
		permissions.clear();
	}
	
	/**
	 * Passes the coordinates straight to the world and returns its numeric block type id as a
	 * boxed Integer.
	 */
	public Integer getBlockTypeIdAt(World world, int x, int y, int z) {
		return world.getBlockTypeIdAt(x, y, z);
	}
	
//---------------->Initiate/configs<----------------------------
	
	private void initEvents() {	
		//gold Axe
		GoldAxeEvent.isEnabled = this.getConfig().getBoolean("enable-gold-axe-event");	
		// The axe listener is built whatever the switch reads; only its static isEnabled field
		// carries the config value.
		new GoldAxeEvent(this);
		
		//gold pickaxe spawner mining && should the pickaxe have silktouch to break spawners
		GoldPickaxeEvent.isEnabled = this.getConfig().getBoolean("enable-gold-pickaxe-event");
		// The two spawner settings are read only when the pickaxe listener is on; otherwise they
		// keep the defaults declared in GoldPickaxeEvent (true and false).
		if (GoldPickaxeEvent.isEnabled) {
			GoldPickaxeEvent.mineSpawners = this.getConfig().getBoolean("gold-pickaxe-spawners");
			GoldPickaxeEvent.silkTouchNeeded = this.getConfig().getBoolean("gold-pickaxe-spawners-needs-silktouch");
			new GoldPickaxeEvent(this);
		}
		
		//gold shovel 
		GoldShovelEvent.isEnabled =  this.getConfig().getBoolean("enable-gold-shovel-event");
		if (GoldShovelEvent.isEnabled) {
			new GoldShovelEvent(this);
		}
		//gold hoe
		GoldHoeEvent.isEnabled = this.getConfig().getBoolean("enable-gold-hoe-event");
		if (GoldHoeEvent.isEnabled) {
			new GoldHoeEvent(this);
		}
		//gold sword
		GoldSwordEvent.isEnabled = this.getConfig().getBoolean("enable-gold-sword-event");
		if (GoldSwordEvent.isEnabled) {
			new GoldSwordEvent(this);
		}
		//gold armor
		GoldArmorEvent.isEnabled = this.getConfig().getBoolean("enable-gold-armor-event");
		if (GoldArmorEvent.isEnabled) {
			new GoldArmorEvent(this);
		}
		//gold horse
		GoldHorseArmorEvent.isEnabled = this.getConfig().getBoolean("enable-gold-horse-armor-event");
		if (GoldHorseArmorEvent.isEnabled) {
			// morphChance must be set before construction because the constructor clamps it to
			// 0..100, e.g. a config value of 150 becomes 100 and -5 becomes 0.
			GoldHorseArmorEvent.morphChance = this.getConfig().getInt("morph-chance");
			new GoldHorseArmorEvent(this);
		}
	}
	
	/**
	 * Adds the nine static Permission objects to the shared list; onEnable registers exactly the
	 * first PERMISSION_AMOUNT of them.
	 */
	private void initPermissions() {
		permissions.add(goldAxeEvent_);
		permissions.add(goldShovelEvent_);
		permissions.add(goldPickAxeEvent_);
		permissions.add(goldSwordEvent_);
		permissions.add(goldHoeEvent_);
		permissions.add(goldArmorEvent_);
		permissions.add(goldHorseArmorEvent_);
		permissions.add(mineSpawnerPermission_);
		permissions.add(betterGoldPermission_);
	}
	
	private void initConfig() {
		// copyDefaults fills keys missing from the loaded config with values from the bundled
		// config.yml, and saveDefaultConfig writes the bundled file to the data folder only if no
		// file exists there yet.
		this.getConfig().options().copyDefaults(true);
		this.saveDefaultConfig();
	}
}
