/**
 * One stage of the game with its own Player and Parser. Places are methods that call each other to
 * move. The visited, taken and fought flags mark one-time events, so revisits don't repeat them.
 */
public class Level1{
    /**
     * Each level builds its own Player and fills it with generateItems. The place methods then
     * fetch items by name through loadItem.
     */
    private Player player;
    private Parser parser;
    /**
     * Set when the player quits, loses a fight or beats the boss. Game reads it through
     * returnfinished to decide whether to move on or replay.
     */
    private boolean finished;
    /**
     * Becomes true only after the boss is beaten, which tells Game to advance to the next level
     * rather than stop.
     */
    private boolean defeated;
    private boolean bakerVisited;
    private boolean ironSwordTaken;
    private boolean woodsVisited;
    private boolean hutVisited;
    private boolean wolvesFought;

    public Level1(){
        player = new Player();
        // generateItems runs on the new Player before any place method asks it for items.
        player.generateItems();
        parser = new Parser();
        finished = false;
        defeated = false;
        bakerVisited = false;
        ironSwordTaken = false;
        woodsVisited = false;
        hutVisited = false;
        wolvesFought = false;
    }

    /**
     * Shows the intro and first options, then loops on commands. Moving calls town or woods
     * directly. Places call one another the same way, so each move nests deeper in the call stack.
     * Every caller sets choiceMade before making that call, so when an inner place returns, each
     * outer loop exits in turn and play returns.
     */
    public void play() throws InterruptedException{
        welcome();
        firstChoice();
        boolean choiceMade = false;
        while(choiceMade == false){
            Command command = parser.getCommand();
            // The result is either the word after "go" or the raw command word, so "go A" and "A"
            // reach the same branch. A blank result from processCommand matches nothing here and
            // the loop just asks again.
            String process = processCommand(command);
            if(process.equals("q")){
                finished = true;
                choiceMade = true;
            }else if(process.equals("A") || process.equals("town")){
                System.out.println("You decide to head into Town...");
                choiceMade = true;
                town();
            }else if(process.equals("B") || process.equals("woods")){
                choiceMade = true;
                woods();
            }else if(process.equals("inventory")){
                // Showing the inventory leaves choiceMade false, so the same choice is offered
                // again.
                System.out.println(player.showInventory());
            }
        }
    }

    /**
     * A town visit lists its two items and offers bakers, crowd, going back to the woods,
     * inventory and pickup. Only the water bottle can be picked up here, because it is the item
     * passed to pickup.
     */
    private void town() throws InterruptedException{
        System.out.println("----------------------------------------------------");
        System.out.println("the town");
        System.out.println("----------------------------------------------------");
        System.out.println();
        System.out.println("You see 2 things:  \nA: a bakers\nB: a small crowd of people looking at something");
        System.out.println("where would you like to go, the bakers' the small crowd of people, or do you want to head back to the woods? (type back)");
        System.out.println("(type inventory to view inventory or q to quit)");
        boolean choiceMade = false;
        Items building = player.loadItem("Building");
        Items waterbottle = player.loadItem("Water_Bottle");
        System.out.println("Items in the area ");
        // The area list is printed once on entry and is not reprinted after a pickup.
        System.out.print(building.getName());    
        System.out.print(" ");
        System.out.println(waterbottle.getName());
        while(choiceMade == false){
            Command command = parser.getCommand();
            String process = processCommand(command);
            if(process.equals("q")){
                finished = true;
                choiceMade = true;
            }else if(process.equals("A") || process.equals("bakers")){
                System.out.println("you head to the bakers'");
                choiceMade = true;
                bakers();
            }else if(process.equals("B") || process.equals("crowd")){
                choiceMade = true;
                crowd();
            }else if(process.equals("inventory")){
                System.out.println(player.showInventory());
            }else if(process.equals("back")){
                System.out.println("You decide that the town has nothing useful and head back to the woods");
                choiceMade = true;
                woods();
            }else if(process.equals("pickup")){
                // pickup succeeds only when the typed name equals the bottle's name. After a
                // success the local variable is replaced with whatever loadItem gives for a blank
                // name, so later pickups in this visit are checked against that item instead of
                // the bottle already added.
                boolean pickedUp = pickup(command,waterbottle);
                if(pickedUp == true){
                    waterbottle = player.loadItem(" ");
                }

            }else{
                // Unlike play, this loop reports unmatched input. This includes the blank string
                // that processCommand returns for unknown commands.
                System.out.println("This doesnt exist!");
            }
        }
    }

