/**
 * this is the second level of my game
 */
public class Level2
{
    /**
     * Each Level2 builds its own Player in the constructor, but the inventory and health used by
     * every room here are shared by every Player.
     */
    private Player player;
    //instance of parser
    private Parser parser;
    //whether the girl and the armourer have already been visited
    private boolean girlVisited;
    /**
     * girlVisited and armourerVisited only ever change from false to true; once set, the girl and
     * armourer rooms give a short greeting and send the player back to midTown.
     */
    private boolean armourerVisited;
    //instance of the cat
    private Cat cat;
    //whether or not the user has finished playing
    private boolean finished;
    //determines if the user has defeated the boss
    private boolean defeated;
    //instance of the guards health
    private int girlGuardsHealth;
    /**
     * when this level is created the constructors are called
     * this object owns its own player, parser and cat
     */
    public Level2(){
        //the player 
        player=new Player();
        //the parser that reads  the player inputs
        parser = new Parser();
        //sets these items to false when createds
        girlVisited=false;
        armourerVisited=false;
        //creates a cat
        cat=new Cat();
        //variable that resets the guards for the second time, instead of once for each method
        girlGuardsHealth=300;
        //generates the items for my game
        player.generateItems();
        // finished is set on quitting, on death and on beating the boss, but defeated is set only
        // on beating the boss, so a caller needs returnDefeated to tell a win from a loss.
        finished=false;
        defeated=false;
    }

    /**
     * this is the start of the second level
     * this level can be played indefenitely until death by the player
     * @throws InterruptedException 
     */
    public void play() throws InterruptedException{
        //prints the welcome message
        welcome();
        //introduces the next level
        System.out.println("You enter into the mid-town,it seems to be much larger than the town you previously visited");
        //while the user hasnt quit
        midTown();
    }

    /**
     * this is the middle of the town, in this room this is where the player can
     * choose what they would to
     * the user can go to the left to an amorer shop, straight, to a girl
     * getting harassed by guards or to the right, which allows the user to go to
     * the final door of the level
     * @throws InterruptedException 
     */
    public void midTown() throws InterruptedException{
        //infos the user on where they are
        System.out.println("----------------------------------------------------");
        System.out.println("the Mid-town");
        System.out.println("----------------------------------------------------");
        //plays a head start screen
        System.out.println("In the distance, you see \n"+
            "A) an armorer  \n" + "B) a young girl getting harassed by guards \n"+
                "C) continue on to the castle");
        //informs the user what commands are valid
        System.out.println("where would you like to go (type inventory for inventory and q to quit, type drop to drop an item from your inventory)");
        System.out.println("type 'drop' to drop an item from your inventory");
        System.out.println("you can also pet and feed your cat \n"+
                           "type 'pet' to pet \n"+
                           "and 'feed cat +item you want to feed' to feed");
        //the user hasnt made a choice yet
        boolean choiceMade=false;
            //reads the user input
            while(!choiceMade){
            // One command is read per pass; inventory, feed, pet, drop and unrecognised input
            // leave choiceMade false, so the next command is read without reprinting the menu.
            Command command = parser.getCommand();
            //sets process to the command word
            String process =  (processCommand(command));
            // Quitting only ends this loop, but every room is entered with choiceMade already true
            // in each enclosing loop, so a q typed at any depth unwinds the whole chain of calls
            // back to play.
            if(process.equals("q")){
                //if the input string is q the user choose to quit
                //this ends this while loop and exits out of this play
                finished=true;
                choiceMade=true;
            }
            //sees what the user wants to do
            else if( ((process.equals("A")) || (process.equals("armorer")))){
                //if u choose to go to the armourer
                System.out.println("Armourer Shop");
                //this takes the player to the left room
                choiceMade=true;
                // choiceMade is set before entering the room so that when the room's own nested
                // midTown call returns, this loop stops instead of asking again. Each return to
                // the town nests one more call rather than looping.
                armourer();
            }
            else if( ( (process.equals("B") )|| (process.equals("child") )) ){
                //this takes the player to the front room
                System.out.println("you decide to help the child");
                choiceMade = true;
                guards();
            }
            else if ((process.equals("C")) || process.equals("forward")){
                //if the player decides to go forward...
                System.out.println("You head towards the massive castle up ahead");
                //the player has made a choice but the level is not over yet so 
                //finished is still false
                choiceMade=true;
                // finalChoice either starts the boss fight or calls midTown again, which adds one
                // more level of nesting.
                finalChoice();
            }
            else if(process.equals("inventory")){
                //thus call shows the items in the users inventory
                System.out.println(player.showInventory());
            }
            else if(process.equals("feed")){
                //the user feeds the cat
                cat.feed(command);
            }
            else if(process.equals("pet")){
                //the user pets the cat
                cat.pet();
            }
            else if(process.equals("drop")){
                //asks the user what they would like to drop
                System.out.println("what would you like to drop");
                //reads user input
                String itemName=parser.getItem();
                //the user's inventory drops this item
                boolean dropped=player.dropInventory(itemName);
                if(!dropped){
                    //if the item doesnt exist in the user's inventory the user
                    //is informed about this
                    System.out.println("the item does not exist in your inventory");
                }
                else{
                    //if the item does exist, and it is successfully dropped,
                    //then it is removed the user's inventory
                    //prints out the user's inventory
                System.out.println(player.showInventory());
                }
            }
            else {
                //if the user doesnt make a valid choice
                System.out.println("This doesnt exit!");
            }
            //the while loop then comes to an end and restarts
            }
            //when a choice is made the while loop comes to an end
    }
    
