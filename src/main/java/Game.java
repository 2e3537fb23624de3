/**
 *  This class is the main class of the "Zuul" application. 
 *  "Zuul" is a text based adventure game.
 * 
 *  To play this game, create an instance of this class and call the "play"
 *  method.
 *  
 *  This main class makes its UI using a Parser.  The Parser reads
 *  user commands and the Game class processes them.
 */

public class Game{
    
    /**
     * Holds the stage now being played. goLevel raises it from 1 to 2 to 3 as stages are won, and
     * sets it to 6 to end its loop.
     */
    private int level;
    private Parser parser;
    /**
     * Each level object is created once per Game, so its visited and fought flags last for the
     * whole run and are not reset if that level's play is entered again.
     */
    private Level1 level1;
    private Level2 level2;
    private Level3 level3;

    public Game() {
        level = 1;
        parser = new Parser();
        level1 = new Level1();
        level2 = new Level2();
        level3 = new Level3();
    }

    public static void main(String[] args) throws InterruptedException{
        new Game().play();
    }

    /**
     * Reads and handles commands until processCommand returns true, which happens after a bare q
     * or once goLevel returns.
     */
    public void play() throws InterruptedException{
        welcome();
        boolean isFinished = false;
        while(isFinished == false){
            Command command = parser.getCommand();
            isFinished = processCommand(command);
        }
        System.out.println("Thank you for playing the game");
    }

    /**
     * Returns true only when the game should end. Unknown commands and unmatched words return
     * false at once, so the loop asks again.
     */
    private boolean processCommand(Command command) throws InterruptedException{
        boolean wantToQuit = false;
        if(command.isUnknown()){
            System.out.println("I don't know what you mean...");
            return false;
        }
        String commandWord = command.getCommandWord();
        // Lowercasing lets "P", "Q" and "HELP" match the same branches as their lowercase forms.
        commandWord = commandWord.toLowerCase();
        if(commandWord.equals("help")){
            help();
        }
        else if(commandWord.equals("p")){
            // goLevel has a single return of true, so choosing p ends play's loop once the levels
            // stop.
            wantToQuit = goLevel();
        }
        else if(commandWord.equals("q")){
            wantToQuit = quit(command);
        }else{
            System.out.println("Invalid command");
            return false;
        }
        return wantToQuit;
    }

    /**
     * The three ifs run in sequence, so a level that is won moves straight into the next block in
     * the same pass. If a level's play ends without finished, level is unchanged and the while
     * loop runs that level's play again. A level finished without defeated sets level to 6, which
     * is not below 5 and ends the loop. Level 3 sets 6 on either outcome.
     */
    private boolean goLevel() throws InterruptedException{
        while(level < 5){
            if(level == 1){
                level1.play();
                if(level1.returnfinished() == true && level1.returndefeated() == true){
                    level++;
                }else if(level1.returnfinished() == true){
                    level = 6;
                }
            }
            if(level == 2){
                level2.play();
                if(level2.returnFinished() == true && level2.returnDefeated() == true){
                    level++;
                }else if(level2.returnFinished() == true){
                    level = 6;
                }
            }
            if(level == 3){
                level3.play();
                if(level3.returnFinished() == true && level3.returnDefeated() == true){
                    level = 6;
                }else if(level3.returnFinished() == true){
                    level = 6;
                }
            }
        }
        return true;
    }
    private void welcome(){
        System.out.println("=========================================");
        System.out.println("Welcome to the world of Zuul");
        System.out.println();
        System.out.println("Press p to play  and q to Quit");
        System.out.println();
        System.out.println("Type 'help' for help");
        System.out.println("=========================================");
    }

    private void help(){
        System.out.println("The Goal is to beat the viscious WarLord named Zuul");
        System.out.println("Follow the options displayed to you on text");
        System.out.println("Navigate through the map; meet new people; aquire new things");
        System.out.println("at any time type q to quit the game (note your progress will not be saved)");
    }

    private boolean quit(Command command){
        // A bare q returns true. Something like "q now" prints "Quit what?" and returns false, so
        // the game carries on.
        if(command.hasSecondWord()){
            System.out.println("Quit what?");
            return false;
        }
        return true;
    }
}
