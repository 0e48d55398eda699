/*
 * Drives the plug-in through a fresh server in each test. Each test sends "punisher" command lines
 * as some sender, breaks and places blocks as Bob, and advances the tick clock. It then checks
 * blocks, entities, walk speed, location, potion effects and the messages each player received.
 * The scheduler runs a task only once the clock has moved its full delay, so timing checks stop
 * one tick short of a deadline, assert nothing changed, then advance the last tick.
 */
package fr.sytetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.sytetix.Punisher.amain;
import fr.sytetix.commands.acommands;
import fr.sytetix.listeners.blockBreak;
import fr.sytetix.listeners.blockChange;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each job of the plug-in, run through the stand-in server as it loads the plug-in from plugin.yml.
 */
class PunisherTest {

    /**
     * JUnit Jupiter makes a new test instance per test method by default, so each test gets its
     * own world, players and pending tasks.
     */
    Server server = new Server();
    JavaPlugin plugin;
    Player admin;
    Player bob;
    World world;

    @BeforeEach
    void start() throws Exception {
        // The plugin.yml file must be on the test class path; the plug-in is enabled before anyone
        // joins.
        plugin = server.load(getClass().getClassLoader());
        admin = server.join("Admin");
        bob = server.join("Bob");
        // With no permission set, hasPermission falls back to the op flag, so Admin may punish
        // while Bob and later joiners may not.
        admin.setOp(true);
        // Every joined player shares the server's single world and starts at 0.5 64 0.5, in block
        // 0 64 0.
        world = bob.getWorld();
    }

    /**
     * An empty args gives "punisher ", which trims to the bare label with no arguments.
     */
    void punish(CommandSender sender, String args) {
        server.dispatchCommand(sender, "punisher " + args);
    }

    /**
     * The clock moves one tick at a time and runs what is due at each tick, at 20 ticks a second,
     * so ticks(200) is 10 seconds.
     */
    void ticks(long ticks) {
        server.getScheduler().advance(ticks);
    }

    /**
     * Block is a record, so a new instance with the same world and coordinates reads and writes
     * the same stored type.
     */
    Block block(int x, int y, int z) {
        return new Block(world, x, y, z);
    }

    /** Bob breaks a stone block at 1 64 1 and places stone at 2 64 2. */
    void breakAndPlace() {
        // With no punishment running, this leaves AIR at the broken block and STONE at the placed
        // one, the baseline that several tests compare against.
        block(1, 64, 1).setType(Material.STONE);
        server.breakBlock(bob, block(1, 64, 1));
        server.placeBlock(bob, block(2, 64, 2), Material.STONE);
    }

    /**
     * Read after breakAndPlace: the broken block comes first, the placed one second.
     */
    List<Material> brokenAndPlaced() {
        return List.of(block(1, 64, 1).getType(), block(2, 64, 2).getType());
    }

    /**
     * Bob gets a title naming Admin and the last argument as the cause. Admin gets a yellow verb
     * that depends on the subcommand, followed by Bob's name in blue, compared character for
     * character.
     */
    void assertPunished(String done) {
        assertEquals(List.of("title: tu a était puni par Admin / Cause : spam"), bob.getReceived());
        assertEquals(List.of(ChatColor.YELLOW + done + ChatColor.BLUE + "Bob"), admin.getReceived());
    }

    @Test
    void startEnablesThePluginThatPluginYmlNames() {
        assertInstanceOf(amain.class, plugin);
        // getPlugin looks the class up in the static map that enable fills, so it returns the
        // instance this test's load created.
        assertSame(plugin, amain.getPlugin(amain.class));
        assertInstanceOf(acommands.class, server.getPluginCommand("punisher").getExecutor());
        // The order also checks the registration order: blockChange first, then blockBreak.
        assertEquals(List.of(blockChange.class, blockBreak.class),
                server.getPluginManager().getListeners().stream().map(Object::getClass).toList());
    }

    @Test
    void helpListsTheSubcommands() {
        punish(admin, "");
        assertEquals(List.of(ChatColor.RED + "/punisher" + ChatColor.WHITE + "<lava, zombie, freez, anvil, wolf, fall, cell>"),
                admin.getReceived());
    }

    @Test
    void onlyOpsAndPlayersWithPermissionMayPunish() {
        Player carol = server.join("Carol");
        // Carol is not an op and has no permission set, so she is refused.
        punish(carol, "fall bob spam");
        // An explicit false also refuses.
        carol.setPermission("punisher.perm", false);
        punish(carol, "fall bob spam");
        String denied = ChatColor.YELLOW + "[server] " + ChatColor.RED + "no permission";
        assertEquals(List.of(denied, denied), carol.getReceived());
        // Bob is still at y 64, so fall never ran.
        assertEquals(64, bob.getLocation().getY());

        List<String> console = new ArrayList<>();
        // This sender is a lambda, not a Player. It gets no reply, and Bob does not move.
        punish(console::add, "fall bob spam");
        assertEquals(List.of(), console);
        assertEquals(64, bob.getLocation().getY());

        carol.setPermission("punisher.perm", true);
        punish(carol, "fall bob spam");
        // A true permission lets a non-op punish; fall lifts Bob to y 500.
        assertEquals(500, bob.getLocation().getY());
    }

