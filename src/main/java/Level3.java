/**
 * this is the 3rd and final level of my program
 */
public class Level3
{
    //instance variable of player
    private Player player;
    //instance of parser
    private Parser parser;
    //instance of the cat
    private Cat cat;
    //true if the user finishes the game
    private boolean finished;
    //true is the user has defeated the wizard
    private boolean defeated;
    //whether the player has already visited the old man and the farmer
    private boolean oldManVisited;
    /**
     * oldManVisited marks the old man's health bonus as given and farmerVisited the farmer visit
     * as done; neither is ever set back to false.
     */
    private boolean farmerVisited;
    //interger to keep track of the guards health
    private int guardsHealth;

    /**
     * creates the level with a new player, parser and cat
     * the player inventory keeps track of items
     */
    public Level3(){
        //creates a new player
        player=new Player();
        //creates a new parser to read user input
        parser=new Parser();
        //creates an instance of cat to the level
        cat=new Cat();
        //the guards health is set for the farmer fight
        guardsHealth=300;
        //creates all the items
        player.generateItems();
        //this is initialised to false
        //when true this ends the game and exits the main method
        finished=false;
        //initalised to false
        //becomes true once the player has defeated the final boss
        defeated=false;
    }

    /**
     * when the play method is called the first thing that occurs is a short
     * story about the setting as well as descriptions of the next room
     * the user is then taken into the town room
     * present in this room are the farmer and the old man
     * @throws java.lang.InterruptedException
     */
    public void play() throws InterruptedException{
        //prints a helps opening screen
        welcome();
        System.out.println("You enter into the city, it is huge, bigger than anywhere else you have been in this world, 'almost as big as london', you think");
        city();
    }
    
    /**
     * this is the town room, and the only room you can return to
     * A is the falsely accused farmer, B is the old man and C is 
     * the boss room
     * @throws java.lang.InterruptedException 
     */
    private void city() throws InterruptedException{
                    //printing the user's location
                    System.out.println("----------------------------------------------------");
                    System.out.println("the City");
                    System.out.println("----------------------------------------------------");
        System.out.println("As you walk along the city, you see \n"+
                            "A) A farmer getting interrogated by soldiers \n"
                            + "B) a man sitting on the side of the street \n"+
                               "C) continue on to the castle");
                            System.out.println("where would you like to go, A,B C or (type inventory for inventory and q to quit, type drop to drop an item from your inventory)");
                            System.out.println("type 'drop' to drop an item from your inventory");
                System.out.println("you can feed or pet your cat, type feed or pet to feed or pet your cat!");
        // Each room returns here by calling city again, so the call chain grows by one level per
        // visit.
        boolean choiceMade=false;
            // Only q and the three room choices end this loop; every other command reads the next
            // input without reprinting the choices.
            while(!choiceMade){
                //reads the command from the user ie the input
             Command command = parser.getCommand();
             //processes the command so that it returns a string to compare
            String process =  (processCommand(command));
            //if the user is quitting the game
             if(process.equals("q")){
                 //finished true means that the next level doesnt run
                 //the user is now at the end of the game
                finished=true;
                // Every enclosing city loop already has choiceMade set, so a q at any depth makes
                // the whole chain return to play.
                choiceMade=true;
            }
            //if the user wants to go to the farmer
            else if( ((process.equals("A")) || (process.equals("farmer")))){
                   System.out.println("You head towards the farmer...");
                   //a choice has been made
                   choiceMade=true;
                   //farmer room
                   farmer();
                }
            else if( ( (process.equals("B") )|| (process.equals("man") )) ){
                   System.out.println("you decide to go to the old man");
                   choiceMade = true;
                   //old man room
                   oldMan();
                }
            else if ((process.equals("C")) || (process.equals("castle"))){
                           System.out.println("You head towards the massive castle up ahead");
                           // Going straight to the castle skips the old man's bonus and the
                           // farmer's sword, so the boss fight starts with whatever health and
                           // inventory the player already has.
                           choiceMade=true;
                           //boss room
                           boss();
                        }
            else if(process.equals("inventory")){
                //prints out the inventory
                System.out.println(player.showInventory());
            }
            else if(process.equals("feed")){
                //feeds the cat
                cat.feed(command);
            }
            else if(process.equals("pet")){
                //pets the cat
                cat.pet();
            }
            else if(process.equals("drop")){
                //if you would like to drop an item
                System.out.println("what would you like to drop");
                //reads what the user said
                String itemName=parser.getItem();
                //the user attempts to drop the item
                boolean dropped=player.dropInventory(itemName);
                //if the item doesnt exist in the inventory
                if(!dropped){
                    //if it doesnt exist in the system you don't drop anything
                    System.out.println("the item does not exist in your inventory");
                }
                else{
                //the item has sucessfully been dropped
                //the player's inventory is shown
                System.out.println(player.showInventory());
                }
            }
            else{
            //if none of the commands are valid the user is told they arent
                System.out.println("This doesnt exist!");
            }
            //the while loop then resets, unless if  the user has either 
            //quit or choose a valid choice
            }
    }
    
