/**
 * An item: its name and the damage it deals when used in a fight.
 */
public class Items{
    private String name;
    private int damage;

    public Items(String name, int damage){
        this.name = name;
        this.damage = damage;
    }

    public String getName(){
        return name;
    }
    public int getDamage(){
        return damage;
    }
}