    @Test
    void wrongArgumentCountGivesTheSubcommandsUsage() {
        // Each line has one word too few or too many. "boom" is not a subcommand and gives no
        // usage line, which is why eight lines yield seven replies.
        for (String line : List.of("lava bob 5", "zombie bob", "freez bob 5 spam more", "anvil bob 5", "wolf bob 5",
                "fall bob 5 spam", "cell bob 5", "boom bob 5 spam")) {
            punish(admin, line);
        }
        assertEquals(List.of("/punisher lava <name> <time_sec> <message>",
                "/punisher zombie <name> <time_sec> <message>",
                "/punisher freez <name> <time_sec> <message>",
                "/punisher anvil <name> <time_sec> <message>",
                "/punisher wolf <name> <max_spawn> <message>",
                "/punisher fall <name> <message>",
                "/punisher cell <name> <time_in_minute> <message>"), admin.getReceived());
        // No punishment started, since Bob received nothing.
        assertEquals(List.of(), bob.getReceived());
    }

    @Test
    void noSuchPlayerOnlineNothingHappens() {
        // An unknown name gives no reply, and Bob keeps the default walk speed of 0.2.
        punish(admin, "freez nobody 2 spam");
        assertEquals(List.of(), admin.getReceived());
        assertEquals(0.2f, bob.getWalkSpeed());
    }

    @Test
    void lavaTurnsBrokenAndPlacedBlocksToLavaThenAir() {
        // A time that is not a number throws out of dispatchCommand. assertPunished later sees
        // exactly one message each, so nothing was sent before the throw.
        assertThrows(NumberFormatException.class, () -> punish(admin, "lava bob soon spam"));
        breakAndPlace();
        assertEquals(List.of(Material.AIR, Material.STONE), brokenAndPlaced());
        // Lava made at tick 0 turns to air at tick 200. After tick 400 (20 seconds), breaking and
        // placing work as normal again.
        punish(admin, "lava bob 20 spam");
        assertPunished("tu a puni ");
        breakAndPlace();
        assertEquals(List.of(Material.LAVA, Material.LAVA), brokenAndPlaced());
        ticks(199);
        assertEquals(List.of(Material.LAVA, Material.LAVA), brokenAndPlaced());
        ticks(1);
        assertEquals(List.of(Material.AIR, Material.AIR), brokenAndPlaced());
        ticks(200);
        breakAndPlace();
        assertEquals(List.of(Material.AIR, Material.STONE), brokenAndPlaced());
    }

    @Test
    void zombieSpawnsWhereTheTargetBreaksOrPlaces() {
        assertThrows(NumberFormatException.class, () -> punish(admin, "zombie bob soon spam"));
        breakAndPlace();
        assertEquals(List.of(), world.getEntities());
        // Clearing the placed block makes AIR at 2 64 2 show that the place was cancelled and the
        // earlier type put back.
        block(2, 64, 2).setType(Material.AIR);
        punish(admin, "zombie bob 20 spam");
        assertPunished("tu a puni ");
        breakAndPlace();
        assertEquals(List.of(Material.AIR, Material.AIR), brokenAndPlaced());
        List<Entity> zombies = world.getEntities();
        // One zombie spawns at each block, the broken block's first.
        assertEquals(List.of(block(1, 64, 1), block(2, 64, 2)), zombies.stream().map(z -> z.getLocation().getBlock()).toList());
        for (Entity zombie : zombies) {
            assertSame(bob, ((Zombie) zombie).getTarget());
        }
        assertFalse(((Zombie) zombies.get(1)).isBaby());
        // At tick 100 a second pair spawns. The first pair goes at tick 200 and the second at tick
        // 300, so each zombie lasts 200 ticks.
        ticks(100);
        breakAndPlace();
        // The copy is needed because getEntities returns the live list, which shrinks as zombies
        // are removed.
        List<Entity> later = List.copyOf(world.getEntities().subList(2, 4));
        ticks(99);
        assertEquals(4, world.getEntities().size());
        ticks(1);
        assertEquals(later, world.getEntities());
        ticks(100);
        assertEquals(List.of(), world.getEntities());
        // This brings the clock to tick 400, the end of the 20 seconds, so no zombie spawns and
        // the place is no longer cancelled.
        ticks(100);
        breakAndPlace();
        assertEquals(List.of(Material.AIR, Material.STONE), brokenAndPlaced());
        assertEquals(List.of(), world.getEntities());
    }

