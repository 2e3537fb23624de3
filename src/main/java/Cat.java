/**
 * Handles what the player does to a cat called whiskers. feed takes the item name from the
 * command's third word and accepts only bread or meat. It then asks this Cat's own Player to drop
 * that item and prints whether that worked. pet and king only print text.
 */
public class Cat{
    private boolean full = false;
    /**
     * This Cat creates its own Player, but every Player shares one inventory, so feed succeeds for
     * items that the player holds.
     */
    private Player player = new Player();
    public void feed(Command command){
        String itemName = null;
        if(command.hasThirdWord()){
            itemName = command.getThirdWord();
            // The check uses exact, case-sensitive equals, so "Bread" gets "You cant feed that!"
            // before any inventory lookup is made.
            if(itemName.equals("bread") || itemName.equals("meat")){
                // dropInventory's boolean result decides the message, so a missing item leaves the
                // inventory unchanged here and only prints a refusal.
                boolean fed = player.dropInventory(itemName);
                if(fed == true){
                    System.out.println("you feed whiskers " + itemName);
                }else{
                    System.out.println("you dont have that item!");
                }
            }else{
                System.out.println("You cant feed that!");
            }
        }else{
            System.out.println("feed what!");
        }
    }
    public void pet(){
        System.out.println("whiskers enjoyed that!");
    }

    public void king(){
        System.out.println("you get the wizards wand and think about the cat becoming a king");
        System.out.println("the Cat then turns into the King");
        System.out.println("'Thank you for saving me champion'.... 'it was fun being around with you... you truly are a kind soul");
        System.out.println("'No worries...', you say,'Now your land and my land can live in peace'");
        System.out.println("'You hand over the wand and your weapons to him and head back home'");        
    }
}