    /**
     * this is Zuul, the boss of this level
     * follows a story before
     * @throws java.lang.InterruptedException 
     */
    private void boss() throws InterruptedException{
      System.out.println("'You then reach the castle doors... this castle is the biggest castle yet...the spires reach the clouds'");
      System.out.println("you tell your cat to stay..");
      System.out.println("you open the doors and there he is... Zuul the conquerer...");
      System.out.println("He towers over you and says... 'So you are the one who is meant to beat me... out battle will be legendary'");
        System.out.println("==================================================");
        System.out.println("Boss fight 3: Zuul the Conquerer...");
        System.out.println("==================================================");
        //initalises the boss's health
        int boss_health=1600;
            //while the enemy is not dead and the user is not dead keep fighting
            while(boss_health>0 && player.getCurrentHealth()>0){
              //show the player their inventory
              System.out.println(player.showInventory());
              System.out.println("What item would you like to use from your inventory");
              //reads the user input
              String itemName=parser.getItem();
              //looks the item up in the inventory
              Items item = player.getInventoryItem(itemName);
              // An unknown item name costs the round: no damage is dealt, but the 200-point hit
              // still lands.
              if(item==null){
                  System.out.println("That item does not exist!");
              }
              else{
                      // Worked example: against 1600 health, an item dealing 400 needs four
                      // rounds, and the player takes 200 per round, 800 in all.
                      boss_health-=item.getDamage();
                      System.out.println("You attack Zuul for "+ item.getDamage()+" Damage");
              }
              //subtracts the players health with this method to simulate 
              //a fight
              player.subCurrentHealth(200);
                System.out.println("Zuul swings his sword at you for 200  damage" );
              System.out.println();
              System.out.println("Your health: "+player.getCurrentHealth());
              System.out.println("Zuul's health: "+boss_health);
            }
            //the first checks if the enemy has perished
            //the last checks if the user is defeated
            if(boss_health<=0)
            {
                //if the player has sucsefully fighted the user moves onto the final boss
                System.out.println("Zuul perishes...you pick up his sword and his armour");
                System.out.println("as you go to pick up the sword.. it dissappears");
                System.out.println("The wizard stands in front of you..");
                //the user's maxhealth and currenthealth is increases so that the user can
                //survie longer
                player.addMaxHealth(1000);
                // This comes right after the maximum is raised by 1000 and before wizard starts,
                // since the final fight follows at once with no return to the city.
                player.resetCurrentHealth();
                //calls the final boss scene
                wizard();
            }
            else if (player.getCurrentHealth()<=0)
            {
                // finished is set on death here; on a win it is left to wizard and outro.
                System.out.println("You were slain by Zuul...");
                //if the player is defeated  the players game is finished
                finished=true;
            }
    }
    