    @Test
    void freezStopsTheTargetForItsTime() {
        // Two seconds is 40 ticks: the speed stays 0 through tick 39 and returns to 0.2 at tick
        // 40.
        punish(admin, "freez bob 2 spam");
        assertPunished("tu a freez ");
        assertEquals(0f, bob.getWalkSpeed());
        ticks(39);
        assertEquals(0f, bob.getWalkSpeed());
        ticks(1);
        assertEquals(0.2f, bob.getWalkSpeed());
    }

    @Test
    void anvilDropsOneASecondCountInAll() {
        // One anvil appears 5 blocks above Bob, at y 69, straight away and then every 20 ticks,
        // three in all. The loop clears each one so the next ANVIL proves a new drop.
        punish(admin, "anvil bob 3 spam");
        assertPunished("tu a puni ");
        Block above = block(0, 69, 0);
        for (int i = 0; i < 3; i++) {
            assertEquals(Material.ANVIL, above.getType());
            above.setType(Material.AIR);
            ticks(19);
            assertEquals(Material.AIR, above.getType());
            ticks(1);
        }
        assertEquals(Material.AIR, above.getType());
        punish(admin, "anvil bob 0 spam");
        // Clearing first means this only checks that no anvil appears in the 20 ticks after a
        // count of 0.
        above.setType(Material.AIR);
        ticks(20);
        assertEquals(Material.AIR, above.getType());
    }

    @Test
    void wolfSpawnsAngryWolvesRemovedAfterTenSeconds() {
        // Both wolves stand in Bob's block, angry and targeting him. They are removed together at
        // tick 200.
        punish(admin, "wolf bob 2 spam");
        assertPunished("tu a puni ");
        assertEquals(2, world.getEntities().size());
        for (Entity entity : world.getEntities()) {
            Wolf wolf = (Wolf) entity;
            assertTrue(wolf.isAngry());
            assertSame(bob, wolf.getTarget());
            assertEquals(block(0, 64, 0), wolf.getLocation().getBlock());
        }
        ticks(199);
        assertEquals(2, world.getEntities().size());
        ticks(1);
        assertEquals(List.of(), world.getEntities());
    }

    @Test
    void fallTeleportsTheTargetTo500() {
        punish(admin, "fall bob spam");
        assertPunished("tu a puni ");
        Location location = bob.getLocation();
        // Only y changes; x and z stay at 0.5.
        assertEquals(List.of(0.5, 500.0, 0.5), List.of(location.getX(), location.getY(), location.getZ()));
    }

    @Test
    void cellWallsInTheTargetThenPutsBackTheBlocks() {
        // A floor corner and a ceiling block are stone beforehand. Stone comes back after the
        // cell, but a shell block that was air goes back to air.
        block(4, 63, -4).setType(Material.STONE);
        block(0, 67, 0).setType(Material.STONE);
        punish(admin, "cell bob 1 spam");
        assertPunished("tu a puni ");
        // 1200 ticks is the cell's one minute; the amplifier is 100.
        assertEquals(List.of(new PotionEffect(PotionEffectType.NIGHT_VISION, 1200, 100)), bob.getActivePotionEffects());
        // Carol at x 20.5 gets a two-minute cell spanning x 16 to 24, clear of Bob's cell at x -4
        // to 4.
        server.join("Carol").teleport(new Location(world, 20.5, 64, 0.5));
        punish(admin, "cell carol 2 spam");
        ticks(1199);
        // The expected cell is a bedrock shell where max(|x|,|z|) is at most 4 and y runs 63 to
        // 67. The walls, floor and ceiling are bedrock; the inside and a one-block margin outside
        // are air.
        for (int x = -5; x <= 5; x++) {
            for (int y = 62; y <= 68; y++) {
                for (int z = -5; z <= 5; z++) {
                    boolean inside = Math.max(Math.abs(x), Math.abs(z)) <= 4 && y >= 63 && y <= 67;
                    boolean shell = inside && (Math.max(Math.abs(x), Math.abs(z)) == 4 || y == 63 || y == 67);
                    assertEquals(shell ? Material.BEDROCK : Material.AIR, block(x, y, z).getType());
                }
            }
        }
        // Tick 1200 ends Bob's minute, and each block gets back its earlier type.
        ticks(1);
        assertEquals(Material.STONE, block(4, 63, -4).getType());
        assertEquals(Material.STONE, block(0, 67, 0).getType());
        assertEquals(Material.AIR, block(-4, 65, 0).getType());
        // Carol's floor is still bedrock, because her cell ends only at tick 2400.
        assertEquals(Material.BEDROCK, block(20, 63, 0).getType());
        ticks(1200);
        assertEquals(Material.AIR, block(20, 63, 0).getType());
    }
}
