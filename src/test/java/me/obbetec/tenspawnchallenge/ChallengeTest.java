/*
 * Drives the plug-in by feeding console lines to a fresh Server for each test, then checks the
 * text printed to standard output: chats, sounds, titles, window contents, boss bar states and
 * spawned entities. start swaps System.out for an in-memory buffer before the Server is built, so
 * output from enabling the plug-in is captured as well, and stop puts the real stream back. play
 * empties the buffer, feeds its lines in order and returns only what they printed, so each
 * assertion sees only its own steps. startNormal, toggleMobs and walkUntil chain play calls into
 * sequences that several tests share, and walkUntil keeps a running move count in walked so tests
 * can check spawn positions.
 */
package me.obbetec.tenspawnchallenge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Server;

/**
 * Plays each job through the stand-in server, which loads the plug-in from target/classes as a
 * server loads its jar, afresh for every test, and checks what the players see.
 */
class ChallengeTest {
    /**
     * Captured when the test instance is built, before start redirects output, so stop can restore
     * it. If stop did not, the next instance would capture this test's buffer stream instead of
     * the console.
     */
    private final PrintStream stdout = System.out;
    /**
     * Holds everything printed during the test. play empties it first, so anything printed
     * earlier, such as the enable announcement, can only be read before the first play call.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;
    /**
     * Output of the latest move made by walkUntil, which tests inspect after it returns.
     */
    private String last;
    /**
     * Counts every move walkUntil makes in a test, across calls. When no other moves are made and
     * none is cancelled, it equals the player's block x after the last move, since x starts at 0.
     */
    private int walked;

    @BeforeEach
    void start() throws Exception {
        // Redirected before the Server is built, so the message printed when the plug-in is
        // enabled is captured too.
        System.setOut(new PrintStream(out, true));
        server = new Server(Paths.get("target/classes"));
    }

    @AfterEach
    void stop() {
        // Runs even after a failed test, so a failure cannot leave output redirected for the next
        // one.
        System.setOut(stdout);
    }

    /** Plays the console lines and returns what they printed. */
    private String play(String... lines) {
        // Cleared first, so the returned text holds only what these lines printed and nothing from
        // earlier steps.
        out.reset();
        for (String line : lines) {
            server.line(line);
        }
        return out.toString();
    }

    /** Fails unless every wanted text stands in what was seen. */
    private static void assertSees(String seen, String... wanted) {
        for (String text : wanted) {
            // The supplier builds the message only on failure and shows the whole output, so the
            // mismatch can be located.
            assertTrue(seen.contains(text), () -> "no \"" + text + "\" in:\n" + seen);
        }
    }

    /** Alex joins and starts a normal challenge. */
    private String startNormal() {
        // Slot 2 of the start window is the Start button, an emerald block in
        // normalWindowDeclinesAndStarts, so this begins a challenge with whatever settings are
        // current.
        return play("join Alex", "Alex /mobstart", "click Alex 2");
    }

    /** Switches the mobs in these slots of the mob window, then closes it. */
    private String toggleMobs(int... slots) {
        // Slot 7 of the settings window opens the mob window, and the slots passed in index that
        // mob window.
        play("Alex /mobsettings", "click Alex 7");
        for (int slot : slots) {
            play("click Alex " + slot);
        }
        // Only the close output is returned, because that is where the warning about every mob
        // being off appears.
        return play("close Alex");
    }

    /** Walks Alex one block at a time until a move prints the wanted text; returns how many moves it took. */
    private int walkUntil(String wanted) {
        // Capped at 100000 moves, so a text that never appears fails the test instead of looping
        // forever.
        for (int moves = 1; moves <= 100000; moves++) {
            last = play("move Alex");
            // Counted before the check, so walked includes the move that printed the wanted text.
            walked++;
            if (last.contains(wanted)) {
                return moves;
            }
        }
        // fail always throws; its generic return type only lets this line compile as an int
        // return.
        return fail("never saw " + wanted);
    }