        /**
    * the user helps the girl fight against the guards
     * @throws java.lang.InterruptedException
     */
    private void guards() throws InterruptedException{
    // The guards' health is the field girlGuardsHealth, not a local, so damage carries over between
    // visits; once it is at or below zero, a later visit skips the fight loop.
    System.out.println("You walk to help the girl");

    //the health of the guards that reduce based on the stats ofthe user
    //while the enemy is not dead and the user is not dead keep fighting
    while(girlGuardsHealth>0 && player.getCurrentHealth()>0){
      //show the user their inventory
      System.out.println(player.showInventory());
      //informs the user that they can now enter a iten into their inventory
      System.out.println("What item would you like to use from your inventory");
      //reads the items enttered by the user
      String itemName=parser.getItem();
      //user inputs their item into a new temporay variable called item
      Items item = player.getInventoryItem(itemName);
      // A name not in the inventory deals no damage, but the round still goes on and the guards
      // still hit back.
      if(item==null){
        //checks whether or not the item selected by the user exists or is 
        //extant in their inventory
        System.out.println("That item does not exist! or is not in your inventory");
      }
      else{
          // Worked example: with girlGuardsHealth at 300, an item dealing 150 ends the fight in two
          // rounds (300 to 150 to 0), and the player loses 100 per round, 200 in all.
          girlGuardsHealth-=item.getDamage();
          System.out.println(" You attack the guards for "+ item.getDamage()+" Damage");
      }

      //the guards hit back for a fixed amount
      player.subCurrentHealth(100);
      System.out.println("The guards attack you for 100  damage" );
      System.out.println();
      // The guards strike even in the round they drop to zero, so both sides can end at zero
      // together; the checks after the loop test the guards first, so that case counts as a win.
      System.out.println("Your health: "+player.getCurrentHealth());
      System.out.println("Guards' health: "+girlGuardsHealth);

    }
    //the first checks if the enemy has perished
    //the last checks if the user is defeated
    if((girlGuardsHealth<=0) && (!girlVisited))
                {
                    //informs the user that they have succesfully defeated the enemy
                    System.out.println("'Thank you for saving me champion'-said the girl");                 Thread.sleep(1000);

                    // Each line of dialogue is followed by a one-second pause; an interrupt during
                    // any pause throws InterruptedException out through play.
                    System.out.println("'dont worry about it',you say,'why were they behind you?'");
                    Thread.sleep(1000);
                    System.out.println("'Because of this...',she the shows you a sword");
                    Thread.sleep(1000);
                    System.out.println("'do you want the sword?',she asks");
                    Thread.sleep(1000);
                    System.out.println("A:for yes, and B: for no");
                    Thread.sleep(1000);
                    //asks the player whether or not they would like to have 
                    //the sword
                    Command command = parser.getCommand();
                    // Any answer other than A, including unknown commands that come back as a
                    // single space, is taken as a refusal.
                    String process =  (processCommand(command));
                    if(process.equals("A")){
                        System.out.println("She hands the sword over to you");
                        //adds the sword to the inventory of the player
                        //the method it loads out of buld an item
                        Items item = player.loadItem("Kuzanagi");
                        //the item is added to inventory
                        player.addInventory(item);
                        //girlVisited is now true
                        girlVisited=true;
                        //the user is then in an infinite while loop of this style
                        //until they finish
                        midTown();
                    }
                    else{
                        System.out.println("Ok, thats fine, nice meeting you");
                        girlVisited=true;
                        //the user goes back out into the main "hallway"
                        midTown();
                    }
                    girlVisited=true;
                }
        else if (girlVisited==true)
        {
            //the user goes back out into the main "hallway"
            System.out.println("Hello Champion, nice to see you again!'");
             // A repeat visit always lands here, because girlVisited is only set after the guards
             // fell, so girlGuardsHealth is already at or below zero and the fight loop was
             // skipped.
             midTown();
        }
        else if((player.getCurrentHealth()<=0)){
               // Reached only when the player died in the fight; the enclosing midTown loop
               // already has choiceMade set, so control unwinds once finished is set.
               System.out.println("You have died");
                finished=true;
            
        }
  }
    

