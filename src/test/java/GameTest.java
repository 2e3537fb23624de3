/*
 * Runs the compiled game as a separate process with a scripted list of moves as its standard
 * input, then checks the text it printed. One full winning game is played once before any test,
 * and the three level tests only search its output. The other tests each play their own short
 * game. Each check looks for an exact piece of the game's text, so changing a message, or a number
 * that gets printed, breaks the tests that quote it.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each game is started as the README starts it, in a JVM of its own, because Player's state and the
 * input reader are shared by every object of one JVM. The moves are its standard input.
 */
public class GameTest{
    // One game won from the first room to the last fight; the tests of the three levels read it.
    private static String wonGame;

    /**
     * The classpath "target/classes" is relative to the working directory, so the classes must be
     * compiled there and the tests run from the project root. The child uses the same Java
     * installation as the test JVM.
     */
    private static String play(String moves) throws Exception{
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            "target/classes", "Game").redirectErrorStream(true).start();
        // Closing the stream after writing sends end of input, so a game that reads past the last
        // scripted line cannot wait forever.
        try(OutputStream input = game.getOutputStream()){
            input.write(moves.getBytes());
        }
        // This blocks until the game closes its output, so all of it has been read before waitFor.
        // The exit code is not checked; only the printed text decides the result.
        String output = new String(game.getInputStream().readAllBytes());
        game.waitFor();
        return output;
    }

    /**
     * The full output is passed as the failure message, so a failing run shows everything the game
     * printed.
     */
    private static void assertEnded(String output){
        assertTrue(output, output.endsWith("Thank you for playing the game\n"));
    }

    /**
     * This runs once before every test in the class; if it throws, each test in the class fails.
     */
    @BeforeClass
    public static void winGame() throws Exception{
        // The text block's closing delimiter sits at the same indent as the moves, so every line
        // reaches the game with no leading spaces and a trailing newline. The capital P still
        // starts the game because Parser compares the first word regardless of case.
        wonGame = play("""
            P
            go town
            pickup
            pickup Building
            pickup Rock
            pickup Water_Bottle
            pickup Water_Bottle
            A
            bakers
            B
            B
            crowd
            yes
            back
            pickup Tree
            pickup Sticks
            pickup Sticks
            hut
            A
            back
            go B
            A
            go back
            continue
            Iron Sword
            Iron Sword
            B
            B
            forward
            Iron Sword
            Iron Sword
            Iron Sword
            feed
            feed cat
            feed cat stone
            feed cat meat
            feed cat meat
            pet
            drop
            Sticks
            drop
            Sticks
            B
            Dark Blade
            Dark Blade
            A
            child
            go B
            A
            Kuzanagi
            Kuzanagi
            armorer
            C
            B
            forward
            continue
            Kuzanagi
            Kuzanagi
            Kuzanagi
            feed cat bread
            man
            B
            farmer
            Goujian
            yes
            A
            C
            """ + "excalibur\n".repeat(10));
    }

    @Test
    public void menu() throws Exception{
        // HELP is matched regardless of case, while look is not in Parser's word list and so makes
        // an unknown Command. The q with a second word is refused before the bare q ends the game.
        String output = play("HELP\nlook\ngo\nq now\nq\n");
        assertTrue(output.contains("The Goal is to beat the viscious WarLord named Zuul"));
        assertTrue(output.contains("I don't know what you mean..."));
        assertTrue(output.contains("Invalid command"));
        assertTrue(output.contains("Quit what?"));
        // Part 1 never appears because p is never typed.
        assertFalse(output.contains("Part 1"));
        assertEnded(output);
    }

    @Test
    public void quitInsideALevel() throws Exception{
        // A q inside level one ends the whole game, not just the level.
        String output = play("p\nq\n");
        assertTrue(output.contains("Part 1: Far from Bush House"));
        assertEnded(output);
    }

    @Test
    public void lostFight() throws Exception{
        // Stick is not the name of any generated item (Sticks is), and the asserted wolves' health
        // stays at 200 through all five attacks.
        String output = play("p\nB\nB\n" + "Stick\n".repeat(5));
        assertTrue(output.contains("Your health: 0\nWolves' health: 200\nGame over,you have lost!"));
        assertEnded(output);
    }

    @Test
    public void levelOne(){
        assertTrue(wonGame.contains("Pick up what"));
        assertTrue(wonGame.contains("You cant pick that up!"));
        assertTrue(wonGame.contains("item not found"));
        assertTrue(wonGame.contains("Nice to see you again\n"));
        assertTrue(wonGame.contains("You decide that you dont want the sword"));
        assertTrue(wonGame.contains("you already have the iron sword!"));
        assertTrue(wonGame.contains("'Nice to see you again Champion"));
        // Each pickup and reward once, and the bronze sword's 200 and the hut's 250 on top of 300.
        assertTrue(wonGame.contains("Inventory:\nWater_Bottle (0 damage)\nbread (0 damage)\n"
            + "Iron Sword (150 damage)\nBronze Sword (100 damage)\nSticks (0 damage)\nWhat item"));
        assertTrue(wonGame.contains("Your health: 650\nWolves' health: 50"));
        assertTrue(wonGame.contains("you have beaten the wolves"));
        assertTrue(wonGame.contains("you have finally beaten the dark knight"));
        assertTrue(wonGame.contains("Level 2: The Celebrity Knight"));
    }

    @Test
    public void levelTwo(){
        assertTrue(wonGame.contains("feed who?"));
        assertTrue(wonGame.contains("feed what!"));
        assertTrue(wonGame.contains("You cant feed that!"));
        assertTrue(wonGame.contains("you feed whiskers meat\n> you dont have that item!"));
        assertTrue(wonGame.contains("whiskers enjoyed that!"));
        // Sticks was picked up only once, so the first drop removes it. The second drop finds no
        // item, and dropInventory returns false, which gives this message.
        assertTrue(wonGame.contains("Dark Blade (200 damage)\n> what would you like to drop\n"
            + "> the item does not exist in your inventory"));
        assertTrue(wonGame.contains("The guards attack you for 100  damage\n\nYour health: 850"));
        assertTrue(wonGame.contains("She hands the sword over to you"));
        assertTrue(wonGame.contains("Hello Champion, nice to see you again!'"));
        // The armour handed over brings the health down to 300, and it comes back with 450.
        assertTrue(wonGame.contains("Your health: 200\nGuards' health: 50"));
        assertTrue(wonGame.contains("Nice to you see you again young lad!"));
        assertTrue(wonGame.contains("Your health: 340\nSamurais health: 300"));
        assertTrue(wonGame.contains("Level 3: Zuul's castle"));
    }

    @Test
    public void levelThree(){
        assertTrue(wonGame.contains("you feed whiskers bread"));
        assertTrue(wonGame.contains("be careful on your journey young man!"));
        assertTrue(wonGame.contains(" You attack the guards for 300 Damage\n"
            + "The guards attack you for 100  damage\n\nYour health: 1500"));
        assertTrue(wonGame.contains("Serge gives the sword to you..."));
        assertTrue(wonGame.contains("Nice to meet you again"));
        assertTrue(wonGame.contains("Zuul perishes"));
        assertTrue(wonGame.contains("You attack the Wizard for 400 Damage"));
        assertTrue(wonGame.contains("The end..."));
        assertEnded(wonGame);
    }

    @Test
    public void excaliburRefusedAndSlainByZuul() throws Exception{
        // The player refuses the Goujian and then goes back to the farmer. Six Stick attacks
        // follow, and the final fight is lost without the excalibur.
        String output = play("""
            p
            A
            B
            A
            back
            B
            Iron Sword
            Iron Sword
            A
            Iron Sword
            Iron Sword
            Iron Sword
            B
            Dark Blade
            Dark Blade
            B
            C
            A
            Dark Blade
            Dark Blade
            Dark Blade
            farmer
            Goujian
            no
            farmer
            C
            """ + "Stick\n".repeat(6));
        assertTrue(output.contains("Ok, thats fine, nice meeting you"));
        assertTrue(output.contains("Alright then, see you later...XD"));
        assertTrue(output.contains("Nice to meet you again"));
        // Refusing the Goujian means Serge never hands over the excalibur.
        assertFalse(output.contains("Serge gives"));
        assertTrue(output.contains("You were slain by Zuul..."));
        assertEnded(output);
    }
}