    //jobs
    @Test
    void enableAnnouncesAndRegistersTheFourCommands() {
        // Reads the buffer before any play call, because play would clear the announcement printed
        // when the plug-in was enabled.
        assertSees(out.toString(), "Movement mobs challenge is online!");
        String seen = play("join Alex", "Alex /mobstart", "Alex /mobstop", "Alex /credits", "Alex /mobsettings");
        // A command that was not registered would print Unknown command, and the settings window
        // opening shows that /mobsettings reached its executor.
        assertFalse(seen.contains("Unknown command"));
        assertSees(seen, "Alex opens: Settings");
    }

    @Test
    void creditsShowTheCreditsBlock() {
        String seen = play("join Alex", "Alex /credits");
        assertSees(seen, "Alex chat:       Plugin made by SampleAuthor",
                "Alex chat:                 aaaaaaCREDITSaaaaaa");
    }

    @Test
    void normalWindowDeclinesAndStarts() {
        // Slot 6 of the start window declines: a whine plays and the window closes, and the
        // absence of any bar line shows nothing started.
        String seen = play("join Alex", "Alex /mobstart", "click Alex 6");
        assertSees(seen, "Alex opens: NORMAL challenge\n  0 GRAY_STAINED_GLASS_PANE  \n  1 GRAY_STAINED_GLASS_PANE  \n  2 EMERALD_BLOCK Start",
                "Alex sound: ENTITY_WOLF_WHINE 1.0 1.0\nAlex closes: NORMAL challenge");
        assertFalse(seen.contains("bar:"));

        // Slot 2 starts the challenge: the bar is shown to the player at full progress before the
        // start messages.
        seen = play("Alex /mobstart", "click Alex 2");
        assertSees(seen, "bar: Mob spawning 1.0 GREEN SOLID shown to [Alex]\n"
                + "Alex chat: [MMC] The challenge has begun! Good luck.\n"
                + "Alex chat: [MMC] Use /mobstop to stop the challenge.\n"
                + "Alex sound: ENTITY_ENDER_DRAGON_GROWL 1.0 1.0\n"
                + "Alex closes: NORMAL challenge");
    }

    @Test
    void hardcoreWindowStartsWhileHardcoreIsOn() {
        // Slot 3 of the settings window switches hardcore on, and /mobstart then opens the
        // HARDCORE start window instead of the normal one.
        String seen = play("join Alex", "Alex /mobsettings", "click Alex 3", "Alex /mobstart");
        assertSees(seen, "Hardcore mode is now enabled!",
                "Alex opens: HARDCORE challenge");

        seen = play("click Alex 2");
        assertSees(seen, "bar: Mob spawning 1.0 GREEN SOLID shown to [Alex]",
                "Alex chat: [MMC] The HARDCORE challenge has begun! Good luck.",
                "Alex sound: ENTITY_ENDER_DRAGON_GROWL 1.0 1.0\nAlex closes: HARDCORE challenge");
    }

    @Test
    void stopWindowResumesOrStops() {
        // With nothing running, /mobstop only prints a refusal and opens no window.
        assertSees(play("join Alex", "Alex /mobstop"), "You cant stop the challenge when it hasn't even started!");
        startNormal();
        // In the stop window, slot 6 keeps the challenge going and slot 2 ends it.
        String seen = play("Alex /mobstop", "click Alex 6");
        assertSees(seen, "Alex opens: Had enough?",
                "Alex chat: [MMC] That's the spirit!\nAlex closes: Had enough?");

        // The trailing /mobstop proves the stop took effect: it gets the not-started refusal
        // again, and the bar's player list is empty.
        seen = play("Alex /mobstop", "click Alex 2", "Alex /mobstop");
        assertSees(seen, "Alex chat: [MMC] The challenge has stopped!",
                "bar: Mob spawning 1.0 GREEN SOLID shown to []",
                "You cant stop the challenge when it hasn't even started!");
    }