    /**
     * The woods lead to the hut, to the wolves path or back to town. Here pickup is checked
     * against the sticks rather than the sword or the tree.
     */
    private void woods() throws InterruptedException{
        System.out.println("----------------------------------------------------");
        System.out.println("the woods");
        System.out.println("----------------------------------------------------");
        System.out.println();
        
        // The sword is looked up on every visit, but it is added, together with 200 extra max
        // health, only the first time (woodsVisited).
        Items sword = player.loadItem("Bronze Sword");
        System.out.println("Items in the area ");
        Items tree = player.loadItem("Tree");
        Items sticks = player.loadItem("Sticks");
        System.out.print(tree.getName());
        System.out.print(" ");
        System.out.println(sticks.getName());

        if(woodsVisited == false){
            System.out.println("You enter into the woods, as you walk along, you see a leather vest and a bronze sword, you decide to wear it and grab the sword");
            player.addInventory(sword);
            player.addMaxHealth(200);
            woodsVisited = true;
        }
        System.out.println("As you enter deeper into the woods, you see a hut, would you like to: \nA) go to the hut\nB)continue moving forward\nor head back into town (type back)");
        System.out.println("(type inventory to view inventory or q to quit)");
        boolean choiceMade = false;
        while(choiceMade == false){
            Command command = parser.getCommand();
            String process = processCommand(command);
            if(process.equals("q")){
                finished = true;
                choiceMade = true;
            }else if(process.equals("A") || process.equals("hut")){
                System.out.println("you head to towards the hut");
                choiceMade = true;
                hut();
            }else if(process.equals("B") || process.equals("continue")){
                System.out.println("you continue on your path...");
                choiceMade = true;
                wolves();
            }else if(process.equals("inventory")){
                System.out.println(player.showInventory());
            }else if(process.equals("back")){
                System.out.println("You decide that the woods are too spooky and decide to head back to the town");
                choiceMade = true;
                // Going back makes a new nested town call rather than returning to an earlier town
                // loop.
                town();
            }else if(process.equals("pickup")){
                // As in town, a successful pickup replaces the local sticks variable, so the same
                // sticks object is not offered again while this visit lasts.
                boolean pickedUp = pickup(command,sticks);
                if(pickedUp == true){
                    sticks = player.loadItem(" ");
                }

            }else{
                System.out.println("This doesnt exist!");
            }
        }

    }

    /**
     * The bread is handed over only on the first visit, guarded by bakerVisited. Both branches end
     * with a nested town call, so the visitor lands back in town's menu.
     */
    private void bakers() throws InterruptedException{
        System.out.println("----------------------------------------------------");
        System.out.println("the bakers");
        System.out.println("----------------------------------------------------");
        System.out.println();
        Items bread = player.loadItem("bread");
        if(bakerVisited == false){
            System.out.println("'Hello, welcome to the finest baker in the outer town!',said the baker");
            // Each sleep pauses one second between dialogue lines. Its InterruptedException is
            // declared on every place method, up through play to Game.main.
            Thread.sleep(1000);
            System.out.println("'You must be the Champion summoned here to save us!'");
            Thread.sleep(1000);
            System.out.println("'Champion? and save you from what?', you ask");
            Thread.sleep(1000);
            System.out.println("'From the evil conquerer Zuul...anyways here is a loaf of bread for your journey to zuul's castle!'");
            Thread.sleep(1000);
            System.out.println("'Where is Zuul's  castle', you ask");
            Thread.sleep(1000);
            System.out.println("'That is in the inner town,to go there, you must go through the woods'");
            Thread.sleep(1000);
            System.out.println("'Confused, you accept the bread and head back to town'");
            System.out.println();
            player.addInventory(bread);
            bakerVisited = true;
            town();
        }else{
            System.out.println("Nice to see you again");
            town();
        }
    }

