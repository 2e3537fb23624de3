import java.util.Scanner;

/**
 * Reads what the player types. Game and each Level make their own Parser, but all of them share
 * one reader of standard input, so moves piped in reach each Parser in turn.
 */
public class Parser{
    private static Scanner reader = new Scanner(System.in);
    // The words that the game's branches test; any other first word makes an unknown Command.
    private static String[] commandWords = {"go", "help", "p", "q", "inventory", "pickup", "drop",
        "feed", "pet", "A", "B", "C", "yes", "no", "back", "continue", "forward", "town", "woods",
        "bakers", "crowd", "hut", "armorer", "child", "castle", "farmer", "man"};

    /**
     * Splits the next line into up to three words. The first word is compared regardless of case,
     * but is kept as typed.
     */
    public Command getCommand(){
        System.out.print("> ");
        String[] words = reader.nextLine().trim().split("\\s+");
        String commandWord = null;
        String secondWord = null;
        String thirdWord = null;
        for(String word : commandWords){
            if(word.equalsIgnoreCase(words[0])){
                commandWord = words[0];
            }
        }
        if(words.length > 1){
            secondWord = words[1];
        }
        if(words.length > 2){
            thirdWord = words[2];
        }
        return new Command(commandWord, secondWord, thirdWord);
    }

    /**
     * Returns the whole next line, so item names that hold a space, such as "Bronze Sword", can be
     * named.
     */
    public String getItem(){
        System.out.print("> ");
        return reader.nextLine().trim();
    }
}