    @Test
    void settingsSwitchAndShowTheirStateWhenOpenedAgain() {
        // Slots 1, 3 and 5 switch sounds, hardcore and the bar. Each click is cancelled, and the
        // item reported in the clicked slot reflects the new state.
        String seen = play("join Alex", "Alex /mobsettings", "click Alex 1", "click Alex 3", "click Alex 5");
        assertSees(seen, "Spawning sounds are now disabled!",
                "Alex clicked 1 (cancelled): slot holds BEDROCK Sounds",
                "Alex clicked 3 (cancelled): slot holds WITHER_SKELETON_SKULL Hardcore",
                "The spawning bar is now disabled!",
                "Alex clicked 5 (cancelled): slot holds ENDER_PEARL Spawning bar");

        // A freshly opened settings window must show the same items, so the settings outlive the
        // window.
        seen = play("Alex /mobsettings");
        assertSees(seen, "  1 BEDROCK Sounds\n  2 GRAY_STAINED_GLASS_PANE  \n  3 WITHER_SKELETON_SKULL Hardcore",
                "  5 ENDER_PEARL Spawning bar");

        // Clicking each slot again restores the defaults, and slot 7 closes this window before the
        // mob window opens.
        seen = play("click Alex 1", "click Alex 3", "click Alex 5", "click Alex 7");
        assertSees(seen, "Spawning sounds are now enabled!",
                "Hardcore mode is now disabled!",
                "The spawning bar is now enabled!",
                "Alex closes: Settings\nAlex opens: Toggle mobs");
    }

    @Test
    void mobWindowSwitchesMobsAndShowsTheirStateWhenOpenedAgain() {
        // In the mob window, slot 2 is the pig and slot 15 the wither. Switching a mob off turns
        // its slot into a barrier, and the wither also answers with a taunt and a hurt sound.
        String seen = play("join Alex", "Alex /mobsettings", "click Alex 7", "click Alex 2", "click Alex 15");
        assertSees(seen, "Alex chat: [MMC] Pig spawning is now disabled",
                "Alex clicked 2 (cancelled): slot holds BARRIER PIG",
                "Alex chat: [MMC] Wither spawning is now disabled\nAlex chat: [WITHER] Scared?\n"
                + "Alex sound: ENTITY_WITHER_HURT 1.0 1.0");

        // Reopening must show barriers in the switched-off slots, while slot 3 keeps its spawn
        // egg.
        seen = play("Alex /mobsettings", "click Alex 7");
        assertSees(seen, "  2 BARRIER PIG\n  3 ZOMBIE_SPAWN_EGG ZOMBIE",
                "  15 BARRIER WITHER");

        // Switching the mobs back restores each slot's own item: a spawn egg for the pig and a
        // skull for the wither.
        seen = play("click Alex 2", "click Alex 15");
        assertSees(seen, "Alex clicked 2 (cancelled): slot holds PIG_SPAWN_EGG PIG",
                "Alex chat: [WITHER] That's more like it!\nAlex sound: ENTITY_WITHER_HURT 1.0 1.0",
                "Alex clicked 15 (cancelled): slot holds WITHER_SKELETON_SKULL WITHER");
    }

    @Test
    void walkingDrainsTheBarAndRollsAtTwoHundred() {
        startNormal();
        for (int turns = 0; turns < 20; turns++) {
            // A turn stays within one block, so it must print nothing at all.
            assertTrue(play("turn Alex").isEmpty());
        }
        // 199 moves stop one short of the roll. The expected lines fix the colour bands: green
        // down to 0.6, which then turns yellow, and red from 0.3, where each step also chimes at a
        // pitch 0.2 higher.
        String seen = play("move Alex 199");
        assertSees(seen, "bar: Mob spawning 0.9 GREEN SOLID shown to [Alex]\n",
                "bar: Mob spawning 0.7 GREEN",
                "bar: Mob spawning 0.6 GREEN SOLID shown to [Alex]\nbar: Mob spawning 0.6 YELLOW",
                "bar: Mob spawning 0.4 YELLOW",
                "bar: Mob spawning 0.3 RED SOLID shown to [Alex]\nAlex sound: BLOCK_NOTE_BLOCK_PLING 0.5 0.4\n",
                "bar: Mob spawning 0.2 RED SOLID shown to [Alex]\nAlex sound: BLOCK_NOTE_BLOCK_PLING 0.5 0.6\n");
        assertTrue(seen.endsWith("bar: Mob spawning 0.1 RED SOLID shown to [Alex]\nAlex sound: BLOCK_NOTE_BLOCK_PLING 0.5 0.8\n"));

        // The 200th move shows the 0.1 state in green, refills the bar to 1.0 with a chime at
        // pitch 1.0, and then prints a spawn outcome; the pattern accepts any of the listed
        // outcome texts.
        seen = play("move Alex");
        assertTrue(seen.startsWith("bar: Mob spawning 0.1 GREEN SOLID shown to [Alex]\nbar: Mob spawning 1.0 GREEN SOLID shown to [Alex]\n"
                + "Alex sound: BLOCK_NOTE_BLOCK_PLING 0.5 1.0\n"), seen);
        assertTrue(seen.matches("(?s).*(Oink!|Bleghh|Moo!|Hssss|Bwark!|Click clack|Baa!|Haw|Lucky!|\\[WITHER\\]|Nothing spawned).*"), seen);
    }