    /**
     * Offers the iron sword once. The order of the branches matters: after it is taken, "A" or
     * "yes" fails the first test and falls through to the ironSwordTaken branch, which returns to
     * town.
     */
    private void crowd() throws InterruptedException{
        Items sword = player.loadItem("Iron Sword");
        System.out.println();
        System.out.println("You head towards the crowd...");
        Thread.sleep(1000);
        System.out.println("One member of the crowd recognises you and says,'look its the champion summoned to save us, make way for him!'");
        Thread.sleep(1000);
        System.out.println("People then make way for you so that you get a better view of what they can see");
        Thread.sleep(1000);
        System.out.println("You then see an Iron sword on the floor");
        Thread.sleep(1000);
        System.out.println("Would you like to pick up the iron sword? type \nA for yes \nB for no");
        System.out.println();
        boolean choiceMade = false;
        while(choiceMade == false){
            Command command = parser.getCommand();
            String process = processCommand(command);
            if(process.equals("q")){
                finished = true;
                choiceMade = true;
            }else if((process.equals("A") || process.equals("yes")) && ironSwordTaken == false){
                System.out.println("you decide to pick the sword up");
                player.addInventory(sword);
                System.out.println("you head back into town");
                choiceMade = true;
                ironSwordTaken = true;
                town();
            }else if(process.equals("B") || process.equals("no")){
                System.out.println("You decide that you dont want the sword and head back to town");
                choiceMade = true;
                town();
            }else if(process.equals("inventory")){
                System.out.println(player.showInventory());
            }else if(ironSwordTaken == true){
                System.out.println("you already have the iron sword!");
                choiceMade = true;
                town();
            }else{
                System.out.println("This doesnt exist!");
            }
        }
    }

    /**
     * Returns true only when the command's second word equals item.getName() exactly, case
     * included, and the item is then added. Tree and Building are refused first, whatever item was
     * passed. A missing second word or a different name prints a message and returns false.
     */
    public boolean pickup(Command command,Items item){
        String itemName = null;
        if(command.hasSecondWord()){
            itemName = command.getSecondWord();
            if(itemName.equals("Tree") || itemName.equals("Building")){
                System.out.println("You cant pick that up!");
                return false;
            }else if(itemName.equals(item.getName())){
                player.addInventory(item);
                return true;
            }else{
                System.out.println("item not found");
                return false;
            }
        }else{
            System.out.println("Pick up what");
            return false;
        }
    }

    private void wolves() throws InterruptedException{
        
        // A lost fight also sets wolvesFought, but finished is set as well, so the level ends.
        if(wolvesFought == false){
            int wolves_health = 200;
            System.out.println("You encounter a pack of wolves, they procceed to attack you"); 
            // One round per pass: the chosen item's damage is taken off the wolves' 200 health,
            // then the wolves deal 100. An unknown item name deals nothing but still costs 100
            // health. For example, an item doing 100 damage takes two rounds, leaving wolves at 0
            // and the player 200 lower. The wolves still hit back in the round they fall.
            while(wolves_health > 0 && player.getCurrentHealth() > 0){
                System.out.println(player.showInventory());
                System.out.println("What item would you like to use from your inventory");
                String itemName = parser.getItem();
                Items item = player.getInventoryItem(itemName);
                if(item == null){
                    System.out.println("That item does not exist! or is not in your inventory!");
                }else{
                    wolves_health -= item.getDamage();
                    System.out.println("You attack the wolves for " + item.getDamage() + " Damage");
                }        
                player.subCurrentHealth(100);
                System.out.println("The wolves attack you for 100 damage");
                System.out.println();
                System.out.println("Your health: " + player.getCurrentHealth());
                System.out.println("Wolves' health: " + wolves_health);
            }
            // The win is checked first, so if both healths reach zero in the same round the player
            // still wins and gets the meat.
            if(wolves_health <= 0){
                System.out.println("Congratulations,you have defeated the wolves! in the proccess, you get meat!");
                Items meat = player.loadItem("meat");
                player.addInventory(meat);
                // Current health is restored before finalChoice, so the boss fight starts from a
                // full bar.
                player.resetCurrentHealth();
                wolvesFought = true;
                finalChoice();
            }
            else if(player.getCurrentHealth() <= 0){
                System.out.println("Game over,you have lost!");
                finished = true;
                wolvesFought = true;
            }
        }else {
            System.out.println("you have beaten the wolves");
            finalChoice();
        }
    }

