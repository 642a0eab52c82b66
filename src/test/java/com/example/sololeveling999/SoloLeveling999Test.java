/*
 * Each test seeds any config.yml or attributes.yml it needs in a fresh temporary folder, runs
 * console lines through the plug-in and checks the printed transcript or a saved file. Calling run
 * twice in one test reuses the folder, so the second call acts as a restart over the same data.
 */
package com.example.sololeveling999;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in through the server stand-in, as the README's console lines do. */
class SoloLeveling999Test {

    /**
     * Key under players: in the seeded attributes.yml; the saved stats only reach Steve on join if
     * it equals the UUID the stub Player derives from that name.
     */
    private static final String STEVE = "5627dd98-e6be-3c21-b8a8-e92344183641";

    @TempDir
    File folder;

    /** Starts a server in the temporary folder, loads the plug-in from plugin.yml and runs the lines. */
    private String run(String... lines) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Server server = new Server(folder, new PrintStream(printed, true));
        ClassLoader loader = getClass().getClassLoader();
        server.load(loader, loader.getResource("plugin.yml"));
        for (String line : lines) {
            server.handle(line);
        }
        return printed.toString();
    }

    private File dataFile(String name) {
        // The folder name has to match the name in plugin.yml, since Server.load gives the plug-in
        // plugins/<name>/ as its data folder; creating it here lets a test write files before
        // onEnable reads them.
        File file = new File(folder, "plugins/SoloLeveling999/" + name);
        file.getParentFile().mkdirs();
        return file;
    }

    @Test
    void joinAppliesSavedStatsWithTheConfigsScaling() throws Exception {
        Files.writeString(dataFile("config.yml").toPath(), "stat_scaling:\n  vitality: 1.0\n");
        Files.writeString(dataFile("attributes.yml").toPath(), "players:\n  " + STEVE
                + ":\n    level: 1\n    agility: 20\n    strength: 10\n    vitality: 10\n    attack_speed: 10\n");
        String printed = run("join Steve", "attribute Steve GENERIC_MOVEMENT_SPEED", "attribute Steve GENERIC_ATTACK_DAMAGE",
                "attribute Steve GENERIC_MAX_HEALTH", "attribute Steve GENERIC_ATTACK_SPEED");
        // One printed line per attribute line, in order; with the config's vitality scaling of
        // 1.0, 10 vitality gives 30.0 max health.
        assertEquals(List.of("0.2", "2.0", "30.0", "4.5"), printed.lines().toList());
    }

    @Test
    void statsSurviveQuitDisableAndRestart() throws Exception {
        // Steve quits before stop while Alex is still online at it, so both must keep their stats;
        // two zombies at 5 EXP each take Steve to level 2 with 0 left.
        run("join Steve", "join Alex", "kill Steve ZOMBIE", "kill Steve ZOMBIE", "kill Alex COW", "quit Steve", "stop");
        String printed = run("join Steve", "join Alex", "cmd Steve maingui", "cmd Alex maingui");
        assertTrue(printed.contains("Level 2 [EXP: 0]"), printed);
        assertTrue(printed.contains("Level 1 [EXP: 3]"), printed);
    }

    @Test
    void killGivesExpAndALevel() throws Exception {
        String printed = run("join Steve", "kill Steve ZOMBIE", "kill Steve ZOMBIE", "cmd Steve stats");
        assertTrue(printed.startsWith("[Steve] + 5 EXP"), printed);
        assertTrue(printed.contains("[Steve] You have reached level 2!"), printed);
        assertTrue(printed.contains("Points: 1"), printed);
    }

    @Test
    void passiveWinsUnlistedOrUnkilledMobsGiveNothingAndLevelsStack() throws Exception {
        Files.writeString(dataFile("config.yml").toPath(), "exp:\n  passive:\n    WOLF: 50\n  hostile:\n    WOLF: 1\n    ZOMBIE: 5\n");
        // WOLF in both lists gives the passive 50, and the killerless zombie and unlisted bat
        // print nothing, so that award comes first; 50 EXP pays for two level-ups with 20 left.
        String printed = run("join Steve", "kill - ZOMBIE", "kill Steve BAT", "kill Steve WOLF", "cmd Steve maingui");
        assertEquals(List.of("[Steve] + 50 EXP", "[Steve] You have reached level 2!", "[Steve] You have reached level 3!"),
                printed.lines().limit(3).toList());
        assertTrue(printed.contains("Level 3 [EXP: 20]"), printed);
    }

    @Test
    void statsMenuSpendsAPoint() throws Exception {
        String printed = run("join Steve", "kill Steve ZOMBIE", "kill Steve ZOMBIE", "cmd Steve stats", "click Steve 28",
                "click Steve 14", "attribute Steve GENERIC_MAX_HEALTH", "click Steve 18", "quit Steve");
        assertTrue(printed.contains("Vitality [Vitality: 1]") && printed.contains("Points: 0"), printed);
        // The click just before the attribute line is cancelled, and one vitality point already
        // shows as 20.5 max health.
        assertTrue(printed.contains("click cancelled: true\n20.5\nSteve closes the inventory"), printed);
        assertTrue(Files.readString(dataFile("attributes.yml").toPath()).contains("vitality: 1"));
    }

    @Test
    void mainMenuOpensStats() throws Exception {
        String printed = run("join Steve", "cmd Steve maingui", "click Steve 29", "click Steve 11");
        assertTrue(printed.startsWith("Steve opens \"Main Menu\""), printed);
        // Raw slot 29 lies in Steve's own inventory, past the 27-slot menu, yet its click is still
        // cancelled; the next output is the Stats menu opened by slot 11.
        assertTrue(printed.contains("click cancelled: true\nSteve opens \"Stats\""), printed);
    }

    @Test
    void consoleIsRefusedAndAClickWithNoPointsChangesNothing() throws Exception {
        String printed = run("stats", "join Steve", "cmd Steve stats", "click Steve 10");
        assertTrue(printed.startsWith("Only players can use this command."), printed);
        // Only one menu ever opens: a click on slot 10 with no points to spend neither reopens the
        // menu nor prints more than the cancel line.
        assertEquals(1, printed.split("opens").length - 1, printed);
        assertTrue(printed.contains("Agility [Agility: 0]") && printed.endsWith("click cancelled: true\n"), printed);
    }
}