    @Test
    void hardcoreDeathEndsTheChallenge() {
        startNormal();
        // Without hardcore, a death prints nothing for the player and the challenge keeps running,
        // as the stop window opening shows.
        assertFalse(play("die Alex").contains("Alex"));
        assertSees(play("Alex /mobstop"), "Alex opens: Had enough?");

        // Slot 2 here ends the running challenge so that hardcore can be switched on. A death
        // during the hardcore run then announces the failure and empties the bar's player list.
        String seen = play("click Alex 2", "Alex /mobsettings", "click Alex 3", "Alex /mobstart", "click Alex 2", "die Alex");
        assertSees(seen, "Alex chat: Alex Failed the challenge!\nbar: Mob spawning 1.0 GREEN SOLID shown to []");
        assertSees(play("Alex /mobstop"), "You cant stop the challenge");
    }

    @Test
    void joinWelcomesOrEndsARunningChallenge() {
        // With nothing running, a join prints the welcome block.
        String seen = play("join Alex");
        assertSees(seen, "Alex chat:       Welcome to the movement mobs challenge!",
                "Alex chat:                 aaaaaaGOOD LUCK!aaaaaa");

        startNormal();
        // A join while a challenge runs ends it and tells the joining player so, instead of
        // welcoming them.
        seen = play("join Bob");
        assertSees(seen, "Bob chat: [MMC] The challenge stopped because you left the game! Sorry!\n"
                + "Bob chat: [MMC] Use /mobstart to begin another challenge!\n");
        assertFalse(seen.contains("Welcome"));
        assertSees(play("Alex /mobstop"), "You cant stop the challenge");
    }

    @Test
    void dragonKillWinsTheChallenge() {
        startNormal();
        // Moving 20 blocks first gives a distinct x, so the firework lines show that they spawn at
        // the winner's location.
        String seen = play("move Alex 20", "dragon Alex");
        assertSees(seen, "Alex title: YOU WIN / You beat the challenge!\n"
                + "Alex sound: UI_TOAST_CHALLENGE_COMPLETE 1.0 1.0\n"
                + "Alex game mode: CREATIVE\n");
        // new char[10] is ten NUL characters, each replaced by the firework line, so the output
        // must end with that line ten times in a row.
        assertTrue(seen.endsWith(new String(new char[10]).replace("\0", "spawned FIREWORK at 20.0, 64.0, 0.0\n")));
        assertSees(play("Alex /mobstop"), "You cant stop the challenge");
        // After the win, a second dragon kill prints nothing for the player.
        assertFalse(play("dragon Alex").contains("Alex"));
    }