    /**
     * The first visit plays the wizard's dialogue and raises max health by 250, once, guarded by
     * hutVisited. Every visit ends with a nested woods call.
     */
    private void hut() throws InterruptedException{
        System.out.println("----------------------------------------------------");
        System.out.println("the hut");
        System.out.println("----------------------------------------------------");
        if(hutVisited == false){
            System.out.println("You walk towards the hut...");
            Thread.sleep(1000);
            System.out.println("You go to knock on the hut, when you are Suddenly startled by a voice...'Come in, I have been expecting you..'");
            Thread.sleep(1000);
            System.out.println("The door swings open by itself, you cautiously walk into the house...");
            Thread.sleep(1000);
            System.out.println("'Hello there, I am the one who has summoned you into this world'");
            Thread.sleep(1000);
            System.out.println("'What world, where am  I': you ask");
            Thread.sleep(1000);
            System.out.println("'The world of Zuul, our world has been overrun by Zuul the conquerer and his tyrants with magical powers, we need you to defeat them and free the world'");
            Thread.sleep(1000);
            System.out.println("'but why would I risk my life to save your world?': you ask");
            Thread.sleep(1000);
            System.out.println("'Because he is coming for your world too, you are the only hope for this world'");
            Thread.sleep(1000);
            System.out.println("'Alright', you say,'but how would I beat someone so strong?");
            Thread.sleep(1000);
            System.out.println("'Dont worry', the Wizard said, 'the townsfolk and people who you encounter will help you out and give you equipment that will aid you in your adventures'");
            Thread.sleep(1000);
            System.out.println("To leave obtain Zuul's sword and wish where you want to go to");
            Thread.sleep(1000);
            System.out.println("Here take this armour that to help you in your journey");
            Thread.sleep(1000);
            System.out.println("Relcutantly you accept the armour and leave the hut");
            player.addMaxHealth(250);
            hutVisited = true;
        }else{
            System.out.println("'Nice to see you again Champion, be careful in your journey!'");
        }
        woods();
    }
    /**
     * The castle door: A or forward starts the boss fight, while B or back makes a nested call to
     * woods.
     */
    private void finalChoice() throws InterruptedException{
        System.out.println("After your duel with the wolves, you the come to the doorstep of the castle...");
        System.out.println("do you want to: \nA: continue open the door \nB:go back to the woods");
        System.out.println("(type inventory to view inventory or q to quit)");
        boolean choiceMade = false;
        while(choiceMade == false){
            Command command = parser.getCommand();
            String process = processCommand(command);
            if(process.equals("q")){
                finished = true;
                choiceMade = true;
            }else if(process.equals("A") || process.equals("forward")){
                choiceMade = true;
                boss();
            }else if(process.equals("B") || process.equals("back")){
                choiceMade = true;
                woods();
            }else if(process.equals("inventory")){
                System.out.println(player.showInventory());
            }else{
                System.out.println("This doesnt exist!");
            }
        }
    }

