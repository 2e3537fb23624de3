import java.util.ArrayList;

/**
 * The player's inventory and health. Both are static, so every Player, in each Level and each Cat,
 * shares them and what is won in one level is carried to the next. The generated items, which the
 * levels load by name, belong to each Player.
 */
public class Player{
    private static final int START_HEALTH = 300;
    private static ArrayList<Items> inventory = new ArrayList<Items>();
    private static int maxHealth = START_HEALTH;
    private static int currentHealth = START_HEALTH;
    private ArrayList<Items> items = new ArrayList<Items>();

    public void generateItems(){
        items.add(new Items("Bronze Sword", 100));
        items.add(new Items("Iron Sword", 150));
        items.add(new Items("Dark Blade", 200));
        items.add(new Items("Kuzanagi", 250));
        items.add(new Items("Goujian", 300));
        items.add(new Items("excalibur", 400));
        items.add(new Items("Building", 0));
        items.add(new Items("Tree", 0));
        items.add(new Items("Water_Bottle", 0));
        items.add(new Items("Sticks", 0));
        items.add(new Items("bread", 0));
        items.add(new Items("meat", 0));
    }

    /**
     * Never null: a name that was not generated, such as the " " loaded after a pickup, gives an
     * item of that name that deals no damage.
     */
    public Items loadItem(String name){
        for(Items item : items){
            if(item.getName().equals(name)){
                return item;
            }
        }
        return new Items(name, 0);
    }

    public void addInventory(Items item){
        inventory.add(item);
    }

    /**
     * The held item of exactly that name, or null.
     */
    public Items getInventoryItem(String name){
        for(Items item : inventory){
            if(item.getName().equals(name)){
                return item;
            }
        }
        return null;
    }

    /**
     * Removes one held item of that name; true when there was one.
     */
    public boolean dropInventory(String name){
        Items item = getInventoryItem(name);
        return inventory.remove(item);
    }

    public String showInventory(){
        String list = "Inventory:";
        for(Items item : inventory){
            list += "\n" + item.getName() + " (" + item.getDamage() + " damage)";
        }
        return list;
    }

    /**
     * Raises the maximum and the current health together.
     */
    public void addMaxHealth(int health){
        maxHealth += health;
        currentHealth += health;
    }
    public void subCurrentHealth(int damage){
        currentHealth -= damage;
    }
    public void resetCurrentHealth(){
        currentHealth = maxHealth;
    }
    public int getCurrentHealth(){
        return currentHealth;
    }

    /**
     * The armour is handed over: the maximum goes back to the starting health, and the current
     * health is no higher than that.
     */
    public void noArmour(){
        maxHealth = START_HEALTH;
        currentHealth = Math.min(currentHealth, maxHealth);
    }
}