    @Test
    void clicksInEveryWindowAreCancelledAndClicksOutsideDoNothing() {
        String seen = play("join Alex", "Alex /mobstart", "click Alex 0", "Alex /mobsettings", "click Alex 0",
                "click Alex 7", "click Alex 0", "Alex /mobsettings", "click Alex 3", "Alex /mobstart", "click Alex 4",
                "click Alex 2", "Alex /mobstop", "click Alex 4");
        assertSees(seen, "Alex opens: NORMAL challenge", "Alex opens: Settings", "Alex opens: Toggle mobs",
                "Alex opens: HARDCORE challenge", "Alex opens: Had enough?");
        // Eight clicks land on filled slots across the five windows, and each must be reported as
        // cancelled; splitting yields one more piece than there are matches.
        assertEquals(8, seen.split("\\(cancelled\\): slot holds [A-Z]").length - 1);
        // A click outside the window prints only the server's notice, with nothing from the
        // plug-in after it.
        assertEquals("Alex clicked 9: outside the window\n", play("click Alex 9"));
    }

    @Test
    void consoleIsRefusedWithTheUsage() {
        for (String command : new String[] {"mobstart", "mobstop", "credits", "mobsettings"}) {
            // Each command run from the console gets the refusal and then the usage line, which
            // Command.execute sends when the executor returns false.
            assertEquals("Only players can execute this command!\nconsole: /" + command + "\n", play("console /" + command));
        }
    }

    //branches
    @Test
    void walkingIsCancelledBeforeAStartForNonOpsOnly() {
        // Before a start, a non-op's move is cancelled with a hint; the expected text stops at
        // cancelled because the position follows it.
        String seen = play("join Bob", "move Bob");
        assertSees(seen, "Bob chat: [MMC] Use /mobstart to start the challenge!\nBob move cancelled");
        // The op word makes the joining player an op, and an op may walk freely before a start
        // without any output.
        play("join Alex op");
        assertTrue(play("move Alex").isEmpty());
    }

    @Test
    void soundsOffSilenceTheChimes() {
        // Slot 1 switches sounds off, so 200 moves include the refill to 1.0 but no chime at any
        // step.
        play("join Alex", "Alex /mobsettings", "click Alex 1", "close Alex");
        startNormal();
        String seen = play("move Alex 200");
        assertSees(seen, "bar: Mob spawning 1.0 GREEN");
        assertFalse(seen.contains("BLOCK_NOTE_BLOCK_PLING"));
    }

    @Test
    void aMobSwitchedOffRerollsOnTheNextMove() {
        play("join Alex");
        // Switches off every mob slot but 2, which leaves only the pig.
        toggleMobs(3, 4, 5, 6, 11, 12, 13, 14, 15);
        startNormal();
        // A roll that lands on a switched-off mob prints the reroll notice instead of spawning
        // anything.
        walkUntil("Alex chat: This mob was unable to spawn. Rerolling!");
        // The reroll must come on the very next move. It refills the bar at once with no chime and
        // prints an oink, another reroll or nothing spawned.
        assertEquals(1, walkUntil("bar: Mob spawning 1.0 GREEN"));
        assertTrue(last.matches("(?s).*(Oink!|Rerolling!|Nothing spawned).*"), last);
        assertFalse(last.contains("BLOCK_NOTE_BLOCK_PLING"));

        walkUntil("spawned PIG");
        // The pig spawns at the x from before the move, because the move advances x only after the
        // event is handled. For example, walked 600 means it spawned at 599.0.
        assertTrue(last.endsWith("spawned PIG at " + (walked - 1) + ".0, 64.0, 0.0\nAlex chat: Oink!\n"), last);
    }

    @Test
    void theWitherSlotSpawnsAWitherOrTaunts() {
        play("join Alex");
        // Switches off every mob slot but 15, which leaves only the wither.
        toggleMobs(2, 3, 4, 5, 6, 11, 12, 13, 14);
        startNormal();
        // The wither slot has three outcomes: nothing spawned, a taunt while it stays dormant, and
        // a real wither announced with a title and a warning.
        walkUntil("Alex chat: Cool! Nothing spawned!");
        walkUntil("Alex chat: [WITHER] You got lucky then. I remain dormant for now.");
        walkUntil("spawned WITHER");
        assertSees(last, "Alex title: RUN. / A wither has spawned!\nAlex chat: [WITHER] HAHAHA! You better get running Alex!");
    }