    /**
     the player goes into an amorer shop
     this room is the business exchange room 
     made so the user can acquire some items that will later came in handy
     * @throws java.lang.InterruptedException
     */
    private void armourer() throws InterruptedException{
        //informs the user on where they are
        System.out.println("----------------------------------------------------");
        System.out.println("the Armourer");
        System.out.println("----------------------------------------------------");
        //if the user hasnt been in this room before
        if(armourerVisited==false){
            
            //starts to weave a stroy where the user can part his armour for a 
            //different ores
        System.out.println("'Welcome to this fine establishment owned by yers truly'");Thread.sleep(1000);
        System.out.println("'What do we have here?!...', I have never seen something like this before....");Thread.sleep(1000);
        System.out.println("'Arent you that champion sent to save us'");Thread.sleep(1000);
        System.out.println("'Well, yeah I guess you can call me that...'");Thread.sleep(1000);
        System.out.println("'Ahhh I see... poor lad... i'll tell yer wat, I how bout I mend up yer armour looking a bit dusty ain't it?'");Thread.sleep(1000);
        System.out.println("You decide to give your armour to him");Thread.sleep(1000);
        System.out.println("'but do you mind fetching some sticks from the near by forest?',the armourer asked");Thread.sleep(1000);
        System.out.println("Reluctantly, you accept his request");Thread.sleep(1000);
        System.out.println("You then go out to find the sticks");Thread.sleep(1000);System.out.println();
        System.out.println("You then encounter a bunch of guards, who then attack you...");
        //sets the player defence correspondingly
        player.noArmour();
        //the total health of the guards
        int guardsHealth=300;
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
                  if(item==null){
                      //checks whether or not the item selected by the user exists or is 
                      //extant in their inventory
                      System.out.println("That item does not exist! or is not in your inventory");
                  }
                  else{
                        // This fight's health is a local starting at 300, so unlike the girl's
                        // guards it starts over each time this branch runs, which is only while
                        // armourerVisited is false.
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
                    // As in the other fights, the player is still hit in the round the guards
                    // fall, so both can reach zero together, and this check treats that as a win.
                    if(guardsHealth<=0)
                    {
                        //player has been successful and the user is then 
                        //returned to the main room
                        System.out.println("well done you have successfully beaten the guards");
                        System.out.println("You head back into the armourers place and give him the sticks");
                        System.out.println("'Thank you matey, ere is yer armour, back in tip top condition'");
                        //this just adds to the player's max_health, thereby allowing them to survive longer
                        player.addMaxHealth(450);
                        //changes the user back to the main "hallway"
                        //the user has now been in this room, so armourerVisited is now true
                        armourerVisited=true;
                        // armourerVisited is set before the nested midTown call, so a return visit
                        // made from inside it already gets the short greeting.
                        midTown();
                    }
                    else
                    {
                        //user then has finished the game
                        System.out.println("the guards have defeated you!");
                        // Losing leaves armourerVisited false; finished being set lets every
                        // enclosing loop return.
                        finished=true;
                    }
            
        }
        else
        {
             //if the user has been here before it then allows the user to run 
             //straight back into the main "hallway" of room 2
            System.out.println("Nice to you see you again young lad!");
            midTown();
        }
    }
    
    
    
/**
     * this is a method that gives the user a choice, to enter the final boss room
     * or to head back to the town
     * if the user enters the room then they can finish the level
     * @throws java.lang.InterruptedException
     */
    private void finalChoice() throws InterruptedException{
         System.out.println("you the come to the doorstep of the castle...");
         System.out.println("do you want to: \n"+
                            "A: continue open the door \n"+
                            "B:go back to the town");
          System.out.println("(type inventory to view inventory or q to quit)\n"+
                            "you can also drop items using the drop command");
                          System.out.println("you can also pet and feed your cat \n"+
                           "type 'pet' to pet \n"+
                           "and 'feed cat +item you want to feed' to feed");
          // Only q, A/continue and B/back end this loop; every other command reads the next input
          // without reprinting the choices.
          boolean choiceMade=false;
            while(!choiceMade){
            Command command = parser.getCommand();
            String process =  (processCommand(command));
            if(process.equals("q")){
                finished=true;
                choiceMade=true;
            }
            else if( ((process.equals("A")) || (process.equals("continue")))){
                   choiceMade=true;
                   boss();
                    }
            else if( ( (process.equals("B") )|| (process.equals("back") )) ){
                       choiceMade=true;
                       // Going back calls midTown again instead of returning, so the town menu
                       // prints afresh and the call chain grows by one level.
                       midTown();
                   }
            else if(process.equals("inventory")){
                System.out.println(player.showInventory());
            }
                else if(process.equals("drop")){
                System.out.println("what would you like to drop");
                String itemName=parser.getItem();
                boolean dropped=player.dropInventory(itemName);
                if(!dropped){
                    System.out.println("the item does not exist in your inventory");
                }
                else{
                System.out.println(player.showInventory());
                }
            }
            else if(process.equals("feed")){
            //the user feeds the cat
            cat.feed(command);
        }
        else if(process.equals("pet")){
            cat.pet();
        }
            else {
                System.out.println("This doesnt exist");
            }
            }
    }
    
    
    /**
     * the boss of this level
     * players either defeat or die to the boss
     */
    private void boss()throws InterruptedException{
         //a story to be followed
        System.out.println("After a not, so long walk, you and your cat reach the door steps");Thread.sleep(1000);
        System.out.println("You then open the door to be swung at with a large sword");Thread.sleep(1000);
        System.out.println("You were able to dodge the attack");Thread.sleep(1000);
        System.out.println("'So you were the one who defeated the dark knight'...'cant believe that someone like him died to someone as pathetic as you!'");Thread.sleep(1000);
        System.out.println("He then readies his sword up for battle!");Thread.sleep(1000);
        System.out.println("==================================================");
        System.out.println("Boss fight 2: the eternal Samurai");
        System.out.println("==================================================");
        //the number of "HP" the boss has
        int boss_health=550;
            //while the enemy is not dead and the user is not dead keep fighting
                while(boss_health>0 && player.getCurrentHealth()>0){
                  //show the user their inventory
                  System.out.println(player.showInventory());
                  //informs the user that they can now enter a iten into their inventory
                  System.out.println("What item would you like to use from your inventory");
                  //reads the items enttered by the user
                  String itemName=parser.getItem();
                  //user inputs their item into a new temporay variable called item
                  Items item = player.getInventoryItem(itemName);
                  if(item==null){
                      //checks whether or not the item selected by the user exists or is 
                      //extant in their inventory
                      System.out.println("That item does not exist!");
                  }
                  else{
                        // Worked example: from 550, an item dealing 200 takes the samurai to 350,
                        // 150 and then -50, three rounds, while the player loses 210 each round,
                        // 630 in all.
                        boss_health-=item.getDamage();
                        System.out.println("You attack the samurai for "+ item.getDamage()+" Damage");
                  }
                  //the samurai hits back for a fixed amount
                  player.subCurrentHealth(210);
                  System.out.println("The eternal samurai lunges his sword at you for 210  damage" );
                  System.out.println();
                  System.out.println("Your health: "+player.getCurrentHealth());
                  System.out.println("Samurais health: "+boss_health);
                }
                
                //the first checks if the enemy has perished
                //the last checks if the user is defeated
                if(boss_health<=0)
                {
                    //if the boss is dead
                    System.out.println("The eternal samurai perishes....you pick up his sword and his armour");
                    System.out.println("you then open the door to the next stage");
                    //the samurai's sword
                    Items item = player.loadItem("Goujian");
                    //addsthe item to the user
                    player.addInventory(item);
                    //chanmes the maxhealth
                    player.addMaxHealth(600);
                    //resets the current health
                    player.resetCurrentHealth();
                    //the room is thus now finished
                    finished=true;
                    // This is the only place defeated is set, so returnDefeated is true only after
                    // the samurai is beaten; finished is set alongside it.
                    defeated=true;
                }
                else if (player.getCurrentHealth()<=0)
                {
                    //if the user is defeated
                    System.out.println("You were slain by the eternal samurai");
                     // A death sets finished but leaves defeated false.
                     finished=true;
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
            //so that the while loop restarts
            System.out.println("I don't know what you mean...");
            // A single space comes back here, so every equals test in the callers fails and the
            // input falls through to their catch-all message after this one is printed.
            return " ";
        }

        String commandWord = command.getCommandWord();
        // For go, the second word becomes the choice, so "go A" yields A.
        if (commandWord.equals("go")) {
            //checks if the command is a go command,, if it is , then the 
            //method continues, if not a string with no value is returned
            if(!command.hasSecondWord()) {
                System.out.println("Go where?");
                return " ";
            }
            //the direction which the user wants to go in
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
        // Any other command word is returned unchanged, so q, inventory, pet and drop reach the
        // callers as typed.
        return commandWord;
    }
    
        /**
     * this is the beginning of the second level
     * if the user chooses to enter the next room from the first room, ie the door
     * this all this the user will see
     * @throws InterruptedException 
     */
    private void welcome() throws InterruptedException{
        System.out.println();
        System.out.println("You push the door open and are greeted by the Wizard");Thread.sleep(1000);
        System.out.println("Congratulations on beating the first boss, the word of your achievement is going around everywhere!");Thread.sleep(1000);
        System.out.println("As a token of gratitude, I have decided to give you my cat, whiskers, to accompany you throughout your journey!");Thread.sleep(1000);
        System.out.println("You pet the cat and continue on to the next town"); Thread.sleep(1000);
        System.out.println("================================================");Thread.sleep(1000);
        System.out.println("Level 2: The Celebrity Knight"); Thread.sleep(1000);
        System.out.println("==============================================="); 
    }
    
    /**
     * True after quitting, dying, or beating the samurai.
     */
    public boolean returnFinished(){
        //returns whether the game is finished
        return finished;
    }
    public boolean returnDefeated(){
        //returns whether the  users has won
        return defeated;
    }
}