    /**
     * The boss fight calls no other place, so when it returns every waiting loop above it exits,
     * because each had set choiceMade before calling.
     */
    private void boss() throws InterruptedException{
        System.out.println("With all your might you push the massive doors open");
        Thread.sleep(1000);
        System.out.println("You walk into the dark hallway and shout: 'hello, is anyone in there'");
        Thread.sleep(1000);
        System.out.println("'So you are the one sent to kill us': said a deep, mellowing voice....'Pathetic'");
        Thread.sleep(1000);
        System.out.println("All of a sudden, the lanterns slowly start lighting up, revealing the source of the voice... a tall black figure weilding a black sword'");
        System.out.println();
        System.out.println("==================================================");
        System.out.println("Boss fight 1: the dark knight");
        System.out.println("==================================================");
        int boss_health = 400;
        // Same round order as the wolves, but the knight has 400 health and hits for 200. For
        // example, an item doing 100 damage needs four rounds and costs 800 health. Another item
        // would need fewer rounds, provided the player's health lasts.
        while(boss_health > 0 && player.getCurrentHealth() > 0){
            System.out.println(player.showInventory());
            System.out.println("What item would you like to use from your inventory");
            String itemName = parser.getItem();
            Items item = player.getInventoryItem(itemName);
            if(item == null){
                System.out.println("That item does not exist!");
            }else{
                boss_health -= item.getDamage();
                System.out.println("You attack the dark knight for " + item.getDamage() + " Damage");
            }        
            player.subCurrentHealth(200);
            System.out.println("The dark knight swings his sword at you for 200  damage");
            System.out.println();
            System.out.println("Your health: " + player.getCurrentHealth());
            System.out.println("Dark Knights' health: " + boss_health);
        }
        // Winning adds the Dark Blade and 200 max health, restores health and sets both finished
        // and defeated, so Game moves to level 2. Losing sets only finished, and Game then stops
        // the run.
        if(boss_health <= 0){
            System.out.println("after a grueling battle, you have finally beaten the dark knight, you pick up his sword and his armour");
            System.out.println("you then open the door to the next stage");
            Items item = player.loadItem("Dark Blade");
            player.addInventory(item);
            player.addMaxHealth(200);
            player.resetCurrentHealth();
            finished = true;
            defeated = true;
        }
        else if(player.getCurrentHealth() <= 0){
            System.out.println("Game over, you have lost!");
            finished = true;
        }
    }

    /**
     * Turns a command into the word the place loops compare against. An unknown command, or "go"
     * with no direction, gives a blank string that matches no choice. "go X" gives X, and any
     * other word is passed through unchanged, so case must match exactly, for example "A" but not
     * "a".
     */
    private String processCommand(Command command){
        if(command.isUnknown()){
            System.out.println("I don't know what you mean...");
            return " ";
        }
        String commandWord = command.getCommandWord();
        if(commandWord.equals("go")){
            if(!command.hasSecondWord()){
                System.out.println("Go where?");
                return " ";
            }else{
                String direction = command.getSecondWord();
                return direction;
            }
        }else{
            return commandWord;
        }
    }

    /**
     * Returns the string "true" for a bare quit and a blank string when a second word follows,
     * mirroring processCommand's blank result for rejected input.
     */
    public String quit(Command command){
        if(command.hasSecondWord()){
            System.out.println("Quit what?");
            return " ";
        }else{
            return "true";
        }
    }

    /**
     * Game calls these two getters after each play to choose between advancing, replaying this
     * level or ending.
     */
    public boolean returnfinished(){
        return finished;
    }
    public boolean returndefeated(){
        return defeated;
    }
    
    /**
     * Prints the level's opening story with one-second pauses. play calls it each time this level
     * is entered.
     */
    private void welcome() throws InterruptedException{
        System.out.println("====================================");
        System.out.println("You are Studying in labs in Bush house, when all of a sudden, the monitor next to you starts to glitch");
        Thread.sleep(1000);
        System.out.println("Your curiousity gets the better of you and you touch the monitor");
        Thread.sleep(1000);
        System.out.println("Everything goes black");
        System.out.println("...");
        System.out.println("you wake up to see yourself in the middle of a field");
        Thread.sleep(1000);
        System.out.println("Welcome To The World Of Zuul : Part 1: Far from Bush House");
        Thread.sleep(1000);
        System.out.println("====================================");
        System.out.println();
        System.out.println("When you wake up, you see 2 things up ahead in the distance");
    }
    
    /**
     * Prints only the two starting options. play reads the answer afterwards.
     */
    private void firstChoice(){
        System.out.println("A: a small town");
        System.out.println("B: a dirt path leading to the woods");
        System.out.println("Where would you like to go A or B or type inventory to view inventory and q to quit the game ");
    }
}