    @Test
    void startIsRefusedWhileRunningOrWhileEveryMobIsOff() {
        play("join Alex");
        // Switching off all ten mob slots draws a warning when the window closes, and /mobstart is
        // then refused without opening a window.
        String seen = toggleMobs(2, 3, 4, 5, 6, 11, 12, 13, 14, 15);
        assertEquals("Alex closes: Toggle mobs\nAlex chat: [MMC] You must have at least one mob toggled on.\n", seen);
        assertEquals("Alex chat: [MMC] You must have at least one mob toggled on to start the challenge!\n", play("Alex /mobstart"));

        // Switching a single mob back on is enough to allow a start.
        toggleMobs(4);
        assertSees(play("Alex /mobstart", "click Alex 2"), "The challenge has begun!");
        assertEquals("Alex chat: [MMC] You can't use this when the challenge has already begun! Use /mobstop if you would like to stop the challenge\n",
                play("Alex /mobstart"));
    }

    @Test
    void hardcoreAndMobsAreLockedWhileRunning() {
        startNormal();
        // While a challenge runs, clicks on slots 3 and 7 are refused and still cancelled, and
        // each refusal prints before its click report.
        String seen = play("Alex /mobsettings", "click Alex 3", "click Alex 7");
        assertSees(seen, "You cannot toggle hardcore mode while the challenge is active!\nAlex clicked 3 (cancelled): slot holds SUNFLOWER");
        assertTrue(seen.endsWith("You cannot toggle mobs while the challenge is active!\nAlex clicked 7 (cancelled): slot holds VILLAGER_SPAWN_EGG Toggle mobs\n"));
    }

    @Test
    void barSettingTakesTheBarOrGivesItBackDuringAChallenge() {
        // Three clicks on slot 5 leave the bar off, so the start must not show the bar to the
        // player.
        String seen = play("join Alex", "Alex /mobsettings", "click Alex 5", "click Alex 5", "click Alex 5", "Alex /mobstart", "click Alex 2");
        assertSees(seen, "The challenge has begun!");
        assertFalse(seen.contains("shown to [Alex]"));

        // Switching the bar on during a run adds the player to it at once, and switching it off
        // removes them again.
        seen = play("Alex /mobsettings", "click Alex 5", "click Alex 5");
        assertSees(seen, "The spawning bar is now enabled!\nbar: Mob spawning 1.0 GREEN SOLID shown to [Alex]\n",
                "The spawning bar is now disabled!\nbar: Mob spawning 1.0 GREEN SOLID shown to []\n");
    }

    @Test
    void presetsSwitchTheirMobs() {
        // Slots 20, 22 and 24 of the mob window pick easy, medium and hard presets, each of which
        // decides which mob slots hold barriers; medium switches every mob on.
        String seen = play("join Alex", "Alex /mobsettings", "click Alex 7", "click Alex 24", "Alex /mobsettings", "click Alex 7");
        assertSees(seen, "Alex chat: [MMC] Hard difficulty selected",
                "  5 CREEPER_SPAWN_EGG CREEPER\n  6 BARRIER CHICKEN\n",
                "  12 BARRIER SHEEP\n  13 VINDICATOR_SPAWN_EGG VINDICATOR\n  14 BARRIER EXPERIENCE BOTTLE\n  15 WITHER");

        seen = play("click Alex 20", "Alex /mobsettings", "click Alex 7");
        assertSees(seen, "Alex chat: [MMC] Easy difficulty selected",
                "  5 BARRIER CREEPER\n  6 CHICKEN_SPAWN_EGG CHICKEN\n",
                "  12 SHEEP_SPAWN_EGG SHEEP\n  13 BARRIER VINDICATOR\n  14 EXPERIENCE_BOTTLE EXPERIENCE BOTTLE\n  15 BARRIER");

        seen = play("click Alex 22", "Alex /mobsettings", "click Alex 7");
        assertSees(seen, "Alex chat: [MMC] Medium difficulty selected");
        assertFalse(seen.contains("BARRIER"));
    }
}