    /**
     * this is the final boss of the entire version of the game
     * follows a larger story before the battle
     * story is displayed and dialogue occurs
     * @throws java.lang.InterruptedException
     * 
     */
    private void wizard() throws InterruptedException{
        System.out.println("'Well well well.. you truly have exceeded my expectations..'");
        System.out.println("' why are you here...',you ask");
        System.out.println("'Dont you get it... I am the who created Zuul and his Minions... I am the one who made the true King into a cat...'");
        System.out.println("'Why did you do this, why make these innocent people suffer', you ask,'Because i'm the only one who can lead them'");
        System.out.println("'Once I kill you, I can take over your pathetic little world as well'");
        System.out.println("==================================================");
        System.out.println("Final Fight: The Wizard..");
        System.out.println("==================================================");
        // The wizard has 2400 health and hits for 400 a round; with an item dealing 400 that is
        // six rounds, and the player loses 2400.
        int boss_health=2400;
            //while the enemy is not dead and the user is not dead keep fighting
            while(boss_health>0 && player.getCurrentHealth()>0){
              //show the player their inventory
              System.out.println(player.showInventory());
              System.out.println("What item would you like to use from your inventory");
              //reads the user input
              String itemName=parser.getItem();
              //looks the item up in the inventory
              Items item = player.getInventoryItem(itemName);
              if(item==null){
                  System.out.println("That item does not exist!");
              }
              else{
                      boss_health-=item.getDamage();
                      System.out.println("You attack the Wizard for "+ item.getDamage()+" Damage");
              }
              //subtracts the players health with this method to simulate 
              //a fight
              player.subCurrentHealth(400);
              System.out.println("The Wizard Zaps you for 400 damage.." );
              System.out.println();
              System.out.println("Your health: "+player.getCurrentHealth());
              System.out.println("Wizards health: "+boss_health);
            }
            //the first checks if the enemy has perished
            //the last checks if the user is defeated
            if(boss_health<=0)
            {
                //if the player has sucsefully fighted the user moves onto the outro
                outro();
            }
            else if (player.getCurrentHealth()<=0)
            {
                // defeated stays false on this path; only outro sets it.
                System.out.println("You were slain by the Wizard");
                //if the player is defeated  the players game is finished
                finished=true;
            }
    }
    
    /**
     * if the player has defeated the final boss
     * this is the outro to the game
     * @throws java.lang.InterruptedException 
     * 
     */
    private void outro() throws InterruptedException{
        // outro is the only place that sets defeated, and it also sets finished.
        System.out.println("You defeat the Wizard");
        //the cat with regain their humanity
        cat.king();
        System.out.println("you then wake up at bush house");Thread.sleep(1000);
        System.out.println("You see the time is 7:00 and the labs is empty.. you decide to head back home..");Thread.sleep(1000);
        System.out.println("================================================");
        System.out.println("The end...");
        System.out.println("===============================================");
        //the player has won
        defeated=true;
        //user has finished playing the game
        finished=true;
    }
    
    /**
     * this is the method where the player meets the oldman
     * the the detailed conversation between the oldman and player
     * gives the player a boost in health on the first visit
     */
    private void oldMan() throws InterruptedException{
        //oldManVisited is false if the player hasnt been here yet
        if(oldManVisited==false)
            {
                //a story on what happens in this room
            System.out.println("'Hello there young champion!' I see that you are the only one who has been able to beat both the dark knight and the samurai");Thread.sleep(1000);
            // The dialogue and the 250 bonus to maximum health happen only on the first visit,
            // guarded by oldManVisited.
            System.out.println("'yeah... you could say so', you nervously say..'");Thread.sleep(1000);
            System.out.println("'Ahhh.... I see, guess you are on your way to defeat zuul..'");Thread.sleep(1000);
            System.out.println("you nod your head in approval..");Thread.sleep(1000);
            System.out.println("Be careful young man...every knight I see a mysterious figure wearing a cloak going to the castle every day...'");Thread.sleep(1000);
            System.out.println("'Mysterious figure?',you say");Thread.sleep(1000);
            System.out.println("'Indeed..something is not quite right down there'...'he points to the castle,'we still dont really know what happened to the true king'");Thread.sleep(1000);
            System.out.println("anyways, here is our family heirloom..");Thread.sleep(1000);
            // oldManVisited is set before the nested city call, so a visit to the old man made
            // from inside it gets only the short reply.
            System.out.println("He hands you his armour... which you accept");Thread.sleep(1000);
            //buffs the users maxhealth
            player.addMaxHealth(250);
            //user has recived a buff
            oldManVisited=true;
            //user can not get this twice
            city();
            }
        else
            {
            //if the player has already been given the armour
            System.out.println("be careful on your journey young man!");
            //user goes back to the city room
            city();
            }
            
    }
    
