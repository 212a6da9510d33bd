/*
 * Inventory item for a piece of clothing, with a set id, health values and two groups of prices.
 * One constructor passes explicit values to InventoryItem and sets the type and dress state. The
 * other reads the name, description and current and maximum health from a parameter table by keys
 * 3 to 6 after super(h).
 */
package Game;

import com.cyleno.net.NotFoundParamIDException;
import com.mogames.datatype.Param;

import java.util.Hashtable;

public class ClothesItem
        extends InventoryItem
{

    int ComplectID;

    int MaxHealth;

    int CurHealth;
    int price1;
    int price2;
    int price3;
    int secondPrice1;
    int secondPrice2;
    int secondPrice3;

    public ClothesItem(int idGlobal, int idInType, int idInInventar, String Name, int ComplectID, boolean isDressed, int MaxHealth, int CurHealth, int Type, int level)
    {
        super(idGlobal, idInType, Type, idInInventar, Name, null, null, level);
        this.type = Type;
        this.ComplectID = ComplectID;
        this.isDressed = isDressed;
        this.MaxHealth = MaxHealth;
        this.CurHealth = CurHealth;
    }

    public ClothesItem(Hashtable h)
    {
        super(h);
        try
        {
            name = (String) Param.get(h, 3);
            description = (String) Param.get(h, 4);
            // Both health values must be stored as Byte in the table, so they range from -128 to
            // 127.
            CurHealth = ((Byte) Param.get(h, 5)).byteValue();
            MaxHealth = ((Byte) Param.get(h, 6)).byteValue();
        }
        catch (NotFoundParamIDException ne)
        {
            System.out.println("ClothesItem = " + ne);
        }
    }
}