    /**
     * the player has to fight guards to defend the poor old farmer
     * when they finish the quest, the farmer offers you the signature weapon
     * Excalibur
     */
     private void farmer() throws InterruptedException{
        //checks if the user has helped the farmer
       if(farmerVisited==false)
            {
                //user then goes into the room where the farmer is
            System.out.println("you then approach the farmer...who is getting interogated by guards...");
                    //while the enemy is not dead and the user is not dead keep fighting
                while(guardsHealth>0 && player.getCurrentHealth()>0){
                  //show the user their inventory
                  System.out.println(player.showInventory());
                  //informs the user that they can now enter a iten into their inventory
                  System.out.println("What item would you like to use from your inventory");
                  //reads the items enttered by the user
                  String itemName=parser.getItem();
                  //user inputs their item into a new temporay variable called item
                  Items item = player.getInventoryItem(itemName);
                  // A name not in the inventory deals no damage; the guards still hit back that
                  // round.
                  if(item==null){
                      //checks whether or not the item selected by the user exists or is 
                      //extant in their inventory
                      System.out.println("That item does not exist! or is not in your inventory");
                  }
                  else{
                        // guardsHealth is a field set to 300 once in the constructor and never
                        // reset; an item dealing 150 ends the fight in two rounds and costs the
                        // player 200 health.
                        guardsHealth-=item.getDamage();
                        System.out.println(" You attack the guards for "+ item.getDamage()+" Damage");
                  }
                  //the guards hit back for a fixed amount
                    player.subCurrentHealth(100);
                    System.out.println("The guards attack you for 100  damage" );
                    System.out.println();
                    System.out.println("Your health: "+player.getCurrentHealth());
                    System.out.println("Guards' health: "+guardsHealth);

                }
                // The guards hit even in the round they fall, so both sides can end at zero; the
                // guards are checked first, so that counts as a win.
                if(guardsHealth<=0)
                        {
                        //player has been successful and the user is then 
                        //returned to the main room
                        //continues the story
                    System.out.println("Thank you for saving me, I am Serge the farmer...");Thread.sleep(1000);
                    System.out.println("'Hello, nice to meet you Serge'...why were they troubling you?'");Thread.sleep(1000);
                    System.out.println("Because I forgot my papers at home... these guards are a real hassle XD'");Thread.sleep(1000);
                    System.out.println("'Anyways... I figure that you are the champion here to save us'");Thread.sleep(1000);
                    System.out.println("'at this point everyone calls me that I guess...'");Thread.sleep(1000);
                    System.out.println("'hahaha XD.. you sure do get that a lot dont ya...Here I have something to give ya'");Thread.sleep(1000);
                    System.out.println("he unviels a sword like nothing you have ever seen...'where did you get that?',you ask");Thread.sleep(1000);
                    System.out.println("'I found her whilst I was tending to  my crops, she was on the banks of the river and picked it up...'");Thread.sleep(1000);
                    System.out.println("figured that you have more of a use for it than me");
                    // The question asks yes or no, but A is accepted as well.
                    System.out.println("Do you want the Sword, yes or no?");
                    boolean choiceMade=false;
                    // Every answer other than A or yes, unknown input included, is taken as no, so
                    // this loop always ends after one command.
                    while(!choiceMade){
                      //the user chooses whether or not to accept the sword
                    Command command = parser.getCommand();
                    String process =  (processCommand(command));
                        if( ((process.equals("A")) || (process.equals("yes")))){
                            System.out.println("Serge gives the sword to you...");
                            Items item = player.loadItem("excalibur");
                            player.addInventory(item);
                            choiceMade=true;
                            //room has been traversed
                            farmerVisited=true;
                            //the player the then goes back to the main room
                            city();
                        }
                        else{
                        System.out.println("Alright then, see you later...XD");
                        //room has been traversed
                        farmerVisited=true;
                        // farmerVisited and choiceMade are set before the nested city call, so the
                        // farmer counts as visited from inside it.
                        choiceMade=true;
                        //the player the then goes back to the main room
                        city();
                        }
                }
                        }
                   else
                    {
                        //player has lost and the game is over
                        System.out.println("You have been defeated by the guards..");
                        // Losing sets finished and leaves farmerVisited false; the enclosing city
                        // loop has choiceMade set, so control returns to play.
                        finished=true;
                    }
            }
        else
        {
            //this is the message that the player receives when they visit 
            //the farmer again
            System.out.println("Nice to meet you again");
            //the user  goes back to the city room
            city();
        }
    }
    
     /**
     * isUnknown checks whether or not the command entered is a valid one,, if 
     * it is then it returns a string,, this string is then equal to a string
     * in the next method
     * if it is not a valid command nothing happens and the the while loop 
     * restarts
     * @param command the command passed in 
     * @return the word to act on, or a blank string if there is none
     */
    private String processCommand(Command command)
    {
        if(command.isUnknown()) {
            System.out.println("I don't know what you mean...");
            // A single space comes back here, so every equals test in the callers fails and the
            // input falls through to their catch-all message.
            return " ";
        }

        String commandWord = command.getCommandWord();
        if (commandWord.equals("go")) {
            if(!command.hasSecondWord()) {
                System.out.println("Go where?");
                return " ";
            }

            String direction = command.getSecondWord();
            return direction;
        }
        else if (commandWord.equals("feed")){
            //if the user chose to feed either cat or whiskers then the user 
            //goes to this method
            String pet = command.getSecondWord();
            // The null check comes first because a bare "feed" has no second word; only cat or
            // whiskers give back "feed".
            if ( pet != null && (pet.equals("cat") || pet.equals("whiskers"))){
             return "feed";
            }
            else{
                System.out.println("feed who?");
                return " ";
            }
        }
        // Any other command word is returned unchanged, so q, inventory, pet and drop reach city
        // as typed.
        return commandWord;
    }
    
    /**
     * the opening story of this level
     * @throws java.lang.InterruptedException 
     */
    private void welcome() throws InterruptedException{
        System.out.println("you open the door to the next stage, your cat scurries in front of you");Thread.sleep(1000);
        System.out.println("You then see the  wizard standing next to you!");Thread.sleep(1000);
        System.out.println("'Congraulations on defeating the eternal samurai, he said, he is where most champions fail!'");Thread.sleep(1000);
        System.out.println("'If you head up ahead you reach the inner city, and all the way at the end of this road you will reach zuuls's castle'");Thread.sleep(1000);
        System.out.println("you listen to the wizards command and head towards the city");Thread.sleep(1000);
        System.out.println("================================================");
        System.out.println("Level 3: Zuul's castle");
       System.out.println("===============================================");
       
    }
    
     /**
      * True after quitting, dying, or finishing the outro.
      */
     public boolean returnFinished(){
        return finished;
    }
    /**
     * lets other calsses or objects are told whether or not the player has 
     * defeated the level
     * @return  boolean value of defeated
     */
    public boolean returnDefeated(){
        return defeated;
    }

}
